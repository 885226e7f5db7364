/*
 * A single check for whether an activity can still be used; a null activity counts as not alive.
 */
package com.mivorio.dev440028.app479969;

import android.app.Activity;

final class ActivityChecks {

	/**
	 * True while the activity is neither finishing nor destroyed.
	 */
	static boolean isAlive(Activity activity) {
		return activity != null && !activity.isFinishing() && !activity.isDestroyed();
	}
}
