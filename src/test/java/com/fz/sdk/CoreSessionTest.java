/*
 * Exercises the facade after a consented init. It covers logout and account switch, the role
 * report and its storage, and the agreement pages. It also covers the float ball and its menu,
 * text and image announcements, the problem and customer service dialogs, and storage permission
 * requests. setUp stores privacy consent before init so no consent dialog intervenes, and the init
 * callback records logout and failed into events. The helpers run the HTTP pool and the main
 * looper until requests settle, count dialogs by a view they hold, and read the URL the last
 * PrivacyWebActivity loaded, since most checks look at what the SDK displayed or started.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltetro.sdk.http.HttpClient;
import com.caltetro.sdk.utils.SPHelper;
import com.fz.sdk.announcement.AnnouncementUtil;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.utils.PermissionsUtils;
import com.fz.sdk.common.views.PrivacyWebActivity;
import com.fz.sdk.dialog.PermissionTip;
import com.fz.sdk.login.FloatMangerActivity;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.dialog.CustomerServiceDialog;
import com.fz.sdk.login.dialog.ProblemDialog;
import com.fz.sdk.login.floatview.PFloatingView;
import com.fz.sdk.login.utils.AccountHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import testing.MainLooper;
import testing.Sdk;

/** The facade's jobs once the game is initialised: session, role report, pages, float ball, dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CoreSessionTest {
    private StandInServer server;
    private Activity game;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = Sdk.reset();
        game = Sdk.game();
        SPHelper.getInstance(game).put("privacy_is_agree", true);
        // onInitSuccess records nothing; tests wait on Global or on the server rather than on
        // init's completion.
        FzOpenSDK.getInstance().init(game, new IInitCallback() {
            public void onInitSuccess() {
            }

            public void onInitFailed() {
                events.add("failed");
            }

            public void logout() {
                events.add("logout");
            }
        });
    }

    /** Logs an adult in; returns the account's code. */
    private String login() {
        // The open id from Sdk.loginAdult keys the server's account map, whose accountCode the
        // float menu later shows.
        return server.accounts.get(Sdk.loginAdult(game).getOpenId()).accountCode;
    }

    /** Lets every request in flight be answered and the main looper (and its 150 ms delays) run. */
    private static void settle() {
        // HTTP calls run on this shared pool, so an idle pool with an empty queue means no request
        // is running or waiting.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) HttpClient.executorService;
        int[] quiet = {0}; // a task just taken from the queue is not counted active yet
        MainLooper.idleUntil(() -> {
            MainLooper.advance(200);
            // Counts consecutive quiet checks, each after 200 ms of looper time. A reply run on
            // the looper may start a follow-up request, so three in a row are needed. For example,
            // quiet, busy, quiet, quiet, quiet resets to 0 at the busy check and stops at the
            // fifth.
            quiet[0] = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet[0] + 1 : 0;
            return quiet[0] >= 3;
        });
        // A last 200 ms lets delayed UI work posted by the final reply run as well.
        MainLooper.advance(200);
    }

    /** Runs the main looper, its clock going on (the announcement shows 150 ms late), until the condition holds. */
    private static void until(BooleanSupplier condition) {
        // Moving the clock 200 ms before each check lets the delayed display run between checks.
        MainLooper.idleUntil(() -> {
            MainLooper.advance(200);
            return condition.getAsBoolean();
        });
    }

    /** How many dialogs shown so far hold a view with this id. */
    private static int shown(int viewId) {
        // Counts every dialog shown during the test, dismissed or not, so the total only grows;
        // the announcement tests use it as a running count of pop-ups.
        return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(viewId) != null).count();
    }

    /** The URL the web page the SDK opened last shows. */
    private String page() {
        // Sdk.started gives the PrivacyWebActivity the SDK launched last; the URL is taken from
        // its WebView's last load.
        WebView web = Sdk.started(game, PrivacyWebActivity.class).findViewById(R.id.htsd_wv);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void logoutAndSwitchAccountEndTheSessionAndTellTheGame() {
        login();
        FzOpenSDK.getInstance().logout();
        // logout reaches the game synchronously through the init callback, and the cached token
        // becomes an empty string.
        assertEquals("[logout]", events.toString());
        assertFalse(Global.isLogin);
        assertEquals("", AccountHelper.getTokenFromCache(game));

        login();
        // switchAccount also ends the session and calls logout again, and it additionally sets
        // isSwitchAccount.
        FzOpenSDK.getInstance().switchAccount(game);
        assertEquals("[logout, logout]", events.toString());
        assertFalse(Global.isLogin);
        assertTrue(Global.isSwitchAccount);
    }

    @Test
    public void loginRoleReportIsKeptAndReachesThePlatform() throws Exception {
        login();
        FzRoleInfo role = new FzRoleInfo();
        role.setDataType("login");
        role.setRoleId("r1");
        role.setRoleName("Knight");
        role.setRoleLevel(3);
        role.setAreaId("s1");
        FzOpenSDK.getInstance().report(game, role);
        assertTrue(Global.isEnterGame); // the new-user red packet it offers: FanLiActivityTest
        // Sdk.reported gives the JSON body sent to that path; its fields must match the role set
        // above.
        JSONObject sent = Sdk.reported(server, "/sdk/report/login");
        assertEquals("r1 Knight 3 s1", sent.getString("roleId") + " " + sent.getString("roleName") + " "
                + sent.getInt("roleLevel") + " " + sent.getString("areaId"));

        Sdk.reset(); // a new process reads the role back from storage
        // getData is static and reads the stored role, so the values outlast Sdk.reset.
        assertEquals("r1", FzRoleInfo.getData().getRoleId());
        assertEquals(3, FzRoleInfo.getData().getRoleLevel());
    }

    @Test
    public void agreementPagesOpenTheConfiguredUrls() {
        // The page URLs come with the remote config, so the test waits until the privacy URL
        // points at the server.
        MainLooper.idleUntil(() -> Global.privacyAgreementUrl.startsWith(server.url()));
        FzOpenSDK.getInstance().showPrivacyPolicy(game);
        assertEquals(server.url() + "/page/privacy", page());
        FzOpenSDK.getInstance().showUserAgreement(game);
        assertEquals(server.url() + "/page/user", page());
    }

    @Test
    public void floatBallShowsOnResumeAfterLoginAndATapOpensTheMenu() {
        // The float ball is added through the window manager, not the Activity's layout, so
        // Robolectric's record of added views is where it is looked for.
        ShadowWindowManagerImpl windows = Shadow.extract(game.getWindowManager());
        FzOpenSDK.getInstance().onResume(game);
        assertTrue(windows.getViews().stream().noneMatch(v -> v instanceof PFloatingView));

        String account = login();
        FzOpenSDK.getInstance().onResume(game);
        View ball = windows.getViews().stream().filter(v -> v instanceof PFloatingView).findFirst().get();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap rather than a drag, which opens
        // the menu Activity.
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        FloatMangerActivity menu = Sdk.started(game, FloatMangerActivity.class);
        assertEquals(account, ((TextView) menu.findViewById(R.id.htsd_tv_float_account)).getText().toString());

        // Changing account from the menu logs out and finishes the menu. Once pending work
        // settles, the ball is gone from the window manager.
        menu.findViewById(R.id.htsd_tv_float_change_account).performClick();
        assertEquals("[logout]", events.toString());
        assertTrue(menu.isFinishing());
        settle();
        assertTrue(windows.getViews().stream().noneMatch(v -> v instanceof PFloatingView));
    }

    @Test
    public void textAnnouncementPopsUpToItsPopTimesAndAgainWhenItChanges() {
        // A text notice with popTimes 2 becomes due at login, and each later getNotice is another
        // chance for it to pop.
        server.notice = new StandInServer.Notice();
        server.notice.popTimes = 2;
        login();
        // The text announcement dialog is the one holding confirmBt.
        until(() -> shown(R.id.confirmBt) == 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("公告内容", ((TextView) dialog.findViewById(R.id.htsd_tv_content)).getText().toString().trim());
        dialog.dismiss();
        // A second fetch after dismissal pops the same notice again, reaching popTimes.
        AnnouncementUtil.getNotice(game);
        until(() -> shown(R.id.confirmBt) == 2);
        ShadowDialog.getLatestDialog().dismiss();
        AnnouncementUtil.getNotice(game);
        // settle instead of until, since no dialog is expected: all requests and delays run, then
        // the count is checked unchanged.
        settle();
        assertEquals(2, shown(R.id.confirmBt)); // popTimes reached
        // A new id counts as a different notice, so it pops although the old one reached its
        // limit.
        server.notice.id = 2;
        AnnouncementUtil.getNotice(game);
        until(() -> shown(R.id.confirmBt) == 3);
    }

    @Test
    public void theTextAnnouncementsButtonStillOpensItsLinkAfterTheScreenTurns() {
        login();
        server.notice = new StandInServer.Notice();
        server.notice.jumpUrl = server.url() + "/page/event";
        // The notice is shown on a separate, recreatable Activity, so its dialog can be checked
        // after a recreate.
        ActivityController<Activity> turning = Robolectric.buildActivity(Activity.class).setup();
        AnnouncementUtil.getNotice(turning.get());
        until(() -> shown(R.id.confirmBt) == 1);
        turning.recreate();
        // After recreate, the new Activity's first fragment is the restored announcement; its
        // button must still open jumpUrl.
        View button = turning.get().getFragmentManager().getFragments().get(0).getView().findViewById(R.id.confirmBt);
        button.performClick();
        assertEquals(server.notice.jumpUrl, page());
    }

    @Test
    public void imageAnnouncementOpensItsLinkAndOnceReadStaysAway() {
        server.notice = new StandInServer.Notice();
        // type 2 gives the image layout, holding iv_image, instead of the text one.
        server.notice.type = 2;
        server.notice.popTimes = 5;
        server.notice.interfereStatus = 1;
        server.notice.pictureUrl = server.url() + "/img.png";
        server.notice.jumpUrl = server.url() + "/page/event";
        login();
        // Also waits for the picture at pictureUrl to be set as a BitmapDrawable before tapping
        // it.
        until(() -> shown(R.id.iv_image) == 1 && ((ImageView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.iv_image)).getDrawable() instanceof BitmapDrawable);
        ImageView image = ShadowDialog.getLatestDialog().findViewById(R.id.iv_image);
        image.performClick();
        assertEquals(server.notice.jumpUrl, page());

        // Despite popTimes 5, closing the image notice keeps a later fetch from showing it, so the
        // count stays 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        AnnouncementUtil.getNotice(game);
        settle();
        assertEquals(1, shown(R.id.iv_image));
    }

    @Test
    public void problemDialogLeadsToCustomerServicePageOrItsQrCode() {
        // login with a null callback starts LoginActivity; building it from that intent gives a
        // controller that can recreate it.
        FzOpenSDK.getInstance().login(game, null);
        ActivityController<LoginActivity> turning = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(game).getNextStartedActivity()).setup();
        LoginActivity login = turning.get();
        // Both the button and the QR bitmap from the remote config must be present before the
        // problem dialog is used.
        MainLooper.idleUntil(() -> login.findViewById(R.id.htsd_tv_phone_problem) != null && Global.serviceQrCode != null);
        login.findViewById(R.id.htsd_tv_phone_problem).performClick();
        // The dialog is a fragment, so pending transactions run before findFragmentByTag can find
        // it.
        login.getFragmentManager().executePendingTransactions();
        ProblemDialog problem = (ProblemDialog) login.getFragmentManager().findFragmentByTag(ProblemDialog.TAG);
        View service = problem.getView().findViewById(R.id.htsd_tv_problem_customer_service);
        service.performClick();
        assertEquals(server.url() + "/page/service", page());

        Global.serviceUrl = ""; // a game whose customer service is a QR code only
        // With serviceUrl empty, the same button shows the QR dialog instead of a page.
        service.performClick();
        login.getFragmentManager().executePendingTransactions();
        CustomerServiceDialog qr = (CustomerServiceDialog) login.getFragmentManager().findFragmentByTag(CustomerServiceDialog.TAG);
        ImageView code = qr.getView().findViewById(R.id.htsd_iv_customer_service_qrcode);
        // assertSame: the very Bitmap held in Global is displayed.
        assertSame(Global.serviceQrCode, ((BitmapDrawable) code.getDrawable()).getBitmap());

        turning.recreate(); // the screen turns: the restored dialog still opens its pages
        // The page is compared with Global.privacyAgreementUrl, so that URL is first awaited
        // pointing at the server.
        MainLooper.idleUntil(() -> Global.privacyAgreementUrl.startsWith(server.url()));
        problem = (ProblemDialog) turning.get().getFragmentManager().findFragmentByTag(ProblemDialog.TAG);
        problem.getView().findViewById(R.id.htsd_tv_problem_privacy_agreement).performClick();
        assertEquals(Global.privacyAgreementUrl, page());
    }

    @Test
    public void storagePermissionIsExplainedWhileAskedAndPhoneStateNeverAsked() {
        List<String> results = new ArrayList<>();
        PermissionsUtils.IPermissionsResult result = new PermissionsUtils.IPermissionsResult() {
            public void passPermissions() {
                results.add("pass");
            }

            public void forbidPermissions() {
                results.add("forbid");
            }
        };
        // READ_PHONE_STATE is refused at once: forbid is reported and no system request is made.
        PermissionsUtils.getInstance().requestPermissions(game, Manifest.permission.READ_PHONE_STATE, result);
        assertEquals("[forbid]", results.toString());
        assertNull(shadowOf(game).getLastRequestedPermission());

        // Storage is requested with code 10221 while PermissionTip explains why; the tip is a
        // fragment, so pending transactions run first.
        PermissionsUtils.getInstance().requestPermissions(game, Manifest.permission.WRITE_EXTERNAL_STORAGE, result);
        game.getFragmentManager().executePendingTransactions();
        PermissionTip tip = (PermissionTip) game.getFragmentManager().findFragmentByTag(PermissionTip.TAG);
        assertTrue(((TextView) tip.getView().findViewById(R.id.htsd_tv_content)).getText().toString().contains("存储"));
        assertEquals(10221, shadowOf(game).getLastRequestedPermission().requestCode);

        // The result has to come back through FzOpenSDK.onRequestPermissionsResult with the same
        // code; a grant calls pass and removes the tip.
        FzOpenSDK.getInstance().onRequestPermissionsResult(game, 10221,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        game.getFragmentManager().executePendingTransactions();
        assertEquals("[forbid, pass]", results.toString());
        assertFalse(tip.isAdded());
    }
}
