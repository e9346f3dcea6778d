package com.lanvelor.fnsdk.tool.ucd;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.util.JsonUitls;
import com.lanvelor.ucd.UcdCenter;

import org.json.JSONException;
import org.json.JSONObject;

public class FNToolAdapter extends SsjjFNAdapter {

	@Override
	public boolean isSurportFunc(String funcName)
	{
		return false;
	}

	@Override
	public void init(final Activity activity, SsjjFNInitListener initListener)
	{
		SsjjFNSDK.getInstance().invoke(activity, "getCfgData", null, new SsjjFNListener() {

			@Override
			public void onCallback(int code, String msg, SsjjFNParams ssjjFNParams) {
				if(code == 0){
					try {
						JSONObject cfgJson = new JSONObject(ssjjFNParams.get("cfgJson"));
						if(cfgJson.has("sk")){
							UcdCenter.getInstance().init(activity, JsonUitls.getString(cfgJson,"sk",""));
							UcdCenter.getInstance().doUpload(UcdCenter.SakeUploadWayEnum.OPEN);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public boolean invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener)
	{
		return false;
	}
	
	@Override
	public void setUserListener(SsjjFNUserListener listener) {}
	
	@Override
	public void setOauthData(Activity activity, String oauthData) {}
	
	@Override
	public void login(Activity activity) {}
	
	@Override
	public void switchUser(Activity activity) {}
	
	@Override
	public void logout(Activity activity) {}
	
	@Override
	public void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener listener) {}
	
	@Override
	public void showFloatBar(Activity activity) {}
	
	@Override
	public void hideFloatBar(Activity activity) {}
	
	@Override
	public void showUserCenter(Activity activity) {}
	
	@Override
	public void showGameCenter(Activity activity) {}
	
	@Override
	public void showBBS(Activity activity) {}
	
	@Override
	public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {}
	
	@Override
	public void logSelectServer(String userId, String serverId, String roleId) {}
	
	@Override
	public void logCreateRole(String userId, String roleId, String serverId, String roleType) {}
	
	@Override
	public void logEnterGame(String userId, String roleId, String roleName, String roleLevel, String serverId) {}
	
	@Override
	public void logLoginFinish(String userId) {
		UcdCenter.getInstance().doUpload(UcdCenter.SakeUploadWayEnum.LOGIN);
	}
	
	@Override
	public void logRoleLevel(String roleLevel, String serverId) {}
	
	@Override
	public void exit(SsjjFNExitListener listener) {
		LogUtil.i("tool: exit");
	}
	
	@Override
	public void share(Activity activity) {}
	
	@Override
	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	
	@Override
	public void onNewIntent(Intent intent) {}
	
	@Override
	public void onStart() {}

	@Override
	public void onResume() {}

	@Override
	public void onRestart() {}

	@Override
	public void onPause() {}

	@Override
	public void onStop() {}

	@Override
	public void onDestroy() {}
}
