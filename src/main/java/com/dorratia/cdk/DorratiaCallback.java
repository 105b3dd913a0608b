package com.dorratia.cdk;

/**
 * Results for the game. Init: 0 success, -1 failure. Login: -997 success, -998 cancel, -999
 * failure (params null). Pay: -996 success, -995 failure, -994 cancel.
 */
public interface DorratiaCallback {

    void onInitResult(int code, String msg);

    void onLoginResult(int code, LoginParams params);

    void onSwitchAccount(LoginParams params);

    void onPayResult(int code, String msg);

    /**
     * false when the server turns the game's own pay off (isGamePay == 1), true otherwise.
     */
    void onGamePay(boolean isGamePay);

    void onLogout();

    void onExit();
}
