package com.mivorio.dev533261.app532248;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
	final Handler handler;
	
	final DrawableCache cache;
	final ArrayList queue;
	final IconLoaderTask loaderTask;
	
	Thread thread;
	
	/**
	 * Both references are weak, and a cleared one makes the loader re-obtain or skip its
	 * resources.
	 */
	WeakReference contextRef;
	WeakReference iconsRef;
	
	private int iconsArrayRes;
	
	IconLoader(DrawableCache cache, Context context) {
		super();

		handler = new Handler();
		contextRef = null;
		iconsRef = null;
		iconsArrayRes = 0;

		this.cache = cache;
		queue = new ArrayList();
		loaderTask = new IconLoaderTask(this, (byte) 0);
		iconsArrayRes = R.array.activity_000_icons;

		contextRef = new WeakReference(context);
		Resources resources = context.getResources();
		if (resources != null) {
			iconsRef = new WeakReference(resources.obtainTypedArray(R.array.activity_000_icons));
		}

		// The thread is created here but not started.
		thread = new Thread(loaderTask);
	}

	public final void recycleIcons() {
		if (iconsRef != null) {
			TypedArray arr = (TypedArray)iconsRef.get();
			if (arr != null) {
				// The array is recycled without being dropped from iconsRef, so callers must
				// obtain a new one before using it again.
				arr.recycle();
			}
		}
	}

	public final void reloadIcons(Resources resources) {
		recycleIcons();
		if (resources != null) {
			iconsRef = new WeakReference(resources.obtainTypedArray(iconsArrayRes));
		}
	}
}
