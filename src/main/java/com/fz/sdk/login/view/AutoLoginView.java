/*
 * Shows the last saved account by name, then after AUTO_LOGIN_DELAY hands it to Login.autoLogin.
 * Tapping "change account" first removes the pending task and routes to the phone login page.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.login.process.Router;
import com.fz.sdk.login.utils.AccountHelper;
import com.caltetro.sdk.views.BaseView;

/**
 * Shows the last saved account and logs it in after a short delay, unless the player taps
 * "change account" first.
 */
public class AutoLoginView extends BaseView {

    /**
     * Wait in milliseconds between showing the account and logging in.
     */
    private static final long AUTO_LOGIN_DELAY = 2000;

    private LoginActivity loginActivity;
    private LoginRep lastAccount;

    private TextView accountTv;
    private Button changeAccountBtn;

    /**
     * Kept as one field so removeCallbacks can remove exactly the instance that postDelayed
     * queued.
     */
    private final Runnable autoLoginTask = new Runnable() {
        @Override
        public void run() {
            Login.getInstance().autoLogin(loginActivity, lastAccount);
        }
    };

    public AutoLoginView(LoginActivity loginActivity) {
        super(loginActivity, R.layout.htsd_auto_login_view);
        this.loginActivity = loginActivity;
        // Read before initView, which puts the account's name on screen and so needs it set.
        lastAccount = AccountHelper.getLastAccount(loginActivity);
        initView(loginActivity);
    }

    @Override
    protected void initView(Context context) {
        accountTv = findViewById(R.id.accountTv);
        changeAccountBtn = findViewById(R.id.changeAccountBtn);
        changeAccountBtn.setOnClickListener(this);

        // Same name rule as AccountHelper.saveAccountToCache: the account code, else the phone.
        accountTv.setText(lastAccount.getAccountCode() != null && !lastAccount.getAccountCode().isEmpty() && !lastAccount.getAccountCode().equals("null") ?
                lastAccount.getAccountCode() : lastAccount.getPhone());

        // Queued on this view's message queue; if nothing removes it, it runs once after two
        // seconds.
        postDelayed(autoLoginTask, AUTO_LOGIN_DELAY);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.changeAccountBtn) {//切换账号
            // Removed before routing, so the old account cannot log in after the player chose to
            // switch.
            removeCallbacks(autoLoginTask);
            Router.getInstance().goPhoneLogin(loginActivity);
        }
    }

    @Override
    public void onBack() {
        loginActivity.onBackPressed();
    }
}
