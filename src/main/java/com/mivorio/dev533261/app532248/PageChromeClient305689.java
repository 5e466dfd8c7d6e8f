package com.mivorio.dev533261.app532248;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PageChromeClient305689 extends WebChromeClient {
	final Custompage305689 page;

	PageChromeClient305689(Custompage305689 page) {
		this.page = page;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// The flag keeps the spinner for a menu that is created while the page loads.
		page.showProgressOnCreate = newProgress < 100;
		// Progress runs from 0 to 100. Anything under 100 counts as loading, so only 100 hides it.
		if (page.showProgressOnCreate) {
			page.showProgress();
		} else {
			page.hideProgress();
		}
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// The page's flag grants or denies. False means the answer is not kept for later requests.
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
