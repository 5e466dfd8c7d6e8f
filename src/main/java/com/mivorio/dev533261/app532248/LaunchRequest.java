/*
 * Packs an activity and an intent into a Runnable whose run starts that intent from that activity,
 * and ActivityHooks.launch runs it at once.
 */
package com.mivorio.dev533261.app532248;

import android.app.Activity;
import android.content.Intent;

final class LaunchRequest implements Runnable {
	final Activity activity;
	final Intent intent;

	LaunchRequest(Activity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public final void run() {
		activity.startActivity(intent);
	}
}
