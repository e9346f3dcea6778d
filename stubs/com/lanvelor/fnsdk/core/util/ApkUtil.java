// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// facts about the phone and the app.
package com.lanvelor.fnsdk.core.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public class ApkUtil {
    public static String getPhoneLang() {
        return Locale.getDefault().getLanguage();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneBrandAndModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    /**
     * The app's versionName, or "" when it can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
