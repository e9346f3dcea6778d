// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// facts about the running app and channel that the host collects.
package com.lanvelor.fnsdk.core.log2;

public class ChannelEnv {
    public static String appName = "";
    public static String mnqTag = "";
    public static String cid = "";
    public static String aid = "";
    public static String oid = "";
}
