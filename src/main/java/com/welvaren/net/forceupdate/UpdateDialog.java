package com.welvaren.net.forceupdate;

import android.app.Dialog;
import android.content.Context;

/**
 * 更新弹窗，内容由 UpdateDialogManager 创建
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(UpdateDialogManager manager, Context context, int theme) {
        super(context, theme);
    }
}
