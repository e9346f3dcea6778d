package com.welvaren.net.forceupdate;

/**
 * 更新弹窗的回调，mode、status 为 showStatus 时传入的值
 */
public interface UpdateCallback {

    void onLeftButtonClick(int mode, int status, String extraInfo);

    void onRightButtonClick(int mode, int status, String extraInfo);

    void onServiceButtonClick(int mode, int status, String extraInfo);

    void onDismiss(int mode, int status);
}
