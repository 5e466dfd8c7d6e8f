package com.mivorio.dev533261.app532248;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IconLoader {
	final Handler handler;
	
	final DrawableCache cache;
	final List<IconRequest> queue;
	final IconLoaderTask loaderTask;
	
	Thread thread;
	
	/**
	 * Both references are weak, and a cleared one makes the loader re-obtain or skip its
	 * resources.
	 */
	WeakReference<Context> contextRef;
	WeakReference<TypedArray> iconsRef;
	
	private int iconsArrayRes;
	
	IconLoader(DrawableCache cache, Context context) {
		handler = new Handler();

		this.cache = cache;
		queue = Collections.synchronizedList(new ArrayList<IconRequest>());
		loaderTask = new IconLoaderTask(this);
		iconsArrayRes = R.array.activity_000_icons;

		contextRef = new WeakReference<Context>(context);
		Resources resources = context.getResources();
		if (resources != null) {
			iconsRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
		}

		// The thread is started by loadIcon.
		thread = new Thread(loaderTask);
	}

	public final void loadIcon(DrawableCallback target, int index) {
		IconRequest request = new IconRequest(this);
		request.target = target;
		request.index = index;
		queue.add(request);
		// A request that lands on an empty queue starts a thread, since a loader that found the
		// queue empty may be alive but leaving. The task's lock runs the threads one at a time.
		if (queue.size() == 1) {
			if (thread.getState() != Thread.State.NEW) {
				thread = new Thread(loaderTask);
			}
			thread.start();
		}
	}

	public final void recycleIcons() {
		if (iconsRef != null) {
			TypedArray arr = iconsRef.get();
			if (arr != null) {
				// The recycled array is dropped from iconsRef, so the loader obtains a new one.
				arr.recycle();
			}
			iconsRef = null;
		}
	}

	public final void reloadIcons(Resources resources) {
		recycleIcons();
		if (resources != null) {
			iconsRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconsArrayRes));
		}
	}
}
