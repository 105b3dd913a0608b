/*
 * Application subclass that, on process start, stores itself in a static field and runs
 * OAIDHelper.initCLibs, crash reporting and DorratiaAnalyticsSDK setup. It then registers activity
 * lifecycle callbacks that keep MyActivityManager's activity list and current activity in step. It
 * also overrides getResources so lookups see a font scale of 1, whatever the system setting.
 */
package com.fz.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.common.utils.MyActivityManager;
import com.fz.sdk.common.utils.OAIDHelper;
import com.caltetro.sdk.utils.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;

public class FzApp extends Application {

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        // Assigned before anything else, so getApplication() already returns this instance to the
        // calls below. Until onCreate runs, it returns null.
        application = this;
        super.onCreate();
        OAIDHelper.initCLibs();
        CrashReport.initCrashReport(this, getString(R.string.bugly_app_id), false);
        DorratiaAnalyticsSDK.getInstance().initApplication(this);
        initLifeCycle();
    }

    /**
     * 注册生命周期监听器，记录activity栈和当前activity
     */
    private void initLifeCycle() {
        // Only create, resume and destroy do work. An activity joins the manager's list when
        // created, becomes current on each resume, and leaves the list when destroyed.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils.d("onActivityCreated：" + activity.getClass().getName());
                MyActivityManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MyActivityManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtils.d("onActivityDestroyed：" + activity.getClass().getName());
                MyActivityManager.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * 忽略系统字体缩放，固定为默认值
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: a system scale of 1.3 is rewritten to 1 and pushed back through
        // updateConfiguration, so text is sized as at the default. At exactly 1 the object is
        // returned untouched.
        if (res != null && res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
