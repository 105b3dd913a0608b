/*
 * Game-side callbacks for init success, init failure and SDK-driven logout.
 */
package com.fz.sdk;

public interface IInitCallback {

    /**
     * 初始化成功回调
     */
    void onInitSuccess();

    /**
     * 初始化失败回调
     */
    void onInitFailed();

    /**
     * 登出回调接口
     */
    void logout();
}
