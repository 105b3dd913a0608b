/*
 * Applies real-name verification and anti-addiction rules after a login response, before the game
 * is told about the login. checkRealName is the entry point used by Login: it shows RealNameView
 * for unverified users or applies the minor rules and calls Login.loginSuccess. realNameAuth
 * submits a name and ID card, stores the returned age and applies the same rules to the
 * verification response. It refreshes the token and retries when the server answers -1.
 * showContactServiceDialog can place a customer-service dialog before loginSuccess when the global
 * configuration enables it.
 */
package com.fz.sdk.login.process;

import com.fz.sdk.R;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.utils.RefreshTokenCallback;
import com.fz.sdk.common.utils.RefreshTokenUtil;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.dialog.TipDialog;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.dao.RealNameRep;
import com.fz.sdk.login.dialog.ContactServiceDialog;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.utils.CountdownRealUtils;
import com.fz.sdk.login.view.RealNameView;
import com.caltetro.sdk.http.Callback;
import com.caltetro.sdk.http.Request;
import com.caltetro.sdk.http.Response;
import com.caltetro.sdk.utils.JsonUtil;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.SPHelper;
import com.caltetro.sdk.views.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class RealName {
    private static final String TAG = RealName.class.getSimpleName();

    /**
     * 实名认证
     *
     * @param baseActivity
     * @param name
     * @param idCard
     * @param loginRep
     */
    public void realNameAuth(final BaseActivity baseActivity, final String name, final String idCard, final LoginRep loginRep) {
        DialogView.showWaitingDialog(baseActivity);
        // The token is read from shared preferences on every call, so a retry after a refresh
        // reads it again.
        String token = (String) SPHelper.getInstance(baseActivity).getSp("dorratia_token", "");

        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);

        final String jsonData = RequestJasonFactory.getInstance(baseActivity).getRealNameRequestJSON(name, idCard).toString();
        HttpUtils.post(baseActivity, UrlConst.getRealNameUrl(), headers, jsonData, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                DialogView.cancelDialog();
                LogUtils.d(TAG + "real error");
                ToastUtil.showShortT(baseActivity, R.string.htsd_reanlname_fail);
            }

            @Override
            public void onResponse(Response response) {
                DialogView.cancelDialog();
                RealNameRep rep = JsonUtil.parseJSonObjectNotShortName(RealNameRep.class, response.responseContent);
                if (rep != null && rep.resultCode == 1) {
                    LogUtils.d(TAG + "realname success");
                    // loginRep is null-checked only for saving. Later loginSuccess calls return
                    // early on null.
                    if (loginRep != null){
                        loginRep.setAge(rep.getAge());
                        AccountHelper.saveOrUpdateAccount(baseActivity, loginRep);
                    }
                    // These decisions use the switches and age from the verification response, not
                    // from the original login response.
                    if (rep.getIndulgeSwitchs()) {
                        // 反沉迷未成年人
                        if (rep.getAge() > 0 && rep.getAge() < 18) {
                            // A minor with a positive cooldown is logged in and shown the tip
                            // dialog. The countdown starts whatever the cooldown value is, but
                            // with a cooldown of 0 or less this branch never calls loginSuccess.
                            if (rep.getIndulgeCd() > 0) {
                                Login.getInstance().loginSuccess(baseActivity, loginRep);
                                // The dialog is posted to the UI thread through runOnUiThread
                                // instead of being shown from the HTTP callback directly.
                                baseActivity.runOnUiThread(() -> {
                                    TipDialog dialog = new TipDialog();
                                    dialog.setArguments(baseActivity);
                                    dialog.setContent(rep.getIndulgeMsg());
                                    dialog.show(baseActivity.getFragmentManager(), TipDialog.TAG);
                                });
                            }
                            CountdownRealUtils.startTime(baseActivity, rep.getIndulgeCd(), rep.getIndulgeMsg());
                        } else {
                            // Ages outside 1 to 17, such as 18 or 0, take the contact-service
                            // path. So does a disabled anti-addiction switch.
                            showContactServiceDialog(baseActivity, loginRep);
                        }
                    } else {
                        showContactServiceDialog(baseActivity, loginRep);
                    }
                } else {
                    // A resultCode of -1 triggers a token refresh followed by a full retry with
                    // the same name, ID card and LoginRep. If the refresh fails, the user sees the
                    // login tip instead.
                    if (rep != null && rep.resultCode == -1) {
                        LogUtils.d(TAG + "token invalid,refresh token");
                        RefreshTokenUtil.refreshToken(baseActivity, new RefreshTokenCallback() {
                            @Override
                            public void onFailure() {
                                LogUtils.d(TAG + "realname fail");
                                ToastUtil.showShortT(baseActivity, R.string.htsd_login_tip);
                            }

                            @Override
                            public void onSuccess() {
                                realNameAuth(baseActivity, name, idCard, loginRep);
                            }
                        });
                    } else {
                        LogUtils.d(TAG + "realname fail");
                        ToastUtil.showShortT(baseActivity, rep != null ? rep.msg : baseActivity.getString(R.string.htsd_reanlname_fail));
                    }
                }
            }
        });
    }

    /**
     * 显示联系客服弹窗
     *
     * @param baseActivity
     * @param loginRep
     */
    public void showContactServiceDialog(BaseActivity baseActivity, LoginRep loginRep) {
        // The dialog needs all of these: a service name, a service URL and a custom switch list
        // containing "commonCustomer". If any is missing, login completes at once.
        if (Global.dxServiceWxName.isEmpty()
                || Global.dxServiceUrl.isEmpty()
                || Global.allSwitch == null
                || Global.allSwitch.getCustomSwitchs() == null
                || !Global.allSwitch.getCustomSwitchs().contains("commonCustomer")) {
            Login.getInstance().loginSuccess(baseActivity, loginRep);
            return;
        }
        // A LoginActivity has its view stack cleared before the dialog is shown.
        if (baseActivity instanceof LoginActivity) {
            ((LoginActivity) baseActivity).clearStack();
        }
        ContactServiceDialog contactServiceDialog = ContactServiceDialog.newInstance();
        // loginSuccess is deferred until the user closes the dialog.
        contactServiceDialog.setCloseClickCallback(() -> Login.getInstance().loginSuccess(baseActivity, loginRep));
        contactServiceDialog.show(baseActivity);
    }

    /**
     * 检查实名信息并做逻辑处理
     * 1. 未实名认证时先弹出实名认证界面
     * 2. 再判断是否开启防沉迷，未成年人做防沉迷处理
     *
     * @param baseActivity
     * @param loginRep
     */
    public void checkRealName(final BaseActivity baseActivity, final LoginRep loginRep) {
        // A user counts as unverified only when the age is 0 or less and the real-name switch is
        // on. For example, age 0 with the switch off goes on to the anti-addiction checks.
        if (loginRep.getAge() <= 0 && loginRep.isRealNameSwitchs()) { // 未实名认证
            // 先弹出实名认证界面
            baseActivity.clearStackPop(new RealNameView(baseActivity, loginRep));
        } else {
            // 再判断防沉迷
            if (loginRep.isIndulgeSwitchs()) {
                //反沉迷未成年人
                if (loginRep.isRealNameSwitchs() && loginRep.getAge() > 0 && loginRep.getAge() < 18) {
                    // Minor handling here also requires the real-name switch. With the switch off,
                    // age 15 goes straight to loginSuccess. With a cooldown of 0 or less, only the
                    // countdown starts.
                    if (loginRep.getIndulgeCd() > 0) {
                        Login.getInstance().loginSuccess(baseActivity, loginRep);
                        baseActivity.runOnUiThread(() -> {
                            TipDialog dialog = new TipDialog();
                            dialog.setArguments(baseActivity);
                            dialog.setContent(loginRep.getIndulgeMsg());
                            dialog.show(baseActivity.getFragmentManager(), TipDialog.TAG);
                        });
                    }
                    CountdownRealUtils.startTime(baseActivity, loginRep.getIndulgeCd(), loginRep.getIndulgeMsg());
                } else {
                    // Adults, and users whose age is unknown while the real-name switch is off,
                    // log in directly.
                    Login.getInstance().loginSuccess(baseActivity, loginRep);
                }
            } else {
                // With anti-addiction off, login completes with no age check.
                Login.getInstance().loginSuccess(baseActivity, loginRep);
            }
        }

    }

    /*************************************************************************
     *  单例
     *************************************************************************/
    private RealName() {
    }

    /**
     * Uses the same lazy Holder pattern as Login.
     */
    public static RealName getInstance() {
        return Holder.instance;
    }


    private static class Holder {
        private static final RealName instance = new RealName();
    }

}
