/*
 * The feed screen for feed_url_four, refreshed by a ReloadOnceListenerD.
 */
package com.mivorio.dev440028.app479969;

public final class FeedScreenFour extends FeedScreen {

	public FeedScreenFour() {
		super(R.string.feed_url_four);
	}

	@Override
	final RefreshListener newRefreshListener() {
		return new ReloadOnceListenerD(this);
	}
}
