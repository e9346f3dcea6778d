package com.lanvelor.fnsdk.tool.httpdns;

public final class R {
    public static final class layout {
        private layout() {}
        public static final int fnsdk_demo_activity_main = 0x7f030000;
    }

    public static final class id {
        public static final int fn_tv_msg = 0x7f0300fc;
    }
}
