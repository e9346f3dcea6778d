// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the host's environment settings.
package com.lanvelor.fnsdk.core;

public class EnvConfigRes {
    public static boolean hide43Host = false;
    public static String cnl = "";
}
