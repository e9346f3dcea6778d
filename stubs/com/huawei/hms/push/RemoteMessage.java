// Stand-in for the Huawei HMS push client SDK's RemoteMessage: a plain stand-in written from this
// project's callers, not the vendor's code.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String mData;

    public RemoteMessage(String data) {
        this.mData = data;
    }

    public String getData() {
        return mData;
    }
}
