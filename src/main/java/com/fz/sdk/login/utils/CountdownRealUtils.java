/*
 * Runs a single static countdown that shows a real-name tip dialog when it ends. Starting a new
 * countdown cancels any running one, and ticks only log the remaining seconds.
 */
package com.fz.sdk.login.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.util.Log;

import com.fz.sdk.common.utils.MyActivityManager;
import com.fz.sdk.login.dialog.RealNameTipDialog;

public class CountdownRealUtils {
    private static CountDownTimer mCountDownTimer;
    public static void startTime(Activity activity, int time, String msg){
        onDestroy();
        // time is in seconds; for example, 5 gives a 5000 ms timer that ticks once a second.
        mCountDownTimer = new CountDownTimer(time*1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("CountdownRealUtils",millisUntilFinished/1000+"");
            }

            @Override
            public void onFinish() {
                // The login screen that started the countdown is gone by now: the tip goes on the one in front.
                Activity front = MyActivityManager.getInstance().getCurrentActivity();
                new RealNameTipDialog().setArguments(front).setContent(msg).show(front.getFragmentManager(), RealNameTipDialog.TAG);
                    // Clears the static reference so the next startTime begins from a clean state.
                    onDestroy();

            }
        };
        mCountDownTimer.start();
    }

    private static void onDestroy() {
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
