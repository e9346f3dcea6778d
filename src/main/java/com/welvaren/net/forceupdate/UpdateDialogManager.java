/*
 * Builds a full-screen update dialog in code that the user cannot cancel. One centered card holds
 * two overlapping panels: a content panel with a title, a message, a service icon and two buttons,
 * and a loading panel with a spinning icon, percent text and a message. show() opens the dialog on
 * the loading panel, and setProgress updates its percentage. showStatus switches to the content
 * panel and picks the visible buttons from mode and status; for the countdown status it starts a
 * 10-second TimeoutTimer. The package-visible fields (status, mode, extraInfo, buttons, callback)
 * are state shared with the listener, timer and dialog objects that receive this manager.
 */
package com.welvaren.net.forceupdate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvaren.net.UpdateStatus;

/**
 * 更新弹窗管理
 */
public class UpdateDialogManager {
    /**
     * Card width in dp, converted with DimenUtil.dp when the layout is built.
     */
    public static int dialogWidth = 289;
    public static int dialogHeight = 153;
    public static int spacing = 50;
    public static int iconBaseSize = 14;
    /**
     * Left and right padding of the content card in dp; the service button's margins are derived
     * from it.
     */
    public int horizontalPadding = 20;
    /**
     * Non-null only while a countdown started by showStatus runs; cancelTimer clears it.
     */
    private CountDownTimer countDownTimer;
    private TextView progressText;
    private TextView messageView, titleView;
    private String message;
    private Dialog dialog;
    private RelativeLayout contentLayout;
    private ImageButton loadingIcon;
    private RelativeLayout loadingLayout;
    long lastTime = 0;
    /**
     * One listener shared by the service button and both action buttons.
     */
    private View.OnClickListener clickListener = new ButtonClickListener(this);

    int status;
    String extraInfo;
    ImageButton serviceButton;
    TextView leftButton, rightButton;
    UpdateCallback callback;
    /**
     * Set by showStatus; starts at 2.
     */
    int mode = 2;

    public UpdateDialogManager(Context context, UpdateCallback callback) {
        // With a null context nothing is built, and the dialog and every view stay null.
        if (context == null) {
            return;
        }
        this.callback = callback;
        // The dialog is created first because initViews installs its content view.
        dialog = createDialog(context);
        initViews(context);
    }

