/*
 * Plain holder of the login result: the account's openId, the game URL, a timestamp with its sign,
 * and the player's age.
 */
package com.fz.sdk;

/**
 * What the game receives on a successful login (ILoginCallback.onLoginSuccess).
 */
public class LoginInfo {
    private String openId;
    private String gameUrl;
    /**
     * Integer rather than int, so it stays null when never set, while age defaults to 0.
     */
    private Integer timestamp;
    private String sign;
    private int age;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
