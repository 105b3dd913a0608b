/*
 * Runs blocking HTTP GET, HEAD and POST calls over HttpURLConnection, plus async wrappers that run
 * those calls on one shared pool of three threads. Each wrapper loops over its blocking call. A
 * status of 200 goes to callback.onResponse, and any other status or the last exception goes to
 * onFailure. The GET wrapper and the activity POST wrapper post their callbacks to the UI thread.
 * The HEAD, plain POST and background POST wrappers call back on the pool thread. Image loading
 * uses the same pool and hands a decoded Bitmap to an ImageCallback.
 */
package com.caltetro.sdk.http;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.caltetro.sdk.utils.LogUtils;
import com.caltetro.sdk.utils.MainThreadUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

/**
 * desc: 使用UrlConnection实现的Http客户端
 */
public class HttpClient {

	private final static String TAG = "HttpClient_";

	// 线程池
	public static ExecutorService executorService = new ThreadPoolExecutor(3, 3,
			0, TimeUnit.MILLISECONDS,
			new LinkedBlockingQueue<Runnable>());


	/**
	 * 发送get请求
	 * @param request
	 * @param callback 相应回调
	 */
	public static void get(final Activity activity,final Request request,final Callback callback){
		Runnable run = new Runnable() {
			@Override
			public void run() {
				// Counts attempts made, starting at 1. With request.retry = 3, the counter reaches
				// 2 and then 3 after the first two failures, and the loop continues both times.
				// After the third failure it reaches 4 and the failure is reported. A retry of 0
				// or 1 means a single attempt.
				int retryCount = 1; // 已尝试次数
				while(true){
					try{
						// HttpURLConnection throws from getInputStream for status 400 and above,
						// so those statuses arrive here as exceptions and are retried. Other
						// non-200 statuses reach the UI branch below.
						final Response response = get(request);
						Log.d("fz_http", request.url + "\n请求头：" + request.requestHeader 
								+"\n请求结果：" + response.responseContent);
						// Success always goes through MainThreadUtils, even when an activity was
						// passed; only the failure path below uses activity.runOnUiThread.
						MainThreadUtils.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (null != callback){
									if(response.responseCode == 200){
										callback.onResponse(response);
									}else{
										callback.onFailure(request, new IOException("Server Side is Error!"));
									}
								}
							}
						});
						break;
					}catch(final Exception e){
						retryCount ++;
						if(retryCount <= request.retry) // 重试
							continue;

						Runnable runnable = new Runnable() {
							@Override
							public void run() {
								if (null != callback ){
									Log.d("fz_http", request.url + "\n请求头：" + request.requestHeader
											+"\n请求结果：" + e.getMessage());
									callback.onFailure(request, e);
								}
							}
						};
						// The failure is posted through the activity when one is given, otherwise
						// through MainThreadUtils.
						if(activity != null){
							activity.runOnUiThread(runnable);
						}else{
							MainThreadUtils.runOnUiThread(runnable);
						}
						break;
					}
				}
			}
		};
		executorService.execute(run);
	}

	/**
	 * 执行get请求
	 * @param request 请求对象
	 * @return 响应对象
	 * @throws IOException
	 */
	public static Response get(Request request) throws IOException{
		HttpURLConnection connection = null;
        InputStream inputStream= null;
        Response response = null;
        InputStream content = null;
        String responseEncoding = null;

		// Timeouts come from the request in milliseconds. GET sets no default headers, so
		// request.requestHeader is sent as given.
		URL u = new URL(request.url);
		connection = (HttpURLConnection) u.openConnection();
		connection.setRequestMethod("GET");
		connection.setConnectTimeout(request.connTimeout);
		connection.setReadTimeout(request.readTimeout);
		connection.setUseCaches(false);
		if(null != request.requestHeader){
			Set<Entry<String, String>> entries= request.requestHeader.entrySet();  
			for(Entry<String,String> entry : entries) {   
	        	connection.setRequestProperty(entry.getKey(), entry.getValue());
	        }   
		}
		// getResponseCode sends the request and reads the status line; headers and body are read
		// only after it returns.
		int responseCode= connection.getResponseCode();
		response = new Response();
        response.responseCode = responseCode;
        response.responseHeader = connection.getHeaderFields();
		responseEncoding =connection.getHeaderField("Content-Encoding");
		content = inputStream= connection.getInputStream();
		// Only an exact, case-sensitive "gzip" in Content-Encoding triggers decompression. The
		// stream is wrapped before toString decodes it as UTF-8.
		boolean isGzip = ("gzip".equals(responseEncoding));
        if(isGzip) {
            content = new GZIPInputStream(inputStream);
        }
        response.responseContent = toString(content);

        if(content != null) {
            // Closing the GZIPInputStream also closes the connection stream it wraps.
            content.close();
        }

        if(connection != null){
            connection.disconnect();
        }
		return response;
	}

	/**
	 * 发送Head请求
	 * @param request
	 * @param callback 相应回调
	 */
	public static void head(final Request request, final Callback callback) {
		Runnable run = new Runnable() {
			@Override
			public void run() {
				int retryCount = 1; // 已尝试次数
				while(true){
					try{
						// Runs on the pool thread. Only IOException is caught here, unlike GET, so
						// any other exception ends the task with no callback.
						Response response = head(request);
						if(response.responseCode == 200){
							callback.onResponse(response);
						}else{
							callback.onFailure(request, new IOException("Server Side is Error!"));
						}
						break;
					}catch(IOException e){
						retryCount ++;
						if(retryCount <= request.retry) // 重试
							continue;
						callback.onFailure(request, e);
						break;
					}
				}
			}
		};
		executorService.execute(run);
	}

	/**
	 * 执行head请求
	 * @param request 请求对象
	 * @return 响应对象
	 * @throws IOException
	 */
	public static Response head(Request request) throws IOException{
		HttpURLConnection connection = null;
		URL u = null;
		Response response = null;
		try {
			u = new URL(request.url);
		} catch (MalformedURLException e) {
			// A malformed URL is rethrown as IOException, so the retry loop above sees one
			// exception type and can retry it.
			throw new IOException("Create Url object error! url="+ request.url );
		}
		try {
			connection = (HttpURLConnection) u.openConnection();
			connection.setRequestMethod("HEAD");
			connection.setConnectTimeout(request.connTimeout);
			connection.setReadTimeout(request.readTimeout);
			connection.setUseCaches(false);
			// These defaults are set before the request's own headers, and setRequestProperty
			// replaces a value with the same key. A caller's Accept-Encoding or Connection entry
			// therefore wins.
			connection.setRequestProperty("Accept-Encoding", "gzip");
			connection.setRequestProperty("Connection", "close");
			if(null != request.requestHeader){
				Set<Entry<String, String>> entries= request.requestHeader.entrySet();
				for(Entry<String,String> entry : entries) {
					connection.setRequestProperty(entry.getKey(), entry.getValue());
				}
			}
			int responseCode= connection.getResponseCode();
			response = new Response();
			response.responseCode = responseCode;
			response.responseHeader = connection.getHeaderFields();
		} finally {
			if(connection != null){
				connection.disconnect();
			}
		}
		return response;
	}

	/**
	 * 发送Post请求
	 * @param request
	 * @param data post内容
	 * @param callback 回调
	 */
	public static void post(final Request request, final String data, final Callback callback) {
		Runnable run = new Runnable() {
			@Override
			public void run() {
				// Same attempt counting as the GET wrapper; here any Exception, not only
				// IOException, is retried.
				int retryCount=1; // 已尝试次数
				while(true){
					Response response;
					try{
						response = post(request,data);
					}catch(Exception e){
						retryCount ++;
						if(retryCount <= request.retry)
							continue;
						Log.d("fz_http", request.url + "\n请求头：" + request.requestHeader 
								+ "\n请求内容：" + data +"\n请求结果：" + e.getMessage());
						callback.onFailure(request, e);
						break;
					}
					Log.d("fz_http", request.url + "\n请求头：" + request.requestHeader 
							+ "\n请求内容：" + data + "\n请求结果：code:" + response.responseCode + ", " + response.responseContent);
					// Callbacks run on the pool thread, outside the try: what they throw is not a
					// failed request, so it is neither retried nor reported to onFailure.
					if(response.responseCode == 200){
						callback.onResponse(response);
					}else{
						callback.onFailure(request, new IOException("Server Side is Error!"));
					}
					break;
				}
			}
		};
		executorService.execute(run);
	}

	/**
	 * 发送Post请求，结果在UI线程回调
	 * @param activity
	 * @param request 请求内容
	 * @param data 发送内容
	 * @param callback 返回处理
	 */
	public static void post(final Activity activity,final Request request,final String data,final Callback callback) {
		Runnable run = new Runnable() {
			@Override
			public void run() {
				// Same attempt counting as the GET wrapper; both the success and failure callbacks
				// are posted through activity.runOnUiThread.
				int retryCount=1; // 已尝试次数
				while(true){
					try{
						final Response response = post(request,data);
						Log.d("fz_http", request.url + "\n请求头：" + request.requestHeader
								+ "\n请求内容：" + data + "\n请求结果：code:" + response.responseCode + ", " + response.responseContent);
						if(activity != null){
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if(response.responseCode == 200){
										callback.onResponse(response);
									}else{
										callback.onFailure(request, new IOException("Server Side is Error!"));
									}
								}
							});
						}
						break;
					}catch(final Exception e){
						retryCount ++;
						if(retryCount <= request.retry)
							continue;
						if(activity != null){
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Log.d("fz_http", request.url + "\n请求头：" + request.requestHeader
											+ "\n请求内容：" + data +"\n请求结果：" + e.getMessage());
									callback.onFailure(request, e);
								}
							});
						}
						break;
					}
				}
			}
		};
		executorService.execute(run);
	}

	/**
	 * 后台发送请求
	 */
	public static void backgroundPost(final Request request,final String data,final Callback callback) {
		Runnable run = new Runnable() {
			@Override
			public void run() {
				Response response;
				try{
					// Single attempt: request.retry is not used here, and callbacks run on the
					// pool thread, outside the try, so what they throw does not reach onFailure.
					response = post(request,data);
				}catch(Exception e){
					LogUtils.e(e.getMessage());
					callback.onFailure(request, e);
					return;
				}
				Log.d("fz_http", request.url + "\n请求头：" + request.requestHeader
						+ "\n请求内容：" + data + "\n请求结果：code:" + response.responseCode + ", " + response.responseContent);
				if(response.responseCode == 200){
					callback.onResponse(response);
				}else{
					callback.onFailure(request, new IOException("Server Side is Error!"));
				}
			}
		};
		executorService.execute(run);
	}


	/**
	 * 执行post请求
	 * @param request 请求对象
	 * @param data post数据
	 * @return 响应对象
	 * @throws Exception
	 */
	public static Response post(Request request, String data) throws Exception{
		HttpURLConnection connection = null;
		InputStream inputStream= null;
		Response response = null;
        OutputStream out = null;
		URL u = new URL(request.url);
		connection = (HttpURLConnection) u.openConnection();
		connection.setDoInput(true);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setConnectTimeout(request.connTimeout);
		connection.setReadTimeout(request.readTimeout);
		connection.setUseCaches(false);
		// JSON is the default Content-Type; a Content-Type entry in request.requestHeader replaces
		// it.
		connection.setRequestProperty("Content-Type","application/json");
		if(null != request.requestHeader){
			Set<Entry<String, String>> entries = request.requestHeader.entrySet();
			for(Entry<String,String> entry : entries) {
	        	connection.setRequestProperty(entry.getKey(), entry.getValue());
	        }
		}
	
		// getOutputStream connects. The body is written as UTF-8 bytes, so data must not be null.
		out =connection.getOutputStream();
		out.write(data.getBytes("UTF-8")); 
		int responseCode= connection.getResponseCode();
		response = new Response();
        response.responseCode = responseCode;
        response.responseHeader = connection.getHeaderFields();
		// The body is read only for status 200. Other statuses leave responseContent null, and
		// every wrapper reports them to onFailure without reading it.
		if(responseCode == 200){
			inputStream= connection.getInputStream();
			response.responseContent = toString(inputStream);
			inputStream.close();
		}
       
		if(out != null){
            out.close();
        }
		if(inputStream != null) {
            inputStream.close();
        }
		
		if(connection != null){
            connection.disconnect();
        }
		return response;
	}


	/**
	 * 将InputStream转换成String
	 * @param inputStream InputStream
	 * @return String
	 * @throws java.io.IOException
	 */
	private static String toString(InputStream inputStream) throws IOException {
		// Lines are joined without separators, so line breaks in the body are lost: "a\nb" becomes
		// "ab". The body is always decoded as UTF-8, whatever charset the server declares.
		BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
		String line = in.readLine();
		StringBuffer result = new StringBuffer();
		while (line != null) {
			result.append(line);
			line = in.readLine();
		}
		in.close();
		return result.toString();
	}

    /**
     * 将Map转换成请求字符串
     * @param params 符参数
     * @param encode 字符格式
     * @return
     */
	private static StringBuffer getRequestData(Map<String, String> params, String encode){
        // Builds key=value pairs joined by "&", URL-encoding only the values in the given charset;
        // keys are appended as they are. For example, {q: "x y"} gives "q=x+y".
        StringBuffer stringBuffer = new StringBuffer();
        try{
        	for (Map.Entry<String, String> entry : params.entrySet()) {   
	        	stringBuffer.append(entry.getKey())
	                    .append("=")
	                    .append(URLEncoder.encode(entry.getValue(), encode))
	                    .append("&");
	        } 
            // Drops the trailing "&". With an empty map the buffer is empty, so deleteCharAt(-1)
            // throws; the catch prints the error and an empty buffer is returned.
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }catch(Exception e){
            e.printStackTrace();
        }
        return stringBuffer;
    }

	/**
	 * 加载图片
	 * @param url 图片地址
	 * @param callback 下载回调
	 */
	public static void loadImage(final String url, final ImageCallback callback) {
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				InputStream inputStream = null;
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) new URL(url).openConnection();
					// The stream is opened before the status check, so for status 400 and above it
					// throws. The IOException branch then reports the failure, not the else
					// branch.
					inputStream = conn.getInputStream();
					if(conn.getResponseCode() == 200) {
						// decodeStream returns null when the data cannot be decoded, and that null
						// is passed to onSuccess as it is.
						Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
						callback.onSuccess(bitmap);
					} else {
						callback.onFailure("http code not 200 but " + conn.getResponseCode());
					}
				} catch (IOException e) {
					callback.onFailure("load image io exception " + e.getMessage());
				} finally {
					// The finally block closes the stream and disconnects on every path; errors
					// while closing are ignored.
					if(null != inputStream) {
						try {
							inputStream.close();
						} catch (IOException e) {
							// 关闭失败忽略
						}
					}
					if(null != conn) {
						conn.disconnect();
					}
				}
			}
		});
	}
}
