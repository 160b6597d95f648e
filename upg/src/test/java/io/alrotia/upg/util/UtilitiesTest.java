/*
 * Checks ArrayUtil's date deduplication, ScreenshotUtil's secure-window flag, the root checks, the
 * key store fallback and the build's debug flag, using Robolectric activities. Two tests flip a
 * public static switch and restore it in a finally block, so later tests see the default whatever
 * fails.
 */
package io.alrotia.upg.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void datesAreDedupedByMonthIgnoringTheYearAndNullsAndByMonthAndDayOfMonth() {
        // The deprecated Date constructor counts years from 1900 and months from zero, so the
        // first two dates share month 0 in different years.
        Date jan2025 = new Date(125, 0, 6);
        Date jan2026 = new Date(126, 0, 20);
        Date feb = new Date(126, 1, 3);
        List<Date> months = ArrayUtil.removeDuplicatedMonthDate(Arrays.asList(jan2025, null, jan2026, feb));
        // The later January date and the null are dropped; the first date of each month stays, in
        // input order.
        assertEquals(Arrays.asList(jan2025, feb), months);
        Date mondayJan6 = new Date(125, 0, 6);
        Date mondayJan13 = new Date(125, 0, 13);
        Date tuesdayJan6 = new Date(126, 0, 6);
        // tuesdayJan6 shares month and day of month with mondayJan6 even though its year differs,
        // so it is dropped.
        assertEquals(Arrays.asList(mondayJan6, mondayJan13),
                ArrayUtil.removeDuplicatedDayDate(Arrays.asList(mondayJan6, mondayJan13, tuesdayJan6)));
    }

    @Test
    public void screenshotsArePreventedOnlyWhileTheSettingIsOn() {
        Activity secure = Robolectric.buildActivity(Activity.class).setup().get();
        ScreenshotUtil.preventScreenshot(secure);
        // With the setting at its default, on, FLAG_SECURE is set on the window.
        assertNotEquals(0, secure.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        ScreenshotUtil.PREVENT_SCREENSHOT = false;
        try {
            Activity open = Robolectric.buildActivity(Activity.class).setup().get();
            ScreenshotUtil.preventScreenshot(open);
            assertEquals(0, open.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        } finally {
            ScreenshotUtil.PREVENT_SCREENSHOT = true;
        }
    }

    @Test
    public void rootChecksRunOnlyWhileEnabledAndTheKeyStoreFallsBackToEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // On the test device, both root checks report false.
        assertFalse(RootManager.checkRootMethod1());
        assertFalse(RootManager.isRootedWithoutBusyBoxCheck(activity));
        RootUtil.ENABLE_ROOT_SETTING = false;
        try {
            assertFalse(RootUtil.isDeviceRooted(activity));
        } finally {
            RootUtil.ENABLE_ROOT_SETTING = true;
        }
        // Encrypting and decrypting are both expected to return an empty string rather than throw.
        KeyStoreUtils keys = KeyStoreUtils.getInstance(activity);
        assertEquals("", keys.encryptString("secret"));
        assertEquals("", keys.decryptString("not sealed"));
        // The test build must not be a debug build, and isAppDebug must agree with
        // BuildConfig.DEBUG.
        assertTrue(BuildUtil.isAppDebug() == io.alrotia.upg.BuildConfig.DEBUG && !BuildUtil.isAppDebug());
    }
}
