package io.alrotia.upg.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The class that used to open activities (with {@link Intent}s).
 */
public class ActivityUtil extends NoProguard {

    /**
     * This method starts an Activity whose class is the given
     * {@code aClass} with an {@link Intent} that may have some
     * {@code data} (which is {@link Bundle}).
     *
     * @param context    the context of the activity that should start the other activity,
     *                   usually called with {@code this}
     * @param aClass     the class of the desired activity that you should open
     * @param data       the data (which is {@link Bundle}) that should be passed to
     *                   the other activity. It can be null, since not every activity
     *                   wants to pass some data
     * @param clearStack whether the activity is started in a new task, clearing the existing stack
     */
    public static void openActivity(Context context, Class<? extends Activity> aClass, Bundle data, boolean clearStack) {
        startActivity(context, aClass, data, clearStack);
    }

    /**
     * This method starts an Activity whose class is the given
     * {@code aClass} with an {@link Intent}.
     *
     * @param context    the context of the activity that should start the other activity,
     *                   usually called with {@code this}
     * @param aClass     the class of the desired activity that you should open
     * @param clearStack whether the activity is started in a new task, clearing the existing stack
     */
    public static void openActivity(Context context, Class<? extends Activity> aClass, boolean clearStack) {
        // Starts the activity with no extras.
        startActivity(context, aClass, null, clearStack);
    }

    /**
     * This method starts an Activity whose class is the given
     * {@code aClass} with an {@link Intent} that may have some
     * {@code data} (which is {@link Bundle}).
     *
     * <p>The method won't clear the activities stack.
     *
     * @param context the context of the activity that should start the other activity,
     *                usually called with {@code this}
     * @param aClass  the class of the desired activity that you should open
     * @param data    the data (which is {@link Bundle}) that should be passed to
     *                the other activity. It can be null, since not every activity
     *                wants to pass some data
     */
    public static void openActivity(Context context, Class<? extends Activity> aClass, Bundle data) {
        // Always passes clearStack as false, so the existing stack is kept.
        startActivity(context, aClass, data, false);
    }

    /**
     * This method starts an Activity whose class is the given
     * {@code aClass} with an {@link Intent} that may have some
     * {@code data} (which is {@link Bundle}).
     *
     * @param context    the context of the activity that should start the other activity,
     *                   usually called with {@code this}
     * @param aClass     the class of the desired activity that you should open
     * @param data       the data (which is {@link Bundle}) that should be passed to
     *                   the other activity. It can be null, since not every activity
     *                   wants to pass some data
     * @param clearStack whether the activity is started in a new task, clearing the existing stack
     */
    private static void startActivity(Context context, Class<? extends Activity> aClass, Bundle data, boolean clearStack) {
        // The explicit Intent targets aClass inside the caller's own package; extras and flags are
        // added before it is started.
        final Intent intent = new Intent(context, aClass);
        if (clearStack) {
            // With clearStack, FLAG_ACTIVITY_CLEAR_TASK works only alongside
            // FLAG_ACTIVITY_NEW_TASK. Together they empty the current task, so the new activity is
            // left alone and Back exits instead of returning. FLAG_ACTIVITY_NEW_TASK also lets a
            // non-activity context start the activity.
            intent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // A null bundle adds no extras, so the started activity gets no extras from this call.
        if (data != null) {
            intent.putExtras(data);
        }
        // The caller stays on the back stack unless clearStack was set.
        context.startActivity(intent);
    }

}
