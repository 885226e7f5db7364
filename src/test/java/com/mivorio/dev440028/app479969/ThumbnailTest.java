/*
 * Loads section 0's feed from the served sample files and checks each of the five rows' thumbnail
 * colour. The rows cover a missing image, an image taken from the description, an enclosure, a
 * media thumbnail and a 404; both the missing image and the 404 fall back to grey. With the server
 * stopped, it then checks that row 3's image is still in the adapter's memory cache and readable
 * through ThumbnailProvider.
 */
package com.mivorio.dev440028.app479969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ThumbnailTest {

	@Rule
	public AppDriver.ServedFeeds feeds = new AppDriver.ServedFeeds();

	@Test
	public void rowsShowTheirEntriesImagesOrTheDefault() throws Exception {
		FeedScreenOne screen = AppDriver.openSection(0, FeedScreenOne.class);
		AppDriver.runLoad(screen);
		ListView list = screen.pullList.getRefreshableView();
		// no thumb, navy from the description's img, teal enclosure, red media thumbnail, a 404
		int[] colours = {0xFF9E9E9E, 0xFF1A237E, 0xFF00897B, 0xFFE53935, 0xFF9E9E9E};
		assertEquals(5, list.getChildCount());
		for (int i = 0; i < colours.length; i++) {
			ImageView thumbnail = (ImageView)list.getChildAt(i).findViewById(R.id.thumbnail);
			AppDriver.idleUntil(() -> thumbnail.getTag() == null && thumbnail.getDrawable() != null);
			assertEquals(colours[i], ((BitmapDrawable)thumbnail.getDrawable()).getBitmap().getPixel(1, 1));
		}
		// stop(0) closes the server without waiting, so every read after this must be served by
		// the app's own caches.
		feeds.server.stop(0);

		// Kept for the next bind, and read again from the cache folder without the server.
		String uri = ContentUris.withAppendedId(ThumbnailProvider.CONTENT_URI, list.getItemIdAtPosition(3)).toString();
		assertNotNull(RssEntryAdapter.imageCache.get(uri));
		try (InputStream input = screen.getContentResolver().openInputStream(android.net.Uri.parse(uri))) {
			assertEquals(0xFFE53935, BitmapFactory.decodeStream(input).getPixel(1, 1));
		}
		assertTrue(list.getItemIdAtPosition(3) > 0);
	}
}
