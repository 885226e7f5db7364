/*
 * An IconCache backed by Picasso's LruCache, keyed by the decimal string of the resource id, so id
 * 42 is stored under "42". put stores drawables as bitmaps. get wraps a hit in a new
 * BitmapDrawable built with resources from a weakly held context.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruIconCache implements IconCache {

	private final LruCache lruCache;
	private WeakReference contextRef = null;

	/**
	 * Create a new LruIconCache backed by a Picasso LruCache.
	 *
	 * @param context the context
	 */
	public LruIconCache(Context context) {
		super();
		lruCache = new LruCache(context);
		contextRef = new WeakReference(context);
	}

	@Override
	public final Drawable get(int resourceId) {
		Bitmap bitmap = lruCache.get(Integer.toString(resourceId));
		Resources resources = null;

		if (contextRef != null) {
			Context context = (Context)contextRef.get();

			if (context != null) {
				resources = context.getResources();
			}
		}

		// Returns null if the bitmap is missing or the context was collected. So contains can be
		// true while get still returns null.
		return bitmap != null && resources != null ? new BitmapDrawable(resources, bitmap) : null;
	}

	@Override
	public final void put(int resourceId, Drawable icon) {
		Bitmap bitmap;

		if (icon instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable)icon).getBitmap();
		} else {
			// A non-bitmap drawable is drawn into a bitmap at its intrinsic size. Sizes of 0 or
			// less, such as -1 from a color drawable, become 1, giving a 1x1 bitmap.
			int width = icon.getIntrinsicWidth();
			width = width > 0 ? width : 1;
			int height = icon.getIntrinsicHeight();
			height = height > 0 ? height : 1;
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(bitmap);
			icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			icon.draw(canvas);
		}

		if (bitmap != null) {
			lruCache.set(Integer.toString(resourceId), bitmap);
		}
	}

	@Override
	public final boolean contains(int resourceId) {
		// Uses the same string key as get and put.
		return lruCache.get(Integer.toString(resourceId)) != null;
	}
}
