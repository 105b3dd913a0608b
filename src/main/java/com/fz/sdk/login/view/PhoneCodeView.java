/*
 * Collects an SMS verification code for one of two flows, chosen by the constructor: login under
 * LoginActivity, or phone rebinding under FloatMangerActivity. Exactly one activity field is set,
 * and every handler branches on whether loginActivity is null. Once the code box reports a
 * complete code, the login flow runs Login.phoneLogin behind the analytics interceptor. The rebind
 * flow instead calls phoneCodeVerify, which posts the code and pushes AccountBindPhoneView with
 * the returned token.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.analytics.ILoginRequestIntercept;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dialog.ProblemDialog;
import com.fz.sdk.login.process.Login;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.ViewUtils;
import com.caltetro.sdk.views.BaseView;
import com.caltetro.sdk.views.CodeEditText;

import org.json.JSONObject;

public class PhoneCodeView extends BaseView implements View.OnClickListener {
    private static String TAG = "LoginPhoneCodeView_";
    //登录流程
    private LoginActivity loginActivity;
    //换绑手机流程
    private FloatMangerActivity floatMangerActivity;
    private ImageView ivBack;
    private TextView tvProblem;
    private TextView tvPhone;
    private CodeEditText etCode;
    private Button btSend;
    /**
     * The full number, which is passed to login, to resend requests and to the next rebind view,
     * and is shown masked.
     */
    private String phone;


    public PhoneCodeView(LoginActivity loginActivity, String phone) {
        super(loginActivity, R.layout.htsd_login_code_view);
        this.loginActivity = loginActivity;
        this.phone = phone;
        initView(loginActivity);
    }

    public PhoneCodeView(FloatMangerActivity floatMangerActivity, String phone) {
        super(floatMangerActivity, R.layout.htsd_login_code_view);
        this.floatMangerActivity = floatMangerActivity;
        this.phone = phone;
        initView(floatMangerActivity);
    }


    @Override
    public void onBack() {
        // onBack uses popViewFromStack, while the back icon in onClick uses
        // popViewFromStackWithUpdatedContent.
        if (loginActivity != null) {
            loginActivity.popViewFromStack();
        } else {
            floatMangerActivity.popViewFromStack();
        }
    }

    @Override
    protected void initView(Context context) {


        ivBack = findViewById(R.id.htsd_iv_code_back);
        ivBack.setOnClickListener(this);

        tvProblem = findViewById(R.id.htsd_tv_code_problem);
        tvProblem.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvProblem.setOnClickListener(this);

        tvPhone = findViewById(R.id.htsd_tv_code_number);
        // Masks the middle of the number: for an 11-character number, the first 3 and last 4
        // characters stay visible around ****. phone needs at least 7 characters, or substring
        // throws.
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));

        btSend = findViewById(R.id.htsd_bt_code_send);
        btSend.setOnClickListener(this);

        etCode = findViewById(R.id.htsd_et_code_code);
        etCode.setOnTextChangeListener((text, isComplete) -> {
            // Only a complete code triggers a request; partial entries do nothing.
            if (isComplete) {
                if (loginActivity != null) {
                    // In the login flow the request goes out only if the interceptor calls
                    // continueLogin; stopLogin leaves the user on this view.
                    DorratiaAnalyticsSDK.getInstance().interceptLoginRequest(new ILoginRequestIntercept() {
                        @Override
                        public void continueLogin() {
                            Login.getInstance().phoneLogin(loginActivity, phone, text);
                        }

                        @Override
                        public void stopLogin() {
                            // The interceptor blocked the request, so no login is made.
                        }
                    });
                } else {
                    phoneCodeVerify(floatMangerActivity, text);
                }

            }
        });
        // The resend button's countdown starts as soon as the view is built.
        ViewUtils.startCountDown(btSend, context.getString(R.string.htsd_get_phonecode));
    }

    @Override
    public void onClick(View view) {
        int  viewId = view.getId();
        if (viewId == R.id.htsd_iv_code_back) {//返回
            if (loginActivity != null) {
                loginActivity.popViewFromStackWithUpdatedContent();
            } else {
                floatMangerActivity.popViewFromStackWithUpdatedContent();
            }

        } else if (viewId == R.id.htsd_tv_code_problem) {//遇到问题
            if (loginActivity != null) {
                new ProblemDialog()
                        .setArguments(loginActivity)
                        .show(loginActivity.getFragmentManager(), ProblemDialog.TAG);
            } else {
                new ProblemDialog()
                        .setArguments(floatMangerActivity)
                        .show(floatMangerActivity.getFragmentManager(), ProblemDialog.TAG);
            }
        } else if (viewId == R.id.htsd_bt_code_send) {//重新发送
            if (loginActivity != null) {
                // Resending passes a purpose of "login" or "changeBindPhone", depending on the
                // flow, together with btSend.
                RequestUtil.getInstance().getPhoneCode(loginActivity, phone, "login", btSend);
            } else {
                RequestUtil.getInstance().getPhoneCode(floatMangerActivity, phone, "changeBindPhone", btSend);
            }

        }
    }

    /**
     * 手机验证码
     */
    public void phoneCodeVerify(FloatMangerActivity floatMangerActivity, String code) {
        // A waiting dialog is shown first and is cancelled in both callbacks. The request body is
        // built from the code alone, and the call carries the token header from RequestUtil.
        DialogView.showWaitingDialog(floatMangerActivity);
        JSONObject requestJSON = RequestJasonFactory.getInstance(floatMangerActivity)
                .getPhoneCodeVerifyRequestJSON(code);
        HttpUtils.post(floatMangerActivity, UrlConst.getPhoneCodeVerifyUrl(), RequestUtil.getInstance().getTokenHeader(), requestJSON.toString(), new ResultCallBack() {

            @Override
            public void onData(JSONObject data) {
                DialogView.cancelDialog();
                // The rebind view opens only for a non-empty token; any other successful reply
                // just closes the dialog and leaves this view in place.
                if (data.has("token") && !data.optString("token").isEmpty()) {
                    AccountBindPhoneView accountBindPhoneView = new AccountBindPhoneView(floatMangerActivity, phone, data.optString("token"));
                    floatMangerActivity.pushViewToStack(accountBindPhoneView);
                }

            }

            @Override
            public void onError(String errorMessage, int code, int statusCode) {
                super.onError(errorMessage, code, statusCode);
                DialogView.cancelDialog();

                // An empty error message falls back to a generic verification-failed text.
                ToastUtil.showShortT(floatMangerActivity, errorMessage.isEmpty() ? "验证失败" : errorMessage);

            }
        });


    }

}
