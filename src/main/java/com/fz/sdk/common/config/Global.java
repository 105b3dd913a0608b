/*
 * Holds the SDK's process-wide configuration in static fields and fills them at startup. initData
 * reads the package IDs and environment flag from manifest meta-data and the agreement links from
 * an assets properties file. It then points UrlConst at the matching server and calls
 * getTotalInitData. That method fires three asynchronous requests whose callbacks overwrite the
 * switch set, the customer-service details and the agreement links. The switch response in turn
 * starts image downloads, so the bitmap fields stay null until those downloads succeed. Other code
 * reads these fields directly, and the URL builders call getGamePackageId, so the IDs and
 * environment must be set before any request.
 */
package com.fz.sdk.common.config;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.fz.sdk.FzApp;
import com.fz.sdk.common.dao.AllSwitchReq;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.IPrivacyCallback;
import com.fz.sdk.common.views.DialogView;
import com.fz.sdk.dialog.UpdateDialog;
import com.fz.sdk.fanli.NewUserPacketDialog;
import com.caltetro.sdk.http.ImageCallback;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.AppInfoUtils;
import com.caltetro.sdk.utils.GsonUtils;
import com.caltetro.sdk.utils.LogUtils;
import com.dorratia.cdk.util.SDKTools;
import com.caltetro.sdk.utils.SPHelper;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class Global {
    /**
     * True when the manifest meta-data HT_ENVIRONMENT is false; it selects both the server base
     * URL and which ID getGamePackageId returns.
     */
    public static boolean isTest = false;
    /**
     * -1 means not yet read; initGamePackageId fills it from manifest meta-data.
     */
    private static int GAME_PACKAGE_ID = -1;
    private static int TEST_PACKAGE_ID = -1;

    public static String userAgreementUrl = "";
    public static String privacyAgreementUrl = "";
    public static Bitmap portraitBackground;//切换账号-竖版
    public static Bitmap landScapeBackground;//切换账号-横版

    public static String serviceUrl;//客服
    public static Bitmap serviceQrCode;//二维码

    public static Bitmap floatIcon;

    public static boolean isEnterGame = false;
    public static boolean isSwitchAccount = false;
    public static boolean isLogin = false;
    public static boolean switchAccountPhoneLogin = true;//切换账号页面的登录逻辑
    public static String dxServiceUrl = "";//微信群
    public static String dxServiceWxName = "";
    /**
     * Null until the switch request returns; loadAllBackgroundPicture dereferences it without a
     * check.
     */
    public static AllSwitchReq allSwitch;//总开关
    public static int CUT_PC = 0;
    /**
     * Taken from the protocol response's selection_mode, which falls back to 1 when the key is
     * absent.
     */
    public static int protocolMode = 1;
    public static String wxPublicAccountName = "";
    public static String wxBindCode = "";
    public static String ADS_CODE = "";
    /**
     * The 6 is only an initial capacity, not a size limit.
     */
    public static ArrayList<Long> ttMaterialIds = new ArrayList<>(6);

    /**
     * Order matters: the package IDs and isTest are set before getTotalInitData, because its URLs
     * embed getGamePackageId(). Agreement links from the properties file are later replaced by
     * server values whenever those are non-empty.
     */
    public static void initData(Activity activity) {
        initGamePackageId(activity);
        Map<String, String> developerConfig = SDKTools.getAssetPropConfig(activity, "fz_developer_config.properties");
        if (developerConfig != null && developerConfig.containsKey("user_agreement_url")) {
            userAgreementUrl = developerConfig.get("user_agreement_url");
        }

        if (developerConfig != null && developerConfig.containsKey("privacy_agreement_url")) {
            privacyAgreementUrl = developerConfig.get("privacy_agreement_url");
        }
        try {
            // Meta-data true selects the release server. An exception here is only printed, and
            // initialization still goes on to the network requests.
            isTest = !AppInfoUtils.getMetaDataBoolean(FzApp.getApplication(), "HT_ENVIRONMENT");
            UrlConst.setReleaseUrl(!isTest);
            //系统定义日志开关
            LogUtils.setDebug(true);
            CUT_PC = AppInfoUtils.getMetaDataInt(FzApp.getApplication(), "HT_CUT_PC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        getTotalInitData(activity);
    }

    /**
     * The agreement flag is read from preferences with a default of false. On a first run the
     * callback is handed to the dialog; once the user has agreed, onAgree runs immediately on the
     * caller's thread.
     */
    public static void showPrivacyDialogAndRequestPermission(Activity activity, IPrivacyCallback privacyCallback) {
        boolean isPrivacyAgree = (boolean) SPHelper.getInstance(activity).getSp(SPField.PRIVACY_IS_AGREE, false);
        if (!isPrivacyAgree) {
            DialogView.showPrivacyDialog(activity, privacyCallback);
        } else {
            privacyCallback.onAgree();
        }

    }

    /**
     * The three requests are independent and may complete in any order. Each success callback
     * writes only its own fields, and each error callback just delegates to the base class.
     */
    public static void getTotalInitData(Activity activity) {
        HttpUtils.get(activity, UrlConst.getQueryAll(), new ResultCallBack() {
            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                super.onError(msg, errorCode, statusCode);
            }

            @Override
            public void onData(String msgData) {
                LogUtils.d(msgData);
                // allSwitch must be assigned before the image loads start, because
                // loadAllBackgroundPicture reads the image URLs from it.
                allSwitch = GsonUtils.fromJson(msgData, AllSwitchReq.class);
                loadAllBackgroundPicture();
            }
        });

        HttpUtils.get(activity, UrlConst.getService(), new ResultCallBack() {
            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                super.onError(msg, errorCode, statusCode);
            }

            @Override
            public void onData(JSONObject data) {
                // optString turns missing keys into empty strings, and an empty QR code URL skips
                // the download.
                serviceUrl = data.optString("webCustomer");
                loadServiceQrCode(data.optString("qrcodeCustomer"));

                dxServiceWxName = data.optString("wxCommonName");
                dxServiceUrl = data.optString("wxCommonCustomerUrl");
            }
        });

        HttpUtils.get(activity, UrlConst.getProtocol(), new ResultCallBack() {
            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                super.onError(msg, errorCode, statusCode);
            }

            @Override
            public void onData(JSONObject response) {
                // A blank value keeps the link read from the properties file.
                if (!response.optString("userProtocol").isEmpty()) {
                    userAgreementUrl = response.optString("userProtocol");
                }
                if (!response.optString("privacyProtocol").isEmpty()) {
                    privacyAgreementUrl = response.optString("privacyProtocol");
                }
                protocolMode = response.optInt("selection_mode", 1);
            }
        });
    }

    /**
     * The bitmap follows the activity's current orientation, so a rotation changes the result
     * between calls.
     */
    public static Bitmap getImageBackground(Activity activity) {
        // Any other orientation, or an image not yet downloaded, yields null.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return landScapeBackground;
        } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return portraitBackground;
        }
        return null;
    }

    /**
     * Each non-null image URL starts its own download. A failure is only logged and leaves the
     * previous bitmap in place.
     */
    public static void loadAllBackgroundPicture() {
        if (allSwitch.getFloatingIcon() != null) {
            HttpUtils.loadImage(allSwitch.getFloatingIcon(), new ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    floatIcon = bitmap;
                }

                @Override
                public void onFailure(String msg) {
                    LogUtils.d("图片资源加载失败，" + msg);
                }
            });
        }
        if (allSwitch.getVerticalImage() != null) {
            HttpUtils.loadImage(allSwitch.getVerticalImage(), new ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    portraitBackground = bitmap;
                }

                @Override
                public void onFailure(String msg) {
                    LogUtils.d("图片资源加载失败，" + msg);
                }
            });
        }
        if (allSwitch.getAcrossImage() != null) {
            HttpUtils.loadImage(allSwitch.getAcrossImage(), new ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    landScapeBackground = bitmap;
                }

                @Override
                public void onFailure(String msg) {
                    LogUtils.d("图片资源加载失败，" + msg);
                }
            });
        }
    }

    /**
     * A null or empty URL does nothing and keeps any earlier QR code.
     */
    public static void loadServiceQrCode(String url) {
        if (url != null && !url.isEmpty()) {
            HttpUtils.loadImage(url, new ImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    serviceQrCode = bitmap;
                }

                @Override
                public void onFailure(String msg) {
                    LogUtils.d("图片资源加载失败，" + msg);
                }
            });
        }
    }

    public static void queryUpdate(Activity activity) {
        RequestUtil.getInstance().getUpdate(activity, new ResultCallBack() {
            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                super.onError(msg, errorCode, statusCode);
                LogUtils.d("获取更新信息失败。");
            }

            @Override
            public void onData(JSONObject data) {
                String downLoadUrl = data.optString("adDownloadUrl");
                // optInt yields 0 for a missing key, so only an explicit 1 makes the update
                // forced.
                boolean forceUpdate = data.optInt("forceUpdate") == 1;
                String updateMsg = data.optString("updateInfo");
                // The dialog appears only when the response carries a non-empty download URL.
                if (!downLoadUrl.isEmpty()) {
                    new UpdateDialog()
                            .setArguments(activity, downLoadUrl, updateMsg, forceUpdate)
                            .show(activity.getFragmentManager(), UpdateDialog.TAG);
                }
            }
        });
    }


    /**
     * The dialog shows only when turnReward is exactly 0, amount is positive and turnType is 1. A
     * missing turnReward reads as -1 and fails the check. The dialog is posted with runOnUiThread,
     * so it is created on the main thread whichever thread delivers the response.
     */
    public static void queryTurnClientRedPacket(final Activity activity) {
        RequestUtil.getInstance().getTurnRedPacket(activity, new ResultCallBack() {
            @Override
            public void onData(JSONObject data) {
                if (data.optInt("turnReward", -1) == 0
                        && data.optInt("amount") > 0
                        && data.optInt("turnType") == 1) {
                    activity.runOnUiThread(() -> NewUserPacketDialog.INSTANCE.show(activity, data.optInt("amount")));
                }
            }

            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                super.onError(msg, errorCode, statusCode);
                LogUtils.d("获取转端红包信息失败。");
            }
        });
    }


    /**
     * 初始化渠道包的包ID
     */
    public static void initGamePackageId(Activity context) {
        // Both loops share failCount, so together they make at most ten failed reads. For example,
        // if the game ID succeeds after 3 failures, 7 attempts remain for the test ID. If the game
        // ID uses all ten, the test ID is never read and stays -1. An ID that is already set is
        // not read again on later calls.
        int failCount = 0;
        //获取渠道包的包ID
        while (GAME_PACKAGE_ID == -1 && failCount < 10) {
            GAME_PACKAGE_ID = AppInfoUtils.getMetaDataInt(FzApp.getApplication(), "GAME_PACKAGE_ID");
            if (GAME_PACKAGE_ID == -1) {
                failCount += 1;
            }
        }

        while (TEST_PACKAGE_ID == -1 && failCount < 10) {
            TEST_PACKAGE_ID = AppInfoUtils.getMetaDataInt(FzApp.getApplication(), "TEST_PACKAGE_ID");
            if (TEST_PACKAGE_ID == -1) {
                failCount += 1;
            }
        }
    }


    /**
     * In test mode this returns TEST_PACKAGE_ID even if it is still -1. Otherwise a missing game
     * ID is re-read from meta-data on every call and is never stored.
     */
    public static int getGamePackageId() {
        if (isTest) {
            return TEST_PACKAGE_ID;
        }
        return GAME_PACKAGE_ID == -1 ? AppInfoUtils.getMetaDataInt(FzApp.getApplication(), "GAME_PACKAGE_ID") : GAME_PACKAGE_ID;
    }
}
