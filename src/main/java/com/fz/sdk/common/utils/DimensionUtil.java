/*
 * Reads the default display's DisplayMetrics to give screen width and height in pixels, convert
 * between dp and px, build a text summary of size and density, and judge whether the device is a
 * tablet. Each method asks the window manager for fresh metrics, so results follow the display at
 * call time and no state is kept between calls. The two tablet checks use different rules: one
 * computes the physical diagonal from pixels and dpi, the other reads the configuration's
 * screen-size class.
 */
package com.fz.sdk.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

public class DimensionUtil {
    //获取屏幕宽度 px
    public static int getScreenWidth(Activity activity) {
        // getMetrics fills the object passed in, so a new one is made on each call and nothing is
        // shared.
        DisplayMetrics dm2 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm2);
        return dm2.widthPixels;
    }
    //获取屏幕高度 px
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics dm2 = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm2);
        return dm2.heightPixels;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, int dpValue) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        final float scale = metrics.density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel, e.g. 3
        // dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context,int pxValue){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        float density  = metrics.density;      // 屏幕密度（0.75 / 1.0 / 1.5）
        // The same rounding applies in reverse, e.g. 5 px at density 2.0 gives 2.5 + 0.5 = 3.0, so
        // 3 dp.
        return (int)(pxValue/ density + 0.5f);  // 四舍五入取整
    }


    /*getScreenDetails():
    获取的是屏幕的像素和密度相关信息，单位是像素px；inches是屏幕尺寸的单位，英寸；dpi，每英寸所含有的像素点数；
    公式：dpi = sqrt(w^2 + h^2) / tatol_Inch
    输出中的 x(inches)、y(inches) 为宽、高英寸数的平方*/
    public static String getScreenDetails(Context context) {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        // Pixels divided by dpi gives inches along each axis, and adding 0.01 makes the division
        // double arithmetic. For 1080 by 1920 at 400 dpi, x is about 7.29 and y about 23.04, so
        // the diagonal is about 5.51 inches.
        double x = Math.pow((dm.widthPixels + 0.01) / dm.xdpi, 2);
        double y = Math.pow((dm.heightPixels + 0.01) / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);// 屏幕尺寸

        StringBuilder sb = new StringBuilder();
        sb.append("screen size:").append(screenInches).append(" inches\n");
        sb.append(" widthPixels:").append(dm.widthPixels).append(" xdpi:").append(dm.xdpi).append("\n");
        sb.append(" heightPixels:").append(dm.heightPixels).append(" ydpi:").append(dm.ydpi).append("\n");
        sb.append(" density").append("=").append(dm.density).append("\n");
        sb.append(" x(inches)=").append(x);
        sb.append(" y(inches)=").append(y);

        return sb.toString();
    }

    /**
     * Uses the same Pythagorean diagonal as the summary, logs it at error level, and treats 7
     * inches or more as a tablet.
     */
    private static boolean isTabletDevice1(Context context) {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels/dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels/dm.ydpi, 2);
        double screenInches = Math.sqrt(x+y);// 屏幕尺寸
        Log.e("screen size:", "screen size:" + screenInches + " inches");
        //大于7尺寸则为Pad
        return screenInches >= 7.0;
    }

    /**
     * Masks out the size bits of screenLayout, so both the LARGE and XLARGE size classes count as
     * tablets.
     */
    public static boolean isTabletDevice2(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
