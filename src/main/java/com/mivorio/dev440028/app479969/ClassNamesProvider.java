/*
 * Supplies an array of class names for a given context.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;

public interface ClassNamesProvider {
	String[] getClassNamesArray(Context context);
}
