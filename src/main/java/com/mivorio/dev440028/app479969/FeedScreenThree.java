/*
 * The feed screen for feed_url_three, refreshed by a ReloadOnceListenerC.
 */
package com.mivorio.dev440028.app479969;

public final class FeedScreenThree extends FeedScreen {

	public FeedScreenThree() {
		super(R.string.feed_url_three);
	}

	@Override
	final RefreshListener newRefreshListener() {
		return new ReloadOnceListenerC(this);
	}
}
