/*
 * Runs each test once for each page class from Custompage305688 to Custompage305699, loading the
 * class by name through reflection and driving it with Robolectric activity controllers. The tests
 * check the start URL built from the page name, the navigation extra, history restore on
 * recreation, the menu, the back key, the loading dialog, the progress spinner, the geolocation
 * answer, the download hand-off, and the analytics lines read back from the log. ActivityHooks
 * counters are static and outlive a test, so each test reads them before an action and compares
 * after.
 */
package com.mivorio.dev533261.app532248;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Every page, of each of the three wordings, through its own code and its own clients. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CustomPageTest {
	/**
	 * Intent extra key that carries a path under the page's asset folder; the tests set it to
	 * choose which asset page loads.
	 */
	private static final String EXTRA = "com.mivorio.dev533261.app532248.NAVIGATION_PAGE";

	/**
	 * name = {0} labels each run with its page class name, for example Custompage305690.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> pages() {
		List<Object[]> pages = new ArrayList<Object[]>();
		// Both bounds are inclusive, which gives twelve pages.
		for (int n = 305688; n <= 305699; n++) {
			pages.add(new Object[] {"Custompage" + n});
		}
		return pages;
	}

	private final String name;
	private final Class<? extends SherlockActivity> pageClass;

	public CustomPageTest(String name) throws ClassNotFoundException {
		this.name = name;
		// Resolves the class in this test's own package; a missing class throws
		// ClassNotFoundException, and a class that is not a SherlockActivity makes asSubclass
		// throw ClassCastException.
		this.pageClass = Class.forName(getClass().getPackage().getName() + "." + name)
				.asSubclass(SherlockActivity.class);
	}

	@Before
	public void clearLog() {
		// analytics() reads the whole Analytics log, so clearing it here keeps earlier tests'
		// lines out of each comparison.
		ShadowLog.clear();
	}

	/**
	 * A null intent carries no navigation extra, so the page falls back to its start page.
	 */
	private ActivityController<? extends SherlockActivity> open(Intent intent) {
		return Robolectric.buildActivity(pageClass, intent);
	}

	private static WebView webView(Activity page) {
		return (WebView) page.findViewById(R.id.webView1);
	}

	/**
	 * Keeps only the message text of each entry tagged Analytics, in the order it was logged.
	 */
	private static List<String> analytics() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			lines.add(item.msg);
		}
		return lines;
	}

	private String startUrl() {
		return "file:///android_asset/" + name + "/index.html";
	}

	@Test
	public void opensItsStartPageWithBarBannerAndAnalytics() throws Exception {
		// Clears the static flag so that the expected lines below hold exactly one "activity: app
		// start" entry, and it comes from the first open only.
		ActivityStartup.started = false;
		SherlockActivity page = open(null).setup().get();

		assertEquals(startUrl(), shadowOf(webView(page)).getLastLoadedUrl());
		// Fails with an IOException if index.html is missing from the assets, which the URL check
		// alone would not catch.
		page.getAssets().open(name + "/index.html").close();
		assertTrue(page.getSupportActionBar().isShowing());
		ImageView icon = (ImageView) page.getWindow().getDecorView().findViewById(android.R.id.home);
		// The home icon in the action bar must have been created from the list drawable.
		assertEquals(R.drawable.list, shadowOf(icon.getDrawable()).getCreatedFromResId());
		// The banner is a NullSlideBanner: it adds nothing beside the WebView.
		LinearLayout content = (LinearLayout) page.findViewById(R.id.contentLayout);
		assertEquals(1, content.getChildCount());
		// show returns false for UP, so the shared banner declines to add a view.
		assertFalse(ActivityHooks.banner.show(page, content, ContentPosition.UP));

		// A second open of the same page adds a session line and a screen line, but no second
		// app-start line, as the expected list shows.
		open(null).setup();
		assertEquals(Arrays.asList("session start: " + name, "activity: app start, " + name,
				"screen: Custom Page", "session start: " + name, "screen: Custom Page"), analytics());
	}

	@Test
	public void navigationExtraPicksTheAssetPageAndAnEmptyOneFallsBack() {
		Intent intent = new Intent().putExtra(EXTRA, "/x.html");
		assertEquals("file:///android_asset/" + name + "/x.html",
				shadowOf(webView(open(intent).setup().get())).getLastLoadedUrl());

		// An empty extra counts as no extra and loads index.html.
		intent = new Intent().putExtra(EXTRA, "");
		assertEquals(startUrl(), shadowOf(webView(open(intent).setup().get())).getLastLoadedUrl());
	}

	@Test
	public void recreatingRestoresTheHistoryInsteadOfLoading() {
		ActivityController<? extends SherlockActivity> controller = open(null).setup();
		String followed = "file:///android_asset/" + name + "/b.html";
		// Puts a followed page in the history so that a restore can be told apart from a fresh
		// load of index.html.
		shadowOf(webView(controller.get())).pushEntryToHistory(followed);
		// The superclass's state (the views', the managed dialogs') is saved beside the history.
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		assertTrue(saved.containsKey("android:viewHierarchyState"));
		controller.recreate();
		// After recreate the current URL is the followed page, not the start page, so the saved
		// history was restored.
		assertEquals(followed, webView(controller.get()).getUrl());
	}

	@Test
	public void menuRefreshesGoesHomeAndLeavesOtherItemsToTheSuperclass() {
		SherlockActivity page = open(null).setup().get();
		MenuBuilder menu = new MenuBuilder(page);
		// The menu must be accepted (true) before its items can be looked up.
		assertTrue(page.onCreateOptionsMenu(menu));

		assertTrue(page.onOptionsItemSelected(menu.findItem(R.id.refresh)));
		// Refresh must reload the WebView exactly once.
		assertEquals(1, shadowOf(webView(page)).getReloadInvocations());

		// launchCount is static, so the check compares against the value read before the taps
		// rather than against a fixed number.
		int launches = ActivityHooks.launchCount;
		assertTrue(page.onOptionsItemSelected(menu.findItem(R.id.home)));
		// A hand-added android.R.id.home item stands for the action bar's up button, separate from
		// the menu's own R.id.home item.
		assertTrue(page.onOptionsItemSelected(menu.add(0, android.R.id.home, 0, "Up")));
		// Two taps give two started intents, taken in order; both must target Activity000 with
		// CLEAR_TOP set.
		for (int i = 0; i < 2; i++) {
			Intent home = shadowOf(page).getNextStartedActivity();
			assertEquals(Activity000.class.getName(), home.getComponent().getClassName());
			assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
		assertEquals(launches + 2, ActivityHooks.launchCount);

		// Id 42 is not handled by the page and goes to the superclass, which returns false and
		// starts nothing.
		assertFalse(page.onOptionsItemSelected(menu.add(0, 42, 0, "Other")));
		assertNull(shadowOf(page).getNextStartedActivity());
	}

	@Test
	public void backWalksTheHistoryThenLeaves() {
		SherlockActivity page = open(null).setup().get();
		ShadowWebView web = shadowOf(webView(page));
		web.setCanGoBack(true);
		// With history to go back to, BACK is consumed, goBack is called once and the page stays
		// open.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(page.isFinishing());

		// With no history, back does not call goBack again (the count stays at 1), and the
		// activity finishes.
		web.setCanGoBack(false);
		page.onBackPressed();
		assertEquals(1, web.getGoBackInvocations());
		assertTrue(page.isFinishing());
	}

	@Test
	public void loadingDialogShowsWhileThePageLoadsAndIsReadiedAgain() {
		SherlockActivity page = open(null).setup().get();
		WebView web = webView(page);
		WebViewClient client = shadowOf(web).getWebViewClient();

		// Drives the client by hand: onPageStarted must show a ProgressDialog with the loading
		// string, and onPageFinished must hide it.
		client.onPageStarted(web, startUrl(), null);
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(page.getString(R.string.loading), shadowOf(dialog).getMessage());
		client.onPageFinished(web, startUrl());
		assertFalse(dialog.isShowing());

		// Overwrites the message so the prepare step below has something to reset.
		dialog.setMessage("stale");
		// Robolectric prepares a managed dialog only when it creates it; a device prepares it
		// before each showing, as here.
		ReflectionHelpers.callInstanceMethod(page, "onPrepareDialog",
				ClassParameter.from(int.class, 0), ClassParameter.from(Dialog.class, dialog));
		assertEquals(page.getString(R.string.loading), shadowOf(dialog).getMessage());
	}

	@Test
	public void progressPutsTheSpinnerOnRefreshEvenForALaterMenu() {
		// Only create(), so no options menu exists yet when the first progress arrives.
		ActivityController<? extends SherlockActivity> controller = open(null).create();
		SherlockActivity page = controller.get();
		WebView web = webView(page);
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();

		// Progress below 100 arrives before any menu exists; the menu made afterwards must still
		// show the spinner on refresh, so the page has to keep that state until the menu exists.
		chrome.onProgressChanged(web, 30);
		MenuBuilder menu = new MenuBuilder(page);
		page.onCreateOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);

		// 100 clears the action view, and a later value below 100 puts the spinner back.
		chrome.onProgressChanged(web, 100);
		assertNull(menu.findItem(R.id.refresh).getActionView());
		chrome.onProgressChanged(web, 60);
		assertTrue(menu.findItem(R.id.refresh).getActionView() instanceof ProgressBar);
	}

	@Test
	public void geolocationPromptGetsThePagesAnswer() {
		SherlockActivity page = open(null).setup().get();
		final List<Object> answer = new ArrayList<Object>();
		shadowOf(webView(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost",
				new GeolocationPermissions.Callback() {
					@Override
					public void invoke(String origin, boolean allow, boolean retain) {
						answer.add(origin);
						answer.add(allow);
					}
				});
		// The page answers for the same origin with allow false.
		assertEquals(Arrays.<Object>asList("http://localhost", false), answer);
	}

	@Test
	public void downloadIsHandedToAViewer() {
		SherlockActivity page = open(null).setup().get();
		int launches = ActivityHooks.launchCount;
		// Arguments are the URL, user agent, content disposition, MIME type and a length of 10.
		shadowOf(webView(page)).getDownloadListener().onDownloadStart("http://localhost/f.pdf", "agent",
				"attachment", "application/pdf", 10);

		Intent viewer = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals(Uri.parse("http://localhost/f.pdf"), viewer.getData());
		// Handing off to the viewer counts as exactly one launch.
		assertEquals(launches + 1, ActivityHooks.launchCount);
	}

	@Test
	public void stoppingEndsTheSession() {
		// Pause comes before stop, in lifecycle order; the last Analytics line must then be this
		// page's session end.
		open(null).setup().pause().stop();
		List<String> lines = analytics();
		assertEquals("session end: " + name, lines.get(lines.size() - 1));
	}
}
