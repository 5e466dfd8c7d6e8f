package com.mivorio.dev533261.app532248;

import android.content.Context;

final class ListStyleHelper {
	/**
	 * The id of the drawable of that name, or 0 where there is none.
	 */
	final int getListStyle(Context context, String name) {
		// The drawable is looked up by name at runtime, so renaming it quietly yields 0.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
