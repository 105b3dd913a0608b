package com.fz.sdk.login.floatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.fz.sdk.FzOpenSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import testing.MainLooper;
import testing.Sdk;

/** The float ball on the game's window once a player is logged in: how a drag and a tap move it. */
@RunWith(RobolectricTestRunner.class)
public class FloatingViewManagerTest {
    private View ball;

    @Before
    public void setUp() {
        Sdk.reset();
        Activity game = Sdk.initGame();
        Sdk.loginAdult(game);
        FzOpenSDK.getInstance().onResume(game);
        ShadowWindowManagerImpl windows = Shadow.extract(game.getWindowManager());
        ball = windows.getViews().stream().filter(v -> v instanceof PFloatingView).findFirst().get();
        MainLooper.advance(500); // a snap to the edge, should the window insets start one
    }

    /** Where and how the window shows the ball: the layout last handed to the window manager. */
    private WindowManager.LayoutParams window() {
        return ReflectionHelpers.getField(ball.getViewRootImpl(), "mWindowAttributes");
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void aSlowDragMovesTheBallAsFarAsTheFinger() {
        int x = window().x, y = window().y;
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, 100 + 2 * i, 100 + 2 * i);
        }
        assertEquals(x + 20, window().x);
        assertEquals(y + 20, window().y);
    }

    @Test
    public void aTapOnTheHalfHiddenBallShowsItWholeAgain() {
        int x = window().x;
        MainLooper.idleUntil(() -> {
            MainLooper.advance(100);
            return Math.abs(window().alpha - 0.6f) < 0.001f; // half hidden, 3 s after the ball came
        });
        assertNotEquals(x, window().x);
        touch(MotionEvent.ACTION_DOWN, 5, 5);
        touch(MotionEvent.ACTION_UP, 5, 5);
        assertEquals(x, window().x);
        assertEquals(1f, window().alpha, 0f);
    }
}
