package io.alrotia.upg.util;

import io.alrotia.upg.BuildConfig;

public class BuildUtil extends NoProguard {
    public static String FlavorName;

    /**
     * Identifies whether the current build type is debug or release.
     *
     * @return whether the build is debug or release.
     */
    @SuppressWarnings("ConstantConditions")
    public static boolean isAppDebug() {
        // BuildConfig.DEBUG is generated per build type and is true only for debug builds.
        return BuildConfig.DEBUG;
    }

    public static void setFlavor(String flavor) {
        // An empty name is ignored, so any earlier flavor stays.
        if (flavor.isEmpty()) {
            return;
        }
        FlavorName = flavor;
    }

    public static String getAppFlavorName() {
        // setFlavor("") changes nothing, so this returns null until a non-empty flavor is set.
        if (FlavorName == null) {
            setFlavor("");
        }
        return FlavorName;
    }

}
