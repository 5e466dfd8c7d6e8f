/*
 * A plain device stand-in, not part of the app: there is no Android device here, so the README's
 * start command runs the app in Robolectric through this class. It starts the launcher activity,
 * prints each row of the main screen and, where -Dopen=N is given, taps row N (from 1) and prints
 * what opened. It asserts nothing.
 */
package com.mivorio.dev533261.app532248;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceStandIn {

	@Test
	public void start() throws Exception {
		Activity000 main = Robolectric.buildActivity(Activity000.class).setup().get();
		ListView list = main.getListView();
		ListAdapter adapter = list.getAdapter();
		ImageView[] icons = new ImageView[adapter.getCount()];
		TextView[] titles = new TextView[adapter.getCount()];
		for (int i = 0; i < icons.length; i++) {
			android.view.View row = adapter.getView(i, null, list);
			icons[i] = (ImageView) row.findViewById(R.id.activity_000_icon);
			titles[i] = (TextView) row.findViewById(R.id.activity_000_title);
		}
		// The icons come from the loader's thread through the main looper.
		long end = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < end && !allArrived(icons)) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("Main screen (" + main.getClass().getSimpleName() + "):");
		for (int i = 0; i < icons.length; i++) {
			System.out.println("  row " + (i + 1) + ": " + titles[i].getText()
					+ ", icon " + (icons[i].getDrawable() != null ? "arrived" : "missing"));
		}

		String open = System.getProperty("open");
		if (open == null || open.isEmpty()) {
			return;
		}
		int position = Integer.parseInt(open) - 1;
		System.out.println("Tapping row " + open + ": " + titles[position].getText());
		shadowOf(list).performItemClick(position);
		Intent started = shadowOf(main).getNextStartedActivity();
		if (started == null) {
			System.out.println("Nothing opened.");
			return;
		}
		Class<? extends Activity> cls = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		Activity page = Robolectric.buildActivity(cls, started).setup().get();
		System.out.println("Opened: " + page.getClass().getName());
		if (page instanceof SherlockActivity) {
			System.out.println("  action bar title: " + ((SherlockActivity) page).getSupportActionBar().getTitle());
		}
		WebView webView = (WebView) page.findViewById(R.id.webView1);
		if (webView != null) {
			System.out.println("  WebView URL: " + shadowOf(webView).getLastLoadedUrl());
		}
	}

	private static boolean allArrived(ImageView[] icons) {
		for (ImageView icon : icons) {
			if (icon.getDrawable() == null) {
				return false;
			}
		}
		return true;
	}
}
