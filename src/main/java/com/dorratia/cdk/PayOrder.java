/*
 * Plain holder of one pay request, filled by the game through setters and handed to the SDK's pay
 * call; GameActivity.order copies area and role from a RoleInfo and sets the product, order
 * number, amount and timestamp. Unset fields stay null, or 0 for the three int fields.
 */
package com.dorratia.cdk;

/**
 * An order the game builds for pay; amount is in fen. rolePower is optional (null leaves it out).
 */
public class PayOrder {
    String openId;
    String areaId;
    String areaName;
    /**
     * The example order leaves familyId, familyName, vipGrade, callbackUrl and extension unset.
     */
    String familyId;
    String familyName;
    String roleId;
    String roleName;
    /**
     * roleLevel and vipGrade are plain ints, so an unset value reads as 0, not as missing.
     */
    int roleLevel;
    int vipGrade;
    String rolePower;
    String productId;
    String productName;
    String productDescribe;
    /**
     * The game's own order number; the example builds it as "game" plus the current milliseconds.
     */
    String gameOrderNo;
    /**
     * The example's 600 is 6 yuan, matching its Pay 6 yuan button.
     */
    int amount;
    String callbackUrl;
    String extension;
    /**
     * Text, not a number; the example fills it with whole seconds, the milliseconds divided by
     * 1000.
     */
    String timestamp;
    String sign;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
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

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getRolePower() {
        return rolePower;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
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

    public String getProductDescribe() {
        return productDescribe;
    }

    public void setProductDescribe(String productDescribe) {
        this.productDescribe = productDescribe;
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

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
