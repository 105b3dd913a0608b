/*
 * Forwards each IAnalytics call to the ToutiaoAnalytics singleton, so callers reach one fixed
 * analytics backend through this lazily created instance. onDestroy, onNewIntent and
 * onRequestPermissionsResult are empty here and are not forwarded. Their ToutiaoAnalytics
 * counterparts are empty as well, so no behavior is skipped. Return values such as getPlatform
 * pass through unchanged. interceptLoginRequest hands over the callback that decides when login
 * resumes.
 */
package com.fz.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.fz.sdk.common.config.FzRoleInfo;

public class DorratiaAnalyticsSDK implements IAnalytics {

    /**
     * Holder is loaded only on the first call, which creates the one instance.
     */
    public static DorratiaAnalyticsSDK getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final DorratiaAnalyticsSDK instance = new DorratiaAnalyticsSDK();
    }

    @Override
    public void initApplication(Application application) {
        // Stores the install channel in Global.ADS_CODE through ToutiaoAnalytics.
        ToutiaoAnalytics.getInstance().initApplication(application);
    }

    @Override
    public void init(Activity activity) {
        // Starts AppLog only when the manifest app id is six digits. Until that succeeds, every
        // forwarded report call returns without doing anything.
        ToutiaoAnalytics.getInstance().init(activity);
    }

    @Override
    public void setUserUniqueID(String openId) {
        ToutiaoAnalytics.getInstance().setUserUniqueID(openId);
    }

    @Override
    public void onRegister(Context context, String mediaAccId, String method, Boolean isSuccess) {
        ToutiaoAnalytics.getInstance().onRegister(context, mediaAccId, method, isSuccess);
    }

    @Override
    public void onLogin(Context context, String mediaAccId, Boolean isSuccess) {
        ToutiaoAnalytics.getInstance().onLogin(context, mediaAccId, isSuccess);
    }


    @Override
    public void onCreateRole(Context context, FzRoleInfo role) {
        ToutiaoAnalytics.getInstance().onCreateRole(context, role);
    }

    @Override
    public void onCreateRoleValid(Context context) {
        ToutiaoAnalytics.getInstance().onCreateRoleValid(context);
    }

    @Override
    public void onRoleLogin(Context context, FzRoleInfo role) {
        ToutiaoAnalytics.getInstance().onRoleLogin(context, role);
    }

    @Override
    public void onRoleLevelUp(Context context, FzRoleInfo role) {
        ToutiaoAnalytics.getInstance().onRoleLevelUp(context, role);
    }

    @Override
    public void startPurchase(Context context,int price) {
        ToutiaoAnalytics.getInstance().startPurchase(context,price);
    }

    @Override
    public void onPurchase(Context context, EventPurchaseOrder order, Boolean isSuccess, String reason) {
        ToutiaoAnalytics.getInstance().onPurchase(context, order, isSuccess, reason);
    }

    @Override
    public void exit() {
        ToutiaoAnalytics.getInstance().exit();
    }

    @Override
    public void onResume(Activity activity) {
        ToutiaoAnalytics.getInstance().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        ToutiaoAnalytics.getInstance().onPause(activity);
    }

    /**
     * Not forwarded; the matching ToutiaoAnalytics method is also empty.
     */
    @Override
    public void onDestroy(Activity activity) {

    }


    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public String getPlatform() {
        // Returns "ocean" after a successful init, otherwise an empty string.
        return ToutiaoAnalytics.getInstance().getPlatform();
    }

    @Override
    public void interceptLoginRequest(ILoginRequestIntercept interceptCallback) {
        // The callback is told to continue login, either after the attribution request or at once
        // if init failed.
        ToutiaoAnalytics.getInstance().interceptLoginRequest(interceptCallback);
    }
}
