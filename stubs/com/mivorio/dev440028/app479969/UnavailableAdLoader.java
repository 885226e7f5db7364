// Stand-in for the ad networks' loaders, which are not rebuilt here: never available, so
// FallbackManager never shows an ad through one of them.
package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.view.View;

abstract class UnavailableAdLoader extends AdLoaderBase {
	@Override
	protected final boolean isAvailable() {
		return false;
	}

	@Override
	protected final boolean fillView(Activity activity, View container) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		return 0;
	}
}
