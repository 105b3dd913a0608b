/*
 * Keeps the game's last reported role as a process-wide cache backed by the SDK preferences.
 * saveData writes the JSON and then parses it into the static cache. After a restart, getData
 * parses the stored JSON lazily on its first call. Instances are filled through setters and turned
 * into text by toString. Fields that have only a setter still appear in that text, which is how
 * they reach storage.
 */
package com.fz.sdk.common.config;

import android.text.TextUtils;

import com.fz.sdk.FzApp;
import com.caltetro.sdk.utils.GsonUtils;
import com.caltetro.sdk.utils.SPHelper;

/**
 * The role the game reports (FzOpenSDK.report). The last one reported is kept as JSON in the SDK
 * preferences and in memory; getData is null until a role has been saved.
 */
public class FzRoleInfo {
    /**
     * Preferences key under which the role JSON is stored.
     */
    private static final String ROLE_INFO = "fz_role_info";
    /**
     * Static cache shared by every caller; null until a role is saved or successfully read back.
     */
    private static FzRoleInfo data;

    private String dataType;
    private String cpId;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String areaId;
    private String areaName;
    private int moneyNum;
    private int vipGrade;
    private int roleGender;
    private String reportTime;
    private String professionId;
    private String professionName;
    private long rolePower;
    private String familyId;
    private String familyName;
    private String familyMasterId;
    private String familyMasterName;

    public static void saveData(String json) {
        // The raw text is stored before it is parsed, so the preferences hold exactly what was
        // passed in.
        SPHelper.getInstance(FzApp.getApplication()).put(ROLE_INFO, json);
        // Replaces the cached role, so getData returns this role from now on without reading
        // preferences.
        data = GsonUtils.fromJson(json, FzRoleInfo.class);
    }

    public static FzRoleInfo getData() {
        if (data == null) {
            // The default "" stands for nothing saved; the cast assumes the key was only ever
            // written as a String.
            String json = (String) SPHelper.getInstance(FzApp.getApplication()).getSp(ROLE_INFO, "");
            // With nothing stored the cache stays null, so each later call checks the preferences
            // again.
            if (!TextUtils.isEmpty(json)) {
                data = GsonUtils.fromJson(json, FzRoleInfo.class);
            }
        }
        // May still be null if nothing was saved or the stored text parsed to null.
        return data;
    }

    /**
     * JSON with the field names as keys (dataType, roleId, reportTime, ...), the same text
     * saveData stores.
     */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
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

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public void setRoleGender(int roleGender) {
        this.roleGender = roleGender;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setRolePower(long rolePower) {
        this.rolePower = rolePower;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyMasterId(String familyMasterId) {
        this.familyMasterId = familyMasterId;
    }

    public void setFamilyMasterName(String familyMasterName) {
        this.familyMasterName = familyMasterName;
    }
}
