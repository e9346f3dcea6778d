// Stand-in for the vivo push client SDK's OpenClientPushMessageReceiver: a plain stand-in written
// from this project's callers, not the vendor's code. The callbacks are empty; subclasses override
// them.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
    }

    public void onTransmissionMessageExpired(UnvarnishedMessage unvarnishedMessage) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
    }

    public void onForegroundMessageArrived(UPSNotificationMessage upsNotificationMessage) {
    }
}
