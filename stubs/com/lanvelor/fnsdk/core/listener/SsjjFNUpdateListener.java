// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the answer to a version check.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
    void onSucceed();

    void onFailed(String msg);
}
