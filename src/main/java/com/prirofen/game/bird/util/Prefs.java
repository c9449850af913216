/*
 * Static helpers for strings and a launch counter, stored in the SharedPreferences file named
 * after the package and opened in mode 0 (private). Writes use commit, so they finish before the
 * call returns.
 */
package com.prirofen.game.bird.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

	public static int getLaunchTimes(Context context) {
		SharedPreferences prefs = getPrefs(context);
		return prefs.getInt("launchTimes", 0);
	}

	public static String getString(String key, Context context) {
		SharedPreferences prefs = getPrefs(context);
		// A missing key yields an empty string rather than null.
		return prefs.getString(key, "");
	}

	public static void putString(String key, String value, Context context) {
		SharedPreferences.Editor prefs = getPrefs(context).edit();
		prefs.putString(key, value);
		prefs.commit();

	}

	public static void remove(String key, Context context) {
		SharedPreferences.Editor prefs = getPrefs(context).edit();
		prefs.remove(key);
		prefs.commit();

	}

	/**
	 * True only while the counter is below 1; a missing key reads as 0 and also counts as a first
	 * launch.
	 */
	public static boolean isFirstLaunch(Context context) {
		int launchTimes = getLaunchTimes(context);
		return launchTimes < 1 ? true : false;
	}

	public static void incrementLaunchTimes(Context context) {
		SharedPreferences prefs = getPrefs(context);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// A missing key starts the count at 1; otherwise the stored value goes up by one, for
		// example 3 becomes 4.
		if (prefs.contains("launchTimes")) {
			int launchTimes = prefs.getInt("launchTimes", 0);
			prefsEditor.putInt("launchTimes", launchTimes + 1);
		} else {
			prefsEditor.putInt("launchTimes", 1);
		}
		prefsEditor.commit();
	}

	public static SharedPreferences getPrefs(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				context.getPackageName(), 0);
		return prefs;
	}
}
