package com.lanvelor.fnsdk.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter.MomoUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The demo app's jobs, each from the start (MainActivity -> SsjjFNSDK, TestShare, SpecialApiTest):
 * main screen, share, login, channel APIs.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoAppTest {

    @Before
    public void setUp() throws Exception {
        // SpecialApiTest is a singleton: the friend list of an earlier run must not leak in.
        Field uid = SpecialApiTest.class.getDeclaredField("momoOtherUid");
        uid.setAccessible(true);
        uid.set(SpecialApiTest.getInstance(), null);
        SsjjFNSpecial.getInstance().setAdapter(null);
    }

    @After
    public void tearDown() {
        SsjjFNSpecial.getInstance().setAdapter(null);
    }

    private Activity start() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    private static Dialog openShareDialog(Activity activity) {
        click(activity.findViewById(R.id.fn_btn_share));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.fn_share_edt_desc));
        return dialog;
    }

    @Test
    public void startShowsShareButtonAndHidesUnsupportedChannelApis() {
        Activity activity = start();
        View share = activity.findViewById(R.id.fn_btn_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        assertTrue(share.isEnabled());
        View friendList = activity.findViewById(R.id.fn_btn_momo_friend_list);
        assertEquals(View.GONE, friendList.getVisibility());
        assertFalse(friendList.isEnabled());
    }

    @Test
    public void shareTextToAllStartsChooserAndToastsSuccess_kakaoHasNoItem() {
        Activity activity = start();
        Dialog dialog = openShareDialog(activity);
        ((EditText) dialog.findViewById(R.id.fn_share_edt_desc)).setText("hello from the demo");
        click(dialog.findViewById(R.id.fn_btn_share_text));

        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        assertEquals("all", shadowOf(chooser).getItems()[0].toString());
        shadowOf(chooser).clickOnItem(0);
        idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hello from the demo", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("all 分享成功", ShadowToast.getTextOfLatestToast());

        click(dialog.findViewById(R.id.fn_btn_share_kakao));
        assertEquals("share fail! item is null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatLoginFailsBecauseTheHostDoesNotSignIn() {
        Activity activity = start();
        Dialog dialog = openShareDialog(activity);
        click(dialog.findViewById(R.id.fn_btn_login_wechat));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("登录失败: "));
    }

    /** A channel that supports the momo friend list and user info, and yyb share. */
    private static class MomoChannel extends SsjjFNSpecialAdapter {
        String askedUserId;
        String invokedFunc;
        SsjjFNParams invokedParams;

        @Override
        public boolean isSurportApi(String api) {
            return Arrays.asList("momoGetFriendList", "momoGetUserInfo", "yybShare").contains(api);
        }

        private static MomoUserInfo user(String id, String name) {
            MomoUserInfo info = new MomoUserInfo();
            info.userId = id;
            info.name = name;
            return info;
        }

        @Override
        public void momoGetFriendList(int count, MomoFriendListListener listener) {
            listener.onFriendListSuccess(new ArrayList<MomoUserInfo>(Arrays.asList(user("u1", "Ann"), user("u2", "Bob"))));
        }

        @Override
        public void momoGetUserInfo(String userId, MomoGetUserInfoListener listener) {
            askedUserId = userId;
            listener.onGetInfoSuccess(user(userId, "friend " + userId));
        }

        @Override
        public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
            invokedFunc = func;
            invokedParams = params;
            listener.onCallback(16601, "", new SsjjFNParams());
            return true;
        }
    }

    @Test
    public void channelApisShowSupportedButtonsAndAnswerInDialogs() {
        MomoChannel channel = new MomoChannel();
        SsjjFNSpecial.getInstance().setAdapter(channel);
        Activity activity = start();

        View friendList = activity.findViewById(R.id.fn_btn_momo_friend_list);
        View other = activity.findViewById(R.id.fn_btn_momo_userInfo_other);
        assertEquals(View.VISIBLE, friendList.getVisibility());
        assertTrue(friendList.isEnabled());
        assertEquals(View.VISIBLE, other.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fn_btn_momo_userInfo_personal).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fn_btn_360_realname).getVisibility());

        // Before the friend list there is no "other user" to ask for.
        click(other);
        assertEquals("请先获取好友列表资料。", ShadowToast.getTextOfLatestToast());
        assertEquals(null, channel.askedUserId);

        click(friendList);
        AlertDialog friends = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(friends.isShowing());
        assertEquals("Ann\nBob\n", shadowOf(friends).getMessage().toString());

        click(other);
        assertEquals("u2", channel.askedUserId);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(info.isShowing());
        assertEquals("他人资料", shadowOf(info).getTitle().toString());
        assertTrue(shadowOf(info).getMessage().toString().contains("userId: u2"));

        // yyb share sends the screenshot: "shareWay" is only added once it was taken.
        click(activity.findViewById(R.id.fn_btn_yyb_share));
        assertEquals("yybShare", channel.invokedFunc);
        assertEquals("16613", channel.invokedParams.get("shareWay"));
        assertEquals("http://www.qq.com", channel.invokedParams.get("url"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
