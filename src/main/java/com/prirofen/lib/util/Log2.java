/*
 * Logging entry points shaped like android.util.Log, each taking a tag and message; every body is
 * empty, so all calls have no effect.
 */
package com.prirofen.lib.util;

import android.content.Context;

public class Log2 {
	public static int level = 2;

	public static void init(Context context) {
	}

	public static void log(String tag) {
	}

	public static void log(String tag, String msg) {
	}

	public static void log(String tag, String msg, Throwable ex) {
	}

	public static void info(String tag, String msg) {
	}

	public static void info(String tag, String msg, Throwable ex) {
	}

	public static void debug(String tag, String msg) {
	}

	public static void debug(String tag, String msg, Throwable ex) {
	}

	public static void warn(String tag, String msg) {
	}

	public static void warn(String tag, String msg, Throwable ex) {
	}

	public static void error(String tag, String msg) {
	}
}
