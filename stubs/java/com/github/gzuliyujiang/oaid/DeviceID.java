/*
 * Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid.DeviceID), which no registry here
 * serves. Only what com.dorratia.cdk.util.ThirdOaidManager uses.
 * No manufacturer's OAID service is on this device, so every request ends in onOAIDGetError.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new Exception("Unsupported"));
    }
}
