package com.caltetro.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.fz.sdk.common.http.HttpUtils;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testing.MainLooper;
import testing.Sdk;

/** Requests through HttpClient answered by a local server, parsed by ResultCallBack. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private HttpServer server;
    private String base;
    /**
     * Filled by recorder() callbacks in arrival order and cleared between sub-cases, so each
     * assertion sees only one request's calls.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Written on the server's handler thread and read by the test thread, hence volatile; each new
     * request overwrites them.
     */
    private volatile String receivedBody;
    private volatile String receivedPath;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS pick a free port; base is built from the port actually bound, once
        // the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // getPath is decoded and drives routing, while getRawPath keeps percent-escapes; that
            // is how the space test can see /ok%20x.
            receivedPath = exchange.getRequestURI().getRawPath();
            // Body and token header are joined with | so that one string checks both; with no
            // token header, the suffix is the text null.
            receivedBody = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)
                    + "|" + exchange.getRequestHeaders().getFirst("token");
            String body;
            int status = 200;
            if (path.equals("/ok")) {
                body = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"name\":\"gift\"}}";
            } else if (path.equals("/list")) {
                body = "{\"code\":1,\"data\":[1,2]}";
            } else if (path.equals("/refused")) {
                body = "{\"code\":-5,\"msg\":\"refused\"}";
            } else {
                status = 500;
                body = "error";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * For a code-1 reply carrying an object, the calls come as success, then the object's name,
     * then the raw data text. onError also asserts that it runs on the main looper.
     */
    private ResultCallBack recorder() {
        return new ResultCallBack() {
            @Override
            public void onSuccess() {
                calls.add("success");
            }

            @Override
            public void onData(JSONObject data) {
                calls.add("object:" + data.optString("name"));
            }

            @Override
            public void onData(String data) {
                calls.add("text:" + data);
            }

            @Override
            public void onError(String msg, int errorCode, int statusCode) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                calls.add("error:" + msg + "," + errorCode + "," + statusCode);
            }
        };
    }

    @Test
    public void getDeliversTheDataOnTheMainThread() {
        HttpClient.get(null, new Request(base + "/ok"), recorder());
        // Waits until all three calls for /ok are recorded.
        MainLooper.idleUntil(() -> calls.size() == 3);
        assertEquals("[success, object:gift, text:{\"name\":\"gift\"}]", calls.toString());

        calls.clear();
        HttpClient.get(null, new Request(base + "/list"), recorder());
        MainLooper.idleUntil(() -> calls.size() == 2);
        // The array in data is not an object, so only success and the text form arrive: two calls.
        assertEquals("[success, text:[1,2]]", calls.toString());
    }

    @Test
    public void postSendsTheBodyAndHeaders() {
        Request request = new Request(base + "/ok");
        request.addRequestHeader("token", "t1");
        HttpClient.post(request, "{\"a\":1}", recorder());
        MainLooper.idleUntil(() -> calls.size() == 3);
        assertEquals("{\"a\":1}|t1", receivedBody);

        // Only the path the server saw is awaited: the decoded path "/ok x" is not "/ok", so the
        // reply is the 500 branch.
        HttpUtils.post(Sdk.game(), base + "/ok x", "{}", recorder()); // a space in the last segment goes out encoded
        MainLooper.idleUntil(() -> "/ok%20x".equals(receivedPath));
    }

    @Test
    public void whatTheCallbackThrowsIsNeitherRetriedNorAFailure() {
        List<String> seen = new CopyOnWriteArrayList<>();
        // The default uncaught handler is swapped so that an exception from onResponse is recorded
        // instead of failing the run; finally restores it for later tests.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen.add("thrown:" + e.getMessage()));
        try {
            Callback throwing = new Callback() {
                @Override
                public void onFailure(Request request, Exception e) {
                    seen.add("failure");
                }

                @Override
                public void onResponse(Response response) {
                    seen.add("response");
                    throw new IllegalStateException("game");
                }
            };
            Request request = new Request(base + "/ok");
            // Two retries are allowed, yet the expected list holds a single response and no
            // failure: the callback's throw is not treated as a failed attempt.
            request.retry = 2;
            HttpClient.post(request, "{}", throwing);
            MainLooper.idleUntil(() -> seen.size() >= 2);
            assertEquals("[response, thrown:game]", seen.toString());

            seen.clear();
            HttpClient.backgroundPost(new Request(base + "/ok"), "{}", throwing);
            MainLooper.idleUntil(() -> seen.size() >= 2);
            assertEquals("[response, thrown:game]", seen.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void errorsReachOnError() {
        HttpClient.get(null, new Request(base + "/refused"), recorder());
        MainLooper.idleUntil(() -> calls.size() == 1);
        // A JSON code of -5 over HTTP 200 becomes onError with the body's msg, errorCode -5 and
        // statusCode 200.
        assertEquals("error:refused,-5,200", calls.get(0));

        calls.clear();
        HttpClient.get(null, new Request(base + "/broken"), recorder());
        MainLooper.idleUntil(() -> calls.size() == 1);
        // An HTTP 500 with a non-JSON body still reports errorCode -1 and statusCode -1, not 500.
        assertTrue(calls.get(0), calls.get(0).endsWith(",-1,-1"));

        calls.clear();
        int port = server.getAddress().getPort();
        // Stopping the server first makes the connection itself fail, and that also ends as -1,
        // -1.
        server.stop(0);
        HttpClient.get(null, new Request("http://127.0.0.1:" + port + "/ok"), recorder());
        MainLooper.idleUntil(() -> calls.size() == 1);
        assertTrue(calls.get(0), calls.get(0).startsWith("error:") && calls.get(0).endsWith(",-1,-1"));
    }
}
