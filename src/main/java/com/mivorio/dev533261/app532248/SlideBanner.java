/*
 * Base for banners that inflate their layout into a container and, when animation is enabled,
 * slide out after a delay. Subclasses supply the layout id, the availability check and the view
 * setup. show inflates the layout, calls inflateInto, adds the view, then schedules a
 * StartAnimationTask on a new Handler. SlideOutListener receives the animation's events.
 */
package com.mivorio.dev533261.app532248;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideBanner {
	BannerHelper helper;
	boolean visible = false;
	private boolean dismissed = false;

	protected abstract int getLayoutResId();

    protected abstract boolean inflateInto(Activity activity, View target);
    protected void onAttach(Activity activity) {}
    protected abstract boolean isAvailable();

    protected void onResume(Activity activity) {}
    protected void onDetach(Activity activity) {}

    public boolean show(Activity activity, ViewGroup container, ContentPosition position) {
    	View view = null;

    	// A null activity or container returns false before anything is inflated.
    	if (activity == null || container == null) {
    		return false;
    	}

        LayoutInflater inflater = activity.getLayoutInflater();
        int layoutId = getLayoutResId();

    	if (isAvailable() && inflater != null) {
	    	view = inflater.inflate(layoutId, null);
	    	if (view != null) {
	    		// The result of inflateInto is ignored, so the view is added even when it returns
	    		// false.
	    		inflateInto(activity, view);
	    	}
    	}

    	if (view != null) {
	    	container.addView(view);

	    	Handler handler = null;

	    	switch (position) {
	    		case UP:
	    			if (!AnimationSupport.isEnabled(activity)) break;

					handler = new Handler();
					// Moves the view up by its own full height over 500 ms, starting 20 seconds
					// after show.
					final TranslateAnimation goUp = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
					goUp.setDuration(500);
					goUp.setInterpolator(new AccelerateInterpolator(1));
					goUp.setAnimationListener(new SlideOutListener(view));

			    	handler.postDelayed(new StartAnimationTask(view, goUp), 20000); 
			    	break;

	    		case DOWN:
	    			if (!AnimationSupport.isEnabled(activity)) break;

			    	handler = new Handler();
			    	// Same as UP, but slides down by the view's height.
			    	final TranslateAnimation goDown = new TranslateAnimation(
			                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			        goDown.setDuration(500);
			        goDown.setInterpolator(new AccelerateInterpolator(1));
			        goDown.setAnimationListener(new SlideOutListener(view));

					handler.postDelayed(new StartAnimationTask(view, goDown), 20000); 
		    		break;
					
			    default:
			    	break;
	    	}

	    	// True means a view was added, whether or not an animation was scheduled.
	    	return true;
    	}

    	return false;
    }
}
