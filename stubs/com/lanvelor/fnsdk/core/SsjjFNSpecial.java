// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// hands each channel API call to the current channel adapter.
package com.lanvelor.fnsdk.core;

import android.app.Activity;

import java.io.File;

public class SsjjFNSpecial {
    private static final SsjjFNSpecial sInstance = new SsjjFNSpecial();

    private SsjjFNSpecialAdapter mAdapter = new SsjjFNSpecialAdapter();

    public static SsjjFNSpecial getInstance() {
        return sInstance;
    }

    /**
     * Puts in the channel adapter; null puts back the default one, which supports no API.
     */
    public void setAdapter(SsjjFNSpecialAdapter adapter) {
        mAdapter = adapter == null ? new SsjjFNSpecialAdapter() : adapter;
    }

    public boolean isSurportApi(String api) {
        return mAdapter.isSurportApi(api);
    }

    public void qihooRegRealName(Activity activity, SsjjFNSpecialAdapter.QihooRegRealNameListener listener) {
        mAdapter.qihooRegRealName(activity, listener);
    }

    public void qihooQueryAntiAddiction(Activity activity, SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener listener) {
        mAdapter.qihooQueryAntiAddiction(activity, listener);
    }

    public void qihooShare(Activity activity, SsjjFNSpecialAdapter.QihooShareInfo info, SsjjFNSpecialAdapter.QihooShareListener listener) {
        mAdapter.qihooShare(activity, info, listener);
    }

    public void ucShowVipPage(Activity activity, SsjjFNSpecialAdapter.UCShowVipPageListener listener) {
        mAdapter.ucShowVipPage(activity, listener);
    }

    public void momoGetFriendList(int count, SsjjFNSpecialAdapter.MomoFriendListListener listener) {
        mAdapter.momoGetFriendList(count, listener);
    }

    public void momoGetUserInfo(SsjjFNSpecialAdapter.MomoGetUserInfoListener listener) {
        mAdapter.momoGetUserInfo(listener);
    }

    public void momoGetUserInfo(String userId, SsjjFNSpecialAdapter.MomoGetUserInfoListener listener) {
        mAdapter.momoGetUserInfo(userId, listener);
    }

    public void momoGetShareWithUiItent(Activity activity, int shareScene, String content, String imagePath,
                                        String targetUrl, SsjjFNSpecialAdapter.MomoShareListener listener) {
        mAdapter.momoGetShareWithUiItent(activity, shareScene, content, imagePath, targetUrl, listener);
    }

    public void momoShareToFeed(Activity activity, String content, File file, String targetUrl,
                                SsjjFNSpecialAdapter.MomoShareListener listener) {
        mAdapter.momoShareToFeed(activity, content, file, targetUrl, listener);
    }

    public void momoShareToFriend(Activity activity, String userId, String content, String targetUrl,
                                  SsjjFNSpecialAdapter.MomoShareListener listener) {
        mAdapter.momoShareToFriend(activity, userId, content, targetUrl, listener);
    }

    public void momoFeedback(Activity activity) {
        mAdapter.momoFeedback(activity);
    }

    public void momoShowUserCenterLogo(Activity activity, int gravity) {
        mAdapter.momoShowUserCenterLogo(activity, gravity);
    }

    public void momoHideUserCenterLogo(Activity activity) {
        mAdapter.momoHideUserCenterLogo(activity);
    }

    public void momoShowUserCenter(Activity activity) {
        mAdapter.momoShowUserCenter(activity);
    }

    public void wxLogin(Activity activity) {
        mAdapter.wxLogin(activity);
    }

    public void cwEntryThirdNearbyUser(Activity activity) {
        mAdapter.cwEntryThirdNearbyUser(activity);
    }

    public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
        return mAdapter.invoke(activity, func, params, listener);
    }
}
