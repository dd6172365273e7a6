/*
 * Reads the app's display label and version name through the PackageManager. getVersionName falls
 * back to BuildConfig.VERSION_NAME when the lookup throws NameNotFoundException or returns a null
 * versionName, so a failed lookup still yields the build's version.
 */
package com.velriria.taobaoke.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.velriria.taobaoke.BuildConfig;

public class AppUtils {

    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) return name;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return BuildConfig.VERSION_NAME;
    }
}
