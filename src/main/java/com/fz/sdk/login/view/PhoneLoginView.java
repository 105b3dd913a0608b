/*
 * A phone-number login screen that LoginActivity shows on its view stack. The constructor loads
 * the saved phone accounts into acctArray, and initView uses the first one to prefill the input.
 * onClick picks an action by view id. The login button checks the number and the agreement box,
 * requests a code and pushes PhoneCodeView. Other links push LoginMainView, run one-click
 * registration through the analytics interceptor, or open the privacy pages or the problem dialog.
 * The arrow opens a popup list built from acctArray, and onItemClick copies the chosen phone back
 * into the input.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.analytics.DorratiaAnalyticsSDK;
import com.fz.sdk.analytics.ILoginRequestIntercept;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.PermissionsUtils;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.dialog.ProblemDialog;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.utils.ArkPopupWindow;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.SPHelper;
import com.caltetro.sdk.utils.StringUtils;
import com.caltetro.sdk.views.BaseView;

import java.util.ArrayList;

public class PhoneLoginView extends BaseView implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static String TAG = "LoginMainView_";

    private TextView userAgreeTv;

    private TextView accountLoginTv;
    private TextView oneClickRegistration;
    private TextView privateAgreeTv;
    private TextView problemTv;
    private ImageView downIv;

    private EditText phoneEt;

    private Button loginBtn;

    private CheckBox regCb;

    private View spiltV;

    LayoutInflater inflater;

    private LoginActivity loginActivity;

    /**
     * Saved phone accounts, loaded once in the constructor; it may be null or empty. The prefill,
     * the popup list and onItemClick all read it, and onItemClick treats the clicked position as
     * an index into it.
     */
    private ArrayList<LoginRep> acctArray;

    /**
     * Stays null until the first arrow click builds it; later clicks reuse it and only toggle
     * whether it shows.
     */
    private ArkPopupWindow popupWindow;

    private ImageView backgroundIv;


    public PhoneLoginView(LoginActivity loginActivity) {
        super(loginActivity, R.layout.htsd_login_phone_view);
        this.loginActivity = loginActivity;
        inflater = LayoutInflater.from(loginActivity);
        // Must be loaded before initView runs, because initView prefills the phone field from this
        // list.
        acctArray = AccountHelper.getAllPhoneAccount(loginActivity);
        initView(loginActivity);
    }


    @Override
    protected void initView(final Context context) {
        backgroundIv= findViewById(R.id.htsd_iv_phone_background);
        // With no background bitmap the ImageView keeps whatever the layout gave it.
        if(Global.getImageBackground(loginActivity)!=null){
            backgroundIv.setImageBitmap(Global.getImageBackground(loginActivity));
        }
        phoneEt = findViewById(R.id.phoneEt);
        loginBtn = findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(this);

        regCb = findViewById(R.id.regCb);
        // Only checking the box asks for READ_PHONE_STATE; unchecking does nothing.
        regCb.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if(isChecked) PermissionsUtils.getInstance().requestPermissions(loginActivity, Manifest.permission.READ_PHONE_STATE, null);
        });
        // The box starts checked in protocol mode 0, or in mode 1 once the stored
        // "protocol_first_login" flag is false; it defaults to true when missing, so a first
        // mode-1 launch starts unchecked. The listener is already set, so this call also triggers
        // the permission request.
        if(Global.protocolMode==0||(Global.protocolMode==1&&!(boolean)SPHelper.getInstance(loginActivity).getSp("protocol_first_login", true))){
            regCb.setChecked(true);
        }
        userAgreeTv = findViewById(R.id.userAgreeTv);
        privateAgreeTv = findViewById(R.id.privateAgreeTv);
        userAgreeTv.setOnClickListener(this);
        privateAgreeTv.setOnClickListener(this);

        spiltV = findViewById(R.id.htsd_v_phone_spilt);

        accountLoginTv = findViewById(R.id.htsd_tv_phone_account);
        // The split line is hidden if either of the two links is hidden, so it only shows when
        // both are visible.
        if (!loginActivity.accountLogin) {
            accountLoginTv.setVisibility(View.GONE);
            spiltV.setVisibility(View.GONE);
        }
        // setFlags replaces every existing paint flag rather than adding to them.
        accountLoginTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        accountLoginTv.setOnClickListener(this);

        oneClickRegistration = findViewById(R.id.htsd_tv_phone_quick_register);
        if (!loginActivity.oneClick) {
            oneClickRegistration.setVisibility(View.GONE);
            spiltV.setVisibility(View.GONE);
        }
        oneClickRegistration.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        oneClickRegistration.setOnClickListener(this);

        problemTv = findViewById(R.id.htsd_tv_phone_problem);
        problemTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        problemTv.setOnClickListener(this);

        downIv = findViewById(R.id.htsd_iv_phone_down);
        downIv.setOnClickListener(this);



        // Prefills only the first saved account's phone; with no saved accounts the field stays
        // empty.
        if (acctArray != null && acctArray.size() != 0) {
            phoneEt.setText(acctArray.get(0).getPhone());
        }
    }


    @Override
    public void onBack() {
        loginActivity.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginBtn) {
            final String phone = phoneEt.getText().toString().trim();
            // Format is checked first, then the agreement box; either failure only shows a toast
            // and sends no request.
            if (!StringUtils.isPhone(phone)) {
                ToastUtil.showShortT(loginActivity, R.string.htsd_phone_tip);
                return;
            }
            if(!regCb.isChecked()) {
                ToastUtil.showShortT(loginActivity, R.string.htsd_privacy_error);
                return;
            }

            // Asks for a code for this phone with purpose "login"; only after the request succeeds
            // is the code-entry screen pushed with the same number.
            RequestUtil.getInstance().getPhoneCode(loginActivity, phone, "login", false, new ResultCallBack() {
                @Override
                public void onError(String msg, int code, int charge) {
                    // The base handler runs first, then a generic failure toast is shown whatever
                    // msg and code say.
                    super.onError(msg, code, charge);
                    ToastUtil.showShortT(loginActivity, R.string.htsd_get_phonecode_fail);
                }

                @Override
                public void onSuccess() {
                    final PhoneCodeView codeView = new PhoneCodeView(loginActivity, phone);
                    loginActivity.pushViewToStack(codeView);
                }
            });
        }else if (v.getId() == R.id.userAgreeTv) {
            PrivacyWebActivity.start(loginActivity, 1);
        }  else if (v.getId() == R.id.privateAgreeTv) {
            PrivacyWebActivity.start(loginActivity, 0);
        } else if (v.getId() == R.id.htsd_tv_phone_account) {
            // Each click pushes a new LoginMainView instance.
            LoginMainView loginMainView = new LoginMainView(loginActivity);
            loginActivity.pushViewToStack(loginMainView);
        } else if (v.getId() == R.id.htsd_tv_phone_quick_register) {
            // One-click registration also needs the agreement box checked, like the login button.
            if(!regCb.isChecked()) {
                ToastUtil.showShortT(loginActivity, R.string.htsd_privacy_error);
                return;
            }
            // Only a continued request runs the one-click register query.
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

        } else if (v.getId() == R.id.htsd_tv_phone_problem) {
            ProblemDialog problemDialog = new ProblemDialog();
            problemDialog.setArguments(loginActivity).show(loginActivity.getFragmentManager(), ProblemDialog.TAG);
        } else if (v.getId() == R.id.htsd_iv_phone_down) {
            LogUtils.d("arrow down clicked!");
            // After the first build, clicks only toggle: dismiss if showing, otherwise show again.
            if (popupWindow != null) {
                if(popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindowShow();
                }
                return;
            }

            // The popup width is read from the input row when the click happens, so the list
            // matches that row's width.
            int width = findViewById(R.id.htsd_ll_phone_phone_input).getWidth();
            popupWindow = new ArkPopupWindow(loginActivity).init(width, acctArray, this, true);
            // When the popup reports a deletion, the phone field is cleared.
            popupWindow.setDeleteListener(() -> {
                phoneEt.setText("");
            });
            popupWindowShow();
        }
    }

    public void popupWindowShow() {
        // The popup is anchored to the phone input row.
        View viewRoot = findViewById(R.id.htsd_ll_phone_phone_input);
        popupWindow.show(viewRoot);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes straight into acctArray; the chosen phone replaces the input and the
        // list closes.
        LoginRep rep = acctArray.get(position);
        phoneEt.setText(rep.getPhone());
        popupWindow.dismiss();
    }
}
