// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// string helpers.
package com.lanvelor.fnsdk.core.util;

import java.security.SecureRandom;

public class StringUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom sRandom = new SecureRandom();

    public static boolean isStringEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String getRandomCharAndNum(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(CHARS.charAt(sRandom.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
