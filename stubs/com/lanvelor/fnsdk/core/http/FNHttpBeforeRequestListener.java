// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// called on the request thread before a request is sent, to add headers and params.
package com.lanvelor.fnsdk.core.http;

public interface FNHttpBeforeRequestListener {
    void beforeRequest(FNHttpRequest request);
}
