/*
 * Drives the SDK's login screens and float menu under Robolectric the way a player would, by
 * typing into fields and clicking views, while the StandInServer returned by Sdk.reset holds the
 * accounts, sessions, SMS codes and switches that each test changes. The test object is also the
 * init and login callback, so every outcome is appended as a string to events, and the assertions
 * compare that list. Every step goes through shown, which idles the main looper until the login
 * container's first child has the wanted type, so each action waits for the previous screen
 * change. Login flows start from the game activity through open, and float-menu flows build
 * FloatMangerActivity directly with an optional target extra.
 */
package com.fz.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caltetro.sdk.utils.SPHelper;
import com.fz.sdk.FzOpenSDK;
import com.fz.sdk.IInitCallback;
import com.fz.sdk.ILoginCallback;
import com.fz.sdk.LoginInfo;
import com.fz.sdk.R;
import com.fz.sdk.dialog.TipDialog;
import com.fz.sdk.login.dao.LoginRep;
import com.fz.sdk.login.dialog.RealNameTipDialog;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.login.view.AccountBindPhoneView;
import com.fz.sdk.login.view.AutoLoginView;
import com.fz.sdk.login.view.ChangePhoneTipView;
import com.fz.sdk.login.view.FindPasswordVerifyView;
import com.fz.sdk.login.view.FloatMangerView;
import com.fz.sdk.login.view.LoginMainView;
import com.fz.sdk.login.view.OneKeyLoginView;
import com.fz.sdk.login.view.PhoneCodeView;
import com.fz.sdk.login.view.PhoneLoginView;
import com.fz.sdk.login.view.RealNameView;
import com.fz.sdk.login.view.RemoveAccountTipView;
import com.fz.sdk.login.view.RemoveAccountView;
import com.fz.sdk.login.view.SetPasswordView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;
import testing.MainLooper;
import testing.Sdk;

