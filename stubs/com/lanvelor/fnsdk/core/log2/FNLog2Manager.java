// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the host's event log: each custom event goes to the log, and the last ones stay in lastEvents.
package com.lanvelor.fnsdk.core.log2;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNParams;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FNLog2Manager {
    private static final int MAX_EVENTS = 100;
    private static final FNLog2Manager sInstance = new FNLog2Manager();

    /**
     * The last events logged, oldest first, each as "event params-json".
     */
    public static final List<String> lastEvents = new CopyOnWriteArrayList<String>();

    public static FNLog2Manager getInstance() {
        return sInstance;
    }

    public void logCustomEvent(String event, SsjjFNParams params) {
        String line = event + " " + params;
        LogUtil.i("log2", line);
        lastEvents.add(line);
        while (lastEvents.size() > MAX_EVENTS) {
            lastEvents.remove(0);
        }
    }
}
