/*
 * Holds one game character's profile (account ids, role, server area, guild, progress and currency
 * figures) as a plain mutable bean that is filled through setters and read through getters. Most
 * String getters normalise a null or empty field when it is read and write the default back into
 * the field. Numeric-looking fields (areaId, rolePower, moneyNum) become "0" and text fields
 * become "", so those getters never return null. The id getters, getRoleTurnup and the primitive
 * getters return the stored value unchanged.
 */
package com.dorratia.cdk;

import android.text.TextUtils;

public class RoleInfo {
    String snOpenId;
    String openId;

    String roleId;
    String roleName;
    int roleLevel;
    String areaId;
    String areaName;

    int vipGrade;

    String familyID;
    String familyName;
    /**
     * Boxed Integer, so unlike roleLevel and vipGrade it stays null until set, and getRoleTurnup
     * can return null.
     */
    Integer roleTurnup;

    String createTime;
    String loginTime;
    String rolePower;
    String moneyNum;

    String chapter;
    String ext;

    /**
     * Primitive long, so it reads 0 until setCreateServiceTime is called.
     */
    long createServiceTime;

    public String getSnOpenId() {
        return snOpenId;
    }

    public void setSnOpenId(String snOpenId) {
        this.snOpenId = snOpenId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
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

    /**
     * Replaces a null or empty area id with "0" and stores it, so the first read after
     * setAreaId(null) or setAreaId("") changes the field and every later read sees "0".
     */
    public String getAreaId() {
        if (TextUtils.isEmpty(areaId))
            areaId = "0";
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Same read-time default as getAreaId, but the fallback is "" instead of "0".
     */
    public String getAreaName() {
        if (TextUtils.isEmpty(areaName))
            areaName = "";
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getFamilyID() {
        return familyID;
    }

    public void setFamilyID(String familyID) {
        this.familyID = familyID;
    }

    public String getFamilyName() {
        if (TextUtils.isEmpty(familyName))
            familyName = "";
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public Integer getRoleTurnup() {
        return roleTurnup;
    }

    public void setRoleTurnup(Integer roleTurnup) {
        this.roleTurnup = roleTurnup;
    }

    /**
     * A text-valued field, so null or empty becomes "" rather than "0".
     */
    public String getCreateTime() {
        if (TextUtils.isEmpty(createTime))
            createTime = "";
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLoginTime() {
        if (TextUtils.isEmpty(loginTime))
            loginTime = "";
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    /**
     * Falls back to "0" rather than "": setRolePower("") followed by getRolePower() returns "0"
     * and leaves "0" stored in the field.
     */
    public String getRolePower() {
        if (TextUtils.isEmpty(rolePower))
            rolePower = "0";
        return rolePower;
    }

    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    /**
     * Uses the same "0" fallback as getRolePower, so an unset amount reads as "0".
     */
    public String getMoneyNum() {
        if (TextUtils.isEmpty(moneyNum))
            moneyNum = "0";
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public long getCreateServiceTime() {
        return createServiceTime;
    }

    public void setCreateServiceTime(long createServiceTime) {
        this.createServiceTime = createServiceTime;
    }


    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public String getChapter() {
        if (TextUtils.isEmpty(chapter)) {
            chapter = "";
        }
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getExt() {
        if (TextUtils.isEmpty(ext)) {
            ext = "";
        }
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }


    /**
     * Reads the fields directly instead of going through the getters, so unset values print as
     * null and no read-time default is applied.
     */
    @Override
    public String toString() {
        return "RoleInfo{" +
                "snOpenId='" + snOpenId + '\'' +
                ", openId='" + openId + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel=" + roleLevel +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", vipGrade=" + vipGrade +
                ", familyID='" + familyID + '\'' +
                ", familyName='" + familyName + '\'' +
                ", roleTurnup=" + roleTurnup +
                ", createTime='" + createTime + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", rolePower='" + rolePower + '\'' +
                ", moneyNum='" + moneyNum + '\'' +
                ", createServiceTime=" + createServiceTime +
                '}';
    }
}
