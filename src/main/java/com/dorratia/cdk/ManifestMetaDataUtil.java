/*
 * Reads values from the application's manifest meta-data. Each helper returns an empty string or
 * zero instead of null or an exception, so callers check for those values. Both helpers log the
 * value they return.
 */
package com.dorratia.cdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class ManifestMetaDataUtil {

    private static String TAG = "ManifestMetaDataUtil";

    public static String getMetaDataInApplication(Context context, String key){
        // Returns "" when the package lookup fails, metaData is null or the key is absent. Any
        // stored type is converted with toString and trimmed, so an integer 5 becomes "5".
        String metaDataValue = "";
        try{
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object objectValue = appInfo.metaData == null ? null : appInfo.metaData.get(key);
            if (objectValue != null){
                metaDataValue = objectValue.toString().trim();
            }
        }catch ( PackageManager.NameNotFoundException exception){
            exception.printStackTrace();
        }
        Log.d(TAG, " metaData Value == " + metaDataValue);
        return metaDataValue;
    }

    public static int getMetaIntegerInApplication(Context context, String key){
        int metaIntegerValue = 0;
        try{
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                // Bundle.getInt returns 0 for an absent key or a non-integer value, so a
                // string-typed entry reads as 0. onApplicationCreate treats that 0 as missing.
                metaIntegerValue = appInfo.metaData.getInt(key);
            }
        }catch ( PackageManager.NameNotFoundException exception){
            exception.printStackTrace();
        }
        Log.d(TAG, " metaData Value == " + metaIntegerValue);
        return metaIntegerValue;
    }
}
