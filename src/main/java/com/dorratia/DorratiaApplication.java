/*
 * Runs FzApplication's startup first, then gives this Application to the DorratiaOpenSDK
 * singleton.
 */
package com.dorratia;

import com.quarivik.api.FzApplication;
import com.dorratia.cdk.DorratiaOpenSDK;

public class DorratiaApplication extends FzApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        DorratiaOpenSDK.getInstance().onApplicationCreate(this);
    }
}
