/*
 * Exposes the FzOpenSDK singleton through static methods, so the game can run init, login, pay,
 * role reports and Activity lifecycle forwarding without holding an SDK object. The callbacks
 * created in init, login and pay turn FZ outcomes into FzSDKListener's integer codes and deliver
 * them to one shared static listener. A login success is repackaged as a JSON string that also
 * carries the current game package id. The other methods pass their arguments straight to
 * FzOpenSDK.
 */
package com.quarivik.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.fz.sdk.FzOpenSDK;
import com.fz.sdk.IInitCallback;
import com.fz.sdk.ILoginCallback;
import com.fz.sdk.IPayCallback;
import com.fz.sdk.LoginInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static bridge onto FzOpenSDK; its callbacks come back as FzSDKListener codes.
 */
public class FzGameSdk {

    /**
     * One listener shared by every callback below. It is read without a null check at the moment
     * FZ reports, so setSDKListener has to run before init, login or pay can report back. A later
     * call replaces it even for callbacks that are still pending.
     */
    private static FzSDKListener sdkListener;

    public static void setSDKListener(FzSDKListener listener) {
        sdkListener = listener;
    }

    /**
     * The FZ logout (also sent by switchAccount) comes back as onLogout, never as onSwitchAccount:
     * the channel answers onSwitchAccount with switchAccount.
     */
    public static void init(Activity activity) {
        // The callback is handed to FzOpenSDK here and is used only when FZ reports back, so init
        // itself returns before any outcome is known.
        FzOpenSDK.getInstance().init(activity, new IInitCallback() {
            @Override
            public void onInitSuccess() {
                sdkListener.onInitResult(1, "初始化成功");
            }

            @Override
            public void onInitFailed() {
                sdkListener.onInitResult(2, "初始化失败");
            }

            @Override
            public void logout() {
                sdkListener.onLogout();
            }
        });
    }

    /**
     * Success sends code 4 with {openId, gamePackageId, timestamp, sign, age, gameUrl}; a null
     * value leaves its key out.
     */
    public static void login(Activity activity) {
        FzOpenSDK.getInstance().login(activity, new ILoginCallback() {
            @Override
            public void onLoginSuccess(LoginInfo result) {
                // Built fresh for each success: for openId "100001" and package id 2001, the
                // message begins {"openId":"100001","gamePackageId":2001,...}.
                JSONObject json = new JSONObject();
                try {
                    json.put("openId", result.getOpenId());
                    // The package id is read from FzOpenSDK at the moment of success, not taken
                    // from LoginInfo, so it is -1 whenever that id is unknown.
                    json.put("gamePackageId", getGamePackageId());
                    json.put("timestamp", result.getTimestamp());
                    json.put("sign", result.getSign());
                    json.put("age", result.getAge());
                    json.put("gameUrl", result.getGameUrl());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                sdkListener.onLoginResult(4, json.toString());
            }

            @Override
            public void onLoginCancel(String msg) {
                sdkListener.onLoginResult(5, msg);
            }

            @Override
            public void onLoginFailed(String msg) {
                sdkListener.onLoginResult(5, msg);
            }
        });
    }

    public static void pay(Activity activity, FzPayParam payParam) {
        // Unlike login, each pay outcome has its own code, so a cancelled payment (30) is distinct
        // from a failed one (11).
        FzOpenSDK.getInstance().pay(activity, payParam, new IPayCallback() {
            @Override
            public void onSuccess(String msg) {
                sdkListener.onPayResult(10, msg);
            }

            @Override
            public void onFail(String msg) {
                sdkListener.onPayResult(11, msg);
            }

            @Override
            public void onPayCancel(String msg) {
                sdkListener.onPayResult(30, msg);
            }
        });
    }

    /**
     * -1 when the package id is unknown.
     */
    public static int getGamePackageId() {
        return FzOpenSDK.getInstance().getGamePackageId();
    }

    public static void setDebug(boolean debug) {
        FzOpenSDK.getInstance().setDebug(debug);
    }

    public static void switchAccount(Activity activity) {
        FzOpenSDK.getInstance().switchAccount(activity);
    }

    /**
     * FzPlayInfo is an FzRoleInfo, so it goes to FzOpenSDK.report as is; no callback is
     * registered, so no result reaches sdkListener.
     */
    public static void uploadPlayerInfo(Activity activity, FzPlayInfo playInfo) {
        FzOpenSDK.getInstance().report(activity, playInfo);
    }

    /**
     * Asks FZ to log out. Despite the shared name, this is the request; FzSDKListener.onLogout is
     * the notification that arrives through the init callback.
     */
    public static void onLogout() {
        FzOpenSDK.getInstance().logout();
    }

    public static void exit(Activity activity) {
        FzOpenSDK.getInstance().exit(activity);
    }

    public static void showUserAgreement(Activity activity) {
        FzOpenSDK.getInstance().showUserAgreement(activity);
    }

    public static void showPrivacyPolicy(Activity activity) {
        FzOpenSDK.getInstance().showPrivacyPolicy(activity);
    }

    /**
     * From here on, each lifecycle method forwards the same Activity and arguments to FzOpenSDK
     * one to one; onRestart is the only one that does nothing.
     */
    public static void onCreate(Activity activity) {
        FzOpenSDK.getInstance().onCreate(activity);
    }

    public static void onStart(Activity activity) {
        FzOpenSDK.getInstance().onStart(activity);
    }

    /**
     * FzOpenSDK has no onRestart.
     */
    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
        FzOpenSDK.getInstance().onResume(activity);
    }

    public static void onPause(Activity activity) {
        FzOpenSDK.getInstance().onPause(activity);
    }

    public static void onStop(Activity activity) {
        FzOpenSDK.getInstance().onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        FzOpenSDK.getInstance().onDestroy(activity);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        FzOpenSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        FzOpenSDK.getInstance().onNewIntent(activity, intent);
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        FzOpenSDK.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        FzOpenSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        FzOpenSDK.getInstance().onConfigurationChanged(activity, newConfig);
    }
}
