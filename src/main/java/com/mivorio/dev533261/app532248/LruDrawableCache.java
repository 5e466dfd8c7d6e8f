/*
 * Backs DrawableCache with Picasso's LruCache and stores bitmaps under the decimal string of the
 * index, so index 7 becomes "7". Reads wrap the bitmap in a new BitmapDrawable using the context's
 * resources and return null once the context has been collected.
 */
package com.mivorio.dev533261.app532248;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
	private final LruCache cache;
	private WeakReference<Context> contextRef;
	
	public LruDrawableCache(Context context) {
		cache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public final Drawable getDrawable(int index) {
		Bitmap bm = cache.get(Integer.toString(index));
		Resources res = null;
		
		if (contextRef != null) {
			final Context context = contextRef.get();
			if (context != null) {
				res = context.getResources();
			}
		}
		return bm != null && res != null ? new BitmapDrawable(res, bm) : null;
	}

	@Override
	public final void putDrawable(int index, Drawable drawable) {
		Bitmap bitmap = null;
		
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable)drawable).getBitmap();
		} else {
			// Drawables that are not bitmaps are rasterized at their intrinsic size. A size of
			// zero or less, as for color drawables, is clamped to one pixel.
			int w = drawable.getIntrinsicWidth();
			int h = drawable.getIntrinsicHeight(); 
			
			if (w <= 0) { w = 1; }
			if (h <= 0) { h = 1; }

			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}

		if (bitmap != null) {
			cache.set(Integer.toString(index), bitmap);
		}
	}

	@Override
	public final boolean hasDrawable(int index) {
		// Only the bitmap entry is checked, so this can be true while getDrawable returns null for
		// lack of a context.
		return cache.get(Integer.toString(index)) != null;
	}
}
