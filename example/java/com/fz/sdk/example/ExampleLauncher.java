package com.fz.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fz.sdk.R;
import com.fz.sdk.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;
import testing.MainLooper;

/**
 * Starts the example game as Android would, with Robolectric as the host and the stand-in server
 * as the SDK's servers: the Application, the launcher activity, then each activity the one before
 * starts. The player agrees to the terms and nothing more; it prints what the player sees.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {

    /** args[0]: the file that takes stderr (Bugly's refused uploads and the host's warnings). */
    public static void main(String[] args) throws IOException {
        System.setErr(new PrintStream(new FileOutputStream(args[0]), true));
        StandInServer.shared(); // sets sdk.server.url before the app, and so the SDK's UrlConst, loads
        Result result = JUnitCore.runClasses(ExampleLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        agree(R.id.ht_bt_agree);
        Activity game = start(shadowOf(splash).getNextStartedActivity());
        agree(R.id.htsd_bt_agree);
        MainLooper.idleUntil(() -> shadowOf(game).peekNextStartedActivity() != null);
        LoginActivity login = (LoginActivity) start(shadowOf(game).getNextStartedActivity());
        MainLooper.idleUntil(() -> login.maininterface.getChildCount() > 0);
        View screen = login.maininterface.getChildAt(0);
        System.out.println("login screen: " + screen.getClass().getSimpleName() + " " + texts(screen, new ArrayList<>()));
    }

    /** The activity the intent resolves to, created and resumed. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        System.out.println("started: " + name + (intent.getAction() == null ? "" : " (" + intent.getAction() + ")"));
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    private static void agree(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog: " + texts(dialog.getWindow().getDecorView(), new ArrayList<>()) + ", player agrees");
        dialog.findViewById(button).performClick();
    }

    /** The visible texts (an empty field's hint in brackets), each cut to 24 characters. */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String s = text.getText().length() > 0 ? text.getText().toString()
                    : view instanceof EditText && text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (!s.trim().isEmpty()) {
                out.add(s.length() > 24 ? s.substring(0, 24) + "…" : s);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
