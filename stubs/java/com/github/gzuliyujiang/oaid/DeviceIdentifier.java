/*
 * Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid.DeviceIdentifier), which no registry
 * here serves. Only what com.dorratia.cdk.util.ThirdOaidManager uses.
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    /** The library fetches the OAID ahead here; with no OAID service there is nothing to fetch. */
    public static void register(Application application) {
    }
}
