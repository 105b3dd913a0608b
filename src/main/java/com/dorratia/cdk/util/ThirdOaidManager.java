/*
 * Adapts the DeviceID and DeviceIdentifier OAID library to a listener that receives an OaidEntry
 * in both outcomes. On success the entry holds the OAID; on error it holds an empty OAID, error
 * code -1 and the error message. getInstance creates the single instance lazily under the class
 * lock. Each getOaid call registers DorratiaOpenSDK's application with DeviceIdentifier before
 * asking DeviceID for the OAID. The listener runs inside the library's callback.
 */
package com.dorratia.cdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.dorratia.cdk.DorratiaOpenSDK;

/**
 * 工具类
 */

public class ThirdOaidManager {

    private static ThirdOaidManager instance;

    private ThirdOaidManager() {
    }

    /**
     * 获取实例。
     */
    public static synchronized ThirdOaidManager getInstance() {
        if (instance == null) {
            instance = new ThirdOaidManager();
        }
        return instance;
    }

    public void getOaid(Context ctx, IIOaidrListener listener) {
        Log.d("ht_oaid","当前使用了第三方Oaid Android_CN_OAID");
        // Registration uses the application stored in DorratiaOpenSDK, not ctx, so that field is
        // read on every getOaid call.
        DeviceIdentifier.register(DorratiaOpenSDK.getInstance().application);
        DeviceID.getOAID(ctx, new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                Log.d("ht_oaid","OAID:---->"+result);
                OaidEntry entry = new OaidEntry();
                entry.setOaid(result);
                // A null listener is accepted; the result is then only logged.
                if (listener != null) {
                    listener.onSupplyOaid(entry);
                }
            }

            @Override
            public void onOAIDGetError(Exception error) {
                Log.w("ht_oaid","OAID:ERROR---->"+error.getMessage());
                OaidEntry result = new ThirdOaidManager.OaidEntry();
                // The OAID is set to "" explicitly on error, so OaidUnion caches "" and a later
                // run looks it up again.
                result.setOaid("");
                result.setErrorCode(-1);
                result.setErrorMsg(error.getMessage());
                if (listener != null) {
                    listener.onSupplyOaid(result);
                }
            }
        });

    }


    public interface IIOaidrListener {
        void onSupplyOaid(OaidEntry entry);
    }

    /**
     * Plain holder for lookup results. getOaid fills only oaid, errorCode and errorMsg, so the
     * other fields keep their defaults of null, false and 0.
     */
    public static class OaidEntry{
        String oaid;
        String vaid;
        String aaid;
        boolean isSupported;
        boolean isLimited;
        int errorCode;
        String errorMsg;
        long timeOffset;

        public boolean isSupported() {
            return isSupported;
        }

        public void setSupported(boolean supported) {
            isSupported = supported;
        }

        public boolean isLimited() {
            return isLimited;
        }

        public void setLimited(boolean limited) {
            isLimited = limited;
        }

        public String getOaid() {
            // The three id getters replace null with "" and store it, so callers such as OaidUnion
            // can call isEmpty without a null check. getErrorMsg does not do this and returns null
            // after a success.
            if(TextUtils.isEmpty(oaid)){oaid = "";}
            return oaid;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public String getVaid() {
            if(TextUtils.isEmpty(vaid)){vaid = "";}
            return vaid;
        }

        public void setVaid(String vaid) {
            this.vaid = vaid;
        }

        public String getAaid() {
            if(TextUtils.isEmpty(aaid)){aaid = "";}
            return aaid;
        }

        public void setAaid(String aaid) {
            this.aaid = aaid;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public long getTimeOffset() {
            return timeOffset;
        }

        public void setTimeOffset(long timeOffset) {
            this.timeOffset = timeOffset;
        }
    }
}
