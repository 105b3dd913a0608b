package com.fz.sdk;

/**
 * Stored statically by PayActivity. A later pay call replaces this callback.
 */
public interface IPayCallback {

    /**
     * 充值请求成功回调
     *
     * @param msg 回调信息
     */
    void onSuccess(String msg);

    /**
     * 充值请求失败回调
     *
     * @param msg 请求回调失败提示消息
     */
    void onFail(String msg);

    /**
     * 取消支付回调
     *
     * @param msg 提示消息
     */
    void onPayCancel(String msg);
}
