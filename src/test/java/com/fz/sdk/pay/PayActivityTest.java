package com.fz.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.sdk.FzOpenSDK;
import com.fz.sdk.FzPayParams;
import com.fz.sdk.IPayCallback;
import com.fz.sdk.R;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.dialog.QRCodePayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.StandInServer;
import testing.MainLooper;
import testing.Sdk;

/** FzOpenSDK.pay: the pay sheet, the QR code dialog, the order polling and what the game hears. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private StandInServer server;
    private Activity game;
    /**
     * Each callback appends its kind and message, so toString gives text such as "[fail 支付失败]";
     * loops clear it before each pay.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Reset comes before initGame, so init talks to an emptied server with default switches
        // (paySwitch 1, payTypes "wxPay,aliPay") and fresh SDK statics.
        server = Sdk.reset();
        game = Sdk.initGame();
    }

    /** The game pays; the pay sheet it starts. */
    private PayActivity pay(String openId, int amount) {
        // The amount is in fen (600 shows as ￥6.0), and the game order number is always "G1", so
        // every pay in a test files under the same key on the server.
        FzPayParams params = new FzPayParams();
        params.setOpenId(openId);
        params.setProductName("钻石");
        params.setAmount(amount);
        params.setGameOrderNo("G1");
        params.setRoleId("role1");
        FzOpenSDK.getInstance().pay(game, params, new IPayCallback() {
            @Override
            public void onSuccess(String msg) {
                results.add("success " + msg);
            }

            @Override
            public void onFail(String msg) {
                results.add("fail " + msg);
            }

            @Override
            public void onPayCancel(String msg) {
                results.add("cancel " + msg);
            }
        });
        // The sheet only exists once the intent that pay queued has been built into an activity
        // here.
        return Sdk.started(game, PayActivity.class);
    }

    @Test
    public void eachMethodShowsItsQrCodeAndClosingItFailsThePay() {
        String openId = Sdk.loginAdult(game).getOpenId();
        // Parallel arrays: the alipay row must create an "aliPay/native" order, and the WeChat row
        // a "wxPay/jsapiQrcode" one.
        int[] methods = {R.id.alipayPlayCl, R.id.weiXinPalCl};
        String[] payWays = {"aliPay/native", "wxPay/jsapiQrcode"};
        for (int i = 0; i < methods.length; i++) {
            results.clear();
            PayActivity sheet = pay(openId, 600);
            assertEquals("￥6.0", ((TextView) sheet.findViewById(R.id.productAmountTv)).getText());
            sheet.findViewById(methods[i]).performClick();
            Dialog dialog = Sdk.qrCode(sheet);
            // Sdk.qrCode has already pressed pay; the order's payWay shows which create endpoint
            // the chosen row led to.
            assertEquals(payWays[i], server.orders.get("G1").payWay);
            ImageView image = dialog.findViewById(R.id.dialog_qrcode_img);
            assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());

            dialog.findViewById(R.id.dialog_qrcode_close).performClick();
            // advance(0) runs the tasks already posted without moving the clock, so the close
            // handler's callback lands before the check.
            MainLooper.advance(0);
            assertEquals("[fail 支付失败]", results.toString());
            assertTrue(sheet.isFinishing());
        }
    }

    @Test
    public void paidOrderReachesOnSuccessThroughThePolling() {
        PayActivity sheet = pay(Sdk.loginAdult(game).getOpenId(), 600);
        Sdk.qrCode(sheet);
        // The state is still 0 here, so the polling's queries get an unpaid answer and must not
        // call back yet.
        MainLooper.advance(3000);
        // The unpaid answer has come back once the next query is scheduled.
        MainLooper.idleUntil(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        assertTrue(results.isEmpty());
        // Only a test sets an order to paid (1); the next query after another 3000 ms reads it.
        server.orders.get("G1").state = 1;
        MainLooper.advance(3000);
        MainLooper.idleUntil(() -> !results.isEmpty());
        assertEquals("[success 支付成功]", results.toString());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void minorOverTheLimitIsRefusedByThePayCheck() {
        String openId = loginMinor(14);
        PayActivity sheet = pay(openId, 6000);
        sheet.findViewById(R.id.payButton).performClick();
        MainLooper.idleUntil(() -> !results.isEmpty());
        assertEquals("[fail 未满16周岁的用户单次充值不能超过50元]", results.toString());
        assertEquals("未满16周岁的用户单次充值不能超过50元", ShadowToast.getTextOfLatestToast());
        // The refusal comes from the pay check, before any order is created.
        assertTrue(server.orders.isEmpty());
        assertTrue(sheet.isFinishing());

        Sdk.qrCode(pay(openId, 5000));
        assertEquals(5000, server.orders.get("G1").amount);
    }

    @Test
    public void orderRefusedOrUnreachableFailsThePay() throws Exception {
        String openId = Sdk.loginAdult(game).getOpenId();
        // An adult passes payCheck with 0, but order creation requires amount > 0 and answers
        // "金额错误".
        PayActivity sheet = pay(openId, 0);
        sheet.findViewById(R.id.payButton).performClick();
        MainLooper.idleUntil(() -> !results.isEmpty());
        assertEquals("[fail 金额错误]", results.toString());
        assertEquals("金额错误", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isFinishing());

        results.clear();
        // Binding port 0 and closing the socket leaves a port with nothing listening, so the SDK's
        // requests fail to connect; Sdk.reset restores UrlConst.url in the next test.
        try (ServerSocket closed = new ServerSocket(0)) {
            UrlConst.url = "http://127.0.0.1:" + closed.getLocalPort();
        }
        sheet = pay(openId, 600);
        sheet.findViewById(R.id.payButton).performClick();
        MainLooper.idleUntil(() -> !results.isEmpty());
        // Only the prefix is checked, since the connection error's message text is not fixed.
        assertTrue(results.toString(), results.get(0).startsWith("fail "));
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void paySwitchOffersOnlyItsMethods() {
        String openId = Sdk.loginAdult(game).getOpenId();
        // With paySwitch 0 the pay switch endpoint answers an empty type list, so both method rows
        // hide once the sheet's request returns.
        server.paySwitch = 0;
        PayActivity sheet = pay(openId, 600);
        View aliPay = sheet.findViewById(R.id.alipayPlayCl);
        MainLooper.idleUntil(() -> aliPay.getVisibility() == View.GONE);
        assertEquals(View.GONE, sheet.findViewById(R.id.weiXinPalCl).getVisibility());
        sheet.findViewById(R.id.payButton).performClick();
        MainLooper.advance(0);
        assertNull(sheet.getFragmentManager().findFragmentByTag(QRCodePayDialog.TAG));
        assertTrue(results.isEmpty());

        server.paySwitch = 1;
        // With only "aliPay" offered, pressing pay without choosing a row creates the alipay
        // order.
        server.payTypes = "aliPay";
        PayActivity aliSheet = pay(openId, 600);
        MainLooper.idleUntil(() -> aliSheet.findViewById(R.id.weiXinPalCl).getVisibility() == View.GONE);
        Sdk.qrCode(aliSheet);
        assertEquals("aliPay/native", server.orders.get("G1").payWay);
    }

    @Test
    public void otherMethodKeepsThePageAndCloseOrBackCancels() {
        String openId = Sdk.loginAdult(game).getOpenId();
        PayActivity sheet = pay(openId, 600);
        // "Other method" only dismisses the dialog: no callback, and the sheet stays open for
        // another choice.
        Sdk.qrCode(sheet).findViewById(R.id.dialog_qrcode_other).performClick();
        MainLooper.advance(0);
        assertNull(sheet.getFragmentManager().findFragmentByTag(QRCodePayDialog.TAG));
        assertTrue(results.isEmpty());
        assertFalse(sheet.isFinishing());
        sheet.findViewById(R.id.deleteIv).performClick();
        assertEquals("[cancel 取消支付]", results.toString());
        assertTrue(sheet.isFinishing());

        results.clear();
        sheet = pay(openId, 600);
        sheet.onBackPressed();
        assertEquals("[cancel 取消支付]", results.toString());
        assertTrue(sheet.isFinishing());
    }

    /** A player of that age, verified on the stand-in, logs in with the account form. */
    private String loginMinor(int age) {
        StandInServer.Account account = new StandInServer.Account();
        account.openId = "minor";
        account.accountCode = "minor1";
        account.password = "secret1";
        account.idCard = "110101" + (Calendar.getInstance().get(Calendar.YEAR) - age - 1) + "01011234";
        account.age = age;
        return Sdk.login(game, account).getOpenId();
    }
}
