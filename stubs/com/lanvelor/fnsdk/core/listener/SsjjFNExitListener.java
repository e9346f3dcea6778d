// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the answer to an exit request.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitListener {
    void onCompleted();
}
