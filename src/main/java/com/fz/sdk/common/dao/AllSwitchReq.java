/*
 * Holds ten switch and display settings as plain mutable fields, each read and written only
 * through its own getter and setter pair. No conversion or validation happens here, so whatever a
 * caller sets is returned unchanged. Unlike the other classes in this package, it does not
 * implement JsonParseInterface, so filling it from JSON or turning it into JSON is left to the
 * caller.
 */
package com.fz.sdk.common.dao;

public class AllSwitchReq {

    /**
     * Before any setter runs, the String fields are null and the int fields (gamePackageId,
     * paySwitch, wxXyxPay) are 0, so a caller cannot tell an unset int from a real 0.
     */
    private String acrossImage ;
    private String customSwitchs ;
    private String floatingIcon ;
    private int gamePackageId ;
    private String loginMode ;
    private int paySwitch ;
    private String payType ;
    private String suspensionSwitchs ;
    private String verticalImage ;
    private int wxXyxPay ;

    public void setGamePackageId(int gamePackageId) {
        this.gamePackageId = gamePackageId;
    }

    public int getGamePackageId() {
        return gamePackageId;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }

    public String getLoginMode() {
        return loginMode;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPaySwitch(int paySwitch) {
        this.paySwitch = paySwitch;
    }

    public int getPaySwitch() {
        return paySwitch;
    }

    public void setWxXyxPay(int wxXyxPay) {
        this.wxXyxPay = wxXyxPay;
    }

    public int getWxXyxPay() {
        return wxXyxPay;
    }

    public void setCustomSwitchs(String customSwitchs) {
        this.customSwitchs = customSwitchs;
    }

    public String getCustomSwitchs() {
        return customSwitchs;
    }

    public void setSuspensionSwitchs(String suspensionSwitchs) {
        this.suspensionSwitchs = suspensionSwitchs;
    }

    public String getSuspensionSwitchs() {
        return suspensionSwitchs;
    }

    public void setFloatingIcon(String floatingIcon) {
        this.floatingIcon = floatingIcon;
    }

    public String getFloatingIcon() {
        return floatingIcon;
    }

    public void setVerticalImage(String verticalImage) {
        this.verticalImage = verticalImage;
    }

    public String getVerticalImage() {
        return verticalImage;
    }

    public void setAcrossImage(String acrossImage) {
        this.acrossImage = acrossImage;
    }

    public String getAcrossImage() {
        return acrossImage;
    }
}
