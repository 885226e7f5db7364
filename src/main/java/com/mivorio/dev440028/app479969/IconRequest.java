/*
 * Pairs a target with an icon index for one IconLoader; target and index are set after
 * construction.
 */
package com.mivorio.dev440028.app479969;

final class IconRequest {

	final IconLoader loader;

	public IconTarget target;
	public int resourceId;

	private IconRequest(IconLoader loader) {
		super();
		this.loader = loader;
	}

	IconRequest(IconLoader loader, byte unused) {
		this(loader);
	}
}
