/*
 * Reads the token refresh reply, keeping the new token and refresh token from its data object. A
 * missing key inside data gives an empty string, while a missing data object leaves both tokens
 * null.
 */
package com.fz.sdk.common.dao;

import com.caltetro.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

/**
 * Reply of the token refresh: {code, msg, data:{token, refreshToken}}.
 */
public class RefreshToken extends Result implements JsonParseInterface {
    private String token;
    private String refreshToken;

    @Override
    public void parseJson(JSONObject jsonObject) {
        super.parseJson(jsonObject);
        // The null check comes after super.parseJson, so the parent is handed null too.
        if (jsonObject == null) {
            return;
        }
        // Without a "data" object both tokens stay null.
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            // A missing key yields "" here, not null.
            this.token = data.optString("token", "");
            this.refreshToken = data.optString("refreshToken", "");
        }
    }

    @Override
    public String getShortName() {
        return "data";
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
