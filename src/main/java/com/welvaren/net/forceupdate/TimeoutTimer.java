package com.welvaren.net.forceupdate;

import android.os.CountDownTimer;

/**
 * 倒计时状态：左按钮显示剩余秒数且不可点，结束后可点
 */
public class TimeoutTimer extends CountDownTimer {
    private final UpdateDialogManager manager;

    public TimeoutTimer(UpdateDialogManager manager, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.manager = manager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        manager.leftButton.setText(String.valueOf((millisUntilFinished + 999) / 1000));
        manager.leftButton.setClickable(false);
    }

    @Override
    public void onFinish() {
        manager.leftButton.setText("");
        manager.leftButton.setClickable(true);
    }
}
