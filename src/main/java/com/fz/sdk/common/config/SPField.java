/*
 * Preference key names shared across the SDK and used with SPHelper. Global reads PRIVACY_IS_AGREE
 * with a default of false.
 */
package com.fz.sdk.common.config;

public class SPField {
    /**
     * Stored entries are looked up by this exact string, so renaming a value orphans anything
     * already saved under the old key.
     */
    public static final String PRIVACY_IS_AGREE = "privacy_is_agree";
    public static final String HAS_REQUEST_PERMISSION = "has_request_permission";
    public static final String IS_GET_PERMISSION = "is_get_permission";//必要权限是否被授予了
    public static final String DORRATIA_TOKEN = "dorratia_token";
    public static final String DORRATIA_OPEN_ID = "dorratia_open_id";
    public static final String DORRATIA_REFRESH_TOKEN = "dorratia_refresh_token";
    public static final String DORRATIA_AGE = "dorratia_age";
    public static final String DORRATIA_OAID = "dorratia_oaid";

    public static final String DORRATIA_ACCOUNT_NAME = "dorratia_account_name";
    public static final String SERVICE_MSG_53 = "53kf_msg";

    public static final String PROTOCOL_FIRST_LOGIN = "protocol_first_login";
    public static final String NEW_USER_DIALOG = "new_user_dialog";
}
