/*
 * Push-notification plugin for the SDK that gets a device registration id (regId) from Huawei HMS
 * or vivo push, caches it per uid in the "fn_jh_push" preferences file, and sends it to one data
 * reporter chosen by FNToolConfig.reportTarget. init reads the launch intent for push extras and
 * builds the reporter, and on Huawei registers local receivers for tokens. logLoginFinish supplies
 * the uid and starts the channel fetch, or reuses the cached regId. Game code reaches five string
 * commands through invoke to read push params, config and switch state, or to turn the app-level
 * switch on or off. Platform checks use the SDK pid when reportTarget is "xm" and the device brand
 * otherwise.
 */
package com.lanvelor.fnsdk.tool.jh_push;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.log2.FNLog2Manager;
import com.lanvelor.fnsdk.tool.jh_push.data_report.gz.GzDataReporter;
import com.lanvelor.fnsdk.tool.jh_push.data_report.xm.XmDataReporter;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;
import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter plugged into the SDK core; push work happens in init, logLoginFinish, the role logging
 * calls, invoke and the lifecycle hooks, while the user, payment and UI entry points further down
 * have empty bodies.
 */
public class FNToolAdapter extends SsjjFNAdapter {
    /**
     * Set to the latest instance when init runs; stays null until then.
     */
    public static FNToolAdapter mToolAdapter = null;

    /**
     * Every preference read and write in this class uses this private file. The reg id, switch
     * status and enabled keys get "_" plus a uid appended for per-uid entries; KEY_REG_ID alone
     * holds the most recent regId, and KEY_UID and KEY_ROLE_ID hold the last uid and role id seen.
     */
    private static final String PREFS_NAME = "fn_jh_push";
    private static final String KEY_REG_ID = "fn_jh_push_reg_id";
    private static final String KEY_PUSH_SWITCH_STATUS = "fn_jh_push_switch_status";
    private static final String KEY_DATE = "fn_jh_push_saved_date";
    private static final String KEY_UID = "fn_jh_push_uid";
    private static final String KEY_ROLE_ID = "fn_jh_push_role_id";
    private static final String KEY_PUSH_IS_ENABLED = "fn_jh_push_is_enabled";

    // 功能列表
    private static final String FUNC_CHECK_PERMISSIONS = "checkPermissions";
    /**
     * Command names are matched case-insensitively both in isSurportFunc and in invoke, so a new
     * command must be added to both.
     */
    private static final String FUNC_GET_PUSH_PARAMS = "fnpush_getPushParams";
    private static final String FUNC_SET_PUSH_ENABLED = "fnpush_setPushEnabled";
    private static final String FUNC_GET_PUSH_IS_ENABLED = "fnpush_getPushIsEnabled";
    private static final String FUNC_GET_PUSH_CONFIG = "fnpush_getPushConfig";

    // 埋点事件
    private static final String AD_YD_LOG_EVENT = "fnpush";

    /**
     * Returns true for exactly the five command names in any letter case; funcName is dereferenced
     * directly, so a null name throws NullPointerException.
     */
    public boolean isSurportFunc(String funcName) {
        if (funcName.equalsIgnoreCase(FUNC_CHECK_PERMISSIONS)) return true;
        if (funcName.equalsIgnoreCase(FUNC_GET_PUSH_PARAMS)) return true;
        if (funcName.equalsIgnoreCase(FUNC_SET_PUSH_ENABLED)) return true;
        if (funcName.equalsIgnoreCase(FUNC_GET_PUSH_IS_ENABLED)) return true;
        if (funcName.equalsIgnoreCase(FUNC_GET_PUSH_CONFIG)) return true;
        return false;
    }

