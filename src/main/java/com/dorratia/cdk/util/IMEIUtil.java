/*
 * Reads hardware telephony identifiers and the Android ID. The IMEI and MEID getters first check
 * READ_PHONE_STATE and return "" without it. On API 26 and above they then call
 * TelephonyManager.getImei or getMeid by reflection; below that they read a SystemProperties key.
 * As a last resort they fall back to getDeviceId, trying the public API first and reflection
 * second. The telephony lookups catch their failures and yield "" instead. Only the Android ID is
 * cached, in a static field.
 */
package com.dorratia.cdk.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

public class IMEIUtil {
    private static String androidId;

    /**
     * Looks the value up once and keeps it for the life of the process. A null result from
     * Settings is not kept, so the lookup is retried on the next call.
     */
    public static String getAndroidId(Context context) {
        if (androidId == null) {
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID
            );
        }
        return androidId;
    }

    public static String getIMEI1(Context context) {
        return getImeiOrMeid(context, 0);
    }

    /**
     * Returns "" when slot 0 yields nothing. Otherwise it returns slot 1's value when that differs
     * from slot 0's: slot 0 "A" and slot 1 "B" gives "B", while slot 1 also "A" falls through to
     * "".
     */
    public static String getIMEI2(Context context) {
        String imei = getIMEI1(context);
        if (TextUtils.isEmpty(imei)) {
            return "";
        }

        String value1 = getImeiOrMeid(context, 0);
        String value2 = getImeiOrMeid(context, 1);

        if (!TextUtils.equals(value2, imei)) {
            return value2;
        }
        if (!TextUtils.equals(value1, imei)) {
            return value1;
        }
        return "";
    }

    public static String getImeiOrMeid(Context context, int index) {
        String tempDeviceId = "";
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The method is found by reflection, and the result may be null; the empty
                    // check below sends a null or empty result on to the getDeviceId fallback.
                    Method method = tm.getClass().getMethod("getImei", int.class);
                    tempDeviceId = (String) method.invoke(tm, index);
                } else {
                    // Below API 26 the index is ignored here, because every slot reads the same
                    // property; only the getDeviceId fallback uses the index.
                    tempDeviceId = getSystemPropertyByReflect("ril.gsm.imei");
                }
            }

            if (TextUtils.isEmpty(tempDeviceId)) {
                tempDeviceId = getDeviceId(context, index);
            }
            return tempDeviceId;
        } catch (Throwable throwable) {
            // Catching Throwable also covers platform SecurityExceptions. The method then returns
            // whatever was found before the failure, usually "".
            Log.e("IMEIUtil", "getImeiOrMeid :" + throwable.getMessage());
        }

        return tempDeviceId;
    }


    public static String getImeiOnly(Context context, int index) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Method method = tm.getClass().getMethod("getImei", int.class);
                    imei = (String) method.invoke(tm, index);
                } else {
                    imei = getSystemPropertyByReflect("ril.gsm.imei");
                }
            }
        } catch (Exception e) {
        }

        // The fallback accepts a device id only if it has at least 15 characters, so a
        // 14-character value is left to getMeidOnly.
        if (TextUtils.isEmpty(imei)) {
            String deviceID = getDeviceId(context, index);
            if (!TextUtils.isEmpty(deviceID) && (deviceID.length() >= 15)) {
                imei = deviceID;
            }
        }
        return imei;
    }

    public static String getMeidOnly(Context context, int index) {
        String meid = "";
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Method method = tm.getClass().getMethod("getMeid", int.class);
                    meid = (String) method.invoke(tm, index);
                } else {
                    meid = getSystemPropertyByReflect("ril.cdma.meid");
                }
            }
        } catch (Exception e) {
        }

        if (TextUtils.isEmpty(meid)) {
            String deviceId = getDeviceId(context, index);
            // Only a device id of exactly 14 characters is taken as an MEID; a 15-character id
            // leaves the result "".
            if (deviceId.length() == 14) {
                meid = deviceId;
            }
        }
        return meid;
    }


    /**
     * Calls the hidden SystemProperties.get(key, "") through reflection. Passing the Class object
     * as the receiver works because get is static, so the receiver is ignored. Any failure returns
     * "".
     */
    private static String getSystemPropertyByReflect(String key) {
        try {
            @SuppressLint("PrivateApi")
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            @SuppressLint("DiscouragedPrivateApi")
            Method getMethod = clazz.getMethod("get", new Class<?>[]{String.class, String.class});
            return (String) getMethod.invoke(clazz, new Object[]{key, ""});
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * This overload checks READ_PHONE_STATE itself and returns "" without it, while
     * getDeviceId(Context, int) relies on its callers to check.
     */
    public static String getDeviceId(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            String deviceId = getDeviceIdFromSystemApi(context);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = getDeviceIdByReflect(context);
            }
            return deviceId;
        }
        return "";
    }

    public static String getDeviceId(Context context, int slotId) {
        String deviceId = IMEIUtil.getDeviceIdFromSystemApi(context, slotId);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IMEIUtil.getDeviceIdByReflect(context, slotId);
        }
        return deviceId;
    }

    public static String getDeviceIdFromSystemApi(Context context, int slotId) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getDeviceId(int) appeared in API 23; a missing method or a permission error is a
                // Throwable and lands in the catch, giving "".
                deviceId = tm.getDeviceId(slotId);
            }
        } catch (Throwable e) {
            deviceId = "";
        }
        return deviceId;
    }

    public static String getDeviceIdFromSystemApi(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                deviceId = tm.getDeviceId();
            }
        } catch (Throwable e) {
            deviceId = "";
        }
        return deviceId;
    }

    public static String getDeviceIdByReflect(Context context) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);


            // Asks the hidden getDefaultSim for a slot and passes it to the hidden
            // getDeviceId(int). A null from either call makes toString throw, which the catch
            // turns into "".
            Method getDefaultSim = TelephonyManager.class.getDeclaredMethod("getDefaultSim");
            Object defaultSim = getDefaultSim.invoke(tm);

            Method getDeviceIdMethod = TelephonyManager.class.getDeclaredMethod("getDeviceId", int.class);
            deviceId = getDeviceIdMethod.invoke(tm, defaultSim).toString();

        } catch (Throwable e) {
            deviceId = "";
        }
        return deviceId;
    }


    public static String getDeviceIdByReflect(Context context, int slotId) {
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // The reflective counterpart of getDeviceIdFromSystemApi(context, slotId); a null id
            // makes toString throw, which the catch turns into "".
            Method getDeviceIdMethod = tm.getClass().getMethod("getDeviceId", int.class);
            deviceId = getDeviceIdMethod.invoke(tm, slotId).toString();

        } catch (Throwable e) {
            deviceId = "";
        }
        return deviceId;
    }

}
