package com.mivorio.dev440028.app479969;

import android.graphics.drawable.Drawable;

/**
 * Runs on the loader's handler. The target is read at run time, so clearing request.target first
 * cancels delivery.
 */
final class IconDeliverTask implements Runnable {

	final IconLoaderTask loaderTask;
	final IconRequest request;
	final Drawable drawable;

	/**
	 * Create a new IconDeliverTask.
	 *
	 * @param loaderTask the loader task
	 * @param request    the icon request
	 * @param drawable   the drawable to deliver
	 */
	IconDeliverTask(IconLoaderTask loaderTask, IconRequest request, Drawable drawable) {
		super();
		this.loaderTask = loaderTask;
		this.request = request;
		this.drawable = drawable;
	}

	/**
	 * Run the task and call the request's target to deliver the icon.
	 */
	@Override
	public final void run() {
		if (request.target != null) {
			request.target.onIconLoaded(drawable);
		}
	}
}
