/*
 * Public entry point the game calls: a lazily created singleton whose methods hand their arguments
 * unchanged to FzSdkManager. setDebug switches the environment itself, and onConfigurationChanged
 * does nothing. init must run first, because the manager stores the game's init callback and
 * activity there, and later calls such as logout and setDebug read them. The lifecycle methods are
 * meant to be called from the game's own activity callbacks.
 */
package com.fz.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.UrlConst;

public class FzOpenSDK {

    private FzOpenSDK() {

    }

    /**
     * The Holder class defers creating the instance until the first call. The JVM's class
     * initialisation makes that creation happen once, even across threads.
     */
    public static FzOpenSDK getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final FzOpenSDK instance = new FzOpenSDK();
    }

    /**
     * 获取游戏的id
     *
     * @return 游戏id
     */
    public int getGamePackageId() {
        // Read from Global; initAfterPrivacy treats -1 as the value for an id that could not be
        // obtained.
        return Global.getGamePackageId();
    }

    /**
     * 是否允许DEBUG,同时区分测试和正式环境
     *
     * @param isDebug 是否为测试环境
     */
    public void setDebug(boolean isDebug) {
        // Once isTest equals isDebug, the URL base is set to release when isDebug is false and to
        // test when it is true. Global config is then fetched again with the activity stored by
        // init, which is null if init has not run yet.
        if (Global.isTest != isDebug) {
            // 环境发生变更
            Global.isTest = isDebug;
        } else {
            Global.isTest = isDebug;
        }
        // 切换正式/测试地址
        UrlConst.setReleaseUrl(!Global.isTest);
        // 获取全局配置接口
        Global.getTotalInitData(FzSdkManager.getInstance().getActivity());
    }

    /**
     * 初始化函数
     *
     * @param callback 初始化回调接口
     */
    public void init(Activity activity, IInitCallback callback) {
        // Returns before init finishes. Success or failure arrives later through callback, and
        // only after the privacy dialog is agreed to.
        FzSdkManager.getInstance().init(activity, callback);
    }

    /**
     * 登录函数
     *
     * @param activity 拉起登录的activity
     * @param loginCallback      登录回调函数接口
     */
    public void login(Activity activity, ILoginCallback loginCallback) {
        FzSdkManager.getInstance().login(activity, loginCallback);
    }

    /**
     * 支付函数
     *
     * @param activity  拉起支付的activity
     * @param orderInfo 支付参数
     * @param callback  支付回调函数接口
     */
    public void pay(Activity activity, FzPayParams orderInfo, IPayCallback callback) {
        FzSdkManager.getInstance().pay(activity, orderInfo, callback);
    }

    /**
     * 登出
     */
    public void logout() {
        // Uses the activity and callback stored by init rather than any argument.
        FzSdkManager.getInstance().logout();
    }

    /**
     * 切换账号
     *
     * @param activity 当前activity
     */
    public void switchAccount(Activity activity) {
        FzSdkManager.getInstance().switchAccount(activity);
    }

    /**
     * 直接退出游戏
     *
     * @param activity 需要退出游戏的activity
     */
    public void exit(Activity activity) {
        FzSdkManager.getInstance().exit(activity);
    }

    /**
     * 上报玩家关键数据
     */
    public void report(Activity activity, FzRoleInfo gameRoleInfo) {
        FzSdkManager.getInstance().report(activity, gameRoleInfo);
    }

    /**
     * 展示隐私政策
     */
    public void showPrivacyPolicy(Activity activity) {
        FzSdkManager.getInstance().showPrivacyPolicy(activity);
    }

    /**
     * 展示用户协议
     */
    public void showUserAgreement(Activity activity) {
        FzSdkManager.getInstance().showUserAgreement(activity);
    }

    // =================================生命周期函数，需要嵌套在activity==========================
    public void onResume(Activity activity){
        // Together with onPause, keeps the floating view on the resumed activity while logged in,
        // and passes resume and pause to analytics.
        FzSdkManager.getInstance().onResume(activity);
    }

    public void onPause(Activity activity){
        FzSdkManager.getInstance().onPause(activity);
    }

    /**
     * No work is done here and nothing is passed to the manager.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig){
    }
    
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults){
        FzSdkManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
    
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data){
        FzSdkManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Activity activity, Intent intent){
        FzSdkManager.getInstance().onNewIntent(activity, intent);
    }

    public void onStop(Activity activity){
        FzSdkManager.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity){
        FzSdkManager.getInstance().onDestroy(activity);
    }

    public void onBackPressed(Activity activity){
        FzSdkManager.getInstance().onBackPressed(activity);
    }

    public void onWindowFocusChanged(Activity activity, boolean hasFocus){
        FzSdkManager.getInstance().onWindowFocusChanged(activity, hasFocus);
    }

    public void onCreate(Activity activity){
        FzSdkManager.getInstance().onCreate(activity);
    }

    public void onStart(Activity activity){
        FzSdkManager.getInstance().onStart(activity);
    }
}
