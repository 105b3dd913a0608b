/*
 * A form for setting a new password after an earlier step has supplied token, accountCode and
 * openId. The eye icons toggle whether each field shows its text. Next runs Checker on the
 * password, then requires both fields to match, before sending the password with the three stored
 * values to RequestUtil.setNewPassword. Leaving the screen happens through the back icon; onBack
 * is empty.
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
import com.fz.sdk.login.dialog.ProblemDialog;
import com.fz.sdk.login.utils.Checker;
import com.caltetro.sdk.utils.ViewUtils;
import com.caltetro.sdk.views.BaseActivity;
import com.caltetro.sdk.views.BaseView;

import java.util.Objects;

/**
 * @类功能说明:设置账号密码
 */
public class SetPasswordView extends BaseView implements View.OnClickListener {
    public static final String TAG = "SetPasswordView";

    private BaseActivity activity;

    /**
     * These three are kept only to pass to setNewPassword and are never read in this view.
     */
    private String token;
    private String accountCode;
    private String openId;

    ImageView backIv;

    TextView problemTv;

    EditText passwordEt;
    EditText confirmPasswordEt;

    Button nextBt;

    ImageView pwdShowIv;
    ImageView confirmPwdShowIv;

    /**
     * accountCode, token and openId are passed unchanged to setNewPassword.
     */
    public SetPasswordView(BaseActivity context, String token, String accountCode, String openId) {
        super(context, R.layout.htsd_set_password);
        this.activity = context;
        this.token = token;
        this.accountCode = accountCode;
        this.openId = openId;
        initView(context);
    }

    @Override
    protected void initView(Context mContext) {
        backIv = findViewById(R.id.htsd_iv_set_password_back);
        backIv.setOnClickListener(this);

        problemTv = findViewById(R.id.htsd_tv_set_password_problem);
        problemTv.setOnClickListener(this);
        problemTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        passwordEt = findViewById(R.id.htsd_et_set_password_password);
        confirmPasswordEt = findViewById(R.id.htsd_et_set_password_confirm);

        pwdShowIv = findViewById(R.id.htsd_iv_set_password_show);
        pwdShowIv.setOnClickListener(this);

        confirmPwdShowIv = findViewById(R.id.htsd_iv_set_password_confirm_show);
        confirmPwdShowIv.setOnClickListener(this);

        nextBt = findViewById(R.id.htsd_bt_set_password_next);
        nextBt.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.htsd_iv_set_password_back) {
            activity.popViewFromStackWithUpdatedContent();
        } else if (v.getId() == R.id.htsd_tv_set_password_problem) {
            ProblemDialog problemDialog = new ProblemDialog();
            problemDialog.setArguments(activity).show(activity.getFragmentManager(), ProblemDialog.TAG);
        } else if (v.getId() == R.id.htsd_iv_set_password_show) {
            // Each eye icon toggles only its own field and swaps that icon between the open and
            // closed drawables.
            ViewUtils.setShowPassword(passwordEt, pwdShowIv, R.drawable.ark_eye_open, R.drawable.ark_eye_close);
        } else if (v.getId() == R.id.htsd_iv_set_password_confirm_show) {
            ViewUtils.setShowPassword(confirmPasswordEt, confirmPwdShowIv, R.drawable.ark_eye_open, R.drawable.ark_eye_close);
        } else if (v.getId() == R.id.htsd_bt_set_password_next) {
            // Both values are trimmed before checking, so "abc123 " and "abc123" count as equal.
            String password = passwordEt.getText().toString().trim();
            String confirmPassword = confirmPasswordEt.getText().toString().trim();

            // Checker's own message is not shown; any failure shows the fixed password-rule toast.
            String result = Checker.checkPassword(password, activity);
            if (!Objects.equals(result, Checker.IS_OK)) {
                passwordEt.requestFocus();
                ToastUtil.showShortT(activity, R.string.htsd_password_reg_error);
                return;
            } else if (!password.equals(confirmPassword)) {
                passwordEt.requestFocus();
                ToastUtil.showShortT(activity, R.string.htsd_passwordconfim_reg_error);
                return;
            }

            // Sent only after both checks pass; this view does not move on by itself.
            RequestUtil.getInstance().setNewPassword(activity, token, password, accountCode, openId);
        }
    }

    /**
     * Empty, so a back request routed here leaves the form in place.
     */
    @Override
    public void onBack() {
    }
}
