/*
 * Plain holder of the fields a fusion login produces, read by the game through getters;
 * GameActivity keeps one as its player and uses only its openId, in role reports.
 */
package com.dorratia.cdk;

/**
 * The fusion login result the game's server verifies.
 */
public class LoginParams {
    String openId;
    String snOpenId;
    /**
     * An int, unlike PayOrder's timestamp, which is text.
     */
    int timestamp;
    String sign;
    String snKey;
    String snUserInfoJson;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getSnOpenId() {
        return snOpenId;
    }

    public void setSnOpenId(String snOpenId) {
        this.snOpenId = snOpenId;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSnKey() {
        return snKey;
    }

    public void setSnKey(String snKey) {
        this.snKey = snKey;
    }

    public String getSnUserInfoJson() {
        return snUserInfoJson;
    }

    public void setSnUserInfoJson(String snUserInfoJson) {
        this.snUserInfoJson = snUserInfoJson;
    }
}
