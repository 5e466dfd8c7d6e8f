/*
 * Provides a banner that reports itself unavailable. Each override returns false or a zero layout
 * id, so show never adds a view.
 */
package com.mivorio.dev533261.app532248;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NullSlideBanner extends SlideBanner {

	@Override
	protected final boolean isAvailable() {
		return false;
	}

	@Override
	protected final boolean inflateInto(Activity activity, View view) {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup view,
			ContentPosition position) {
		return false;
	}

    @Override
    protected final int getLayoutResId() {
        return 0;
    }
}
