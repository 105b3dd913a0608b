/*
 * Serves as the entry point for OAID lookups through a lazily created singleton. getOaid loads the
 * native library, builds a fresh OAIDHelper bound to the caller's listener and starts the request.
 * Results come back as an OaidEntry through that listener, possibly after getOaid has returned.
 */
package com.dorratia.cdk.util;

import android.content.Context;
import android.text.TextUtils;

public class OaidManager {
    /**
     * Carries either the ids with support and limit flags, or an error code and message; errorCode
     * 0 with ids set marks a success entry built in OAIDHelper.onSupport.
     */
    public static class OaidEntry {
        boolean isSupported;
        boolean isLimited;
        String oaid;
        String vaid;
        String aaid;

        /**
         * Set by OAIDHelper to -1 for a thrown exception, -2 for a null supplier, or the SDK's own
         * code for an init failure; a success entry leaves it at 0.
         */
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

        /**
         * Returns "" for a null or empty id and stores it, so callers never see null from the id
         * getters.
         */
        public String getOaid() {
            if(TextUtils.isEmpty(oaid)){
                oaid = "";
            }
            return oaid;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public String getVaid() {
            if(TextUtils.isEmpty(vaid)){
                vaid = "";
            }
            return vaid;
        }

        public void setVaid(String vaid) {
            this.vaid = vaid;
        }

        public String getAaid() {
            if(TextUtils.isEmpty(aaid)){
                aaid = "";
            }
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

    /**
     * Holder idiom: the JVM initialises Holder only on the first getInstance call, giving lazy,
     * thread-safe creation without locks.
     */
    private static final class Holder {
        private static final OaidManager instance = new OaidManager();
    }



    private OaidManager() {}
    public static OaidManager getInstance() {
        return OaidManager.Holder.instance;
    }

    public void getOaid(String cerFile,Context context, OaidListener listener) {
        OAIDHelper.initCLibs();
        // The method reference adapts OaidListener to AppIdsUpdater. Because a new helper is made
        // on every call, each request repeats the certificate init.
        OAIDHelper helper = new OAIDHelper(listener::onSupplyOaid);
        helper.getDeviceIds(context,cerFile);
    }

    public interface OaidListener {
        void onSupplyOaid(OaidEntry entry);
    }
}
