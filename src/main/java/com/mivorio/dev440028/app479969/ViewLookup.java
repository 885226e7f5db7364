/*
 * Looks up a view by id and returns null, rather than failing, when root is null.
 */
package com.mivorio.dev440028.app479969;

import android.view.View;

final class ViewLookup {

	/**
	 * The view with the given id inside root, root itself included, or null.
	 */
	static View findView(View root, int id) {
		return root != null ? root.findViewById(id) : null;
	}
}
