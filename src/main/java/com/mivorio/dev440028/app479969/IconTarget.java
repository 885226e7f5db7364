/*
 * Receives a loaded icon drawable, posted through the loader's handler.
 */
package com.mivorio.dev440028.app479969;

import android.graphics.drawable.Drawable;

public interface IconTarget {

	void onIconLoaded(Drawable icon);
}
