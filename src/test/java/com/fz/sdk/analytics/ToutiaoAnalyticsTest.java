/*
 * Checks the AppLog reporting reached through DorratiaAnalyticsSDK. When the manifest's
 * HTSD_TOUTIAO_APP_ID has six digits, init sets AppLog's app id and the platform reads "ocean".
 * Quick register, pay outcomes and role creation then each leave their arguments in
 * GameReportHelper.LAST under the event name. A five-digit id leaves the platform empty, and no
 * event is recorded.
 */
package com.fz.sdk.analytics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;
import com.fz.sdk.FzOpenSDK;
import com.fz.sdk.FzPayParams;
import com.fz.sdk.IPayCallback;
import com.fz.sdk.R;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.pay.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import testing.MainLooper;
import testing.Sdk;

/** The ocean-engine reports, sent through the analytics facade once the game's init has run. */
@RunWith(RobolectricTestRunner.class)
public class ToutiaoAnalyticsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Sdk.reset();
        // LAST is static and keeps the last arguments per event name, so it is cleared before each
        // test.
        GameReportHelper.LAST.clear();
    }

    /** The game's manifest meta-data; a numeric android:value is read back as an Integer. */
    private static void appId(int id) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("HTSD_TOUTIAO_APP_ID", id);
    }

    private static FzRoleInfo createdRole() {
        FzRoleInfo role = new FzRoleInfo();
        role.setDataType("create");
        role.setRoleId("role-7");
        role.setRoleName("Knight");
        role.setAreaId("s1");
        return role;
    }

    /** The player pays 648 gems with FzOpenSDK.pay and presses pay; the QR code dialog. */
    private static Dialog qrCode(Activity game, String openId, String gameOrderNo) {
        FzPayParams params = new FzPayParams();
        params.setOpenId(openId);
        params.setProductName("648 gems");
        params.setProductId("p648");
        params.setAmount(64850);
        params.setGameOrderNo(gameOrderNo);
        FzOpenSDK.getInstance().pay(game, params, new IPayCallback() {
            public void onSuccess(String msg) {
            }

            public void onFail(String msg) {
            }

            public void onPayCancel(String msg) {
            }
        });
        // Sdk.qrCode returns the QR code dialog that the PayActivity shows after pay is pressed.
        return Sdk.qrCode(Sdk.started(game, PayActivity.class));
    }

    @Test
    public void registerPurchaseAndCreatedRoleReachAppLog() {
        appId(123456);
        Activity game = Sdk.initGame();
        // The Integer meta-data reaches AppLog's config as the string "123456".
        assertEquals("123456", AppLog.initConfig.appId);
        assertEquals("ocean", DorratiaAnalyticsSDK.getInstance().getPlatform());

        FzOpenSDK.getInstance().login(game, null);
        // Quick register is driven directly on the LoginActivity that login started; its report
        // arrives after the request returns.
        Login.getInstance().queryOneClickRegister(Sdk.started(game, LoginActivity.class));
        MainLooper.idleUntil(() -> GameReportHelper.LAST.containsKey("register"));
        assertEquals(asList("quickRegister", true), GameReportHelper.LAST.get("register"));

        String openId = Sdk.loginAdult(game).getOpenId();
        // Order G1 is never paid, so closing its dialog reports the purchase with false; 64850 fen
        // becomes 648, the 50 fen dropped.
        Dialog failed = qrCode(game, openId, "G1");
        failed.findViewById(R.id.dialog_qrcode_close).performClick();
        // advance(0) runs work already posted on the looper, which records the failed purchase.
        MainLooper.advance(0);
        // fen to whole yuan
        assertEquals(asList(null, "648 gems", "p648", 1, "wxPay", "¥", false, 648), GameReportHelper.LAST.get("purchase"));
        qrCode(game, openId, "G2");
        server.orders.get("G2").state = 1; // paid
        // Loops until the purchase entry holds true, meaning the paid G2 order was seen.
        MainLooper.idleUntil(() -> {
            MainLooper.advance(3000); // the order is polled every 3 s
            return GameReportHelper.LAST.get("purchase").contains(true);
        });
        assertEquals(asList(null, "648 gems", "p648", 1, "wxPay", "¥", true, 648), GameReportHelper.LAST.get("purchase"));

        FzOpenSDK.getInstance().report(game, createdRole());
        // A create-type role report sends the role id as create_gamerole.
        assertEquals(asList("role-7"), GameReportHelper.LAST.get("create_gamerole"));
    }

    @Test
    public void anAppIdThatIsNotSixDigitsLeavesReportingOff() {
        // With five digits, neither the role report nor a direct onRegister reaches AppLog.
        appId(12345);
        Activity game = Sdk.initGame();
        FzOpenSDK.getInstance().report(game, createdRole());
        DorratiaAnalyticsSDK.getInstance().onRegister(game, "o1", "phone", true);
        assertEquals("", DorratiaAnalyticsSDK.getInstance().getPlatform());
        assertTrue(GameReportHelper.LAST.isEmpty());
    }
}
