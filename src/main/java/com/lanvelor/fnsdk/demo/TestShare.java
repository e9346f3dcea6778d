/*
 * A demo singleton that wires an activity's share button to a dialog for trying the FN share and
 * third-party login calls. init stores the activity, writes platform config, logs app-open and
 * sample login and role events, and fills surportList with two pseudo-targets ahead of the SDK's
 * own list. The share button inflates a form whose buttons build an FNShareItem from its text
 * fields. showSelectShareTo then lets the user pick a target from surportList, and results go to
 * the two shared listeners. init must run before any dialog opens, and mContentView keeps the
 * latest form for the mini-program item.
 */
package com.lanvelor.fnsdk.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.share.FNShare;
import com.lanvelor.fnsdk.core.share.FNShareDialogListener;
import com.lanvelor.fnsdk.core.share.FNShareFactory;
import com.lanvelor.fnsdk.core.share.FNShareItem;
import com.lanvelor.fnsdk.core.share.FNShareListener;
import com.lanvelor.fnsdk.platform.FNConfig;

import java.util.ArrayList;
import java.util.List;

public class TestShare {

	/**
	 * Created eagerly; getInstance always returns this one object, so mActivity, mContentView and
	 * surportList are shared by every caller.
	 */
	private static TestShare mTest = new TestShare();
	
	public static TestShare getInstance() {
		return mTest;
	}
	
	/**
	 * Target names shown in the "share to" dialog, in display order: index 0 is "all", index 1 is
	 * "all_dialog_api", and the rest come from FNShare. It is rebuilt on every init.
	 */
	private final List<String> surportList = new ArrayList<String>();

	private Activity mActivity = null;
	private View mContentView = null;
	
