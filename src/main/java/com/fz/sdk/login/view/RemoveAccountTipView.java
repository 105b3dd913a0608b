/*
 * A warning step in FloatMangerActivity before account removal. Back pops it. Next pops it and
 * pushes RemoveAccountView, so the removal screen takes this tip's place on the stack instead of
 * sitting above it.
 */
package com.fz.sdk.login.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fz.sdk.R;
import com.fz.sdk.login.FloatMangerActivity;
import com.caltetro.sdk.views.BaseView;

public class RemoveAccountTipView extends BaseView {

    private Button cancel;
    private Button nextBt;

    private FloatMangerActivity activity;

    public RemoveAccountTipView(FloatMangerActivity activity) {
        super(activity, R.layout.htsd_remove_account_tip_view);
        this.activity = activity;
        initView(activity);
    }

    @Override
    protected void initView(Context mContext) {
        cancel = findViewById(R.id.htsd_bt_cancellation_back);
        nextBt = findViewById(R.id.htsd_bt_cancellation_next);
        cancel.setOnClickListener(this);
        nextBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.htsd_bt_cancellation_back) {
            //退出当前页面
            activity.popViewFromStackWithUpdatedContent();
        } else if (v.getId() == R.id.htsd_bt_cancellation_next) {
            //进入注销账号的页面
            activity.popViewFromStack();
            // This tip was popped just before, so the new view replaces it rather than stacking
            // over it.
            RemoveAccountView removeAccountView = new RemoveAccountView(activity);
            activity.pushViewToStack(removeAccountView);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }
}
