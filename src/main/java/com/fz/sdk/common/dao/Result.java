/*
 * Reads the status code and message that server replies share; the token-aware HttpUtils.post
 * compares resultCode against these constants.
 */
package com.fz.sdk.common.dao;

import com.caltetro.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

public class Result implements JsonParseInterface {
    public static final int INVALID_TOKEN = -1;
    public static final int TOKEN_OUT = -2;
    public static final int REFRESH_TOKEN_OUT = -3;
    public static final int SUCCESS_CODE= 1;


    /**
     * Integer.MIN_VALUE means no code was read: it stays when json is null, and it is the default
     * when the "code" key is absent.
     */
    public int resultCode = Integer.MIN_VALUE;
    public String msg;

    @Override
    public void parseJson(JSONObject json) {
        if (json != null) {
            resultCode = json.optInt("code", Integer.MIN_VALUE);
            msg = json.optString("msg", "");
        }
    }

    @Override
    public JSONObject buildJson() {
        return null;
    }

    @Override
    public String getShortName() {
        return null;
    }
}
