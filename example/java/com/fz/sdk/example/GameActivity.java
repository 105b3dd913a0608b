/*
 * Drives the SDK from one screen: onCreate builds five buttons in a vertical LinearLayout,
 * forwards onCreate to the SDK and starts init, and onInitResult chains login on success. The
 * player field is the state the methods share: login and switch results set it, onLogout clears
 * it, and role() reads its openId for role reports. Each lifecycle and result override except
 * onBackPressed calls super first and then the matching SDK method with this activity.
 */
package com.fz.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dorratia.cdk.DorratiaCallback;
import com.dorratia.cdk.DorratiaOpenSDK;
import com.dorratia.cdk.LoginParams;
import com.dorratia.cdk.PayOrder;
import com.dorratia.cdk.RoleInfo;

/**
 * The example game's screen, started by SplashHtActivity through the action "<package>.GAME". It
 * inits the SDK, logs in once init succeeds, offers the SDK's calls as buttons, forwards its
 * lifecycle and prints every result the SDK sends back.
 */
public class GameActivity extends Activity implements DorratiaCallback {
    /**
     * Fetched when the activity is constructed, so the channel class is loaded before onCreate
     * runs; if getInstance can't make it, it throws a RuntimeException and the activity isn't
     * created.
     */
    private final DorratiaOpenSDK sdk = DorratiaOpenSDK.getInstance();
    /**
     * Null before the first login and again after logout; role() then sends a null openId.
     */
    private LoginParams player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.VERTICAL);
        button(buttons, "Report role", v -> sdk.report(this, 3, role()));
        button(buttons, "Pay 6 yuan", v -> sdk.pay(this, order()));
        button(buttons, "Log out", v -> sdk.logout(this));
        // Logs out and then asks for login at once; player is cleared only when the SDK calls
        // onLogout, and set again by the next onLoginResult or onSwitchAccount.
        button(buttons, "Switch account", v -> {
            sdk.logout(this);
            sdk.login(this);
        });
        button(buttons, "Exit", v -> sdk.exit(this));
        setContentView(buttons);
        sdk.onCreate(this, savedInstanceState);
        // Passes this twice, as the Activity and as the DorratiaCallback, so every result handler
        // below receives the SDK's answers.
        sdk.init(this, this);
    }

    private void button(LinearLayout parent, String text, View.OnClickListener onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(onClick);
        parent.addView(button);
    }

    private RoleInfo role() {
        RoleInfo role = new RoleInfo();
        // Without a logged-in player the openId is set to null rather than left out.
        role.setOpenId(player == null ? null : player.getOpenId());
        role.setRoleId("1");
        role.setRoleName("Hero");
        role.setRoleLevel(1);
        role.setAreaId("1");
        role.setAreaName("Server 1");
        return role;
    }

    /** The game's server makes and signs the order; this one is unsigned. */
    private PayOrder order() {
        // The order reuses role(), so its area and role fields match what Report role sends.
        RoleInfo role = role();
        PayOrder order = new PayOrder();
        order.setAreaId(role.getAreaId());
        order.setAreaName(role.getAreaName());
        order.setRoleId(role.getRoleId());
        order.setRoleName(role.getRoleName());
        order.setRoleLevel(role.getRoleLevel());
        order.setProductId("gold60");
        order.setProductName("60 gold");
        order.setProductDescribe("60 gold");
        order.setGameOrderNo("game" + System.currentTimeMillis());
        // In fen, so 600 is the 6 yuan the button names.
        order.setAmount(600);
        // Whole seconds as text: the millisecond clock divided by 1000, dropping the remainder.
        order.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        return order;
    }

    // The SDK's results.
    @Override
    public void onInitResult(int code, String msg) {
        System.out.println("game: onInitResult " + code + " " + msg);
        // Per DorratiaCallback, 0 is init success; any other code leaves the game without a login
        // until Switch account is pressed.
        if (code == 0) {
            sdk.login(this);
        }
    }

    @Override
    public void onLoginResult(int code, LoginParams params) {
        // Stored even on failure or cancel, when params is null, so a failed login also clears any
        // earlier player.
        player = params;
        System.out.println("game: onLoginResult " + code + (params == null ? "" : " openId " + params.getOpenId()));
    }

    @Override
    public void onSwitchAccount(LoginParams params) {
        player = params;
        System.out.println("game: onSwitchAccount openId " + params.getOpenId());
    }

    @Override
    public void onPayResult(int code, String msg) {
        System.out.println("game: onPayResult " + code + " " + msg);
    }

    @Override
    public void onGamePay(boolean isGamePay) {
        System.out.println("game: onGamePay " + isGamePay);
    }

    @Override
    public void onLogout() {
        player = null;
        System.out.println("game: onLogout");
    }

    @Override
    public void onExit() {
        System.out.println("game: onExit");
    }

    // The lifecycle, forwarded to the SDK.
    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdk.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdk.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        sdk.onWindowFocusChanged(this, hasFocus);
    }

    /** The SDK decides: a first press shows a hint, a second within 3 s ends the game. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the platform does not finish the activity here;
        // whether it closes is left to the SDK.
        sdk.onBackPressed(this);
    }
}
