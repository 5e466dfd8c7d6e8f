package com.mivorio.dev533261.app532248;

import android.app.Activity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Static helpers the pages share for the action bar and the common menu.
 */
final class ActionBarHelper {

	/**
	 * The pages' navigation mode, one of ActionBar's NAVIGATION_MODE_ values.
	 */
	static int getActionBarMode(Activity activity) {
		return activity.getResources().getInteger(R.integer.action_bar_mode);
	}

	/**
	 * iconRes is a drawable resource id, not a drawable.
	 */
	static void setupActionBar(ActionBar actionBar, boolean homeAsUp, int iconRes) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		actionBar.setIcon(iconRes);
	}

	static void applyActionBarMode(Activity activity, ActionBar actionBar, int mode) {
		updateActionBarMode(actionBar, mode);
	}

	static void updateActionBarMode(ActionBar actionBar, int mode) {
		actionBar.setNavigationMode(mode);
	}

	static void inflateMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	/**
	 * Home, from the menu or the bar's home button, brings the main screen back. Any other item
	 * is left to the caller.
	 */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.home:
		case android.R.id.home:
			ActivityLauncher.launchActivity(activity, "Activity000", "Home");
			return true;
		// False hands the item back, so the page's own handling can still run.
		default:
			return false;
		}
	}
}
