// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// a channel's own APIs and their listener and data types. This default channel supports none:
// each call answers its failure callback. A run can put in a subclass with SsjjFNSpecial.setAdapter.
package com.lanvelor.fnsdk.core;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

public class SsjjFNSpecialAdapter {

    public interface QihooRegRealNameListener {
        void onCompleted(String tag);
    }

    public interface QihooQueryAntiAddictionListener {
        void onCompleted(String tag);
    }

    public static class QihooShareInfo {
        public String title;
        public String desc;
        public String picture;
        public String icon;
        public String bgImg;
        public boolean isLandScape;
    }

    public interface QihooShareListener {
        void onSuccess(String shareway);

        void onFailed(String msg);
    }

    public interface UCShowVipPageListener {
        void onExitPage();

        void onFailed();
    }

    public static class MomoUserInfo {
        public String userId;
        public String name;

        @Override
        public String toString() {
            return "userId: " + userId + "\nname: " + name;
        }
    }

    public interface MomoFriendListListener {
        void onFriendListSuccess(ArrayList<MomoUserInfo> data);

        void onFriendListFailed();
    }

    public interface MomoGetUserInfoListener {
        void onGetInfoSuccess(MomoUserInfo userInfo);

        void onGetInfoFailed();
    }

    public interface MomoShareListener {
        void onShareFailed();

        void onShareSuccess();

        void onShareCancel();
    }

    public boolean isSurportApi(String api) {
        return false;
    }

    public void qihooRegRealName(Activity activity, QihooRegRealNameListener listener) {
        listener.onCompleted("");
    }

    public void qihooQueryAntiAddiction(Activity activity, QihooQueryAntiAddictionListener listener) {
        listener.onCompleted("");
    }

    public void qihooShare(Activity activity, QihooShareInfo info, QihooShareListener listener) {
        listener.onFailed("not supported");
    }

    public void ucShowVipPage(Activity activity, UCShowVipPageListener listener) {
        listener.onFailed();
    }

    public void momoGetFriendList(int count, MomoFriendListListener listener) {
        listener.onFriendListFailed();
    }

    public void momoGetUserInfo(MomoGetUserInfoListener listener) {
        listener.onGetInfoFailed();
    }

    public void momoGetUserInfo(String userId, MomoGetUserInfoListener listener) {
        listener.onGetInfoFailed();
    }

    public void momoGetShareWithUiItent(Activity activity, int shareScene, String content, String imagePath,
                                        String targetUrl, MomoShareListener listener) {
        listener.onShareFailed();
    }

    public void momoShareToFeed(Activity activity, String content, File file, String targetUrl,
                                MomoShareListener listener) {
        listener.onShareFailed();
    }

    public void momoShareToFriend(Activity activity, String userId, String content, String targetUrl,
                                  MomoShareListener listener) {
        listener.onShareFailed();
    }

    public void momoFeedback(Activity activity) {
    }

    public void momoShowUserCenterLogo(Activity activity, int gravity) {
    }

    public void momoHideUserCenterLogo(Activity activity) {
    }

    public void momoShowUserCenter(Activity activity) {
    }

    public void wxLogin(Activity activity) {
    }

    public void cwEntryThirdNearbyUser(Activity activity) {
    }

    public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
        if (listener != null) {
            listener.onCallback(1, "not supported: " + func, new SsjjFNParams());
        }
        return false;
    }
}
