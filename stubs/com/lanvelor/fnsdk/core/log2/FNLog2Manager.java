// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the host's event log: each custom event goes to the log.
package com.lanvelor.fnsdk.core.log2;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNParams;

public class FNLog2Manager {
    private static final FNLog2Manager sInstance = new FNLog2Manager();

    public static FNLog2Manager getInstance() {
        return sInstance;
    }

    public void logCustomEvent(String event, SsjjFNParams params) {
        LogUtil.i("log2", event + " " + params);
    }
}
