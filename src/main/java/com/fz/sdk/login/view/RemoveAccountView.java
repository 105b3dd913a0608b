/*
 * The account removal confirmation screen, usable from any BaseActivity. The cancellation button
 * hands the request to Login.removeAccount with this activity. The confirm-back button only pops
 * the view and sends nothing.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.view.View;

import com.fz.sdk.R;
import com.fz.sdk.login.process.Login;
import com.caltetro.sdk.views.BaseActivity;
import com.caltetro.sdk.views.BaseView;

public class RemoveAccountView  extends BaseView {
    private static final String TAG = "RemoveAccountView";
    private BaseActivity activity;
    public RemoveAccountView(BaseActivity context) {
        super(context, R.layout.htsd_remove_account_view);
        this.activity = context;
        initView(context);
    }

    @Override
    protected void initView(Context mContext) {
        findViewById(R.id.htsd_tv_cancellation_cancellation).setOnClickListener(this);
        findViewById(R.id.htsd_tv_cancellation_confirm_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //申请注销
        if (v.getId() == R.id.htsd_tv_cancellation_cancellation) {
            // All removal work happens in Login.removeAccount; this view does not pop itself here.
            Login.getInstance().removeAccount(activity);
        //退出当前页面
        } else if (v.getId() == R.id.htsd_tv_cancellation_confirm_back) {
            activity.popViewFromStackWithUpdatedContent();
        }

    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }

}
