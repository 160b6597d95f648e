/*
 * Reports whether the device counts as rooted by asking RootManager, unless the static switch is
 * off.
 */
package io.alrotia.upg.util;

import android.content.Context;

public class RootUtil extends NoProguard {

    public static boolean ENABLE_ROOT_SETTING = true;

    /**
     * The checks are joined with a short-circuit OR, so they stop at the first one returning true.
     */
    public static boolean isDeviceRooted(Context context) {
        if (!ENABLE_ROOT_SETTING) {
            return false;
        } else
            return RootManager.checkRootMethod1() || RootManager.checkRootMethod2() || RootManager.checkRootMethod3()
                    || RootManager.isRootAvailable() || RootManager.isRootGiven() || RootManager.isRootedWithoutBusyBoxCheck(context);
    }

}
