/*
 * Shows one entry in a WebView from the arguments set by newInstance. With open_link set, the page
 * at the link is loaded; otherwise a small HTML page is built from the escaped title and date,
 * followed by the content as raw HTML. A progress bar is shown and hidden by onPageLoadStarted and
 * onPageLoadFinished.
 */
package com.mivorio.dev440028.app479969;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * One entry in a WebView: its title, date and content, or the page at its link where the content
 * settings say open_link.
 */
public final class RSSContentFragment extends Fragment {

	boolean pageLoading;
	WebView webView;
	private ProgressBar progress;

	static RSSContentFragment newInstance(String title, String link, String content, String dateText,
			Bundle contentSettings) {
		// Values live in the arguments bundle so the platform can rebuild the fragment with them.
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("link", link);
		args.putString("content", content);
		args.putString("date", dateText);
		args.putBundle("settings", contentSettings);
		RSSContentFragment fragment = new RSSContentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.content_page, container, false);
		progress = (ProgressBar)view.findViewById(R.id.content_progress);
		webView = (WebView)view.findViewById(R.id.content_web);
		webView.setWebViewClient(new ContentWebViewClient(this, (byte) 0));
		Bundle args = getArguments();
		String link = args.getString("link");
		if (args.getBundle("settings").getBoolean(FeedScreen.EXTRA_OPEN_LINK)) {
			webView.loadUrl(link);
		} else {
			String html = "<h2>" + TextUtils.htmlEncode(args.getString("title")) + "</h2><p><small>"
					+ TextUtils.htmlEncode(args.getString("date")) + "</small></p>" + args.getString("content");
			// The link is the base URL, so relative image and link paths in the content resolve
			// against the entry's page.
			webView.loadDataWithBaseURL(link, html, "text/html", "utf-8", null);
		}
		return view;
	}

	final void onPageLoadStarted() {
		progress.setVisibility(View.VISIBLE);
	}

	final void onPageLoadFinished() {
		progress.setVisibility(View.GONE);
	}
}
