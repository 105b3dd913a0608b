/*
 * Singleton that requests the device OAID through OaidManager and stores the result in SPHelper
 * preferences. The certificate name passed on is the app's package name plus ".cert.pem".
 */
package com.fz.sdk.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.caltetro.sdk.utils.AppInfoUtils;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.SPHelper;

public class MdidSHelper {
    private static String TAG = "ht_oaid";

    /**
     * The nested holder creates the instance when getInstance is first called, through one-time
     * class initialization.
     */
    public static class MdidSHelperHolder {
        private static final MdidSHelper instance = new MdidSHelper();
    }

    public static MdidSHelper getInstance() {
        return MdidSHelperHolder.instance;
    }

    //获取OAID
    public void getOaid(Context context) {
        Log.i("GETOAID", "Self OAID Start Time = " + System.currentTimeMillis());
        try {
            // The try only covers starting the request, and it prints anything thrown rather than
            // passing it on.
            OaidManager.getInstance().getOaid(AppInfoUtils.getPackageName(context) + ".cert.pem", context, oaidEntry -> {
                String oaid = "";
                if (!TextUtils.isEmpty(oaidEntry.getOaid())) {
                    oaid = oaidEntry.getOaid();
                    Log.i("GETOAID", "Self OAID End Time = " + System.currentTimeMillis() + " , OAID = " + oaid);
                }
                if (!TextUtils.isEmpty(oaidEntry.getErrorMsg())) {
                    LogUtils.d(TAG + ":" + oaidEntry.getErrorMsg());
                }
                LogUtils.d(TAG + ":" + oaid);
                // An empty string is written when no OAID came back, replacing any value stored
                // before.
                SPHelper.getInstance(context).put("dorratia_oaid", oaid);
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }
}
