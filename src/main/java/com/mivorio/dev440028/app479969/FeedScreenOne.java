/*
 * The feed screen for feed_url_one, refreshed by a ReloadOnceListenerA.
 */
package com.mivorio.dev440028.app479969;

public final class FeedScreenOne extends FeedScreen {

	public FeedScreenOne() {
		super(R.string.feed_url_one);
	}

	@Override
	final RefreshListener newRefreshListener() {
		return new ReloadOnceListenerA(this);
	}
}
