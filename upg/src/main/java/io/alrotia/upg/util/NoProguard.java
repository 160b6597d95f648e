/*
 * Base class extended by the utility classes, holding one static string.
 */
package io.alrotia.upg.util;

public class NoProguard {

    public static String PREVENT = "prevent";

}
