package com.lanvelor.ucd.core;

import com.lanvelor.ucd.UcdCenter;

import org.json.JSONObject;

/**
 * ucd 控制信息，解密后的json：
 * "enable"   boolean 是否开启ucd
 * "state"    String  上传状态，UcdConfig.STATE_*
 * "way"      String  上传时机 "login"/"open"/"all"（其他值按 "all"）
 * "interval" long    两次上传的最小间隔，单位秒，<=0 不限制
 */
public class UcdCtrlnfo {

    private boolean mEnable;
    private String mState = "";
    private UcdCenter.SakeUploadWayEnum mWay = UcdCenter.SakeUploadWayEnum.ALL;
    private long mInterval;

    public void parseJson(JSONObject json) {
        mEnable = json.optBoolean("enable");
        mState = json.optString("state");
        mWay = UcdCenter.SakeUploadWayEnum.obtain(json.optString("way"));
        mInterval = json.optLong("interval");
    }

    public boolean getEnable() {
        return mEnable;
    }

    public String getState() {
        return mState;
    }

    public UcdCenter.SakeUploadWayEnum getWay() {
        return mWay;
    }

    public long getInterval() {
        return mInterval;
    }
}
