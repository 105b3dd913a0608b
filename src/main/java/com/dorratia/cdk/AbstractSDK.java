/*
 * Builds each platform endpoint from the base host, a path and the configured key, then runs the
 * params, login, order, order-status and pay-switch requests. onApplicationCreate must run first:
 * it stores the Application that addCommonJson passes to the device-id helpers, and it sets the
 * key and game id that URLs and request bodies use. Network results arrive in OkHttp callbacks and
 * become calls on the shared static dorratiaCallback; nothing in this class assigns that field,
 * and while it is null every report is dropped. pay passes a successful order to toPay on the UI
 * thread, and loginSuccess stores the returned ids before it reports.
 */
package com.dorratia.cdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.dorratia.cdk.activity.WebViewHtActivity;
import com.dorratia.cdk.http.OkHttpUtils;
import com.dorratia.cdk.util.IMEIUtil;
import com.fz.sdk.common.utils.DevUtil;
import com.dorratia.cdk.util.OaidUnion;
import com.dorratia.cdk.util.SDKTools;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base wrapper between the game, the channel and the platform server. It holds the config read
 * from manifest meta-data, calls the platform for params, login, orders and the pay switch, and
 * maps results onto DorratiaCallback codes. Lifecycle and channel hooks do nothing at this level.
 * snKeyPath, htGameId, openId, snOpenId and dorratiaCallback are static, so every instance shares
 * them even though the setters write through this.
 */
public class AbstractSDK {

    protected static final String TAG = "HT_FUSION";
    /**
     * Release host. getMainUrl returns it only when isDebug is false and the sdk.server.url system
     * property is unset.
     */
    private static String MAIN_URL = "https://api.sdk-platform.example";
    private static String MAIN_URL_TEST = "https://api-dev.sdk-platform.example";
    /**
     * Path suffixes added to getMainUrl. Each URL builder below then adds "/" plus snKeyPath when
     * that key is non-null.
     */
    private static final String ORDER_URL = "/pay/create";
    private static final String LOGIN_URL = "/login/index";
    private static final String PARAMS_URL = "/login/params";
    private static final String GET_ORDER_STATUS = "/innerExt/checkOrderStatus";
    private static final String IS_GAMEPAY_URL = "/ext/getIsGamePay";
    /**
     * Static and read on every request, so setDebug or the htDebug meta-data moves all instances
     * to the test host for later calls.
     */
    public static boolean isDebug = false;
    /**
     * Set in onApplicationCreate. addCommonJson passes it to the device-id helpers, so it must be
     * set before loginSuccess or isGamePay runs.
     */
    public Application application;
    protected static String snKeyPath;
    protected static int htGameId;
    protected static DorratiaCallback dorratiaCallback;
    /**
     * Per-instance, unlike the ids. pay sends it as snExtension.
     */
    private JSONObject snExtJson;

    /**
     * pay falls back to this value when the PayOrder has an empty openId.
     */
    protected static String openId;
    protected static String snOpenId;

    public String getMainUrl() {
        // A JVM system property overrides both hosts. Without it, isDebug chooses between them, so
        // true selects MAIN_URL_TEST and false selects MAIN_URL.
        return System.getProperty("sdk.server.url", !isDebug ? MAIN_URL : MAIN_URL_TEST);
    }

    public String getOrderStatusUrl() {
        String url = getMainUrl() + GET_ORDER_STATUS;
        // With snKeyPath "abc" and no override, this gives the release host +
        // "/innerExt/checkOrderStatus/abc". A null key leaves the path bare.
        return url + (snKeyPath == null ? "" : ("/" + snKeyPath));
    }


    private String getParamsUrl() {
        String url = getMainUrl() + PARAMS_URL;
        return url + (snKeyPath == null ? "" : ("/" + snKeyPath));
    }

    private String getLoginUrl() {
        String url = getMainUrl() + LOGIN_URL;
        return url + (snKeyPath == null ? "" : ("/" + snKeyPath));
    }

    private String getOrderUrl() {
        String url = getMainUrl() + ORDER_URL;
        return url + (snKeyPath == null ? "" : ("/" + snKeyPath));
    }

