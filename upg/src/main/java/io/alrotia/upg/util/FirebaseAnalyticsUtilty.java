/*
 * Wraps one FirebaseAnalytics handle in a lazily created singleton and logs select-content events
 * through it.
 */
package io.alrotia.upg.util;

import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseAnalyticsUtilty {
    private static FirebaseAnalyticsUtilty ourInstance = null;

    private FirebaseAnalyticsUtilty() {
    }

    private FirebaseAnalytics mFirebaseAnalytics;

    {
        // The instance initializer runs at the first getInstance call, so the handle comes from
        // whichever activity is on top at that moment.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(ActivityUtils.getTopActivity());
    }

    public static FirebaseAnalyticsUtilty getInstance() {
        if (ourInstance == null)
            ourInstance = new FirebaseAnalyticsUtilty();
        return ourInstance;
    }

    /**
     * Logs a SELECT_CONTENT event carrying the two given strings and content type image, then
     * re-applies the collection and session settings, in milliseconds, on every call.
     */
    public void setKeyVale(String idKey, String nameValue){

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, idKey);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, nameValue);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setMinimumSessionDuration(2000); // 2 seconds
        mFirebaseAnalytics.setSessionTimeoutDuration(5 * 60 * 1000); // 5 mins

    }
}
