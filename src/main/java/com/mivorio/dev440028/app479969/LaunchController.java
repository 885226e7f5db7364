/*
 * Static helpers for starting screens: one bumps AdConfig's launch count while ads are enabled,
 * and the other starts a LaunchRequest's intent.
 */
package com.mivorio.dev440028.app479969;

import android.app.Activity;

final class LaunchController {

	/**
	 * Counts a launch toward the next interstitial, only while AdConfig has ads on.
	 */
	static void countLaunch() {
		if (AdConfig.isAdEnabled()) {
			AdConfig.primaryCount++;
		}
	}

	/**
	 * Starts the request's intent from the request's activity.
	 */
	static void start(Activity activity, LaunchRequest request) {
		request.activity.startActivity(request.intent);
	}
}
