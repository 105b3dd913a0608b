/*
 * Binds a phone to the logged-in account, or changes the bound phone when an old-phone token was
 * given. The player types a phone, asks for a code with the "bindPhone" purpose, then confirms.
 * Confirming posts the phone and code to the bind or change-bind endpoint, chosen by whether
 * oldPhoneToken is null. On success the cached last account and Connector take the new phone, and
 * the page either moves on to SetPasswordView or finishes the host activity. On error a toast is
 * shown and the page stays open.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.fz.sdk.R;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.connect.Connector;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.utils.AccountHelper;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.StringUtils;
import com.caltetro.sdk.views.BaseView;

/**
 * @类功能说明:绑定手机号 / 换绑手机号
 * Without an old-phone token it binds a phone to the logged-in account; with one (from
 * PhoneCodeView, after the old phone was verified) it changes the bound phone.
 */
public class AccountBindPhoneView extends BaseView {

    /**
     * The host activity; its stack is used for back and for the move to SetPasswordView, and
     * finish closes the whole flow on success.
     */
    private FloatMangerActivity activity;
    //绑定后继续设置密码
    private boolean setPasswordNext;
    //换绑时旧手机号的验证凭证
    private String oldPhoneToken;

    private EditText phoneEt;
    private EditText codeEt;
    private Button sendBt;
    private Button confirmBt;
    private ImageView backIv;

    /**
     * Plain bind with no password step afterwards.
     */
    public AccountBindPhoneView(FloatMangerActivity activity) {
        this(activity, false);
    }

    public AccountBindPhoneView(FloatMangerActivity activity, boolean setPasswordNext) {
        super(activity, R.layout.htsd_account_bindphone_view);
        this.activity = activity;
        this.setPasswordNext = setPasswordNext;
        initView(activity);
    }

    /**
     * phone is the old, already verified phone; the new one is typed here.
     */
    public AccountBindPhoneView(FloatMangerActivity activity, String phone, String token) {
        // Chains with setPasswordNext false, so the change-bind path always finishes the activity
        // after success; the token is set after initView, which does not read it.
        this(activity, false);
        this.oldPhoneToken = token;
    }

    @Override
    protected void initView(Context context) {
        phoneEt = findViewById(R.id.htsd_et_bind_phone_phone);
        codeEt = findViewById(R.id.htsd_et_bind_phone_code);

        sendBt = findViewById(R.id.htsd_bt_bind_phone_send);
        sendBt.setOnClickListener(this);

        confirmBt = findViewById(R.id.confirmBtn);
        confirmBt.setOnClickListener(this);

        backIv = findViewById(R.id.htsd_iv_bind_phone_back);
        backIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The phone is checked before any request; true marks the request as from a logged-in
        // player, the same flag FindPasswordVerifyView passes as isLoggedIn.
        if (id == R.id.htsd_bt_bind_phone_send) {//获取验证码
            String phone = phoneEt.getText().toString().trim();
            if (!StringUtils.isPhone(phone)) {
                ToastUtil.showShortT(activity, R.string.htsd_phone_tip);
                return;
            }
            RequestUtil.getInstance().getPhoneCode(activity, phone, "bindPhone", true, sendBt);
        } else if (id == R.id.confirmBtn) {//确定
            final String phone = phoneEt.getText().toString().trim();
            String code = codeEt.getText().toString().trim();
            // A bad phone and an empty code both give the same phone tip.
            if (!StringUtils.isPhone(phone) || StringUtils.isEmpty(code)) {
                ToastUtil.showShortT(activity, R.string.htsd_phone_tip);
                return;
            }
            bindPhone(phone, code);
        } else if (id == R.id.htsd_iv_bind_phone_back) {//返回
            // Back pops this page and refreshes the one under it.
            activity.popViewFromStackWithUpdatedContent();
        }
    }

    private void bindPhone(final String phone, String code) {
        // The waiting dialog is cancelled in both onSuccess and onError, so each outcome closes
        // it.
        DialogView.showWaitingDialog(activity);
        String url;
        String json;
        // A null token means a first bind; any token, even an empty one, selects the change-bind
        // endpoint and is sent with the new phone and code.
        if (oldPhoneToken == null) {
            url = UrlConst.getBindPhoneAddressUrl();
            json = RequestJasonFactory.getInstance(activity).getBindPhoneRequestJSON(phone, code).toString();
        } else {
            url = UrlConst.getChangeBindPhoneUrl();
            json = RequestJasonFactory.getInstance(activity).getChangeBindPhoneRequestJSON(phone, code, oldPhoneToken).toString();
        }
        // Both endpoints get the session token header, since both act on the logged-in account.
        HttpUtils.post(activity, url, RequestUtil.getInstance().getTokenHeader(), json, new ResultCallBack() {
            @Override
            public void onSuccess() {
                DialogView.cancelDialog();
                // If no account is cached, only Connector learns the new phone and the local
                // account list is left as it is.
                LoginRep account = AccountHelper.getLastAccount(activity);
                if (account != null) {
                    account.setPhone(phone);
                    AccountHelper.saveOrUpdateAccount(activity, account);
                }
                Connector.setPhone(phone);
                ToastUtil.showShortT(activity, "手机号绑定成功");

                if (setPasswordNext) {
                    // The phone is now bound, so the password is set with the session token; this
                    // view is replaced, so back from there skips the finished bind.
                    activity.pushViewAndRemoveNow(new SetPasswordView(activity, AccountHelper.getTokenFromCache(activity),
                            phone, AccountHelper.getOpenIdFromCache(activity)));
                } else {
                    // Without the password step the host activity is finished instead of popping
                    // back.
                    activity.finish();
                }
            }

            @Override
            public void onError(String errorMessage, int code, int statusCode) {
                super.onError(errorMessage, code, statusCode);
                DialogView.cancelDialog();
                // An empty server message falls back to a generic failure text.
                ToastUtil.showShortT(activity, errorMessage.isEmpty() ? "绑定失败" : errorMessage);
            }
        });
    }

    @Override
    public void onBack() {
        // System back is handed to the activity's own back handling.
        activity.onBackPressed();
    }
}
