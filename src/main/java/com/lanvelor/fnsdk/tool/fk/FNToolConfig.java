/*
 * Holds the static tag, id and version strings for the fk plugin.
 */
package com.lanvelor.fnsdk.tool.fk;

public class FNToolConfig {

    public static String fn_pluginTag = "fk";
    public static String fn_pluginId = "227";

    public static String VERSION = "1.0.4"; //插件版本号
}
