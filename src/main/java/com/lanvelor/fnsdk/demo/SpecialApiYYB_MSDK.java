package com.lanvelor.fnsdk.demo;

import android.app.Activity;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;

/**
 * The YYB (MSDK) channel calls of the demo, sent through the channel's invoke.
 */
public class SpecialApiYYB_MSDK {

	public static void FNYYBShare(Activity activity, SsjjFNParams params, SsjjFNListener listener) {
		SsjjFNSpecial.getInstance().invoke(activity, "yybShare", params, listener);
	}

	public static void FNYYBShareWithPhoto(Activity activity, SsjjFNParams params, SsjjFNListener listener) {
		SsjjFNSpecial.getInstance().invoke(activity, "yybShareWithPhoto", params, listener);
	}

	public static void FNYYBShowNotice(Activity activity, String noticeId) {
		SsjjFNParams params = new SsjjFNParams();
		params.add("noticeId", noticeId);
		SsjjFNSpecial.getInstance().invoke(activity, "yybShowNotice", params, null);
	}
}
