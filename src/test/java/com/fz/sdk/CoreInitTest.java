/*
 * Drives FzOpenSDK.init under Robolectric and checks what it starts. Remote switches and page URLs
 * land in Global, and activation is reported only once across inits. A manifest without
 * GAME_PACKAGE_ID makes init fail, and setDebug swaps the package. Privacy consent holds init
 * back, and an update prompt appears for a newer version. Global and SharedPreferences are read
 * directly by the assertions. Because the SDK's replies land only after the main looper runs, most
 * checks wait with MainLooper.idleUntil instead of asserting straight after a call.
 */
package com.fz.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.caltetro.sdk.utils.SPHelper;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import testing.MainLooper;
import testing.Sdk;

/** FzOpenSDK.init and what it starts: consent, remote config, activation report, update prompt. */
@RunWith(RobolectricTestRunner.class)
public class CoreInitTest {
    /**
     * Replaced in setUp and again on each pass of the update test. Each entry in its reports list
     * starts with the request path and a space and later carries the JSON body, as the reportType
     * check shows.
     */
    private StandInServer server;
    /**
     * Callback outcomes in arrival order, so toString gives strings such as "[success]" that the
     * tests compare whole.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = Sdk.reset();
    }

    /**
     * Starts init on the Activity from Sdk.game and records every callback into events. It stores
     * no consent itself, so when privacy_is_agree is absent the privacy dialog holds init, as the
     * consent test relies on.
     */
    private Activity init() {
        Activity game = Sdk.game();
        FzOpenSDK.getInstance().init(game, new IInitCallback() {
            public void onInitSuccess() {
                events.add("success");
            }

            public void onInitFailed() {
                events.add("failed");
            }

            public void logout() {
                events.add("logout");
            }
        });
        return game;
    }

    /**
     * Matching the path plus a space keeps longer paths with the same prefix out: entries
     * "/sdk/report/active {...}" and "/sdk/report/activeX {...}" give a count of 1.
     */
    private long reports(String path) {
        return server.reports.stream().filter(r -> r.startsWith(path + " ")).count();
    }

    @Test
    public void initLoadsRemoteConfigAndReportsActivationOnce() {
        Sdk.initGame();
        // Waits for every effect of init, ending with the stored first_active flag, so the
        // activation count below is read only once that flag is set.
        MainLooper.idleUntil(() -> Global.allSwitch != null && Global.serviceQrCode != null
                && Global.privacyAgreementUrl.startsWith(server.url()) && SPHelper.getInstance(RuntimeEnvironment.getApplication()).getSp("first_active", false).equals(true));
        assertEquals(2001, Global.allSwitch.getGamePackageId());
        assertEquals(server.url() + "/page/service", Global.serviceUrl);
        assertEquals(server.url() + "/page/user", Global.userAgreementUrl);
        assertEquals(server.url() + "/page/privacy", Global.privacyAgreementUrl);
        assertEquals(1, reports("/sdk/report/active"));

        // Clearing allSwitch gives the second init something to wait for; with first_active
        // already true, the count must stay at 1.
        Global.allSwitch = null;
        Sdk.initGame();
        MainLooper.idleUntil(() -> Global.allSwitch != null);
        assertEquals(1, reports("/sdk/report/active"));
    }

