/*
 * Plain holder for one payment order, which the game fills in and passes to pay. It holds game,
 * role, product, amount, area, signing and notify fields, with no validation and no derived
 * values.
 */
package com.fz.sdk;

import android.text.TextUtils;

public class FzPayParams {
    /**
     * Numeric fields start at 0 until set, and String fields start as null.
     */
    private int gameId;//游戏id
    private String roleId;//游戏角色id
    private String roleName;//游戏角色名字
    private int roleLevel;//游戏角色等级
    private String productName;//商品名称
    private String productId;//商品id
    /**
     * Stored as given with no range check, so zero or negative values pass through unchanged.
     */
    private int amount;//订单总金额
    private String gameOrderNo;//游戏唯一订单号
    private String areaId; //游戏的区服ID
    private String areaName; //游戏的区服名称
    private int vipGrade;//角色vip等级
    private String productDesc; //商品描述
    /**
     * Kept as a String rather than a number, and set without any format check.
     */
    private String timestamp; //请求时间戳
    private String gameNotifyUrl; //游戏支付通知地址

    public int getGameId() {
        return gameId;
    }

    /**
     * Takes an Integer and unboxes it into an int field, so passing null throws
     * NullPointerException. setAmount and setRoleLevel behave the same way.
     */
    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    private String sign;//签名
    private String openId;//用户id
    private String extension;//扩展参数

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getGameOrderNo() {
        return gameOrderNo;
    }

    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(Integer roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        // Null or empty is replaced by "" and stored back, so this getter never returns null.
        // getProductDesc, getExtension and getTimestamp follow the same pattern, while the other
        // String getters can return null.
        if (TextUtils.isEmpty(areaName)) {
            areaName = "";
        }
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    /**
     * Unlike the other numeric setters, this one takes a primitive int, so null cannot be passed.
     */
    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getProductDesc() {
        if (TextUtils.isEmpty(productDesc)) {
            productDesc = "";
        }
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getExtension() {
        if (TextUtils.isEmpty(extension)) {
            extension = "";
        }
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getTimestamp() {
        if (TextUtils.isEmpty(this.timestamp)) {
            timestamp = "";
        }
        return timestamp;
    }

    /**
     * Unlike getAreaName and the other defaulting getters, returns null when never set.
     */
    public String getGameNotifyUrl() {
        return gameNotifyUrl;
    }

    public void setGameNotifyUrl(String gameNotifyUrl) {
        this.gameNotifyUrl = gameNotifyUrl;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
