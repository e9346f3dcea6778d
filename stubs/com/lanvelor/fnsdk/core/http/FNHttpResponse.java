// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the answer to an FNHttp request; httpCode is -1 when the request failed before a status came.
package com.lanvelor.fnsdk.core.http;

public class FNHttpResponse {
    public int httpCode = -1;
    public String data = "";
    public int code = -1;
    public String msg = "";

    public boolean isSucc() {
        return httpCode >= 200 && httpCode < 300;
    }
}
