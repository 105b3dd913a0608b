/*
 * Sends device and role reports to the SDK's analytics endpoints through HttpUtils, from a lazily
 * created singleton. reportActive is guarded by a persisted flag, so the activation post repeats
 * on each call until one succeeds, and its outcome is also forwarded to RequestUtil.
 * reportRegister and reportPurchase post a body from the same builder to the same URL and only log
 * the result. reportRoleInfo adds the stored open id to the role JSON, attaches the cached token
 * as a header and picks its URL from the JSON's dataType.
 */
package com.fz.sdk.analytics;

import android.content.Context;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.common.config.FzRoleInfo;
import com.fz.sdk.common.config.SPField;
import com.fz.sdk.common.config.UrlConst;
import com.fz.sdk.common.http.HttpUtils;
import com.fz.sdk.common.http.RequestUtil;
import com.fz.sdk.common.utils.RequestJasonFactory;
import com.fz.sdk.login.utils.AccountHelper;
import com.caltetro.sdk.http.Callback;
import com.caltetro.sdk.http.Request;
import com.caltetro.sdk.http.Response;
import com.caltetro.sdk.http.ResultCallBack;
import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.SPHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据设备信息，上报接口相关的工具类
 */
public class AnalyticsReportUtil {

    /**
     * Preference key for the activation flag. It becomes true only in the success callback, so a
     * failed or unfinished post leaves it false.
     */
    private static final String ACTIVITY_FIELD = "first_active";

    private static String TAG = "[AnalyticsReportUtil]";

    /**
     * Holder is loaded only on the first call, and that is when the single instance is created.
     */
    public static AnalyticsReportUtil getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static final AnalyticsReportUtil instance = new AnalyticsReportUtil();
    }

    private AnalyticsReportUtil() {
    }

    /**
     * 上报激活
     */
    public void reportActive(final Context context) {
        // Read with default false, so a fresh install posts. Once the flag is true, this method
        // does nothing.
        boolean isActive = (boolean) SPHelper.getInstance(context).getSp(ACTIVITY_FIELD, false);
        if (!isActive) {
            String url = UrlConst.getAnalyticsReportAddressUrl();
            // The body is built from the SDK manager's activity rather than the passed context. It
            // is kept final so both callbacks can send the same text to reportMediaEventResult.
            final String json = RequestJasonFactory.getInstance(FzSdkManager.getInstance().getActivity()).getReportJson().toString();
            LogUtils.d("上报激活到服务端");
            HttpUtils.post(url, json, new ResultCallBack() {
                @Override
                public void onError(String errorMsg, int code, int type) {
                    super.onError(errorMsg, code, type);
                    LogUtils.d("上报激活到服务端失败");
                    // A failure is reported with second argument 0 and the error message. The
                    // success path below uses 1 and "success".
                    RequestUtil.getInstance().reportMediaEventResult(1, 0, json, errorMsg);
                }

                @Override
                public void onSuccess() {
                    SPHelper.getInstance(context).put(ACTIVITY_FIELD, true);
                    RequestUtil.getInstance().reportMediaEventResult(1, 1, json, "success");
                }
            });
        }
    }


    /**
     * 上报注册
     */
    public void reportRegister(Context context) {
        // Uses the same URL and JSON builder as reportActive, but with a plain Callback. The
        // result is only logged, and nothing is stored or forwarded.
        String url = UrlConst.getAnalyticsReportAddressUrl();
        String json = RequestJasonFactory.getInstance(context).getReportJson().toString();
        LogUtils.d("上报注册到服务端");
        HttpUtils.post(url, json, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d("上报注册到服务端失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Response response) {
                LogUtils.d("上报注册到服务端成功");
            }
        });
    }

    /**
     * 上报付费
     */
    public void reportPurchase(Context context) {
        // Same flow as reportRegister; only the log text differs.
        String url = UrlConst.getAnalyticsReportAddressUrl();
        String json = RequestJasonFactory.getInstance(context).getReportJson().toString();
        LogUtils.d("上报付费到服务端");
        HttpUtils.post(url, json, new Callback() {
            @Override
            public void onFailure(Request request, Exception e) {
                LogUtils.d("上报付费到服务端失败：" + e.getMessage());
            }

            @Override
            public void onResponse(Response response) {
                LogUtils.d("上报付费到服务端成功");
            }
        });
    }


    /**
     * 上报角色信息
     */
    public void reportRoleInfo(Context context, FzRoleInfo roleInfo) {
        JSONObject roleData = RequestJasonFactory.getInstance(context).getRoleReportJson(roleInfo);
        try {
            // The stored "dorratia_open_id" is sent, or an empty string if none is stored. A
            // JSONException aborts the whole report as an unchecked exception.
            roleData.put("openId", SPHelper.getInstance(context).getSp(SPField.DORRATIA_OPEN_ID, ""));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        HashMap<String, String> headerMap = new HashMap<>();
        // The cached login token goes in a "token" header. Only the header names are logged, not
        // the token value.
        headerMap.put("token", AccountHelper.getTokenFromCache(context));
        LogUtils.d(headerMap.keySet().toString());
        // The endpoint is chosen by the role JSON's dataType. optString yields an empty string
        // when that key is absent.
        HttpUtils.post(UrlConst.getRoleReportUrl(roleData.optString("dataType")), headerMap, roleData.toString(), new ResultCallBack() {
            @Override
            public void onError(String errorMsg, int code, int type) {
                super.onError(errorMsg, code, type);
                LogUtils.d("上报角色信息到服务端失败");
            }

            @Override
            public void onSuccess() {
                LogUtils.d("上报角色信息到服务端成功");
            }
        });
    }

}
