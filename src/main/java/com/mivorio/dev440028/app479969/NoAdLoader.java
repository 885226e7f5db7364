/*
 * An ad loader that never shows anything. isAvailable, fillView and show always return false, and
 * show is overridden so nothing is ever inflated or added.
 */
package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoAdLoader extends AdLoaderBase {
	@Override
	protected final boolean isAvailable() {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}

	@Override
	protected final boolean fillView(Activity activity, View container) {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup container, AdParams adParams) {
		return false;
	}
}
