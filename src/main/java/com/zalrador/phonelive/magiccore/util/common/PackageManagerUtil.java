/*
 * Reads this app's versionName and checks whether other apps are installed by their package names.
 * Both do a PackageManager lookup and treat NameNotFoundException as "not there", so they return
 * "" or false instead of throwing.
 */
package com.zalrador.phonelive.magiccore.util.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's version, and whether the WeChat or Weibo client is installed.
 */
public class PackageManagerUtil {

    private static final String WX_PACKAGE = "com.tencent.mm";
    private static final String WB_PACKAGE = "com.sina.weibo";

    /**
     * versionName of this app; "" when it can't be read.
     */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package may declare no versionName, so null is turned into "" here.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isWxInstall(Context context) {
        return isInstalled(context, WX_PACKAGE);
    }

    public static boolean isWbInstall(Context context) {
        return isInstalled(context, WB_PACKAGE);
    }

    /**
     * The package's info is not used; whether the lookup succeeds is the answer.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
