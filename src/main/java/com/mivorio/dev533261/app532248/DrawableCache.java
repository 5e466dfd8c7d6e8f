/*
 * Stores and looks up drawables keyed by an integer icon index.
 */
package com.mivorio.dev533261.app532248;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
	Drawable getDrawable(int index);
	void putDrawable(int index, Drawable drawable);
	boolean hasDrawable(int index);
}
