/*
 * Holds mutable static settings for the push plugin: a version string, the plugin tag and id, the
 * report backend name and the vendor push keys.
 */
package com.lanvelor.fnsdk.tool.jh_push;

public class FNToolConfig {
    public static String VERSION = "fnpush:1.0.0.2-huawei:6.11.0.300-vivo:4.0.4.0-20251111";
    public static String fn_pluginTag = "jh_push";
    public static String fn_pluginId = "336";
    public static String reportTarget = "gz";//上传推送数据的目标
    public static String huaweiPushAppId = "YOUR_HUAWEI_PUSH_APP_ID"; //华为推送的appId，不配置不能获取到华为的pushId
    public static String oppoPushAppKey = ""; //oppo推送的appKey，不配置不能获取到oppo的pushId
    public static String oppoPushAppSecret = ""; //oppo推送的appSecret，不配置不能获取到oppo的pushId
}
