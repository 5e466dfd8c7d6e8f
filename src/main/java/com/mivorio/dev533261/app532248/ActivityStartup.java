package com.mivorio.dev533261.app532248;

import android.app.Activity;

final class ActivityStartup {
	/** Set by the first page created in this process. */
	static boolean started = false;

	/**
	 * Only the first call in a process logs. Later pages, and recreated ones, log nothing.
	 */
	static void start(Activity activity) {
		if (!started) {
			started = true;
			Analytics.trackActivity("app start, " + activity.getClass().getSimpleName());
		}
	}
}
