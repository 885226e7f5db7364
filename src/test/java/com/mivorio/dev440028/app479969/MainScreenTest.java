/*
 * Drives the main screen under Robolectric. It checks that each of the four section rows shows its
 * title, icon colour and background. It checks that a rebuilt row reuses the icon bitmap the
 * adapter's cache keeps. It checks that tapping row 1 starts FeedScreenTwo, and that launching an
 * unknown class name starts nothing.
 */
package com.mivorio.dev440028.app479969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void listsTheSectionsWithTheirIconsAndOpensTheTappedOne() {
		MainActivity main = AppDriver.startMain();
		ListView list = main.getListView();
		String[] titles = {"Headlines", "Technology", "Science", "Culture"};
		int[] colours = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA};
		assertEquals(4, list.getChildCount());
		for (int i = 0; i < 4; i++) {
			View row = list.getChildAt(i);
			assertEquals(titles[i], ((TextView)row.findViewById(R.id.section_title)).getText().toString());
			ImageView icon = (ImageView)row.findViewById(R.id.section_icon);
			// Icons are polled for rather than read at once, and pixel (1,1) is the only colour
			// checked per icon.
			AppDriver.idleUntil(() -> icon.getDrawable() != null);
			assertEquals(colours[i], ((BitmapDrawable)icon.getDrawable()).getBitmap().getPixel(1, 1));
			assertEquals(R.drawable.dash_list_selector_holo_light_000, shadowOf(row.getBackground()).getCreatedFromResId());
		}

		// A second request for an icon is served with the bitmap that LruIconCache keeps.
		RowBackgroundAdapter adapter = (RowBackgroundAdapter)list.getAdapter();
		Bitmap cached = ((BitmapDrawable)adapter.iconLoader.cache.get(1)).getBitmap();
		// A null convertView makes the adapter build a fresh row, so the icon is requested again;
		// assertSame then requires the very object held in the cache, not an equal new decode.
		ImageView again = (ImageView)adapter.getView(1, null, list).findViewById(R.id.section_icon);
		AppDriver.idleUntil(() -> again.getDrawable() != null);
		assertSame(cached, ((BitmapDrawable)again.getDrawable()).getBitmap());

		shadowOf(list).performItemClick(1);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(FeedScreenTwo.class.getName(), started.getComponent().getClassName());

		// A class name that names no class ends silently.
		ActivityLauncher.launchByName(main, "NoSuchScreen", "None");
		// getNextStartedActivity takes intents off Robolectric's queue, and the click's intent was
		// already taken above, so null here means launchByName started nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
