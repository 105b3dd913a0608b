/*
 * Verifies a phone by SMS code before a password is set. Two public constructors fix the mode: the
 * login page gives no phone and no login, while the float menu gives the bound phone and marks the
 * player as logged in. "Send" asks for a code with the "login" purpose. "Next" verifies the code,
 * and the answer's token and openId go into SetPasswordView, which is pushed on the stack. Errors
 * show a toast and keep the page open.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dialog.ProblemDialog;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.StringUtils;
import com.caltetro.sdk.views.BaseActivity;
import com.caltetro.sdk.views.BaseView;

import org.json.JSONObject;

/**
 * @类功能说明:找回/修改密码前验证手机号
 * From the login page the player types the phone; from the float menu the bound phone is given
 * and fixed, and the requests carry the session token.
 */
public class FindPasswordVerifyView extends BaseView {

    /**
     * Typed as BaseActivity so both LoginActivity and FloatMangerActivity can host this page.
     */
    private BaseActivity activity;
    private String phone;
    //悬浮球入口已登录，请求带 token
    private boolean isLoggedIn;

    private EditText phoneEt;
    private EditText codeEt;
    private Button sendBt;
    private Button nextBt;
    private ImageView backIv;
    private TextView problemTv;

    /**
     * Login-page mode: an empty, editable phone field, and requests without the session token.
     */
    public FindPasswordVerifyView(LoginActivity loginActivity) {
        this(loginActivity, null, false);
    }

    /**
     * Float-menu mode: the given bound phone, and requests with the session token.
     */
    public FindPasswordVerifyView(FloatMangerActivity floatMangerActivity, String phone) {
        this(floatMangerActivity, phone, true);
    }

    /**
     * Private, so only the two modes above can be built.
     */
    private FindPasswordVerifyView(BaseActivity activity, String phone, boolean isLoggedIn) {
        super(activity, R.layout.htsd_find_password_phone_verify);
        this.activity = activity;
        this.phone = phone;
        this.isLoggedIn = isLoggedIn;
        initView(activity);
    }

    @Override
    protected void initView(Context context) {
        phoneEt = findViewById(R.id.htsd_et_phone_verify_phone);
        codeEt = findViewById(R.id.htsd_et_phone_verify_code);

        sendBt = findViewById(R.id.htsd_bt_phone_verify_send);
        sendBt.setOnClickListener(this);

        nextBt = findViewById(R.id.htsd_bt_phone_verify_next);
        nextBt.setOnClickListener(this);

        backIv = findViewById(R.id.htsd_iv_phone_verify_back);
        backIv.setOnClickListener(this);

        problemTv = findViewById(R.id.htsd_tv_phone_verify_problem);
        problemTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        problemTv.setOnClickListener(this);

        // A phone is only given in float-menu mode; locking the field keeps the code and the check
        // on the bound number.
        if (phone != null) {
            phoneEt.setText(phone);
            phoneEt.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.htsd_bt_phone_verify_send) {//获取验证码
            String phoneNumber = phoneEt.getText().toString().trim();
            if (!StringUtils.isPhone(phoneNumber)) {
                ToastUtil.showShortT(activity, R.string.htsd_phone_tip);
                return;
            }
            // Both modes use the "login" purpose; only isLoggedIn tells them apart.
            RequestUtil.getInstance().getPhoneCode(activity, phoneNumber, "login", isLoggedIn, sendBt);
        } else if (id == R.id.htsd_bt_phone_verify_next) {//下一步
            // The field is read again here, so on the login page a phone edited after sending is
            // the one checked.
            final String phoneNumber = phoneEt.getText().toString().trim();
            String code = codeEt.getText().toString().trim();
            if (!StringUtils.isPhone(phoneNumber) || StringUtils.isEmpty(code)) {
                ToastUtil.showShortT(activity, R.string.htsd_phone_tip);
                return;
            }
            // Cancelled in onSuccess and in onError, so the dialog closes on both outcomes.
            DialogView.showWaitingDialog(activity);
            RequestUtil.getInstance().verifyPhoneCode(activity, phoneNumber, code, isLoggedIn, new ResultCallBack() {
                @Override
                public void onSuccess() {
                    DialogView.cancelDialog();
                }

                @Override
                public void onData(JSONObject data) {
                    // The verified phone goes on as the account code, as getSetPasswordRequestJSON
                    // takes it; data carries the proof token and the account's openId.
                    SetPasswordView setPasswordView = new SetPasswordView(activity, data.optString("token"),
                            phoneNumber, data.optString("openId"));
                    // Pushed rather than replacing this page, so back from SetPasswordView returns
                    // here.
                    activity.pushViewToStack(setPasswordView);
                }

                @Override
                public void onError(String errorMessage, int code, int statusCode) {
                    super.onError(errorMessage, code, statusCode);
                    DialogView.cancelDialog();
                    // An empty server message falls back to a generic failure text.
                    ToastUtil.showShortT(activity, errorMessage.isEmpty() ? "验证失败" : errorMessage);
                }
            });
        } else if (id == R.id.htsd_iv_phone_verify_back) {//返回
            // Back pops this page and refreshes the one under it.
            activity.popViewFromStackWithUpdatedContent();
        } else if (id == R.id.htsd_tv_phone_verify_problem) {//遇到问题
            new ProblemDialog()
                    .setArguments(activity)
                    .show(activity.getFragmentManager(), ProblemDialog.TAG);
        }
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }
}
