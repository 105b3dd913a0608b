package com.caltetro.sdk.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements IActivityManager {
    private static final String TAG = BaseActivity.class.getSimpleName();
    public Context context;

    protected abstract void initData();

    protected abstract int initLayout();

    protected abstract void initView();

    public BaseActivity() {
    }

    /**
     * Subclasses supply the layout id; it is set before initView so the layout's views exist when
     * views are bound, and data loads last.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Removes the title bar. This must come before setContentView, or the window rejects the
        // request.
        this.supportRequestWindowFeature(1);
        this.getWindow().setFlags(1024, 1024);
        // Immersive layout drawn behind the hidden navigation and status bars.
        this.getWindow().getDecorView().setSystemUiVisibility(3586);
        // Lets content extend into display cutouts on the short edges. The field exists only from
        // API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = 1;
            this.getWindow().setAttributes(lp);
        }

        this.setFinishOnTouchOutside(false);
        // Keeps the screen on while this activity is visible.
        this.getWindow().addFlags(128);
        this.setContentView(this.initLayout());
        this.initView();
        this.initData();
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(1024, 1024);
    }

    public static void cancelFullScreen(Activity activity) {
        activity.getWindow().clearFlags(1024);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == 2) {
            Log.d(TAG, "切换横屏");
        } else if (newConfig.orientation == 1) {
            Log.d(TAG, "切换竖屏");
        }

    }

    /**
     * Pins fontScale to 1 so the system font size never resizes text. The update runs only when
     * the scale differs from 1.
     */
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1.0F) {
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0F;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }

        return res;
    }

    public void showWaitingDialog() {
    }

    public void cancelWaitingDialog() {
    }
}