/** The player's ways to sign in (jobs J3, J22-J30, J32, J33), each from the screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest implements IInitCallback, ILoginCallback {
    /**
     * PHONE is used to register and bind, and PHONE2 is a second, different number for the
     * change-phone and unregistered-number cases.
     */
    private static final String PHONE = "13800000001", PHONE2 = "13900000002";
    /**
     * Callback outcomes in arrival order; a login entry reads "login <openId> <age>", so one
     * equals check covers both openId and age, for example "login id-player9 36" for an account
     * made by put.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Tests set fields on this object before opening a screen, so the SDK sees the changed modes,
     * switches and accounts.
     */
    private StandInServer server;
    /**
     * Kept as a controller, not only the activity, so the minor test can pause and resume the game
     * once the login activity is gone.
     */
    private ActivityController<Activity> front;
    private Activity game;

    @Before
    public void setUp() {
        // Runs before the game activity is built and before init, so those steps already see the
        // server this test will change.
        server = Sdk.reset();
        front = Robolectric.buildActivity(Activity.class).setup();
        game = front.get();
        // The privacy flag is stored before init is called, so init starts with it already set.
        SPHelper.getInstance(game).put("privacy_is_agree", true);
        FzOpenSDK.getInstance().init(game, this);
    }

    /**
     * Init success is not logged, so in the normal case events holds only login, logout, failure
     * and cancel outcomes.
     */
    @Override
    public void onInitSuccess() {
    }

    @Override
    public void onInitFailed() {
        // A failed init is recorded so that it shows up as an unexpected entry in the events
        // assertions.
        events.add("init failed");
    }

    @Override
    public void logout() {
        events.add("logout");
    }

    @Override
    public void onLoginSuccess(LoginInfo info) {
        events.add("login " + info.getOpenId() + " " + info.getAge());
    }

    @Override
    public void onLoginFailed(String msg) {
        events.add("failed " + msg);
    }

    @Override
    public void onLoginCancel(String msg) {
        events.add("cancel " + msg);
    }

    @Test
    public void theServersLoginSwitchPicksTheFirstScreen() {
        // With accountLogin listed first, the account form opens, and because fastCreate is also
        // listed, its link to phone login carries the quick-register label.
        server.loginModes = "accountLogin,fastCreate";
        LoginMainView account = shown(open(), LoginMainView.class);
        assertEquals("一键注册", text(account, R.id.htsd_tv_account_phone_login));
        // With only phone listed, the phone screen opens and hides both its account-login link and
        // its quick-register link.
        server.loginModes = "phone";
        PhoneLoginView phone = shown(open(), PhoneLoginView.class);
        assertEquals(View.GONE, phone.findViewById(R.id.htsd_tv_phone_account).getVisibility());
        assertEquals(View.GONE, phone.findViewById(R.id.htsd_tv_phone_quick_register).getVisibility());
    }

    @Test
    public void aNewPhoneRegistersWithItsSmsCode() {
        // With the real-name check off, the SMS code alone completes the login, and the reported
        // age is 0.
        server.realNameSwitch = false;
        phoneLogin(open(), PHONE);
        awaitLogin();
        // Exactly one event is expected, which rules out an extra failure or cancel before the
        // login.
        assertEquals(Collections.singletonList("login " + account(PHONE).openId + " 0"), events);
        assertEquals(PHONE, AccountHelper.getLastAccount(game).getPhone());
    }

    @Test
    public void accountLoginPicksAndDeletesSavedAccountsInTheDropDown() {
        // Two adult logins, each followed by a logout, leave at least two saved accounts for the
        // drop-down; the later not-equals check depends on a second one existing.
        Sdk.loginAdult(game);
        FzOpenSDK.getInstance().logout();
        Sdk.loginAdult(game);
        FzOpenSDK.getInstance().logout();
        server.loginModes = "accountLogin";
        LoginMainView form = shown(open(), LoginMainView.class);
        click(form, R.id.htsd_iv_account_down);
        // The drop-down is the latest popup window, and its content is a ListView whose items are
        // LoginRep rows.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String dropped = ((LoginRep) list.getItemAtPosition(0)).getAccountCode();
        // Row 0's view is built from the adapter so that its delete area can be clicked; deleting
        // that row also clears the username field.
        list.getAdapter().getView(0, null, list).findViewById(R.id.accountdeleRl).performClick();
        assertEquals("", text(form, R.id.usernameEt));
        // After the deletion, position 0 holds a remaining account, and clicking it fills in the
        // username.
        list.performItemClick(null, 0, 0);
        String kept = text(form, R.id.usernameEt);
        assertNotEquals(dropped, kept);
        click(form, R.id.loginBtn);
        awaitLogin();
        // Logging in with the kept account does not bring the deleted one back, so only one
        // account stays saved.
        List<LoginRep> saved = AccountHelper.getAllAccount(game);
        assertEquals(1, saved.size());
        assertEquals(kept, saved.get(0).getAccountCode());
    }

    @Test
    public void oneClickRegisterShowsTheAccountCardThenEntersTheGame() {
        server.realNameSwitch = false;
        LoginActivity login = open();
        PhoneLoginView form = shown(login, PhoneLoginView.class);
        // regCb is the terms checkbox, which must be ticked before the quick register goes ahead.
        click(form, R.id.regCb);
        click(form, R.id.htsd_tv_phone_quick_register);
        OneKeyLoginView card = shown(login, OneKeyLoginView.class);
        // No account was added by put, so the only entry on the server is the one the quick
        // register just created.
        StandInServer.Account created = server.accounts.values().iterator().next();
        assertEquals(created.accountCode, text(card, R.id.loginusernameEt));
        assertEquals(created.password, text(card, R.id.loginpasswordEt));
        click(card, R.id.togameBt); // asks to save the card to the gallery; the player refuses
        // The first press on the card asks for the storage permission instead of logging in;
        // denial is simulated by returning the same request code with PERMISSION_DENIED.
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // After the denial the toast asks for a manual screenshot, and the card stays open.
        assertEquals("您已禁止访问存储权限，请手动截图并保存至相册", ShadowToast.getTextOfLatestToast());
        // A second press now finishes the login with the created account's openId.
        click(card, R.id.togameBt);
        assertEquals(Collections.singletonList("login " + created.openId + " 0"), awaitLogin());
        // The generated password is what gets saved locally for the account.
        assertEquals(created.password, AccountHelper.getLastAccount(game).getAccountPassword());
    }

    @Test
    public void theNextLoginLogsTheSavedAccountInUnlessThePlayerChangesAccount() {
        LoginInfo first = Sdk.loginAdult(game);
        // A second init with the saved account still stored plays the role of the game starting
        // again.
        FzOpenSDK.getInstance().init(game, this); // the game's next start
        LoginActivity login = open();
        AutoLoginView auto = shown(login, AutoLoginView.class);
        assertEquals(AccountHelper.getLastAccount(game).getAccountCode(), text(auto, R.id.accountTv));
        // Two seconds pass on the main looper without a touch, and the auto login completes with
        // the same openId and age.
        MainLooper.advance(2000);
        assertEquals(Collections.singletonList("login " + first.getOpenId() + " 36"), awaitLogin());
        // The second open shows the auto-login screen again, but change account is pressed before
        // the two seconds pass; events still has one entry afterward, so no second login was
        // delivered.
        login = open();
        click(shown(login, AutoLoginView.class), R.id.changeAccountBtn);
        shown(login, PhoneLoginView.class);
        MainLooper.advance(2000);
        assertEquals(1, events.size());
    }

    @Test
    public void aForgottenPasswordIsResetThroughThePhoneThenLogsIn() {
        // put creates the adult account "id-player9" with PHONE, so the reset can be checked
        // against its openId and age 36.
        StandInServer.Account player = put("player9", "oldpass1", PHONE);
        server.loginModes = "accountLogin";
        LoginActivity login = open();
        click(shown(login, LoginMainView.class), R.id.htsd_tv_account_forgot_pwd);
        FindPasswordVerifyView verify = shown(login, FindPasswordVerifyView.class);
        type(verify, R.id.htsd_et_phone_verify_phone, PHONE);
        click(verify, R.id.htsd_bt_phone_verify_send);
        // smsCode waits until the server has sent a code to PHONE, so the code is typed only after
        // the send has finished.
        type(verify, R.id.htsd_et_phone_verify_code, smsCode(PHONE));
        click(verify, R.id.htsd_bt_phone_verify_next);
        SetPasswordView set = shown(login, SetPasswordView.class);
        type(set, R.id.htsd_et_set_password_password, "newpass1");
        type(set, R.id.htsd_et_set_password_confirm, "newpass1");
        click(set, R.id.htsd_bt_set_password_next);
        // accountLogin first waits for the phone login screen, so this step also checks that
        // saving the new password returns there.
        accountLogin(login, "player9", "newpass1");
        assertEquals(Collections.singletonList("login " + player.openId + " 36"), awaitLogin());
    }

    @Test
    public void anAdultPassesTheRealNameCheckAfterLogin() {
        // realNameSwitch keeps its server default here, and the test relies on RealNameView
        // appearing after the SMS code.
        LoginActivity login = open();
        phoneLogin(login, PHONE);
        realName(shown(login, RealNameView.class), Sdk.ADULT_ID_CARD);
        awaitLogin();
        StandInServer.Account player = account(PHONE);
        // The server derives the age from the ID card, and the login event reports that same age.
        assertTrue(player.age >= 18);
        assertEquals(Collections.singletonList("login " + player.openId + " " + player.age), events);
    }

    @Test
    public void aMinorGetsTheAntiAddictionTipThenTheCountdownEndsPlay() {
        // The login activity is built by hand instead of through open, so the test holds its
        // controller and can destroy it later.
        FzOpenSDK.getInstance().login(game, this);
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(game).getNextStartedActivity()).setup();
        LoginActivity login = screen.get();
        phoneLogin(login, PHONE);
        realName(shown(login, RealNameView.class), minorIdCard());
        awaitLogin();
        // Age 10 comes from minorIdCard, whose birth year is ten years before the current one.
        assertEquals(Collections.singletonList("login " + account(PHONE).openId + " 10"), events);
        // The anti-addiction tip is a TipDialog found by its tag on the login activity, and its
        // content starts with the minor notice.
        TipDialog tip = (TipDialog) login.getFragmentManager().findFragmentByTag(TipDialog.TAG);
        assertTrue(text(tip.getView(), R.id.htsd_tv_content).startsWith("您是未成年人"));
        // Robolectric moves activities through their lifecycle only on request, so the login
        // screen is taken down and the game resumed by hand.
        screen.pause().stop().destroy(); // the login finished it: the game is in front again
        front.pause().resume();
        // minorPlaySeconds is converted to milliseconds as a long; once that much main-looper time
        // has passed, the exit tip appears on the game activity.
        MainLooper.advance(server.minorPlaySeconds * 1000L);
        assertNotNull(game.getFragmentManager().findFragmentByTag(RealNameTipDialog.TAG));
    }

    @Test
    public void aPhoneIsBoundThenChangedFromTheFloatMenu() {
        LoginInfo info = Sdk.loginAdult(game);
        // The "bindphone" target opens the menu straight on the bind form; the menu finishes once
        // the bind succeeds.
        FloatMangerActivity menu = floatMenu("bindphone");
        bindPhone(shown(menu, AccountBindPhoneView.class), PHONE);
        MainLooper.idleUntil(menu::isFinishing);
        assertEquals(PHONE, server.accounts.get(info.getOpenId()).phone);
        // A null target opens the menu on its main screen.
        menu = floatMenu(null);
        click(shown(menu, FloatMangerView.class), R.id.htsd_tv_float_bind_phone);
        click(shown(menu, ChangePhoneTipView.class), R.id.htsd_bt_phone_change_next);
        // The change needs a code sent to the current phone; typing it advances to the bind form
        // without any button press.
        type(shown(menu, PhoneCodeView.class), R.id.htsd_et_code_code, smsCode(PHONE));
        bindPhone(shown(menu, AccountBindPhoneView.class), PHONE2);
        MainLooper.idleUntil(menu::isFinishing);
        assertEquals(PHONE2, server.accounts.get(info.getOpenId()).phone);
        // The change reaches both the server record and the locally saved account.
        assertEquals(PHONE2, AccountHelper.getLastAccount(game).getPhone());
    }

    @Test
    public void backFromTheCodePageShowsThePageBeforeItInTheLoginAndTheFloatMenu() {
        put("player9", "secret1", PHONE);
        LoginActivity login = open();
        PhoneLoginView form = shown(login, PhoneLoginView.class);
        // PHONE2 belongs to no account, and entering it leads to the code page.
        type(form, R.id.phoneEt, PHONE2);
        click(form, R.id.regCb);
        click(form, R.id.loginBtn);
        // onBack is called directly; accountLogin then waits for the phone login screen, which
        // proves the back step returned there.
        shown(login, PhoneCodeView.class).onBack();
        accountLogin(login, "player9", "secret1");
        awaitLogin();
        FloatMangerActivity menu = floatMenu(null);
        click(shown(menu, FloatMangerView.class), R.id.htsd_tv_float_bind_phone);
        click(shown(menu, ChangePhoneTipView.class), R.id.htsd_bt_phone_change_next);
        // In the float menu, back from the code page returns to ChangePhoneTipView instead.
        shown(menu, PhoneCodeView.class).onBack();
        shown(menu, ChangePhoneTipView.class);
    }

    @Test
    public void theFloatMenuWithNoSavedAccountLeadsToBindingAPhoneOrLogsOut() {
        // Nothing has logged in during this test, so the menu opens with no saved account.
        FloatMangerActivity menu = floatMenu(null);
        // Both change password and bind phone lead to the bind form when there is no saved
        // account, and back returns to the main menu each time.
        click(shown(menu, FloatMangerView.class), R.id.htsd_tv_float_change_password);
        shown(menu, AccountBindPhoneView.class);
        menu.onBackPressed();
        click(shown(menu, FloatMangerView.class), R.id.htsd_tv_float_bind_phone);
        shown(menu, AccountBindPhoneView.class);
        menu.onBackPressed();
        // Change account logs out at once and finishes the menu.
        click(shown(menu, FloatMangerView.class), R.id.htsd_tv_float_change_account);
        assertEquals(Collections.singletonList("logout"), events);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void deletingTheAccountLogsOutAndTheNextLoginStartsAtTheLoginScreens() {
        LoginInfo info = Sdk.loginAdult(game);
        FloatMangerActivity menu = floatMenu(null);
        // Deletion goes through three steps: the tip, the cancellation screen, and its confirm
        // button.
        click(shown(menu, FloatMangerView.class), R.id.htsd_tv_float_unsubscribe);
        click(shown(menu, RemoveAccountTipView.class), R.id.htsd_bt_cancellation_next);
        click(shown(menu, RemoveAccountView.class), R.id.htsd_tv_cancellation_cancellation);
        // The logout arrives asynchronously, so the looper runs until it is logged.
        MainLooper.idleUntil(() -> events.contains("logout"));
        assertTrue(menu.isFinishing());
        assertFalse(server.accounts.containsKey(info.getOpenId()));
        assertTrue(AccountHelper.getAllAccount(game).isEmpty());
        // With no saved account left, the next login opens on phone login instead of the
        // auto-login screen.
        shown(open(), PhoneLoginView.class);
    }

    @Test
    public void theSavedAccountAndSessionCacheFollowLoginsAndLogout() {
        LoginInfo info = Sdk.loginAdult(game);
        FzOpenSDK.getInstance().logout();
        // Logout empties the cached token.
        assertEquals("", AccountHelper.getTokenFromCache(game));
        server.loginModes = "accountLogin";
        click(shown(open(), LoginMainView.class), R.id.loginBtn); // the saved account is filled in
        awaitLogin();
        // Logging in again with the saved account does not add a duplicate entry.
        assertEquals(1, AccountHelper.getAllAccount(game).size());
        assertEquals(info.getOpenId(), AccountHelper.getOpenIdFromCache(game));
        // The cached token is a key in server.sessions, and it maps back to the same openId.
        assertEquals(info.getOpenId(), server.sessions.get(AccountHelper.getTokenFromCache(game)).openId);
    }

    @Test
    public void mistakesOnTheLoginFormsShowTheCodesToastAndKeepTheScreen() {
        // The account has an empty phone and is only used for the wrong-password step.
        put("player9", "secret1", "");
        LoginActivity login = open();
        PhoneLoginView phone = shown(login, PhoneLoginView.class);
        // An empty phone number gives the phone tip, and an unticked terms box gives the privacy
        // error; neither one leaves the screen.
        click(phone, R.id.loginBtn);
        assertToast(login.getString(R.string.htsd_phone_tip), login, PhoneLoginView.class);
        type(phone, R.id.phoneEt, PHONE);
        click(phone, R.id.loginBtn);
        assertToast(login.getString(R.string.htsd_privacy_error), login, PhoneLoginView.class);
        click(phone, R.id.regCb);
        click(phone, R.id.loginBtn);
        PhoneCodeView code = shown(login, PhoneCodeView.class);
        // Typing a code submits it without a button press, so a wrong code shows its toast at
        // once.
        type(code, R.id.htsd_et_code_code, "000000");
        assertToast("验证码错误", login, PhoneCodeView.class);
        type(code, R.id.htsd_et_code_code, server.lastSmsCode(PHONE));
        RealNameView realName = shown(login, RealNameView.class);
        type(realName, R.id.htsd_edt_name, "张三");
        // A six-digit card number is rejected, and the real-name form stays open.
        type(realName, R.id.htsd_edt_card, "110101");
        click(realName, R.id.htsd_btn_real);
        assertToast(login.getString(R.string.htsd_input_card_error), login, RealNameView.class);
        // Closing the real-name form returns to phone login, which accountLogin waits for.
        click(realName, R.id.deleteIv);
        accountLogin(login, "player9", "wrong12");
        assertToast("密码错误", login, LoginMainView.class);
        // No callback fires for any of these mistakes, including the closed real-name step.
        assertTrue(events.isEmpty());
    }

    @Test
    public void mistakesOnThePasswordAndBindFormsShowTheCodesToastAndKeepTheScreen() {
        put("player9", "secret1", PHONE);
        server.loginModes = "accountLogin";
        LoginActivity login = open();
        click(shown(login, LoginMainView.class), R.id.htsd_tv_account_forgot_pwd);
        FindPasswordVerifyView verify = shown(login, FindPasswordVerifyView.class);
        type(verify, R.id.htsd_et_phone_verify_phone, PHONE);
        click(verify, R.id.htsd_bt_phone_verify_send);
        // The code is fetched only to wait until the send has finished; the value is not used, so
        // the wrong code is typed after it exists.
        smsCode(PHONE);
        type(verify, R.id.htsd_et_phone_verify_code, "000000");
        click(verify, R.id.htsd_bt_phone_verify_next);
        assertToast("验证码错误", login, FindPasswordVerifyView.class);
        type(verify, R.id.htsd_et_phone_verify_code, server.lastSmsCode(PHONE));
        click(verify, R.id.htsd_bt_phone_verify_next);
        SetPasswordView set = shown(login, SetPasswordView.class);
        type(set, R.id.htsd_et_set_password_password, "newpass1");
        // Mismatched password and confirmation are refused before anything is saved.
        type(set, R.id.htsd_et_set_password_confirm, "newpass2");
        click(set, R.id.htsd_bt_set_password_next);
        assertToast(login.getString(R.string.htsd_passwordconfim_reg_error), login, SetPasswordView.class);
        // A login is needed before the float menu's bind form can be used.
        Sdk.loginAdult(game);
        FloatMangerActivity menu = floatMenu("bindphone");
        AccountBindPhoneView bind = shown(menu, AccountBindPhoneView.class);
        type(bind, R.id.htsd_et_bind_phone_phone, PHONE2);
        click(bind, R.id.htsd_bt_bind_phone_send);
        smsCode(PHONE2);
        type(bind, R.id.htsd_et_bind_phone_code, "000000");
        click(bind, R.id.confirmBtn);
        assertToast("验证码错误", menu, AccountBindPhoneView.class);
        // A wrong bind code leaves the menu open.
        assertFalse(menu.isFinishing());
    }

    @Test
    public void aMinorWithNoPlayTimeLeftIsHeldAtTheExitTip() {
        // With zero play seconds, a minor is stopped at the exit tip before any login is reported.
        server.minorPlaySeconds = 0;
        LoginActivity login = open();
        phoneLogin(login, PHONE);
        realName(shown(login, RealNameView.class), minorIdCard());
        // The tip is looked up on the login activity, and events stays empty, so onLoginSuccess is
        // never called for this minor.
        MainLooper.idleUntil(() -> login.getFragmentManager().findFragmentByTag(RealNameTipDialog.TAG) != null);
        assertTrue(events.isEmpty());
    }

    @Test
    public void anAutoLoginTheServerRefusesFallsBackToPhoneLogin() {
        Sdk.loginAdult(game);
        // Clearing sessions makes the token from the earlier login unknown to the server.
        server.sessions.clear(); // the saved account's token is no longer valid
        FzOpenSDK.getInstance().init(game, this);
        LoginActivity login = open();
        shown(login, AutoLoginView.class);
        MainLooper.advance(2000);
        // The refused auto login shows the fail toast, falls back to phone login, and calls no
        // callback.
        assertToast(login.getString(R.string.htsd_login_fail), login, PhoneLoginView.class);
        assertTrue(events.isEmpty());
    }

    /** The toast the code shows for a mistake (among those since the last check), on the screen that stays. */
    private static void assertToast(String toast, Activity host, Class<? extends View> screen) {
        MainLooper.idleUntil(() -> ShadowToast.showedToast(toast));
        // Clearing the record means the next check can only match a toast shown after this one.
        ShadowToast.reset();
        shown(host, screen);
    }

    private LoginActivity open() {
        // Each call starts a new LoginActivity from the intent the game fired, so repeated opens
        // inside one test each get a fresh screen.
        FzOpenSDK.getInstance().login(game, this);
        return Sdk.started(game, LoginActivity.class);
    }

    private FloatMangerActivity floatMenu(String target) {
        // A null target opens the main menu, and "bindphone" opens the bind form.
        Intent intent = new Intent(game, FloatMangerActivity.class).putExtra("target", target);
        return Robolectric.buildActivity(FloatMangerActivity.class, intent).setup().get();
    }

    /** The screen its host shows, once the main looper has run until it is of that type. */
    private static <T extends View> T shown(Activity host, Class<T> type) {
        // Both the login and float-menu activities hold their current screen as the first child of
        // this container.
        ViewGroup box = host.findViewById(R.id.htsd_login_interface);
        MainLooper.idleUntil(() -> type.isInstance(box.getChildAt(0)));
        return type.cast(box.getChildAt(0));
    }

    private List<String> awaitLogin() {
        // Only a login entry ends the wait, since a failure or cancel entry alone would not; the
        // live list is returned for comparison.
        MainLooper.idleUntil(() -> events.stream().anyMatch(e -> e.startsWith("login ")));
        return events;
    }

    private void phoneLogin(LoginActivity login, String phone) {
        PhoneLoginView form = shown(login, PhoneLoginView.class);
        type(form, R.id.phoneEt, phone);
        click(form, R.id.regCb);
        click(form, R.id.loginBtn);
        // Typing the latest SMS code is enough to submit it, so no button is clicked.
        type(shown(login, PhoneCodeView.class), R.id.htsd_et_code_code, server.lastSmsCode(phone));
    }

    /** From the phone login screen to the account form, filled in, terms ticked, login pressed. */
    private static void accountLogin(LoginActivity login, String accountCode, String password) {
        click(shown(login, PhoneLoginView.class), R.id.htsd_tv_phone_account);
        LoginMainView form = shown(login, LoginMainView.class);
        type(form, R.id.usernameEt, accountCode);
        type(form, R.id.passwordEt, password);
        click(form, R.id.regCb);
        click(form, R.id.loginBtn);
    }

    private void realName(RealNameView form, String idCard) {
        // A fixed name is used; the card number alone decides the outcome.
        type(form, R.id.htsd_edt_name, "张三");
        type(form, R.id.htsd_edt_card, idCard);
        click(form, R.id.htsd_btn_real);
    }

    private void bindPhone(AccountBindPhoneView form, String phone) {
        type(form, R.id.htsd_et_bind_phone_phone, phone);
        click(form, R.id.htsd_bt_bind_phone_send);
        type(form, R.id.htsd_et_bind_phone_code, smsCode(phone));
        click(form, R.id.confirmBtn);
    }

    private String smsCode(String phone) {
        MainLooper.idleUntil(() -> server.lastSmsCode(phone) != null);
        return server.lastSmsCode(phone);
    }

    private StandInServer.Account account(String phone) {
        // get throws if no server account has this phone, which fails the test right there.
        return server.accounts.values().stream().filter(a -> phone.equals(a.phone)).findFirst().get();
    }

    /**
     * The openId is "id-" plus the code, for example put("player9", ...) gives "id-player9"; every
     * account is adult, age 36, with Sdk.ADULT_ID_CARD.
     */
    private StandInServer.Account put(String code, String password, String phone) {
        StandInServer.Account a = new StandInServer.Account();
        a.openId = "id-" + code;
        a.accountCode = code;
        a.password = password;
        a.phone = phone;
        a.idCard = Sdk.ADULT_ID_CARD;
        a.age = 36;
        server.accounts.put(a.openId, a);
        return a;
    }

    private static String minorIdCard() {
        // Builds an 18-character card: a six-digit prefix, a birth date of 1 January ten years
        // before the current year, and four more digits, so the age is 10 on any day of the year.
        return "110101" + (LocalDate.now().getYear() - 10) + "01011234";
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Text is set directly without key events, so screens react only through their text listeners.
     */
    private static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener synchronously; anything posted afterward needs the main
     * looper to run.
     */
    private static void click(View screen, int id) {
        screen.findViewById(id).performClick();
    }
}
