// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the SDK log, written to android.util.Log under the tag "fnsdk".
package com.lanvelor.fnsdk.core;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "fnsdk";

    public static boolean isTestMode = false;

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(TAG, "[" + tag + "] " + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void eEncodeLog(String msg) {
        Log.e(TAG, msg);
    }

    public static boolean isIsTestMode() {
        return isTestMode;
    }
}
