package com.welvaren.net.forceupdate;

import android.content.DialogInterface;

/**
 * 弹窗消失时通知回调
 */
public class DismissListener implements DialogInterface.OnDismissListener {
    private final UpdateDialogManager manager;

    public DismissListener(UpdateDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (manager.callback != null) {
            manager.callback.onDismiss(manager.mode, manager.status);
        }
    }
}
