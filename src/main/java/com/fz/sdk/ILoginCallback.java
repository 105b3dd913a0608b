package com.fz.sdk;

/**
 * Only the callback from the most recent login call receives results.
 */
public interface ILoginCallback {

    /**
     * 登录成功回调
     */
    void onLoginSuccess(LoginInfo result);

    /**
     * 登录取消回调
     *
     * @param msg 提示消息
     */
    void onLoginCancel(String msg);

    /**
     * 登录失败回调
     *
     * @param msg 登录回调失败提示消息
     */
    void onLoginFailed(String msg);

}
