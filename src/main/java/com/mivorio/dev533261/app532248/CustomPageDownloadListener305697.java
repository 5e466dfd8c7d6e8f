package com.mivorio.dev533261.app532248;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands every download to another app by its URL alone. Type, length and user agent go unused.
 */
final class CustomPageDownloadListener305697 implements DownloadListener {
	final Custompage305697 page;

	CustomPageDownloadListener305697(Custompage305697 page) {
		this.page = page;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// The WebView cannot show the file, so a viewer gets its URL.
		ActivityLauncher.launchIntent(page, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
