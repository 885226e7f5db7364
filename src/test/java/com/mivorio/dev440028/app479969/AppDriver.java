/*
 * Test helpers that run the app inside Robolectric. They start screens from real intents, give
 * each test its own served copy of the sample feeds, replay taps and drags, and run RssService
 * loads to their end. idleUntil is the shared pump: on each pass it idles every looper except the
 * main one, advances the main clock and sleeps briefly, so background work and main-thread
 * callbacks both move forward.
 */
package com.mivorio.dev440028.app479969;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import feedserver.FeedServer;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Drives the app as a person would: from the launcher intent, through taps, with the services and
 * background threads it starts run to their end.
 */
final class AppDriver {

	private AppDriver() {
	}

	static MainActivity startMain() {
		Context context = RuntimeEnvironment.getApplication();
		// The manifest's launcher intent is used, so the screen under test is whichever activity
		// the manifest marks as launcher.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// setup runs create, start and resume; visible attaches the window, so lists lay out their
		// rows.
		return Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
	}

	/**
	 * A copy of the sample feeds and images, which a test may change, served on the feeds' port
	 * while a test runs.
	 */
	static final class ServedFeeds extends ExternalResource {
		final TemporaryFolder folder = new TemporaryFolder();
		HttpServer server;

		@Override
		protected void before() throws Throwable {
			// The folder must exist before serveCopy copies files into it.
			folder.create();
			server = serveCopy(folder.getRoot());
		}

		@Override
		protected void after() {
			// The server stops at once and the copy is deleted, so a feed a test rewrites never
			// reaches the next test.
			server.stop(0);
			folder.delete();
		}
	}

	static HttpServer serveCopy(File folder) throws IOException {
		Path from = new File("stubs/feedserver").toPath();
		try (Stream<Path> files = Files.walk(from)) {
			// Files.walk lists each directory before its contents, so folders exist before files
			// are copied into them. The first path is the source root itself, whose empty relative
			// path resolves to the target folder.
			for (Path file : (Iterable<Path>)files::iterator) {
				Path to = folder.toPath().resolve(from.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(to);
				} else {
					Files.copy(file, to);
				}
			}
		}
		return FeedServer.start(folder, FeedServer.PORT);
	}

	/**
	 * Taps the main screen's row and creates the activity that the tap starts.
	 */
	static <T extends Activity> T openSection(int row, Class<T> screen) {
		MainActivity main = startMain();
		shadowOf(main.getListView()).performItemClick(row);
		Intent started = shadowOf(main).getNextStartedActivity();
		// Fails unless the tap started exactly the expected screen class.
		assertTrue(started.getComponent().getClassName().equals(screen.getName()));
		return Robolectric.buildActivity(screen, started).setup().visible().get();
	}

	/**
	 * Runs the RssService load that the activity started, to its end.
	 */
	static void runLoad(Activity activity) {
		Intent load = shadowOf(activity).getNextStartedService();
		// The activity must already have started RssService; its intent is replayed on a real
		// service instance below.
		assertTrue(load != null && load.getComponent().getClassName().equals(RssService.class.getName()));
		final boolean[] loaded = {false};
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				loaded[0] = true;
			}
		};
		// The receiver is registered before the service runs, so the ACTION_LOADED broadcast
		// cannot be missed.
		LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(RssService.ACTION_LOADED));
		Robolectric.buildService(RssService.class, load).create().startCommand(0, 1);
		// The service works on its own looper, which idleUntil drives until the broadcast arrives.
		idleUntil(() -> loaded[0]);
		LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
		// A further 100 ms on the main clock lets callbacks posted after the broadcast run, such
		// as the failure toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * Puts a finger down on the view and drags it down to y.
	 */
	static void pullTo(View view, float y) {
		touch(view, MotionEvent.ACTION_DOWN, 10);
		touch(view, MotionEvent.ACTION_MOVE, 30);
		touch(view, MotionEvent.ACTION_MOVE, y);
	}

	static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		// x stays at 100 and only y changes, so the events form a vertical drag.
		MotionEvent event = MotionEvent.obtain(now, now, action, 100, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Runs the main looper's clock on and lets background threads run until done holds, for at most 10 s.
	 */
	static void idleUntil(BooleanSupplier done) {
		// Wall-clock time, not the looper clock, bounds the wait.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			for (Looper looper : ShadowLooper.getAllLoopers()) {
				if (looper != Looper.getMainLooper()) {
					shadowOf(looper).idle();
				}
			}
			// Each pass advances the main clock by 16 ms, about one frame, which moves animations
			// and posted callbacks along.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			try {
				// A short real sleep gives threads outside the loopers, such as an HTTP fetch,
				// time to run.
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
