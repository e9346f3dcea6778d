// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// what to share, with extra values by name.
package com.lanvelor.fnsdk.core.share;

import java.util.HashMap;
import java.util.Map;

public class FNShareItem {
    public String title = "";
    public String desc = "";
    public String link = "";
    public String imageUrl = "";
    public String imagePath = "";
    public String thumbPath = "";
    public String shareType = "";
    public String shareTo = "";

    private final Map<String, String> mExtras = new HashMap<String, String>();

    public void put(String key, String value) {
        mExtras.put(key, value);
    }

    public void add(String key, String value) {
        put(key, value);
    }

    public String get(String key) {
        String value = mExtras.get(key);
        return value == null ? "" : value;
    }
}
