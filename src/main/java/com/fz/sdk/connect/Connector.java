/*
 * Static entry points that each take an Activity or plain values. Only goFloat does work: it
 * starts FloatMangerActivity. The other methods have empty bodies, so calling them has no effect.
 */
package com.fz.sdk.connect;

import android.app.Activity;
import android.content.Intent;

import com.fz.sdk.login.FloatMangerActivity;

public class Connector {
    public static void init(Activity activity, int gameId) {
    }

    public static void report( Activity activity, String type, String role_id, String role_name, int role_level, String zone ) {

    }

    public static void goFloat(Activity activity) {
        Intent intent = new Intent();
        // NEW_TASK allows the activity to be started in a new task from the caller's context.
        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        intent.setClass( activity, FloatMangerActivity.class );
        activity.startActivity( intent );
    }

    public static void loginSuccess(String openId, int channel, String name, String imgUrl, String token) {

    }

    public static void clearInfo() {

    }

    public static void setToken(String token) {}

    public static void setPhone(String phone) {}
}
