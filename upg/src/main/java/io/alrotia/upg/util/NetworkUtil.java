/*
 * Asks Android's ConnectivityManager for the active network and reports whether it is connected. A
 * missing manager or no active network both leave info null, which counts as offline.
 */
package io.alrotia.upg.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil extends NoProguard {

    /**
     * Whether the device has a connected network. A null context counts as connected, so the
     * call is let through and fails on its own if it must.
     */
    public static boolean isInternetAvailable(Context context) {
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
