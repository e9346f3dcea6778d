package com.lanvelor.fnsdk.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;

import java.io.File;
import java.util.ArrayList;

/**
 * Demo helper that shows and wires the channel-specific API buttons. Call init with the hosting
 * Activity before any button can be clicked, because every handler uses mActivity.
 */
public class SpecialApiTest {

	private Activity mActivity = null;

	private static SpecialApiTest mSpecialApiTest = null;

	private SpecialApiTest() {
	}

	/**
	 * Creates the single instance on first call. A later init call replaces the Activity that all
	 * handlers use.
	 */
	public static SpecialApiTest getInstance() {
		if (mSpecialApiTest == null) {
			mSpecialApiTest = new SpecialApiTest();
		}
		return mSpecialApiTest;
	}

	/**
	 * Stays null until a friend list arrives with at least one entry. It then holds the last
	 * listed friend's userId, which the "other user info" button needs.
	 */
	private String momoOtherUid;

	/**
	 * A button is enabled, made visible and given the click listener only when the current channel
	 * reports support for its API. Unsupported buttons keep whatever state the layout gives them.
	 * Every id used here must exist in the Activity's current layout.
	 */
	public void init(Activity activity) {
		this.mActivity = activity;

		// 360 act button
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_qihooRegRealName)) {
			enableButton(R.id.fn_btn_360_realname);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_qihooQueryAntiAddiction)) {
			enableButton(R.id.fn_btn_360_antiaddiction);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_qihooShare)) {
			enableButton(R.id.fn_btn_360_share);
		}

		// UC act button
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_ucShowVipPage)) {
			enableButton(R.id.fn_btn_uc_show_vip);
		}

		// MOMO act button
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetUserInfo)) {
			enableButton(R.id.fn_btn_momo_userInfo_personal);
		}
		// Both Momo user-info buttons depend on the same API, so they appear together.
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetUserInfo)) {
			enableButton(R.id.fn_btn_momo_userInfo_other);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetShareWithUiItent)) {
			enableButton(R.id.fn_btn_momo_share);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShareToFeed)) {
			enableButton(R.id.fn_btn_momo_feedshare);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShareToFriend)) {
			enableButton(R.id.fn_btn_momo_friendshare);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoGetFriendList)) {
			enableButton(R.id.fn_btn_momo_friend_list);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShowUserCenterLogo)) {
			enableButton(R.id.fn_btn_momo_show_user_center_logo);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoHideUserCenterLogo)) {
			enableButton(R.id.fn_btn_momo_hide_user_center_logo);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoShowUserCenter)) {
			enableButton(R.id.fn_btn_momo_show_user_center);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_momoFeedback)) {
			enableButton(R.id.fn_btn_momo_feed);
		}

		// TENGXUN
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_wxLogin)) {
			enableButton(R.id.fn_btn_tengxun_wxlogin);
		}

		// gfan init
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_gfanModifyUser)) {
			enableButton(R.id.fn_btn_gfan_modifyUser);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_gfanIsLoginGuest)) {
			enableButton(R.id.fn_btn_gfan_loginGuest);
		}

		// changwan init
		if (SsjjFNSpecial.getInstance().isSurportApi(SsjjFNTag.API_cwNearbyUser)) {
			enableButton(R.id.fn_btn_changwan_nearbyUser);
		}

		// yyb share button
		if (SsjjFNSpecial.getInstance().isSurportApi("yybShare")) {
			enableButton(R.id.fn_btn_yyb_share);
		}
		if (SsjjFNSpecial.getInstance().isSurportApi("yybShareWithPhoto")) {
			enableButton(R.id.fn_btn_yyb_share_with_photo);
		}

		// yyb show notice
		if (SsjjFNSpecial.getInstance().isSurportApi("yybShowNotice")) {
			enableButton(R.id.btn_yyb_show_notice);
		}

		// yyb login with qq
		if (SsjjFNSpecial.getInstance().isSurportApi("login_qq")) {
			enableButton(R.id.btn_yyb_login_with_qq);
		}

		// yyb login with weixin
		if (SsjjFNSpecial.getInstance().isSurportApi("login_weixin")) {
			enableButton(R.id.btn_yyb_login_with_weixin);
		}

		// yyb queryMyInfo
		if (SsjjFNSpecial.getInstance().isSurportApi("yybQueryMyInfo")) {
			enableButton(R.id.btn_yyb_query_myInfo);
		}

		// yyb free pwd login
		if (SsjjFNSpecial.getInstance().isSurportApi("set_free_password_login")) {
			enableButton(R.id.btn_yyb_free_pwd_login);
		}

		// bdgame query login user authenticate state
		if (SsjjFNSpecial.getInstance().isSurportApi("queryLoginUserAuthenticateState")) {
			enableButton(R.id.fn_btn_bdgame_queryLoginUserAuthenticateState);
		}
	}

	/**
	 * The view is looked up again for each call. A missing id fails on the first line. onClick is
	 * already set here because field initializers run when the instance is constructed.
	 */
	private void enableButton(int id) {
		mActivity.findViewById(id).setEnabled(true);
		mActivity.findViewById(id).setVisibility(View.VISIBLE);
		mActivity.findViewById(id).setOnClickListener(onClick);
	}

	private View.OnClickListener onClick = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Dispatches by view id. An id with no branch is ignored, so a newly enabled button
			// needs its own branch here.
			int id = view.getId();

			// 360 act button
			if (id == R.id.fn_btn_360_realname) {
				qihooRegRealName();
			} else if (id == R.id.fn_btn_360_antiaddiction) {
				qihooQueryAntiAddiction();
			} else if (id == R.id.fn_btn_360_share) {
				qihooShare();
			}
			// UC act button
			else if (id == R.id.fn_btn_uc_show_vip) {
				ucShowVipPage();
			}
			// Momo act button
			else if (id == R.id.fn_btn_momo_friend_list) {
				momoGetFriendList();
			} else if (id == R.id.fn_btn_momo_userInfo_personal) {
				momoGetUserInfo();
			} else if (id == R.id.fn_btn_momo_userInfo_other) {
				momoGetUserInfo(momoOtherUid);
			} else if (id == R.id.fn_btn_momo_share) {
				momoGetShareWithUiItent();
			} else if (id == R.id.fn_btn_momo_feedshare) {
				momoShareToFeed();
			} else if (id == R.id.fn_btn_momo_friendshare) {
				momoShareToFriend();
			} else if (id == R.id.fn_btn_momo_feed) {
				momoFeedback();
			} else if (id == R.id.fn_btn_momo_show_user_center_logo) {
				momoShowUserCenterLogo();
			} else if (id == R.id.fn_btn_momo_hide_user_center_logo) {
				momoHideUserCenterLogo();
			} else if (id == R.id.fn_btn_momo_show_user_center) {
				momoShowUserCenter();
			} else if (id == R.id.fn_btn_tengxun_wxlogin) {
				tengxunWxLogin();
			}
			// changwan
			else if (id == R.id.fn_btn_changwan_nearbyUser) {
				cwNearbyUser();
			}
			// yyb
			else if (id == R.id.fn_btn_yyb_share) {
				yybShare();
			} else if (id == R.id.fn_btn_yyb_share_with_photo) {
				yybShareWithPhoto();
			} else if (id == R.id.btn_yyb_show_notice) {
				yybShowNotice();
			} else if (id == R.id.btn_yyb_login_with_qq) {
				yybLoginQQ();
			} else if (id == R.id.btn_yyb_login_with_weixin) {
				yybLoginWeiXin();
			} else if (id == R.id.btn_yyb_query_myInfo) {
				yybQueryMyInfo();
			} else if (id == R.id.btn_yyb_free_pwd_login) {
				yybSetFreePwdLogin();
			} else if (id == R.id.fn_btn_bdgame_queryLoginUserAuthenticateState) {
				bdgameQueryLoginUserAuthenticateState();
			}
		}
	};

	private void qihooRegRealName() {
		SsjjFNSpecial.getInstance().qihooRegRealName(mActivity, new SsjjFNSpecialAdapter.QihooRegRealNameListener() {
			@Override
			public void onCompleted(String tag) {
			}
		});
	}

	private void qihooQueryAntiAddiction() {
		SsjjFNSpecial.getInstance().qihooQueryAntiAddiction(mActivity, new SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener() {
			@Override
			public void onCompleted(String tag) {
				// Only tags "0", "1" and "2" have branches, and none of them act yet. Any other
				// tag is ignored.
				if ("0".equals(tag)) {
				} else if ("1".equals(tag)) {
				} else if ("2".equals(tag)) {
				}
			}
		});
	}

	private void qihooShare() {

		SsjjFNSpecialAdapter.QihooShareInfo shareInfo = new SsjjFNSpecialAdapter.QihooShareInfo();
		shareInfo.title = "测试";
		shareInfo.desc = "这是一个测试！";
		// Fixed absolute paths on external storage. The image must already exist there for the
		// share to include it.
		shareInfo.picture = "/sdcard/gdlricon.png";
		shareInfo.icon = "/sdcard/gdlricon.png";
		shareInfo.bgImg = "";
		shareInfo.isLandScape = true;

		SsjjFNSpecial.getInstance().qihooShare(mActivity, shareInfo, new SsjjFNSpecialAdapter.QihooShareListener() {

			@Override
			public void onSuccess(String shareway) {
				Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFailed(String msg) {
				Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	private void yybShare() {
		// Support is checked again even though the button is only enabled when supported, so
		// calling this from elsewhere stays guarded.
		if (SsjjFNSpecial.getInstance().isSurportApi("yybShare")) {
			SsjjFNParams params = new SsjjFNParams();
			params.add("title", "title");
			params.add("desc", "desc");
			params.add("url", "http://www.qq.com");
			params.add("imgUrl", "http://imgcache.qq.com/music/photo/mid_album_300/g/l/002ma2S64Gjtgl.jpg");

			// 获取截图数据
			byte[] data = DemoUtils.GetCurrentImageData(mActivity);
			// No screenshot means no share request at all, only the failure toast.
			if (data == null) {
				Toast.makeText(mActivity, "截图失败", Toast.LENGTH_SHORT).show();
			} else {
				params.addObj("imgData", data);
				params.add("shareWay", "16613");
				SpecialApiYYB_MSDK.FNYYBShare(mActivity, params, new SsjjFNListener() {
					@Override
					public void onCallback(int resultNum, String msg, SsjjFNParams extra) {
						// Only 16600 (cancel), 16601 (success) and 16602 (failure) show a toast.
						// Any other result code passes silently.
						switch (resultNum) {
							case 16600:
								Toast.makeText(mActivity, "取消分享", Toast.LENGTH_SHORT).show();
								break;
							case 16601:
								Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
								break;
							case 16602:
								Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
								break;
						}
					}
				});
			}
		}
	}

	private void yybShareWithPhoto() {
		if (SsjjFNSpecial.getInstance().isSurportApi("yybShareWithPhoto")) {
			SsjjFNParams params = new SsjjFNParams();
			params.add("imgPath", "/sdcard/shareImg.jpg");

			// 获取截图数据
			byte[] data = DemoUtils.GetCurrentImageData(mActivity);
			// As in yybShare, a failed screenshot skips the request. The fixed imgPath alone is
			// never sent.
			if (data == null) {
				Toast.makeText(mActivity, "截图失败", Toast.LENGTH_SHORT).show();
			} else {
				params.addObj("imgData", data);
				params.add("shareWay", "16613");
				SpecialApiYYB_MSDK.FNYYBShareWithPhoto(mActivity, params, new SsjjFNListener() {

					@Override
					public void onCallback(int resultNum, String msg, SsjjFNParams extra) {
						// Uses the same result codes as yybShare. Unlisted codes are ignored.
						switch (resultNum) {
							case 16600:
								Toast.makeText(mActivity, "取消分享", Toast.LENGTH_SHORT).show();
								break;
							case 16601:
								Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
								break;
							case 16602:
								Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
								break;
						}
					}
				});
			}
		}
	}

	private void yybShowNotice() {
		if (SsjjFNSpecial.getInstance().isSurportApi("yybShowNotice")) {
			String artId = "288";
			SpecialApiYYB_MSDK.FNYYBShowNotice(mActivity, artId);
		}
	}

	private void yybLoginQQ() {
		if (SsjjFNSpecial.getInstance().isSurportApi("login_qq")) {
			// No params and no listener, so any login result is not reported back to this class.
			SsjjFNSpecial.getInstance().invoke(mActivity, "login_qq", null, null);
		}
	}

	private void yybLoginWeiXin() {
		if (SsjjFNSpecial.getInstance().isSurportApi("login_weixin")) {
			SsjjFNSpecial.getInstance().invoke(mActivity, "login_weixin", null, null);
		}
	}

	private void yybQueryMyInfo() {
		if (SsjjFNSpecial.getInstance().isSurportApi("yybQueryMyInfo")) {
			SsjjFNSpecial.getInstance().invoke(mActivity, "yybQueryMyInfo", null, new SsjjFNListener() {
				@Override
				public void onCallback(int resultNum, String msg, SsjjFNParams extra) {
					// 15600 is the only code treated as success. Every other code, including
					// unknown ones, shows the failure toast. Missing keys appear as whatever
					// extra.get returns.
					if (resultNum == 15600) {
						String nickname = extra.get("nickname");
						String openId = extra.get("openId");
						String gender = extra.get("gender");
						String pictureSmall = extra.get("pictureSmall");
						String pictureMiddle = extra.get("pictureMiddle");
						String pictureLarge = extra.get("pictureLarge");
						String province = extra.get("province");
						String city = extra.get("city");
						Toast.makeText(mActivity, "获取用户信息成功：\n" + "nickname : " + nickname + "\n" + "openId : " + openId + "\n"
								+ "gender : " + gender + "\n" + "pictureSmall : " + pictureSmall + "\n" + "pictureMiddle : "
								+ pictureMiddle + "\n" + "pictureLarge : " + pictureLarge + "\n" + "province : " + province + "\n"
								+ "city : " + city + "\n", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(mActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
					}
				}
			});
		}
	}

	private void yybSetFreePwdLogin() {
		if (SsjjFNSpecial.getInstance().isSurportApi("set_free_password_login")) {
			SsjjFNParams params = new SsjjFNParams();
			String uid = "TEST_UID_1001";
			String name = "TEST_NAME";
			String pcUsername = "11111111";
			String pcVerifyCode = "43999";
			String roleid = "439999";
			String rolename = "测试名";
			String serverid = "999";
			String deviceType = "android";

			params.add("uid", uid);
			params.add("name", name);
			params.add("pcUsername", pcUsername);
			params.add("pcVerifyCode", pcVerifyCode);
			params.add("roleid", roleid);
			params.add("rolename", rolename);
			params.add("serverid", serverid);
			params.add("deviceType", deviceType);

			// Inside this callback, params is the listener's own argument and shadows the request
			// params built above.
			SsjjFNSpecial.getInstance().invoke(mActivity, "set_free_password_login", params, new SsjjFNListener() {

				@Override
				public void onCallback(int type, String errormsg, SsjjFNParams params) {
					// Only 30002 (fail) and 30001 (success) are logged. Other codes leave no
					// trace.
					if (type == 30002) {
						LogUtil.i("invoke yybFreePwdLogin response fail: " + errormsg);
					} else if (type == 30001) {
						LogUtil.i("invoke yybFreePwdLogin response success");
					}
				}
			});
		}
	}

	// ********** UC************

	private void ucShowVipPage() {
		SsjjFNSpecial.getInstance().ucShowVipPage(mActivity, new SsjjFNSpecialAdapter.UCShowVipPageListener() {

			@Override
			public void onExitPage() {
			}

			@Override
			public void onFailed() {
			}
		});
	}

	private void momoGetFriendList() {
		// The dialog is indeterminate and cannot be cancelled, so every callback must dismiss it
		// or it blocks the screen.
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "朋友信息", "正在获取朋友信息，请稍后...", true, false);
		int count = 0;
		SsjjFNSpecial.getInstance().momoGetFriendList(count, new SsjjFNSpecialAdapter.MomoFriendListListener() {

			@Override
			public void onFriendListSuccess(ArrayList<SsjjFNSpecialAdapter.MomoUserInfo> data) {
				StringBuffer sb = new StringBuffer();
				// Each pass overwrites momoOtherUid, so the last friend in the list wins. An empty
				// list leaves the previous value unchanged.
				for (SsjjFNSpecialAdapter.MomoUserInfo u : data) {
					sb.append(u.name).append("\n");
					momoOtherUid = u.userId;
				}
				// The result dialog is shown before the progress dialog is dismissed. Both
				// callbacks end with dismiss.
				new AlertDialog.Builder(mActivity).setTitle("朋友资料").setMessage(sb.toString()).show();
				dialog.dismiss();
			}

			@Override
			public void onFriendListFailed() {
				dialog.dismiss();
			}
		});
	}

	private void momoGetUserInfo() {
		// The dialog cannot be cancelled, so both success and failure dismiss it.
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "信息", "正在获取信息，请稍后...", true, false);
		SsjjFNSpecial.getInstance().momoGetUserInfo(new SsjjFNSpecialAdapter.MomoGetUserInfoListener() {

			@Override
			public void onGetInfoSuccess(SsjjFNSpecialAdapter.MomoUserInfo userInfo) {
				new AlertDialog.Builder(mActivity).setTitle("个人资料").setMessage(userInfo.toString()).show();
				dialog.dismiss();
			}

			@Override
			public void onGetInfoFailed() {
				Toast.makeText(mActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
	}

	/**
	 * Looks up another user by id. momoOtherUid feeds it, so it works only after a friend list has
	 * been fetched.
	 */
	private void momoGetUserInfo(String otherUserId) {
		// Without an id, no request is made and no progress dialog is opened. The user is asked to
		// load the friend list first.
		if (otherUserId == null) {
			Toast.makeText(mActivity, "请先获取好友列表资料。", Toast.LENGTH_SHORT).show();
		} else {
			final ProgressDialog dialog = ProgressDialog.show(mActivity, "信息", "正在获取信息，请稍后...", true, false);
			SsjjFNSpecial.getInstance().momoGetUserInfo(otherUserId, new SsjjFNSpecialAdapter.MomoGetUserInfoListener() {

				@Override
				public void onGetInfoSuccess(SsjjFNSpecialAdapter.MomoUserInfo userInfo) {
					new AlertDialog.Builder(mActivity).setTitle("他人资料").setMessage(userInfo.toString()).show();
					dialog.dismiss();
				}

				@Override
				public void onGetInfoFailed() {
					Toast.makeText(mActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
					dialog.dismiss();
				}
			});
		}
	}

	private void momoGetShareWithUiItent() {
		// The dialog cannot be cancelled. All three outcomes (failed, success, cancel) dismiss it.
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "分享", "正在分享，请稍后...", true, false);
		int shareScene = 2;

		String content = "分享内容";

		String imagePath = "/mnt/sdcard/test.png";

		String targetUrl = "U678";

		SsjjFNSpecial.getInstance().momoGetShareWithUiItent(mActivity, shareScene, content, imagePath, targetUrl, new SsjjFNSpecialAdapter.MomoShareListener() {

			@Override
			public void onShareFailed() {
				Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}

			@Override
			public void onShareSuccess() {
				Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}

			@Override
			public void onShareCancel() {
				Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
	}

	private void momoShareToFeed() {
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "分享到留言板", "正在分享，请稍后...", true, false);
		String content = "分享内容";
		// Left null, so no file is passed with the feed share.
		File file = null;
		String targetUrl = "U678";
		SsjjFNSpecial.getInstance().momoShareToFeed(mActivity, content, file, targetUrl, new SsjjFNSpecialAdapter.MomoShareListener() {

			@Override
			public void onShareFailed() {
				Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}

			@Override
			public void onShareSuccess() {
				Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}

			@Override
			public void onShareCancel() {
				Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
	}

	private void momoShareToFriend() {
		// The dialog cannot be cancelled. Each of the three share callbacks dismisses it.
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "分享到好友", "正在分享，请稍后...", true, false);
		String userId = "";
		String content = "分享内容";
		String targetUrl = "U678";
		SsjjFNSpecial.getInstance().momoShareToFriend(mActivity, userId, content, targetUrl, new SsjjFNSpecialAdapter.MomoShareListener() {

			@Override
			public void onShareFailed() {
				Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}

			@Override
			public void onShareSuccess() {
				Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}

			@Override
			public void onShareCancel() {
				Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
	}

	private void momoFeedback() {
		SsjjFNSpecial.getInstance().momoFeedback(mActivity);
	}

	private void momoShowUserCenterLogo() {
		int gravity = 2;
		SsjjFNSpecial.getInstance().momoShowUserCenterLogo(mActivity, gravity);
	}

	private void momoHideUserCenterLogo() {
		SsjjFNSpecial.getInstance().momoHideUserCenterLogo(mActivity);
	}

	private void momoShowUserCenter() {
		SsjjFNSpecial.getInstance().momoShowUserCenter(mActivity);
	}

	private void tengxunWxLogin() {
		SsjjFNSpecial.getInstance().wxLogin(mActivity);
	}

	// ********** CHANGWAN ************
	private void cwNearbyUser() {
		SsjjFNSpecial.getInstance().cwEntryThirdNearbyUser(mActivity);
	}

	// *************BAIDUGAME***************
	private void bdgameQueryLoginUserAuthenticateState() {
		if (SsjjFNSpecial.getInstance().isSurportApi("queryLoginUserAuthenticateState")) {
			// Each known code maps to a toast: 10000 query failed, 10001 not verified, 10002
			// verified minor, 10003 verified adult. Other codes are ignored.
			SsjjFNSpecial.getInstance().invoke(mActivity, "queryLoginUserAuthenticateState", null, new SsjjFNListener() {

				@Override
				public void onCallback(int type, String errormsg, SsjjFNParams params) {
					switch (type) {
						case 10000:
							Toast.makeText(mActivity, "查询失败", Toast.LENGTH_SHORT).show();
							break;
						case 10001:
							Toast.makeText(mActivity, "该用户未进行实名认证", Toast.LENGTH_SHORT).show();
							break;
						case 10002:
							Toast.makeText(mActivity, "该用户已认证，未成年", Toast.LENGTH_SHORT).show();
							break;
						case 10003:
							Toast.makeText(mActivity, "该用户已认证，已成年", Toast.LENGTH_SHORT).show();
							break;
					}
				}
			});
		}
	}
}
