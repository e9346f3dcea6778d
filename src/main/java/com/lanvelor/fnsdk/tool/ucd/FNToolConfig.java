package com.lanvelor.fnsdk.tool.ucd;

/**
 * 联运工具版本号配置类
 *
 */
public class FNToolConfig {
	public static String VERSION = "ucd-20260318-1.2";
	
	public static String fn_pluginTag = "ucd";		// 插件名称
	public static String fn_pluginId = "183";		// 插件ID
	public static String pluginKey = "0";
	public static String version="1.1";					// 插件版本号

	public static boolean isTest = false;			// 是否测试环境
}
