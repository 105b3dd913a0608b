/*
 * Hosts the floating-ball pages as a stack of views and shows only the top one in a single
 * container. The "target" intent extra, read in initView, picks the first page: password change,
 * phone binding, logout confirmation, or the main menu by default. The first two targets may
 * instead show a toast and finish at once, depending on the last saved account. Pages push,
 * replace or pop views through the stack methods, and the activity finishes when back empties the
 * stack.
 */
package com.fz.sdk.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fz.sdk.FzApp;
import com.fz.sdk.R;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.view.AccountBindPhoneView;
import com.fz.sdk.login.view.FindPasswordVerifyView;
import com.fz.sdk.login.view.FloatMangerView;
import com.fz.sdk.login.view.RemoveAccountTipView;
import com.caltetro.sdk.views.BaseActivity;
import com.caltetro.sdk.views.BaseView;

import java.util.Stack;

/**
 * 悬浮球页面的宿主
 *
 */
public class FloatMangerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Navigation history; its top view is the one shown in maininterface, and every stack method
     * updates both together.
     */
    private Stack<View> vStack = new Stack<View>();

    private LinearLayout maininterface;

    private LinearLayout.LayoutParams ScrollViewLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets a touch outside the window close the activity directly, without going through the
        // view stack.
        this.setFinishOnTouchOutside(true);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected int initLayout() {
        return R.layout.htsd_floatmanger_activity;
    }

    @Override
    protected void initView() {

        maininterface = findViewById(R.id.htsd_login_interface);

        String targetView = getIntent().getStringExtra("target");

        if(targetView != null && targetView.equals("changePassword")){

            LoginRep lastAccount = AccountHelper
                    .getLastAccount(FzApp.getApplication());
            String phone = lastAccount != null ? lastAccount.getPhone() : null;
            String account = lastAccount != null ? lastAccount.getAccountCode() : null;
            // Null, empty and the literal text "null" all count as no phone.
            boolean hasPhone = phone != null && !phone.isEmpty() && !phone.equals("null");

            // With a phone but no usable account code, the activity only shows a toast and closes.
            if(hasPhone && (account == null || account.isEmpty() || account.equals("null"))){  //有手机号，无账号
                ToastUtil.showShortT(this,R.string.htsd_no_need_change_password);
                finish();
                return;
            }
            if(hasPhone){   //有手机号
                pushViewToStack(new FindPasswordVerifyView(this,phone));
            }else {
                // Without a phone, the password path begins with phone binding, using the
                // two-argument constructor, unlike the plain bindphone target.
                pushViewToStack(new AccountBindPhoneView(this,true));
            }
        }else if(targetView != null && targetView.equals("bindphone")){

            LoginRep lastAccount = AccountHelper
                    .getLastAccount(FzApp.getApplication());
            String phone = lastAccount != null ? lastAccount.getPhone() : null;
            if(phone == null || phone.isEmpty() || phone.equals("null")){

                pushViewToStack(new AccountBindPhoneView(this));

            }else {
                ToastUtil.showShortT(this,R.string.htsd_already_bind_phone);

                // A phone is already bound, so the activity closes after the toast without pushing
                // any page.
                finish();
            }

        }else if(targetView != null && targetView.equals("logout")){

            pushViewToStack(new RemoveAccountTipView(this));
        }else{

            pushViewToStack(new FloatMangerView(this));
        }
    }

    @Override
    protected void initData() {

    }



    @Override
    public void onClick(View view) {


    }


    @Override
    public void pushViewToStack(View v) {

        vStack.push(v);

        maininterface.removeAllViews();

        maininterface.addView(v, ScrollViewLayoutParams);

    }

    /**
     * Replaces the current top view instead of stacking on it, so back skips the replaced page.
     * The stack must not be empty, because Stack.pop throws EmptyStackException.
     */
    public void pushViewAndRemoveNow(BaseView v) {
        vStack.pop();

        vStack.push(v);

        maininterface.removeAllViews();

        maininterface.addView(v, ScrollViewLayoutParams);
    }

    @Override
    public void popViewFromStack() {
        // The container then shows the new top, or nothing once the stack is empty.
        if (vStack.size() > 0) {
            vStack.pop();
            maininterface.removeAllViews();
            if (vStack.size() > 0) {
                maininterface.addView(vStack.peek(), ScrollViewLayoutParams);
            }
        }
    }

    @Override
    public void popViewFromStackWithUpdatedContent() {
        onBackPressed();
    }

    /**
     * Drops all history and shows only this view, so the next back press finishes the activity.
     */
    @Override
    public void clearStackPop(View view) {
        synchronized (this) {
            if (vStack.size() > 0) {
                vStack.clear();
            }
            vStack.push(view);

            maininterface.removeAllViews();
            maininterface.addView(view, ScrollViewLayoutParams);
        }

    }

    @Override
    public void onBackPressed() {
        synchronized (this){
            if(vStack.size() <=0){
                return;
            }
            // popViewFromStack has already shown the new top; the branch below adds it again, and
            // finishes the activity once the last view is gone. For example, back on the only page
            // closes the window.
            popViewFromStack();

            if (vStack.size() > 0) {
                maininterface.removeAllViews();
                maininterface.addView(vStack.peek(), ScrollViewLayoutParams);
            } else {
                finish();
            }

        }
    }


}
