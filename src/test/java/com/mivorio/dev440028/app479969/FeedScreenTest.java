/*
 * Tests a feed screen in use. The first load fills the list, and a pull past the threshold reloads
 * through RssService while a short pull does not. A failed reload shows a toast and resets the
 * header, and each section screen loads its own feed and goes up to the main screen.
 */
package com.mivorio.dev440028.app479969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {

	@Rule
	public AppDriver.ServedFeeds feeds = new AppDriver.ServedFeeds();

	private static String text(ListView list, int row, int id) {
		return ((TextView)list.getChildAt(row).findViewById(id)).getText().toString();
	}

	private static String header(FeedScreen screen) {
		return ((TextView)screen.pullList.findViewById(R.id.pull_to_refresh_text)).getText().toString();
	}

	@Test
	public void listsTheFeedAndShowsANewItemAfterAPull() throws Exception {
		FeedScreenOne screen = AppDriver.openSection(0, FeedScreenOne.class);
		AppDriver.runLoad(screen);
		ListView list = screen.pullList.getRefreshableView();
		String[] titles = {"Undated notice", "Night sky photos", "Market week ahead", "Harbour bridge reopens"};
		assertEquals(5, list.getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], text(list, i, R.id.entry_title));
		}
		assertEquals("Readers' pictures.", text(list, 1, R.id.entry_description));
		// The undated entry carries its parse time, so its date reads as some minutes ago.
		assertTrue(text(list, 0, R.id.entry_date), text(list, 0, R.id.entry_date).matches("\\d+ minutes? ago"));

		Path feed = new File(feeds.folder.getRoot(), "one.rss").toPath();
		// replace puts a Late news item before every item in the served copy, yet the reload adds
		// a single row, going from 5 to 6, so repeats of one entry collapse into one row.
		Files.writeString(feed, Files.readString(feed).replace("<item>",
				"<item><title>Late news</title><link>http://localhost:8940/posts/late.html</link></item><item>"));
		// A drag to 60 stays below the release threshold; the move to 200 passes it.
		AppDriver.pullTo(screen.pullList, 60);
		assertEquals("Pull to refresh…", header(screen));
		AppDriver.touch(screen.pullList, MotionEvent.ACTION_MOVE, 200);
		assertEquals("Release to refresh…", header(screen));
		// Lifting the finger past the threshold starts a load, which runLoad then runs.
		AppDriver.touch(screen.pullList, MotionEvent.ACTION_UP, 200);
		assertEquals("Loading…", header(screen));
		AppDriver.runLoad(screen);

		RssEntryAdapter adapter = (RssEntryAdapter)list.getAdapter();
		assertEquals(6, adapter.getCount());
		adapter.getCursor().moveToFirst();
		assertEquals("Late news", adapter.getCursor().getString(adapter.getCursor().getColumnIndexOrThrow("title")));
		// The list keeps its place: the entry that was on top still is.
		assertEquals(1, list.getFirstVisiblePosition());
		// Child 0 is list position 1 here: the new row sits above it, out of view.
		assertEquals("Undated notice", text(list, 0, R.id.entry_title));
		// Waits until the header has scrolled back out of view.
		AppDriver.idleUntil(() -> screen.pullList.getScrollY() == 0);
	}

	@Test
	public void aShortPullRefreshesNothingAndAFailedLoadSaysSo() {
		FeedScreenOne screen = AppDriver.openSection(0, FeedScreenOne.class);
		AppDriver.runLoad(screen);

		AppDriver.pullTo(screen.pullList, 200);
		assertEquals("Release to refresh…", header(screen));
		// Dragging back under the threshold before lifting cancels the refresh, so no service
		// starts.
		AppDriver.touch(screen.pullList, MotionEvent.ACTION_MOVE, 60);
		assertEquals("Pull to refresh…", header(screen));
		AppDriver.touch(screen.pullList, MotionEvent.ACTION_UP, 60);
		assertNull(shadowOf(screen).getNextStartedService());
		AppDriver.idleUntil(() -> screen.pullList.getScrollY() == 0);

		// With the server stopped the reload fails, which brings the toast and returns the header
		// to its idle text.
		feeds.server.stop(0);
		AppDriver.pullTo(screen.pullList, 200);
		AppDriver.touch(screen.pullList, MotionEvent.ACTION_UP, 200);
		AppDriver.runLoad(screen);
		assertEquals("The feed could not be loaded", ShadowToast.getTextOfLatestToast());
		assertEquals("Pull to refresh…", header(screen));
		AppDriver.idleUntil(() -> screen.pullList.getScrollY() == 0);
	}

	@Test
	public void eachSectionShowsItsOwnFeedAndUpReturnsToTheMainScreen() {
		// Rows 1 to 3 open these screens in order, each with its own newest entry on top.
		Class<?>[] screens = {FeedScreenTwo.class, FeedScreenThree.class, FeedScreenFour.class};
		String[] tops = {"Undated tip", "Comet visible at dawn", "Winter concert series"};
		for (int i = 0; i < screens.length; i++) {
			FeedScreen screen = (FeedScreen)AppDriver.openSection(i + 1, screens[i].asSubclass(FeedScreen.class));
			AppDriver.runLoad(screen);
			assertEquals(tops[i], text(screen.pullList.getRefreshableView(), 0, R.id.entry_title));
			assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

			// Home starts the main screen with CLEAR_TOP and also finishes this screen.
			shadowOf(screen).clickMenuItem(android.R.id.home);
			Intent up = shadowOf(screen).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
			assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			assertTrue(screen.isFinishing());
		}
	}
}
