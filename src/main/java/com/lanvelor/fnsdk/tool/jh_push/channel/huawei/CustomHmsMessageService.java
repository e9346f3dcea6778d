/*
 * Relays HMS push events to the rest of the app as local broadcasts whose action is the package
 * name plus a fixed suffix. Both token callbacks send the same token broadcast. Each received
 * message is sent with its data under the "message" extra.
 */
package com.lanvelor.fnsdk.tool.jh_push.channel.huawei;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.lanvelor.fnsdk.core.LogUtil;

public class CustomHmsMessageService extends HmsMessageService {
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // 华为推送token刷新
        LogUtil.i("Huawei push CustomHmsMessageService onNewToken: " + token);
        // 将新的token通过广播发送出去
        Intent intent = new Intent(getPackageName() + ".NEW_HUAWEI_TOKEN");
        intent.putExtra("token", token);
        // Only receivers registered with LocalBroadcastManager inside this app get the broadcast,
        // and they read the token from the "token" extra.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onNewToken(String token, Bundle bundle) {
        // The bundle goes to super only, so this broadcast matches the one-argument overload.
        super.onNewToken(token, bundle);
        // 华为推送token刷新
        LogUtil.i("Huawei push CustomHmsMessageService onNewToken: " + token);
        // 将新的token通过广播发送出去
        Intent intent = new Intent(getPackageName() + ".NEW_HUAWEI_TOKEN");
        intent.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // 华为推送收到消息
        LogUtil.i("Huawei push CustomHmsMessageService onMessageReceived: " + message.getData());
        // 将新的消息通过广播发送出去
        Intent intent = new Intent(getPackageName() + ".NEW_HUAWEI_MESSAGE");
        intent.putExtra("message", message.getData());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
