package com.dorratia.cdk;

public class Constants {
    /**
     * SharedPreferences key of the cached OAID.
     */
    public static final String OAID_PARM = "HTSD_OAID";
}
