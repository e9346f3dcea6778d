/*
 * Receives vivo push client callbacks: the registration id, pass-through messages and their
 * expiry, notification clicks, and notifications arriving while the app is in the foreground. Each
 * override calls super first and then only logs the value. Nothing is stored, broadcast or
 * reported from here.
 */
package com.lanvelor.fnsdk.tool.jh_push.channel.vivo;

import android.content.Context;

import com.lanvelor.fnsdk.core.LogUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class CustomPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
        LogUtil.i("vivo CustomPushMessageReceiverImpl onReceiveRegId: " + regId);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        super.onTransmissionMessage(context, unvarnishedMessage);
        // Messages are logged through their string form, so what appears depends on the vivo model
        // classes.
        LogUtil.i("vivo CustomPushMessageReceiverImpl onTransmissionMessage: " + unvarnishedMessage);
    }

    @Override
    public void onTransmissionMessageExpired(UnvarnishedMessage unvarnishedMessage) {
        // Unlike the other callbacks, this one receives no Context.
        super.onTransmissionMessageExpired(unvarnishedMessage);
        LogUtil.i("vivo CustomPushMessageReceiverImpl onTransmissionMessageExpired: " + unvarnishedMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        super.onNotificationMessageClicked(context, upsNotificationMessage);
        // A click is only logged here, so any navigation on click is left to super.
        LogUtil.i("vivo CustomPushMessageReceiverImpl onNotificationMessageClicked: " + upsNotificationMessage);
    }

    @Override
    public void onForegroundMessageArrived(UPSNotificationMessage upsNotificationMessage) {
        super.onForegroundMessageArrived(upsNotificationMessage);
        LogUtil.i("vivo CustomPushMessageReceiverImpl onForegroundMessageArrived: " + upsNotificationMessage);
    }
}
