package com.quarivik.api;

/**
 * Results from FzGameSdk. Init: 1 success, 2 failure. Login: 4 success (msg is the login JSON),
 * 5 failure or cancel. Pay: 10 success, 11 failure, 30 cancel.
 */
public interface FzSDKListener {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, String msg);

    void onSwitchAccount();

    void onPayResult(int code, String msg);

    void onLogout();
}
