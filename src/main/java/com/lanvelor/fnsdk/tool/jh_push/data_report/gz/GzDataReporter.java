/*
 * Sends push data to a backend by HTTP GET: reportRegId uploads a vendor push id with the switch
 * state, and logUserAction records push, open or cancel events. A reporter is made through
 * Builder, which fixes the app id and channel, while uid and the other values come with each call.
 * Each request runs asynchronously on the given activity with 5 s timeouts. reportRegId also logs
 * start, success and failure events through the tool adapter, while logUserAction only logs the
 * reply.
 */
package com.lanvelor.fnsdk.tool.jh_push.data_report.gz;

import android.app.Activity;

import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.http.FNHttp;
import com.lanvelor.fnsdk.core.http.FNHttpAfterRequestListener;
import com.lanvelor.fnsdk.core.http.FNHttpResponse;
import com.lanvelor.fnsdk.tool.jh_push.FNToolAdapter;

import org.json.JSONObject;

public class GzDataReporter {
    /**
     * Overwritten by each report call and used as the exec context, this holds the activity from
     * the latest call and is null before any call.
     */
    private Activity mActivity;
    // 正式服上报注册信息地址
    private final static String URL_REPORT_REG_ID = "https://pushapi.example/sdk/api/save_token";
    // 正式服打点地址
    private final static String URL_LOG_USER_ACTION = "https://pushapi.example/log/app/collect";

    // 测试服上报注册信息地址
    private final static String URL_REPORT_REG_ID_DEV = "http://pushapi-dev.example/sdk/api/save_token";
    // 测试服打点地址
    private final static String URL_LOG_USER_ACTION_DEV = "http://pushapi-dev.example/log/app/collect";

    // 业务侧配置的appId
    private String mAppId = "";
    /**
     * Like mAppId, this is filled only by Builder.build and is sent on both requests. It stays
     * empty if the builder setter is never called.
     */
    private String mChannel = "";

    /**
     * Query parameter names the backend expects; both requests share appid, channel, uid, pid and
     * gid.
     */
    private final static String KEY_APPID = "appid";
    private final static String KEY_CHANNEL = "channel";

    private final static String KEY_UID = "uid";
    private final static String KEY_ROLE_ID = "roleId";
    private final static String KEY_PID = "pid";
    private final static String KEY_GID = "gid";
    private final static String KEY_DID = "did";
    private final static String KEY_APP_VERSION = "appVersion";
    private final static String KEY_SDK_VERSION = "sdkVersion";
    private final static String KEY_TOKEN = "token";
    private final static String KEY_OPEN = "open";
    private final static String KEY_TAG = "tag";
    private final static String KEY_PUSH_TASK_ID = "pushTaskId";
    private final static String KEY_TYPE = "type";
    private final static String KEY_IS_OPEN_SUCCESS = "isOpenSuccess";
    private final static String KEY_CANCEL_REASON = "cancelReason";

    /**
     * Values for the type argument of logUserAction.
     */
    public static class ActionType {
        //业务侧自定义的首页类型
        public static final String APP_FIRST_PAGE = "app_first_page";

        //业务侧自定义的页面类型
        public static final String APP_CUSTOM_PAGE = "app_custom_page";
    }

    /**
     * Values for the tag argument of logUserAction.
     */
    public static class ActionTag {
        public static final String CANCEL = "cancel";//取消
        public static final String OPEN = "open";//点击通知，打开APP
        public static final String PUSH = "push";//推向用户，即推送成功
    }

    /**
     * build copies the app id and channel into a new reporter, and uid is passed to each report
     * call instead.
     */
    public static class Builder {
        private String mAppId = "";
        private String mUid = "";
        private String mChannel = "";

        private String mPushSwitchOn = "1";//1：打开，0：关闭

        public Builder setAppId(String appId) {
            this.mAppId = appId;
            return this;
        }

        public Builder setUid(String uid) {
            this.mUid = uid;
            return this;
        }

        public Builder setChannel(String channel) {
            this.mChannel = channel;
            return this;
        }

        public GzDataReporter build() {
            GzDataReporter dataReporter = new GzDataReporter();
            dataReporter.mAppId = mAppId;
            dataReporter.mChannel = mChannel;
            return dataReporter;
        }
    }

