package com.fz.sdk;

import com.fz.sdk.pay.dao.PayQueryRep;

/**
 * Returns the server's payment query result, or a failure message instead.
 */
public interface SimplePayCallback {
    /**
     * 自定义获取支付结果方法
     * @param payQuery  服务端返回的支付结果
     */
    void onSuccess(PayQueryRep payQuery);

    /**
     * 自定义获取支付结果失败方法
     * @param msg 失败提示
     */
    void onFailure(String msg);
}
