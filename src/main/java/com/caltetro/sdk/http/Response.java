/*
 * Plain holder of one HTTP result: the status code, headers by name with their values, and the
 * body text.
 */
package com.caltetro.sdk.http;

import java.util.List;
import java.util.Map;

/**
 * 响应：状态码、响应头和内容
 */
public class Response {

    public int responseCode;
    public Map<String, List<String>> responseHeader;
    public String responseContent;
}