    /**
     * 上报注册token
     *
     * @param activity   来源页面context
     * @param uid        用户id
     * @param pushId     厂商那边返回的pushId
     * @param isOpenPush 推送开关是否打开
     */
    public void reportRegId(Activity activity, String uid, final String pushId, final boolean isOpenPush) {
        this.mActivity = activity;
        try {
            // The start event is logged before the request is built, so every attempt is counted
            // even when the request then throws.
            FNToolAdapter.mToolAdapter.logYDCustomEvent("fnpush_upload_push_id_start", "pushOpen:" + isOpenPush);
            // The push switch goes out as "1" or "0", and pid and gid are read from FNInfo at call
            // time.
            FNHttp.create()
                    .url(URL_REPORT_REG_ID)
                    .method("GET")
                    .connTimeout(5000)
                    .readTimeout(5000)
                    .addParam(KEY_APPID, mAppId)
                    .addParam(KEY_UID, uid)
                    .addParam(KEY_CHANNEL, mChannel)
                    .addParam(KEY_PID, FNInfo.getRawFNPid())
                    .addParam(KEY_GID, FNInfo.getFNGid())
                    .addParam(KEY_TOKEN, pushId)
                    .addParam(KEY_OPEN, String.valueOf(isOpenPush ? 1 : 0))
                    .afterRequestAsync(new FNHttpAfterRequestListener() {
                        @Override
                        public FNHttpResponse afterRequest(FNHttpResponse response) {
                            // Runs after the request completes and returns the response unchanged
                            // to the HTTP layer.
                            LogUtil.i("上报到广州Push后台返回：httpCode: " + response.httpCode + ", data: " + response.data);
                            try {
                                // A body that is not a JSON object throws here and is logged as a
                                // failure carrying only the raw body.
                                JSONObject jsonData = new JSONObject(response.data);
                                int code = jsonData.optInt("code");
                                // Only code 300 counts as success: {"code":300} logs success,
                                // while {"code":200} or a body without a code, which optInt reads
                                // as 0, logs failure.
                                if (300 == code) {//成功返回300，其它失败
                                    FNToolAdapter.mToolAdapter.logYDCustomEvent("fnpush_upload_push_id_succ", "pushId:" + pushId + "|pushOpen:" + isOpenPush + "|ret:" + response.data);
                                } else {
                                    FNToolAdapter.mToolAdapter.logYDCustomEvent("fnpush_upload_push_id_fail", "pushId:" + pushId + "|pushOpen:" + isOpenPush + "|ret:" + response.data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                FNToolAdapter.mToolAdapter.logYDCustomEvent("fnpush_upload_push_id_fail", "ret:" + response.data);
                            }
                            return response;
                        }
                    })
                    .exec(mActivity);
        } catch (Exception e) {
            // Errors while building or starting the request are only printed, and no failure event
            // is logged for them.
            e.printStackTrace();
        }
    }

    /**
     * 打点用户行为
     *
     * @param activity     来源页面context
     * @param tag          行为类型，可选： push（推向用户，即推送成功）、open（点击通知，打开APP）、cancel（自定义埋点）
     * @param pushTaskId   透传字段
     * @param uid          用户id
     * @param roleId       角色id
     * @param type         系统自带事件：app_first_page 自定义事件：app_custom_page
     * @param cancelReason 取消原因
     */
    public void logUserAction(Activity activity, final String tag, final String pushTaskId, String uid, String roleId, String type, final String cancelReason) {
        // The activity stored here is the one the request is executed on.
        this.mActivity = activity;
        try {
            // Beyond the reg-id fields, this adds the device id and the app and SDK versions from
            // the log manager, and isOpenSuccess is always sent as "1".
            FNHttp.create()
                    .url(URL_LOG_USER_ACTION)
                    .method("GET")
                    .connTimeout(5000)
                    .readTimeout(5000)
                    .addParam(KEY_APPID, mAppId)
                    .addParam(KEY_TAG, tag)//行为类型，可选： push（推向用户，即推送成功）、open（点击通知，打开APP）、cancel（自定义埋点）
                    .addParam(KEY_PUSH_TASK_ID, pushTaskId)
                    .addParam(KEY_CHANNEL, mChannel)
                    .addParam(KEY_UID, uid)
                    .addParam(KEY_ROLE_ID, roleId)
                    .addParam(KEY_PID, FNInfo.getRawFNPid())
                    .addParam(KEY_GID, FNInfo.getFNGid())
                    .addParam(KEY_DID, SsjjFNLogManager.getInstance().getmDid())
                    .addParam(KEY_APP_VERSION, SsjjFNLogManager.getInstance().getAppVersion())
                    .addParam(KEY_SDK_VERSION, SsjjFNLogManager.getInstance().getSDKVersion())
                    .addParam(KEY_TYPE, type)
                    .addParam(KEY_IS_OPEN_SUCCESS, "1")
                    .addParam(KEY_CANCEL_REASON, cancelReason)
                    .afterRequestAsync(new FNHttpAfterRequestListener() {
                        @Override
                        public FNHttpResponse afterRequest(FNHttpResponse response) {
                            // The reply is only logged, and its code is not checked.
                            LogUtil.i("打点到广州Push后台返回：httpCode: " + response.httpCode + ", data: " + response.data);
                            return response;
                        }
                    })
                    .exec(mActivity);
        } catch (Exception e) {
            // Failures are printed only, so callers never see an error.
            e.printStackTrace();
        }
    }
}
