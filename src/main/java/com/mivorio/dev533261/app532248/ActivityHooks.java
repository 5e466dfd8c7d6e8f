package com.mivorio.dev533261.app532248;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The hooks that every page calls from its lifecycle. They drive the app's banner, which is a
 * NullSlideBanner since the app has no ad network.
 */
public final class ActivityHooks {
	/**
	 * One banner serves the whole process and is shared by every page.
	 */
	static final SlideBanner banner = new NullSlideBanner();
	/** The number of launches made through ActivityLauncher. */
	static int launchCount = 0;

	public static void applyContentLayout(Activity activity, LinearLayout layout, ContentPosition position) {
		// onAttach runs before show, each time a page applies its layout.
		banner.onAttach(activity);
		banner.show(activity, layout, position);
	}

	public static void onStart(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
		banner.onResume(activity);
	}

	public static void onDestroy(Activity activity) {
		banner.onDetach(activity);
	}

	public static void onBackPressed(Activity activity) {
	}

	static void addCounter() {
		launchCount++;
	}

	static void launch(Activity activity, LaunchRequest request) {
		// The request runs at once, on the caller's thread.
		request.run();
	}
}
