package io.alrotia.upg.util;

import android.app.Activity;
import android.view.WindowManager;

public class ScreenshotUtil extends NoProguard {

    public static boolean PREVENT_SCREENSHOT = true;

    /**
     * Prevents the user from taking screenshots in the secure window
     *
     * @param context context of the screen that should disable screenshots
     */
    public static void preventScreenshot(Activity context) {
        // Setting PREVENT_SCREENSHOT to false beforehand skips the flag. FLAG_SECURE covers only
        // this activity's window and also hides its content in the recent-apps preview.
        if (PREVENT_SCREENSHOT) {
            context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

}
