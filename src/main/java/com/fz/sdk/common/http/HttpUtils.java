/*
 * Wraps the HttpClient library in static helpers: each method builds a Request from the URL,
 * optionally sets headers, and hands it to the matching HttpClient call along with the caller's
 * Callback. The get(String) and get(String, Map) forms are synchronous, return the Response and
 * throw IOException; the others deliver results through callbacks. The post overload that takes an
 * Activity and a header map adds session handling. It parses each reply into Result and, on token
 * errors, refreshes the token and re-sends the same request before the caller sees anything.
 */
package com.fz.sdk.common.http;

import android.app.Activity;

import com.fz.sdk.FzSdkManager;
import com.fz.sdk.R;
import com.fz.sdk.common.dao.Result;
import com.fz.sdk.common.utils.RefreshTokenCallback;
import com.fz.sdk.common.utils.RefreshTokenUtil;
import com.fz.sdk.common.utils.ToastUtil;
import com.fz.sdk.login.utils.AccountHelper;
import com.caltetro.sdk.http.Callback;
import com.caltetro.sdk.http.HttpClient;
import com.caltetro.sdk.http.ImageCallback;
import com.caltetro.sdk.http.Request;
import com.caltetro.sdk.http.Response;
import com.caltetro.sdk.utils.JsonUtil;
import com.caltetro.sdk.utils.LogUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {

    public static void get(final Activity activity, String url, final Callback callback){
        final Request request = new Request(url);
        HttpClient.get(activity, request, callback);
    }

    /**
     * get，使用当前 SDK 的 activity
     * @param url
     */
    public static void get(String url, final Callback callback){
        final Request request = new Request(url);
        HttpClient.get(FzSdkManager.getInstance().getActivity(), request, callback);
    }

    public static void get(final Activity activity, String url, Map<String, String> headMap, final Callback callback){
        Request request = new Request(url);
        request.addRequestHeaders(headMap);
        HttpClient.get(activity, request, callback);
    }

    public static Response get(String url) throws IOException {
        Request request = new Request(url);
        return HttpClient.get(request);
    }

    public static Response get(String url, Map<String, String> headMap) throws IOException {
        Request request = new Request(url);
        // Assigns the map directly to the request's header field, unlike the Activity overload
        // above, which goes through addRequestHeaders.
        request.requestHeader = headMap;
        return HttpClient.get(request);
    }

    public static void head(final String url, final Callback callback){
        Request request = new Request(url);
        HttpClient.head(request, callback);
    }

    public static void post(final String url, final String json, Callback callback){
        Request request = new Request(url);
        HttpClient.post(request, json, callback);
    }

    public static void post(String url, Map<String, String> headMap, String content, Callback callback) {
        Request request = new Request(url);
        request.requestHeader = headMap;
        HttpClient.post(request, content, callback);
    }

    public static void post(final Activity activity, final String url, final String json, final Callback callback){
        Request request = new Request(url);

        try {
            if (url.contains(" ")) {
                String baseUrl = url.substring(0, url.lastIndexOf("/") + 1);
                String encodedSegment = URLEncoder.encode(url.substring(url.lastIndexOf("/") + 1), "UTF-8");
                String urlStr = baseUrl + encodedSegment;
                urlStr = urlStr.replaceAll("\\+", "%20");
                request.url = urlStr;
            }
        } catch (Exception ex) {
            if(callback != null)
                callback.onFailure(null, ex);
            LogUtils.e("Request_request Exception: " + ex.getMessage());
        }

        HttpClient.post(activity, request, json, callback);
    }

    public static void backgroundPost(final String url, Map<String, String> headMap, final String json, final Callback callback){
        Request request = new Request(url);
        request.requestHeader = headMap;
        // Wraps the caller's callback so that null is allowed; both outcomes are forwarded
        // unchanged.
        HttpClient.backgroundPost(request, json, new Callback() {
            @Override
            public void onFailure(Request request, Exception exception) {
                if(callback != null) callback.onFailure(request, exception);
            }

            @Override
            public void onResponse(Response response) {
                if(callback != null)
                    callback.onResponse(response);
            }
        });
    }

    public static void post(final Activity activity, final String url, final Map<String, String> head, final String json, final Callback callback){
        Request request = new Request(url);
        request.requestHeader = head;
        HttpClient.post(activity, request, json, new Callback() {
            @Override
            public void onFailure(Request request, Exception exception) {
                if(callback != null) callback.onFailure(request, exception);
            }

            @Override
            public void onResponse(final Response response) {
                // The reply body is parsed into Result only to read its code; when parsing yields
                // null, the response goes to the caller unchanged.
                Result result = JsonUtil.parseJSonObjectNotShortName(Result.class, response.responseContent);

                if(result != null){
                    // Codes -2 (TOKEN_OUT) and -1 (INVALID_TOKEN) trigger a refresh. On success
                    // the newly cached token is written into the same head map, and this method is
                    // called again with the original arguments, so the retry passes through this
                    // same check. Because of that write, head must be a mutable map, such as the
                    // HashMap from RequestUtil.getHeadMap.
                    if(result.resultCode == Result.TOKEN_OUT
                            || result.resultCode == Result.INVALID_TOKEN) {
                        // 刷新 token 后用新 token 重发请求
                        RefreshTokenUtil.refreshToken(activity, new RefreshTokenCallback() {
                            @Override
                            public void onSuccess() {
                                head.put("token", AccountHelper.getTokenFromCache(activity));
                                HttpUtils.post(activity, url, head, json, callback);
                            }

                            @Override
                            public void onFailure() {
                                if (callback != null)
                                    callback.onFailure(request, new Exception("token刷新失败"));
                                ToastUtil.showShortT(activity, R.string.htsd_login_fail);
                                RefreshTokenUtil.tokenFailed(activity);
                            }
                        });
                    }else if(result.resultCode == Result.REFRESH_TOKEN_OUT){
                        if(callback != null)
                            callback.onFailure(request, new Exception("token已失效"));

                        ToastUtil.showShortT(activity, R.string.htsd_login_fail);
                        RefreshTokenUtil.tokenFailed(activity);
                    }else {
                        // Any other code, success included, passes the untouched Response to the
                        // caller.
                        if(callback != null) callback.onResponse(response);
                    }
                }else {
                    if(callback != null) callback.onResponse(response);
                }
            }
        });
    }

    public static void postForm(final Activity activity, final String url, final String json, final Callback callback){
        Request request = new Request(url);
        // Sets the form Content-Type header, but the body string is passed to HttpClient.post
        // unchanged here.
        request.addRequestHeader("Content-Type", "application/x-www-form-urlencoded");
        HttpClient.post(activity, request, json, callback);
    }

    public static void loadImage(String photoUrl, ImageCallback imageCallback) {
        HttpClient.loadImage(photoUrl, imageCallback);
    }
}
