/*
 * Reads a package's version code and version name through the PackageManager, compares versions
 * either as integer codes or as strings, and reports whether a package is installed by delegating
 * to AppHelper. Every method is static and keeps no state, so the calls can be made in any order.
 */
package com.dorlanex.handyNote.key.view;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dorlanex.core.util.AppHelper;

public class VersionUtils {

    /**
     * 获得当前APP的版本号
     * 
     * @param context
     * @param root_package
     * @return 版本号，未找到时返回 -1
     */
    public static int getCurrentVersionCode(Context context, String root_package) {
        // -1 stays as the result when getPackageInfo throws NameNotFoundException, so a negative
        // value tells the caller the package was not found.
        int localVersionCode = -1;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(root_package, 0);
            localVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return localVersionCode;
    }

    /**
     * 获得当前APP的版本名
     * 
     * @param context
     * @param root_package
     * @return 版本名，未找到时返回空字符串
     */
    public static String getCurrentVersionName(Context context, String root_package) {
        // The empty string is kept as the result when the package lookup throws
        // NameNotFoundException.
        String localVersionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(root_package, 0);
            localVersionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return localVersionName;
    }

    /**
     * 比较版本名 字符串形势的比较
     * 
     * @param pNcurrentVersionName
     * @param remoteVersionName
     * @return
     */
    public static boolean isNewVersion(String pNcurrentVersionName, String remoteVersionName) {
        if (pNcurrentVersionName.compareToIgnoreCase(remoteVersionName) >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 比较版本号
     * 
     * @param newVersionCode
     * @param currentVersionCode
     * @return
     */
    public static boolean isNewVersion(int newVersionCode, int currentVersionCode) {
        // The comparison is strict: equal codes, e.g. 12 and 12, give false, so only a higher code
        // counts as new.
        if (newVersionCode > currentVersionCode) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否安装某应用
     * 
     * @param packageName
     * @param context
     * @return
     */
    public static boolean isInstallApp(String packageName, Context context) {
        // Takes the package name first but passes the context first, matching AppHelper's
        // parameter order.
        return AppHelper.isPackageInstalled(context, packageName);
    }
}
