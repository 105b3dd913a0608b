package com.quarivik.api;

/**
 * A role report. FzGameSdk.uploadPlayerInfo turns it into the FZ role through its JSON, so the
 * field names are the FZ role's keys (roleId, areaId, ...), whatever the setters are called.
 */
public class FzPlayInfo {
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

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setCpId(String cpId) {
        this.cpId = cpId;
    }

    public void setRoleID(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setAreaID(String areaId) {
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

    public void setProfessionID(String professionId) {
        this.professionId = professionId;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setRolePower(long rolePower) {
        this.rolePower = rolePower;
    }

    public void setFamilyID(String familyId) {
        this.familyId = familyId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyMasterID(String familyMasterId) {
        this.familyMasterId = familyMasterId;
    }

    public void setFamilyMasterName(String familyMasterName) {
        this.familyMasterName = familyMasterName;
    }
}
