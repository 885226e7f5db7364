package com.mivorio.dev440028.app479969;

import android.graphics.drawable.Drawable;

/**
 * Reads the cache again at run time. If the entry was evicted or the context collected in the
 * meantime, the target is not called.
 */
final class IconCacheTask implements Runnable {

	final IconLoaderTask loaderTask;
	final IconRequest request;

	/**
	 * Create a new IconCacheTask.
	 *
	 * @param loaderTask the icon loader task
	 * @param request    the request
	 */
	IconCacheTask(IconLoaderTask loaderTask, IconRequest request) {
		super();
		this.loaderTask = loaderTask;
		this.request = request;
	}

	/**
	 * Run the task, fetch the icon from the cache and then notify the target that the icon for that
	 * resource is available.
	 */
	@Override
	public final void run() {
		if (request.target != null) {
			Drawable icon = loaderTask.loader.cache.get(request.resourceId);

			if (icon != null) {
				request.target.onIconLoaded(icon);
			}
		}
	}
}
