/*
 * A real-name check form for one LoginRep. It shows the account's phone, or its account name when
 * there is no usable phone, in shortened form via omitString. Confirm checks the name, then the ID
 * card number, with Checker, and passes both to RealName.realNameAuth. The close icon either
 * resets LoginActivity's stack to a fresh PhoneLoginView or pops this view in any other activity.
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
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.dialog.ProblemDialog;
import com.fz.sdk.login.process.RealName;
import com.fz.sdk.login.utils.Checker;
import com.caltetro.sdk.utils.StringUtils;
import com.caltetro.sdk.views.BaseActivity;
import com.caltetro.sdk.views.BaseView;

import java.util.Objects;

/**
 * @类功能说明:实名认证
 */
public class RealNameView extends BaseView {

    private static String TAG = "RealNameView_";

    private EditText nameEt;
    private EditText cardEt;

    private Button confirmBt;

    private ImageView deleteIv;
    private TextView accountTv;
    private TextView questionIv;

    private BaseActivity baseActivity;
    private LoginRep loginRep;

    public RealNameView(BaseActivity context, LoginRep loginRep) {
        super(context, R.layout.htsd_realname_view);
        this.baseActivity = context;
        this.loginRep = loginRep;
        initView(context);
    }

    @Override
    protected void initView(Context mContext) {
        nameEt = findViewById(R.id.htsd_edt_name);
        cardEt = findViewById(R.id.htsd_edt_card);
        confirmBt = findViewById(R.id.htsd_btn_real);
        confirmBt.setOnClickListener(this);
        deleteIv = findViewById(R.id.deleteIv);
        deleteIv.setOnClickListener(this);
        accountTv = findViewById(R.id.htsd_tv_realname_account);
        // Falls back to the account name when the phone is null, empty or the literal text "null";
        // for example, a phone of "null" shows the account name.
        accountTv.setText(StringUtils.omitString(loginRep.getPhone() == null || loginRep.getPhone().isEmpty() || loginRep.getPhone().equals("null") ?
                loginRep.getAccountName(): loginRep.getPhone()));
        questionIv = findViewById(R.id.questionIv);
        questionIv.setOnClickListener(this);
        questionIv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read and trimmed on every click, though only confirm uses them.
        String name = nameEt.getText().toString().trim();
        String card = cardEt.getText().toString().trim();
        // Clicks are matched by the view instance, not by id.
        if (v == deleteIv) {
            // In the login flow the whole stack is cleared down to a new phone login screen;
            // elsewhere only this view is popped.
            if(baseActivity instanceof  LoginActivity) {
                PhoneLoginView phoneLoginView = new PhoneLoginView((LoginActivity) baseActivity);
                baseActivity.clearStackPop(phoneLoginView);
            } else {
                baseActivity.popViewFromStackWithUpdatedContent();
            }

        } else if (v == confirmBt) {
            // The name is checked before the card, and the first failing Checker message is shown
            // as the toast text, so only one error appears at a time.
            String result = Checker.checkRealname(name, baseActivity);
            if (!Objects.equals(result, Checker.IS_OK)) {
                ToastUtil.showShortT(baseActivity, result);
                return;
            }
            result = Checker.checkCard(card, baseActivity);
            if (!Objects.equals(result, Checker.IS_OK)) {
                ToastUtil.showShortT(baseActivity, result);
                return;
            }

            // Reached only when both checks return Checker.IS_OK.
            RealName.getInstance().realNameAuth(baseActivity, name,card, loginRep);
        } else if (v == questionIv) {
            new ProblemDialog().setArguments(baseActivity).show(baseActivity.getFragmentManager(), ProblemDialog.TAG);
        }
    }


    @Override
    public void onBack() {
        baseActivity.onBackPressed();
    }
}
