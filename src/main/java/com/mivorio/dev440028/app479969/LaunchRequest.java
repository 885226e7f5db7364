/*
 * Pairs an activity with the intent it will start; LaunchController.start reads both fields.
 */
package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.content.Intent;

/**
 * An intent to start and the activity that starts it.
 */
final class LaunchRequest {

	final Activity activity;
	final Intent intent;

	LaunchRequest(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}
}
