package io.alrotia.upg.util;

public class BuildUtil extends NoProguard {
    public static String FlavorName;

    public static boolean isAppDebug() {
        return false;
    }

    public static void setFlavor(String buildString) {
        // An empty string leaves FlavorName unchanged, so it can stay null.
        if (!buildString.isEmpty())
            FlavorName = buildString;
    }

    public static String getAppFlavorName() {
        if (FlavorName == null)
            setFlavor("");
        return FlavorName;

    }


}
