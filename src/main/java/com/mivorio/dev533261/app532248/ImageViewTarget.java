/*
 * Delivers a loaded drawable into an ImageView only while the view's Integer tag still equals the
 * tag given at construction, so a view rebound to another item ignores stale loads.
 */
package com.mivorio.dev533261.app532248;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableCallback {
	private final SoftReference<ImageView> viewRef;
	private final int tag;
	
	public ImageViewTarget(ImageView view, int tag) {
		this.viewRef = new SoftReference<ImageView>(view);
		this.tag = tag;
	}

	@Override
	public final void onDrawableLoaded(Drawable drawable) {
		ImageView view = viewRef.get();
		if (view != null) {
			Object obj = view.getTag();
			if (obj != null && (obj instanceof Integer)) {
				Integer id = (Integer)obj;
				if (id.intValue() == tag) {
					// Clearing the tag makes any later delivery to this view be ignored.
					view.setTag(null);
					view.setImageDrawable(drawable);
				}
			}
		}
	}
}
