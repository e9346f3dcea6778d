package com.welvaren.net.forceupdate;

import android.content.Context;

/**
 * dp 转 px
 */
public class DimenUtil {
    private static float density;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dp(float dp) {
        return Math.round(dp * density);
    }
}
