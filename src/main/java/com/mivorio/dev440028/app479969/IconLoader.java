/*
 * Holds the state for asynchronous icon loading. This includes the cache, a Handler for
 * deliveries, the IconLoaderTask, the request queue, a worker thread running that task, and weak
 * references to the context and to a TypedArray of icons. IconLoaderTask takes requests from the
 * queue and posts results through the handler. When the weakly held array is gone, it calls
 * refreshArray, which recycles any array still held and then obtains a new one from arrayResId.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {

	final IconCache cache;
	final Handler handler;
	final IconLoaderTask loaderTask;
	final ArrayList queue;
	WeakReference contextRef;
	WeakReference arrayRef;
	private int arrayResId;

	Thread thread;

	/**
	 * Create a new icon loader.
	 *
	 * @param cache the cache to use with the loader
	 */
	IconLoader(IconCache cache, Context context) {
		super();

		// The no-argument Handler binds to the constructing thread's Looper, so delivered icons
		// arrive on that thread.
		handler = new Handler();
		loaderTask = new IconLoaderTask(this, (byte) 0);
		contextRef = null;
		arrayRef = null;
		arrayResId = 0;

		thread = new Thread(loaderTask);

		this.cache = cache;
		queue = new ArrayList();

		arrayResId = R.array.activity_000_icons;
		contextRef = new WeakReference(context);
		Resources resources = context.getResources();
		if (resources != null) {
			// Held weakly, so the array may be reclaimed. IconLoaderTask then rebuilds it through
			// refreshArray.
			arrayRef = new WeakReference(resources.obtainTypedArray(R.array.activity_000_icons));
		}
	}

	public final void recycleArray() {
		if (arrayRef != null) {
			TypedArray array = (TypedArray)arrayRef.get();
			if (array != null) {
				array.recycle();
			}
		}
	}

	public final void refreshArray(final Resources res) {
		// Recycles the old array before it is replaced so the two never overlap.
		recycleArray();

		if (res != null) {
			arrayRef = new WeakReference(res.obtainTypedArray(arrayResId));
		}
	}
}
