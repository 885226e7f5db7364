/*
 * The feed screen for feed_url_two, refreshed by a ReloadOnceListenerB.
 */
package com.mivorio.dev440028.app479969;

public final class FeedScreenTwo extends FeedScreen {

	public FeedScreenTwo() {
		super(R.string.feed_url_two);
	}

	@Override
	final RefreshListener newRefreshListener() {
		return new ReloadOnceListenerB(this);
	}
}
