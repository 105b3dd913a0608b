/*
 * Headers are added lazily: requestHeader stays null until the first addRequestHeader, or
 * addRequestHeaders with a non-null map, and a repeated key replaces the earlier value.
 */
package com.caltetro.sdk.http;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数：地址、请求头、超时（毫秒）和尝试次数
 */
public class Request {

    public String url;
    public Map<String, String> requestHeader;
    /**
     * 15000 ms is 15 seconds, the default for connecting and for reading alike.
     */
    public int connTimeout = 15000;
    public int readTimeout = 15000;
    // Attempts including the first; 1 means no retry, so a POST is never sent twice.
    public int retry = 1;

    public Request(String url) {
        this.url = url;
    }

    public void addRequestHeaders(Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        if (requestHeader == null) {
            requestHeader = new HashMap<>();
        }
        requestHeader.putAll(headers);
    }

    public void addRequestHeader(String key, String value) {
        if (requestHeader == null) {
            requestHeader = new HashMap<>();
        }
        requestHeader.put(key, value);
    }
}
