/*
 * Shows the page's dialog 0 when a load starts and dismisses it when the load finishes, so the
 * dialog covers the page for each load.
 */
package com.mivorio.dev533261.app532248;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageViewClient305691 extends WebViewClient {
	final Custompage305691 page;

	PageViewClient305691(Custompage305691 page) {
		this.page = page;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		page.showDialog(0);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		page.dismissDialog(0);
	}
}
