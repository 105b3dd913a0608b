/*
 * Stand-in for ByteDance AppLog (com.bytedance.applog.ILogger), which no registry here serves.
 * Only what com.fz.sdk.analytics.ToutiaoAnalytics passes to InitConfig.setLogger.
 */
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable tr);
}
