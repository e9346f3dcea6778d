// Stand-in for the vivo push client SDK's PushConfig: a plain stand-in written from this
// project's callers, not the vendor's code.
package com.vivo.push;

public class PushConfig {
    final boolean mAgreePrivacyStatement;

    private PushConfig(boolean agreePrivacyStatement) {
        this.mAgreePrivacyStatement = agreePrivacyStatement;
    }

    public static class Builder {
        private boolean mAgreePrivacyStatement = false;

        public Builder agreePrivacyStatement(boolean agree) {
            this.mAgreePrivacyStatement = agree;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(mAgreePrivacyStatement);
        }
    }
}
