/*
 * Tests what follows a tapped entry. The screen's content-action preference chooses between a VIEW
 * intent and the reader. The reader's pager shows entries in list order as HTML, with the entry
 * link as base URL. Its share menu sends the current page, and its WebViewClient routes links by
 * scheme.
 */
package com.mivorio.dev440028.app479969;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	@Rule
	public AppDriver.ServedFeeds feeds = new AppDriver.ServedFeeds();

	/**
	 * Taps row 1 of the first feed screen and returns the screen, with the content action set.
	 */
	private static FeedScreenOne tapSecondEntry(ContentAction action) {
		// commit writes the preference synchronously, so it is stored before the screen is opened
		// below.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("FeedScreenOne.content_action", action.name()).commit();
		FeedScreenOne screen = AppDriver.openSection(0, FeedScreenOne.class);
		AppDriver.runLoad(screen);
		// Row 1 is the second entry in newest-first order; row 0 is the undated entry.
		shadowOf(screen.pullList.getRefreshableView()).performItemClick(1);
		return screen;
	}

	private static RSSClassicContentActivity openReader(FeedScreenOne screen) {
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(RSSClassicContentActivity.class.getName(), open.getComponent().getClassName());
		return Robolectric.buildActivity(RSSClassicContentActivity.class, open).setup().visible().get();
	}

	private static RSSContentFragment page(RSSClassicContentActivity reader, int position) {
		reader.pager.setCurrentItem(position);
		// Idling the main looper lets the pager create the fragment for the new position.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// This is the tag FragmentPagerAdapter gives its fragments: a fixed prefix, the pager id
		// and the position.
		return (RSSContentFragment)reader.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
	}

	private static String shown(RSSContentFragment page) {
		return shadowOf(page.webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void readsTheTappedEntryPagesThroughTheFeedAndSharesIt() {
		RSSClassicContentActivity reader = openReader(tapSecondEntry(ContentAction.SHOW_RSS_CONTENT));
		// The pager opens at the tapped row's position, not at the first entry.
		assertEquals(1, reader.pager.getCurrentItem());
		String second = shown(page(reader, 1));
		// The page is a heading with the title, a small line with the date, then the summary.
		assertTrue(second, second.matches("(?s)<h2>Night sky photos</h2><p><small>[^<]+</small></p>.*Readers' pictures\\..*"));
		// The base URL is the entry's own link, so relative links in the content resolve against
		// it.
		assertEquals("http://localhost:8940/posts/sky.html", shadowOf(page(reader, 1).webView).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(shown(page(reader, 0)).startsWith("<h2>Undated notice</h2>"));
		assertTrue(shown(page(reader, 2)).startsWith("<h2>Market week ahead</h2>"));
		// The pager goes back to page 1 so that the share acts on the tapped entry.
		page(reader, 1);

		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new android.content.pm.ActivityInfo();
		app.activityInfo.packageName = "com.example.share";
		app.activityInfo.name = "com.example.share.Send";
		app.nonLocalizedLabel = "Send it";
		// One activity is registered for plain-text ACTION_SEND, so the sub-menu must list exactly
		// that app.
		shadowOf(reader.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
		MenuBuilder menu = new MenuBuilder(reader);
		// Runs the activity's own menu creation and preparation on a bare MenuBuilder.
		reader.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		reader.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		MenuItem share = menu.findItem(R.id.menu_share);
		assertTrue(share.isVisible());
		menu.performIdentifierAction(R.id.menu_share, 0);
		assertEquals(1, share.getSubMenu().size());
		assertEquals("Send it", share.getSubMenu().getItem(0).getTitle().toString());
		// Item id 0 is the first listed app; the intent it starts carries the page's title as
		// subject and its link as text.
		share.getSubMenu().performIdentifierAction(0, 0);
		Intent sent = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.example.share.Send", sent.getComponent().getClassName());
		assertEquals("Night sky photos", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://localhost:8940/posts/sky.html", sent.getStringExtra(Intent.EXTRA_TEXT));
		// An item id that names no share app starts nothing.
		assertNull(ShareIntents.from(reader, sent).intentFor(1));
	}

	@Test
	public void linksInAPageGoWhereTheirKindSays() {
		RSSClassicContentActivity reader = openReader(tapSecondEntry(ContentAction.SHOW_RSS_CONTENT));
		RSSContentFragment page = page(reader, 1);
		WebView web = page.webView;
		WebViewClient client = shadowOf(web).getWebViewClient();
		View progress = page.getView().findViewById(R.id.content_progress);
		// Page start and page finish switch pageLoading and the progress view together.
		client.onPageStarted(web, "http://localhost:8940/posts/sky.html", null);
		assertTrue(page.pageLoading && progress.getVisibility() == View.VISIBLE);
		client.onPageFinished(web, "http://localhost:8940/posts/sky.html");
		assertFalse(page.pageLoading || progress.getVisibility() == View.VISIBLE);

		// The WebView reports the touched element as an anchor before each URL is offered to the
		// client.
		shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, null));
		client.shouldOverrideUrlLoading(web, "tel:5551234");
		// A tel: link opens the dialer instead of being loaded.
		assertEquals(Intent.ACTION_DIAL, shadowOf(reader).getNextStartedActivity().getAction());
		client.shouldOverrideUrlLoading(web, "http://localhost:8940/posts/repairs.html");
		Intent view = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost:8940/posts/repairs.html", view.getDataString());
		client.shouldOverrideUrlLoading(web, "file:///android_asset/help.html");
		// A file URL stays inside the WebView and starts no activity.
		assertEquals("file:///android_asset/help.html", shadowOf(web).getLastLoadedUrl());
		assertNull(shadowOf(reader).getNextStartedActivity());

		// With no app for the link, the WebView loads it itself.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		client.shouldOverrideUrlLoading(web, "http://localhost:8940/posts/other.html");
		assertEquals("http://localhost:8940/posts/other.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void theScreensContentActionDecidesWhereATapGoes() {
		FeedScreenOne screen = tapSecondEntry(ContentAction.OPEN_LINK_IN_BROWSER);
		// OPEN_LINK_IN_BROWSER hands the entry link straight to a VIEW intent, and no reader
		// opens.
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost:8940/posts/sky.html", view.getDataString());

		// The preference changes on the already running screen and is obeyed on the next tap, so
		// the action is read at tap time.
		PreferenceManager.getDefaultSharedPreferences(screen).edit()
				.putString("FeedScreenOne.content_action", ContentAction.OPEN_LINK_IN_APP.name()).commit();
		shadowOf(screen.pullList.getRefreshableView()).performItemClick(1);
		// OPEN_LINK_IN_APP makes the reader page load the link itself instead of showing the
		// stored content.
		assertEquals("http://localhost:8940/posts/sky.html", shadowOf(page(openReader(screen), 1).webView).getLastLoadedUrl());
	}
}
