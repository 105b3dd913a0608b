/*
 * Drives the DorratiaOpenSDK singleton the way a game does: init, login, pay, role and event
 * reports, logout, account switching, agreement pages, the game-pay switch and the back press.
 * Each test first gets a fresh StandInServer from Sdk.reset. The callback turns every result into
 * a short string in got, and each test asserts the exact ordered list. In that list, init success
 * is 0, fusion login success -997 and refusal -999, pay cancel -994 and refusal -995.
 */
package com.dorratia.cdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.caltetro.sdk.utils.SPHelper;
import com.fz.sdk.FzApp;
import com.fz.sdk.R;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.pay.PayActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.StandInServer;
import testing.MainLooper;
import testing.Sdk;

/**
 * The fusion layer as a game calls it: DorratiaOpenSDK.getInstance() against the stand-in.
 * Not tested: exit (FzSdkManager.exit ends the process with System.exit) and the second back
 * press (System.exit too).
 */
@RunWith(RobolectricTestRunner.class)
public class DorratiaOpenSDKTest {
    /**
     * One shared instance for all tests; setUp only swaps the server under it.
     */
    private final DorratiaOpenSDK sdk = DorratiaOpenSDK.getInstance();
    /**
     * Written from SDK callbacks and read by await's stream, hence a copy-on-write list.
     */
    private final List<String> got = new CopyOnWriteArrayList<>();
    /**
     * The last LoginParams handed to onLoginResult, kept for the account assertions.
     */
    private LoginParams params;
    private StandInServer server;

    private final DorratiaCallback callback = new DorratiaCallback() {
        public void onInitResult(int code, String msg) {
            got.add("init " + code);
        }

        public void onLoginResult(int code, LoginParams p) {
            params = p;
            got.add("login " + code);
        }

        public void onSwitchAccount(LoginParams p) {
            got.add("switch");
        }

        public void onPayResult(int code, String msg) {
            got.add("pay " + code + " " + msg);
        }

        public void onGamePay(boolean isGamePay) {
            got.add("gamePay " + isGamePay);
        }

        public void onLogout() {
            got.add("logout");
        }

        public void onExit() {
            got.add("exit");
        }
    };

    @Before
    public void setUp() {
        server = Sdk.reset();
    }

    /**
     * Runs the main looper until any entry starts with prefix. Older entries count too, which is
     * why login() clears got before waiting.
     */
    private void await(String prefix) {
        MainLooper.idleUntil(() -> got.stream().anyMatch(s -> s.startsWith(prefix)));
    }

    private Activity init() {
        Activity game = Sdk.game();
        // Init runs with the privacy agreement already stored as accepted.
        SPHelper.getInstance(game).put("privacy_is_agree", true);
        sdk.init(game, callback);
        await("init");
        return game;
    }

    /** The player logs in on the FZ login screen with an adult account; the fusion login follows. */
    private void login(Activity game, String openId) {
        // Registers an adult account (age 36) with the server under openId, then logs in by user
        // name on the LoginActivity that sdk.login started.
        StandInServer.Account account = new StandInServer.Account();
        account.openId = openId;
        account.accountCode = "player" + openId;
        account.password = "secret1";
        account.idCard = Sdk.ADULT_ID_CARD;
        account.age = 36;
        server.accounts.put(openId, account);
        got.clear();
        sdk.login(game);
        Login.getInstance().userNameLogin(Sdk.started(game, LoginActivity.class), account.accountCode, "secret1");
        await("login");
    }

    /**
     * Returns the live meta-data Bundle of the app's package, so edits made through it are what
     * the next onApplicationCreate reads.
     */
    private Bundle metaData() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    @Test
    public void applicationStartReadsTheGameSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The test application was already passed through application start, so FzApp and the SDK
        // hold the same instance, and the sn key and game id are already read.
        assertSame(app, FzApp.getApplication());
        assertSame(app, sdk.application);
        assertEquals("example-sn-key", sdk.getSnKey());
        assertEquals(1001, sdk.getGameId());

