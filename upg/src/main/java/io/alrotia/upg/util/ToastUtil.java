package io.alrotia.upg.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil extends NoProguard {

    /**
     * Shows a short toast with custom message {@code message} that comes from a String
     * resource.
     *
     * @param context the context of the current activity or fragment (this)
     * @param message the id of the message String from {@code R.string}
     */
    public static void showShortToast(Context context, @StringRes int message) {
        // A null context shows nothing. It is checked here because getString needs it before
        // showToast's own checks run.
        if (context == null) {
            return;
        }
        showToast(context, context.getString(message), Toast.LENGTH_SHORT);
    }

    /**
     * Shows a short toast with custom message {@code message} that may be returned
     * from a web service.
     *
     * @param context the context of the current activity or fragment (this)
     * @param message the text of the message
     */
    public static void showShortToast(Context context, String message) {
        if (message == null || context == null || context.getResources() == null) {
            return;
        }
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * Shows a long toast with custom message {@code message} that comes from a String
     * resource.
     *
     * @param context the context of the current activity or fragment (this)
     * @param message the id of the message String from {@code R.string}
     */
    public static void showLongToast(Context context, @StringRes int message) {
        // The context must not be null here: getString is called before showToast gets to check
        // it.
        showToast(context, context.getString(message), Toast.LENGTH_LONG);
    }

    /**
     * Shows a long toast with custom message {@code message} that may be returned
     * from a web service.
     *
     * @param context the context of the current activity or fragment (this)
     * @param message the text of the message
     */
    public static void showLongToast(Context context, String message) {
        // A null message or context shows nothing, through showToast's checks.
        showToast(context, message, Toast.LENGTH_LONG);
    }

    /**
     * This method shows the toast message.
     *
     * @param context  the context of the current activity or fragment (this)
     * @param message  the text of the message
     * @param duration the duration of the message {@code Toast.LENGTH_SHORT / Toast.LENGTH_LONG}
     */
    private static void showToast(Context context, String message, int duration) {
        // A null message, context or resources makes this a silent no-op rather than an exception.
        if (message == null || context == null || context.getResources() == null) {
            return;
        }
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, duration).show();
    }

}
