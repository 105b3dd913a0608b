/*
 * Connects the DorratiaOpenSDK base class to FzGameSdk, so the game's calls for init, login, pay,
 * role reports and activity lifecycle are passed on to FzGameSdk. Results come back later rather
 * than from those calls. init registers one FzSDKListener that turns FzGameSdk's numeric result
 * codes into the base class's success, failure and cancel callbacks. For that reason init must run
 * before login or pay. After a login succeeds, the channel's package id is attached as extra JSON
 * for the base class to carry.
 */
package com.dorratia;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.quarivik.api.FzGameSdk;
import com.quarivik.api.FzPayParam;
import com.quarivik.api.FzPlayInfo;
import com.quarivik.api.FzSDKListener;
import com.dorratia.cdk.DorratiaOpenSDK;
import com.dorratia.cdk.EventInfo;
import com.dorratia.cdk.DorratiaCallback;
import com.dorratia.cdk.LoginParams;
import com.dorratia.cdk.PayOrder;
import com.dorratia.cdk.RoleInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Channel extends DorratiaOpenSDK {

    /**
     * Holds the Activity passed to init; the listener built in init captures that method's
     * parameter, which is the same object.
     */
    Activity activity;

    @Override
    public boolean isBugly() {
        return false;
    }


    /**
     * Copies a server-built order JSON into an FzPayParam and starts the channel payment. Early
     * failures are reported with code -995: a null JSON or any exception while building or
     * calling. The final outcome arrives later through onPayResult.
     */
    @Override
    protected void toPay(Activity activity, JSONObject jsonObject, PayOrder payOrder) {
        try {
            if (jsonObject == null) {
                Log.e("HT_FUSION", "支付失败");
                // dorratiaCallback is only set by init, so it is checked before use.
                if (dorratiaCallback != null) {
                    dorratiaCallback.onPayResult(-995, "平台支付失败：返回json为null");
                }
                return;
            }
            Log.d("HT_FUSION", "支付....");

            FzPayParam mParam = new FzPayParam();

            // Missing keys fall back to defaults rather than failing: absent or non-numeric
            // "amount" becomes 0 and roleLevel becomes 1. productId defaults to "0", not "".
            mParam.setGamePackageId(jsonObject.optInt("gamePackageId",0));
            mParam.setOpenId(jsonObject.optString("openId", ""));
            mParam.setProductId(jsonObject.optString("productId", "0"));
            mParam.setProductName(jsonObject.optString("productName",""));
            mParam.setProductDesc(jsonObject.optString("productDesc", ""));
            mParam.setGameOrderNo(jsonObject.optString("gameOrderNo", ""));
            mParam.setAmount(jsonObject.optInt("amount", 0));
            mParam.setAreaId(jsonObject.optString("areaId", ""));
            mParam.setAreaName(jsonObject.optString("areaName", ""));
            mParam.setRoleId(jsonObject.optString("roleId", ""));
            mParam.setRoleName(jsonObject.optString("roleName", ""));
            mParam.setRoleLevel(jsonObject.optInt("roleLevel",1));
            mParam.setVipGrade(jsonObject.optInt("vipGrade",0));
            mParam.setExtension(jsonObject.optString("extension", ""));
            mParam.setTimestamp(jsonObject.optString("timestamp", ""));
            mParam.setGameNotifyUrl(jsonObject.optString("gameNotifyUrl", ""));
            mParam.setSign(jsonObject.optString("sign", ""));

            // Returns before the payment finishes; onPayResult in the listener reports the result.
            FzGameSdk.pay(activity, mParam);

        } catch (Exception e) {
            e.printStackTrace();
            if (dorratiaCallback != null) {
                // The exception message is appended, giving for example "平台支付失败：null" when the
                // exception has no message.
                dorratiaCallback.onPayResult(-995, "平台支付失败：" + e.getMessage());
            }
        }
    }

    /**
     * Runs the base login handling first, then replaces the extra JSON with the channel's
     * gamePackageId; if put fails, an empty object is still set.
     */
    @Override
    public void loginCallSuc(LoginParams loginParams) {
        super.loginCallSuc(loginParams);
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("gamePackageId", FzGameSdk.getGamePackageId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setSnExtJson(mJsonObject);
    }

    @Override
    public void setDebug(boolean debug) {
        // Keeps the base class and FzGameSdk debug flags in step.
        super.setDebug(debug);
        FzGameSdk.setDebug(debug);
    }


    /**
     * The listener must be registered before FzGameSdk.init; otherwise the init result would have
     * no receiver.
     */
    @Override
    public void init(Activity activity, DorratiaCallback dorratiaCallback) {
        super.init(activity, dorratiaCallback);
        this.activity = activity;
        // Stored here because toPay reads dorratiaCallback directly for its early failure reports.
        this.dorratiaCallback = dorratiaCallback;

        Log.d("HT_FUSION", "初始化....");
        //设置初始化，登录，支付监听
        FzSDKListener listener = new FzSDKListener() {

            @Override
            public void onInitResult(int code, String msg) {
                Log.i("HT_FUSION", "Init result = " + code + " : " + msg);
                // Only codes 1 and 2 reach the base class; any other init code is just logged.
                switch (code) {
                    //游戏初始化成功
                    case 1:
                        Log.i("HT_FUSION", "渠道初始化成功");
                        initCallSuc();
                        break;
                    //游戏初始化失败
                    case 2:
                        Log.i("HT_FUSION", "初始化失败");
                        initCallFail("初始化失败");
                        break;
                }
            }

            @Override
            public void onLoginResult(int code, String msg) {
                Log.i("HT_FUSION", "Login result = " + code + " : " + msg);
                // Code 4 is success and 5 is failure; other codes are ignored without calling the
                // base class.
                switch (code) {

                    //游戏登录成功
                    case 4:

                        JSONObject jsonObject;
                        try {
                            // On success msg carries a JSON object; if it fails to parse, the
                            // catch below reports a login failure.
                            jsonObject = new JSONObject(msg);
                            //openid
                            String openId = jsonObject.optString("openId");

                            // optInt returns 0 when the key is missing, so only an explicit -1
                            // takes the error branch below.
                            int gamePackageId = jsonObject.optInt("gamePackageId");

                            if (gamePackageId == -1) {
                                Toast.makeText(activity, "获取登录必要参数失败，请重启游戏或重新安装游戏", Toast.LENGTH_SHORT).show();
                                loginCallFail("获取登录必要参数失败，请重启游戏或重新安装游戏");
                            } else {

                                // optString returns "" for a missing openId, so an absent key
                                // fails here as empty.
                                if (!openId.isEmpty()) {
                                    // The whole parsed object is handed on, so any other fields in
                                    // msg reach loginSuccess as well.
                                    loginSuccess(jsonObject, false);
                                } else {
                                    Log.d("HT_FUSION", "登录异常");
                                    loginCallFail("渠道登录失败:openId空");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("HT_FUSION", "渠道登录异常");
                            loginCallFail("渠道登录失败:" + e.getMessage());
                        }

                        break;

                    //游戏登录失败
                    case 5:
                        Log.i("HT_FUSION", "登录失败");
                        Log.e("登陆失败--->", msg);
                        // %s formats the int code as text, e.g. "渠道登录失败:code=5,msg=...".
                        loginCallFail(String.format("渠道登录失败:code=%s,msg=%s", code, msg));
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onSwitchAccount() {
                Log.i("HT_FUSION", "Switch Account");
                FzGameSdk.switchAccount(activity);


            }

            @Override
            public void onPayResult(int code, String msg) {
                Log.i("HT_FUSION", "Pay result = " + code + " : " + msg);
                // 10 is success and 11 is failure with the channel message appended. 30 is a user
                // cancel. Any other code produces no callback, so the game hears nothing for it.
                switch (code) {
                    //游戏支付成功
                    case 10:

                        Log.d("HT_FUSION", "支付成功");
                        payCallSuc("支付成功");
                        break;

                    case 11:
                        Log.d("HT_FUSION", "购买失败");
                        payCallFail("渠道支付失败:" + msg);
                        break;
                    case 30:
                        Log.d("HT_FUSION", "用户取消支付");
                        payCallCancel("用户取消支付");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLogout() {
                Log.e("HT_FUSION", "注销成功");
                // Notifies the base class of the logout.
                onLogoutCall();

            }
        };

        FzGameSdk.setSDKListener(listener);

        //设置initSDK
        FzGameSdk.init(activity);

    }

    @Override
    public void login(Activity activity) {
        Log.e("HT_FUSION", "调用login接口");
        //调用SDK登录
        FzGameSdk.login(activity);
    }


    /**
     * Builds an FzPlayInfo from the role data, tagged with dataType, and uploads it. A null
     * roleInfo is replaced by an empty one so the getters can be called.
     */
    private void reportInfo(Activity activity, RoleInfo roleInfo, String dataType) {
        if (roleInfo == null) {
            roleInfo = new RoleInfo();
        }

        FzPlayInfo playInfo = new FzPlayInfo();

        playInfo.setDataType(dataType);
        playInfo.setCpId(roleInfo.getOpenId());
        playInfo.setRoleID(roleInfo.getRoleId());
        playInfo.setRoleName(roleInfo.getRoleName());
        playInfo.setRoleLevel(roleInfo.getRoleLevel());
        playInfo.setAreaID(roleInfo.getAreaId());
        playInfo.setAreaName(roleInfo.getAreaName());
        // moneyNum is a string and must hold a decimal integer; otherwise parseInt throws and
        // nothing is uploaded.
        playInfo.setMoneyNum(Integer.parseInt(roleInfo.getMoneyNum()));
        playInfo.setVipGrade(roleInfo.getVipGrade());
        playInfo.setRoleGender(0);
        // If reading the create time throws, the current epoch milliseconds are used instead, e.g.
        // "1700000000000".
        try {
            playInfo.setReportTime(roleInfo.getCreateTime());
        } catch (Exception e) {
            playInfo.setReportTime(String.valueOf(System.currentTimeMillis()));
        }

        // Fields that RoleInfo does not supply are filled with fixed placeholders.
        playInfo.setProfessionID("0");
        playInfo.setProfessionName("无");
        playInfo.setRolePower(0L);
        playInfo.setFamilyID("0");
        playInfo.setFamilyName("无");
        playInfo.setFamilyMasterID("0");
        playInfo.setFamilyMasterName("0");

        Log.d("HT_FUSION", "成功调用渠道 type:" + dataType + ",roleInfo：" + roleInfo.toString());
        //上报角色信息
        FzGameSdk.uploadPlayerInfo(activity, playInfo);
    }

    @Override
    public void report(Activity activity, int type, RoleInfo roleInfo) {
        Log.i("HT_FUSION", "调用上报 reportType = " + type);
        // Report types map to data types: 2 to create, 3 to login, 4 to level and 6 to exit. Other
        // types, such as 1 or 5, upload nothing.
        switch (type) {
            case 2:
                reportInfo(activity, roleInfo, "create");
                break;
            case 3:
                reportInfo(activity, roleInfo, "login");
                break;
            case 4:
                reportInfo(activity, roleInfo, "level");
                break;
            case 6:
                reportInfo(activity, roleInfo, "exit");
                break;
            default:
                break;
        }
    }


    @Override
    public void logout(Activity activity) {
        // No logout callback is made here; onLogout in the listener calls onLogoutCall.
        FzGameSdk.onLogout();
    }


    @Override
    public void exit(Activity activity) {
        FzGameSdk.exit(activity);
    }

    @Override
    public void onResume(Activity activity) {
        // This and the lifecycle hooks below forward to FzGameSdk with the same arguments.
        FzGameSdk.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        FzGameSdk.onPause(activity);

    }

    @Override
    public void onDestroy(Activity activity) {
        FzGameSdk.onDestroy(activity);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        FzGameSdk.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // savedInstanceState is not passed on; only the Activity is.
        FzGameSdk.onCreate(activity);
    }

    @Override
    public void onStart(Activity activity) {
        FzGameSdk.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        FzGameSdk.onRestart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        FzGameSdk.onStop(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent newIntent) {
        FzGameSdk.onNewIntent(activity, newIntent);
    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        // Unlike the other lifecycle hooks, this one also runs the base class handling first.
        super.onWindowFocusChanged(activity, hasFocus);
        FzGameSdk.onWindowFocusChanged(activity, hasFocus);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        FzGameSdk.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        FzGameSdk.onConfigurationChanged(activity, newConfig);

    }

    @Override
    public void openUserAgreementActivity(Activity activity) {
        FzGameSdk.showUserAgreement(activity);
    }

    @Override
    public void openPrivacyPolicyActivity(Activity activity) {
        FzGameSdk.showPrivacyPolicy(activity);
    }


    @Override
    public void gameEventReport(Activity activity, EventInfo eventInfo,RoleInfo roleInfo) {
        Log.d("HT_FUSION","进入自定义事件上报 eventInfo:"+eventInfo + ",roleInfo："+roleInfo);
        // The event's point name becomes the report data type, so eventInfo must not be null; the
        // same FzPlayInfo mapping as the fixed report types applies.
        reportInfo(activity,roleInfo,eventInfo.getPointName());
    }
}
