/*
 * Hands a loaded drawable to the request's callback when run and skips requests with no target;
 * IconLoaderTask posts it to the loader's handler.
 */
package com.mivorio.dev533261.app532248;

import android.graphics.drawable.Drawable;

final class DeliverDrawableTask implements Runnable {
	final IconLoaderTask loaderTask;
	final IconRequest request;
	final Drawable drawable;
	
	DeliverDrawableTask(IconLoaderTask loaderTask, IconRequest request, Drawable drawable) {
		this.loaderTask = loaderTask;
		this.request = request;
		this.drawable = drawable;
	}

	@Override
	public final void run() {
		if (request.target != null) {
			request.target.onDrawableLoaded(drawable);
		}
	}
}