    private String getIsGamePayUrl() {
        String url = getMainUrl() + IS_GAMEPAY_URL;
        return url + (snKeyPath == null ? "" : ("/" + snKeyPath));
    }

    public void setSnKeyPath(String snKeyPath) {
        this.snKeyPath = snKeyPath;
    }

    public String getSnKey() {
        return snKeyPath;
    }

    public void setGameId(int htGameId) {
        this.htGameId = htGameId;
    }

    public int getGameId() {
        return htGameId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSnOpenId() {
        return snOpenId;
    }

    public void setSnOpenId(String snOpenId) {
        this.snOpenId = snOpenId;
    }

    /**
     * 初始化
     */
    public void onApplicationCreate(Application application) {
        this.application = application;
        // The meta-data helpers return "" and 0 for a missing key, and the check below treats both
        // as unset. The RuntimeException is thrown outside the try, so it reaches the caller
        // before anything is stored.
        String snKeyPath = ManifestMetaDataUtil.getMetaDataInApplication(application, "snKeyPath");
        int htGameId = ManifestMetaDataUtil.getMetaIntegerInApplication(application, "htGameId");

        if (snKeyPath == null || snKeyPath.isEmpty() || htGameId == 0) {
            throw new RuntimeException("请在meta-data 配置snKeyPath和htGameId的值");
        }

        try {
            setSnKeyPath(snKeyPath);
            setGameId(htGameId);
            // Bugly starts only when its class can be loaded. Its app id comes from the
            // bugly_app_id string resource.
            if (isBugly()) {
                Log.i(TAG, "正在初始化bugly");
                CrashReport.initCrashReport(application.getApplicationContext(), application.getString(R.string.bugly_app_id), false);
            }
            // This runs last in the try. An empty value leaves isDebug as it was. parseBoolean
            // gives true only for "true" in any letter case, so "yes" gives false.
            String htDebug = ManifestMetaDataUtil.getMetaDataInApplication(application,"htDebug");
            if(!TextUtils.isEmpty(htDebug)) {
                isDebug = Boolean.parseBoolean(htDebug);
            }
        } catch (Exception e) {
            Log.e(TAG, "onApplication error------>" + e.getMessage());
        }
    }

    /**
     * 判断是否有bugly sdk
     *
     * @return 结果
     */
    public boolean isBugly() {
        try {
            // A missing class is logged and gives false, which keeps Bugly setup out of
            // onApplicationCreate.
            Class.forName("com.tencent.bugly.crashreport.CrashReport");
            return true;
        } catch (ClassNotFoundException e) {
            Log.e(TAG, "不初始化Bugly");
        }
        return false;
    }

    public void setDebug(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * 支付 入口
     */
    public void pay(Activity context, PayOrder payOrder) {
        JSONObject object = new JSONObject();
        try {
            object.put("snKey", snKeyPath);
            object.put("gameId", htGameId);
            // An order without its own openId uses the static openId, which is set after a
            // successful login.
            object.put("openId", TextUtils.isEmpty(payOrder.getOpenId()) ? openId : payOrder.getOpenId());
            object.put("areaId", payOrder.getAreaId());
            object.put("areaName", payOrder.getAreaName());
            // familyId and familyName are omitted when null or empty. rolePower is omitted only
            // when null.
            if (payOrder.getFamilyId() != null && !"".equals(payOrder.getFamilyId())) {
                object.put("familyId", payOrder.getFamilyId());
            }
            if (payOrder.getFamilyName() != null && !"".equals(payOrder.getFamilyName())) {
                object.put("familyName", payOrder.getFamilyName());
            }
            object.put("roleId", payOrder.getRoleId());
            object.put("roleName", payOrder.getRoleName());
            object.put("roleLevel", payOrder.getRoleLevel());
            object.put("vipGrade", payOrder.getVipGrade());
            if (payOrder.getRolePower() != null) {
                object.put("rolePower", payOrder.getRolePower());
            }
            object.put("productId", payOrder.getProductId());
            object.put("productName", payOrder.getProductName());
            object.put("productDescribe", payOrder.getProductDescribe());
            object.put("gameOrderNo", payOrder.getGameOrderNo());
            object.put("amount", payOrder.getAmount());
            object.put("callbackUrl", payOrder.getCallbackUrl());
            object.put("extension", payOrder.getExtension());
            // org.json's put with a null value removes the key, so snExtension is left out until
            // setSnExtJson is called with an object.
            object.put("snExtension", getSnExtJson());
            object.put("timestamp", payOrder.getTimestamp());
            object.put("system", "android");
            object.put("sign", payOrder.getSign());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.builder()
                .url(getOrderUrl())
                .addJson(object)
                .post()
                .async(new OkHttpUtils.ICallBack() {
                    @Override
                    public void onSuccessful(Call call, String data) {
                        try {
                            JSONObject responseJson = new JSONObject(data);
                            // Only code 0 leads to payment. A missing or other code reports -995
                            // with the server's msg. If msg is absent, getString throws, the catch
                            // logs it, and no callback fires.
                            if (responseJson.has("code") && responseJson.getInt("code") == 0) {
                                JSONObject orderData = responseJson.getJSONObject("data");
                                // The callback thread may not be the UI thread, so toPay is posted
                                // to the Activity's UI thread.
                                context.runOnUiThread(() -> toPay(context, orderData, payOrder));
                            } else {
                                if (dorratiaCallback != null) {
                                    dorratiaCallback.onPayResult(-995, responseJson.getString("msg"));
                                }
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "pay onResponse JSONException------>" + e.getMessage());
                            e.printStackTrace();
                        } catch (Exception e) {
                            Log.e(TAG, "pay onResponse Exception------>" + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call call, String failure) {
                        Log.e(TAG, "接口请求支付失败------>" + failure);
                        if (dorratiaCallback != null) {
                            // A transport failure uses the same -995 code as a server rejection.
                            dorratiaCallback.onPayResult(-995, failure);
                        }
                    }
                });

    }

    /**
     * 调用sdk初始化
     *
     * @param activity 上下文对象
     */
    public void init(Activity activity, DorratiaCallback dorratiaCallback) {
        // Only starts OAID retrieval. The dorratiaCallback argument is not stored at this level.
        OaidUnion.getInstance().getOaid(activity);
    }

    /**
     * 调用登录
     * @param activity 上下文对象
     */
    public void login(Activity activity) {
        // Only logs the environment flag; no request or callback happens at this level.
        Log.d(TAG, "环境：" + isDebug);
    }

    /**
     * 调用自定义事件的上报
     *
     * @param activity 上下文对象
     * @param eventName  事件名称
     * @param eventKey 取值的Key
     * @param eventValue 取值的value
     */
    public void gameEventReport(final Activity activity, String eventName, String eventKey, String eventValue){

    }

    /**
     * 调用自定义事件的上报
     *
     * @param activity 上下文对象
     * @param eventInfo 自定义事件对象
     * @param roleInfo 角色信息对象
     */
    public void gameEventReport(final Activity activity, EventInfo eventInfo, RoleInfo roleInfo){

    }

    /**
     * 单独调用角色上报
     *
     * @param activity 上下文对象
     * @param event
     * @param info
     */
    public void report(Activity activity, int event, RoleInfo info) {

    }

    /**
     * 调用支付
     *
     * @param context 上下文对象
     * @param data    下单返回的data中的jsonObject
     */
    protected void toPay(Activity context, JSONObject data, PayOrder payOrder) {

    }

    /**
     * 打开用户协议页面
     *
     * @param activity 上下文对象
     */
    public void openUserAgreementActivity(Activity activity){
        // The URL comes from an asset properties file. A null map opens nothing. A missing key
        // passes null to the web view activity.
        Map<String, String> config = SDKTools.getAssetPropConfig(activity,"ht_developer_config.properties");
        if (config != null) {
            WebViewHtActivity.startWebViewActivity(activity,config.get("user_agreement_url"));
        }
    }
    /**
     * 打开隐私政策页面
     *
     * @param activity 上下文对象
     */
    public void openPrivacyPolicyActivity(Activity activity){
        Map<String, String> config = SDKTools.getAssetPropConfig(activity,"ht_developer_config.properties");
        if (config != null) {
            WebViewHtActivity.startWebViewActivity(activity,config.get("privacy_agreement_url"));
        }
    }

    /**
     * 打开ICP备案网站
     *
     * @param activity 上下文对象
     */
    public void openICPWebsite(Activity activity){
        // Implicit ACTION_VIEW intent for the filing site. Android throws
        // ActivityNotFoundException if no app can handle it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://beian.miit.gov.cn"));
        activity.startActivity(intent);
    }
    /**
     * 退出
     */
    public void onBackPressed(Activity activity) {
        // Two presses within 3000 ms exit. A press at 10000 ms shows the toast and a press at
        // 12000 ms exits, but a press at 14000 ms shows the toast again. The first press always
        // toasts because the stored time starts at 0.
        if (System.currentTimeMillis() - onBackPressedTimestamp > 3000) {
            onBackPressedTimestamp = System.currentTimeMillis();
            Toast.makeText(activity, "再次点击返回按钮以退出游戏", Toast.LENGTH_SHORT).show();
        } else {
            // Ends the process directly, so onExitCall and the exit hook are not invoked.
            System.exit(0);
        }
    }


    /**
     * 退出游戏
     *
     * @param activity
     */
    public void exit(Activity activity) {
    }

    /**
     * 调用注销
     * @param activity 上下文对象
     */
    public void logout(Activity activity) {

    }

    /**
     * 调用Activity的OnStart回调
     * @param activity 上下文对象
     */
    public void onStart(Activity activity) {

    }

    /**
     * 调用Activity的OnResume回调
     * @param activity 上下文对象
     */
    public void onResume(Activity activity) {

    }

    /**
     * 调用Activity的onActivityResult回调
     * @param activity 上下文对象
     * @param requestCode code
     * @param resultCode 回调code
     * @param data 回调内容
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    /**
     * 调用Activity的onNewIntent回调
     * @param intent intent
     */
    public void onNewIntent(Intent intent) {
    }

    /**
     * 调用Activity的OnConfigurationChanged方法
     * @param newConfig newConfig
     */
    public void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * 调用Activity的OnCreate方法
     * @param activity 上下文对象
     * @param bundle bundle
     */
    public void onCreate(Activity activity, Bundle bundle) {

    }

    /**
     * 调用Activity的OnDestroy方法
     * @param activity 上下文对象
     */
    public void onDestroy(Activity activity) {

    }

    /**
     * 调用Activity的OnNewIntent方法
     * @param activity 上下文对象
     * @param intent intent
     */
    public void onNewIntent(Activity activity, Intent intent) {
    }

    /**
     * 调用Activity的OnPause方法
     * @param activity 上下文对象
     */
    public void onPause(Activity activity) {
    }

    /**
     * 调用Activity的OnRestart方法
     * @param activity 上下文对象
     */
    public void onRestart(Activity activity) {
    }

    /**
     * 调用Activity的OnStop方法
     * @param activity 上下文对象
     */
    public void onStop(Activity activity) {
    }

    /**
     * 调用Activity的OnConfigurationChanged方法
     * @param activity 上下文对象
     * @param newConfig newConfig
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    /**
     * 调用Activity的onKeyDown回调
     * @param activity 上下文对象
     * @param keyCode keyCode
     * @param event event
     */
    public void onKeyDown(Activity activity, int keyCode, KeyEvent event) {
        // Only logs the key code; the event is neither consumed nor forwarded.
        Log.d(TAG, keyCode + "");
    }

    /**
     * 调用Activity的onRequestPermissionsResult回调
     * @param activity 上下文对象
     * @param requestCode requestCode
     * @param permissions 权限
     * @param grantResults 同意结果
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * 调用Activity的onRequestPermissionsResult回调
     * @param requestCode requestCode
     * @param permissions 权限
     * @param grantResults 同意结果
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * 调用Activity的onSaveInstanceState回调
     * @param bundle bundle
     */
    public void onSaveInstanceState(Bundle bundle) {

    }

    /**
     * 调用Activity的onRestoreInstanceState回调
     * @param activity 上下文对象
     * @param bundle bundle
     */
    protected void onRestoreInstanceState(Activity activity, Bundle bundle) {

    }

    /**
     * 调用Activity的onWindowFocusChanged回调
     * @param activity 上下文对象
     * @param hasFocus hasFocus
     */
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }

    /**
     * 功能调用（视具体游戏）
     * @param functionName 功能名称
     * @param args 参数
     * @param callback 回调
     */
    public void functionObject(String functionName, String args, FunctionCall callback) {
    }

    /**
     * 功能调用（视具体游戏）
     * @param functionName 功能名称
     * @param args 参数
     */
    public void functionObject(String functionName, String args) {
        // Forwards a null callback, so overrides of the three-argument form must accept null.
        functionObject(functionName, args, null);
    }

    /**
     * 调用MotionEvent
     * @param ev MotionEvent
     */
    public void dispatchTouchEvent(MotionEvent ev) {

    }

    /**
     * 请求渠道参数
     * @param callback 回调
     */
    protected void getParams(IParamsCallback callback) {
        try {
            JSONObject object = new JSONObject();
            object.put("snKey", snKeyPath);
            // Example system value: brand "Acme", model "X1" and release "12" give "Acme|X1|12".
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(Build.BRAND).append("|").append(Build.MODEL).append("|").append(Build.VERSION.RELEASE);
            object.put("system", stringBuffer.toString());
            final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // This uses a new OkHttpClient rather than OkHttpUtils. Both callback methods run on
            // OkHttp's dispatcher thread, not the UI thread.
            OkHttpClient client = new OkHttpClient();
            RequestBody body = RequestBody.create(JSON, String.valueOf(object));
            Request request = new Request.Builder()
                    .url(getParamsUrl())
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, "请求渠道参数失败------>" + e.getMessage());
                    // A network failure reports fail without details; the cause is only logged.
                    callback.fail();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Log.i(TAG, "请求渠道参数完成");
                    String data = response.body().string();
                    try {
                        JSONObject responseJson = new JSONObject(data);
                        // success needs code 0 and a data object. A non-zero code, a missing data
                        // key or unparsable JSON all reach fail. A missing code key throws
                        // JSONException.
                        if (responseJson.getInt("code") == 0) {
                            Log.i(TAG, "请求渠道参数成功");
                            if (responseJson.has("data")) {
                                callback.success(responseJson.getJSONObject("data"));
                                return;
                            }
                        }
                        callback.fail();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.fail();
                    }
                }
            });

        } catch (Exception e) {
            // Errors while building the request also map to fail, so the callback gets exactly one
            // result in every case.
            e.printStackTrace();
            callback.fail();
        }

    }

