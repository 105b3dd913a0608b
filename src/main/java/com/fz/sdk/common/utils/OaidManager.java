/*
 * Singleton entry point for OAID requests: getOaid hands the caller's listener to a new OAIDHelper
 * and asks it for device ids. OaidListener receives one OaidEntry carrying support and limit
 * flags, the OAID, VAID and AAID strings, an error code and message, and a time offset. The
 * manager keeps no state between requests.
 */
package com.fz.sdk.common.utils;

import android.content.Context;
import android.text.TextUtils;

public class OaidManager {
    private OaidManager() {
    }

    private final static class Holder {
        private final static OaidManager instance = new OaidManager();
    }

    public static OaidManager getInstance() {
        return OaidManager.Holder.instance;
    }

    public interface OaidListener {
        void onSupplyOaid(OaidEntry oaidEntry);
    }

    /**
     * Each call builds a new OAIDHelper and passes certFile through unchanged.
     */
    public void getOaid(String certFile,Context context, OaidListener oaidListener) {
        // The method reference adapts the listener to the OAIDHelper constructor, so results reach
        // the caller's onSupplyOaid.
        OAIDHelper oaidHelper = new OAIDHelper(oaidListener::onSupplyOaid);
        oaidHelper.getDeviceIds(context, certFile);
    }

    /**
     * Fields are package-private, so code in this package can fill them without the setters.
     */
    public static class OaidEntry {
        boolean isSupported;
        boolean isLimited;
        String oaid;
        String vaid;
        String aaid;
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
            // A null or empty id is replaced by "" in the field itself, so after the first read
            // this getter never returns null; the VAID and AAID getters do the same.
            if (TextUtils.isEmpty(oaid)) oaid = "";
            return oaid;
        }

        public void setOaid(String oaid) {
            this.oaid = oaid;
        }

        public String getVaid() {
            if (TextUtils.isEmpty(vaid)) vaid = "";
            return vaid;
        }

        public void setVaid(String vaid) {
            this.vaid = vaid;
        }

        public String getAaid() {
            if (TextUtils.isEmpty(aaid)) aaid= "";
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
            // Unlike the id getters, this can return null, which is why MdidSHelper tests it with
            // TextUtils.isEmpty.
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
