// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the base class of a plug-in; every call the host makes is empty until a plug-in overrides it.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

public abstract class SsjjFNAdapter {

    public boolean isSurportFunc(String funcName) {
        return false;
    }

    public boolean invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener) {
        return false;
    }

    public void init(Activity activity, SsjjFNInitListener listener) {
    }

    public void setUserListener(SsjjFNUserListener listener) {
    }

    public void setOauthData(Activity activity, String oauthData) {
    }

    public void login(Activity activity) {
    }

    public void switchUser(Activity activity) {
    }

    public void logout(Activity activity) {
    }

    public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener listener) {
    }

    public void showFloatBar(Activity activity) {
    }

    public void hideFloatBar(Activity activity) {
    }

    public void showUserCenter(Activity activity) {
    }

    public void showGameCenter(Activity activity) {
    }

    public void showBBS(Activity activity) {
    }

    public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
    }

    public void logLoginFinish(String uid) {
    }

    public void logSelectServer(String a, String b, String c) {
    }

    public void logCreateRole(String a, String b, String c, String d) {
    }

    public void logEnterGame(String a, String b, String c, String d, String e) {
    }

    public void logRoleLevel(String a, String b) {
    }

    public void exit(SsjjFNExitListener listener) {
    }

    public void share(Activity activity) {
    }

    public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onRestart() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
