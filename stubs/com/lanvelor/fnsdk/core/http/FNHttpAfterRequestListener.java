// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// called on the request thread with the response.
package com.lanvelor.fnsdk.core.http;

public interface FNHttpAfterRequestListener {
    FNHttpResponse afterRequest(FNHttpResponse response);
}
