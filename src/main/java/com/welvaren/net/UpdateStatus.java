package com.welvaren.net;

/**
 * 更新弹窗的状态（UpdateDialogManager.showStatus 的 status）
 */
public class UpdateStatus {
    /** 选择：客服、左、右按钮 */
    public static final int choiceStatus = 1;
    /** 倒计时：只有左按钮，倒计时结束后可点 */
    public static final int countdownStatus = 2;
    /** 出错重试：客服、左、右按钮 */
    public static final int retryStatus = 3;
}
