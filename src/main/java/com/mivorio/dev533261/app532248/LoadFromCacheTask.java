/*
 * Delivers a cached drawable to the request's callback on the handler's thread. It reads the cache
 * again when run and skips delivery if the entry is gone.
 */
package com.mivorio.dev533261.app532248;

import android.graphics.drawable.Drawable;

final class LoadFromCacheTask implements Runnable {
	final IconLoaderTask loaderTask;
	final IconRequest request;
	
	LoadFromCacheTask(IconLoaderTask loaderTask, IconRequest request) {
		this.loaderTask = loaderTask;
		this.request = request;
	}

	@Override
	public final void run() {
		if (request.target != null) {
			Drawable drawable = loaderTask.loader.cache.getDrawable(request.index);
			if (drawable != null) {
				request.target.onDrawableLoaded(drawable);
			}
		}
	}
}
