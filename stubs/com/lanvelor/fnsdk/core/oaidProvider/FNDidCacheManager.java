// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the device ids the host knows. The host's device id (SsjjFNLogManager.getmDid) is the
// ANDROID_ID; it reads no IMEI and no OAID.
package com.lanvelor.fnsdk.core.oaidProvider;

public class FNDidCacheManager {
    private static final FNDidCacheManager sInstance = new FNDidCacheManager();

    public static class DidData {
        private final String mType;
        private final String mImei;

        DidData(String type, String imei) {
            mType = type;
            mImei = imei;
        }

        public String getType() {
            return mType;
        }

        public String getImei() {
            return mImei;
        }
    }

    public static FNDidCacheManager getInstance() {
        return sInstance;
    }

    public DidData getDidData() {
        return new DidData(FNDIDLogConfig.DidType.ANDROID_ID.value(), "");
    }

    public String getOiad() {
        return "";
    }
}
