/*
 * Drains the loader's shared request queue on a worker thread. Each request is answered from the
 * cache or by reading its drawable from the loader's TypedArray. Results are posted to the
 * loader's handler, so callbacks run on the handler's thread rather than on the worker.
 */
package com.mivorio.dev533261.app532248;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderTask implements Runnable {
	final IconLoader loader;

	IconLoaderTask(IconLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		synchronized (this) {
			while (loader.queue.size() > 0) {
				IconRequest request = loader.queue.remove(0);
				if (request == null) {
					continue;
				}
				if (loader.cache.hasDrawable(request.index) && loader.cache.getDrawable(request.index) != null) {
					loader.handler.post(new LoadFromCacheTask(this, request));
					continue;
				}
				
				Context context = null;
				TypedArray icons = null;

				if (loader.contextRef != null) {
					context = loader.contextRef.get();
				}
				if (loader.iconsRef != null) {
					icons = loader.iconsRef.get();
				}

				// An array that was collected or recycled is obtained again from the context's
				// resources before reading.
				if (icons == null && context != null) {
					loader.reloadIcons(context.getResources());

					if (loader.iconsRef != null) {
						icons = loader.iconsRef.get();
					}
				}

				if (context != null && icons != null && request != null) {
					// Indexes outside zero to the array length are dropped without a callback, as
					// are missing resources caught below.
					if (request.index >= 0 && request.index < 16777215 && request.index < icons.length()) {
						try {
							final Drawable icon = icons.getDrawable(request.index);
							if (icon != null) {
								loader.cache.putDrawable(request.index, icon);
								loader.handler.post(new DeliverDrawableTask(this, request, icon));
							}
						} catch (Resources.NotFoundException nnfe) {}
					}
				}
			}
		}
	}
}
