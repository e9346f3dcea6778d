// Stand-in for the Huawei HMS push client SDK's HmsMessaging: a plain stand-in written from this
// project's callers, not the vendor's code.
package com.huawei.hms.push;

import android.content.Context;

import com.lanvelor.fnsdk.core.LogUtil;

public class HmsMessaging {

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging();
    }

    public void setAutoInitEnabled(boolean enabled) {
        LogUtil.i("HmsMessaging auto init: " + enabled);
    }
}
