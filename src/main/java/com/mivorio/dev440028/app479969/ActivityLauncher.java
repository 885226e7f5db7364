package com.mivorio.dev440028.app479969;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

	/**
	 * Calls LaunchController.countLaunch() first and then start() with the intent wrapped in a
	 * LaunchRequest for the source activity.
	 */
	public static void launch(Activity sourceActivity, Intent targetIntent) {
		LaunchController.countLaunch();
		LaunchController.start(sourceActivity, new LaunchRequest(sourceActivity, targetIntent));
	}

	/**
	 * The name is resolved against the app package, e.g. "com.example" plus "Foo" gives
	 * "com.example.Foo". Unknown classes and instantiation failures end silently.
	 */
	public static void launchByName(Activity sourceActivity, final String name, final String title) {
		final String path = sourceActivity.getPackageName() + "." + name;

		try {
			final Class<?> clazz = Class.forName(path);

			if (Activity.class.isAssignableFrom(clazz)) {
				Intent intent = new Intent(sourceActivity, clazz);
				// If the activity is already in the task, the activities above it are finished
				// instead of a new copy being stacked.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				launch(sourceActivity, intent);
			} else {
				Object activity = clazz.newInstance();

				// Every declared method named runIntent is invoked with the source activity. It
				// must accept exactly that one argument, or invoke throws
				// IllegalArgumentException, which is not caught here.
				for (Method method : clazz.getDeclaredMethods()) {
					if (method.getName().equals("runIntent")) {
						try {
							method.invoke(activity, sourceActivity);
						} catch (InvocationTargetException ite) {
							// Just let this exception go and return to the caller
						}
					}
				}
			}
		} catch (ClassNotFoundException e) {
		} catch (InstantiationException | IllegalAccessException e) {
		}
	}
}
