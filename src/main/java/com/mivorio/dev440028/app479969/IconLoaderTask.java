/*
 * Takes requests from IconLoader's queue one at a time. A request whose icon is cached is
 * delivered through IconCacheTask. Otherwise the drawable is read from the loader's typed array at
 * index resourceId, stored in the cache, and delivered through IconDeliverTask. Both tasks are
 * posted to the loader's handler rather than run on the loading thread.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderTask implements Runnable {

	final IconLoader loader;

	/**
	 * Create a new IconLoaderTask.
	 *
	 * @param loader the icon loader
	 */
	private IconLoaderTask(IconLoader loader) {
		super();
		this.loader = loader;
	}

	IconLoaderTask(IconLoader loader, byte unused) {
		this(loader);
	}

	/**
	 * Process the queue of icon requests.
	 */
	@Override
	public final void run() {
		// Locks on the task itself, so two runs of this same task never drain the queue at once.
		synchronized (this) {
			while (loader.queue.size() > 0) {
				IconRequest request = (IconRequest)loader.queue.remove(0);

				if (request != null) {
					// Both checks are needed: LruIconCache can hold a bitmap yet return null from
					// get once its context is collected.
					if (loader.cache.contains(request.resourceId) && loader.cache.get(request.resourceId) != null) {
						loader.handler.post(new IconCacheTask(this, request));
					} else {
						Context context = null;
						if (loader.contextRef != null) context = (Context)loader.contextRef.get();
						TypedArray array = null;
						if (loader.arrayRef != null) array = (TypedArray)loader.arrayRef.get();
						// Rebuilds the array only when its weak reference was cleared and the
						// context is still available.
						if (array == null && context != null) {
							loader.refreshArray(context.getResources());
							if (loader.arrayRef != null) array = (TypedArray)loader.arrayRef.get();
						}

						// resourceId is an index into the typed array. For example, with 12 icons,
						// indices 0 to 11 load and 12 is skipped. A skipped request gets no
						// callback at all.
						if (context == null || array == null || request == null || request.resourceId < 0 ||
								request.resourceId >= 16777215 || request.resourceId >= array.length()) {
							continue;
						}

						Drawable icon = null;

						try {
							// A missing resource leaves icon null, so nothing is cached or
							// delivered for it.
							icon = array.getDrawable(request.resourceId);
						} catch (Resources.NotFoundException e) {
							// do nothing
						}

						if (icon != null) {
							loader.cache.put(request.resourceId, icon);
							loader.handler.post(new IconDeliverTask(this, request, icon));
						}
					}
				}
			}
		}
	}
}
