/*
 * Two calls an ad loader makes on failure: getNextFallbackNetwork, given the activity and the
 * indicator view, and resetFallbackIndex.
 */
package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.view.View;

/**
 * Lets an ad loader ask for the next network once its own one fails.
 */
public interface AdCallback {

	void getNextFallbackNetwork(Activity activity, View adIndicatorView);

	void resetFallbackIndex();
}
