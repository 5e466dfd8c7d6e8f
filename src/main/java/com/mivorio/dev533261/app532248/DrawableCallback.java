/*
 * Receives a drawable once an asynchronous icon load finishes.
 */
package com.mivorio.dev533261.app532248;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	void onDrawableLoaded(Drawable drawable);
}
