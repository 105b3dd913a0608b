/*
 * Abstract base activity that shows its window with no title bar, fullscreen and immersive, with
 * the screen kept on. It then builds the screen through three subclass hooks called in a fixed
 * order: initLayout supplies the content layout, initView runs once that layout is set, and
 * initData runs last. getResources pins the font scale at 1.0, so the system font-size setting
 * never enlarges text. Concrete subclasses must also implement the view-stack methods of
 * IActivityManager.
 */
package com.caltetro.sdk.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity implements IActivityManager {
    private static final String TAG = BaseActivity.class.getSimpleName();
    /**
     * Set to this activity in onCreate, and null until then.
     */
    public Context context;

    protected abstract void initData();

    protected abstract int initLayout();

    protected abstract void initView();

    public BaseActivity() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // A window feature must be requested before setContentView, which is why this comes ahead
        // of the layout call below.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The cutout field exists only from API 28. Short-edges mode lets content extend into a
        // notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }

        this.setFinishOnTouchOutside(false);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The hooks run only in this order: the layout is set first so that views exist for
        // initView, and initData runs after that.
        this.setContentView(this.initLayout());
        this.initView();
        this.initData();
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void cancelFullScreen(Activity activity) {
        // Clears only the fullscreen flag. The navigation-hiding flags set in onCreate stay in
        // place.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d(TAG, "切换横屏");
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d(TAG, "切换竖屏");
        }

    }

    public Resources getResources() {
        Resources res = super.getResources();
        // The check skips the update once the scale is already 1.0, so the configuration is not
        // rewritten on every call. For example, a user font scale of 1.3 is reset to 1.0, and 14sp
        // text then renders as if the setting were 1.0.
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
