/*
 * Collects the order fields through setters and writes each one into a flat JSONObject in
 * buildJson, under a key spelled the same as its field. Nothing is read back, so an instance only
 * carries data from the setters to buildJson.
 */
package com.fz.sdk.pay.dao;

import com.caltetro.sdk.utils.JsonParseInterface;

import org.json.JSONObject;

/**
 * Body of the order-create request, filled from FzPayParams by RequestJasonFactory.getPayOrderJSON.
 * Request only: parseJson does nothing and getShortName returns null.
 */
public class PayOrderReq implements JsonParseInterface {
    private String openId;
    /**
     * The three int fields default to 0 and are always written, even when never set.
     */
    private int roleLevel;
    private String roleName;
    private String roleId;
    private String productId;
    private String productName;
    /**
     * In fen: 600 stands for 6 yuan, as PayActivity shows it by dividing by 100.0.
     */
    private int amount;//分
    private String gameOrderNo;
    private String extension;
    /**
     * Sent as given; buildJson computes no signature.
     */
    private String sign;
    private String areaId;
    private String areaName;
    private int vipGrade;
    private String productDesc;
    /**
     * Kept as text, so it is written as a JSON string, not a number.
     */
    private String timestamp;
    private String gameNotifyUrl;

    @Override
    public void parseJson(JSONObject json) {

    }

    @Override
    public JSONObject buildJson() {
        // Starts null, but the constructor runs before any put, so the return value is never null.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // org.json drops a key whose value is null, so an unset text field is left out.
            jsonObject.put("openId", openId);
            // Keys are fixed literals, so no put here meets a null name.
            jsonObject.put("roleLevel", roleLevel);
            jsonObject.put("roleName", roleName);
            jsonObject.put("roleId", roleId);
            jsonObject.put("productId", productId);
            jsonObject.put("productName", productName);
            // Written as a JSON number in fen, with no range check: zero or a negative value is
            // sent as it is.
            jsonObject.put("amount", amount);
            jsonObject.put("gameOrderNo", gameOrderNo);
            jsonObject.put("extension", extension);
            jsonObject.put("sign", sign);
            jsonObject.put("areaId", areaId);
            jsonObject.put("areaName", areaName);
            jsonObject.put("vipGrade", vipGrade);
            jsonObject.put("productDesc", productDesc);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("gameNotifyUrl", gameNotifyUrl);
        } catch (Exception e) {
            // On an exception the object is returned with only the keys put so far.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public String getShortName() {
        // Null, since this type is never parsed from an answer.
        return null;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Stores the value as given; unit is fen, e.g. setAmount(600) for 6 yuan.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setGameNotifyUrl(String gameNotifyUrl) {
        this.gameNotifyUrl = gameNotifyUrl;
    }
}
