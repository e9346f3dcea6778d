// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// string helper.
package com.lanvelor.fnsdk.core.util;

public class Ut {
    public static boolean isStringEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
