/*
 * Starts the app against the sample feed server and waits for each main-screen icon before
 * printing its row. It then opens the chosen section, runs its first load and prints the entries
 * laid out on screen.
 */
package com.mivorio.dev440028.app479969;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The app's start, not a test (surefire runs it only by name): serves the sample feeds with the
 * stand-in server, starts the app in its host, Robolectric, from the manifest's launcher intent and
 * prints the main screen's rows; then opens section -Dsection (1 to 4, 1 by default) and prints
 * the entries it shows once its feed is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		HttpServer server = FeedServer.start(new File("stubs/feedserver"), FeedServer.PORT);
		try {
			MainActivity main = AppDriver.startMain();
			ListView rows = main.getListView();
			System.out.println("Main screen:");
			for (int i = 0; i < rows.getChildCount(); i++) {
				ImageView icon = (ImageView)rows.getChildAt(i).findViewById(R.id.section_icon);
				// A row can be laid out before its icon is set, so each row waits until the icon
				// has a drawable.
				AppDriver.idleUntil(() -> icon.getDrawable() != null);
				System.out.println("  " + (i + 1) + ". [icon] " + ((TextView)rows.getChildAt(i).findViewById(R.id.section_title)).getText());
			}

			// The 1-based property becomes a 0-based row: -Dsection=3 opens row 2.
			int section = Integer.getInteger("section", 1) - 1;
			String name = main.getClassNamesArray(main)[section];
			// The name from getClassNamesArray is joined to the package name; asSubclass fails if
			// that class is not a FeedScreen.
			FeedScreen screen = AppDriver.openSection(section, Class.forName(main.getPackageName() + "." + name).asSubclass(FeedScreen.class));
			AppDriver.runLoad(screen);
			ListView entries = screen.pullList.getRefreshableView();
			// getCount counts every entry, while the loop below prints only the rows laid out as
			// children.
			System.out.println(name + " (" + screen.feedUrl + "), " + entries.getCount() + " entries:");
			for (int i = 0; i < entries.getChildCount(); i++) {
				System.out.println("  " + ((TextView)entries.getChildAt(i).findViewById(R.id.entry_title)).getText()
						+ " | " + ((TextView)entries.getChildAt(i).findViewById(R.id.entry_date)).getText()
						+ " | " + ((TextView)entries.getChildAt(i).findViewById(R.id.entry_description)).getText());
			}
		} finally {
			server.stop(0);
		}
	}
}
