// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the user's login and logout as a platform reports them.
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.SsjjFNParams;

public interface SsjjFNUserListener {
    void onLoginSucceed(SsjjFNParams params);

    void onLogout();
}
