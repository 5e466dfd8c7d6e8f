/*
 * Starts a stored animation on a view when run, unless the view was collected or is GONE. The weak
 * reference keeps the pending task from holding the view.
 */
package com.mivorio.dev533261.app532248;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class StartAnimationTask implements Runnable {
	private final WeakReference<View> viewRef;
	private final Animation animation;
	
	public StartAnimationTask(View view, Animation animation) {
		this.viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}

	@Override
	public final void run() {
		View view = viewRef.get();
		
		if (view != null && animation != null) {
			if (view.getVisibility() != View.GONE) {
				view.startAnimation(animation);
			}
		}
	}
}
