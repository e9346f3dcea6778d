package com.lanvelor.ucd.core;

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
}
