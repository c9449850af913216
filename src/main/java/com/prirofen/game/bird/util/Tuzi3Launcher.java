/*
 * Hands login to an external app when its package is installed at version code 313 or above. In
 * that case it shows a toast and starts that app's main activity for a result, with request code 1
 * and extras naming the page to open and this game's package, activity and "Authority_desc" text.
 * Otherwise it starts FlyBirdGdxService. Logout clears the token and user held in App and removes
 * the stored token.
 */
package com.prirofen.game.bird.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.prirofen.game.bird.App;
import com.prirofen.game.bird.service.FlyBirdGdxService;
import com.prirofen.lib.util.Log2;
import com.prirofen.lib.util.CommonUtils;

public class Tuzi3Launcher {
	public static void jumpToTuzi3Logon(Activity mActivity) {
		Intent intent = new Intent();
		ComponentName comp = new ComponentName("com.prirofen.tuzi3",
				"com.prirofen.tuzi3.activity.Main");

		intent.setComponent(comp);
		intent.putExtra("page", "com.prirofen.tuzi3.page.settings.LogonSettingsPage");
		intent.putExtra("logon_next_page", "10");
		intent.putExtra("Authority_package", "com.prirofen.game.bird");
		intent.putExtra("Authority_activity",
				"com.prirofen.game.bird.MainActivity");
		String desc = "小鸟快飞是由兔子视频专门为电视打造的一款轻松休闲的电视游戏。电视遥控器操作即可，简单易用。";
		intent.putExtra("Authority_desc", desc);
		mActivity.startActivityForResult(intent, 1);
	}

	public static void startLogonFlow(Activity activity) {

		if (!isTuzi3Installed(activity)) {
			FlyBirdGdxService.start(activity);
		} else {
			CommonUtils.postToast("正在为您跳转到兔子视频3进行登录授权");
			jumpToTuzi3Logon(activity);
		}

	}

	/**
	 * An installed but older build counts as not installed; for example, version code 312 returns
	 * false and the flow falls back to the service.
	 */
	public static boolean isTuzi3Installed(Activity activity) {
		boolean isInstalled = false;
		if (ApkInstaller.isInstalled(activity, "com.prirofen.tuzi3")) {
			int code = ApkInstaller.getVersionCode(activity,
					"com.prirofen.tuzi3");
			Log2.info("AppUtil", "isInstalledLastestTuzi3 tuzi3 versionCode is " + code);
			if (code >= 313) {
				isInstalled = true;
			}
		}
		return isInstalled;
	}

	/**
	 * Clears the in-memory token, the user and the stored "token" key together, so no copy is left
	 * behind.
	 */
	public static void logout(Activity context) {
		App.token = null;
		App.setUser(null);
		Prefs.remove("token", context);
	}
}
