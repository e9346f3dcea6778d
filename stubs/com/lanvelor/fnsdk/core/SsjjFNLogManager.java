// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the host's statistics: the app open and the logged-in user, and the device and app facts
// that reports carry.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.lanvelor.fnsdk.core.util.ApkUtil;
import com.lanvelor.fnsdk.platform.FNConfig;

public class SsjjFNLogManager {
    private static final String SDK_VERSION = "1.0";
    private static final SsjjFNLogManager sInstance = new SsjjFNLogManager();

    public static String fnGameId = "";
    public static String fnPlatId = "";

    private Context mContext;
    private String mUid = "";

    public static SsjjFNLogManager getInstance() {
        return sInstance;
    }

    /**
     * Keeps the app's context and takes the game and platform ids from FNConfig.
     */
    public void logAppOpen(Activity activity) {
        mContext = activity.getApplicationContext();
        fnGameId = FNConfig.fn_gameId;
        fnPlatId = FNConfig.fn_platformId;
        LogUtil.i("app open: " + activity.getPackageName() + ", gid " + fnGameId + ", pid " + fnPlatId);
    }

    public void logLoginFinish(String uid) {
        mUid = uid;
        LogUtil.i("login finish: " + uid);
    }

    public String getUid() {
        return mUid;
    }

    /**
     * The device id: ANDROID_ID, or "" before logAppOpen or when there is none.
     */
    public String getmDid() {
        if (mContext == null) {
            return "";
        }
        String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getAppVersion() {
        return mContext == null ? "" : ApkUtil.getAppVersion(mContext);
    }

    public String getSDKVersion() {
        return SDK_VERSION;
    }

    public String getChannel() {
        return FNConfig.fn_platformTag;
    }

    /**
     * The network type; the host does not look it up.
     */
    public String getNm() {
        return "";
    }

    /**
     * The SIM operator; the host does not look it up.
     */
    public String getMno() {
        return "";
    }
}