    /**
     * The activity and static instance are set at once, but reading the intent, building the
     * reporter and registering receivers are posted to the UI thread, so they may not have run yet
     * when init returns.
     */
    public void init(Activity activity, SsjjFNInitListener listener) {
        LogUtil.i("init JH_Push Plugin ");
        mActivity = activity;
        mToolAdapter = this;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // initDataReporter must run before checkIsJumpFromPush: the push check reports an
                // OPEN action through mGzDataReporter and silently skips it while that reporter is
                // still null.
                mIntent = mActivity.getIntent();

                // 初始化数据上报
                initDataReporter();
                // 检查是否是从推送跳转过来的lanuch app
                checkIsJumpFromPush(mIntent);

                // Returns at once on non-Huawei platforms, leaving both receiver fields null.
                registerHuaweiPushRegIdReceiver();
            }
        });
    }

    /**
     * Any intent with extras on a supported platform has all its extras turned into JSON and
     * stored in mPushParams, even when they do not come from a push. Only a "pushTaskId" key
     * (vivo) or "tag" key (Huawei) marks a push launch, which triggers the gz OPEN action and the
     * launch event. A null intent, missing extras or unsupported platform leaves mPushParams as it
     * was. Example: extras {pushTaskId:"t1"} on vivo give mPushParams {"pushTaskId":"t1"} and an
     * OPEN report for task "t1".
     */
    private void checkIsJumpFromPush(Intent intent) {
        if (!checkIsSupportChannel()) {
            return;
        }

        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        try {
            JSONObject extrasObj = convertBundleToJSONObject(extras);
            // getPushParams returns this string and getPushTaskId parses it again later, for the
            // CANCEL action.
            mPushParams = extrasObj.toString();
            LogUtil.i("收到推送消息，推送参数: " + mPushParams);

            if (isVivoPlatform()) {
                if (extrasObj.has("pushTaskId")) { // vivo
                    try {
                        String pushId = extrasObj.getString("pushTaskId");
                        LogUtil.i("vivo push 收到推送消息，推送任务ID: " + pushId);

                        // Uid and role id come from preferences saved in earlier sessions, because
                        // at launch mUid and mRoleId are still empty until logLoginFinish and
                        // logEnterGame run.
                        if (FNToolConfig.reportTarget.equalsIgnoreCase("gz")) {
                            if (mGzDataReporter != null) {
                                mGzDataReporter.logUserAction(mActivity,
                                        GzDataReporter.ActionTag.OPEN,
                                        pushId,
                                        getUidFromPreferences(),
                                        getRoleIdFromPreferences(),
                                        GzDataReporter.ActionType.APP_FIRST_PAGE,
                                        "");
                            }
                        }

                        // The pushId in this event value is the latest cached regId, not the push
                        // task id; the task id is only inside pushParams.
                        logYDCustomEvent("fnpush_launch_app_from_push_msg", "pushId:" + getRegIdFromPreferences() + "|pushParams:" + mPushParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (isHuaweiPlatform()) {
                // Huawei messages carry their id under "tag"; the inner catch covers any exception
                // from this branch, and the outer catch covers the JSON conversion.
                if (extrasObj.has("tag")) { // Huawei
                    try {
                        String pushId = extrasObj.getString("tag");
                        LogUtil.i("Huawei push 收到推送消息，推送任务ID: " + pushId);

                        if (FNToolConfig.reportTarget.equalsIgnoreCase("gz")) {
                            if (mGzDataReporter != null) {
                                mGzDataReporter.logUserAction(mActivity,
                                        GzDataReporter.ActionTag.OPEN,
                                        pushId,
                                        getUidFromPreferences(),
                                        getRoleIdFromPreferences(),
                                        GzDataReporter.ActionType.APP_FIRST_PAGE,
                                        "");
                            }
                        }

                        logYDCustomEvent("fnpush_launch_app_from_push_msg", "pushId:" + getRegIdFromPreferences() + "|pushParams:" + mPushParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Latest intent seen, from init or onNewIntent.
     */
    private Intent mIntent;

    /**
     * Both receivers are created once in registerHuaweiPushRegIdReceiver and then registered in
     * onStart and unregistered in onStop, which skip them on non-Huawei platforms.
     */
    private BroadcastReceiver huaweiRegIdReceiver;
    private BroadcastReceiver huaweiPushMessageReceiver;

    /**
     * Listens through LocalBroadcastManager for actions prefixed with the package name, for
     * example "com.example.game.NEW_HUAWEI_TOKEN". The token receiver keeps a non-empty "token"
     * extra in mHuaweiRegId, which initHuaWeiPush falls back to when getToken returns an empty
     * string; the message receiver only logs.
     */
    private void registerHuaweiPushRegIdReceiver() {
        if (!isHuaweiPlatform()) {
            return;
        }

        huaweiRegIdReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String regId = intent.getStringExtra("token");
                LogUtil.i("Huawei push regId receiver: " + regId);

                if (!TextUtils.isEmpty(regId)) {
                    // An empty token is ignored so an earlier value is not wiped.
                    mHuaweiRegId = regId;
                }
            }
        };

        huaweiPushMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String msg = intent.getStringExtra("message");
                LogUtil.i("Huawei push message receiver: " + msg);
            }
        };

        LocalBroadcastManager.getInstance(mActivity).registerReceiver(huaweiRegIdReceiver, new IntentFilter(mActivity.getPackageName() + ".NEW_HUAWEI_TOKEN"));
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(huaweiPushMessageReceiver, new IntentFilter(mActivity.getPackageName() + ".NEW_HUAWEI_MESSAGE"));
    }

    /**
     * Reuses the latest cached regId without asking the channel. It reports when the current uid
     * has no entry of its own, as when another account logs in on the same device, or when the
     * enabled state differs from the one saved for that uid. Example: uid "u1" was reported with
     * "true" saved, the user then blocks notifications, getPushIsEnabled gives false, so the regId
     * is reported again and "false" is saved.
     */
    private void useRegIdFromCache() {
        String regId = getRegIdFromPreferences();
        LogUtil.i("缓存的regId: " + regId);
        // The event is logged before the empty check, so it is also sent when nothing is cached.
        logYDCustomEvent("fnpush_use_cache_push_id", "pushId:" + regId);

        if (TextUtils.isEmpty(regId)) {
            return;
        }

        if (TextUtils.isEmpty(getRegIdFromPreferences(getUid()))) {
            LogUtil.i("当前uid：" + getUid() + "未上报过regId，需要上报");
            reportRegId(regId);
        } else {
            LogUtil.i("当前uid：" + getUid() + "已上报过regId，继续判断开关状态有无更新");

            if (checkIsNeedUpdatePushIsEnabled()) {
                LogUtil.i("当前uid：" + getUid() + "开关状态有更新，需要上报");
                reportRegId(regId);
            } else {
                LogUtil.i("当前uid：" + getUid() + "开关状态无更新，不需要上报");
            }

            // 保存开关最新状态
            savePushIsEnabledToPreferences(getUid(), getPushIsEnabled(mActivity) ? "true" : "false");
        }
    }

    // 初始化vivo推送
    private void initVivoPush() {
        // Initializes vivo push and then calls turnOnPush; state 0 leads either to a regId fetch
        // from the channel, when no regId is cached at all, or to useRegIdFromCache. An initialize
        // failure is only printed, and turnOnPush is still called afterwards.
        if (!isVivoPlatform()) {
            return;
        }

        LogUtil.i("init vivo push");
        try {
            // The privacy statement flag is passed as agreed on every call, with no check of user
            // consent in this code.
            PushConfig config = new PushConfig.Builder().agreePrivacyStatement(true).build();
            PushClient.getInstance(mActivity).initialize(config);
        } catch (VivoPushException e) {
            e.printStackTrace();
        }

        // The state callback treats only 0 as success; any other value is logged and sent as a
        // fail event carrying that state number.
        PushClient.getInstance(mActivity.getApplicationContext()).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                LogUtil.i("vivo push turnOnPush state = " + state);
                if (state == 0) {
                    // The enabled state is saved before the fetch so that a later
                    // useRegIdFromCache has a value to compare against.
                    if (checkIsNeedGetRegIdFromChannel()) {
                        LogUtil.i("vivo push 未获取过regId，开始获取regId");

                        // 保存开关最新状态
                        savePushIsEnabledToPreferences(getUid(), getPushIsEnabled(mActivity) ? "true" : "false");

                        logYDCustomEvent("fnpush_get_push_id_start", "");
                        PushClient.getInstance(mActivity).getRegId(new IPushQueryActionListener() {
                            @Override
                            public void onSuccess(String regid) {
                                LogUtil.i("vivo push onSuccess: regid = " + regid);
                                if (!TextUtils.isEmpty(regid)) {
                                    // reportRegId also caches the regId per uid and as the latest
                                    // one; the date is saved after it. An empty regId is only
                                    // logged as a failure, and nothing retries the fetch until the
                                    // next login.
                                    reportRegId(regid);
                                    // 保存获取日期
                                    saveGetRegIdDate();

                                    logYDCustomEvent("fnpush_get_push_id_succ", "pushId:" + regid);
                                } else {
                                    LogUtil.i("vivo push regid is empty");
                                    logYDCustomEvent("fnpush_get_push_id_fail", "reason:regid_is_empty");
                                }
                            }

                            @Override
                            public void onFail(Integer errorCode) {
                                LogUtil.i("vivo push getRegId onFail: errerCode = " + errorCode);
                                logYDCustomEvent("fnpush_get_push_id_fail", "reason:errerCode_" + errorCode);
                            }
                        });
                    } else {
                        LogUtil.i("vivo push 已获取过regId，不再获取，直接使用缓存");
                        useRegIdFromCache();
                    }
                } else {
                    LogUtil.i("vivo push turnOnPush failed, state = " + state);
                    logYDCustomEvent("fnpush_turn_on_push_fail", "reason:state_" + state);
                }
            }
        });
    }

    // 删除vivo推送
    private void unRegisterVivoPush() {
        if (!isVivoPlatform()) {
            return;
        }

        LogUtil.i("unregister vivo push");
        // Only logs the resulting state; the cached regId in preferences is kept.
        PushClient.getInstance(mActivity).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                LogUtil.i("vivo push turnOffPush state = " + state);
            }
        });
    }

    // 保存最新获取regId的日期
    private void saveGetRegIdDate() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1; // 月份从0开始，+1修正
        int day = now.get(Calendar.DAY_OF_MONTH);
        // Month and day are not zero-padded, so single-digit months and days are stored with one
        // digit; the stored string is overwritten with "" when the switch is turned off.
        String dateString = String.format("%d-%d-%d", year, month, day);
        saveDateToPreferences(dateString);
    }

    // 初始化华为推送
    private void initHuaWeiPush() {
        // Enables HMS auto init, then requests the token on a new thread so the calling thread,
        // the UI thread when reached from logLoginFinish, does not wait on getToken. With a cached
        // regId it goes to useRegIdFromCache instead, also on that thread.
        if (!isHuaweiPlatform()) {
            return;
        }

        LogUtil.i("init huawei push");

        HmsMessaging.getInstance(mActivity).setAutoInitEnabled(true);
        new Thread() {
            @Override
            public void run() {
                if (checkIsNeedGetRegIdFromChannel()) {
                    LogUtil.i("Huawei push 未获取过regId，开始获取regId");

                    // 通过 HCM 方式获取华为的注册id
                    String pushToken = "";
                    try {
                        // 保存开关最新状态
                        savePushIsEnabledToPreferences(getUid(), getPushIsEnabled(mActivity) ? "true" : "false");

                        logYDCustomEvent("fnpush_get_push_id_start", "");

                        String appId = FNToolConfig.huaweiPushAppId;
                        // Token for the app id from FNToolConfig with scope "HCM"; an empty result
                        // falls through to the token from the broadcast receiver.
                        pushToken = HmsInstanceId.getInstance(mActivity).getToken(appId, "HCM");
                        LogUtil.i("Huawei push get token success, token = " + pushToken);

                        if (!TextUtils.isEmpty(pushToken)) {
                            mHuaweiRegId = pushToken;
                            LogUtil.i("Huawei push get token: " + mHuaweiRegId);
                            reportRegId(mHuaweiRegId);

                            logYDCustomEvent("fnpush_get_push_id_succ", "pushId:" + pushToken);
                        } else {
                            // mHuaweiRegId can already hold a token delivered through the
                            // NEW_HUAWEI_TOKEN receiver; if it is empty too, only a fail event is
                            // logged.
                            if (!TextUtils.isEmpty(mHuaweiRegId)) {
                                LogUtil.i("Huawei push get token failed, use onNewToken return regId: " + mHuaweiRegId);
                                reportRegId(mHuaweiRegId);

                                logYDCustomEvent("fnpush_get_push_id_succ", "pushId:" + mHuaweiRegId);
                            } else {
                                LogUtil.i("Huawei push get token failed, token is empty");

                                logYDCustomEvent("fnpush_get_push_id_fail", "reason:token_is_empty");
                            }
                        }
                    } catch (ApiException e) {
                        // The ApiException message becomes the reason in the fail event.
                        LogUtil.e("Huawei push get token failed, " + e);

                        logYDCustomEvent("fnpush_get_push_id_fail", "reason:" + e.getMessage());
                    }
                } else {
                    LogUtil.i("Huawei push 已获取过regId，不再获取");
                    useRegIdFromCache();
                }
            }
        }.start();
    }

    // 删除华为推送
    private void unRegisterHuaweiPush() {
        // Deletes the HCM token on a background thread; a failure is only logged, and the cached
        // regId in preferences stays.
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = FNToolConfig.huaweiPushAppId;
                    HmsInstanceId.getInstance(mActivity).deleteToken(appId, "HCM");
                    LogUtil.i("Huawei push token deleted successfully");
                } catch (ApiException e) {
                    LogUtil.i("Huawei push delete token failed." + e);
                }
            }
        }.start();
    }

    /**
     * Sends to the single reporter that matches reportTarget, compared with equals so case matters
     * here. Example: target "gz" on a Huawei device with regId "r1": saved under the uid key and
     * the latest key, then sent to the gz reporter with the uid and current enabled state. The gz
     * branch also needs a supported channel; the xm branch does not check it.
     */
    private void reportRegId(String regId) {
        LogUtil.i("report regId: " + regId);
        // An empty regId, as when the switch is set before this uid has one, is neither reported
        // nor saved; the channel or cache reports the regId once it is there.
        if (TextUtils.isEmpty(regId)) {
            return;
        }

        // The regId is saved for this uid and as the latest regId before any target check, so it
        // is cached even when the report itself is skipped.
        saveRegIdToPreferences(getUid(), regId);

        // A reporter is null only when initDataReporter did not build it, so a reportTarget other
        // than "xm" or "gz" always ends in the last branch.
        if (FNToolConfig.reportTarget.equals("xm") && mXmDataReporter != null) {
            LogUtil.i("聚合推送上报到厦门");
            // 上报到厦门
            mXmDataReporter.reportRegId(mActivity, regId);
        } else if (FNToolConfig.reportTarget.equals("gz") && mGzDataReporter != null) {
            LogUtil.i("聚合推送上报到广州");

            if (checkIsSupportChannel()) {
                // 上报到广州
                mGzDataReporter.reportRegId(mActivity, getUid(), regId, getPushIsEnabled(mActivity));
            } else {
                LogUtil.i("未支持channel，取消上报");
            }
        } else {
            LogUtil.i("未知上报目标，取消上报");
        }
    }

    // 检查是否需要更新推送开关状态（即当前开关状态与上次开关状态不一致）
    private boolean checkIsNeedUpdatePushIsEnabled() {
        // The saved flag defaults to "true", so a uid with nothing saved counts as previously
        // enabled; example: current false, nothing saved, returns true and forces a new report.
        boolean pushIsEnabled = getPushIsEnabled(mActivity);
        boolean lastPushIsEnabled = getPushIsEnabledFromPreferences(getUid()).equals("true");
        LogUtil.i("curStatus: " + pushIsEnabled + ", lastStatus: " + lastPushIsEnabled);
        return pushIsEnabled != lastPushIsEnabled;
    }

    /**
     * Only updates fields; nothing here is persisted or reported.
     */
    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        this.mRoleId = roleId;
        this.mRoleName = roleName;
        this.mServerId = serverId;
        this.mServerName = serverName;
    }

    /**
     * Set to 1 by onStart, onResume and onRestart and to 2 by onStop; the xm builder receives it
     * as a string when initDataReporter runs.
     */
    protected int mOnlineState = 2; // 1在线 2离线

    /**
     * Stores the level and name fields and the server id; nothing else is updated.
     */
    public void logSelectServer(String level, String name, String serverId) {
        this.mRoleLevel = level;
        this.mUsername = name;
        this.mServerId = serverId;
    }

    public void logRoleLevel(String roleLevel, String gold) {
        this.mRoleLevel = roleLevel;
    }

    /**
     * The only place the role id is persisted; the gz OPEN action at a later launch reads it from
     * preferences.
     */
    public void logEnterGame(String roleId, String roleName, String level, String serverId, String serverName) {
        this.mRoleId = roleId;
        this.mRoleName = roleName;
        this.mRoleLevel = level;
        this.mServerId = serverId;
        this.mServerName = serverName;
        saveRoleIdToPreferences(mRoleId);
    }

    /**
     * Runs on the UI thread: stores the uid in the field and in preferences, then starts the
     * channel push, so every login call runs the regId flow again for the new uid.
     */
    public void logLoginFinish(String uid) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mUid = uid;
                saveUidToPreferences(mUid);

                initChannelPush();
            }
        });
    }

    private XmDataReporter mXmDataReporter;
    private GzDataReporter mGzDataReporter;

    /**
     * Builds one reporter by exact match of reportTarget; with any other value both stay null and
     * reportRegId skips reporting. The xm builder takes the field values present at init, while
     * the gz builder takes getUid, which at launch comes from the previous session, plus the
     * channel app id and name.
     */
    private void initDataReporter() {
        if (FNToolConfig.reportTarget.equals("xm")) {
            LogUtil.i("初始化厦门上报服务");
            // 初始化厦门上报服务
            XmDataReporter.Builder builder = new XmDataReporter.Builder();
            builder.setUid(mUid)
                    .setUsername(mUsername)
                    .setServerId(mServerId)
                    .setRoleId(mRoleId)
                    .setRoleName(mRoleName)
                    .setRoleLevel(mRoleLevel)
                    .setOnlineState(String.valueOf(mOnlineState));

            mXmDataReporter = builder.build();
        } else if (FNToolConfig.reportTarget.equals("gz")) {
            LogUtil.i("初始化广州上报服务");
            // 初始化广州上报服务
            GzDataReporter.Builder builder = new GzDataReporter.Builder();
            builder.setUid(getUid())
                    .setAppId(getChannelAppId())
                    .setChannel(getReportTargetChannel());

            mGzDataReporter = builder.build();
        }
    }

    // 初始化推送
    private void initChannelPush() {
        // Each init returns at once unless its platform matches, and a pid or brand matches only
        // one of them, so at most one channel is started.
        initHuaWeiPush();
        initVivoPush();
    }

    /**
     * Dispatches to the unregister method of whichever platform matches.
     */
    private void unRegisterChannelPush() {
        if (isHuaweiPlatform()) {
            unRegisterHuaweiPush();
        }

        if (isVivoPlatform()) {
            unRegisterVivoPush();
        }
    }

    /**
     * Fields start as empty strings rather than null, so builders, preference keys and log strings
     * get "" before login and role calls fill them.
     */
    private String mUid = "";
    private String mUsername = "";
    private String mServerId = "";
    private String mServerName = "";
    private String mRoleId = "";
    private String mRoleName = "";
    private String mRoleLevel = "";

    private Activity mActivity;
    private String mPushParams = "";
    /**
     * Written by the token receiver and by the Huawei token thread, and read on that thread as a
     * fallback.
     */
    private String mHuaweiRegId = "";

    /**
     * Package-private callback type that takes one boolean for the notification state.
     */
    interface CheckNotificationCallback {
        void onResult(boolean isEnabled);
    }

    /**
     * Holds the caller's listener while the notification grant screen is open;
     * callBackNotificationEnableStatus answers it, and a later setPushEnabled call that also needs
     * the screen replaces it.
     */
    private SsjjFNListener pushEnabledListener = null;

    // 保存regId
    private void saveRegIdToPreferences(String uid, String regId) {
        // Both keys go in one apply so the per-uid entry and the latest entry stay in step;
        // example: uid "u1" and regId "r1" write "fn_jh_push_reg_id_u1" and "fn_jh_push_reg_id" as
        // "r1". An empty uid gives the key "fn_jh_push_reg_id_".
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(KEY_REG_ID + "_" + uid, regId);
        // 保存最新的
        editor.putString(KEY_REG_ID, regId);
        editor.apply(); // apply方法是异步的，commit方法是同步的
    }

    // 获取regId
    private String getRegIdFromPreferences(String uid) {
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns "" when this uid has no regId; reportRegId then returns early.
        return sharedPref.getString(KEY_REG_ID + "_" + uid, "");
    }

    private String getRegIdFromPreferences() {
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Latest regId saved for any uid, "" before the first successful fetch.
        return sharedPref.getString(KEY_REG_ID, "");
    }

    // 检查是否需要从渠道获取regId：未缓存regId时需要获取，已缓存则无需再获取
    private boolean checkIsNeedGetRegIdFromChannel() {
        // Checks only the latest key, not the per-uid one, so once any uid on the device has a
        // regId the channel is not asked again and useRegIdFromCache handles per-uid reporting.
        boolean isNeedGetRegIdFromChannel = true;
        if (!TextUtils.isEmpty(getRegIdFromPreferences())) {
            LogUtil.i("聚合推送已缓存regId，不需要获取regId");
            isNeedGetRegIdFromChannel = false;
        } else {
            LogUtil.i("聚合推送未缓存regId，需要获取regId");
            isNeedGetRegIdFromChannel = true;
        }
        return isNeedGetRegIdFromChannel;
    }

    // 保存最新获取regId的日期
    private void saveDateToPreferences(String date) {
        // setPushEnabled writes "" here when the switch is turned off.
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(KEY_DATE, date);
        editor.apply();
    }

    // 获取最新获取regId的日期
    private String getDateFromPreferences() {
        // Returns "" when no date was saved or after the switch was turned off.
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPref.getString(KEY_DATE, "");
    }

    // 保存应用维度推送服务开关状态
    private void savePushSwitchStatusToPreferences(String uid, String status) {
        // Callers pass mUid, so before logLoginFinish sets it the entry lands under the key with
        // an empty uid suffix.
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(KEY_PUSH_SWITCH_STATUS + "_" + uid, status);
        editor.apply();
    }

    // 获取应用维度推送服务开关状态
    private String getPushSwitchStatusFromPreferences(String uid) {
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The default "true" means a uid that never turned the switch off counts as on.
        return sharedPref.getString(KEY_PUSH_SWITCH_STATUS + "_" + uid, "true");
    }

    // 保存开关最新状态，方便下次开关更新对比判断有无更新时用到
    private void savePushIsEnabledToPreferences(String uid, String status) {
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(KEY_PUSH_IS_ENABLED + "_" + uid, status);
        editor.apply();
    }

    private String getPushIsEnabledFromPreferences(String uid) {
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Default "true", which checkIsNeedUpdatePushIsEnabled treats as previously enabled.
        return sharedPref.getString(KEY_PUSH_IS_ENABLED + "_" + uid, "true");
    }

    private void saveUidToPreferences(String uid) {
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(KEY_UID, uid);
        editor.apply();
    }

    /**
     * The field wins once login has set it; before that the uid saved by the last session is used,
     * and "" if there is none.
     */
    private String getUid() {
        return TextUtils.isEmpty(mUid) ? getUidFromPreferences() : mUid;
    }

    private String getUidFromPreferences() {
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPref.getString(KEY_UID, "");
    }

    private void saveRoleIdToPreferences(String roleId) {
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(KEY_ROLE_ID, roleId);
        editor.apply();
    }

    private String getRoleIdFromPreferences() {
        SharedPreferences sharedPref = mActivity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPref.getString(KEY_ROLE_ID, "");
    }

    // 将字符串转换为Calendar对象
    private Calendar convertStringToCalendar(String dateString) {
        // Parses "yyyy-MM-dd" into a calendar; a null parse result leaves the current time in it,
        // and a parse failure, for example on the empty string, returns null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();

        try {
            Date date = sdf.parse(dateString);
            if (date != null) {
                calendar.setTime(date);
            }
            return calendar;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 判断两个Calendar是否同一天
    private boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        // Any null argument gives false; otherwise year, month and day are compared field by field
        // in each calendar's own time zone.
        return calendar1 != null &&
                calendar2 != null &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    // 判断是否是华为平台
    private boolean isHuaweiPlatform() {
        // With target "xm" the decision rests on two SDK pid values; otherwise on the device
        // brand, ignoring case. Example: target "gz" and Build.BRAND "HUAWEI" give true.
        return FNToolConfig.reportTarget.equalsIgnoreCase("xm") ? FNInfo.getFNPid().equals("26") || FNInfo.getFNPid().equals("350") : Build.BRAND.equalsIgnoreCase("huawei");
    }

    // 判断是否是vivo平台
    private boolean isVivoPlatform() {
        // Same rule as isHuaweiPlatform with two other pid values and the "vivo" brand.
        return FNToolConfig.reportTarget.equalsIgnoreCase("xm") ? FNInfo.getFNPid().equals("68") || FNInfo.getFNPid().equals("322") : Build.BRAND.equalsIgnoreCase("vivo");
    }

    // 获取上报目标渠道号
    private String getReportTargetChannel() {
        // The gz target maps the brand directly; any other target goes through the platform
        // checks, which for "xm" rest on the pid. Example: target "xm", pid matching the vivo
        // values, gives "vivo" whatever the brand. No match returns "".
        if (FNToolConfig.reportTarget.equalsIgnoreCase("gz")) {
            return Build.BRAND.equalsIgnoreCase("huawei") ? "huawei" : Build.BRAND.equalsIgnoreCase("vivo") ? "vivo" : "";
        } else {
            return isHuaweiPlatform() ? "huawei" : isVivoPlatform() ? "vivo" : "";
        }
    }

    // 获取各渠道AppId
    private String getChannelAppId() {
        // Huawei uses the app id from FNToolConfig; vivo reads the manifest meta-data "app_id" as
        // an int, so a missing or non-int entry yields "0". Only NameNotFoundException is caught
        // here; a null metaData bundle throws NullPointerException to the caller. An unmatched
        // platform returns "".
        if (FNToolConfig.reportTarget.equalsIgnoreCase("gz")) {
            if (Build.BRAND.equalsIgnoreCase("huawei")) {
                return FNToolConfig.huaweiPushAppId;
            } else if (Build.BRAND.equalsIgnoreCase("vivo")) {
                try {
                    int appId = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("app_id");
                    LogUtil.i("vivo app_id: " + appId);
                    return String.valueOf(appId);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (isHuaweiPlatform()) {
                return FNToolConfig.huaweiPushAppId;
            } else if (isVivoPlatform()) {
                try {
                    int appId = mActivity.getPackageManager().getApplicationInfo(mActivity.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("app_id");
                    LogUtil.i("vivo app_id: " + appId);
                    return String.valueOf(appId);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Returns true whenever cmd matches, even with a null listener, and false for unknown commands
     * so the caller can treat them as unsupported.
     */
    public boolean invoke(Activity activity, String cmd, SsjjFNParams params, SsjjFNListener listener) {
        if (cmd.equalsIgnoreCase(FUNC_CHECK_PERMISSIONS)) {
            // Answers 0 when notifications are on and 1 when they are off.
            if (listener != null)
                listener.onCallback(areNotificationsEnabled(activity) ? 0 : 1, "检查通知权限完成", new SsjjFNParams());
            return true;
        }

        if (cmd.equalsIgnoreCase(FUNC_GET_PUSH_PARAMS)) {
            getPushParams(activity, params, listener);
            return true;
        }

        if (cmd.equalsIgnoreCase(FUNC_SET_PUSH_ENABLED)) {
            setPushEnabled(activity, params, listener);
            return true;
        }

        if (cmd.equalsIgnoreCase(FUNC_GET_PUSH_IS_ENABLED)) {
            getPushIsEnabled(activity, params, listener);
            return true;
        }

        if (cmd.equalsIgnoreCase(FUNC_GET_PUSH_CONFIG)) {
            getPushConfig(activity, params, listener);
            return true;
        }
        return false;
    }

    /**
     * Returns whatever the last push check stored, "" if no intent with extras was seen; success
     * uses code 0.
     */
    private void getPushParams(Activity activity, SsjjFNParams params, SsjjFNListener listener) {
        try {
            SsjjFNParams resultParams = new SsjjFNParams();
            resultParams.put("pushParams", mPushParams);
            if (listener != null) listener.onCallback(0, "获取推送参数成功", resultParams);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onCallback(1, "获取推送参数失败, error: " + e.getMessage(), new SsjjFNParams());
            }
        }
    }

    // 设置推送开关状态
    private void setPushEnabled(Activity activity, SsjjFNParams params, SsjjFNListener listener) {
        // Any "enabled" value other than "true", ignoring case, turns the switch off. Turning on
        // with notifications allowed saves both flags, reports this uid's regId and answers 0;
        // without permission it keeps the listener and opens the grant screen, and the answer
        // comes later. Turning off saves "false", clears the date and reports again, so the gz
        // reporter receives enabled false.
        if (params.get("enabled").equalsIgnoreCase("true")) {
            LogUtil.i("设置推送服务为开启状态");

            if (areNotificationsEnabled(activity)) {
                // 保存推送开关服务状态
                savePushSwitchStatusToPreferences(mUid, "true");
                // 保存开关最新状态
                savePushIsEnabledToPreferences(getUid(), "true");
                // 上报regId
                reportRegId(getRegIdFromPreferences(getUid()));

                logYDCustomEvent("fnpush_turn_on_push", "");
                if (listener != null)
                    listener.onCallback(0, "设置推送服务开关状态成功", new SsjjFNParams());
            } else {
                pushEnabledListener = listener;
                showTurnOnNotificationDialog();
            }
        } else {
            LogUtil.i("设置推送服务为关闭状态");
            // 保存推送开关服务状态
            savePushSwitchStatusToPreferences(mUid, "false");
            // 保存开关最新状态
            savePushIsEnabledToPreferences(getUid(), "false");
            // 存储为空日期
            saveDateToPreferences("");
            // 上报regId
            reportRegId(getRegIdFromPreferences(getUid()));

            // The CANCEL action takes the task id from the last push params and the role id field,
            // not the saved one.
            if (FNToolConfig.reportTarget.equalsIgnoreCase("gz")) {
                if (mGzDataReporter != null && checkIsSupportChannel()) {
                    mGzDataReporter.logUserAction(mActivity,
                            GzDataReporter.ActionTag.CANCEL,
                            getPushTaskId(),
                            getUid(),
                            mRoleId,
                            "",
                            "游戏内主动调用关闭推送接口");
                }
            }

            logYDCustomEvent("fnpush_turn_off_push", "");
            if (listener != null)
                listener.onCallback(0, "设置推送服务开关状态成功", new SsjjFNParams());
        }
    }

    /**
     * Parses mPushParams again and reads "pushTaskId" on vivo or "tag" on Huawei; other platforms
     * get "".
     */
    private String getPushTaskId() {
        SsjjFNParams extrasObj = new SsjjFNParams().parse(mPushParams);
        return isVivoPlatform() ? extrasObj.get("pushTaskId") : isHuaweiPlatform() ? extrasObj.get("tag") : "";
    }

    // 获取推送开关状态 = 系统通知 && app服务许可情况
    public boolean getPushIsEnabled(Activity activity) {
        String isEnabled = "false";
        try {
            if (!areNotificationsEnabled(activity)) {
                LogUtil.i("通知权限是关闭的");
            } else {
                LogUtil.i("通知权限是开启的");
                // 应用维度服务状态
                if (getPushSwitchStatusFromPreferences(mUid).equalsIgnoreCase("true")) {
                    LogUtil.i("推送服务是开启的");
                    isEnabled = "true";
                } else {
                    LogUtil.i("推送服务是关闭的");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isEnabled = "true";
        }

        return isEnabled.equalsIgnoreCase("true");
    }

    // 获取推送开关状态 = 系统通知 && app服务许可情况
    private void getPushIsEnabled(Activity activity, SsjjFNParams params, SsjjFNListener listener) {
        String isEnabled = "true";
        try {
            if (!areNotificationsEnabled(activity)) {
                LogUtil.i("通知权限是关闭的");
                isEnabled = "false";
            } else {
                LogUtil.i("通知权限是开启的");
                // 应用维度服务状态
                if (getPushSwitchStatusFromPreferences(mUid).equalsIgnoreCase("true")) {
                    LogUtil.i("推送服务是开启的");
                } else {
                    LogUtil.i("推送服务是关闭的");
                    isEnabled = "false";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SsjjFNParams resultParams = new SsjjFNParams();
        resultParams.put("enabled", isEnabled);
        if (listener != null)
            listener.onCallback(0, "获取推送开关状态成功", resultParams);
    }

    // 获取推送配置
    private void getPushConfig(Activity activity, SsjjFNParams params, SsjjFNListener listener) {
        // An exception leaves the value not yet filled as "", and the callback still uses code 0.
        String appId = "";
        String channel = "";
        try {
            appId = getChannelAppId();
            channel = getReportTargetChannel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        SsjjFNParams resultParams = new SsjjFNParams();
        resultParams.put("appId", appId);
        resultParams.put("channel", channel);
        if (listener != null)
            listener.onCallback(0, "获取推送配置成功", resultParams);
    }

    /**
     * Sends the event under the fixed name "fnpush" with the custom id as eventname; every
     * exception is swallowed so logging never breaks callers, including the Huawei token thread
     * and the vivo callbacks.
     */
    public void logYDCustomEvent(String customEventId, String customEventValue) {
        try {
            String eventValue = getYDCustomEventValue(customEventId, customEventValue);

            SsjjFNParams params = new SsjjFNParams();
            params.put("event", AD_YD_LOG_EVENT);
            params.put("eventname", customEventId);
            params.put("eventvalue", eventValue);

            FNLog2Manager.getInstance().logCustomEvent(AD_YD_LOG_EVENT, params);
            LogUtil.i(FNToolConfig.fn_pluginTag, "jh_push -> logYDCustomEvent eventName = " + customEventId + " eventValue = " + eventValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins fields with "|"; example: app id "100", uid "u1", notifications on and extra
     * "pushId:r1" give "appId:100|uid:u1|areNotificationsEnabled:true|uuid:<random>|pushId:r1".
     * The random UUID makes each event value distinct, and an empty extra adds no trailing part.
     */
    private String getYDCustomEventValue(String customEventId, String customEventValue) {
        String eventValue = "";

        String appId = getChannelAppId();
        eventValue += String.format("appId:%s", appId);

        eventValue += String.format("|uid:%s", getUid());

        if (mActivity != null) {
            eventValue += String.format("|areNotificationsEnabled:%s", areNotificationsEnabled(mActivity));
        }

        eventValue += String.format("|uuid:%s", UUID.randomUUID().toString());

        if (!TextUtils.isEmpty(customEventValue)) {
            eventValue += String.format("|%s", customEventValue);
        }

        return eventValue;
    }

    /**
     * A channel counts as supported when either platform check matches.
     */
    private boolean checkIsSupportChannel() {
        return isHuaweiPlatform() || isVivoPlatform();
    }

    /**
     * Recursive: null becomes JSONObject.NULL, a nested Bundle a JSONObject, Collections and
     * arrays, primitive arrays included through reflection, a JSONArray; String, Boolean and
     * Number stay as they are, and any other object becomes its toString. Example: int[]{1,2}
     * becomes [1,2].
     */
    private static Object convertValue(final Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }

        if (value instanceof Bundle) {
            return convertBundleToJSONObject((Bundle) value);
        }

        if (value instanceof Collection) {
            JSONArray jsonArray = new JSONArray();
            for (Object o : (Collection) value) {
                jsonArray.put(convertValue(o));
            }
            return jsonArray;
        }

        if (value.getClass().isArray()) {
            JSONArray jsonArray = new JSONArray();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                jsonArray.put(convertValue(Array.get(value, i)));
            }
            return jsonArray;
        }

        if (value instanceof String || value instanceof Boolean || value instanceof Number
        ) {
            return value;
        }

        // Default case: Convert to String
        if (value instanceof Parcelable || value instanceof Serializable) {
            return value.toString();
        }

        // Fallback for any other types
        return value.toString();
    }

    // 将Bundle中的数据转换成JSONObject
    public static JSONObject convertBundleToJSONObject(Bundle bundle) {
        // A null bundle gives an empty object; a key whose value cannot be put, such as a NaN
        // double, is dropped without stopping the others.
        JSONObject jsonObject = new JSONObject();
        if (bundle == null) {
            return jsonObject;
        }

        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try {
                jsonObject.put(key, convertValue(value));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jsonObject;
    }

    // 打开引导开启通知权限的页面
    private void showTurnOnNotificationDialog() {
        // The callback is set statically on NotificationGrantActivity before starting it;
        // overridePendingTransition(0, 0) right after startActivity removes the opening animation.
        NotificationGrantActivity.setDialogCallback(new NotificationGrantActivity.DialogCallback() {
            @Override
            public void onNotificationGrantResult() {
                callBackNotificationEnableStatus();
            }
        });

        Intent intent = new Intent(mActivity, NotificationGrantActivity.class);
        mActivity.startActivity(intent);
        // 禁用动画
        mActivity.overridePendingTransition(0, 0);
    }

    /**
     * Checks the permission again after the grant screen. If granted it answers 0 first, then
     * saves, reports and logs as the direct path in setPushEnabled does; otherwise it answers 1
     * and saves nothing. Without a stored listener nothing happens.
     */
    private void callBackNotificationEnableStatus() {
        if (pushEnabledListener != null) {
            if (areNotificationsEnabled(mActivity)) {
                pushEnabledListener.onCallback(0, "设置推送服务开关状态成功", new SsjjFNParams());
                // 保存推送开关服务状态
                savePushSwitchStatusToPreferences(mUid, "true");
                // 保存开关最新状态
                savePushIsEnabledToPreferences(getUid(), "true");
                // 上报regId
                reportRegId(getRegIdFromPreferences(getUid()));

                logYDCustomEvent("fnpush_turn_on_push", "");
            } else {
                pushEnabledListener.onCallback(1, "设置推送服务开关状态失败", new SsjjFNParams());
            }
        }
    }

    // 检测通知权限是否开启
    public static boolean areNotificationsEnabled(Context context) {
        // API 24 and up asks NotificationManager; API 19 to 23 goes through AppOps by reflection;
        // older versions are assumed enabled.
        final int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (SDK_INT >= android.os.Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return notificationManager.areNotificationsEnabled();
        } else if (SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkViaAppOps(context);
        } else {
            return true;
        }
    }

    // 针对4.4~7.0以下的兼容
    private static boolean checkViaAppOps(Context context) {
        // Reads the hidden OP_POST_NOTIFICATION constant and calls checkOpNoThrow(op, uid,
        // package); the argument to get is ignored for a static field. MODE_ALLOWED means enabled,
        // and any Throwable leaves the result true.
        boolean isEnabled = true;
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getPackageName();
            int uid = appInfo.uid;

            //AppOpsManager类
            Class<?> appOpsClazz = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClazz.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClazz.getDeclaredField("OP_POST_NOTIFICATION");

            int value = (Integer) opPostNotificationValue.get(Integer.class);
            int result = (Integer) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg);
            isEnabled = result == AppOpsManager.MODE_ALLOWED;
        } catch (Throwable e) {
        }
        return isEnabled;
    }

    // 通过反射以主题THEME_DEVICE_DEFAULT_LIGHT构造Builder，失败时使用默认Builder
    private AlertDialog.Builder getAlertDialogBuilder(Context context) {
        // A nested class whose cast to AlertDialog.Builder fails throws inside the try, which also
        // ends in the plain builder.
        AlertDialog.Builder builder = null;
        try {
            Class<?> classAlertDialog = AlertDialog.class;
            Class<?>[] classArray = classAlertDialog.getDeclaredClasses();
            for (Class<?> cls : classArray) {
                if (cls.getName().endsWith("Builder")) {
                    Constructor<?> constructor = cls.getConstructor(new Class[]{Context.class, int.class});
                    builder = (AlertDialog.Builder) constructor.newInstance(new Object[]{context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT});
                    break;
                }
            }
        } catch (Exception e) {
        }
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }

        return builder;

    }

    /**
     * These SDK entry points have empty bodies, so calls to them do nothing in this plugin.
     */
    public void checkAndUpdateVersion(Activity activity, final SsjjFNUpdateListener listener) {
    }

    public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
    }

    public void login(Activity activity) {
    }

    public void logout(Activity activity) {
    }

    public void setUserListener(SsjjFNUserListener listener) {
    }

    public void switchUser(Activity activity) {
    }

    public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener listener) {
    }

    public void showFloatBar(Activity activity) {
    }

    public void hideFloatBar(Activity activity) {
    }

    public void showBBS(Activity activity) {
    }

    public void showUserCenter(Activity activity) {
    }

    public void showGameCenter(Activity activity) {
    }

    public void share(Activity activity) {
    }

    public void setOauthData(Activity activity, String oauthData) {
    }

    ///////////////////////////////////// 退出游戏 //////////////////////////////////////////////////
    public void exit(final SsjjFNExitListener listener) {
        // Only logs; nothing is passed to the exit listener from here.
        LogUtil.i("tool: exit");
    }

    ///////////////////////////////////// 生命周期 //////////////////////////////////////////////////

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs through android.util.Log with tag "fnsdk" instead of LogUtil.
        Log.i("fnsdk", "jh_push onActivityResult requestCode: " + requestCode + ", resultCode: " + resultCode + ", data: " + data);
    }

    public void onNewIntent(Intent intent) {
        // 处理通知消息
        LogUtil.i("onNewIntent, " + intent);

        // A push tapped while the app is running arrives here; mPushParams is replaced when the
        // new intent has extras.
        mIntent = intent;
        checkIsJumpFromPush(mIntent); // 检查是否是从推送跳转过来的lanuch app
    }

    public void onStart() {
        // Re-registers the Huawei receivers for the same actions as
        // registerHuaweiPushRegIdReceiver; the mActivity check skips this before init has run.
        mOnlineState = 1;

        if (isHuaweiPlatform() && mActivity != null) {
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(huaweiRegIdReceiver, new IntentFilter(mActivity.getPackageName() + ".NEW_HUAWEI_TOKEN"));
            LogUtil.i("注册华为推送regId广播接收器");
            LocalBroadcastManager.getInstance(mActivity).registerReceiver(huaweiPushMessageReceiver, new IntentFilter(mActivity.getPackageName() + ".NEW_HUAWEI_MESSAGE"));
            LogUtil.i("注册华为推送消息广播接收器");
        }
    }

    public void onResume() {
        mOnlineState = 1;
    }

    public void onRestart() {
        mOnlineState = 1;
    }

    public void onPause() {
    }

    public void onStop() {
        // While unregistered, token broadcasts are not delivered, so mHuaweiRegId keeps its last
        // value until onStart registers the receivers again.
        mOnlineState = 2;

        if (isHuaweiPlatform() && mActivity != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(huaweiRegIdReceiver);
            LogUtil.i("注销华为推送regId广播接收器");
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(huaweiPushMessageReceiver);
            LogUtil.i("注销华为推送消息广播接收器");
        }
    }

    public void onDestroy() {
    }
}
