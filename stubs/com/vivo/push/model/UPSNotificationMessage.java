// Stand-in for the vivo push client SDK's UPSNotificationMessage: a plain stand-in written from this
// project's callers, not the vendor's code.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final long mMsgId;
    private final String mContent;

    public UPSNotificationMessage(long msgId, String content) {
        this.mMsgId = msgId;
        this.mContent = content;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{msgId=" + mMsgId + ", content=" + mContent + "}";
    }
}
