/*
 * Static helpers that show a short toast from text or from a string resource; any failure to build
 * or show the toast, such as calling from a thread without a Looper, is logged instead of thrown.
 */
package com.fz.sdk.common.utils;

import android.content.Context;
import android.widget.Toast;

import com.caltetro.sdk.utils.LogUtils;

/**
 * Toast 显示工具类
 */
public class ToastUtil {

    private ToastUtil() {
        // Throws so the helper class is never instantiated, not even through reflection.
        throw new UnsupportedOperationException("exception");
    }

    /**
     * 显示信息
     * @param charSequence
     */
    public static void showShortT(Context cxt,CharSequence charSequence) {
        try {
            Toast.makeText(cxt, charSequence, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * 显示信息
     * @param resId
     */
    public static void showShortT(Context cxt,int resId){
        try{
            // An unknown resource id throws inside the try, so the error is logged and no toast
            // appears.
            String str = cxt.getString(resId);
            Toast.makeText(cxt, str, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

}
