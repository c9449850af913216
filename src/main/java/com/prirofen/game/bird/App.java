/*
 * Process-wide static state: onCreate fills serverUrl, appName and channel from string resources,
 * while token and the current user are set from outside through the public field and setUser.
 */
package com.prirofen.game.bird;

import com.prirofen.game.bird.game.model.UserInfo;
import com.prirofen.lib.gdx.TuziApp;

public class App extends TuziApp {
	public static String serverUrl = "";
	public static String appName = "";
	public static String channel = "";
	public static String token = null;
	private static UserInfo currentUser;

	@Override
	public void onCreate() {
		super.onCreate();
		serverUrl = getString(R.string.server_url);
		appName = getString(R.string.app_name);
		channel = getString(R.string.channel);
	}
	
	public static void setUser(UserInfo user) {
		App.currentUser = user;
	}
	
	/**
	 * Null and the empty string both count as no token.
	 */
	public static boolean hasToken() {
		return token != null && token.length() > 0;
	}
	
	public static UserInfo getCurrentUser() {
		return currentUser;
	}
}
