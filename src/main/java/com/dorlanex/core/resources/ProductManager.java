/*
 * Maps a product to the packages installed for it. A package belongs to product P when its name,
 * less its last dot-separated segment (the store), ends with P: com.example.notes.google belongs
 * to com.example.notes, and ...resourcePackageNotes.amazon to Notes. A null product has none.
 */
package com.dorlanex.core.resources;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class ProductManager {
	public static final String VERSIONCODE_LOWER = "versioncode_lower";

	private static boolean isOfProduct(String packageName, String product) {
		int store = packageName.lastIndexOf('.');
		return product != null && store > 0 && packageName.substring(0, store).endsWith(product);
	}

	/**
	 * Every installed package of the product whose version code is versionCode or higher.
	 */
	public static String[] getInstalledPackageNames(Context context, String product, int versionCode) {
		List<String> names = new ArrayList<String>();
		for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
			if (isOfProduct(info.packageName, product) && info.versionCode >= versionCode) {
				names.add(info.packageName);
			}
		}
		return names.toArray(new String[0]);
	}

	/**
	 * The first installed package of the product at versionCode or higher; VERSIONCODE_LOWER when
	 * the product is installed only below it; null when it is not installed.
	 */
	public static String getInstalledPackageName(Context context, String product, int versionCode) {
		String[] names = getInstalledPackageNames(context, product, versionCode);
		if (names.length > 0) {
			return names[0];
		}
		return getInstalledPackageNames(context, product, Integer.MIN_VALUE).length > 0 ? VERSIONCODE_LOWER : null;
	}

	public static String getInstalledPackageName(Context context, String product) {
		return getInstalledPackageName(context, product, Integer.MIN_VALUE);
	}

	public static String[] getSuggestedStoreAndPackageName(Context context, String appStore, String product) {
		return new String[] { appStore, product + "." + appStore };
	}

	/**
	 * Starts the package's launch intent, when it has one.
	 */
	public static void openProduct(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
