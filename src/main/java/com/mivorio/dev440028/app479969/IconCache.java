package com.mivorio.dev440028.app479969;

import android.graphics.drawable.Drawable;

/**
 * Icon cache keyed by an integer id.
 */
public interface IconCache {

	/**
	 * May return null even when contains is true, e.g. when LruIconCache has lost its context.
	 */
	Drawable get(int resourceId);

	/**
	 * Store the given drawable for the given resource.
	 *
	 * @param resourceId the resource id
	 * @param icon       the drawable
	 */
	void put(int resourceId, Drawable icon);

	/**
	 * Check whether an icon for the given resource is contained in the cache.
	 *
	 * @param resourceId the resource id
	 * @return true, if the icon is contained in the cache
	 */
	boolean contains(int resourceId);
}
