package com.mivorio.dev533261.app532248;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands every download to another app by its URL alone. Type, length and user agent go unused.
 */
final class PageDownloadListener305690 implements DownloadListener {
	final Custompage305690 page;

	PageDownloadListener305690(Custompage305690 page) {
		this.page = page;
	}

	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// The WebView cannot show the file, so a viewer gets its URL.
		ActivityLauncher.launchIntent(page, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
