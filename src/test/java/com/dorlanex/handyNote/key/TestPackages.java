/*
 * Test helper: installs a package with a launcher activity through Robolectric's package manager.
 */
package com.dorlanex.handyNote.key;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

class TestPackages {

	static void install(Context context, String packageName, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		// VersionUtilsTest relies on this pattern: version 7 gives the name v7.
		info.versionName = "v" + versionCode;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		PackageManager pm = context.getPackageManager();
		shadowOf(pm).installPackage(info);
		// A launcher activity with MAIN and LAUNCHER lets getLaunchIntentForPackage return an
		// intent, which ProductManager.openProduct needs before it starts anything. The activity's
		// name is built from the package name.
		ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
		// The activity is added only when absent, so installing the same package twice keeps a
		// single launcher activity.
		shadowOf(pm).addActivityIfNotPresent(launcher);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(pm).addIntentFilterForActivity(launcher, filter);
	}
}
