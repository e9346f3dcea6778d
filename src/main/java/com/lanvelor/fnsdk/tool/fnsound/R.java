package com.lanvelor.fnsdk.tool.fnsound;

public final class R {

    public static final class id {
        public static final int fn_tv_amplitude = 0x7f0300fb;
        public static final int fn_tv_msg = 0x7f0300fc;
        public static final int fn_webview_btn_back = 0x7f0300fe;
        public static final int fn_webview_btn_close = 0x7f0300ff;
        public static final int fn_webview_btn_forward = 0x7f030100;
        public static final int fn_webview_btn_refresh = 0x7f030101;
        public static final int fnsdk_pop_webview = 0x7f030102;
        public static final int fnsdk_privacy_btn_accept = 0x7f030103;
        public static final int fnsdk_privacy_btn_reject = 0x7f030104;
        public static final int fnsdk_privacy_disagree_view_btn_accept = 0x7f030105;
        public static final int fnsdk_privacy_disagree_view_btn_reject = 0x7f030106;
        public static final int fnsdk_privacy_disagree_view_tv_content = 0x7f030107;
        public static final int fnsdk_privacy_disagree_view_tv_title = 0x7f030108;
        public static final int fnsdk_privacy_tv_content = 0x7f030109;
        public static final int fnsdk_privacy_tv_title = 0x7f03010a;
        public static final int fnsdk_progressbar = 0x7f03010b;
        public static final int fnsdk_webview_frame = 0x7f03010c;
        public static final int fnsdk_webview_helper = 0x7f03010d;
        public static final int video_fullView = 0x7f030182;
    }

    public static final class drawable {
        public static final int base_login_btn_refresh_red = 0x7f020056;
        public static final int exit_dlg_btn_close = 0x7f020069;
        public static final int fn_little_user_privacy_agree_btn_8 = 0x7f02006a;
        public static final int fn_little_user_privacy_disagree_btn_8 = 0x7f02006b;
        public static final int fnsdk_pop_loading_circle = 0x7f02006f;
        public static final int fnsdk_pop_loading_text = 0x7f020070;
        public static final int fnsdk_pop_webview_btn_back = 0x7f020071;
        public static final int fnsdk_pop_webview_btn_back_red = 0x7f020072;
        public static final int fnsdk_pop_webview_btn_back_selector = 0x7f020073;
        public static final int fnsdk_pop_webview_btn_back_white = 0x7f020074;
        public static final int fnsdk_pop_webview_btn_close_red = 0x7f020075;
        public static final int fnsdk_pop_webview_btn_close_selector = 0x7f020076;
        public static final int fnsdk_pop_webview_btn_close_white = 0x7f020077;
        public static final int fnsdk_pop_webview_btn_forward = 0x7f020078;
        public static final int fnsdk_pop_webview_btn_forward_red = 0x7f020079;
        public static final int fnsdk_pop_webview_btn_forward_selector = 0x7f02007a;
        public static final int fnsdk_pop_webview_btn_forward_white = 0x7f02007b;
        public static final int fnsdk_pop_webview_btn_refresh = 0x7f02007c;
        public static final int fnsdk_pop_webview_btn_refresh_red = 0x7f02007d;
        public static final int fnsdk_pop_webview_btn_refresh_selector = 0x7f02007e;
        public static final int fnsdk_pop_webview_btn_refresh_white = 0x7f02007f;
        public static final int fnsdk_pop_webview_progressbar = 0x7f020080;
        public static final int fnsdk_privacy_dialog_bg_8 = 0x7f020081;
    }

    public static final class layout {
        public static final int fnsdk_pop_webview_dialog = 0x7f0c0027;
        public static final int fnsdk_pop_webview_helper_include = 0x7f0c0028;
        public static final int fnsdk_privacy_dialog_8 = 0x7f0c0029;
        public static final int fnsdk_privacy_dialog_disagree_tip_view_8 = 0x7f0c002a;
    }

    public static final class string {
        public static final int permission_dialog_explain_cancel_btn = 0x7f0500b9;
        public static final int permission_dialog_explain_confirm_btn = 0x7f0500ba;
        public static final int permission_dialog_explain_microphone_and_sdcard_permission = 0x7f0500bb;
        public static final int permission_dialog_explain_microphone_permission = 0x7f0500bc;
        public static final int permission_dialog_explain_sdcard_permission = 0x7f0500bd;
        public static final int permission_dialog_explain_title = 0x7f0500be;
        public static final int permission_dialog_rational_cancel_btn = 0x7f0500bf;
        public static final int permission_dialog_rational_confirm_btn = 0x7f0500c0;
        public static final int permission_dialog_rational_microphone_and_sdcard_permission = 0x7f0500c1;
        public static final int permission_dialog_rational_microphone_permission = 0x7f0500c2;
        public static final int permission_dialog_rational_sdcard_permission = 0x7f0500c3;
        public static final int permission_dialog_rational_title = 0x7f0500c4;
    }

    public static final class xml {
        public static final int network_security_config = 0x7f0d0002;
    }
}
