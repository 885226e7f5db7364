/*
 * Each intent is handled on the IntentService worker thread: the URL in EXTRA_FEED is fetched,
 * FeedParser stores what it reads through the content resolver, and any exception moves to the
 * failure branch. The toast is posted to the main looper because it cannot be shown from the
 * worker thread.
 */
package com.mivorio.dev440028.app479969;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a feed on its worker thread and stores its entries through FeedParser. Every load ends
 * with a local ACTION_LOADED broadcast; a failed one also shows a toast.
 */
public final class RssService extends IntentService {

	static final String ACTION_LOADED = "com.mivorio.dev440028.app479969.LOADED";
	static final String EXTRA_FEED = "feed";

	public RssService() {
		super("RssService");
	}

	@Override
	protected final void onHandleIntent(Intent intent) {
		String feedUrl = intent.getStringExtra(EXTRA_FEED);
		try {
			HttpURLConnection connection = (HttpURLConnection)new URL(feedUrl).openConnection();
			try {
				// Any status but 200 becomes an IOException and takes the same failure path as a
				// network or parser error.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + connection.getResponseCode());
				}
				InputStream input = connection.getInputStream();
				try {
					new FeedParser(getContentResolver(), feedUrl, false).parse(input);
				} finally {
					input.close();
				}
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			// The catch also takes a null or malformed URL, because the URL is built inside the
			// try.
			new Handler(Looper.getMainLooper()).post(new ToastRunnable(this, getString(R.string.load_failed)));
		}
		// This runs after the catch, so receivers get the feed URL back whether the load failed or
		// not.
		LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_LOADED).putExtra(EXTRA_FEED, feedUrl));
	}
}
