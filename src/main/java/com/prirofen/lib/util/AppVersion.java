/*
 * Reads the app's versionName from the PackageManager entry for its own package name.
 */
package com.prirofen.lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用程序版本版本信息工具类
 * 
 */
public class AppVersion {

	/**
	 * 获取版本名称（字符串）
	 * 
	 * @param ctx
	 *            上下文，用于获取应用程序的相关信息
	 * @return 版本名称（字符串）。
	 */
	public static String getVersionName(Context ctx) {
		// Stays null if the package lookup fails, so callers must handle a null result.
		String versionName = null;
		PackageManager packageManager = ctx.getPackageManager();
		// getPackageName()是你当前类的包名，0代表是获取版本信息
		try {
			// PackageManager的getPackageInfo(String packageName, int flags
			// )返回包括在清单文件中的所有的元素
			PackageInfo packInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
			Log2.debug("getVersionName", "VersionName is:" + packInfo.versionName + "~~~~~~~~");
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
}
