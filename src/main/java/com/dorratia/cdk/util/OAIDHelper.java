/*
 * Wraps MdidSdkHelper to fetch OAID, VAID and AAID and hands the outcome to a single AppIdsUpdater
 * as an OaidManager.OaidEntry. getDeviceIds loads the PEM certificate from assets until one init
 * succeeds, sets a 5 s timeout and starts the SDK with this object as its listener. Codes with a
 * failure message become an error entry at once; other codes are only logged and leave the result
 * to onSupport. timeBegin is written by getDeviceIds and read by onSupport, so each entry's
 * timeOffset is measured in milliseconds from the start of the latest request.
 */
package com.dorratia.cdk.util;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class OAIDHelper implements IIdentifierListener {
    public final static String TAG = "DemoHelper";

    private long timeBegin;
    private final AppIdsUpdater appIdsUpdater;
    public OAIDHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * 加载OAID SDK的native库
     */
    public static void initCLibs() {
        // Any load error is swallowed, so this method gives the caller no signal of success or
        // failure.
        try {
            System.loadLibrary("msaoaidsec");
        } catch (Throwable e) {
        }
    }

    /**
     * The flag is per instance, so certificate init happens at most once per successful
     * OAIDHelper. OaidManager builds a new helper for each request, so there it runs on every
     * request.
     */
    private boolean isCertInit = false;

    /**
     * Passed to InitSdk as the SDK's logging switch.
     */
    public boolean isSDKLogOn = true;


    /**
     * 获取OAID，结果通过appIdsUpdater回调
     */
    public void getDeviceIds(Context context,String cerFile) {
        timeBegin = System.currentTimeMillis();
        try {
            //证书只需成功初始化一次
            if (!isCertInit) {
                // A failed cert init is only logged. InitSdk is still called and can then return
                // the cert error code handled below.
                isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context,cerFile));
                if (!isCertInit) {
                    Log.w(TAG, "getDeviceIds: cert init failed");
                }
            }


            // Sets the 5000 ms global timeout before every InitSdk call.
            MdidSdkHelper.setGlobalTimeout(5000);
            int errCode = MdidSdkHelper.InitSdk(context, isSDKLogOn, this);
            OaidManager.OaidEntry entry = new OaidManager.OaidEntry();
            long time = System.currentTimeMillis() - timeBegin;
            Log.d(TAG, "call sdk time used(ms): " + time);
            // Codes with a failure message produce an entry with that code, that message and the
            // elapsed time immediately. 1008614 and 1008610 are only logged, leaving the result to
            // onSupport. Any other code is only logged, and no entry is sent for it.
            if (errCode == 1008616) {
                Log.w(TAG, "cert not init or check not pass");
                entry.setErrorCode(errCode);
                entry.setErrorMsg("cert not init or check not pass");
                entry.setTimeOffset(time);
                appIdsUpdater.onIdsValid(entry);
            } else if (errCode == 1008612) {
                Log.w(TAG, "device not supported");
                entry.setErrorCode(errCode);
                entry.setErrorMsg("device not supported");
                entry.setTimeOffset(time);
                appIdsUpdater.onIdsValid(entry);
            } else if (errCode == 1008613) {
                Log.w(TAG, "failed to load config file");
                entry.setErrorCode(errCode);
                entry.setErrorMsg("failed to load config file");
                entry.setTimeOffset(time);
                appIdsUpdater.onIdsValid(entry);
            } else if (errCode == 1008611) {
                Log.w(TAG, "manufacturer not supported");
                entry.setErrorCode(errCode);
                entry.setErrorMsg("manufacturer not supported");
                entry.setTimeOffset(time);
                appIdsUpdater.onIdsValid(entry);
            } else if (errCode == 1008614) {
                Log.i(TAG, "result delay (async)");
            } else if (errCode == 1008615) {
                Log.w(TAG, "sdk call error");
                entry.setErrorCode(errCode);
                entry.setErrorMsg("sdk call error");
                entry.setTimeOffset(time);
                appIdsUpdater.onIdsValid(entry);
            } else if (errCode == 1008610) {
                Log.i(TAG, "result ok (sync)");
            } else {
                Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
            }

        } catch (Throwable t) {
            // Any Throwable becomes an entry with code -1 and the throwable's message; timeOffset
            // stays 0.
            OaidManager.OaidEntry entry = new OaidManager.OaidEntry();
            entry.setErrorCode(-1);
            entry.setErrorMsg(t.getMessage());
            appIdsUpdater.onIdsValid(entry);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        // Elapsed time since the latest getDeviceIds call; a null supplier is reported as an entry
        // with code -2 and no ids.
        long time = System.currentTimeMillis() - timeBegin;
        if (idSupplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            OaidManager.OaidEntry entry = new OaidManager.OaidEntry();
            entry.setErrorCode(-2);
            entry.setErrorMsg("onSupport: supplier is null");
            entry.setTimeOffset(time);
            appIdsUpdater.onIdsValid(entry);
            return;
        }
        if (appIdsUpdater == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }

        boolean isSupport = idSupplier.isSupported();
        boolean isLimit = idSupplier.isLimited();
        String oaid = idSupplier.getOAID();
        String vaid = idSupplier.getVAID();
        String aaid = idSupplier.getAAID();

        // A success entry leaves errorCode at 0. The ids may be null here; OaidEntry's getters
        // turn them into "".
        OaidManager.OaidEntry oaidEntry = new OaidManager.OaidEntry();
        oaidEntry.setLimited(isLimit);
        oaidEntry.setSupported(isSupport);
        oaidEntry.setOaid(oaid);
        oaidEntry.setVaid(vaid);
        oaidEntry.setAaid(aaid);
        oaidEntry.setTimeOffset(time);
        appIdsUpdater.onIdsValid(oaidEntry);
    }

    /**
     * Reads the asset line by line and appends '\n' after each line, so "A\r\nB" becomes "A\nB\n".
     * An IOException yields "", and InitCert then receives that empty text.
     */
    public static String loadPemFromAssetFile(Context context, String assetFile) {
        try (InputStream in = context.getAssets().open(assetFile);
             BufferedReader br = new BufferedReader(new InputStreamReader(in))) {
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = br.readLine()) != null) {
                builder.append(line).append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
            return "";
        }
    }

    /**
     * The one callback that receives either the ids or an error entry.
     */
    public interface AppIdsUpdater {
        void onIdsValid(OaidManager.OaidEntry oaidEntry);
    }
}
