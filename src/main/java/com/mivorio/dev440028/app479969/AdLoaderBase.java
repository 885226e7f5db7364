/*
 * Base class for ad loaders. show() inflates the subclass's layout only when isAvailable() is
 * true, lets fillView() populate it, and appends it to the given container. For DOWN or UP params
 * it also schedules a slide-out animation that hides the view. Subclasses supply availability, the
 * layout id and the filling. The lifecycle hooks do nothing unless overridden. The callback and
 * enabled fields are package-visible so a coordinator such as FallbackManager can set them before
 * it fills a view.
 */
package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdLoaderBase {

	AdCallback callback;
	boolean enabled;
	private boolean pending;

	AdLoaderBase() {
		enabled = false;
		pending = false;
	}

	protected abstract boolean isAvailable();

	protected abstract boolean fillView(Activity activity, View container);

	protected void onResume(Activity activity) {
	}

	protected void onPause(Activity activity) {
	}

	protected void onDestroy(Activity activity) {
	}

	protected abstract int getLayoutId();

	public boolean show(Activity activity, ViewGroup container, AdParams adParams) {
		if (activity == null || container == null) {
			return false;
		}

		boolean isOk = false;
		LayoutInflater li = activity.getLayoutInflater();
		View adContainer = null;
		int id = getLayoutId();
		// Availability is checked before inflating, so an unavailable loader adds nothing and show
		// returns false. The result of fillView is ignored: any layout that inflates is added
		// whatever fillView reports.
		if (isAvailable() && li != null) {
			adContainer = li.inflate(id, null);
			if (adContainer != null) {
				fillView(activity, adContainer);
			}
		}
		if (adContainer != null) {
			container.addView(adContainer);
			Handler handler;
			switch (adParams) {
				case DOWN:
					// The slide-out is only scheduled while the activity is alive. Otherwise the
					// view stays shown with nothing set to hide it.
					if (ActivityChecks.isAlive(activity)) {
						handler = new Handler();
						// Moves the view from its place down by one full height of itself (toY 1.0
						// relative to self). For example, a 50 px banner ends 50 px lower, and
						// HideViewOnAnimationEnd then hides it.
						Animation actionBarAnimation = new TranslateAnimation(
								TranslateAnimation.RELATIVE_TO_SELF, 0,
								TranslateAnimation.RELATIVE_TO_SELF, 0,
								TranslateAnimation.RELATIVE_TO_SELF, 0,
								TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
						actionBarAnimation.setDuration(500);
						actionBarAnimation.setInterpolator(
								new AccelerateInterpolator(1.0f));
						actionBarAnimation.setAnimationListener(
								new HideViewOnAnimationEnd(adContainer));
						// The animation starts 20000 ms (20 s) after the view is shown.
						// DelayedStartAnimation holds the view weakly and skips it if it is
						// collected or GONE by then.
						handler.postDelayed(new DelayedStartAnimation(
										adContainer, actionBarAnimation),
								20000L);
					}
					break;
				case UP:
					if (ActivityChecks.isAlive(activity)) {
						handler = new Handler();
						Animation actionBarAnimation = new TranslateAnimation(
								TranslateAnimation.RELATIVE_TO_SELF, 0,
								TranslateAnimation.RELATIVE_TO_SELF, 0,
								TranslateAnimation.RELATIVE_TO_SELF, 0,
								TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
						actionBarAnimation.setDuration(500);
						actionBarAnimation.setInterpolator(
								new AccelerateInterpolator(1.0f));
						actionBarAnimation.setAnimationListener(
								new HideViewOnAnimationEnd(adContainer));
						handler.postDelayed(new DelayedStartAnimation(
										adContainer, actionBarAnimation),
								20000L);
					}
					break;
				default:
					break;
			}
			// True whenever a view was added, including params other than DOWN or UP that get no
			// animation.
			isOk = true;
		}
		return isOk;
	}
}
