/*
 * Sends a one-time activation report. It builds a JSON body from the SDK's common fields plus the
 * sn key and the current time. It then posts the body asynchronously through OkHttpUtils, unless
 * the "HTSD_FIRST_ACTIVE" flag is already stored. The flag is set only when the server replies
 * with code 0, so a failed request, a non-zero code or an unparsable reply leaves it false, and
 * the next call reports again.
 */
package com.dorratia.cdk.util;

import android.content.Context;
import android.util.Log;

import com.dorratia.cdk.AbstractSDK;
import com.dorratia.cdk.DorratiaOpenSDK;
import com.caltetro.sdk.utils.SPHelper;
import com.dorratia.cdk.http.OkHttpUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTool {
    private static final String TAG = "ht_analytics";



    /***
     * 上报激活，服务器返回成功后记录标记，之后不再上报
     */
    public static void reportActive(Context context){
        // The body is built even when the flag is already set. A JSONException is only logged, and
        // a partly filled object would still be sent.
        JSONObject dataJson=new JSONObject();
        try {
            DorratiaOpenSDK.getInstance().addCommonJson(dataJson);
            dataJson.put("snKey",DorratiaOpenSDK.getInstance().getSnKey());
            dataJson.put("activateTime",System.currentTimeMillis());
        }catch (JSONException e){
             Log.w(TAG, "add params error");
        }
        boolean isReport = (boolean) SPHelper.getInstance(context).getSp("HTSD_FIRST_ACTIVE", false);
        if (!isReport ) {
            String url_str;
            // The system property sdk.server.url overrides the base host in both debug and release
            // builds; "/upload/activate" is always appended.
            if (AbstractSDK.isDebug) {
                url_str = System.getProperty("sdk.server.url", "https://upload2-dev.analytics-host.example") + "/upload/activate";
            } else {
                url_str = System.getProperty("sdk.server.url", "https://upload2.analytics-host.example") + "/upload/activate";
            }
            OkHttpUtils.builder().url(url_str)
                    .addJson(dataJson).post().async(new OkHttpUtils.ICallBack() {
                @Override
                public void onSuccessful(Call call, String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // A reply without "code", or with any non-zero value, is treated as a
                        // failure and leaves the flag unset.
                        if (jsonObject.has("code") && jsonObject.getInt("code") == 0) {
                            Log.i(TAG, "上报激活成功");
                            SPHelper.getInstance(context).put("HTSD_FIRST_ACTIVE", true);
                        } else {
                            Log.w(TAG, "上报激活失败");
                        }
                    } catch (Exception e) {
                        //异常处理
                        Log.w(TAG, "上报激活失败");
                    }

                }

                @Override
                public void onFailure(Call call, String msg) {
                    //异常处理
                    Log.w(TAG, "上报激活失败");
                }
            });
        }
    }

}
