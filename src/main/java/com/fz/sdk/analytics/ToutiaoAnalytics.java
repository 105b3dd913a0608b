/*
 * Wraps the AppLog game analytics SDK behind IAnalytics as a singleton. Its state is the activity
 * passed to init and an isInitSuccess flag. initApplication records the install channel in
 * Global.ADS_CODE. init reads the app id from manifest meta-data and starts AppLog only if that id
 * is six digits. Every non-empty report method returns early until init has succeeded.
 * interceptLoginRequest posts an attribution request, stores the returned material ids in
 * Global.ttMaterialIds, and then lets the login continue.
 */
package com.fz.sdk.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;
import com.bytedance.hume.readapk.HumeSDK;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.utils.DevUtil;
import com.caltetro.sdk.http.Callback;
import com.caltetro.sdk.http.Request;
import com.caltetro.sdk.http.Response;
import com.caltetro.sdk.utils.AppInfoUtils;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.StringUtils;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class ToutiaoAnalytics implements IAnalytics {
    private static String TAG = "toutiao_sdk";
    /**
     * Activity saved by init and later used by interceptLoginRequest. It stays null until init
     * runs.
     */
    private Activity context;
    /**
     * Set true only at the end of init. It gates every non-empty report method and the attribution
     * request.
     */
    private boolean isInitSuccess = false;

    public static ToutiaoAnalytics getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final ToutiaoAnalytics instance = new ToutiaoAnalytics();
    }

    private ToutiaoAnalytics() {
    }

    @Override
    public void initApplication(Application application) {
        // A null or empty channel falls back to "0". For example, null and "" both give ADS_CODE
        // "0", while "123" is kept as is.
        String channel = HumeSDK.getChannel(application);
        // 如果渠道有内容给全局变量赋值否则使用默认的渠道
        Global.ADS_CODE = channel==null||channel.isEmpty() ? "0" : channel;
    }

    /**
     * Matches exactly six digits: "123456" passes, while "12345" and "12345a" fail. The pattern is
     * compiled again on each call.
     */
    public boolean isSixDigits(String num) {
        Pattern pattern = Pattern.compile("^\\d{6}$");
        return pattern.matcher(num).matches();
    }

    @Override
    public void init(Activity activity) {
        this.context = activity;
        String appId = AppInfoUtils.getMetaDataInApp(activity, "HTSD_TOUTIAO_APP_ID");
        // On a missing or malformed id the flag is forced false and AppLog is never started, so
        // all gated calls stay no-ops.
        if (StringUtils.isEmpty(appId)||!isSixDigits(appId)){
            this.isInitSuccess=false;
            Log.d(TAG, "头条sdk初始化失败，appid不正确");
            return;
        }

        InitConfig config = new InitConfig(appId, "ark");
        //设置Url配置方式
        config.setUriConfig(0);
        //关闭采集IMEI
        config.setImeiEnable(false);
        //关闭采集GAID
        config.setGaidEnabled(false);
        //开启自动采集
        config.setAutoTrackEnabled(true);
        //关闭日志输出
        config.setLogEnable(false);
        // 开启数据加密传输
        AppLog.setEncryptAndCompress(true);

        //自定义Logger
        config.setLogger((msg, tr) -> {
            Log.d("toutiao日志", msg);
        });
        config.setEnablePlay(true);

        //注册OAID获取成功时的回调方法
        AppLog.setOaidObserver(oaid -> {
            Log.i("toutiao_OAID", oaid.id);
        });

        // BDConvert is initialised with the AppLog instance before AppLog.init runs. The flag is
        // raised only after both calls return, so an exception in either one leaves it false.
        BDConvert.getInstance().init(activity, AppLog.getInstance());
        AppLog.init(activity, config, activity);
        this.isInitSuccess = true;
    }


    /**
     * Every path reached here calls continueLogin, including request failure, an empty response
     * and a non-zero code, so attribution never holds back login. stopLogin is not used.
     */
    private void getActiveInfo(Activity activity,ILoginRequestIntercept loginRequestIntercept) {
        if (isInitSuccess){
            try {
                JSONObject requestJson = new JSONObject();
                requestJson.put("platform", "android");
                requestJson.put("android_id", DevUtil.getAndroidId(activity));
                requestJson.put("package_name", activity.getPackageName());
                String url = "https://analytics.oceanengine.com/sdk/app/attribution";
                // Login resumes from inside this callback, not when post returns.
                HttpUtils.post(activity, url, requestJson.toString(), new Callback() {
                    @Override
                    public void onFailure(Request request, Exception exception) {
                        LogUtils.e("Get toutiao active info failed, Request failed");
                        loginRequestIntercept.continueLogin();
                    }

                    @Override
                    public void onResponse(Response response) {
                        // A null response, null content and empty content are all treated as
                        // failure.
                        if (response == null || response.responseContent == null || response.responseContent.isEmpty()) {
                            loginRequestIntercept.continueLogin();
                            LogUtils.e("Get toutiao active info failed, Response null");
                        } else {
                            try {
                                JSONObject result = new JSONObject(response.responseContent);
                                LogUtils.d(result.toString());
                                if (result.optInt("code") == 0) {
                                    // Reads mid1 through mid6. optLong yields 0 for a missing key,
                                    // so six values are added even when fewer are returned.
                                    for (int i = 1; i < 7; i++) {
                                        Global.ttMaterialIds.add(result.optLong("mid" + i));
                                    }
                                } else {
                                    LogUtils.e("Toutiao active failed result: " + result.optString("message"));
                                }
                            } catch (Exception exception) {
                                LogUtils.e("Get toutiao active info failed, JSON EXCEPTION");
                            }

                            // Reached after success, after a non-zero code, and after a JSON parse
                            // error alike.
                            loginRequestIntercept.continueLogin();
                        }
                    }
                });
            } catch (Exception exception) {
                loginRequestIntercept.continueLogin();
                Log.e(TAG, "Get toutiao active info failed");
            }

        }else {
            // Without a successful init, no request is made and login proceeds at once.
            loginRequestIntercept.continueLogin();
        }

    }

    @Override
    public void setUserUniqueID(String openId) {
        if (!isInitSuccess) {
            return;
        }
        Log.d(TAG, "setUserUniqueID");
        AppLog.setUserUniqueID(openId);
    }

    @Override
    public void onRegister(Context context, String mediaAccId, String method, Boolean isSuccess) {
        if (!isInitSuccess) {
            return;
        }
        Log.d(TAG, "头条注册SDK");
        GameReportHelper.onEventRegister(method, isSuccess);
    }

    @Override
    public void onLogin(Context context, String mediaAccId, Boolean isSuccess) {
    }


    @Override
    public void onPurchase(Context context, EventPurchaseOrder order, Boolean isSuccess, String reason) {
        if (order != null && isInitSuccess) {
            Log.d(TAG, "调用头条付费SDK: " + order.toString());
            // Sends a fixed quantity of 1 and currency "¥". The amount is divided as an int, so
            // 1999 becomes 19 and the remainder is dropped.
            GameReportHelper.onEventPurchase(order.getProductType(), order.getProductName(), order.getProductId(), 1, order.getPayChannel(), "¥", isSuccess, order.getAmount().intValue() / 100);
        }
    }

    @Override
    public void startPurchase(Context context,int price) {
    }

    @Override
    public void exit() {
        if (!isInitSuccess) {
            return;
        }
        Log.d(TAG, "exit");
        // Passing null clears the user id set by setUserUniqueID.
        AppLog.setUserUniqueID(null);
    }

    @Override
    public void onCreateRole(Context context, FzRoleInfo role) {
        if (!isInitSuccess) {
            return;
        }
        // Only the role id is sent. A null role throws here.
        GameReportHelper.onEventCreateGameRole(role.getRoleId());
    }

    @Override
    public void onCreateRoleValid(Context context) {
        if (!isInitSuccess) {
            return;
        }
        // Only logs; no event is sent for a valid role creation.
        Log.d(TAG, "onEventCreateGameRole");
    }

    @Override
    public void onRoleLogin(Context context, FzRoleInfo role) {
    }

    @Override
    public void onRoleLevelUp(Context context, FzRoleInfo role) {
    }


    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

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
        String platform = "";
        // Returns "ocean" only after a successful init, otherwise an empty string.
        if (isInitSuccess) platform = "ocean";
        return platform;
    }

    @Override
    public void interceptLoginRequest(ILoginRequestIntercept interceptCallback) {
        // Uses the activity saved by init. Before init the flag is false, so that null activity is
        // never touched.
        this.getActiveInfo(this.context, interceptCallback);
    }
}
