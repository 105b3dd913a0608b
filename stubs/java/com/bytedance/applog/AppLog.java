/*
 * Stand-in for ByteDance AppLog (com.bytedance.applog.AppLog), which no registry here serves.
 * Only what com.fz.sdk.analytics.ToutiaoAnalytics and BDConvert use. It sends nothing: it keeps
 * the last of each setting in public static fields. No OAID is found here, so the OAID observer
 * is kept but never called.
 */
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public final class AppLog {
    private static final AppLog INSTANCE = new AppLog();

    public static boolean encryptAndCompress;
    public static IOaidObserver oaidObserver;
    public static InitConfig initConfig;
    public static String userUniqueId;

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void setOaidObserver(IOaidObserver observer) {
        oaidObserver = observer;
    }

    public static void init(Context context, InitConfig config, Activity activity) {
        initConfig = config;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }
}
