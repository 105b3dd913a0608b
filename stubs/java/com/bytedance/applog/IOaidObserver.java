/*
 * Stand-in for ByteDance AppLog (com.bytedance.applog.IOaidObserver), which no registry here serves.
 * Only what com.fz.sdk.analytics.ToutiaoAnalytics passes to AppLog.setOaidObserver.
 */
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public String id;
    }
}
