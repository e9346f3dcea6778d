// Stand-in for the vivo push client SDK's UnvarnishedMessage: a plain stand-in written from this
// project's callers, not the vendor's code.
package com.vivo.push.model;

public class UnvarnishedMessage {
    private final long mMsgId;
    private final String mContent;

    public UnvarnishedMessage(long msgId, String content) {
        this.mMsgId = msgId;
        this.mContent = content;
    }

    @Override
    public String toString() {
        return "UnvarnishedMessage{msgId=" + mMsgId + ", content=" + mContent + "}";
    }
}
