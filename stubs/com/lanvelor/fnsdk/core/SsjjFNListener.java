// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the callback every SDK call answers through.
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {
    void onCallback(int code, String msg, SsjjFNParams params);
}
