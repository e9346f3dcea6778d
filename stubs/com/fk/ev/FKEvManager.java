// Stand-in for an outside risk-event SDK (FKEvManager) that can't be had: a plain stand-in written
// from this project's callers. It collects the config, init time and network errors, and
// postFkData writes the record to the log and saves it (SharedPreferences "fk_ev").
package com.fk.ev;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lanvelor.fnsdk.core.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FKEvManager {
    private static final String PREFS_NAME = "fk_ev";
    private static final String KEY_RECORD = "fk_ev_record";

    private static FKEvManager sInstance;

    private JSONObject mConfig = new JSONObject();
    private long mInitTime = 0;
    private final JSONArray mNetErr = new JSONArray();
    private JSONObject mLastRecord;

    public static synchronized FKEvManager getInstance() {
        if (sInstance == null) {
            sInstance = new FKEvManager();
        }
        return sInstance;
    }

    public synchronized void loadData(Activity activity) {
        SharedPreferences sharedPref = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String saved = sharedPref.getString(KEY_RECORD, "");
        if (saved.isEmpty()) {
            return;
        }
        try {
            mLastRecord = new JSONObject(saved);
        } catch (JSONException e) {
            LogUtil.i("FKEvManager loadData: " + e);
        }
    }

    public synchronized void parseInitcfg(String initcfg) {
        try {
            mConfig = new JSONObject(initcfg);
        } catch (JSONException e) {
            LogUtil.i("FKEvManager parseInitcfg: " + e);
        }
    }

    public synchronized void setInitTime(long initTime) {
        mInitTime = initTime;
    }

    public synchronized void setNetErr(String url, String code, String msg) {
        try {
            JSONObject netErr = new JSONObject();
            netErr.put("url", url);
            netErr.put("code", code);
            netErr.put("msg", msg);
            mNetErr.put(netErr);
        } catch (JSONException e) {
            LogUtil.i("FKEvManager setNetErr: " + e);
        }
    }

    // With a null activity the record is only written to the log.
    public synchronized void postFkData(Activity activity) {
        try {
            JSONObject record = new JSONObject();
            record.put("config", mConfig);
            record.put("initTime", mInitTime);
            record.put("netErr", mNetErr);
            String text = record.toString();
            LogUtil.i("FKEvManager postFkData: " + text);
            mLastRecord = new JSONObject(text);
            if (activity != null) {
                SharedPreferences sharedPref = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                sharedPref.edit().putString(KEY_RECORD, text).apply();
            }
        } catch (JSONException e) {
            LogUtil.i("FKEvManager postFkData: " + e);
        }
    }

    // The last record posted, or read back by loadData; null before either.
    public synchronized JSONObject getLastRecord() {
        return mLastRecord;
    }
}
