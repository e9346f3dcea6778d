// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the platform and game ids, read from FNConfig.
package com.lanvelor.fnsdk.core;

import android.content.Context;

import com.lanvelor.fnsdk.platform.FNConfig;

public class FNInfo {
    public static String getFNPid() {
        return FNConfig.fn_platformId;
    }

    public static String getRawFNPid() {
        return FNConfig.fn_platformId;
    }

    public static String getFNGid() {
        return FNConfig.fn_gameId;
    }

    /**
     * The host keeps no extra values.
     */
    public static String getValue(String key) {
        return "";
    }

    /**
     * The host has no build id.
     */
    public static String getFnBuildId(Context context) {
        return "";
    }
}
