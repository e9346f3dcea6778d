package com.welvaren.net.forceupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 点击提示文字打开系统网络设置
 */
public class NetworkSettingsListener implements View.OnClickListener {
    private final Context context;

    public NetworkSettingsListener(UpdateDialogManager manager, Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
