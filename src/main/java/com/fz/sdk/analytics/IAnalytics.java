/*
 * Contract for an analytics backend. It covers application and activity lifecycle hooks, reports
 * for register, login, role and purchase events, a user id setter, a platform name and a login
 * interception hook. DorratiaAnalyticsSDK and ToutiaoAnalytics both implement it.
 */
package com.fz.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.fz.sdk.common.config.FzRoleInfo;

public interface IAnalytics {
    void initApplication(Application application);

    void init(Activity activity);

    void setUserUniqueID(String openId);

    void onRegister(Context context, String mediaAccId, String method, Boolean isSuccess);

    void onLogin(Context context, String mediaAccId, Boolean isSuccess);

    void onCreateRole(Context context, FzRoleInfo role);

    void onCreateRoleValid(Context context);

    void onRoleLogin(Context context, FzRoleInfo role);

    void onRoleLevelUp(Context context, FzRoleInfo role);

    void startPurchase(Context context, int price);

    void onPurchase(Context context, EventPurchaseOrder order, Boolean isSuccess, String reason);

    void exit();

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    String getPlatform();

    /**
     * The shown implementation calls continueLogin on the callback once its attribution step ends.
     */
    void interceptLoginRequest(ILoginRequestIntercept interceptCallback);
}
