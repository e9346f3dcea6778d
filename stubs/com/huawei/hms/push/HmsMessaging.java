// Stand-in for the Huawei HMS push client SDK's HmsMessaging: a plain stand-in written from this
// project's callers, not the vendor's code. One instance per app.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static HmsMessaging sInstance;

    private final Context mContext;
    private boolean mAutoInitEnabled;

    private HmsMessaging(Context context) {
        this.mContext = context;
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new HmsMessaging(app);
        }
        return sInstance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        this.mAutoInitEnabled = enabled;
    }
}
