/*
 * Looks for signs of root in several independent ways: build tags, su files at fixed paths or on
 * PATH, running which or su, and installed root-manager packages. The checks share no state and
 * can be called in any order. The ones that start a process go through firstLine, which reads one
 * line of output and then always destroys the process.
 */
package io.alrotia.upg.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The root checks RootUtil runs; each answers true when it finds a sign of root.
 */
public class RootManager extends NoProguard {

    private static final String[] SU_PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

    private static final String[] ROOT_PACKAGES = {"com.noshufou.android.su", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.topjohnwu.magisk"};

    /** The system was built with test keys. */
    public static boolean checkRootMethod1() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    /** An su binary or Superuser.apk lies at one of the usual places. */
    public static boolean checkRootMethod2() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The system's "which" finds su. */
    public static boolean checkRootMethod3() {
        return firstLine(new String[]{"/system/xbin/which", "su"}) != null;
    }

    /** An su binary is on the PATH. */
    public static boolean isRootAvailable() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(":")) {
            if (new File(dir, "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /** su is on the PATH and runs a command as uid 0. */
    public static boolean isRootGiven() {
        // Checking PATH first means su is only executed when a file named su was actually found.
        if (!isRootAvailable()) {
            return false;
        }
        // id prints a line containing "uid=0" only when the command ran as root. A refusal, a
        // failure to start or empty output gives null or another uid, and so false.
        String line = firstLine(new String[]{"su", "-c", "id"});
        return line != null && line.contains("uid=0");
    }

    /** A root manager app is installed. */
    public static boolean isRootedWithoutBusyBoxCheck(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (String name : ROOT_PACKAGES) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so reaching
                // the return means at least one listed package is installed.
                packageManager.getPackageInfo(name, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // not installed
            }
        }
        return false;
    }

    /**
     * Returns null when exec fails, for example when the binary does not exist, or when the
     * process prints nothing. The destroy in finally ends a command that has not exited yet.
     */
    private static String firstLine(String[] command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            return new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