	public void init(Activity activity) {
		this.mActivity = activity;

		// These static FNConfig fields are written before any SDK call in this method.
		FNConfig.fn_gameId = "YOUR_GAME_ID";
		FNConfig.fn_platformId = "1";
		FNConfig.fn_platformTag = "4399";

		// 初始化打点
		SsjjFNLogManager.getInstance().logAppOpen(activity);
		String userId = "uid111";
		String roleId = "123";
		String roleName = "角色111";
		String roleLevel = "2";
		String serverId = "999";
		String serverName = "测试服";

		// FNShare is initialised before its supported list is read on the next lines.
		FNShare.getInstance().init(activity);
		
		// Clearing first means a repeated init does not append the SDK entries a second time.
		surportList.clear();
		surportList.addAll(FNShare.getInstance().getSurportList());
		
		// Inserting at 0 and then at 1 puts the two pseudo-targets ahead of the SDK entries. For
		// example, an SDK list of two names gives a list of size 4.
		surportList.add(0, "all");
		surportList.add(1, "all_dialog_api");
		
		// After the two inserts the size is at least 2, so this branch always runs.
		if (surportList != null && surportList.size() > 0) {
			SsjjFNSDK.getInstance().logLoginFinish(userId);

			SsjjFNLogManager.getInstance().logLoginFinish(userId);

			SsjjFNSDK.getInstance().logSelectServer(roleLevel, roleName, serverId);

			SsjjFNSDK.getInstance().logEnterGame(roleId, roleName, roleLevel, serverId, serverName);

			// The activity's layout must contain fn_btn_share; if it does not, btn is null and
			// setEnabled throws.
			final View btn = activity.findViewById(R.id.fn_btn_share);
			btn.setEnabled(true);
			btn.setVisibility(View.VISIBLE);
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					test();
				}
			});
		}
	}
	
	/**
	 * A fresh form is inflated on each click and kept in mContentView, so createMiniProgram reads
	 * the thumb field of the dialog that is currently open.
	 */
	private void test() {
		AlertDialog.Builder builder = DemoUtils.getDialog(mActivity);
		builder.setTitle("分享接口");
		View v = getView(mActivity);
		mContentView = v;
		
        builder.setCancelable(true);
        builder.setView(v);
        builder.show();
	}
	
	/**
	 * One listener serves every share and pick button. Each button's tag is the inflated form
	 * root, set in getView, and that tag is how the handler reaches the text fields.
	 */
	private OnClickListener onClick = new OnClickListener() {
		@Override
		public void onClick(View v) {

        	View view = (View)v.getTag();
        	int id = v.getId();

    		// All eight fields are read up front, even when the chosen branch uses none of them.
    		String title = ((EditText)view.findViewById(R.id.fn_share_edt_title)).getText().toString();
    		String desc = ((EditText)view.findViewById(R.id.fn_share_edt_desc)).getText().toString();
    		String link = ((EditText)view.findViewById(R.id.fn_share_edt_link)).getText().toString();
    		String image_url = ((EditText)view.findViewById(R.id.fn_share_edt_image_url)).getText().toString();
    		String image_path = ((EditText)view.findViewById(R.id.fn_share_edt_image_path)).getText().toString();
    		String thumb_path = ((EditText)view.findViewById(R.id.fn_share_edt_thumb_path)).getText().toString();

    		String kakaoButtonText = ((EditText)view.findViewById(R.id.fn_share_edt_kakao_button_text)).getText().toString();
    		String kakaoButtonLink = ((EditText)view.findViewById(R.id.fn_share_edt_kakao_button_link)).getText().toString();

    		FNShareItem shareItem = null;
        	// The branch is chosen by the clicked view's id, and each branch picks which fields
        	// feed the item.
        	if(id == R.id.fn_btn_share_link) {
        		shareItem = FNShareFactory.createLink(title, desc, link, thumb_path);
        	} else if(id == R.id.fn_btn_share_image_url) {
        		shareItem = FNShareFactory.createImageByUrl(image_url);
        	} else if(id == R.id.fn_btn_share_image_path) {
        		shareItem = FNShareFactory.createImage(image_path);
        	} else if(id == R.id.fn_btn_share_image_path_with_text) {
        		shareItem = FNShareFactory.createImageWithText(image_path, desc);
        	} else if(id == R.id.fn_btn_share_kakao) {
        		// no item is built for kakao; falls through to the "item is null" toast
        	} else if(id == R.id.fn_btn_share_wx_miniprogram) {
        		// 微信小程序
        		shareItem = createMiniProgram();
        	} else if(id == R.id.fn_btn_share_text) {
        		shareItem = FNShareFactory.createText(desc);
        	} else if(id == R.id.fn_share_btn_image_path) {
        		// The pick buttons return early: they write a local path into the matching field
        		// instead of sharing.
        		pickImg((EditText)view.findViewById(R.id.fn_share_edt_image_path));
        		return;
        	} else if(id == R.id.fn_share_btn_thumb_path) {
        		pickImg((EditText)view.findViewById(R.id.fn_share_edt_thumb_path));
        		return;
        	} else {
        		// Any other id falls back to a text share of desc.
        		shareItem = FNShareFactory.createText(desc);
        	}

        	if(shareItem != null) {
        		// This extra key is added to every built item before a target is chosen.
        		shareItem.add("fightmode", "999");
        		showSelectShareTo(shareItem);
        	} else {
        		Toast.makeText(mActivity, "share fail! item is null", Toast.LENGTH_SHORT).show();
        	}
        }
	};

	/**
	 * Handles the login and logout buttons by passing an SDK method name to invoke. In a login
	 * callback, code 0 means success and leads to testVerifyLogin, 2 means cancelled, and any
	 * other code is reported as a failure.
	 */
	private OnClickListener mLoginOnClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
        	int id = v.getId();

        	if(id == R.id.fn_btn_login_wechat) {
        		SsjjFNSDK.getInstance().invoke(mActivity, "loginWeixin", null, new SsjjFNListener() {
					@Override
					public void onCallback(int code, String msg, SsjjFNParams data) {
						if (code == 0) {
	                        Toast.makeText(mActivity, "登录成功: " + msg, Toast.LENGTH_SHORT).show();
	                        testVerifyLogin(data);
	                    } else if (code == 2){
	                        Toast.makeText(mActivity, "登录取消: " + msg, Toast.LENGTH_SHORT).show();
	                    } else {
	                        Toast.makeText(mActivity, "登录失败: " + msg, Toast.LENGTH_SHORT).show();
	                    }
					}
				});
        	} else if(id == R.id.fn_btn_login_tencent) {
        		SsjjFNSDK.getInstance().invoke(mActivity, "loginQQ", null, new SsjjFNListener() {
					@Override
					public void onCallback(int code, String msg, SsjjFNParams data) {
						if (code == 0) {
	                        Toast.makeText(mActivity, "登录成功: " + msg, Toast.LENGTH_SHORT).show();
	                        testVerifyLogin(data);
	                    } else if (code == 2){
	                        Toast.makeText(mActivity, "登录取消: " + msg, Toast.LENGTH_SHORT).show();
	                    } else {
	                        Toast.makeText(mActivity, "登录失败: " + msg, Toast.LENGTH_SHORT).show();
	                    }
					}
				});
        	} else if(id == R.id.fn_btn_login_weibo) {
        		SsjjFNSDK.getInstance().invoke(mActivity, "loginWeibo", null, new SsjjFNListener() {
					@Override
					public void onCallback(int code, String msg, SsjjFNParams data) {
						if (code == 0) {
	                        Toast.makeText(mActivity, "登录成功: " + msg, Toast.LENGTH_SHORT).show();
	                        testVerifyLogin(data);
	                    } else if (code == 2){
	                        Toast.makeText(mActivity, "登录取消: " + msg, Toast.LENGTH_SHORT).show();
	                    } else {
	                        Toast.makeText(mActivity, "登录失败: " + msg, Toast.LENGTH_SHORT).show();
	                    }
					}
				});
        	} else if(id == R.id.fn_btn_logout_wechat) {
        		// Logout calls pass a null listener, so no result is shown.
        		SsjjFNSDK.getInstance().invoke(mActivity, "logoutWeixin", null, null);
        	} else if(id == R.id.fn_btn_logout_tencent) {
        		SsjjFNSDK.getInstance().invoke(mActivity, "logoutQQ", null, null);
        	} else if(id == R.id.fn_btn_logout_weibo) {
        		SsjjFNSDK.getInstance().invoke(mActivity, "logoutWeibo", null, null);
        	}
        }
	};

	/**
	 * Every share and pick button gets the root v as its tag for the onClick handler. The login
	 * buttons get no tag because mLoginOnClick reads only the id.
	 */
	private View getView(Activity context) {

		View v = context.getLayoutInflater().inflate(R.layout.fnsdk_demo_test_share, null);
		v.findViewById(R.id.fn_btn_share_text).setOnClickListener(onClick);
		v.findViewById(R.id.fn_btn_share_text).setTag(v);
		v.findViewById(R.id.fn_btn_share_link).setOnClickListener(onClick);
		v.findViewById(R.id.fn_btn_share_link).setTag(v);
		v.findViewById(R.id.fn_btn_share_image_url).setOnClickListener(onClick);
		v.findViewById(R.id.fn_btn_share_image_url).setTag(v);
		v.findViewById(R.id.fn_btn_share_image_path).setOnClickListener(onClick);
		v.findViewById(R.id.fn_btn_share_image_path).setTag(v);
		v.findViewById(R.id.fn_btn_share_image_path_with_text).setOnClickListener(onClick);
		v.findViewById(R.id.fn_btn_share_image_path_with_text).setTag(v);
		v.findViewById(R.id.fn_btn_share_kakao).setOnClickListener(onClick);
		v.findViewById(R.id.fn_btn_share_kakao).setTag(v);
		v.findViewById(R.id.fn_btn_share_wx_miniprogram).setOnClickListener(onClick);
		v.findViewById(R.id.fn_btn_share_wx_miniprogram).setTag(v);

		v.findViewById(R.id.fn_share_btn_image_path).setOnClickListener(onClick);
		v.findViewById(R.id.fn_share_btn_image_path).setTag(v);
		v.findViewById(R.id.fn_share_btn_thumb_path).setOnClickListener(onClick);
		v.findViewById(R.id.fn_share_btn_thumb_path).setTag(v);
		
		v.findViewById(R.id.fn_btn_login_wechat).setOnClickListener(mLoginOnClick);
		v.findViewById(R.id.fn_btn_login_tencent).setOnClickListener(mLoginOnClick);
		v.findViewById(R.id.fn_btn_login_weibo).setOnClickListener(mLoginOnClick);
		v.findViewById(R.id.fn_btn_logout_wechat).setOnClickListener(mLoginOnClick);
		v.findViewById(R.id.fn_btn_logout_tencent).setOnClickListener(mLoginOnClick);
		v.findViewById(R.id.fn_btn_logout_weibo).setOnClickListener(mLoginOnClick);
		
		return v;
	}
	
	/**
	 * Builds the item directly instead of through FNShareFactory. It depends on mContentView,
	 * which test sets before any click can reach this method.
	 */
	private FNShareItem createMiniProgram() {
		FNShareItem item = new FNShareItem();
		item.title = "测试小程序";
		item.desc = "这是一个小程序";
		
		item.shareType = "miniProgram";
		item.put("miniProgramId", "YOUR_MINI_PROGRAM_ID");
		item.put("miniProgramPath", ""); // 小程序跳转路径

		item.thumbPath = ((EditText)mContentView.findViewById(R.id.fn_share_edt_thumb_path)).getText().toString();

		return item;
	}
	
    /**
     * Reads uid, name and ext from the login result and only logs them.
     */
    private void testVerifyLogin(SsjjFNParams params){
        // 登录成功
        String uid = params.get("uid");
        String uname = params.get("name");
        String ext = params.get("ext");
        LogUtil.i("uid="  + uid);
        LogUtil.i("name="  + uname);
        LogUtil.i("ext="  + ext);

    }


	/**
	 * Invokes the SDK picker with empty params. On code 0 it writes outputPath into the given
	 * field, so a later share reads that path; any other code leaves the field unchanged.
	 */
	private void pickImg(final EditText edt) {
		SsjjFNParams params = new SsjjFNParams();
		
		SsjjFNSDK.getInstance().invoke(mActivity, "pickImageFromLocal", params, new SsjjFNListener() {
			
			@Override
			public void onCallback(int code, String msg, SsjjFNParams data) {
				if(code == 0) {
					String output = data.get("outputPath");
					edt.setText(output);
				}
			}
		});
	}
	
	/**
	 * Shows surportList as a pick list and shares the item to the chosen entry.
	 */
	private void showSelectShareTo(final FNShareItem item) {
		AlertDialog.Builder builder = DemoUtils.getDialog(mActivity);
        builder.setCancelable(true);

        builder.setTitle("分享到");
        // The array keeps surportList's order, so the click index which maps straight back through
        // surportList.get.
        String[] items = new String[surportList.size()];
        surportList.toArray(items);
        builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String shareTo = surportList.get(which);
				// Only "all_dialog_api", compared case-insensitively, uses the multi-target
				// overload. That overload gets a fresh SDK list plus dialogListener. Every other
				// entry, "all" included, is passed as a single target name.
				if("all_dialog_api".equalsIgnoreCase(shareTo)) {
					List<String> shareToList = FNShare.getInstance().getSurportList();
					FNShare.getInstance().share(mActivity, shareToList, item, dialogListener, shareListener);
				} else {
					FNShare.getInstance().share(mActivity, shareTo, item, shareListener);
				}
			}
		});
        // The positive button is labelled as cancel and only dismisses the dialog.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
        
        builder.show();
	}
	
	/**
	 * Used only on the all_dialog_api path. Each callback shows a toast and logs the same text.
	 */
	private FNShareDialogListener dialogListener = new FNShareDialogListener() {
		
		@Override
		public void onShowSucc(FNShareItem item) {
			Toast.makeText(mActivity, "打开分享对话框成功", Toast.LENGTH_SHORT).show();
			LogUtil.i("打开分享对话框成功");
		}
		
		@Override
		public void onShowFail(FNShareItem item, String msg) {
			Toast.makeText(mActivity, "打开分享对话框失败：" + msg, Toast.LENGTH_SHORT).show();
			LogUtil.i("打开分享对话框失败：" + msg);
		}
		
		@Override
		public void onClickShareTo(String platform, FNShareItem item) {
			Toast.makeText(mActivity, "点击: " + platform, Toast.LENGTH_SHORT).show();
			LogUtil.i("点击: " + platform);
		}
		
		@Override
		public void onCancel(FNShareItem item) {
			Toast.makeText(mActivity, "取消分享点击shareTo", Toast.LENGTH_SHORT).show();
			LogUtil.i("取消分享点击shareTo");
		}
	};
	
	/**
	 * Shared by both share paths. Each callback reports item.shareTo with the outcome.
	 */
	private FNShareListener shareListener = new FNShareListener() {
		@Override
		public void onSucceed(FNShareItem item) {
			Toast.makeText(mActivity, item.shareTo + " 分享成功", Toast.LENGTH_SHORT).show();
			LogUtil.i(item.shareTo + " 分享成功 " + item.shareTo);
		}
		
		@Override
		public void onFail(FNShareItem item, String errMsg) {
			Toast.makeText(mActivity, item.shareTo + " 分享失败： " + errMsg, Toast.LENGTH_SHORT).show();
			LogUtil.i(item.shareTo + " 分享失败： " + errMsg);
		}
		
		@Override
		public void onCancel(FNShareItem item) {
			Toast.makeText(mActivity, item.shareTo + " 分享取消", Toast.LENGTH_SHORT).show();
			LogUtil.i(item.shareTo + " 分享取消");
		}
	};

	
	
	
	/**
	 * Whitespace counts as empty here: "  " trims to length 0, so isNotEmpty returns false and
	 * isEmpty returns true.
	 */
	private boolean isNotEmpty(String str) {
		return str != null && str.trim().length() > 0;
	}
	
	private boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}
}
