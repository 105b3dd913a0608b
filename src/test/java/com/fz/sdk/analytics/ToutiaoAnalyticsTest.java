package com.fz.sdk.analytics;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.game.GameReportHelper;
import com.caltetro.sdk.utils.GsonUtils;
import com.fz.sdk.FzOpenSDK;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.process.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.MainLooper;
import testing.Sdk;

/** The ocean-engine reports, sent through the analytics facade once the game's init has run. */
@RunWith(RobolectricTestRunner.class)
public class ToutiaoAnalyticsTest {

    @Before
    public void setUp() {
        Sdk.reset();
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

    @Test
    public void registerPurchaseAndCreatedRoleReachAppLog() {
        appId(123456);
        Activity game = Sdk.initGame();
        assertEquals("123456", AppLog.initConfig.appId);
        assertEquals("ocean", DorratiaAnalyticsSDK.getInstance().getPlatform());

        FzOpenSDK.getInstance().login(game, null);
        Login.getInstance().queryOneClickRegister(Sdk.started(game, LoginActivity.class));
        MainLooper.idleUntil(() -> GameReportHelper.LAST.containsKey("register"));
        assertEquals(asList("quickRegister", true), GameReportHelper.LAST.get("register"));

        EventPurchaseOrder order = GsonUtils.fromJson("{productType:'gem',productName:'648 gems',"
                + "productId:'p648',payChannel:'wxPay',amount:64850}", EventPurchaseOrder.class);
        DorratiaAnalyticsSDK.getInstance().onPurchase(game, order, true, null);
        // fen to whole yuan
        assertEquals(asList("gem", "648 gems", "p648", 1, "wxPay", "¥", true, 648),
                GameReportHelper.LAST.get("purchase"));

        FzOpenSDK.getInstance().report(game, createdRole());
        assertEquals(asList("role-7"), GameReportHelper.LAST.get("create_gamerole"));
    }

    @Test
    public void anAppIdThatIsNotSixDigitsLeavesReportingOff() {
        appId(12345);
        Activity game = Sdk.initGame();
        FzOpenSDK.getInstance().report(game, createdRole());
        DorratiaAnalyticsSDK.getInstance().onRegister(game, "o1", "phone", true);
        assertEquals("", DorratiaAnalyticsSDK.getInstance().getPlatform());
        assertTrue(GameReportHelper.LAST.isEmpty());
    }
}
