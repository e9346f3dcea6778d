// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// JSON helper.
package com.lanvelor.fnsdk.core.util;

import org.json.JSONObject;

public class JsonUitls {
    /**
     * The key's value as a string, or def when the key is missing.
     */
    public static String getString(JSONObject json, String key, String def) {
        return json.has(key) ? json.optString(key, def) : def;
    }
}
