// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the parameters of an SDK call, a string map (plus objects) that reads a missing key as "".
package com.lanvelor.fnsdk.core;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SsjjFNParams {
    private final Map<String, String> mValues = new LinkedHashMap<String, String>();
    private final Map<String, Object> mObjects = new HashMap<String, Object>();

    public void put(String key, String value) {
        mValues.put(key, value);
    }

    public void add(String key, String value) {
        put(key, value);
    }

    public void addObj(String key, Object value) {
        mObjects.put(key, value);
    }

    public String get(String key) {
        String value = mValues.get(key);
        return value == null ? "" : value;
    }

    /**
     * Fills the map from a JSON object; JSON that can't be read leaves it as it is.
     */
    public SsjjFNParams parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                put(key, obj.optString(key));
            }
        } catch (Exception e) {
            LogUtil.i("SsjjFNParams parse failed: " + e.getMessage());
        }
        return this;
    }

    @Override
    public String toString() {
        return new JSONObject(mValues).toString();
    }
}
