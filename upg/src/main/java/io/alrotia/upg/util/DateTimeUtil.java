/*
 * Formats the current device time as a twelve-digit local timestamp. Locale.ENGLISH keeps the
 * digits ASCII whatever the device language.
 */
package io.alrotia.upg.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil extends NoProguard {

    /**
     * The local date and time in the form the gateway takes, yyyyMMddHHmm.
     */
    public static String getDateTimeLocalTrxn() {
        return new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).format(new Date());
    }
}
