/*
 * Base activity for one feed's list. onCreate reads the feed URL, queries EntryProvider for that
 * feed's rows, wires up the pull-to-refresh list and registers for RssService's loaded broadcast,
 * then starts a load if nothing is stored. A pull calls the subclass's RefreshListener, the
 * broadcast for this feed ends the refresh, and a tap is handled according to the screen's
 * ContentAction setting.
 */
package com.mivorio.dev440028.app479969;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * A section that lists one feed, newest first, and loads it through RssService when it has
 * nothing stored or is pulled down. The screens differ in their feed and their refresh listener.
 */
public abstract class FeedScreen extends SherlockActivity implements AdapterView.OnItemClickListener {

	static final String EXTRA_POSITION = "position";
	static final String EXTRA_OPEN_LINK = "open_link";

	private final int feedUrlId;
	private final HomeUpPolicy homeUpPolicy = new HomeUpPolicy();
	String feedUrl;
	PullToRefreshListView pullList;
	RssEntryAdapter adapter;

	private final BroadcastReceiver loadedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Every feed's load sends the same action, so only a broadcast that names this
			// screen's feed closes the header.
			if (feedUrl.equals(intent.getStringExtra(RssService.EXTRA_FEED))) {
				pullList.onRefreshComplete();
			}
		}
	};

	FeedScreen(int feedUrlId) {
		this.feedUrlId = feedUrlId;
	}

	abstract RefreshListener newRefreshListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feed_screen);
		getSupportActionBar().setDisplayHomeAsUpEnabled(homeUpPolicy.shouldUseHomeAsUp(this, "none"));
		// feedUrl must be set before the query and before the receiver can fire, since both
		// compare against it.
		feedUrl = getString(feedUrlId);
		pullList = (PullToRefreshListView)findViewById(R.id.feed_list);
		pullList.setRefreshListener(newRefreshListener());
		ListView list = pullList.getRefreshableView();
		Cursor cursor = getContentResolver().query(EntryProvider.CONTENT_URI, null, "feed = ?",
				new String[] {feedUrl}, null);
		adapter = new RssEntryAdapter(this, cursor, list, R.layout.entry_row, (byte) 0);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(loadedReceiver,
				new IntentFilter(RssService.ACTION_LOADED));
		// This runs last because reload reads the adapter's count; when the query found nothing,
		// it starts RssService.
		reload(false);
	}

	@Override
	protected void onDestroy() {
		// Unregistering first means no later broadcast reaches a destroyed screen; the cursor is
		// then released from the adapter.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(loadedReceiver);
		adapter.changeCursor(null);
		super.onDestroy();
	}

	/**
	 * Loads the feed when forced or when nothing of it is stored yet.
	 */
	public final void reload(boolean force) {
		if (force || adapter.getCount() == 0) {
			startService(new Intent(this, RssService.class).putExtra(RssService.EXTRA_FEED, feedUrl));
		}
	}

	/**
	 * The screen's setting, SHOW_RSS_CONTENT where none is set.
	 */
	final ContentAction contentAction() {
		// The key is the subclass's simple name, for example FeedScreenOne.content_action; a
		// stored name that is not a ContentAction constant makes valueOf throw
		// IllegalArgumentException.
		return ContentAction.valueOf(PreferenceManager.getDefaultSharedPreferences(this)
				.getString(getClass().getSimpleName() + ".content_action", ContentAction.SHOW_RSS_CONTENT.name()));
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The switch map's value picks the action: 1 opens the entry in the pager, 2 opens it with
		// open_link set, 3 opens its link in another app, and any other value does nothing.
		switch (ContentActionSwitchMap.contentActionMap[contentAction().ordinal()]) {
			case 1:
				openContent(position, false);
				break;
			case 2:
				openContent(position, true);
				break;
			case 3:
				Cursor cursor = adapter.getCursor();
				cursor.moveToPosition(position);
				LinkOpener.open(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
				break;
			default:
				break;
		}
	}

	private void openContent(int position, boolean openLink) {
		// The pager queries the same feed in the same default order, so the list position is also
		// the page index.
		startActivity(new Intent(this, RSSClassicContentActivity.class).putExtra(RssService.EXTRA_FEED, feedUrl)
				.putExtra(EXTRA_POSITION, position).putExtra(EXTRA_OPEN_LINK, openLink));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		return ActivityInfo.navigateUp(this, item.getItemId()) || super.onOptionsItemSelected(item);
	}
}
