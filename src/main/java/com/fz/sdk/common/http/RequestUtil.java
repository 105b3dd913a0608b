/*
 * Builds the SDK's account, update, red-packet and ad-report requests: each method gets a JSON
 * body from RequestJasonFactory, picks a URL from UrlConst and sends it through HttpUtils. Methods
 * that need a session read the token stored under "dorratia_token" in SPHelper and put it in a
 * fresh header map. POSTs that pass an Activity together with that map take HttpUtils's
 * token-refreshing path, while other POSTs and GETs pass the reply straight to the callback. One
 * shared instance is reached through getInstance.
 */
package com.fz.sdk.common.http;

import android.app.Activity;
import android.widget.Button;

import com.fz.sdk.FzApp;
import com.fz.sdk.FzSdkManager;
import com.fz.sdk.R;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.floatview.FloatingViewManager;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.view.PhoneLoginView;
import com.caltetro.sdk.http.Callback;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.SPHelper;
import com.caltetro.sdk.utils.ViewUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestUtil {

    private static final String TAG = "RequestUtil";

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily and, by the JVM's class initialisation rules, only once.
     */
    private static class Holder{
        private static final RequestUtil instance = new RequestUtil();
    }

    private RequestUtil(){}

    public static RequestUtil getInstance() {
        return Holder.instance;
    }

    /**
     * 获取手机验证码
     * @param context
     * @param phoneNumber
     * @param type
     * @param sendCode
     */
    public void getPhoneCode(final Activity context, String phoneNumber, String type , Button sendCode){
        getPhoneCode(context, phoneNumber, type, false, sendCode);
    }

    /**
     * 获取手机验证码，已登录时带上 token
     */
    public void getPhoneCode(final Activity context, String phoneNumber, String type , boolean isUseToken, Button sendCode){
        // This ResultCallBack shows a success toast and starts the resend button's countdown only
        // when a button was given. On error it runs the base handling first, then shows a failure
        // toast.
        getPhoneCode(context, phoneNumber, type, isUseToken, new ResultCallBack() {
            @Override
            public void onSuccess() {
                ToastUtil.showShortT(context, R.string.htsd_get_phone_code_success);

                if (sendCode != null) {
                    ViewUtils.startCountDown(sendCode,context.getString(R.string.htsd_get_phonecode));
                }
            }

            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                super.onError(msg, errorCode, statusCode);
                ToastUtil.showShortT(context, R.string.htsd_get_phonecode_fail);
            }
        });
    }

    public void getPhoneCode(final Activity context, String phoneNumber, String type , boolean isUseToken, Callback callback){
        String json = RequestJasonFactory.getInstance(context).getPhoneCodeRequestJSON(phoneNumber, type,"","").toString();
        if (isUseToken) {
            // The token header is sent even when nothing is stored and the value is the empty
            // default; verifyPhoneCode checks for that case.
            String token = (String) SPHelper.getInstance(context).getSp("dorratia_token", "");
            HttpUtils.post(context, UrlConst.getPhoneCodeUrl(),
                    getHeadMap("token", token), json, callback);
        } else {
            HttpUtils.post(context, UrlConst.getPhoneCodeUrl(), json, callback);
        }
    }

    public void verifyPhoneCode(final Activity context, String phoneNumber, String code , boolean isToken, Callback callback){
        final String json = RequestJasonFactory.getInstance(context).getPhoneVerifyRequestJSON(phoneNumber, code).toString();

        // When isToken is true but no token is stored, control falls through to the plain POST
        // below. That POST still asks UrlConst for the token URL, because isToken is true, but
        // sends no header.
        if (isToken) {
            String token = (String) SPHelper.getInstance(context).getSp("dorratia_token", "");
            if (!token.isEmpty()) {
                HttpUtils.post(context, UrlConst.getCheckPhoneUrl(true), getHeadMap("token", token), json, callback);
                return;
            }
        }

        HttpUtils.post(context, UrlConst.getCheckPhoneUrl(isToken), json, callback);
    }

    /**
     * 设置新密码
     * @param context
     * @param token
     * @param password
     * @param accountCode
     */
    public void setNewPassword(final Activity context, String token, final String password, String accountCode, final String openId){

        final String json = RequestJasonFactory.getInstance(context).getSetPasswordRequestJSON(password, accountCode).toString();
        // Uses the HttpUtils.post overload without an Activity, so a token error in the reply is
        // not refreshed and retried here.
        HttpUtils.post(UrlConst.getSetPassword(), getHeadMap("token", token), json, new ResultCallBack(){
            @Override
            public void onSuccess() {
                LogUtils.d(TAG+"sdk account change psw success");
                // When an openId is given, the locally saved account for it is updated with the
                // new password so the stored credentials match; a missing account is skipped.
                if(openId != null && !openId.isEmpty()) {
                    LoginRep user = AccountHelper.getAccountByOpenID(context, openId);
                    if(user != null){
                        user.setAccountPassword(password);
                        AccountHelper.saveOrUpdateAccount(context, user);
                    }
                }

                // UI work is posted through runOnUiThread rather than done directly in the
                // callback. Inside LoginActivity the flow returns to a new PhoneLoginView.
                // Anywhere else the session is ended: the account-switch flags are set, the cached
                // account is cleared, the floating view is removed, FzSdkManager.callback.logout
                // runs and the activity finishes.
                context.runOnUiThread(()->{
                    ToastUtil.showShortT(context, R.string.htsd_account_changepassword_suc);
                    if (context instanceof LoginActivity) {
                        LoginActivity loginActivity = (LoginActivity) context;
                        loginActivity.clearStackPop(new PhoneLoginView(loginActivity));
                    } else {
                        Global.isSwitchAccount = true;
                        Global.switchAccountPhoneLogin = false;
                        AccountHelper.clearCache(context);

                        FloatingViewManager.getFloatingViewManager().remove();
                        FzSdkManager.callback.logout();
                        context.finish();
                    }
                });
            }

            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                super.onError(msg, errorCode, statusCode);
            }
        });
    }

    /**
     * 版本更新接口
     * @param context
     * @param callback
     */
    public void getUpdate(Activity context, Callback callback) {
        final String json = RequestJasonFactory.getInstance(context).getUpdateJson(context).toString();
        HttpUtils.post(context, UrlConst.getQueryUpdate(), json, callback);
    }


    /***********************************拆红包*****************************************/

    /**
     * 获取红包奖励数据
     * @param context
     * @param callback
     */
    public void getTurnRedPacket(Activity context, Callback callback) {
        // GET requests with the token header do not go through HttpUtils's token-refresh handling,
        // unlike the POST in withdrawRedPacket.
        HttpUtils.get(context, UrlConst.getTurnRedPacket(), getTokenHeader(), callback);
    }

    /**
     * 获取拆红包数据
     * @param context
     * @param callback
     */
    public void getRedPacketData(Activity context, ResultCallBack callback) {
        HttpUtils.get(context, UrlConst.getTurnRedPacketData(), getTokenHeader(), callback);
    }

    /**
     * 红包提现
     * @param context
     * @param roleId
     * @param roleName
     * @param roleLevel
     * @param callback
     */
    public void withdrawRedPacket(Activity context, String roleId, String roleName, Integer roleLevel, ResultCallBack callback) {
        String json = RequestJasonFactory.getInstance(context).getWithDrawJson(roleId, roleName, roleLevel).toString();
        // Sent through the token-aware post, so an expired token is refreshed and the withdrawal
        // is re-sent automatically.
        HttpUtils.post(context, UrlConst.withdrawTurnRedPacket(), getTokenHeader(), json, callback);
    }


    /**
     * 上报广告回调效果
     *
     * @param reportType 回传类型
     * @param reportStatus 回传状态
     * @param reportContent 回传内容
     * @param message 具体信息
     */
    public void reportMediaEventResult(int reportType, int reportStatus, String reportContent, String message) {
        reportMediaEventResult(reportType, reportStatus, reportContent, message, null);
    }

    public void reportMediaEventResult(int reportType, int reportStatus, String reportContent, String message, String openId) {

        JSONObject json = new JSONObject();

        RequestJasonFactory.getInstance(FzApp.getApplication()).getBaseJson(json);

        try {
            // mediaCode is fixed to "tt" here, so the chain below always takes its first branch
            // and platform is sent as "ocean". The other branches map the remaining codes, and any
            // unknown code gives an empty platform.
            String mediaCode = "tt";
            String platform = "uc";
            if ("tt".equals(mediaCode)) {
                platform = "ocean";
            } else if ("gdt".equals(mediaCode)) {
                platform = "tecent";
            } else if ("ks".equals(mediaCode)) {
                platform = "kuaishou";
            } else if ("bd".equals(mediaCode)) {
                platform = "baidu";
            } else if ("uc".equals(mediaCode)) {
                platform = "uc";
            }else if("dy".equals(mediaCode)){
                platform="douyin";
            } else {
                platform = "";
            }
            json.put("platform",platform);
            json.put("reportType", reportType);
            json.put("reportStatus", reportStatus);
            json.put("reportContent", reportContent);
            json.put("message", message);
            // An explicit openId takes precedence; otherwise the one cached by AccountHelper is
            // sent, whatever it holds.
            if (openId != null) {
                json.put("openId", openId);
            } else {
                String openIdCache = AccountHelper.getOpenIdFromCache(FzApp.getApplication());
                json.put("openId", openIdCache);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        // Sent in the background with no headers and a null callback, so the caller never sees the
        // reply or any failure.
        HttpUtils.backgroundPost(UrlConst.getMediaReportResultUrl(), null, json.toString(), null);
    }


    /***********************************拆红包*****************************************/

    public HashMap<String, String> getHeadMap(String key, String value){
        HashMap<String, String> resultMap = new HashMap<>();
        resultMap.put(key, value);
        return resultMap;
    }

    /**
     * Reads the token afresh on each call and always includes the key; when nothing is stored, the
     * value is the empty default.
     */
    public HashMap<String, String> getTokenHeader() {
        String token = (String) SPHelper.getInstance(FzApp.getApplication()).getSp("dorratia_token", "");
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("token", token);
        return headerMap;
    }
}
