/*
 * Hosts the login pages as a stack of views in one container and decides which login page opens
 * first. With a saved account and no account switch under way, it shows auto-login at once.
 * Otherwise it asks the server which login types are enabled and opens phone or account login from
 * the answer, using switchAccountLoginChoose when the request fails, the code is not 1 or the JSON
 * cannot be parsed. pushViewToStack, popViewFromStack and clearStackPop keep the stack, the
 * container and its height in step.
 */
package com.fz.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.R;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.view.AutoLoginView;
import com.fz.sdk.login.view.LoginMainView;
import com.fz.sdk.login.view.PhoneLoginView;
import com.caltetro.sdk.http.Callback;
import com.caltetro.sdk.http.Request;
import com.caltetro.sdk.http.Response;
import com.fz.sdk.common.utils.DimensionUtil;
import com.caltetro.sdk.views.BaseActivity;

import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    private Stack<View> vStack = new Stack<>();
    public LinearLayout maininterface;
    private LinearLayout.LayoutParams ScrollViewLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Set from the server's login-switch answer; all three start true until that answer arrives.
     */
    public boolean phoneLogin = true;
    public boolean oneClick = true;
    public  boolean accountLogin = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int initLayout() {
        return R.layout.htsd_login_activity;
    }

    @Override
    protected void initView() {
        maininterface = findViewById(R.id.htsd_login_interface);
        LoginRep lastAccount = AccountHelper.getLastAccount(this);
        // Global.isSwitchAccount forces the server lookup even when an account is saved.
        if (lastAccount != null && !Global.isSwitchAccount) {
            pushViewToStack(new AutoLoginView(this));
        } else {
            getLoginSwitch(this);
        }

    }

    @Override
    protected void initData() {


    }

    @Override
    public void pushViewToStack(View v) {
        vStack.push(v);
        maininterface.removeAllViews();
        maininterface.addView(v, ScrollViewLayoutParams);
        // The height follows each new top view, so the container is resized whenever a page is
        // pushed.
        setSize(v.getClass().getSimpleName());
    }

    private void setSize(String className) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)maininterface.getLayoutParams();
        // Matches on the simple class name, so only a class named exactly AutoLoginView gets the
        // fixed 250 dp height, converted to pixels for the screen density; every other page wraps
        // its content.
        if("AutoLoginView".equals(className)){
            params.height = DimensionUtil.dip2px(this,250);
        }
        else {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        maininterface.setLayoutParams(params);
    }

    @Override
    public void popViewFromStack() {
        // Never pops the bottom view: with one page left the call does nothing, so back cannot
        // empty the stack and the activity stays open.
        if (vStack.size() > 1) {
            vStack.pop();
            maininterface.removeAllViews();
            maininterface.addView(vStack.peek(), ScrollViewLayoutParams);
            setSize(vStack.peek().getClass().getSimpleName());
        }
    }

    @Override
    public void popViewFromStackWithUpdatedContent() {
        onBackPressed();
    }

    @Override
    public void clearStackPop(View view) {
        synchronized (this) {
            if (vStack.size() > 0) {
                vStack.clear();
            }
            vStack.push(view);

            maininterface.removeAllViews();
            maininterface.addView(view, ScrollViewLayoutParams);

            setSize(view.getClass().getSimpleName());
        }

    }

    /**
     * Leaves both the stack and the container empty until the next push.
     */
    public void clearStack() {
        synchronized (this) {
            if (vStack.size() > 0) {
                vStack.clear();
            }
            maininterface.removeAllViews();
        }

    }

    @Override
    public void onBackPressed() {
        synchronized (this) {
            if (vStack.size() <= 0) {
                return;
            }
            popViewFromStack();


            // Adds again the top view that popViewFromStack already showed, keeping the height it
            // set; with one page left, back leaves that page in place.
            if (vStack.size() > 0) {
                maininterface.removeAllViews();
                maininterface.addView(vStack.peek(), ScrollViewLayoutParams);
            }


        }
    }


    void getLoginSwitch(Context context) {
        // The request body carries only the base fields from RequestJasonFactory.
        JSONObject jsonObject = RequestJasonFactory.getInstance(context).getBaseJson(new JSONObject());
        String param = jsonObject.toString();
        // The cast requires an Activity; initView passes this.
        HttpUtils.post((Activity) context, UrlConst.getLoginSwitch(), param, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                // 切换账号页面
                switchAccountLoginChoose();
            }

            @Override
            public void onResponse(Response response) {
                String responseContent = response.responseContent;
                try {
                    JSONObject jsonObject = new JSONObject(responseContent);
                    // A missing code defaults to 1 and so counts as success; any other value, such
                    // as 0, goes to switchAccountLoginChoose.
                    String code = jsonObject.optInt("code", 1) + "";
                    if (code.equals("1")) {
                        if (jsonObject.has("data")) {
                            // The data value is read as one string and matched by substring.
                            // "phone,accountLogin" enables both types and goes through
                            // switchAccountLoginChoose, "phone" alone opens phone login, and
                            // anything else opens account login, even when no known type is
                            // listed. With code 1 but no data field, no page is pushed.
                            String loginType = jsonObject.getString("data");
                            oneClick = loginType.contains("fastCreate");
                            accountLogin = loginType.contains("accountLogin");
                            phoneLogin = loginType.contains("phone");
                            if (phoneLogin && accountLogin) {
                                switchAccountLoginChoose();
                            } else if (phoneLogin) {
                                goPhoneLogin();
                            } else {
                                goAccountLogin(false);
                            }
                        }

                    } else {
                        // 切换账号页面
                        switchAccountLoginChoose();
                    }
                } catch (JSONException e) {
                    switchAccountLoginChoose();
                }
            }

        });
    }

    // 切换账号
    void switchAccountLoginChoose() {
        // 切换账号 查看哪种登录类型
        if (Global.switchAccountPhoneLogin) {
            goPhoneLogin();
        } else {
            goAccountLogin(false);
            // Only reached while the flag is false, so the first call shows account login; while
            // the flag stays true, later calls show phone login.
            Global.switchAccountPhoneLogin = true;
        }

    }

    // 跳去手机号登录页面
    void goPhoneLogin() {
        pushViewToStack(new PhoneLoginView(LoginActivity.this));
    }

    // 跳去账号密码登录页面
    void goAccountLogin(boolean isBackShow) {
        // isBackShow is passed straight to LoginMainView; every call in this class passes false.
        pushViewToStack(new LoginMainView(LoginActivity.this, isBackShow));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the SDK manager after the base handling, so requests made
        // from the login pages reach it.
        FzSdkManager.getInstance().onRequestPermissionsResult(LoginActivity.this, requestCode, permissions, grantResults);
    }

}
