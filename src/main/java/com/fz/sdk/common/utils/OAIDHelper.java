package com.fz.sdk.common.utils;

import android.content.Context;

/**
 * The FZ side's way to the MSA OAID component: com.dorratia.cdk.util.OAIDHelper does the work,
 * and each entry it reports is handed on as this package's OaidManager.OaidEntry.
 */
public class OAIDHelper {
    private final com.dorratia.cdk.util.OAIDHelper helper;

    public OAIDHelper(final AppIdsUpdater appIdsUpdater) {
        helper = new com.dorratia.cdk.util.OAIDHelper(ids -> {
            OaidManager.OaidEntry entry = new OaidManager.OaidEntry();
            entry.setSupported(ids.isSupported());
            entry.setLimited(ids.isLimited());
            entry.setOaid(ids.getOaid());
            entry.setVaid(ids.getVaid());
            entry.setAaid(ids.getAaid());
            entry.setErrorCode(ids.getErrorCode());
            entry.setErrorMsg(ids.getErrorMsg());
            entry.setTimeOffset(ids.getTimeOffset());
            appIdsUpdater.onIdsValid(entry);
        });
    }

    public static void initCLibs() {
        com.dorratia.cdk.util.OAIDHelper.initCLibs();
    }

    public void getDeviceIds(Context context, String cerFile) {
        helper.getDeviceIds(context, cerFile);
    }

    public interface AppIdsUpdater {
        void onIdsValid(OaidManager.OaidEntry entry);
    }
}