        // The string "true" under htDebug, read on a second onApplicationCreate, turns on
        // AbstractSDK.isDebug.
        metaData().putString("htDebug", "true");
        sdk.onApplicationCreate(app);
        assertTrue(AbstractSDK.isDebug);
    }

    @Test
    public void missingSnKeyPathOrGameIdStopsTheStart() {
        // Each pass puts both required keys back, removes one, and expects the same
        // RuntimeException message.
        for (String key : new String[]{"snKeyPath", "htGameId"}) {
            Bundle meta = metaData();
            meta.putString("snKeyPath", "example-sn-key");
            meta.putInt("htGameId", 1001);
            meta.remove(key);
            try {
                sdk.onApplicationCreate(RuntimeEnvironment.getApplication());
                fail(key);
            } catch (RuntimeException e) {
                assertEquals("请在meta-data 配置snKeyPath和htGameId的值", e.getMessage());
            }
        }
        Application app = RuntimeEnvironment.getApplication();
        // A package with no meta-data at all fails with that same message.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        try {
            sdk.onApplicationCreate(app);
            fail("no meta-data");
        } catch (RuntimeException e) {
            assertEquals("请在meta-data 配置snKeyPath和htGameId的值", e.getMessage());
        }
    }

    @Test
    public void initReportsSuccess() {
        init();
        assertEquals("[init 0]", got.toString());
    }

    @Test
    public void initWithoutThePackageIdFails() {
        // Without GAME_PACKAGE_ID, init reports -1 instead of 0.
        metaData().remove("GAME_PACKAGE_ID");
        init();
        assertEquals("[init -1]", got.toString());
    }

    @Test
    public void loginGivesTheFusionAccount() {
        login(init(), "100001");
        // The fusion openId is "ht" before the FZ openId, so "100001" becomes "ht100001", while
        // getSnOpenId keeps the FZ value.
        assertEquals("[login -997]", got.toString());
        assertEquals("ht100001", params.getOpenId());
        assertEquals("100001", params.getSnOpenId());
        assertEquals("example-sn-key", params.getSnKey());
        assertEquals("ht100001", sdk.getOpenId());
    }

    @Test
    public void refusedFusionLoginFails() throws Exception {
        init();
        // An account that is not logged in on the platform.
        sdk.loginSuccess(new JSONObject().put("openId", "100009").put("gamePackageId", 2001));
        await("login");
        assertEquals("[init 0, login -999]", got.toString());
    }

    private PayOrder order(int amount) {
        PayOrder order = new PayOrder();
        order.setGameOrderNo("g1");
        order.setProductName("金币");
        order.setRoleId("r1");
        order.setAmount(amount);
        return order;
    }

    @Test
    public void payOpensTheFusionOrderInThePaySheetAndTheCloseCancels() {
        Activity game = init();
        login(game, "100001");
        // pay first creates a fusion order on the server and then opens the pay sheet, so the wait
        // is for the started Activity.
        sdk.pay(game, order(600));
        MainLooper.idleUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
        StandInServer.Order order = server.fusionOrders.values().iterator().next();
        assertEquals("g1", order.gameOrderNo);
        PayActivity pay = Sdk.started(game, PayActivity.class);
        // The sheet is given the fusion order number, not the game's "g1", along with the amount
        // of 600.
        assertEquals(order.orderNo, PayActivity.payOrderParams.getGameOrderNo());
        assertEquals(600, PayActivity.payOrderParams.getAmount());

        // Closing the sheet reports -994 synchronously, so no wait is needed before the assertion.
        pay.findViewById(R.id.deleteIv).performClick();
        assertEquals("[login -997, pay -994 用户取消支付]", got.toString());
    }

    @Test
    public void refusedFusionOrderFails() {
        Activity game = init();
        login(game, "100001");
        // The server refuses an amount of 0, which comes back as -995 with its message.
        sdk.pay(game, order(0));
        await("pay");
        assertEquals("[login -997, pay -995 金额错误]", got.toString());
    }

    @Test
    public void roleReportsAndCustomEventsReachTheFzReportAndThePlatform() throws Exception {
        Activity game = init();
        login(game, "100001");
        RoleInfo role = new RoleInfo();
        role.setRoleId("r1");
        role.setRoleName("Knight");
        role.setRoleLevel(3);
        role.setAreaId("s1");
        role.setMoneyNum("120");
        // Type 5 sends nothing: the last report (level) stays.
        String[] types = {null, null, "create", "login", "level", "level", "exit"};
        for (int type = 2; type <= 6; type++) {
            sdk.report(game, type, role);
            // After each call, FzRoleInfo's shared data holds that type and the role id.
            assertEquals(types[type], FzRoleInfo.getData().getDataType());
            assertEquals("r1", FzRoleInfo.getData().getRoleId());
            // Looks up what the server received at the path for that type; for type 5, this finds
            // the earlier level report.
            JSONObject sent = Sdk.reported(server, "/sdk/report/" + types[type]);
            assertEquals("r1 Knight 3 s1", sent.getString("roleId") + " " + sent.getString("roleName") + " "
                    + sent.getInt("roleLevel") + " " + sent.getString("areaId"));
        }
        new AbstractSDK().report(game, 3, role); // a channel that keeps the base report: nothing, no loop
        EventInfo event = new EventInfo();
        event.setPointName("first_pay");
        // An event report puts the event's point name into the shared role data as its type.
        sdk.gameEventReport(game, event, role);
        assertEquals("first_pay", FzRoleInfo.getData().getDataType());
    }

    @Test
    public void logoutReachesTheGame() {
        sdk.logout(init());
        assertEquals("[init 0, logout]", got.toString());
    }

    @Test
    public void switchAccountFromTheFloatMenuLogsOutThenTheNextLoginIsTheNewAccount() {
        Activity game = init();
        login(game, "100001");
        FloatMangerActivity menu = Robolectric.buildActivity(FloatMangerActivity.class).setup().get();
        // The float menu's change-account click ends as logout alone: no "switch" entry is ever
        // added.
        menu.findViewById(R.id.htsd_tv_float_change_account).performClick();
        assertEquals("[login -997, logout]", got.toString());

        // A second login clears got first, so only the new account's result is listed, with the ht
        // prefix on 100002.
        login(game, "100002");
        assertEquals("[login -997]", got.toString());
        assertEquals("ht100002", params.getOpenId());
    }

    @Test
    public void agreementPagesAndIcpSiteOpen() {
        Activity game = init();
        // The agreement URLs come from the server some time after init, so this waits until the
        // privacy URL points at it.
        MainLooper.idleUntil(() -> Global.privacyAgreementUrl.startsWith(server.url()));
        sdk.openUserAgreementActivity(game);
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(PrivacyWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/page/user", page.getStringExtra("url"));
        sdk.openPrivacyPolicyActivity(game);
        assertEquals(server.url() + "/page/privacy", shadowOf(game).getNextStartedActivity().getStringExtra("url"));
        sdk.openICPWebsite(game);
        // The ICP site is opened through the Intent's data URI rather than a url extra.
        assertEquals("https://beian.miit.gov.cn", shadowOf(game).getNextStartedActivity().getDataString());
    }

    @Test
    public void isGamePayFollowsTheServerSwitch() {
        init();
        got.clear();
        sdk.isGamePay();
        await("gamePay");
        server.isGamePay = 1;
        // The first call, with the server's default switch, gives true; after isGamePay is set to
        // 1, the second gives false.
        sdk.isGamePay();
        MainLooper.idleUntil(() -> got.size() == 2);
        assertEquals("[gamePay true, gamePay false]", got.toString());
    }

    @Test
    public void firstBackPressAsksForASecond() {
        // A first back press only shows a toast asking for another press.
        sdk.onBackPressed(Sdk.game());
        assertEquals("再次点击返回按钮以退出游戏", ShadowToast.getTextOfLatestToast());
    }
}