    /**
     * 检查掉单
     * @param object json
     * @param back 回调
     */
    protected void checkOrderStatus(JSONObject object, OkHttpUtils.ICallBack back) {
        try {
            // The caller's callback receives the raw response directly. If building the request
            // throws, the error is only printed and back is never called.
            OkHttpUtils.builder()
                    .url(getOrderStatusUrl())
                    .addJson(object)
                    .post()
                    .async(back);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 公共json的添加
     * @param object json
     */
    public void addCommonJson(JSONObject object) throws JSONException {
        // Adds device identifiers, the OS name and the device description to the caller's object
        // in place. Existing keys with the same names are overwritten.
        final String macAddress = DevUtil.getMac(application);
        String deviceID = IMEIUtil.getImeiOrMeid(application, 0);
        object.put("mac", macAddress);
        object.put("imei", deviceID);
        object.put("androidId", IMEIUtil.getAndroidId(application));
        object.put("os", "android");
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(Build.BRAND).append("|").append(Build.MODEL).append("|").append(Build.VERSION.RELEASE);
        // Here system is the fixed "android" and brand holds the brand|model|release string, while
        // getParams sends that string as system.
        object.put("system", "android");
        object.put("brand", stringBuffer.toString());
        // Reads the static OaidUnion.oaid at call time, so the value depends on whether init has
        // already run.
        object.put("oaid", OaidUnion.oaid);
    }

    /**
     * 登录判断（对接ht平台）
     * @param loginJson 登录内容
     */
    protected void loginSuccess(JSONObject loginJson) {
        this.loginSuccess(loginJson, false);
    }

    /**
     * 登录判断（对接ht平台）
     * @param loginJson 登录内容
     */
    protected void loginSuccess(JSONObject loginJson, boolean isSwitchAccount) {
        // A null argument becomes an empty object, so the login body then holds only the common
        // device fields.
        if (loginJson == null) {
            loginJson = new JSONObject();
        }
        try {
            addCommonJson(loginJson);
            OkHttpUtils.builder()
                    .url(getLoginUrl())
                    .addJson(loginJson)
                    .post()
                    .async(new OkHttpUtils.ICallBack() {
                        @Override
                        public void onSuccessful(Call call, String data) {
                            try {
                                JSONObject responseJson = new JSONObject(data);
                                if (responseJson.getInt("code") == 0) {
                                    responseJson.put("msg", "登录成功");
                                    if (responseJson.has("data")) {
                                        // Both ids are stored on the DorratiaOpenSDK singleton
                                        // only when present, before any report is made.
                                        if (responseJson.getJSONObject("data").has("openId")) {
                                            DorratiaOpenSDK.getInstance().setOpenId(responseJson.getJSONObject("data").getString("openId"));
                                        }
                                        if (responseJson.getJSONObject("data").has("snOpenId")) {
                                            DorratiaOpenSDK.getInstance().setSnOpenId(responseJson.getJSONObject("data").getString("snOpenId"));
                                        }
                                        if (dorratiaCallback != null) {
                                            LoginParams loginParams = new LoginParams();
                                            // getString throws if openId or snOpenId is absent.
                                            // The catch then reports a failure, unless this is an
                                            // account switch.
                                            loginParams.setOpenId(responseJson.getJSONObject("data").getString("openId"));
                                            loginParams.setSnOpenId(responseJson.getJSONObject("data").getString("snOpenId"));
                                            // Optional fields default to timestamp 0 and empty
                                            // strings.
                                            loginParams.setTimestamp(responseJson.getJSONObject("data").optInt("timestamp", 0));
                                            loginParams.setSign(responseJson.getJSONObject("data").optString("sign", ""));
                                            loginParams.setSnKey(responseJson.getJSONObject("data").optString("snKey", ""));
                                            loginParams.setSnUserInfoJson(responseJson.getJSONObject("data").optString("snUserInfoJson", ""));
                                            // A normal login reports through loginCallSuc. A
                                            // switch goes directly to onSwitchAccount.
                                            if(!isSwitchAccount) {
                                                loginCallSuc(loginParams);
                                            }else{
                                                dorratiaCallback.onSwitchAccount(loginParams);
                                            }
                                            return;
                                        }
                                    }
                                }
                                // Reached on a non-zero code, a missing data object or a null
                                // callback. During an account switch no failure is reported on any
                                // path.
                                if (dorratiaCallback != null && !isSwitchAccount) {
                                    loginCallFail(String.format("平台登录失败：%s", data));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (dorratiaCallback != null && !isSwitchAccount) {
                                    loginCallFail(String.format("平台登录失败：%s", e.getMessage()));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, String failure) {
                            Log.e(TAG, "请求验证登录失败------>" + failure);
                            if (dorratiaCallback != null && !isSwitchAccount) {
                                loginCallFail(String.format("平台登录失败：%s", failure));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (dorratiaCallback != null && !isSwitchAccount) {
                loginCallFail(String.format("平台登录失败：%s", e.getMessage()));
            }
        }
    }

    /**
     * 请求支付开关
     */
    public void isGamePay() {
        try {
            JSONObject object = new JSONObject();
            addCommonJson(object);
            OkHttpUtils.builder()
                    .url(getIsGamePayUrl())
                    .addJson(object)
                    .post()
                    .async(new OkHttpUtils.ICallBack() {
                        @Override
                        public void onSuccessful(Call call, String data) {
                            Log.i(TAG, "请求支付开关成功：" + data);
                            try {
                                JSONObject jsonData = new JSONObject(data);
                                // Only {"code":0,"data":{"isGamePay":1}} gives onGamePay(false). A
                                // value of 0, a missing field or any other code gives true.
                                if (jsonData.getInt("code") == 0) {
                                    if (jsonData.has("data")) {
                                        if (jsonData.getJSONObject("data").has("isGamePay")) {
                                            int isGamePay = jsonData.getJSONObject("data").getInt("isGamePay");
                                            if (isGamePay == 1) {
                                                if (dorratiaCallback != null) {
                                                    dorratiaCallback.onGamePay(false);
                                                }
                                                return;
                                            }
                                        }

                                    }
                                }
                                // Every other outcome, including parse errors, network failures
                                // and exceptions while building the request, falls back to
                                // onGamePay(true).
                                if (dorratiaCallback != null) {
                                    dorratiaCallback.onGamePay(true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (dorratiaCallback != null) {
                                    dorratiaCallback.onGamePay(true);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call call, String failure) {
                            Log.e(TAG, "请求支付开关失败------>" + failure);
                            if (dorratiaCallback != null) {
                                dorratiaCallback.onGamePay(true);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (dorratiaCallback != null) {
                dorratiaCallback.onGamePay(true);
            }
        }
    }

    /**
     * Instance field holding the time of the last back press that showed the toast.
     */
    private long onBackPressedTimestamp = 0;

    /**
     * 初始化成功
     */
    public void initCallSuc(){
        if (dorratiaCallback != null) {
            // Init results use code 0 for success and -1 for failure; the message is passed
            // through.
            dorratiaCallback.onInitResult(0, "初始化成功");
        }
    }

    public void onSwitchAccount(LoginParams loginParams) {
        if(dorratiaCallback != null) {
           dorratiaCallback.onSwitchAccount(loginParams);
        }
    }

    /**
     * 初始化失败
     * @param msg
     */
    public void initCallFail(String msg){
        if (dorratiaCallback != null) {
            dorratiaCallback.onInitResult(-1, msg);
        }
    }

    /**
     * 登录失败
     * @param msg
     */
    public void loginCallFail(String msg){
        if (dorratiaCallback != null) {
            // Login failure is reported as -999 with null params; msg is not passed to the
            // callback.
            dorratiaCallback.onLoginResult(-999, null);
        }
    }

    /**
     * 登录成功
     * @param loginParams
     */
    public void loginCallSuc(LoginParams loginParams){
        if (dorratiaCallback != null) {
            // Login success uses code -997 and carries the LoginParams built in loginSuccess.
            dorratiaCallback.onLoginResult(-997, loginParams);
        }
    }

    /**
     * 取消登录
     * @param msg
     */
    public void loginCallCancel(String msg){
        if (dorratiaCallback != null) {
            // Login cancel uses code -998 with null params.
            dorratiaCallback.onLoginResult(-998, null);
        }
    }

    /**
     * 支付成功
     * @param msg
     */
    public void payCallSuc(String msg){
        if (dorratiaCallback != null) {
            // Pay codes: -996 for success, -995 for failure and -994 for cancel, each with its
            // message.
            dorratiaCallback.onPayResult(-996, msg);
        }
    }

    /**
     * 支付失败
     * @param msg
     */
    public void payCallFail(String msg){
        if (dorratiaCallback != null) {
            dorratiaCallback.onPayResult(-995, msg);
        }
    }

    /**
     * 支付取消
     * @param msg
     */
    public void payCallCancel(String msg){
        if (dorratiaCallback != null) {
            dorratiaCallback.onPayResult(-994, msg);
        }
    }

    /**
     * 退出登录
     */
    public void onLogoutCall(){
        if (dorratiaCallback != null) {
            dorratiaCallback.onLogout();
        }
    }

    /**
     * 退出回调
     */
    public void onExitCall(){
        if (dorratiaCallback != null) {
            dorratiaCallback.onExit();
        }
    }


    /**
     * 设置渠道扩展参数
     *
     * @param object
     */
    public void setSnExtJson(JSONObject object) {
        // Stores the reference without copying it, so later changes to the object appear in the
        // next pay request.
        this.snExtJson = object;
    }

    public JSONObject getSnExtJson() {
        return snExtJson;
    }
}
