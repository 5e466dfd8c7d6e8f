package com.mivorio.dev533261.app532248;

import android.app.Activity;
import android.util.Log;

/**
 * The app's event log: each event is one line under the tag "Analytics".
 */
public final class Analytics {
	/**
	 * Filter the log on this tag to see every event.
	 */
	private static final String TAG = "Analytics";

	public static void startSession(Activity activity) {
		Log.i(TAG, "session start: " + activity.getClass().getSimpleName());
	}

	public static void trackScreen(Activity activity, String screen) {
		Log.i(TAG, "screen: " + screen);
	}

	public static void endSession(Activity activity) {
		Log.i(TAG, "session end: " + activity.getClass().getSimpleName());
	}

	/**
	 * The name is logged as given, so null shows as "null".
	 */
	public static void trackActivity(String name) {
		Log.i(TAG, "activity: " + name);
	}
}
