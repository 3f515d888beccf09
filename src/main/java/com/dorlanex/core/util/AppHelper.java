/*
 * Device and store helpers: whether a package is installed, a system property's value, and the
 * store page of a package.
 */
package com.dorlanex.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppHelper {
	public static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The system property's value, or null when it is unset.
	 */
	public static String getBuildProproperties(String key) {
		try {
			String value = (String) Class.forName("android.os.SystemProperties")
					.getMethod("get", String.class).invoke(null, key);
			return StringUtils.isNull(value) ? null : value;
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isHasGooglePlay(Context context) {
		return isPackageInstalled(context, GOOGLE_PLAY_PACKAGE);
	}

	/**
	 * Opens the page of packageName in the store named by appStore (google, amazon or samsung).
	 */
	public static void goAppStore(Context context, String packageName, String appStore) {
		String uri;
		if ("amazon".equalsIgnoreCase(appStore)) {
			uri = "amzn://apps/android?p=" + packageName;
		} else if ("samsung".equalsIgnoreCase(appStore)) {
			uri = "samsungapps://ProductDetail/" + packageName;
		} else {
			uri = "market://details?id=" + packageName;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
