// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// one request of FNHttp: where it goes, its headers and its params.
package com.lanvelor.fnsdk.core.http;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FNHttpRequest {
    String url = "";
    String method = "GET";
    int connTimeout = 10000;
    int readTimeout = 10000;
    final Map<String, String> headers = new LinkedHashMap<String, String>();
    final Map<String, String> params = new LinkedHashMap<String, String>();

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addParam(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, json.optString(key));
        }
    }
}
