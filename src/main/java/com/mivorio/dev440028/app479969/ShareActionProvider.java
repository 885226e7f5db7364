/*
 * Builds the share sub-menu again each time it opens: one item for each app that resolves
 * shareData, with ids 0, 1, 2 in list order, so a tapped id maps back to its app through
 * ShareIntents.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

/**
 * The share item's sub-menu: one item a share app, whose id is its place in ShareIntents.
 */
public final class ShareActionProvider extends ActionProvider {

	final Context context;
	Intent shareData;
	ShareAvailability shareAvailability;

	public ShareActionProvider(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public final View onCreateActionView() {
		// With no custom view, the item behaves as a plain item whose sub-menu this provider
		// fills.
		return null;
	}

	@Override
	public final boolean hasSubMenu() {
		return true;
	}

	@Override
	public final void onPrepareSubMenu(SubMenu subMenu) {
		// The menu is cleared first so that reopening it does not add the apps a second time.
		subMenu.clear();
		PackageManager packageManager = context.getPackageManager();
		ShareMenuClickListener listener = new ShareMenuClickListener(this, (byte) 0);
		int itemId = 0;
		for (ResolveInfo app : ShareIntents.from(context, shareData).apps) {
			// The id and the sort order are both the list position: with three apps, the items get
			// 0, 1 and 2 for both.
			subMenu.add(0, itemId, itemId, app.loadLabel(packageManager)).setIcon(app.loadIcon(packageManager))
					.setOnMenuItemClickListener(listener);
			itemId++;
		}
	}
}
