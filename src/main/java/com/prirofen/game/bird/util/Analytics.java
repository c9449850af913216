/*
 * Sends named events, with an optional label, to the analytics library using the app-wide TuziApp
 * instance.
 */
package com.prirofen.game.bird.util;

import com.prirofen.lib.gdx.TuziApp;
import com.umeng.a.a_2;

public class Analytics {

	public static void logEvent(String event) {
		a_2.a(TuziApp.instance, event);

	}

	public static void logEvent(String event, String lable) {
		a_2.a(TuziApp.instance, event, lable);

	}

}
