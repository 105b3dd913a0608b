/*
 * Supplies a request body for JsonParseInterface callers: buildJson always returns the fixed
 * object {"system":"android"} whatever the system field holds, and parseJson ignores its input.
 */
package com.fz.sdk.common.dao;

import com.caltetro.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

public class SwitchReq implements JsonParseInterface {
    @Override
    public void parseJson(JSONObject json) {

    }

    private String system ;

    @Override
    public JSONObject buildJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("system", "android");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getShortName() {
        return null;
    }
}
