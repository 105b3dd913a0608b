package com.fz.sdk.login.process;

import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.view.OneKeyLoginView;
import com.fz.sdk.login.view.PhoneLoginView;

/**
 * Moves the login host between pages from outside its package. LoginActivity's own goPhoneLogin
 * is package-private, so this goes through the public stack methods.
 */
public class Router {

    /**
     * 跳去手机号登录页面; the stack is replaced, so back never returns to the page that failed.
     */
    public void goPhoneLogin(LoginActivity activity) {
        activity.clearStackPop(new PhoneLoginView(activity));
    }

    /**
     * 一键注册成功后展示账号信息
     */
    public void goOnekeyLogin(LoginActivity activity, LoginRep rep) {
        activity.pushViewToStack(new OneKeyLoginView(activity, rep));
    }

    /*************************************************************************
     *  单例
     *************************************************************************/
    private Router() {
    }

    public static Router getInstance() {
        return Holder.instance;
    }


    private static class Holder {
        private static final Router instance = new Router();
    }
}
