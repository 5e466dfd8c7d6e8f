package com.mivorio.dev533261.app532248;

import android.content.Context;
import android.provider.Settings;

final class AnimationSupport {
	/**
	 * False where the system's animator duration scale is 0, that is where animations are off.
	 */
	static boolean isEnabled(Context context) {
		// Where no value is stored, the default of 1 counts as enabled.
		return Settings.Global.getFloat(context.getContentResolver(),
				Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
	}
}
