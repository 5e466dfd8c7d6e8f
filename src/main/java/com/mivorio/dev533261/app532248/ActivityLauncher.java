/*
 * Starts app screens either from a ready Intent or from a class name resolved inside the app's
 * package. Both launch paths call ActivityHooks.addCounter before ActivityHooks.launch with a
 * LaunchRequest. A named class that is not an Activity is instead instantiated, and its runIntent
 * methods are called with the activity.
 */
package com.mivorio.dev533261.app532248;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

	public static void launchIntent(Activity activity, Intent intent) {
		ActivityHooks.addCounter();
		ActivityHooks.launch(activity, new LaunchRequest(activity, intent));
	}

	public static void launchActivity(final Activity activity,
			final String className, final String analyticsName) {
		// Class names are relative to the package name, so "Menu" in package "a.b" resolves to
		// "a.b.Menu".
		final String fullname = activity.getPackageName() + '.' + className;

		try {
			final Class<?> cls = Class.forName(fullname);

			if (Activity.class.isAssignableFrom(cls)) {
				final Intent launch = new Intent(activity, cls);
				// CLEAR_TOP reuses an instance already on the back stack by finishing the
				// activities above it.
				launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				ActivityHooks.addCounter();
				ActivityHooks.launch(activity, new LaunchRequest(activity, launch));
			} else {
				final Object listener = cls.newInstance();
				final Method[] methods = cls.getDeclaredMethods();

				// Every declared method named runIntent is invoked, overloads included. The
				// analytics event is sent once per successful call, and errors thrown inside
				// runIntent are only logged.
				for (final Method method : methods) {
					if (method.getName().equals("runIntent")) {
						try {
							method.invoke(listener, activity);
							Analytics.trackActivity(analyticsName);
						} catch (InvocationTargetException ite) {
							Log.e("ActivityLauncher", "runIntent of '" + fullname + "' failed.", ite.getCause());
						}
					}
				}
			}
		} catch (ClassNotFoundException cnfe) {
			String message = "Unknown class '" + fullname
					+ "' for '" + analyticsName + "' activity.";
			Log.e("ActivityLauncher", message);
		} catch (InstantiationException ie) {
			Log.e("ActivityLauncher", "Cannot instantiate '" + fullname + "'.", ie);
		} catch (IllegalAccessException iae) {
			Log.e("ActivityLauncher", "Cannot instantiate '" + fullname + "'.", iae);
		}
	}
}
