/*
 * Reads the app's own versionName from the PackageManager. A null context, a missing package entry
 * or an unset versionName all become an empty string, so every path returns a non-null value.
 */
package io.alrotia.upg.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageInfoUtil extends NoProguard {

    /**
     * The manifest's versionName, or "" without a context or when it can't be read.
     */
    public static String getAppVersionNumber(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
