/*
 * Turns a raw response into platform result hooks; every hook but onError is empty, so subclasses
 * override only the ones they need.
 */
package com.caltetro.sdk.http;

import com.caltetro.sdk.utils.LogUtils;

import org.json.JSONObject;

/**
 * 解析平台返回的 {code, msg, data}：code == 1 为成功，依次回调 onSuccess、onData(JSONObject)（data
 * 为对象时）和 onData(String)（data 的文本）；否则回调 onError(msg, code, http 状态码)。
 */
public class ResultCallBack extends Callback {

    public static final int SUCCESS_CODE = 1;

    public void onSuccess() {
    }

    public void onData(String data) {
    }

    public void onData(JSONObject data) {
    }

    public void onError(String msg, int errorCode, int statusCode) {
        LogUtils.e("request error: " + errorCode + ", " + statusCode + ", " + msg);
    }

    @Override
    public void onFailure(Request request, Exception e) {
        // Transport failures report -1 for both codes, and a null exception or message becomes an
        // empty msg.
        String msg = e == null || e.getMessage() == null ? "" : e.getMessage();
        onError(msg, -1, -1);
    }

    @Override
    public void onResponse(Response response) {
        JSONObject json;
        try {
            json = new JSONObject(response.responseContent);
        } catch (Exception e) {
            // The HTTP status is kept, so a body that isn't JSON is still reported with its
            // status.
            onError("数据解析失败", -1, response.responseCode);
            return;
        }
        // A missing or non-numeric code reads as Integer.MIN_VALUE, which fails the check below
        // and reaches onError as the code.
        int code = json.optInt("code", Integer.MIN_VALUE);
        if (code != SUCCESS_CODE) {
            onError(json.optString("msg", ""), code, response.responseCode);
            return;
        }
        onSuccess();
        Object data = json.opt("data");
        if (data instanceof JSONObject) {
            onData((JSONObject) data);
        }
        // Runs even after the object hook, then with the object's JSON text; an absent or JSON
        // null data gives null, and {code:1,data:5} gives "5".
        onData(data == null || data == JSONObject.NULL ? null : data.toString());
    }
}
