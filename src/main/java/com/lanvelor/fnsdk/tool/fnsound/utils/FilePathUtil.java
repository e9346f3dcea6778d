/*
 * Maps an absolute path onto the storage root this device actually reports, trying the internal
 * data roots first and then the shared-storage roots. When neither family applies, the path is
 * returned unchanged.
 */
package com.lanvelor.fnsdk.tool.fnsound.utils;

import android.content.Context;

import com.lanvelor.fnsdk.core.util.Ut;

public class FilePathUtil {
    private static final String[] ARRAY_INTERNAL_PATH_PREFIX = {"/data/data", "/data/user/0"};
    private static final String[] ARRAY_SD_CARD_PATH_PREFIX = {"/sdcard", "/storage/emulated/0", "/storage/emulated/legacy", "/mnt/sdcard", "/storage/sdcard0"};

    /**
     * 将路径的根目录前缀替换为当前设备实际使用的前缀（内部存储或SD卡），无法转换时原样返回
     */
    public static String convertUnifiedRootPath(Context context, String path) {
        try {
            // Only the leading root is swapped: "/data/data/pkg/files/a.mp3", with a files dir of
            // "/data/user/0/pkg/files", becomes "/data/user/0/pkg/files/a.mp3".
            String internalPathPrefix = getRealPathPrefix(path, ARRAY_INTERNAL_PATH_PREFIX);
            if (!Ut.isStringEmpty(internalPathPrefix)) {
                String filesDirPrefix = getRealPathPrefix(context.getFilesDir().getAbsolutePath(), ARRAY_INTERNAL_PATH_PREFIX);
                if (!Ut.isStringEmpty(filesDirPrefix)) {
                    return path.replaceFirst(internalPathPrefix, filesDirPrefix);
                }
            }
            String sdCardPathPrefix = getRealPathPrefix(path, ARRAY_SD_CARD_PATH_PREFIX);
            if (!Ut.isStringEmpty(sdCardPathPrefix)) {
                String externalFilesDirPrefix = getRealPathPrefix(context.getExternalFilesDir("").getAbsolutePath(), ARRAY_SD_CARD_PATH_PREFIX);
                if (!Ut.isStringEmpty(externalFilesDirPrefix)) {
                    return path.replaceFirst(sdCardPathPrefix, externalFilesDirPrefix);
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when nothing matches or when any step throws, such as on a null path or a null
        // external files dir, so the input comes back as given.
        return path;
    }

    /**
     * Returns the first listed prefix the path starts with, or an empty string, which callers
     * treat as no match.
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
