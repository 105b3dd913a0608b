/*
 * Opens the float menu's gift list for a logged-in adult and checks claiming. A row the player
 * doesn't qualify for is refused with a toast. An eligible row shows a code that can be copied to
 * the clipboard and later reopens that same code. A claim the server refuses shows the server's
 * reason. The menu comes from FanLiActivityTest's helper after a role report, and setup waits
 * until the list has two rows.
 */
package com.fz.sdk.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.sdk.R;
import com.fz.sdk.fanli.FanLiActivityTest;
import com.fz.sdk.login.FloatMangerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import testing.MainLooper;
import testing.Sdk;

@RunWith(RobolectricTestRunner.class)
public class GiftViewTest {
    private StandInServer server;
    private FloatMangerActivity menu;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = Sdk.reset();
        Activity game = Sdk.initGame();
        Sdk.loginAdult(game);
        // The helper returns the menu after a role has been reported, which the gift list depends
        // on.
        menu = FanLiActivityTest.floatMenuAfterRoleReport(game);
        menu.findViewById(R.id.htsd_tv_float_gift).performClick();
        list = menu.findViewById(R.id.htsd_rv_gift_list);
        // Rows arrive asynchronously; the tests assume row 0 is the eligible beginner gift and row
        // 1 the ineligible one.
        MainLooper.idleUntil(() -> list.getChildCount() == 2);
    }

    private View button(int row) {
        return list.getChildAt(row).findViewById(R.id.htsd_tv_gift_item_collect);
    }

    private String text(int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    @Test
    public void claimsAGiftShowsAndCopiesItsCodeAndRefusesAnIneligibleOne() {
        assertEquals("新手礼包", ((TextView) list.getChildAt(0).findViewById(R.id.htsd_tv_gift_item_title)).getText());
        // The ineligible row is refused locally with a toast, before any claim screen opens.
        button(1).performClick();
        assertEquals("未满足领取条件", ShadowToast.getTextOfLatestToast());

        button(0).performClick();
        MainLooper.idleUntil(() -> menu.findViewById(R.id.htsd_iv_gift_collect_code) != null);
        String code = text(R.id.htsd_iv_gift_collect_code);
        // The code is expected to be a G followed by ten hexadecimal characters, in uppercase.
        assertTrue(code, code.matches("G[0-9A-F]{10}"));
        menu.findViewById(R.id.htsd_iv_gift_collect_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) menu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Claimed: the row now opens the same code, with no second claim.
        menu.findViewById(R.id.htsd_iv_gift_collect_back).performClick();
        // After going back, the row's button label changes once the claim is recorded, and
        // pressing it reopens the same code.
        MainLooper.idleUntil(() -> ((TextView) button(0)).getText().equals("查看"));
        button(0).performClick();
        assertEquals(code, text(R.id.htsd_iv_gift_collect_code));
    }

    @Test
    public void aClaimTheServerRefusesShowsItsReason() {
        // Marking the gift ineligible on the server makes the claim fail there, and the toast
        // shows the server's reason.
        server.gifts.get(0).eligible = false;
        button(0).performClick();
        MainLooper.idleUntil(() -> "领取礼包失败，未满足领取条件".equals(ShadowToast.getTextOfLatestToast()));
    }
}
