// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the kinds of device id.
package com.lanvelor.fnsdk.core.oaidProvider;

public class FNDIDLogConfig {
    public enum DidType {
        IMEI("imei"), OAID("oaid"), ANDROID_ID("androidid");

        private final String mValue;

        DidType(String value) {
            mValue = value;
        }

        public String value() {
            return mValue;
        }
    }
}
