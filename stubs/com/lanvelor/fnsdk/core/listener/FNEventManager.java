// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the host's named events; plug-ins observe them, the host fires them with notifyEvent.
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FNEventManager {
    private static final FNEventManager sInstance = new FNEventManager();

    private final Map<String, List<SsjjFNListener>> mObservers = new HashMap<String, List<SsjjFNListener>>();

    public static FNEventManager getInstance() {
        return sInstance;
    }

    public synchronized void addObserver(String[] eventNames, SsjjFNListener listener) {
        for (String name : eventNames) {
            List<SsjjFNListener> list = mObservers.get(name);
            if (list == null) {
                list = new ArrayList<SsjjFNListener>();
                mObservers.put(name, list);
            }
            list.add(listener);
        }
    }

    /**
     * Puts the name into params as "eventName" (when there are params) and calls each observer of
     * that name with (0, eventName, params).
     */
    public void notifyEvent(String eventName, SsjjFNParams params) {
        if (params != null) {
            params.put("eventName", eventName);
        }
        List<SsjjFNListener> listeners;
        synchronized (this) {
            List<SsjjFNListener> list = mObservers.get(eventName);
            if (list == null) {
                return;
            }
            listeners = new ArrayList<SsjjFNListener>(list);
        }
        for (SsjjFNListener listener : listeners) {
            listener.onCallback(0, eventName, params);
        }
    }
}
