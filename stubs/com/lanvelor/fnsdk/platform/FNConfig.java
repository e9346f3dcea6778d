// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the game's ids that the app sets before it starts the SDK.
package com.lanvelor.fnsdk.platform;

public class FNConfig {
    public static String fn_gameId = "";
    public static String fn_platformId = "";
    public static String fn_platformTag = "";
}
