package com.caltetro.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
