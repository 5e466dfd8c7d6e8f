/*
 * Sets its view to View.GONE once the animation it listens to ends, so the view stops taking up
 * layout space after it slides away. The start and repeat callbacks do nothing.
 */
package com.mivorio.dev533261.app532248;

import android.view.View;
import android.view.animation.Animation;

final class SlideOutListener implements Animation.AnimationListener {
	private final View view;

	SlideOutListener(View view) {
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The banner has slid out of sight.
		view.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
