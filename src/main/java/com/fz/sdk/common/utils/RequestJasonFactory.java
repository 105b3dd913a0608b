/*
 * Builds the JSON bodies for the SDK's HTTP requests. Each getter fills a fresh JSONObject with
 * its own business fields, or takes one from a request object's buildJson. It then passes the
 * object through getBaseJson, which appends the same block of device, package and channel fields.
 * A single lazily created instance keeps the Context from the first getInstance call, and
 * getBaseJson reads Context-based identifiers from it, so later calls with another Context still
 * use the first. Errors from put are caught and printed, so a getter still returns an object,
 * possibly without the fields after the failing put.
 */
package com.fz.sdk.common.utils;

import android.content.Context;

import com.fz.sdk.FzPayParams;
import com.fz.sdk.FzSdkManager;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.Global;
import com.fz.sdk.common.dao.SwitchReq;
import com.fz.sdk.login.dao.RealNameReq;
import com.fz.sdk.login.utils.AccountHelper;
import com.fz.sdk.pay.dao.PayOrderReq;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.SPHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestJasonFactory {

    /**
     * Set once by the first getInstance call and kept for the singleton's lifetime; Context
     * arguments to later getInstance calls are ignored.
     */
    private Context cxt;

    /**
     * Guarded by the synchronized getInstance, so concurrent first calls still create only one
     * instance.
     */
    private static RequestJasonFactory rqJsonFactory;

    private RequestJasonFactory(Context context) {
        cxt = context;
    }

    public static synchronized RequestJasonFactory getInstance(Context context) {
        if (rqJsonFactory == null) {
            rqJsonFactory = new RequestJasonFactory(context);
        }
        return rqJsonFactory;
    }

    /**
     * 获取登录切换需要的json字符串
     */
    public JSONObject getLoginTypeRequestJSON() {
        // Same body as getPayTypeRequestJSON: a fresh SwitchReq's own fields plus the base block.
        SwitchReq req = new SwitchReq();
        JSONObject jb = req.buildJson();
        return getBaseJson(jb);
    }

    /**
     * 获取登录验证需要的json字符串
     *
     * @param name     用户名
     * @param password 用户密码
     * @return json字符串
     */
    public JSONObject getUserLoginRequestJSON(String name, String password) {

        JSONObject jsonObj = null;
        try {
            // Uses the keys accountCode and accountPassword, as getAccountRegisterRequestJSON
            // does, while getSetPasswordRequestJSON sends the password under password.
            jsonObj = new JSONObject();
            jsonObj.put("accountCode", name);
            jsonObj.put("accountPassword", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }

    /**
     * 获取支付方式请求的json字符串
     */
    public JSONObject getPayTypeRequestJSON() {
        SwitchReq req = new SwitchReq();
        JSONObject jb = req.buildJson();
        return getBaseJson(jb);
    }

    /**
     * 获取创建 订单的json字符串
     *
     * @param fzPayParams 支付的参数
     * @return json字符串
     */
    public JSONObject getPayOrderJSON(FzPayParams fzPayParams) {
        // Copies the caller's pay parameters one by one into a PayOrderReq whose buildJson makes
        // the body; a field added to FzPayParams reaches the request only if it is also copied
        // here.
        PayOrderReq req = new PayOrderReq();
        req.setOpenId(fzPayParams.getOpenId());
        req.setRoleLevel(fzPayParams.getRoleLevel());
        req.setRoleName(fzPayParams.getRoleName());
        req.setRoleId(fzPayParams.getRoleId());
        req.setProductId(fzPayParams.getProductId());
        req.setProductName(fzPayParams.getProductName());
        req.setAmount(fzPayParams.getAmount());
        req.setGameOrderNo(fzPayParams.getGameOrderNo());
        req.setExtension(fzPayParams.getExtension());
        req.setSign(fzPayParams.getSign());
        req.setAreaId(fzPayParams.getAreaId());
        req.setAreaName(fzPayParams.getAreaName());
        req.setVipGrade(fzPayParams.getVipGrade());
        req.setProductDesc(fzPayParams.getProductDesc());
        req.setTimestamp(fzPayParams.getTimestamp());
        req.setGameNotifyUrl(fzPayParams.getGameNotifyUrl());
        // The business fields come entirely from PayOrderReq.buildJson; getBaseJson then adds the
        // device block on top.
        JSONObject jb = req.buildJson();
        return getBaseJson(jb);
    }

    /**
     * 获取支付验证请求的json字符串
     *
     * @param fzPayParams 支付的参数
     * @return json字符串
     */
    public JSONObject getPayQueryRequestJSON(FzPayParams fzPayParams) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("gameOrderNo", fzPayParams.getGameOrderNo());
            // The game id comes from FzSdkManager.mGameId, not from fzPayParams; the order number,
            // amount and role id come from the parameters.
            jsonObj.put("gameId", FzSdkManager.mGameId);
            jsonObj.put("amount", fzPayParams.getAmount());
            jsonObj.put("roleId", fzPayParams.getRoleId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }

    /**
     * 刷新token
     */
    public JSONObject getRefreshTokenRequestJSON(String refreshToken) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            // RefreshTokenUtil.refreshToken passes the value it read from shared preferences,
            // possibly an empty string.
            jsonObj.put("refreshToken", refreshToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }

    /**
     * 根据业务数据获取基础的json数据
     */
    public JSONObject getBaseJson(JSONObject jsonObj) {
        try {
            // Mutates and returns the same object it is given, so base keys sit beside the
            // business keys, and a business key with the same name as a base key is overwritten.
            jsonObj.put("os", "Android");
            jsonObj.put("os_version", DevUtil.getSystemVersion());
            // os_version and system come from the same system version string; system adds the
            // android- prefix.
            jsonObj.put("system", "android-" + DevUtil.getSystemVersion());
            jsonObj.put("model", DevUtil.getDeviceModel());
            // The oaid value is sent twice, under oaid and again under payDeviceId.
            jsonObj.put("oaid", DevUtil.getOaid(cxt));
            jsonObj.put("brand", DevUtil.getDeviceBrand());
            jsonObj.put("androidId", DevUtil.getAndroidId(cxt));
            jsonObj.put("mac", DevUtil.getMac(cxt));
            jsonObj.put("imei", DevUtil.getCurrentImei(cxt));
            jsonObj.put("package", DevUtil.getAppPackName());
            jsonObj.put("gamePackageId", Global.getGamePackageId());
            jsonObj.put("adsCode",Global.ADS_CODE);
            jsonObj.put("payDeviceId", DevUtil.getOaid(cxt));
            jsonObj.put("signature", DevUtil.getSignature(cxt));

            // Material ids are numbered from 1: a list of two ids yields keys mid1 and mid2, and
            // an empty list adds no mid key.
            if (!Global.ttMaterialIds.isEmpty()) {
                for (int i = 1; i <= Global.ttMaterialIds.size(); i++) {
                    jsonObj.put("mid" + i, Global.ttMaterialIds.get(i-1));
                }
            }
        } catch (Exception e) {
            // A failing put skips the remaining base fields, but the partly filled object is still
            // returned; a null argument makes the first put throw into this catch, and null is
            // returned.
            LogUtils.e(e.getMessage());
        }
        return jsonObj;
    }

    /**
     * 获取手机验证码
     *
     * @param phone 手机号码
     * @return JSONObject
     */
    public JSONObject getPhoneCodeRequestJSON(String phone, String template, String captcha, String captchaId) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            // The template comes from the caller; getBindPhoneCodeRequestJSON builds the same four
            // fields with the template fixed to bindPhone.
            jsonObj.put("phone", phone);
            jsonObj.put("captcha", captcha);
            jsonObj.put("captchaId", captchaId);
            jsonObj.put("template", template);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }

    /**
     * 验证手机验证码
     *
     * @param phone   手机号码
     * @param smsCode 验证码
     * @return JSONObject
     */
    public JSONObject getPhoneVerifyRequestJSON(String phone, String smsCode) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("phone", phone);
            jsonObj.put("smsCode", smsCode);
            // When Global.CUT_PC equals 1, notRegister is sent as the string 1;
            // getPhoneLoginRequestJSON applies the same rule with the same fields.
            if(Global.CUT_PC == 1){
                jsonObj.put("notRegister", "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }

    /**
     * 设置密码
     *
     * @param password 登录密码
     * @param phone    手机号码
     * @return JSONObject
     */
    public JSONObject getSetPasswordRequestJSON(String password, String phone) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            // The phone number is sent as the account code.
            jsonObj.put("accountCode", phone);
            jsonObj.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }

    /**
     * 手机验证码登录
     *
     * @param phone   手机号码
     * @param smsCode 验证码
     * @return JSONObject
     */
    public JSONObject getPhoneLoginRequestJSON(String phone, String smsCode) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("phone", phone);
            jsonObj.put("smsCode", smsCode);
            if(Global.CUT_PC == 1){
                jsonObj.put("notRegister", "1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }

    /**
     * 验证手机验证码
     *
     * @param smsCode 验证码
     * @return JSONObject
     */
    public JSONObject getPhoneCodeVerifyRequestJSON(String smsCode) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("smsCode", smsCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }

    /**
     * 获取实名认证需要的json字符串
     *
     * @param name 用户真实姓名
     * @param id   用户的身份证
     * @return json字符串
     */
    public JSONObject getRealNameRequestJSON(String name, String id) {
        // RealNameReq.buildJson supplies the name and id fields.
        RealNameReq req = new RealNameReq();
        req.setName(name);
        req.setNameId(id);
        JSONObject jb = req.buildJson();
        return getBaseJson(jb);
    }

    /**
     * 获取客服请求的json字符串
     */
    public JSONObject getServiceRequestJSON(String content) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("content", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }

    /**
     * 获取注册账号的json字符串
     *
     * @param phone    账号
     * @param password 密码
     */
    public JSONObject getAccountRegisterRequestJSON(String phone, String password, String captcha, String captchaId) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("accountCode", phone);
            jsonObj.put("accountPassword", password);
            jsonObj.put("captcha", captcha);
            jsonObj.put("captchaId", captchaId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }
    /**
     * 获取免密登陆的json字符串
     */
    public JSONObject getFastLoginRequestJSON() {
        JSONObject jsonObj = null;
        try {
            // No business fields, so the body is only the base device block.
            jsonObj = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }

    /**
     * 获取修改密码需要的json字符串
     */
    public JSONObject getChangePswRequestJSON(String oldPsw, String newPsw) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            // The account code comes from the last account seen by the SDK's current Activity; if
            // that lookup yields null, the exception is caught here and neither password field is
            // added.
            jsonObj.put("accountCode", AccountHelper.getLastAccount(FzSdkManager.getInstance().getActivity()).getAccountCode());
            jsonObj.put("oldAccountPassword", oldPsw);
            jsonObj.put("newAccountPassword", newPsw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }
    /**
     * 获取绑定手机号验证码需要的json字符串
     */
    public JSONObject getBindPhoneCodeRequestJSON(String phone,String captcha, String captchaId) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("captcha", captcha);
            jsonObj.put("captchaId", captchaId);
            jsonObj.put("template", "bindPhone");
            jsonObj.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }
    /**
     * 获取绑定手机号需要的json字符串
     */
    public JSONObject getBindPhoneRequestJSON(String phone,String smsCode) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("phone", phone);
            jsonObj.put("smsCode", smsCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }
    /**
     * 获取换绑手机号需要的json字符串
     */
    public JSONObject getChangeBindPhoneRequestJSON(String newPhone,String newPhoneSmsCode,String oldPhoneToken) {
        // oldPhoneToken is supplied by the caller rather than read from stored state.
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("newPhone", newPhone);
            jsonObj.put("newPhoneSmsCode", newPhoneSmsCode);
            jsonObj.put("oldPhoneToken", oldPhoneToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }
    /**
     * 获取支付校验的json字符串
     */
    public JSONObject getPayCheckRequestJSON(String age, String amount) {
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject();
            jsonObj.put("age", age);
            jsonObj.put("amount", amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObj);
    }


    /**
     * @description 获取请求返利的jsonObject
     * @return org.json.JSONObject
     */
    public JSONObject getRebateJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Role data comes from FzRoleInfo.getData(), and the open id from shared preferences
            // under dorratia_open_id through the SDK's current Activity; with no stored id, an
            // empty string is sent.
            FzRoleInfo roleInfo = FzRoleInfo.getData();
            jsonObject.put("openId",
                    SPHelper.getInstance(FzSdkManager.getInstance().getActivity()).getSp("dorratia_open_id", ""));
            jsonObject.put("roleId", roleInfo.getRoleId());
            jsonObject.put("areaId", roleInfo.getAreaId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObject);
    }

    /**
     * @description 请求礼包申请的jsonObject
     * @param applyTime 创建时间
     * @param giftId 礼包id
     * @param taskId 任务id
     * @return org.json.JSONObject
     */
    public JSONObject getGiftApplyJson(String applyTime, int taskId, int giftId) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Same role and open-id sources as getRebateJson, plus roleName and the caller's task
            // id, gift id and apply time.
            FzRoleInfo roleInfo = FzRoleInfo.getData();
            jsonObject.put("openId",
                    SPHelper.getInstance(FzSdkManager.getInstance().getActivity()).getSp("dorratia_open_id", ""));
            jsonObject.put("roleId", roleInfo.getRoleId());
            jsonObject.put("roleName", roleInfo.getRoleName());
            jsonObject.put("areaId", roleInfo.getAreaId());
            jsonObject.put("taskId", taskId);
            jsonObject.put("giftId", giftId);
            jsonObject.put("applyTime", applyTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObject);
    }

    /**
     * @return org.json.JSONObject
     * @description 上报活跃时间需要的jsonObject
     */
    public JSONObject getReportJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            FzRoleInfo.getData();
            // activeTime is the device clock in milliseconds since the epoch, taken when the body
            // is built.
            jsonObject.put("activeTime", System.currentTimeMillis());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObject);
    }


    /**
     * @param fzRoleInfo 角色信息实体类
     * @return org.json.JSONObject
     * @description 上报游戏角色信息需要的jsonObject
     */
    public JSONObject getRoleReportJson(FzRoleInfo fzRoleInfo) {
        JSONObject jsonObject = null;
        final String CREATE_TIME = "createTime";
        final String LOGIN_TIME = "loginTime";
        final String ACTIVE_TIME = "activeTime";
        final String OFFLINE_TIME = "offlineTime";
        final String REPORT_TIME = "reportTime";
        try {
            // Starts from the text of fzRoleInfo.toString(), which must parse as a JSON object;
            // otherwise jsonObject stays null and getBaseJson returns null.
            jsonObject = new JSONObject(fzRoleInfo.toString());
            // All four time fields copy reportTime, and optString gives an empty string when it is
            // absent. For example, reportTime "123" yields createTime, loginTime, activeTime and
            // offlineTime all "123".
            jsonObject.put(CREATE_TIME, jsonObject.optString(REPORT_TIME));
            jsonObject.put(LOGIN_TIME, jsonObject.optString(REPORT_TIME));
            jsonObject.put(ACTIVE_TIME, jsonObject.optString(REPORT_TIME));
            jsonObject.put(OFFLINE_TIME, jsonObject.optString(REPORT_TIME));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObject);
    }

    /**
     * 获取更新需要的json字符串
     */
    public JSONObject getUpdateJson(Context cxt) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Version values come from the Context argument, while getBaseJson still uses the
            // Context held by the singleton.
            jsonObject.put("versionCode", DevUtil.getVersionCode(cxt));
            jsonObject.put("versionName", DevUtil.getVersionName(cxt));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObject);
    }


    /**
     * 获取提现需要的json字符串
     */
    public JSONObject getWithDrawJson(String roleId, String roleName, Integer roleLevel) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("roleId", roleId);
            jsonObject.put("roleName", roleName);
            // With a null roleLevel, JSONObject.put removes the key, so the body then carries no
            // roleLevel.
            jsonObject.put("roleLevel", roleLevel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getBaseJson(jsonObject);
    }

}
