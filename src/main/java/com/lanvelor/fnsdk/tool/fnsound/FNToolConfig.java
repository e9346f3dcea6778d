/*
 * Holds static settings for the fnsound plugin: tag, id, speech-service keys, version and whether
 * to show a permission explanation dialog.
 */
package com.lanvelor.fnsdk.tool.fnsound;

public class FNToolConfig {

    public static String fn_pluginTag = "fnsound";
    public static String fn_pluginId = "114";

    public static String baiduApiKey = "YOUR_BAIDU_API_KEY";
    public static String baiduSecretKey = "YOUR_BAIDU_SECRET_KEY";

    public static String VERSION = "20251121"; //插件版本号

    public static boolean isShowPermissionExplainDialog = true; //是否展示权限解释窗
}
