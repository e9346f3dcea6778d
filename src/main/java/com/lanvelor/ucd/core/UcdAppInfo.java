package com.lanvelor.ucd.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个已安装的App
 */
public class UcdAppInfo {

    public String pkgName;
    public String appName;
    public String versionName;
    public int versionCode;
    public long firstInstallTime;
    public boolean isSystemApp;

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("pkgName", pkgName).put("appName", appName)
                .put("versionName", versionName).put("versionCode", versionCode)
                .put("firstInstallTime", firstInstallTime).put("isSystemApp", isSystemApp);
    }
}
