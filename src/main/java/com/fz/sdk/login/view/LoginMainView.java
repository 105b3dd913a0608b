/*
 * Builds the account-and-password login screen inside LoginActivity's view stack and routes every
 * tap on it. The constructor loads the saved non-phone accounts into acctArray before initView
 * runs, so initView can prefill the first account and the dropdown popup can list them all.
 * onClick checks the input and the agreement box before it hands the credentials to the Login
 * singleton, or it pushes other views, such as phone login or password recovery, onto the
 * activity's stack. The popup is built on first use and reports a pick through onItemClick, which
 * indexes the same acctArray.
 */
package com.fz.sdk.login.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.analytics.ILoginRequestIntercept;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.utils.PermissionsUtils;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.dialog.ProblemDialog;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.utils.ArkPopupWindow;
import com.fz.sdk.login.utils.Checker;
import com.caltetro.sdk.utils.SPHelper;
import com.caltetro.sdk.utils.ViewUtils;
import com.caltetro.sdk.views.BaseView;

import java.util.ArrayList;
import java.util.Objects;

public class LoginMainView extends BaseView implements AdapterView.OnItemClickListener {

    private static String TAG = "LoginMainView_";
    private ImageView backgroundIv;
    private EditText loginusernameEt;
    private EditText loginpasswordEt;
    private Button loginBtn;//登录
    private View spiltV;
    private TextView phoneLoginTv;//验证码登录
    private TextView forgetPwdTv;//忘记密码
    private ImageView arrowDown;//帐号下拉框
    private ImageView isshowpwdIv;//是否显示密码
    private CheckBox regCb;//选择框
    private TextView userAgreeTv;//用户协议
    private TextView privateAgreeTv;//隐私政策
    private ImageView backIv;//返回按钮
    private TextView problemTv;//遇到问题

    private ArkPopupWindow popupWindow = null;
    private boolean isBackShow;
    private LoginActivity loginActivity;
    LayoutInflater inflater;
    /**
     * Saved accounts from AccountHelper.getNotPhoneAllAccount, filled once in the constructor and
     * shared by the prefill, the popup and onItemClick, so their positions line up.
     */
    private ArrayList<LoginRep> acctArray;

    public LoginMainView(LoginActivity loginActivity) {
        this(loginActivity, true);
    }

    /**
     * isBackShow controls whether the top-left back arrow is visible, and the one-argument
     * constructor passes true. acctArray is assigned before initView because initView reads it.
     */
    public LoginMainView(LoginActivity loginActivity, boolean isBackShow) {
        super(loginActivity, R.layout.htsd_login_main_view);
        this.isBackShow = isBackShow;
        this.loginActivity = loginActivity;
        inflater = LayoutInflater.from(loginActivity);
        acctArray = AccountHelper.getNotPhoneAllAccount(loginActivity);
        initView(loginActivity);
    }

