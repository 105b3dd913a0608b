/*
 * Singleton that carries out the SDK's operations behind FzOpenSDK. init stores the game's
 * callback in a static field and the activity in an instance field, loads config and shows the
 * privacy dialog. Device-id, analytics and connector setup finish only after agreement. login and
 * pay pass their callback and order to Login and PayActivity through static fields, then start
 * those screens. logout and switchAccount clear the cached account, drop the floating view and
 * call the stored callback's logout. report saves role data and sends it on to analytics and
 * Connector according to its data type.
 */
package com.fz.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fz.sdk.analytics.AnalyticsReportUtil;
import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.IPrivacyCallback;
import com.fz.sdk.common.utils.MdidSHelper;
import com.fz.sdk.common.utils.PermissionsUtils;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.connect.Connector;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.floatview.FloatingViewManager;
import com.fz.sdk.login.floatview.SpecialShapedUtil;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.pay.PayActivity;
import com.caltetro.sdk.utils.GsonUtils;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.SPHelper;

import java.util.Objects;

public class FzSdkManager {

    /**
     * Set by init and read by logout and switchAccount, so those two need init to have run first.
     */
    public static IInitCallback callback;
    public static int mGameId;

    // 当前界面句柄
    private Activity activity;

    private FzSdkManager(){

    }

    public static FzSdkManager getInstance(){
        return Holder.instance;
    }

    private static class Holder {
        private static final FzSdkManager instance = new FzSdkManager();
    }

    public Activity getActivity() {
        return activity;
    }

    public Application getApplication(){
        return FzApp.getApplication();
    }

    /**
     * 初始化函数
     * @param callback 初始化回调接口
     */
    public void init(Activity activity, IInitCallback callback){
        LogUtils.d("init invoking");
        FzSdkManager.callback = callback;
        this.activity = activity;

        //初始化异形屏适配参数
        SpecialShapedUtil.getInstance().init(this.activity);
        // Clears the cached account on every init, ahead of config loading and the privacy dialog.
        AccountHelper.clearCache(activity);
        // Config first: the consent dialog's links open the agreement URLs that initData loads.
        Global.initData(activity);
        Global.showPrivacyDialogAndRequestPermission(activity, new IPrivacyCallback() {
            @Override
            public void onAgree() {
                initAfterPrivacy(activity, callback);
            }

            // DialogView never calls this: refusing there ends the process (System.exit).
            @Override
            public void onRefuse() {
                callback.onInitFailed();
            }
        });
    }

    /**
     * The rest of init, once the player has agreed to the privacy terms (at once when agreed on an
     * earlier launch): device ids, analytics and every request that sends them start only here.
     */
    private void initAfterPrivacy(Activity activity, IInitCallback callback) {
        MdidSHelper.getInstance().getOaid(activity);
        DorratiaAnalyticsSDK.getInstance().init(activity);

        // A package id of -1 stops init here: the player sees a toast, the failure is reported and
        // the game gets onInitFailed. No connector setup or active report happens.
        if (Global.getGamePackageId() == -1) {
            ToastUtil.showShortT(activity, "获取游戏必要参数失败，请重启游戏或重新安装游戏");
            RequestUtil.getInstance().reportMediaEventResult(5, 0, "Get GAME PACKAGE ID Failed", "Get GAME PACKAGE ID Failed");
            callback.onInitFailed();
            return;
        }

        Connector.init(activity, Global.getGamePackageId());

        AnalyticsReportUtil.getInstance().reportActive(activity);
        // The game receives onInitSuccess before Global.queryUpdate is called.
        callback.onInitSuccess();
        Global.queryUpdate(activity);
    }

