/*
 * Receives one request's outcome: onFailure with the request and its exception, or onResponse with
 * the response.
 */
package com.caltetro.sdk.http;

/**
 * 请求回调：HttpClient 按请求方式在线程池线程或 UI 线程调用
 */
public abstract class Callback {

    public abstract void onFailure(Request request, Exception e);

    public abstract void onResponse(Response response);
}