    @Override
    protected void initView(Context context) {
        backgroundIv = findViewById(R.id.htsd_iv_account_background);
        if (Global.getImageBackground(loginActivity) != null) {
            backgroundIv.setImageBitmap(Global.getImageBackground(loginActivity));
        }

        loginusernameEt = findViewById(R.id.usernameEt);
        loginpasswordEt = findViewById(R.id.passwordEt);
        loginBtn = findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(this);

        spiltV = findViewById(R.id.htsd_v_account_spilt);
        phoneLoginTv = findViewById(R.id.htsd_tv_account_phone_login);
        phoneLoginTv.setOnClickListener(this);
        phoneLoginTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The link has three states. With neither phone login nor one-click enabled, it and its
        // separator are hidden. With only one-click enabled, it is relabelled as one-click
        // registration. With phone login enabled, it keeps its layout text and opens code login.
        if (!loginActivity.phoneLogin && !loginActivity.oneClick) {
            phoneLoginTv.setVisibility(View.GONE);
            spiltV.setVisibility(View.GONE);
        } else if (!loginActivity.phoneLogin && loginActivity.oneClick) {
            phoneLoginTv.setText("一键注册");
        }

        forgetPwdTv = findViewById(R.id.htsd_tv_account_forgot_pwd);
        forgetPwdTv.setOnClickListener(this);
        forgetPwdTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        arrowDown = findViewById(R.id.htsd_iv_account_down);
        arrowDown.setOnClickListener(this);
        isshowpwdIv = findViewById(R.id.htsd_iv_account_show);
        isshowpwdIv.setOnClickListener(this);

        regCb = findViewById(R.id.regCb);
        //勾选协议时申请读取手机状态权限
        regCb.setOnCheckedChangeListener((buttonView, isChecked)->{
            if(isChecked){
                PermissionsUtils.getInstance().requestPermissions(loginActivity, Manifest.permission.READ_PHONE_STATE,null);
            }
        });

        // && binds tighter than ||, so the box starts checked when protocolMode is 0, or when it
        // is 1 and the stored protocol_first_login flag is false. A missing flag reads as true, so
        // mode 1 leaves the box unchecked on a first login, and so does any other mode.
        if (Global.protocolMode == 0 || Global.protocolMode == 1 && !(boolean) SPHelper.getInstance(loginActivity).getSp("protocol_first_login", true)) {
            regCb.setChecked(true);
        }
        userAgreeTv = findViewById(R.id.userAgreeTv);
        privateAgreeTv = findViewById(R.id.privateAgreeTv);
        userAgreeTv.setOnClickListener(this);
        privateAgreeTv.setOnClickListener(this);
        userAgreeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        privateAgreeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        backIv = findViewById(R.id.htsd_iv_account_back);
        backIv.setVisibility(isBackShow ? View.VISIBLE : View.GONE);
        backIv.setOnClickListener(this);

        problemTv = findViewById(R.id.htsd_tv_account_problem);
        problemTv.setOnClickListener(this);
        problemTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Prefills the fields from the first saved account, trimmed. With a null or empty list,
        // both fields keep their layout defaults.
        if (acctArray != null && acctArray.size() != 0) {
            String username = acctArray.get(0).getAccountCode();
            String password = acctArray.get(0).getAccountPassword();
            loginusernameEt.setText(username.trim());
            loginpasswordEt.setText(password.trim());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.loginBtn) {  //1.账号登录
            String username, password;
            String usernameResult, passwordResult;
            username = loginusernameEt.getText().toString();
            password = loginpasswordEt.getText().toString();
            // Each Checker call returns Checker.IS_OK or a message to show. The username is tested
            // first, so when both are invalid only the username message appears and the username
            // field takes focus.
            usernameResult = Checker.checkUsername(username, loginActivity);
            passwordResult = Checker.checkPassword(password, loginActivity);
            if (!Objects.equals(usernameResult, Checker.IS_OK)) {
                loginusernameEt.requestFocus();
                ToastUtil.showShortT(loginActivity, usernameResult);
                return;
            }
            if (!Objects.equals(passwordResult, Checker.IS_OK)) {
                loginpasswordEt.requestFocus();
                ToastUtil.showShortT(loginActivity, passwordResult);
                return;
            }
            // 用户名、密码是合法的
            if (!regCb.isChecked()) {
                ToastUtil.showShortT(loginActivity, R.string.htsd_privacy_error);
            } else {
                Login.getInstance().userNameLogin(loginActivity, username, password);
            }

        } else if (id == R.id.htsd_tv_account_phone_login) {//验证码登录或者一键注册
            // Mirrors the labelling in initView: phone login enabled, or one-click disabled, means
            // code login. The link is hidden when both flags are off, so in practice this branch
            // runs only with phone login enabled.
            if (loginActivity.phoneLogin || !loginActivity.oneClick) { //验证码登录
                PhoneLoginView phoneLoginView = new PhoneLoginView(loginActivity);
                loginActivity.pushViewToStack(phoneLoginView);
            } else if (!loginActivity.phoneLogin && loginActivity.oneClick) { //一键注册

                if (!regCb.isChecked()) {
                    ToastUtil.showShortT(loginActivity, R.string.htsd_privacy_error);
                    return;
                }

                // 登录请求拦截后再查询一键注册
                DorratiaAnalyticsSDK.getInstance().interceptLoginRequest(new ILoginRequestIntercept() {
                    @Override
                    public void continueLogin() {
                        Login.getInstance().queryOneClickRegister(loginActivity);
                    }

                    @Override
                    public void stopLogin() {
                        // The interceptor blocked the request, so no registration is made.
                    }
                });

            }

        } else if (id == R.id.htsd_iv_account_down) { //2.帐号下拉框
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindowShow();
                }

            } else {
                // The first arrow tap creates the popup with the input row's width, so it matches
                // the row. Later taps reuse it and toggle it between shown and dismissed.
                int width = findViewById(R.id.htsd_ll_account_user_input).getWidth();
                popupWindow = new ArkPopupWindow(loginActivity).init(width, acctArray, this);
                // The delete callback clears both fields.
                popupWindow.setDeleteListener(() -> {
                    loginusernameEt.setText("");
                    loginpasswordEt.setText("");
                });
                popupWindowShow();
            }

        } else if (id == R.id.htsd_iv_account_show) { //3.是否显示密码
            ViewUtils.setShowPassword(loginpasswordEt, isshowpwdIv, R.drawable.ark_eye_open,
                    R.drawable.ark_eye_close);

        } else if (id == R.id.userAgreeTv) {//4.用户协议
            // The argument picks the document: 1 for the user agreement and 0 for the privacy
            // policy, matching the two link handlers.
            PrivacyWebActivity.start(loginActivity, 1);
        } else if (id == R.id.privateAgreeTv) {//隐私政策
            PrivacyWebActivity.start(loginActivity, 0);

        } else if (id == R.id.htsd_iv_account_back) { //5.左上角的返回
            // The back arrow pops this view with popViewFromStackWithUpdatedContent, whereas
            // onBack below does nothing.
            loginActivity.popViewFromStackWithUpdatedContent();

        } else if (id == R.id.htsd_tv_account_problem) {//6.遇到问题
            new ProblemDialog()
                    .setArguments(loginActivity)
                    .show(loginActivity.getFragmentManager(), ProblemDialog.TAG);

        } else if (id == R.id.htsd_tv_account_forgot_pwd) {//7.忘记密码
            FindPasswordVerifyView findPasswordVerifyView = new FindPasswordVerifyView(loginActivity);
            loginActivity.pushViewToStack(findPasswordVerifyView);
        }
    }

    /**
     * Left empty, so calls to onBack on this view have no effect; only the arrow pops it.
     */
    @Override
    public void onBack() {
    }

    /**
     * Anchors the popup to the input row. popupWindow must already exist, and the arrow handler
     * ensures that before it calls this.
     */
    public void popupWindowShow() {
        View parent = findViewById(R.id.htsd_ll_account_user_input);
        popupWindow.show(parent);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes acctArray directly, which relies on the popup having been built from
        // the same list. The chosen account fills both fields untrimmed, and then the popup
        // closes.
        LoginRep account = acctArray.get(position);
        loginusernameEt.setText(account.getAccountCode());
        loginpasswordEt.setText(account.getAccountPassword());
        popupWindow.dismiss();
    }


}
