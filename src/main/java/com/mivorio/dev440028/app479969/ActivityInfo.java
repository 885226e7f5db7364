/*
 * Reads the parent activity that the manifest declares and uses it to carry out Up navigation from
 * the home item.
 */
package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

final class ActivityInfo {

	/**
	 * The class name of the parent that the manifest declares for the activity, or null.
	 */
	static String parentOf(Activity activity) {
		try {
			return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).parentActivityName;
		} catch (PackageManager.NameNotFoundException e) {
			// The activity's own component was not found by the package manager; this is treated
			// the same as having no declared parent.
			return null;
		}
	}

	/**
	 * Up, when the selected item is home: back to the declared parent, whose copy in the task is
	 * reused; without one the activity just closes. False for any other item.
	 */
	static boolean navigateUp(Activity activity, int itemId) {
		if (itemId != android.R.id.home) {
			return false;
		}
		String parent = parentOf(activity);
		if (parent != null) {
			// The intent names the parent by class within this app, so no intent filter is needed
			// to reach it.
			activity.startActivity(new Intent().setClassName(activity, parent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		}
		activity.finish();
		return true;
	}
}