    /**
     * 登录函数
     *
     * @param activity 拉起登录的activity
     * @param loginCallback      登录回调函数接口
     */
    public void login(Activity activity, ILoginCallback loginCallback){
        // Saves the IS_GET_PERMISSION flag as true on every login call, before the login screen
        // opens.
        SPHelper.getInstance(activity).put(SPField.IS_GET_PERMISSION, true);
        LogUtils.d("login invoking");
        // The callback is handed over through a static field, so a second login call before the
        // first finishes replaces the callback the screen will use.
        Login.loginCallback = loginCallback;

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 切换账号：清除缓存并通知游戏登出
     * @param activity 当前activity
     */
    public void switchAccount(Activity activity) {
        // No login screen is opened here; the game only hears of the switch through the init
        // callback's logout.
        Global.isSwitchAccount = true;
        AccountHelper.clearCache(activity);
        FloatingViewManager.getFloatingViewManager().remove();
        callback.logout();
    }

    /**
     * 支付函数
     *
     * @param activity  拉起支付的activity
     * @param orderInfo 支付参数
     * @param payCallback  支付回调函数接口
     */
    public void pay(Activity activity, FzPayParams orderInfo, IPayCallback payCallback){
        LogUtils.d("pay invoking");
        // The order and callback reach PayActivity through static fields set before it starts, so
        // a new pay call overwrites both.
        PayActivity.payOrderParams = orderInfo;
        PayActivity.payCallback = payCallback;
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(activity, PayActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 登出
     */
    public void logout(){
        LogUtils.d("logout invoking");
        Global.isSwitchAccount = true;
        // Same steps as switchAccount, except the account cache is cleared with the activity
        // stored by init instead of a passed one.
        AccountHelper.clearCache(activity);
        FloatingViewManager.getFloatingViewManager().remove();
        callback.logout();
    }

    /**
     * 直接退出游戏
     *
     * @param activity 需要退出游戏的activity
     */
    public void exit(Activity activity){
        LogUtils.d("exit invoking");
        // Analytics gets its exit call first because System.exit(0) ends the process and never
        // returns.
        DorratiaAnalyticsSDK.getInstance().exit();
        System.exit(0);
    }

    /**
     * 上报玩家关键数据
     */
    public void report(Activity activity, FzRoleInfo gameRoleInfo) {
        // A null role is ignored. Any other data type, including unknown ones, is still saved,
        // reported to the platform server and sent to Connector.
        if (gameRoleInfo == null) return;
        LogUtils.e("角色信息上报：" + gameRoleInfo);
        FzRoleInfo.saveData(GsonUtils.toJson(gameRoleInfo));
        AnalyticsReportUtil.getInstance().reportRoleInfo(activity, gameRoleInfo);
        // Objects.equals tolerates a null data type, which then matches no branch and gets only
        // the shared steps before and after. Example: "enter_game" sets Global.isEnterGame,
        // reports a role login and calls Global.queryTurnClientRedPacket, and Connector still
        // receives the raw "enter_game".
        if (Objects.equals(gameRoleInfo.getDataType(), "create") || Objects.equals(gameRoleInfo.getDataType(), "create_role")) {
            DorratiaAnalyticsSDK.getInstance().onCreateRole(activity, gameRoleInfo);
        } else if (Objects.equals(gameRoleInfo.getDataType(), "login") || Objects.equals(gameRoleInfo.getDataType(), "enter_game")) {
            LogUtils.d("角色信息上报：登录");
            Global.isEnterGame = true;
            DorratiaAnalyticsSDK.getInstance().onRoleLogin(activity, gameRoleInfo);
            Global.queryTurnClientRedPacket(activity);
        } else if (Objects.equals(gameRoleInfo.getDataType(), "level_up")) {
        } else if (Objects.equals(gameRoleInfo.getDataType(), "level")) {
        }
        Connector.report(activity, gameRoleInfo.getDataType(), gameRoleInfo.getRoleId(), gameRoleInfo.getRoleName(), gameRoleInfo.getRoleLevel(), gameRoleInfo.getAreaId());
    }

    /**
     * 展示隐私政策
     */
    public void showPrivacyPolicy(Activity activity) {
        // The index picks the page in PrivacyWebActivity: 0 here, and 1 in showUserAgreement.
        PrivacyWebActivity.start(activity, 0);
    }

    /**
     * 展示用户协议
     */
    public void showUserAgreement(Activity activity) {
        PrivacyWebActivity.start(activity, 1);
    }

    // =================================生命周期函数，需要嵌套在activity==========================
    public void onResume(Activity activity){
        // The floating view is attached only while Global.isLogin is true, and onPause removes it
        // in any state, so it follows the resumed activity.
        if (Global.isLogin)
            FloatingViewManager.getFloatingViewManager().attach(activity);
        DorratiaAnalyticsSDK.getInstance().onResume(activity);
    }
    public void onPause(Activity activity){
        FloatingViewManager.getFloatingViewManager().remove();
        DorratiaAnalyticsSDK.getInstance().onPause(activity);
    }
    
    public void onCreate(Activity activity){
    }
    
    public void onStop(Activity activity){
    }
    
    public void onDestroy(Activity activity){
        // Only analytics is told of destroy; the floating view was already removed in onPause.
        DorratiaAnalyticsSDK.getInstance().onDestroy(activity);
    }
    
    public void onWindowFocusChanged(Activity activity, boolean hasFocus){
    }

    public void onBackPressed(Activity activity){
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults){
        // Hands the game's permission results to PermissionsUtils unchanged.
        PermissionsUtils.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent){
        DorratiaAnalyticsSDK.getInstance().onNewIntent(activity, intent);
    }

    public void onStart(Activity activity){
    }
}
