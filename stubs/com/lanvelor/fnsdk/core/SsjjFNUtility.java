// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// dd stands for the SDK's decoder of its hidden strings. No decoder is written here: it hands
// the string back as it is.
package com.lanvelor.fnsdk.core;

public class SsjjFNUtility {
    public static String dd(String s) {
        return s;
    }
}
