// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the answer to the host's init.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNInitListener {
    void onSucceed();

    void onFailed(String msg);
}
