/*
 * Reads values the app declares as meta-data under its application element; each getter turns any
 * lookup or parse failure into a fixed fallback instead of throwing.
 */
package com.caltetro.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取应用信息与 application 下的 meta-data
 */
public class AppInfoUtils {

    /**
     * GET_META_DATA is needed or metaData comes back null; NameNotFoundException is left for the
     * callers' catch blocks.
     */
    private static Bundle getMetaData(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        return appInfo.metaData;
    }

    /**
     * false when the key is missing or unreadable.
     */
    public static boolean getMetaDataBoolean(Context context, String key) {
        try {
            Bundle metaData = getMetaData(context);
            // Goes through the value's text, so a Boolean true or the string "true" in any case
            // both give true; a missing key becomes "null", which parses as false.
            return metaData != null && Boolean.parseBoolean(String.valueOf(metaData.get(key)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * -1 when the key is missing or not a number.
     */
    public static int getMetaDataInt(Context context, String key) {
        try {
            Bundle metaData = getMetaData(context);
            if (metaData == null || !metaData.containsKey(key)) {
                return -1;
            }
            // Also through text, so an Integer 5 or the string " 5 " both give 5; a float such as
            // 1.5 fails to parse and gives -1.
            return Integer.parseInt(String.valueOf(metaData.get(key)).trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The value as text (a numeric value is stored as a number); "" when missing.
     */
    public static String getMetaDataInApp(Context context, String key) {
        try {
            Bundle metaData = getMetaData(context);
            if (metaData == null || metaData.get(key) == null) {
                return "";
            }
            // A value typed as a number comes back as its digits, so 123 gives "123"; surrounding
            // spaces are trimmed.
            return String.valueOf(metaData.get(key)).trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
