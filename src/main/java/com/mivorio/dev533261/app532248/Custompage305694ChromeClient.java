/*
 * Passes WebView load progress on to its page: below 100 the page shows its progress indicator,
 * and at 100 it hides it. Geolocation prompts are answered with the page's geolocationEnabled
 * flag.
 */
package com.mivorio.dev533261.app532248;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class Custompage305694ChromeClient extends WebChromeClient {
	final Custompage305694 page;

	Custompage305694ChromeClient(Custompage305694 page) {
		this.page = page;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// The flag keeps the spinner for a menu that is created while the page loads.
		page.showProgress = newProgress < 100;
		if (page.showProgress) {
			page.showProgressIndicator();
		} else {
			page.hideProgressIndicator();
		}
	}

	@Override
	public final void onGeolocationPermissionsShowPrompt(String origin,
			GeolocationPermissions.Callback callback) {
		// The false argument means the answer is not kept, so the origin is asked again on its
		// next request.
		callback.invoke(origin, page.geolocationEnabled, false);
	}
}
