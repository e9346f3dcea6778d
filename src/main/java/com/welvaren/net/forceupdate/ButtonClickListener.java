package com.welvaren.net.forceupdate;

import android.view.View;

/**
 * 弹窗按钮点击，500ms 内的重复点击忽略
 */
public class ButtonClickListener implements View.OnClickListener {
    private final UpdateDialogManager manager;

    public ButtonClickListener(UpdateDialogManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - manager.lastTime < 500) {
            return;
        }
        manager.lastTime = now;
        UpdateCallback callback = manager.callback;
        if (callback == null) {
            return;
        }
        if (v == manager.leftButton) {
            callback.onLeftButtonClick(manager.mode, manager.status, manager.extraInfo);
        } else if (v == manager.rightButton) {
            callback.onRightButtonClick(manager.mode, manager.status, manager.extraInfo);
        } else if (v == manager.serviceButton) {
            callback.onServiceButtonClick(manager.mode, manager.status, manager.extraInfo);
        }
    }
}
