/*
 * Wraps one package query for the share intent and turns a menu item id, which is an index into
 * apps, back into an intent addressed to that one app.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

/**
 * The apps that take the shared data, in the order the share menu lists them.
 */
final class ShareIntents {

	final List<ResolveInfo> apps;
	private final Intent shareData;

	private ShareIntents(List<ResolveInfo> apps, Intent shareData) {
		this.apps = apps;
		this.shareData = shareData;
	}

	static ShareIntents from(Context context, Intent shareData) {
		// A null shareData gives an empty list, so the menu lists no apps and intentFor returns
		// null for every id.
		List<ResolveInfo> apps = shareData != null
				? context.getPackageManager().queryIntentActivities(shareData, 0)
				: Collections.<ResolveInfo>emptyList();
		return new ShareIntents(apps, shareData);
	}

	/**
	 * The shared data addressed to the app at itemId, or null for an id that names no app.
	 */
	Intent intentFor(int itemId) {
		if (itemId < 0 || itemId >= apps.size()) {
			return null;
		}
		ResolveInfo app = apps.get(itemId);
		// A copy of shareData with the chosen app's component set, so the extras are kept and only
		// that activity receives it.
		return new Intent(shareData).setClassName(app.activityInfo.packageName, app.activityInfo.name);
	}
}
