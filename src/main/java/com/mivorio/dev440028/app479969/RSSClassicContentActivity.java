/*
 * A ViewPager over the feed's entries, fed by one cursor that uses the feed screen's query and
 * order, so the tapped list position opens on the same entry. Each page change invalidates the
 * options menu. onPrepareOptionsMenu then moves the cursor to the current page through isAvailable
 * and builds the share intent from that row. The activity owns the cursor and closes it on
 * destroy.
 */
package com.mivorio.dev440028.app479969;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Pages through a feed's entries in the list's order, starting at the tapped one, and shares the
 * entry on show.
 */
public final class RSSClassicContentActivity extends SherlockFragmentActivity implements ShareAvailability {

	/**
	 * What RSSContentFragment reads: open_link, to show the entry's page instead of its content.
	 */
	Bundle contentSettings;
	ViewPager pager;
	private Cursor cursor;
	private ShareActionProvider shareProvider;
	private final HomeUpPolicy homeUpPolicy = new HomeUpPolicy();

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_screen);
		// No parent is declared: Up goes back to the feed screen that opened this one.
		getSupportActionBar().setDisplayHomeAsUpEnabled(homeUpPolicy.shouldUseHomeAsUp(this, "back"));
		Intent intent = getIntent();
		contentSettings = new Bundle();
		// Only open_link is copied over; when the extra is missing, the entry's own content is
		// shown.
		contentSettings.putBoolean(FeedScreen.EXTRA_OPEN_LINK, intent.getBooleanExtra(FeedScreen.EXTRA_OPEN_LINK, false));
		cursor = getContentResolver().query(EntryProvider.CONTENT_URI, null, "feed = ?",
				new String[] {intent.getStringExtra(RssService.EXTRA_FEED)}, null);
		pager = (ViewPager)findViewById(R.id.pager);
		pager.setAdapter(new RssFragmentAdapter(this, this, getSupportFragmentManager(), cursor));
		// The page is set before the page listener is attached, so the first page causes no extra
		// menu refresh.
		pager.setCurrentItem(intent.getIntExtra(FeedScreen.EXTRA_POSITION, 0));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				supportInvalidateOptionsMenu();
			}
		});
	}

	@Override
	protected final void onDestroy() {
		cursor.close();
		super.onDestroy();
	}

	/**
	 * The entry's content, or its summary when it has none.
	 */
	static String readContent(Cursor cursor) {
		String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
		if (content == null || content.equals("")) {
			content = cursor.getString(cursor.getColumnIndexOrThrow("summary"));
		}
		return content;
	}

	@Override
	public final boolean isAvailable() {
		// Moves the cursor as a side effect, and callers read the current row right after. Returns
		// false when the page index is past the last row or the link is empty.
		return cursor.moveToPosition(pager.getCurrentItem())
				&& !"".equals(cursor.getString(cursor.getColumnIndexOrThrow("link")));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// A new provider is built each time the menu is created, and it is given this activity to
		// ask about availability.
		shareProvider = new ShareActionProvider(this);
		shareProvider.shareAvailability = this;
		menu.add(Menu.NONE, R.id.menu_share, Menu.NONE, R.string.share).setActionProvider(shareProvider)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	/**
	 * Points the share item at the entry on show, and shows it only while ShareEnabledAdapter says so.
	 */
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu) {
		if (isAvailable()) {
			// When nothing is available, shareData keeps its previous value.
			shareProvider.shareData = new Intent(Intent.ACTION_SEND).setType("text/plain")
					.putExtra(Intent.EXTRA_SUBJECT, cursor.getString(cursor.getColumnIndexOrThrow("title")))
					.putExtra(Intent.EXTRA_TEXT, cursor.getString(cursor.getColumnIndexOrThrow("link")));
		}
		menu.findItem(R.id.menu_share).setVisible(new ShareEnabledAdapter(shareProvider, (byte) 0).isVisible());
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		return ActivityInfo.navigateUp(this, item.getItemId()) || super.onOptionsItemSelected(item);
	}
}
