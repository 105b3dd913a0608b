package com.fz.sdk.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fz.sdk.FzApp;
import com.fz.sdk.common.config.SPField;
import com.caltetro.sdk.http.EncryptUtils;
import com.caltetro.sdk.utils.SPHelper;
import com.dorratia.cdk.util.IMEIUtil;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device and app details sent with every platform request (RequestJasonFactory.getBaseJson).
 */
public class DevUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The OAID that MdidSHelper stored, "" until it has.
     */
    public static String getOaid(Context context) {
        return (String) SPHelper.getInstance(context).getSp(SPField.DORRATIA_OAID, "");
    }

    public static String getAndroidId(Context context) {
        return IMEIUtil.getAndroidId(context);
    }

    /**
     * The wlan0 hardware address as "AA:BB:CC:DD:EE:FF", or "" when there is none to read.
     */
    public static String getMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = ni.getHardwareAddress();
                if (!"wlan0".equalsIgnoreCase(ni.getName()) || address == null) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02X", b));
                }
                return mac.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * IMEI (or MEID) of slot 0; "" without the READ_PHONE_STATE permission.
     */
    public static String getCurrentImei(Context context) {
        return IMEIUtil.getImeiOrMeid(context, 0);
    }

    public static String getAppPackName() {
        return FzApp.getApplication().getPackageName();
    }

    /**
     * MD5 of the first signing certificate as lowercase hex, or "" when it can't be read.
     */
    public static String getSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return EncryptUtils.encryptMD5(info.signatures[0].toByteArray());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * -1 when the package info can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * "" when the package info can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
