/*
 * Hands a URL to whichever installed app views it, through an ACTION_VIEW intent started from the
 * given context.
 */
package com.mivorio.dev440028.app479969;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class LinkOpener {

	/**
	 * Opens the URL in the app that views it; ActivityNotFoundException reaches the caller when
	 * none does.
	 */
	static void open(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
