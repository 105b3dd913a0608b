/*
 * Tests token-carrying RequestUtil calls after the StandInServer has expired every token issued at
 * login. A refresh token the server accepts yields a new token, which replaces both the cached one
 * and the stored account's, and the red-packet withdrawal is retried and succeeds. A refresh token
 * marked expired, or a replaced one in storage, ends the session instead. The player then gets a
 * toast and LoginActivity, the Global flags are reset and the stored token is cleared.
 */
package com.fz.sdk.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.SPHelper;
import com.fz.sdk.R;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.login.LoginActivity;
import com.fz.sdk.login.utils.AccountHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import testing.MainLooper;
import testing.Sdk;

/** HttpUtils' token wrapper: an expired token is refreshed and the call retried; a dead one means a new login. */
@RunWith(RobolectricTestRunner.class)
public class CoreTokenRefreshTest {
    private StandInServer server;
    private Activity game;
    private String openId;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        server = Sdk.reset();
        // A non-zero red packet gives the withdrawal something to take, so redPacketTaken shows
        // whether the call went through.
        server.redPacketAmount = 100;
        game = Sdk.initGame();
        openId = Sdk.loginAdult(game).getOpenId();
        // Expiring after login means the withdrawal's first attempt meets an expired token.
        server.expireTokens();
    }

    /** A token-carrying call through the wrapper: the red-packet withdrawal. */
    private void withdraw() {
        RequestUtil.getInstance().withdrawRedPacket(game, "r1", "hero", 3, new ResultCallBack() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                results.add(msg);
            }
        });
        // Waits for either callback; results then holds "success" or the error message.
        MainLooper.idleUntil(() -> !results.isEmpty());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetriedWithTheNewOne() {
        String old = AccountHelper.getTokenFromCache(game);
        withdraw();
        assertEquals("[success]", results.toString());
        assertTrue(server.accounts.get(openId).redPacketTaken);
        String fresh = AccountHelper.getTokenFromCache(game);
        // The cache, the server's sessions and the stored account agree on the new token, which
        // the server holds as not expired.
        assertNotEquals(old, fresh);
        assertFalse(server.sessions.get(fresh).expired);
        assertEquals(fresh, AccountHelper.getAccountByOpenID(game, openId).getToken());
    }

    @Test
    public void deadRefreshTokenOrFailedRefreshSendsThePlayerBackToLogin() {
        // Marks the refresh token of every session expired, so the refresh itself is refused.
        server.sessions.values().forEach(s -> s.refreshExpired = true);
        withdraw();
        assertBackToLogin("token已失效");

        // Runs setUp again for a fresh server, game and login; assertBackToLogin already cleared
        // results.
        setUp();
        // Replaces the refresh token stored under dorratia_refresh_token, which ends in the
        // refresh-failure message instead of the expired one.
        SPHelper.getInstance(game).put("dorratia_refresh_token", "lost");
        withdraw();
        assertBackToLogin("token刷新失败");
    }

    private void assertBackToLogin(String failure) {
        assertEquals("[" + failure + "]", results.toString());
        assertEquals(game.getString(R.string.htsd_login_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Global.isSwitchAccount);
        assertFalse(Global.isLogin);
        assertEquals("", AccountHelper.getAccountByOpenID(game, openId).getToken());
        // The server shows no withdrawal for the account.
        assertFalse(server.accounts.get(openId).redPacketTaken);
        // Cleared so a second case in the same test starts from empty results.
        results.clear();
    }
}
