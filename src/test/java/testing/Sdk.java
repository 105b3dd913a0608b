package testing;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.caltetro.sdk.utils.SPHelper;
import com.fz.sdk.FzOpenSDK;
import com.fz.sdk.IInitCallback;
import com.fz.sdk.ILoginCallback;
import com.fz.sdk.LoginInfo;
import com.fz.sdk.R;
import com.fz.sdk.analytics.ToutiaoAnalytics;
import com.fz.sdk.dialog.QRCodePayDialog;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.process.Login;
import com.fz.sdk.pay.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * What every job test starts from: the stand-in server emptied and the SDK as a fresh process
 * would have it (the JVM, and so the SDK's static state, is shared by the tests), and the game's
 * usual first steps (init, an adult player's login) done through the SDK's own code.
 */
public final class Sdk {
    public static final String ADULT_ID_CARD = "110101199001011234";

    private Sdk() {
    }

    /** The stand-in, emptied; the SDK's static state back to what a new process starts with. */
    public static StandInServer reset() {
        StandInServer server = StandInServer.shared();
        server.reset();
        Object[][] statics = {
                {"com.fz.sdk.common.config.Global", "isTest", false, "GAME_PACKAGE_ID", -1, "TEST_PACKAGE_ID", -1,
                        "userAgreementUrl", "", "privacyAgreementUrl", "", "serviceUrl", null, "serviceQrCode", null,
                        "floatIcon", null, "portraitBackground", null, "landScapeBackground", null,
                        "isEnterGame", false, "isSwitchAccount", false, "isLogin", false,
                        "switchAccountPhoneLogin", true, "dxServiceUrl", "", "dxServiceWxName", "", "allSwitch", null,
                        "CUT_PC", 0, "protocolMode", 1, "wxPublicAccountName", "", "wxBindCode", "", "ADS_CODE", "",
                        "ttMaterialIds", new ArrayList<Long>(6)},
                {"com.fz.sdk.common.config.UrlConst", "url", server.url()},
                {"com.caltetro.sdk.utils.SPHelper", "instance", null},
                {"com.fz.sdk.common.config.FzRoleInfo", "data", null},
                {"com.fz.sdk.login.utils.AccountHelper", "accounts", null},
                {"com.fz.sdk.login.process.Login", "loginCallback", null},
                {"com.fz.sdk.FzSdkManager", "callback", null, "mGameId", 0},
                {"com.fz.sdk.login.floatview.FloatingViewManager", "mInstance", null},
                {"com.fz.sdk.common.utils.PermissionsUtils", "permissionsUtils", null},
                {"com.fz.sdk.common.views.DialogView", "waitingDialog", null},
                {"com.fz.sdk.announcement.AnnouncementUtil", "ANNOUNCEMENT_DATA", null},
                {"com.fz.sdk.announcement.AnnouncementTextDialog", "dialogFrg", null},
                {"com.fz.sdk.announcement.AnnouncementImageDialog", "dialogFrg", null},
                {"com.fz.sdk.pay.PayActivity", "payOrderParams", null, "payCallback", null},
                {"com.fz.sdk.pay.utils.PayQueryThread", "currentPoll", null},
                {"com.dorratia.cdk.AbstractSDK", "isDebug", false, "dorratiaCallback", null, "openId", null,
                        "snOpenId", null},
                {"com.quarivik.api.FzGameSdk", "sdkListener", null},
                {"com.dorratia.cdk.util.OaidUnion", "oaid", ""},
        };
        for (Object[] entry : statics) {
            for (int i = 1; i < entry.length; i += 2) {
                setStatic((String) entry[0], (String) entry[i], entry[i + 1]);
            }
        }
        // Storage bound to this test's app now, before a late callback of an earlier test binds it to that test's.
        SPHelper.getInstance(RuntimeEnvironment.getApplication());
        ToutiaoAnalytics.getInstance().init(null); // no app id read: reporting off, as before the game's init
        return server;
    }

    private static void setStatic(String className, String name, Object value) {
        try {
            Field field = Class.forName(className).getDeclaredField(name);
            field.setAccessible(true);
            if (Modifier.isFinal(field.getModifiers())) {
                throw new IllegalStateException(className + "." + name + " is final");
            }
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The game's activity. */
    public static Activity game() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** FzOpenSDK.init from the game's activity, the privacy terms agreed on an earlier start. */
    public static Activity initGame() {
        return initGame(game());
    }

    /** The same from this activity of the game's. */
    public static Activity initGame(Activity game) {
        SPHelper.getInstance(game).put("privacy_is_agree", true);
        List<String> result = new ArrayList<>();
        FzOpenSDK.getInstance().init(game, new IInitCallback() {
            @Override
            public void onInitSuccess() {
                result.add("success");
            }

            @Override
            public void onInitFailed() {
                result.add("failed");
            }

            @Override
            public void logout() {
                result.add("logout");
            }
        });
        MainLooper.idleUntil(() -> !result.isEmpty());
        if (!result.get(0).equals("success")) {
            throw new AssertionError("init: " + result);
        }
        return game;
    }

    /** The activity the SDK asked to start last, built and shown. */
    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * An adult player with an account on the stand-in logs in with FzOpenSDK.login and the account
     * form; returns what the game's ILoginCallback got.
     */
    public static LoginInfo loginAdult(Activity game) {
        StandInServer server = StandInServer.shared();
        StandInServer.Account account = new StandInServer.Account();
        account.openId = "adult" + server.accounts.size();
        account.accountCode = "player" + server.accounts.size();
        account.password = "secret1";
        account.idCard = ADULT_ID_CARD;
        account.age = 36;
        return login(game, account);
    }

    /**
     * The player with this account, put on the stand-in, logs in with FzOpenSDK.login and the
     * account form; returns what the game's ILoginCallback got.
     */
    public static LoginInfo login(Activity game, StandInServer.Account account) {
        StandInServer.shared().accounts.put(account.openId, account);
        List<LoginInfo> result = new ArrayList<>();
        FzOpenSDK.getInstance().login(game, new ILoginCallback() {
            @Override
            public void onLoginSuccess(LoginInfo info) {
                result.add(info);
            }

            @Override
            public void onLoginFailed(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void onLoginCancel(String msg) {
                throw new AssertionError(msg);
            }
        });
        LoginActivity login = started(game, LoginActivity.class);
        Login.getInstance().userNameLogin(login, account.accountCode, account.password);
        MainLooper.idleUntil(() -> !result.isEmpty());
        return result.get(0);
    }

    /** The player presses pay on the pay sheet; the QR code dialog once the order is made. */
    public static Dialog qrCode(PayActivity sheet) {
        sheet.findViewById(R.id.payButton).performClick();
        MainLooper.idleUntil(() -> sheet.getFragmentManager().findFragmentByTag(QRCodePayDialog.TAG) != null);
        MainLooper.advance(0);
        return ((QRCodePayDialog) sheet.getFragmentManager().findFragmentByTag(QRCodePayDialog.TAG)).getDialog();
    }

    /** The body the stand-in received under this path (e.g. "/sdk/report/login"), once it arrives. */
    public static JSONObject reported(StandInServer server, String path) throws JSONException {
        MainLooper.idleUntil(() -> server.reports.stream().anyMatch(r -> r.startsWith(path + " ")));
        String report = server.reports.stream().filter(r -> r.startsWith(path + " ")).findFirst().get();
        return new JSONObject(report.substring(path.length() + 1));
    }
}
