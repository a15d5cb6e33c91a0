package com.safedk.android.utils;

import android.util.Log;

/**
 * Stand-in for SafeDK's Logger, which the ad-safety tool wove into the app's startActivity calls:
 * it only writes the line to logcat.
 */
public final class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
