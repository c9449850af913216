package com.prirofen.game.bird;

import com.prirofen.game.bird.game.model.UserInfo;
import com.prirofen.lib.gdx.TuziApp;

/**
 * Static state shared by every page; token is null until MainActivity loads or receives one.
 */
public class App extends TuziApp {
	public static String serverUrl = "";
	public static String appName = "";
	public static String channel = "";
	public static String token = null;
	private static UserInfo currentUser;
	
	public static void setUser(UserInfo user) {
		App.currentUser = user;
	}
	
	/**
	 * An empty string counts as no token, the same as null.
	 */
	public static boolean hasToken() {
		return token != null && token.length() > 0;
	}
	
	/**
	 * Returns null until setUser has been called.
	 */
	public static UserInfo getUser() {
		return currentUser;
	}
}
