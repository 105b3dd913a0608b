package com.fz.sdk.login.dao;

/**
 * One gift of the gift list (the JSON array at data of UrlConst.getGifts()). status: 1 claimable,
 * 2 conditions not met, 3 claimed (code then holds the gift code).
 */
public class GiftRep {

    private int id;
    private String name;
    private String content;
    private String code;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
