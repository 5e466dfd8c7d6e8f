/*
 * Presents one web page in an ActionBarSherlock activity. onCreate prepares the action bar, sets
 * up the WebView's settings and clients, and attaches a download listener. It then shows a page
 * taken from the intent's NAVIGATION_PAGE extra, from saved state or from a string resource. The
 * lifecycle methods notify ActivityHooks and Analytics, and they pause or resume the WebView and
 * cookie syncing in step with the activity. Back goes through the WebView history before leaving,
 * refresh reloads the page, and the spinner methods need the refresh item that onCreateOptionsMenu
 * stores.
 */
package com.mivorio.dev533261.app532248;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage305698 extends SherlockActivity {
	WebView webView;
	private MenuItem refreshItem;

	/**
	 * -1 stands for "style not chosen". onCreate asks ActionBarHelper for the style, and onStart
	 * applies the same style again on each start.
	 */
	int actionBarStyle = -1;
	private int navigationIndex = -1;
	boolean retainWebState = true;
	/** Set this to true to show loading spinner in the menu when loading the url **/
	boolean showProgressOnMenu = false;
	/** Set this to true if you want HTML5 geolocation to be enabled **/
	boolean geolocationEnabled = false;
	/** Set this to toggle if zoom controls should be displayed **/
	private boolean zoomEnabled = true;
	/**
	 * This is a static helper shared by every instance of this activity.
	 */
	private static ListStyleHelper listProvider = new ListStyleHelper();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage305698);

		Analytics.startSession(this);

		// The style is replaced only while it is still -1, so a preset value survives.
		if (this.actionBarStyle == -1) {
			this.actionBarStyle = ActionBarHelper.getActionBarMode(this);
		}

		ActionBar actionBar = getSupportActionBar();
		// The action bar is configured only if one exists. onStart does not make this check before
		// calling updateActionBarMode.
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, listProvider.getListStyle(this, "list"));
			ActionBarHelper.applyActionBarMode(this, actionBar, actionBarStyle);
		}

		//turn on cookies for the webView
		CookieSyncManager.createInstance(this);

		// Setup the webview
		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new CustomPageChromeClient305698(this));

		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}

		webView.setWebViewClient(new CustomPageWebClient305698(this));

		// Enable javascript
		webView.getSettings().setJavaScriptEnabled(true);

		// Enable window.open
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		// Enable touch high lighting
		webView.getSettings().setLightTouchEnabled(true);

		//Enable database
		webView.getSettings().setDatabaseEnabled(true);
		// The path is based on the package name. For example, "a.b" yields
		// "/data/data/a.b/databases/".
		String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);

		//Enable DOM Storage
		webView.getSettings().setDomStorageEnabled(true);

		// Enable Plugins
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			// setPluginState is missing on API 7 and below, so the plugin state is set only on
			// later platforms.
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);	
		}

		//Enable zooming
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		// zoomEnabled alone controls all four zoom and viewport settings.
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		//enable handling of downloads
		webView.setDownloadListener(new CustomPageDownloadListener305698(this));

		// A missing extra makes getStringExtra return null, so the following check handles both
		// null and the empty string.
		String navigationPage = "";
		Intent myIntent = getIntent();
		if (myIntent != null){
			navigationPage = myIntent.getStringExtra("com.mivorio.dev533261.app532248.NAVIGATION_PAGE");
		}

		if (navigationPage != null && !navigationPage.equals("")) {
			String fullNavigationPage = "file:///android_asset/Custompage305698" + navigationPage;
			webView.loadUrl(fullNavigationPage);
		} else if (savedInstanceState != null){
			// This uses the state that onSaveInstanceState saved through webView.saveState.
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Custompage305698_webview_content));
		}

		ActivityHooks.applyContentLayout(this, (LinearLayout)findViewById(R.id.contentLayout), ContentPosition.NONE);
		ActivityStartup.start(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = this.getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);

		ActionBarHelper.inflateMenu(menuInflater, menu);

		// refreshItem is null before this runs, so earlier calls to showLoading or hideLoading do
		// nothing.
		this.refreshItem = menu.findItem(R.id.refresh);
		
		// showProgressOnMenu defaults to false, so the spinner is shown at menu creation only when
		// the flag is set to true.
		if (this.showProgressOnMenu){
			showLoading();
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyHandled = false;

		// Check if the key event was the Back button and if there's history
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();

			keyHandled = true;
		}

		// The method returns true when the WebView stepped back. Otherwise the key goes to the
		// superclass for normal handling.
		return keyHandled ? keyHandled : super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// Refresh counts as handled even with a null webView. Other items go to ActionBarHelper,
		// and to the superclass only if the helper declines.
		boolean keyHandled = true;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				keyHandled = super.onOptionsItemSelected(item);
			}
		}

		return keyHandled;
	}

	@Override
	protected void onStart() {
		super.onStart();

		ActivityHooks.onStart(this);

		ActionBar actionBar = getSupportActionBar();
		ActionBarHelper.updateActionBarMode(actionBar, actionBarStyle);

		Analytics.trackScreen(this, "Custom Page");
	}

	@Override
	protected void onStop() {
		super.onStop();

		ActivityHooks.onStop(this);

		Analytics.endSession(this);
	}

	@Override
	protected void onPause() {
		// The hooks are called before pausing, while onResume calls them last, after the WebView
		// resumes.
		ActivityHooks.onPause(this);

		super.onPause();

		// The WebView's onPause is called by name at run time, so the call is skipped where
		// WebView does not offer it publicly.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onResume() {
		super.onResume();

		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();

		ActivityHooks.onResume(this);
	}

	@Override
	protected void onDestroy() {
		ActivityHooks.onDestroy(this);

		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		ActivityHooks.onBackPressed(this);

		super.onBackPressed();
	}

	// Calls a no-argument WebView method by name, ignoring it where it is unavailable
	private void invokeWebViewMethod(String methodName){
		if (webView != null) {
			try {
				// getMethod sees only public methods. Every one of the three exceptions, including
				// one thrown by the method itself, is dropped silently.
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	protected final void showLoading() {
		if (this.refreshItem != null){
			// The progress layout stands in for the refresh icon, and clearing the action view in
			// hideLoading restores the icon.
			this.refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideLoading() {
		if (this.refreshItem != null){
			this.refreshItem.setActionView(null);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The WebView state is written into the same bundle that onCreate reads back with
		// restoreState.
		webView.saveState(outState);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		// Id 0 is built by DialogFactory. Other ids go to Activity's default, which returns null
		// for ids it does not know.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// This runs before every showing, so dialog 0 is refreshed each time.
		switch (id) {
		case 0:
			DialogFactory.prepareDialog(dialog);
			break;
		}
	}
}
