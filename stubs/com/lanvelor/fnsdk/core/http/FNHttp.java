// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// an HTTP client on HttpURLConnection. Requests run one at a time on a background thread: GET
// sends the params as the query, POST as a form body. An I/O error comes back in the response
// and fires the host's "net_err" event.
// The system property "fnsdk.http.origin" (e.g. "http://127.0.0.1:8123"), when set, replaces
// every request's scheme, host and port, keeping path and query.
package com.lanvelor.fnsdk.core.http;

import android.content.Context;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.listener.FNEventManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FNHttp {
    private static final String ORIGIN_PROPERTY = "fnsdk.http.origin";

    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    private final FNHttpRequest mRequest = new FNHttpRequest();
    private FNHttpBeforeRequestListener mBefore;
    private FNHttpAfterRequestListener mAfter;

    public static FNHttp create() {
        return new FNHttp();
    }

    public FNHttp url(String url) {
        mRequest.url = url;
        return this;
    }

    public FNHttp method(String method) {
        mRequest.method = method;
        return this;
    }

    public FNHttp connTimeout(int millis) {
        mRequest.connTimeout = millis;
        return this;
    }

    public FNHttp readTimeout(int millis) {
        mRequest.readTimeout = millis;
        return this;
    }

    public FNHttp addParam(String key, String value) {
        mRequest.addParam(key, value);
        return this;
    }

    public FNHttp beforeRequestAsync(FNHttpBeforeRequestListener listener) {
        mBefore = listener;
        return this;
    }

    public FNHttp afterRequestAsync(FNHttpAfterRequestListener listener) {
        mAfter = listener;
        return this;
    }

    public void exec(Context context) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                FNHttpResponse response = send();
                if (mAfter != null) {
                    mAfter.afterRequest(response);
                }
            }
        });
    }

    private FNHttpResponse send() {
        FNHttpResponse response = new FNHttpResponse();
        HttpURLConnection conn = null;
        try {
            if (mBefore != null) {
                mBefore.beforeRequest(mRequest);
            }
            boolean post = "POST".equalsIgnoreCase(mRequest.method);
            String query = encode(mRequest.params);
            String target = withOrigin(mRequest.url);
            if (!post && query.length() > 0) {
                target += (target.indexOf('?') < 0 ? "?" : "&") + query;
            }
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setRequestMethod(post ? "POST" : "GET");
            conn.setConnectTimeout(mRequest.connTimeout);
            conn.setReadTimeout(mRequest.readTimeout);
            for (Map.Entry<String, String> header : mRequest.headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (post) {
                byte[] body = query.getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            response.httpCode = conn.getResponseCode();
            response.code = response.httpCode;
            response.msg = conn.getResponseMessage();
            InputStream in = response.httpCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            response.data = in == null ? "" : read(in);
            LogUtil.i("http " + mRequest.method + " " + target + " -> " + response.httpCode);
        } catch (Exception e) {
            response.code = response.httpCode;
            response.msg = String.valueOf(e.getMessage());
            LogUtil.e("http " + mRequest.url + " failed: " + e);
            SsjjFNParams params = new SsjjFNParams();
            params.put("url", mRequest.url);
            params.put("errCode", String.valueOf(response.httpCode));
            params.put("errMsg", response.msg);
            FNEventManager.getInstance().notifyEvent("net_err", params);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return response;
    }

    private static String withOrigin(String url) throws Exception {
        String origin = System.getProperty(ORIGIN_PROPERTY);
        if (origin == null || origin.length() == 0) {
            return url;
        }
        return origin + new URL(url).getFile();
    }

    private static String encode(Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