    /**
     * 加载弹窗的layout
     */
    private void initViews(Context context) {
        // Initialised with this context before any dp() conversion below.
        DimenUtil.init(context);

        FrameLayout root = new FrameLayout(context);
        dialog.setContentView(root);

        // Holds both the content card and the loading card on top of each other; setLoadingVisible
        // keeps only one of them visible.
        RelativeLayout shadowLayout = new RelativeLayout(context);
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lps.gravity = Gravity.CENTER;
        lps.width = DimenUtil.dp(dialogWidth);
        shadowLayout.setLayoutParams(lps);
        root.addView(shadowLayout);

        contentLayout = new RelativeLayout(context);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        int radius = DimenUtil.dp(5f);
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xffffffff, 0xffffffff });
        drawable.setCornerRadius(radius);
        contentLayout.setBackgroundDrawable(drawable);
        contentLayout.setLayoutParams(contentParams);
        shadowLayout.addView(contentLayout);
        contentLayout.setPadding(DimenUtil.dp(horizontalPadding), 0, DimenUtil.dp(horizontalPadding), 0);

        RelativeLayout topLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Fixed id so that the message can be placed BELOW this header by a RelativeLayout rule.
        topLayout.setId(0x5019002);
        contentLayout.addView(topLayout, topParams);

        serviceButton = new ImageButton(context);
        int padding = DimenUtil.dp(8f);
        serviceButton.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 14 + 16 gives a 30 dp square; 8 dp of padding on each side leaves 14 dp for the image,
        // which is iconBaseSize.
        layoutParams.width = DimenUtil.dp(iconBaseSize + 16);
        layoutParams.height = DimenUtil.dp(iconBaseSize + 16);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // 20 − 8 gives a 12 dp top margin, and the 8 dp inner padding puts the image 20 dp from
        // the top. The −8 dp right margin pushes the button into the card's 20 dp right padding,
        // so the image edge meets the padding edge.
        layoutParams.topMargin = DimenUtil.dp(horizontalPadding - 8);
        layoutParams.rightMargin = DimenUtil.dp(-8);
        serviceButton.setLayoutParams(layoutParams);
        serviceButton.setBackgroundDrawable(null);
        // Looks the drawable up by name at run time in the package from context.getPackageName().
        int resId = context.getResources().getIdentifier("ssjj_force_update_kefu_bg", "drawable", context.getPackageName());
        serviceButton.setImageResource(resId);
        serviceButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        serviceButton.setOnClickListener(clickListener);
        topLayout.addView(serviceButton);

        TextView titleTxt = new TextView(context);
        titleTxt.setText("");
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleParams.topMargin = DimenUtil.dp(25f);
        titleTxt.setLayoutParams(titleParams);
        titleTxt.getPaint().setFakeBoldText(true);
        // Sizes pass values DimenUtil has already converted, with COMPLEX_UNIT_PX, so the platform
        // adds no scaling of its own, not even the user's font-size setting.
        titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimenUtil.dp(14f));
        titleTxt.setTextColor(0xff393d40);
        titleTxt.setText("");
        topLayout.addView(titleTxt);
        titleView = titleTxt;

        TextView msg = new TextView(context);
        RelativeLayout.LayoutParams msgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchored under the header by its id, so the message moves with the title's height.
        msgParams.addRule(RelativeLayout.BELOW, 0x5019002);
        msgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        msgParams.bottomMargin = DimenUtil.dp(20f);
        msgParams.topMargin = DimenUtil.dp(15f);
        msg.setLayoutParams(msgParams);
        msg.setGravity(Gravity.CENTER_VERTICAL);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimenUtil.dp(12f));
        msg.setTextColor(0xffbfbfbf);
        msg.setText("当前网络未链接，请检查您的网络配置");
        // The button row is positioned BELOW this id.
        msg.setId(0x5019001);
        contentLayout.addView(msg);
        messageView = msg;
        // Tapping the message runs NetworkSettingsListener with this manager and the context.
        msg.setOnClickListener(new NetworkSettingsListener(this, context));

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER_VERTICAL);

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The row sits under the message and, being MATCH_PARENT, spans the card inside its
        // padding.
        buttonParams.addRule(RelativeLayout.BELOW, 0x5019001);
        buttonParams.bottomMargin = DimenUtil.dp(24f);
        contentLayout.addView(buttonLayout, buttonParams);

        GradientDrawable leftButtonBg = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, new int[] {0xffe0b684, 0xfffeeca0 });
        leftButtonBg.setCornerRadius(DimenUtil.dp(18f));
        TextView leftBtn = new TextView(context);
        leftBtn.setBackgroundDrawable(leftButtonBg);
        leftBtn.setText("");
        leftBtn.setGravity(Gravity.CENTER);
        leftBtn.setTextColor(0xffffffff);
        leftBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimenUtil.dp(12f));
        leftBtn.setOnClickListener(clickListener);

        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Leaves a 9 dp gap before the right button.
        leftParams.rightMargin = (DimenUtil.dp(9f));
        leftParams.height = (DimenUtil.dp(36f));
        leftParams.width = 0;
        // Width 0 with weight 1 on both buttons splits the row evenly. When one button is GONE,
        // LinearLayout gives the other the full width.
        leftParams.weight = 1;
        buttonLayout.addView(leftBtn, leftParams);
        leftButton = leftBtn;
        leftBtn.setOnClickListener(clickListener);

        GradientDrawable rightButtonBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFffffff,0xFFffffff});
        rightButtonBg.setCornerRadius(DimenUtil.dp(18f));
        rightButtonBg.setStroke(DimenUtil.dp(1f),0xffe0b684);
        TextView rightBtn = new TextView(context);
        rightBtn.setText("");
        rightBtn.setBackgroundDrawable(rightButtonBg);
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setTextColor(0xffe0b684);
        rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimenUtil.dp(12f));
        rightBtn.setOnClickListener(clickListener);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rightParams.height = (DimenUtil.dp(36f));
        rightParams.width = 0;
        rightParams.weight = 1;
        buttonLayout.addView(rightBtn, rightParams);
        rightButton = rightBtn;
        rightBtn.setOnClickListener(clickListener);

        /******* 加资源的弹窗 *******/
        loadingLayout = new RelativeLayout(context);
        loadingLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        int loadingRadius = DimenUtil.dp(5f);
        GradientDrawable loadingDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xffffffff, 0xffffffff });
        loadingDrawable.setCornerRadius(loadingRadius);
        loadingLayout.setBackgroundDrawable(loadingDrawable);
        // The loading card shares shadowLayout with the content card, and it starts GONE at the
        // end of this method.
        shadowLayout.addView(loadingLayout);

        RelativeLayout loadingIconLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        iconLayoutParams.width = (DimenUtil.dp(110f));
        iconLayoutParams.height = (DimenUtil.dp(110f));
        iconLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The 110 dp square icon area has the percent text centered over it.
        iconLayoutParams.topMargin = DimenUtil.dp(50f);
        iconLayoutParams.bottomMargin = DimenUtil.dp(15f);
        loadingIconLayout.setId(0x5019003);
        loadingLayout.addView(loadingIconLayout, iconLayoutParams);

        ImageButton progressIcon = new ImageButton(context);
        int loadingResId = context.getResources().getIdentifier("ssjj_force_update_loading_bg", "drawable", context.getPackageName());
        progressIcon.setImageResource(loadingResId);
        int iconPadding = DimenUtil.dp(12f);
        progressIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        progressIcon.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        progressIcon.setBackgroundDrawable(null);
        progressIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        loadingIconLayout.addView(progressIcon);
        loadingIcon = progressIcon;

        TextView progressTxt = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressTxt.setText("0%");
        progressTxt.setLayoutParams(textParams);
        progressTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimenUtil.dp(13f));
        progressTxt.setTextColor(0xff888888);
        loadingIconLayout.addView(progressTxt);
        progressText = progressTxt;

        TextView loadingMsg = new TextView(context);
        RelativeLayout.LayoutParams loadingMsgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingMsgParams.addRule(RelativeLayout.BELOW, 0x5019003);
        loadingMsgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loadingMsgParams.bottomMargin = DimenUtil.dp(50f);
        loadingMsg.setLayoutParams(loadingMsgParams);
        loadingMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimenUtil.dp(15f));
        loadingMsg.setTextColor(Color.BLACK);

        try {
            // Reads the custom font from assets. Any failure is caught, and the text keeps the
            // default typeface.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/shenglvehao.ttf");
            loadingMsg.setTypeface(typeface);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        loadingMsg.setText("");
        // Reusing the message's id causes no clash, because RelativeLayout resolves rules among
        // siblings and this view lives in loadingLayout.
        loadingMsg.setId(0x5019001);
        loadingLayout.addView(loadingMsg);
        // Hidden at first, so the content card shows until show() switches panels.
        loadingLayout.setVisibility(View.GONE);
    }

    private void setLoadingVisible(boolean visible) {
        if (visible) {
            loadingLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            // Rotates about the icon's centre, one full turn every 1.5 s, repeating without end at
            // constant speed because of the linear interpolator.
            RotateAnimation animation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(1500L);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            animation.setInterpolator(new LinearInterpolator());
            loadingIcon.startAnimation(animation);
        } else {
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    private Dialog createDialog(Context context) {
        Dialog dialog = new UpdateDialog(this, context, 0);
        // DismissListener gets this manager, so it can act when the dialog closes.
        dialog.setOnDismissListener(new DismissListener(this));
        DimenUtil.init(context);
        Window window = dialog.getWindow();
        // requestWindowFeature must run before content is set. setContentView is called later in
        // initViews, so this order holds.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen MATCH_PARENT window; the FrameLayout inside centers the card.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.horizontalMargin = 0;
        layoutParams.verticalMargin = 0;
        layoutParams.horizontalWeight = 0.0F;
        layoutParams.verticalWeight = 0.0F;
        layoutParams.alpha = 1.0F;
        window.setAttributes(layoutParams);
        // A null window background and a transparent, unpadded decor view leave only the card
        // drawn over the screen.
        window.setBackgroundDrawable(null);
        dialog.onWindowAttributesChanged(layoutParams);
        // Neither the back key nor a touch outside closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View decorView = window.getDecorView();
        decorView.setBackgroundColor(Color.TRANSPARENT);
        decorView.setPadding(0, 0, 0, 0);
        return dialog;
    }

    private void cancelTimer() {
        // Only a running countdown disables the left button, so the button is re-enabled only when
        // a timer is actually cancelled here.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            leftButton.setClickable(true);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
        // Opening always switches to the loading panel and starts the spin.
        setLoadingVisible(true);
    }

    public void setProgress(Integer percent) {
        if (progressText != null) {
            // For example, 42 shows as "42%".
            progressText.setText(percent + "%");
        }
    }

    public void setMessage(String message) {
        this.message = message;

        if (messageView != null) {
            // Parsed as HTML, so the message text can carry markup.
            messageView.setText(Html.fromHtml(message));
        }
    }

    public void showStatus(String message, int mode, int status) {
        if (!TextUtils.isEmpty(message)) {
            // Cuts a trailing '.' off before the message is displayed.
            if (message.endsWith(".")) {
                message = message.substring(0, message.length() - 1) + "";
            } else if (!message.endsWith("")) {
                message += "";
            }
        }
        this.mode = mode;
        this.status = status;
        if (dialog != null) {
            dialog.show();
        }
        // Stops any earlier countdown before a new one can start, so repeated calls never run two
        // timers.
        cancelTimer();
        setLoadingVisible(false);
        setMessage(message);
        // Any other mode value leaves the button visibilities as the previous call set them.
        switch (mode) {
            case 1:
                // Single-action layout that shows only the service icon and the right button.
                leftButton.setVisibility(View.GONE);
                serviceButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText("");
                break;
            case 2:
                // The choice status and the fallback branch both show the service icon and both
                // buttons.
                if (this.status == UpdateStatus.choiceStatus) {
                    serviceButton.setVisibility(View.VISIBLE);
                    leftButton.setVisibility(View.VISIBLE);
                    leftButton.setText("");
                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("");
                } else if (this.status == UpdateStatus.countdownStatus) {
                    serviceButton.setVisibility(View.GONE);
                    rightButton.setVisibility(View.GONE);
                    leftButton.setVisibility(View.VISIBLE);
                    leftButton.setText("");
                    leftButton.setClickable(false);
                    // Runs 10 000 ms with a tick every 1000 ms; the left button stays unclickable
                    // until cancelTimer re-enables it.
                    countDownTimer = new TimeoutTimer(this, 10 * 1000, 1000);
                    countDownTimer.start();
                } else {
                    serviceButton.setVisibility(View.VISIBLE);
                    leftButton.setVisibility(View.VISIBLE);
                    leftButton.setText("");
                    rightButton.setVisibility(View.VISIBLE);
                    rightButton.setText("");
                }
                break;
        }
    }

    public void dismiss() {
        // Stops the countdown first so that it cannot tick after the dialog is gone.
        cancelTimer();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setExtraInfo(String info) {
        // The value is only stored; this class never displays it.
        this.extraInfo = info;
    }

}