    @Test
    public void initFailsWithoutGamePackageId() {
        Application app = RuntimeEnvironment.getApplication();
        // Removes the package id from the manifest meta-data Robolectric keeps. Consent is stored
        // so init reads the id at once instead of waiting on the privacy dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.remove("GAME_PACKAGE_ID");
        SPHelper.getInstance(app).put("privacy_is_agree", true);
        init();
        // The failure is synchronous: the callback, the -1 fallback id and the toast are all there
        // before any looper run.
        assertEquals("[failed]", events.toString());
        assertEquals(-1, FzOpenSDK.getInstance().getGamePackageId());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("获取游戏必要参数失败"));
        // A report with reportType 5 still goes out on failure; waiting for it first means the
        // zero activation count is read after requests have been answered.
        MainLooper.idleUntil(() -> server.reports.stream().anyMatch(r -> r.contains("\"reportType\":5")));
        assertEquals(0, reports("/sdk/report/active"));
    }

    @Test
    public void setDebugSwitchesToTheTestPackageAndReloadsItsConfig() {
        Sdk.initGame();
        MainLooper.idleUntil(() -> Global.allSwitch != null);
        // The new id 2002 is returned straight away, but the reloaded config arrives later, hence
        // the wait on allSwitch's own id.
        FzOpenSDK.getInstance().setDebug(true);
        assertEquals(2002, FzOpenSDK.getInstance().getGamePackageId());
        MainLooper.idleUntil(() -> Global.allSwitch.getGamePackageId() == 2002);
    }

    @Test
    public void privacyConsentHoldsInitUntilAgreedAndRefusingAsksToConfirm() {
        init();
        // With no stored consent, init shows the privacy dialog first and holds the callback.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        // Exit does not close anything; it opens a second, confirming dialog.
        privacy.findViewById(R.id.htsd_bt_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotSame(privacy, confirm);
        Spanned tip = (Spanned) ((TextView) confirm.findViewById(R.id.htsd_tv_content)).getText();
        ClickableSpan[] links = tip.getSpans(0, tip.length(), ClickableSpan.class);
        ForegroundColorSpan[] colours = tip.getSpans(0, tip.length(), ForegroundColorSpan.class);
        // The first two links each begin where a colour span begins, and they cover the two
        // agreement titles in that order.
        for (int i = 0; i < 2; i++) {
            assertEquals(tip.getSpanStart(links[i]), tip.getSpanStart(colours[i]));
            assertEquals(i == 0 ? "《用户协议》" : "《隐私政策》",
                    tip.subSequence(tip.getSpanStart(links[i]), tip.getSpanEnd(links[i])).toString());
        }
        // Agreeing in the confirming dialog only returns to the privacy dialog; init is still
        // held, so no callback has fired.
        confirm.findViewById(R.id.htsd_bt_agree).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(privacy.isShowing());
        assertTrue(events.isEmpty());

        // Only agreeing in the privacy dialog releases init: success arrives after the looper
        // runs, the dialog closes and consent is stored as true.
        privacy.findViewById(R.id.htsd_bt_agree).performClick();
        MainLooper.idleUntil(() -> !events.isEmpty());
        assertEquals("[success]", events.toString());
        assertFalse(privacy.isShowing());
        assertEquals(true, SPHelper.getInstance(privacy.getContext()).getSp("privacy_is_agree", false));
    }

    @Test
    public void newerVersionPromptsAnUpdateAndAForcedOneCannotBeClosed() {
        // Two passes, optional and then forced, each from a fresh server reporting version code 2.
        for (boolean forced : new boolean[]{false, true}) {
            server = Sdk.reset();
            server.latestVersionCode = 2;
            server.forceUpdate = forced;
            // A set-up controller, so the same screen can be recreated to check the dialog that is
            // restored.
            ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
            Sdk.initGame(screen.get());
            for (int turns = 0; turns < 2; turns++, screen.recreate()) { // the same once the screen has turned
                Activity game = screen.get();
                // The dialog is looked up by tag on each pass because recreate gives a new
                // Activity; on the second pass this is the restored fragment.
                MainLooper.idleUntil(() -> game.getFragmentManager().findFragmentByTag(UpdateDialog.TAG) != null);
                UpdateDialog dialog = (UpdateDialog) game.getFragmentManager().findFragmentByTag(UpdateDialog.TAG);
                // Forced updates hide the close icon as INVISIBLE, keeping its space, while
                // optional ones show it.
                assertEquals(forced ? View.INVISIBLE : View.VISIBLE,
                        dialog.getView().findViewById(R.id.htsd_iv_update_close).getVisibility());
                dialog.getView().findViewById(R.id.htsd_tv_update_update).performClick();
                // The update button starts an Activity viewing the server's download page, and in
                // both modes the dialog keeps showing afterwards.
                assertEquals(server.url() + "/page/download", shadowOf(game).getNextStartedActivity().getDataString());
                assertTrue(dialog.getDialog().isShowing());
            }
        }
    }
}
