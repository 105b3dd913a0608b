/*
 * Stand-in for ByteDance's conversion SDK (com.bytedance.ads.convert.BDConvert), which no
 * registry here serves. Only what com.fz.sdk.analytics.ToutiaoAnalytics uses. It sends nothing:
 * it keeps the AppLog it was started with.
 */
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

public final class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();

    public AppLog appLog;

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        this.appLog = appLog;
    }
}
