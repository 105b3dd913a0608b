/*
 * Covers the rebate centre opened from the float menu after a role report. Daily and cumulative
 * top-up tasks are priced from the day's paid orders. The tests apply for a gift and open the
 * rules dialog. They also withdraw the red packet, with its WeChat bind step, and check the
 * new-user red-packet popup. Each test starts from a fresh server, an initialised game and an
 * adult login, and puts orders or account flags into the StandInServer directly. status reads a
 * row's status text from either RecyclerView and gives "" until the row exists, which the waits
 * poll on.
 */
package com.fz.sdk.fanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.sdk.FzOpenSDK;
import com.fz.sdk.R;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.connect.Connector;
import com.fz.sdk.dialog.TipDialog;
import com.fz.sdk.login.FloatMangerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;
import testing.MainLooper;
import testing.Sdk;

@RunWith(RobolectricTestRunner.class)
public class FanLiActivityTest {
    private StandInServer server;
    private Activity game;
    private String openId;

    /** The game reports its role's login (FzOpenSDK.report), then the player opens the float menu. */
    public static FloatMangerActivity floatMenuAfterRoleReport(Activity game) {
        // A login-type report for role r1 makes the gift and rebate entries visible and leads to
        // the new-user red packet.
        FzRoleInfo role = new FzRoleInfo();
        role.setDataType("login");
        role.setRoleId("r1");
        role.setRoleName("勇者");
        role.setRoleLevel(10);
        role.setAreaId("s1");
        FzOpenSDK.getInstance().report(game, role);
        return floatMenu(game);
    }

    private static FloatMangerActivity floatMenu(Activity game) {
        // Connector.goFloat opens the menu directly, without touching the float ball.
        Connector.goFloat(game);
        return Sdk.started(game, FloatMangerActivity.class);
    }

    @Before
    public void setUp() {
        server = Sdk.reset();
        game = Sdk.initGame();
        openId = Sdk.loginAdult(game).getOpenId();
    }

    /** The player has paid 10 yuan today on role r1 (marked paid by the test). */
    private void paidTenYuan() {
        StandInServer.Order o = new StandInServer.Order();
        // One number serves as both order and game order. 1000 fen is the 10 yuan, state 1 marks
        // it paid, and day is today's date, so it counts towards today's tasks.
        o.orderNo = o.gameOrderNo = "paid1";
        o.openId = openId;
        o.roleId = "r1";
        o.amount = 1000;
        o.state = 1;
        o.day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        server.orders.put(o.gameOrderNo, o);
    }

    private FanLiActivity openRebate() {
        FloatMangerActivity menu = floatMenuAfterRoleReport(game);
        menu.findViewById(R.id.htsd_tv_float_reward).performClick();
        FanLiActivity rebate = Sdk.started(menu, FanLiActivity.class);
        // The first cumulative row's status appears only once the task data has loaded.
        MainLooper.idleUntil(() -> !status(rebate, R.id.leiji_listview, 0).isEmpty());
        return rebate;
    }

    private static String status(Activity a, int list, int row) {
        View item = ((RecyclerView) a.findViewById(list)).getChildAt(row);
        return item == null ? "" : ((TextView) item.findViewById(R.id.tv_status)).getText().toString();
    }

