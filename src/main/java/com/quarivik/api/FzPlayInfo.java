package com.quarivik.api;

import com.fz.sdk.common.config.FzRoleInfo;

/**
 * A role report: the FZ role under the bridge's setter names (roleID, areaID, ...).
 */
public class FzPlayInfo extends FzRoleInfo {

    public void setRoleID(String roleId) {
        setRoleId(roleId);
    }

    public void setAreaID(String areaId) {
        setAreaId(areaId);
    }

    public void setProfessionID(String professionId) {
        setProfessionId(professionId);
    }

    public void setFamilyID(String familyId) {
        setFamilyId(familyId);
    }

    public void setFamilyMasterID(String familyMasterId) {
        setFamilyMasterId(familyMasterId);
    }
}
