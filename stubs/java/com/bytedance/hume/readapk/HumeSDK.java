/*
 * Stand-in for ByteDance's channel reader (com.bytedance.hume.readapk.HumeSDK), which no registry
 * here serves. Only what com.fz.sdk.analytics.ToutiaoAnalytics uses. No channel is written into
 * the apk here, so it gives none ("").
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
