package com.lanvelor.fnsdk.tool.fnsound.utils;

import android.content.Context;

import com.lanvelor.fnsdk.core.util.Ut;

/**
 * Swaps only the storage root; everything after the matched prefix is kept.
 */
public class FilePathUtil {
    private static final String[] ARRAY_INTERNAL_PATH_PREFIX = {"/data/data", "/data/user/0"};
    private static final String[] ARRAY_SD_CARD_PATH_PREFIX = {"/sdcard", "/storage/emulated/0", "/storage/emulated/legacy", "/mnt/sdcard", "/storage/sdcard0"};

    /**
     * 将路径的根目录前缀替换为当前设备实际使用的前缀（内部存储或SD卡），无法转换时原样返回
     */
    public static String convertUnifiedRootPath(Context context, String path) {
        try {
            String[] internalPrefixes = ARRAY_INTERNAL_PATH_PREFIX;
            String realPathPrefix = getRealPathPrefix(path, internalPrefixes);
            if (!Ut.isStringEmpty(realPathPrefix)) {
                String realPathPrefix2 = getRealPathPrefix(context.getFilesDir().getAbsolutePath(), internalPrefixes);
                if (!Ut.isStringEmpty(realPathPrefix2)) {
                    // The prefixes contain no regex metacharacters, so replaceFirst matches them
                    // literally. E.g. "/data/data/pkg/a" with files dir "/data/user/0/pkg/files"
                    // gives "/data/user/0/pkg/a".
                    return path.replaceFirst(realPathPrefix, realPathPrefix2);
                }
            }
            String[] sdCardPrefixes = ARRAY_SD_CARD_PATH_PREFIX;
            String realPathPrefix3 = getRealPathPrefix(path, sdCardPrefixes);
            if (!Ut.isStringEmpty(realPathPrefix3)) {
                // A null external files dir throws here; the catch then returns the path
                // unchanged.
                String realPathPrefix4 = getRealPathPrefix(context.getExternalFilesDir("").getAbsolutePath(), sdCardPrefixes);
                if (!Ut.isStringEmpty(realPathPrefix4)) {
                    return path.replaceFirst(realPathPrefix3, realPathPrefix4);
                }
            }
        } catch (Throwable ignored) {
        }
        return path;
    }

    /**
     * Returns the first matching prefix in array order, or "" if none match. This is a plain text
     * match, so "/sdcard2/x" also matches "/sdcard".
     */
    private static String getRealPathPrefix(String path, String[] prefixes) {
        for (String prefix : prefixes) {
            if (path.startsWith(prefix)) {
                return prefix;
            }
        }
        return "";
    }
}
