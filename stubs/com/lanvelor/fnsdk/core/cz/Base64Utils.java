// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// Base64 through android.util.Base64.
package com.lanvelor.fnsdk.core.cz;

import android.util.Base64;

public class Base64Utils {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
