/*
 * Logs under one tag: debug lines print only after setDebug(true), while error lines always print.
 */
package com.caltetro.sdk.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "fz_sdk";
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
