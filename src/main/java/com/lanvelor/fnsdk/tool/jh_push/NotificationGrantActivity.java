/*
 * Shows a transparent activity hosting a non-cancelable dialog that asks the user to turn on
 * notifications. A caller sets the static callback and then starts the activity. Deny fires the
 * callback at once and finishes. Allow opens this app's notification settings page, and when the
 * user comes back onResume fires the callback and finishes. The callback takes no argument, so
 * both outcomes are reported the same way, and clearing it after use means it fires at most once.
 */
package com.lanvelor.fnsdk.tool.jh_push;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lanvelor.fnsdk.core.log2.ChannelEnv;

public class NotificationGrantActivity extends Activity {
    /**
     * Static, so it outlives this activity; set it before starting the activity. It is cleared once
     * fired, so the caller is not kept.
     */
    private static DialogCallback callback;
    /**
     * Set only by Allow, this flag lets onResume tell the return from settings apart from the
     * first resume right after onCreate, when the dialog must stay up.
     */
    private boolean isAllowBtnClicked = false;

    public interface DialogCallback {
        void onNotificationGrantResult();
    }

    /**
     * Because the field is static, a later call replaces any earlier callback, so only one caller
     * can wait at a time.
     */
    public static void setDialogCallback(DialogCallback callback) {
        NotificationGrantActivity.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window stays see-through and undimmed, and touches outside it pass to the windows
        // beneath, so only the dialog shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        showTurnOnNotificationDialog();
    }

    /**
     * 显示通知授权弹窗
     */
    private void showTurnOnNotificationDialog() {
        // 加载自定义布局
        int layoutId = getResources().getIdentifier("fn_push_req_permission_dialog_custom", "layout", getPackageName());
        // The layout, ids and strings are looked up by name at run time, so the host app's
        // resources must define them under these exact names.
        View dialogView = getLayoutInflater().inflate(layoutId, null);

        // 创建对话框
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        // Back presses and outside taps cannot dismiss the dialog, so the user has to pick one of
        // the two buttons.
        dialog.setCancelable(false);

        // 设置对话框的宽度
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置对话框宽度
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            float density = displayMetrics.density; // 获取屏幕密度
            // 292 dp converted to pixels, e.g. 876 px at density 3.0.
            int width = (int) (292 * density); // 转换为像素
            layoutParams.width = width;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.CENTER);
        }

        // 设置按钮点击事件
        int allowBtnId = getResources().getIdentifier("btn_allow", "id", getPackageName());
        Button allowBtn = dialogView.findViewById(allowBtnId);

        int denyBtnId = getResources().getIdentifier("btn_deny", "id", getPackageName());
        Button denyBtn = dialogView.findViewById(denyBtnId);

        // 设置允许按钮点击事件
        allowBtn.setOnClickListener(v -> {
            // 打开应用通知设置页面
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
            dialog.dismiss();
            // The settings page covers this activity, so onResume runs again on return and sees
            // this flag.
            isAllowBtnClicked = true;
        });

        // 设置拒绝按钮点击事件
        denyBtn.setOnClickListener(v -> {
            dialog.dismiss();
            // 回调通知用户选择了拒绝
            if (callback != null) {
                callback.onNotificationGrantResult();
                // Clearing the static reference stops the callback from firing twice and from
                // keeping the caller alive.
                callback = null;
            }
            finish();
            // 禁用动画
            overridePendingTransition(0, 0);
        });

        // 设置对话框的标题和内容，并替换占位符
        int titleViewId = getResources().getIdentifier("tv_dialog_title", "id", getPackageName());
        TextView dialogTitle = dialogView.findViewById(titleViewId);

        int contentViewId = getResources().getIdentifier("tv_dialog_content", "id", getPackageName());
        TextView dialogContent = dialogView.findViewById(contentViewId);

        // 获取资源文件中的字符串
        int titleStringId = getResources().getIdentifier("fn_push_req_permission_dialog_title", "string", getPackageName());
        // The title string is formatted with the app name as its argument, while the content
        // string takes none.
        String dialogTitleString = getResources().getString(titleStringId, ChannelEnv.appName);
        int contentStringId = getResources().getIdentifier("fn_push_req_permission_dialog_content", "string", getPackageName());
        String dialogContentString = getResources().getString(contentStringId);

        // 设置到对应的TextView中
        dialogTitle.setText(dialogTitleString);
        dialogContent.setText(dialogContentString);

        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAllowBtnClicked) {
            // 回调通知用户已经处理完通知授权操作，拉起应用后的处理逻辑可放到这里
            if (callback != null) {
                callback.onNotificationGrantResult();
                callback = null;
            }
            // Finishing with a zero transition removes the exit animation, as on the Deny path.
            finish();
            // 禁用动画
            overridePendingTransition(0, 0);
        }
    }
}
