package com.mivorio.dev440028.app479969;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * The view is held weakly so a pending delayed post does not keep a removed view alive. In that
 * case run does nothing.
 */
final class DelayedStartAnimation implements Runnable {

	private final WeakReference viewRef;

	private final Animation animation;

	/**
	 * Create a new delayed animation start runnable.
	 *
	 * @param view      the view
	 * @param animation the animation to be started on the view unless it is gone
	 */
	public DelayedStartAnimation(View view, Animation animation) {
		super();
		viewRef = new WeakReference(view);
		this.animation = animation;
	}

	/**
	 * Start the animation if the view still exists and is not gone.
	 */
	@Override
	public final void run() {
		View view = (View) viewRef.get();
		if (view == null || animation == null) {
			return;
		}

		int visibility = view.getVisibility();

		// Only GONE views are skipped, so INVISIBLE views still run the animation.
		if (visibility != View.GONE) {
			view.startAnimation(animation);
		}
	}
}