    private static void claimFirstDailyGift(FanLiActivity rebate) {
        ((RecyclerView) rebate.findViewById(R.id.day_listview)).getChildAt(0).findViewById(R.id.tv_status).performClick();
        // Confirms the apply in the AlertDialog that tapping the status opens.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static String text(Object within, int id) {
        // Dialog and Activity both offer findViewById but share no type for it, hence the cast on
        // each branch.
        View v = within instanceof Dialog ? ((Dialog) within).findViewById(id) : ((Activity) within).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    @Test
    public void rebateCentreListsTasksAndAppliesForAClaimableGift() {
        paidTenYuan();
        FanLiActivity rebate = openRebate();
        assertEquals("角色UID：r1", text(rebate, R.id.tv_role_id));
        // With 10 yuan paid today, the first daily task is claimable and the second is 20 short,
        // so a 30 yuan tier. The cumulative task is 90 short, so 100 yuan, matching the rules
        // text.
        assertEquals("领取", status(rebate, R.id.day_listview, 0));
        assertEquals("差20元", status(rebate, R.id.day_listview, 1));
        assertEquals("差90元", status(rebate, R.id.leiji_listview, 0));

        claimFirstDailyGift(rebate);
        // The row's status changes only after the apply request returns.
        MainLooper.idleUntil(() -> status(rebate, R.id.day_listview, 0).equals("待发放"));
        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedApplyShowsTheServersReason() {
        paidTenYuan();
        FanLiActivity rebate = openRebate();
        // The lists were built while the order stood; with orders cleared the server refuses, the
        // toast carries its reason and the row stays claimable.
        server.orders.clear(); // refunded meanwhile
        claimFirstDailyGift(rebate);
        MainLooper.idleUntil(() -> "未达到领取条件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("领取", status(rebate, R.id.day_listview, 0));
    }

    @Test
    public void rulesDialogShowsTheServersRules() {
        FanLiActivity rebate = openRebate();
        rebate.findViewById(R.id.tv_rule).performClick();
        // The rules are fetched first; the TipDialog fragment appears only once they arrive.
        MainLooper.idleUntil(() -> rebate.getFragmentManager().findFragmentByTag(TipDialog.TAG) != null);
        Dialog rules = ((DialogFragment) rebate.getFragmentManager().findFragmentByTag(TipDialog.TAG)).getDialog();
        assertEquals("返利规则", text(rules, R.id.htsd_tv_title));
        assertTrue(text(rules, R.id.htsd_tv_content).contains("累计充值满100元可申请"));
    }

    @Test
    public void redPacketWithdrawAsksToBindWeChatFirstThenWithdraws() {
        // 888 fen, shown as ￥8.88 below.
        server.redPacketAmount = 888;
        FanLiActivity rebate = openRebate();
        MainLooper.idleUntil(() -> rebate.findViewById(R.id.redpacket_component).getVisibility() == View.VISIBLE);
        assertEquals("￥8.88", text(rebate, R.id.ark_tv_repacket_amount));

        rebate.findViewById(R.id.ark_bt_withdraw).performClick();
        MainLooper.idleUntil(() -> rebate.getFragmentManager().findFragmentByTag(BindWechatDialog.TAG) != null);
        Dialog bind = ((DialogFragment) rebate.getFragmentManager().findFragmentByTag(BindWechatDialog.TAG)).getDialog();
        // The bind code is "WX" plus the open id; the copy buttons put the code and then the
        // account name on the clipboard.
        assertEquals("绑定码： WX" + openId, text(bind, R.id.ark_bind_wechat_tv_bind_code));
        ClipboardManager clipboard = (ClipboardManager) rebate.getSystemService(Context.CLIPBOARD_SERVICE);
        bind.findViewById(R.id.ark_bind_wechat_bt_code_copy).performClick();
        assertEquals("WX" + openId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bind.findViewById(R.id.ark_bind_wechat_bt_name_copy).performClick();
        assertEquals("standin", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        bind.onBackPressed(); // only its close button closes it
        assertTrue(bind.isShowing());
        bind.findViewById(R.id.ark_head_tv_close).performClick();

        // Bound now; "reset" reloads the block, and the withdrawal goes through.
        server.accounts.get(openId).wxBound = true;
        // tv_init reloads the red-packet block so the bound flag is read again; the button text
        // changes once the withdrawal is done.
        rebate.findViewById(R.id.tv_init).performClick();
        MainLooper.idleUntil(() -> rebate.findViewById(R.id.redpacket_component).getVisibility() == View.VISIBLE);
        rebate.findViewById(R.id.ark_bt_withdraw).performClick();
        MainLooper.idleUntil(() -> text(rebate, R.id.ark_bt_withdraw).equals("已领取"));
        assertTrue(server.accounts.get(openId).redPacketTaken);
    }

    @Test
    public void newUserRedPacketPopsUpAfterTheLoginRoleReportOnceAndOpensTheRebateCentre() {
        // 500 fen, shown as ￥5.0 in the popup title.
        server.redPacketAmount = 500;
        floatMenuAfterRoleReport(game);
        // Waits for the dialog holding the red-packet title specifically.
        MainLooper.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ark_red_packet_dialog_tv_title) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("恭喜获得新人红包￥5.0", text(popup, R.id.ark_red_packet_dialog_tv_title));
        popup.findViewById(R.id.ark_red_packet_dialog_tv_get).performClick();
        // Tapping get starts FanLiActivity from the game.
        assertNotNull(Sdk.started(game, FanLiActivity.class));
    }

    @Test
    public void giftsAndRebateStayHiddenUntilARoleIsReported() {
        server.suspensionSwitchs = null; // the switches name no menu entries: every entry shows
        game = Sdk.initGame();
        // Waits until the reloaded config carries the null switches.
        MainLooper.idleUntil(() -> Global.allSwitch.getSuspensionSwitchs() == null);
        FloatMangerActivity menu = floatMenu(game);
        // Even with every entry allowed, gift and reward stay GONE while no role has been
        // reported.
        assertEquals(View.GONE, menu.findViewById(R.id.htsd_tv_float_gift).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.htsd_tv_float_reward).getVisibility());
    }
}
