/*
 * Builds one JSON POST per instance and sends it asynchronously through a single OkHttpClient that
 * every instance shares. Call url, addJson and post before async: post reads the json field at
 * that moment, so a later addJson doesn't change the body. The caller sees either the body text or
 * an error message string, never the Response itself.
 */
package com.dorratia.cdk.http;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fluent JSON POST: builder().url(u).addJson(json).post().async(callBack). The callback runs on
 * an OkHttp thread.
 */
public class OkHttpUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client for every request, so all calls share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final Request.Builder request = new Request.Builder();
    private String json;

    public static OkHttpUtils builder() {
        return new OkHttpUtils();
    }

    public OkHttpUtils url(String url) {
        request.url(url);
        return this;
    }

    public OkHttpUtils addJson(JSONObject object) {
        // String.valueOf turns a null object into the text "null" rather than failing.
        json = String.valueOf(object);
        return this;
    }

    public OkHttpUtils post() {
        request.post(RequestBody.create(JSON, json));
        return this;
    }

    /**
     * A 2xx answer gives its body to onSuccessful; a transport error or any other status gives
     * onFailure.
     */
    public void async(ICallBack callBack) {
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only the message is passed on, and getMessage() may be null.
                callBack.onFailure(call, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory and closes the response.
                    callBack.onSuccessful(call, response.body().string());
                } else {
                    response.close();
                    callBack.onFailure(call, response.code() + " " + response.message());
                }
            }
        });
    }

    public interface ICallBack {
        void onSuccessful(Call call, String data);

        void onFailure(Call call, String errorMsg);
    }
}
