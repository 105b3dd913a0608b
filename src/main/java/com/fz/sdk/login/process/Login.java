/*
 * Drives the SDK's account flows: username and password login, one-click registration, phone code
 * login, token auto login and account removal. Each flow shows a waiting dialog, posts through
 * HttpUtils and cancels the dialog first in every callback branch. A response counts as successful
 * only when it parses and its resultCode is 1. Successful logins are saved through AccountHelper,
 * reported to DorratiaAnalyticsSDK and passed to RealName.checkRealName, which decides whether and
 * when to call loginSuccess. loginSuccess publishes the result to Connector, FzSdkManager.mGameId
 * and the static loginCallback, which must be set beforehand for the game to hear about the login.
 */
package com.fz.sdk.login.process;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.ILoginCallback;
import com.fz.sdk.LoginInfo;
import com.fz.sdk.R;
import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.announcement.AnnouncementUtil;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.connect.Connector;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.floatview.FloatingViewManager;
import com.fz.sdk.login.utils.AccountHelper;
import com.caltetro.sdk.http.Callback;
import com.caltetro.sdk.http.Request;
import com.caltetro.sdk.http.Response;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.JsonUtil;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.SPHelper;
import com.caltetro.sdk.utils.StringUtils;
import com.caltetro.sdk.views.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class Login {
    private static final String TAG = Login.class.getSimpleName();

    /**
     * Reads the token and open id from shared preferences, with an empty string as default, and
     * sends only the token header with an empty body. The open id is captured before the request,
     * so the deletion on success targets the account that was active when the call started. On
     * success the local state is torn down first: cache, stored account, floating view and
     * Connector info. Only then is the activity finished and the game told through
     * FzSdkManager.callback.logout().
     */
    public void removeAccount(final BaseActivity activity) {
        DialogView.showWaitingDialog(activity);
        String token = (String) SPHelper.getInstance(activity).getSp("dorratia_token", "");
        final String openId = (String) SPHelper.getInstance(activity).getSp("dorratia_open_id", "");

        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);

        HttpUtils.post(activity, UrlConst.getRemoveAccountUrl(), headers, "", new ResultCallBack() {
            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                super.onError(msg, errorCode, statusCode);
                LogUtils.d(TAG + "remove account error");
                DialogView.cancelDialog();
                ToastUtil.showShortT(activity, R.string.htsd_float_remove_fail);
            }

            @Override
            public void onSuccess() {
                DialogView.cancelDialog();
                AccountHelper.clearCache(activity);
                AccountHelper.deleteAccountByOpenId(activity, openId);
                Global.isSwitchAccount = true;
                FloatingViewManager.getFloatingViewManager().remove();
                Connector.clearInfo();
                activity.finish();
                FzSdkManager.callback.logout();
            }
        });
    }

    /**
     * sdk登录
     *
     * @param activity
     * @param userName
     * @param userPwd
     */
    public void userNameLogin(final LoginActivity activity, final String userName, final String userPwd) {
        DialogView.showWaitingDialog(activity);
        // The request body is the JSON that RequestJasonFactory builds from the typed credentials.
        String requestString = RequestJasonFactory.getInstance(activity).getUserLoginRequestJSON(userName, userPwd).toString();
        HttpUtils.post(activity, UrlConst.getUserLoginUrl(), requestString, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d(TAG + "sdk login error");
                DialogView.cancelDialog();
                DorratiaAnalyticsSDK.getInstance().onLogin(activity, "username", false);
                ToastUtil.showShortT(activity, R.string.htsd_login_fail);
            }

            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                // Parsing may yield null; both the success check and the toast text below handle
                // that case.
                LoginRep rep = JsonUtil.parseJSonObjectNotShortName(LoginRep.class, response.responseContent.toString());

                if (rep != null && rep.resultCode == 1) {
                    AccountHelper.saveAccountToCache(activity, rep);
                    // The cache is written before this check, but the account list is saved after
                    // it, so the stored entry keeps the typed password when the server returned
                    // none.
                    if (rep.getAccountPassword() == null || rep.getAccountPassword().isEmpty()) {
                        rep.setAccountPassword(userPwd);
                    }
                    AccountHelper.saveOrUpdateAccount(activity, rep);
                    // Analytics records the success before the real-name check, so it is logged
                    // even if that check then holds the user on a verification screen.
                    DorratiaAnalyticsSDK.getInstance().onLogin(activity, "username", true);
                    //实名
                    RealName.getInstance().checkRealName(activity, rep);
                } else {
                    LogUtils.d(TAG + "sdk login fail");
                    DorratiaAnalyticsSDK.getInstance().onLogin(activity, "username", false);
                    // Shows the server's message when the response parsed, otherwise the generic
                    // login-failure string.
                    ToastUtil.showShortT(activity, rep != null ? rep.msg : activity.getString(R.string.htsd_login_fail));
                }
            }
        });

    }

    /**
     * Saves the full account data from an already obtained registration response and reports a
     * quickRegister login. It then enters the same real-name check used by the other login paths.
     * It sends no request and shows no dialog.
     */
    public void oneClickRegisterFinished(LoginActivity activity, final LoginRep loginRep) {
        AccountHelper.saveAllAccountData(activity, loginRep);
        DorratiaAnalyticsSDK.getInstance().onLogin(activity, "quickRegister", true);
        //实名
        RealName.getInstance().checkRealName(activity, loginRep);
    }

    /**
     * 一键注册
     *
     * @param activity
     */
    public void queryOneClickRegister(final LoginActivity activity) {
        DialogView.showWaitingDialog(activity);
        // Kept final because the same JSON is attached to the media event reports in both the
        // failure and the success callbacks.
        final String jsonData = RequestJasonFactory.getInstance(activity).getFastLoginRequestJSON().toString();
        HttpUtils.post(activity, UrlConst.getFastLoginUrl(), jsonData, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d(TAG + "sdk fast login error");
                DialogView.cancelDialog();
                DorratiaAnalyticsSDK.getInstance().onRegister(activity, null, "quickRegister", false);
                // The second argument is 0 on every failure branch here and 1 on the success
                // branch. The message appends the exception text.
                RequestUtil.getInstance().reportMediaEventResult(2, 0, jsonData, "一键注册失败，" + e.getMessage());
                ToastUtil.showShortT(activity, R.string.htsd_login_fail);
            }

            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                LoginRep rep = JsonUtil.parseJSonObjectNotShortName(LoginRep.class, response.responseContent);
                if (rep != null && rep.resultCode == 1) {
                    LogUtils.d(TAG + "sdk fast login success");
                    DorratiaAnalyticsSDK.getInstance().onRegister(activity, rep.getOpenId(), "quickRegister", true);
                    RequestUtil.getInstance().reportMediaEventResult(2, 1, jsonData, "success", rep.getOpenId());
                    // Nothing is saved to AccountHelper in this path; the parsed response is
                    // handed to Router instead, and saving happens in oneClickRegisterFinished.
                    Router.getInstance().goOnekeyLogin(activity, rep);
                } else {
                    LogUtils.d(TAG + "sdk fast login fail");
                    DorratiaAnalyticsSDK.getInstance().onRegister(activity, null, "quickRegister", false);
                    RequestUtil.getInstance().reportMediaEventResult(2, 0, jsonData, (rep == null ? "一键注册登录数据解析失败。" : rep.msg));
                    ToastUtil.showShortT(activity, rep != null ? rep.msg : activity.getString(R.string.htsd_login_fail));
                }
            }
        });
    }

    /**
     * 手机号登录
     *
     * @param activity
     * @param phone
     * @param code
     */
    public void phoneLogin(final LoginActivity activity, String phone, String code) {
        // An empty verification code stops the flow before any dialog or request. The phone number
        // itself is not checked here.
        if (StringUtils.isEmpty(code)) {
            ToastUtil.showShortT(activity, R.string.htsd_phone_tip);
            return;
        }

        DialogView.showWaitingDialog(activity);
        final String yzmRequestString = RequestJasonFactory.getInstance(activity).getPhoneLoginRequestJSON(phone, code).toString();
        HttpUtils.post(activity, UrlConst.getPhoneLoginUrl(), yzmRequestString, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d(TAG + "sdk phone login error");
                DialogView.cancelDialog();
                DorratiaAnalyticsSDK.getInstance().onLogin(activity, "phone", false);
                RequestUtil.getInstance().reportMediaEventResult(2, 0, yzmRequestString, "手机登录失败，" + e.getMessage());
                ToastUtil.showShortT(activity, R.string.htsd_login_fail);
            }

            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                LoginRep rep = JsonUtil.parseJSonObjectNotShortName(LoginRep.class, response.responseContent);
                if (rep != null && rep.resultCode == 1) {
                    AccountHelper.saveAllAccountData(activity, rep);
                    // Registration analytics and the media report run only when the server flags a
                    // new user. The login event below is recorded for every successful phone
                    // login.
                    if (rep.isNewUser()) {
                        DorratiaAnalyticsSDK.getInstance().onRegister(activity, rep.getOpenId(), "phone", true);
                        RequestUtil.getInstance().reportMediaEventResult(2, 1, yzmRequestString, "success");
                    }
                    DorratiaAnalyticsSDK.getInstance().onLogin(activity, "phone", true);
                    //实名
                    RealName.getInstance().checkRealName(activity, rep);
                } else {
                    LogUtils.d(TAG + "sdk phone login fail");
                    DorratiaAnalyticsSDK.getInstance().onLogin(activity, "phone", false);
                    RequestUtil.getInstance().reportMediaEventResult(2, 0, yzmRequestString, (rep == null ? "手机登录数据解析失败" : rep.msg));
                    ToastUtil.showShortT(activity, rep != null ? rep.msg : activity.getString(R.string.htsd_login_fail));
                }
            }
        });
    }


    /**
     * 自动登录
     *
     * @param activity
     * @param rep
     */
    public void autoLogin(final LoginActivity activity, final LoginRep rep) {
        DialogView.showWaitingDialog(activity);
        Map<String, String> headers = new HashMap<>();
        // The token comes from the passed LoginRep, not from shared preferences as in
        // removeAccount.
        headers.put("token", rep.getToken());
        HttpUtils.post(activity, UrlConst.getAutoLoginUrl(), headers, "", new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                DialogView.cancelDialog();
                LogUtils.d(TAG + "sdk login error");
                DorratiaAnalyticsSDK.getInstance().onLogin(activity, "autoLogin", false);
                ToastUtil.showShortT(activity, R.string.htsd_login_fail);
                // Both failure paths fall back to the phone login screen, so a stale token never
                // leaves the user without a way to log in.
                Router.getInstance().goPhoneLogin(activity);
            }

            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                // The server response is parsed into a new LoginRep. This new object is saved and
                // checked, and the passed rep is left unchanged.
                LoginRep authRep = JsonUtil.parseJSonObjectNotShortName(LoginRep.class, response.responseContent);
                if (authRep != null && authRep.resultCode == 1) {
                    LogUtils.d(TAG + "auto sdk login success");
                    DorratiaAnalyticsSDK.getInstance().onLogin(activity, "autoLogin", true);
                    AccountHelper.saveAllAccountData(activity, authRep);
                    //实名
                    RealName.getInstance().checkRealName(activity, authRep);
                } else {
                    LogUtils.d(TAG + "auto sdk login fail");
                    DorratiaAnalyticsSDK.getInstance().onLogin(activity, "autoLogin", false);
                    ToastUtil.showShortT(activity, authRep != null ? authRep.msg : activity.getString(R.string.htsd_login_fail));
                    Router.getInstance().goPhoneLogin(activity);
                }
            }
        });
    }


    /**
     * 登录成功
     *
     * @param activity 登录成功时的Activity
     * @param rep      登录的内容
     */
    public void loginSuccess(final BaseActivity activity, final LoginRep rep) {
        // A null response returns silently. This is how callers that pass no LoginRep end up doing
        // nothing.
        if (rep == null) {
            return;
        }
        DorratiaAnalyticsSDK.getInstance().setUserUniqueID(rep.getOpenId());
        // The first-login flag defaults to true and is written as false once, only while it is
        // still true.
        boolean isFirstLogin = (boolean) SPHelper.getInstance(activity).getSp("protocol_first_login", true);
        if (isFirstLogin) {
            SPHelper.getInstance(activity).put("protocol_first_login", false);
        }

        // Connector receives the identity and token before the announcement request and before the
        // game callback.
        Connector.loginSuccess(rep.getOpenId(), 1, rep.getPhone(), rep.getAccountName(), rep.getToken());

        //请求一次sdk公告
        AnnouncementUtil.getNotice(activity);

        // 保存gameId
        FzSdkManager.mGameId = rep.getGameId();

        // 设置登录信息
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setOpenId(rep.getOpenId());
        loginInfo.setGameUrl(rep.getGameUrl());
        loginInfo.setTimestamp(rep.getTimestamp());
        loginInfo.setSign(rep.getSign());
        loginInfo.setAge(rep.getAge());

        // The game is notified only when loginCallback has been set. A LoginActivity is finished
        // only in that case, and other activity types stay open.
        if (loginCallback != null) {
            loginCallback.onLoginSuccess(loginInfo);
            if (activity instanceof LoginActivity) {
                activity.finish();

            }

        }
    }

    /**
     * Static and shared by every caller. It is read only in loginSuccess, so it must be assigned
     * before any login completes.
     */
    public static ILoginCallback loginCallback;

    /*************************************************************************
     *  单例
     *************************************************************************/
    private Login() {
    }

    /**
     * The nested Holder class creates the single instance lazily on first access, and Java class
     * initialization makes that creation thread-safe.
     */
    public static Login getInstance() {
        return Holder.instance;
    }


    private static class Holder {
        private static final Login instance = new Login();
    }
}
