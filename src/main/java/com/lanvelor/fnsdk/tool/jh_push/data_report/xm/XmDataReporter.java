package com.lanvelor.fnsdk.tool.jh_push.data_report.xm;

import android.app.Activity;

import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.http.FNHttp;
import com.lanvelor.fnsdk.core.http.FNHttpAfterRequestListener;
import com.lanvelor.fnsdk.core.http.FNHttpResponse;

/**
 * Reports push tokens to the xm endpoint as GET requests, with the user and role fields given to
 * the Builder.
 */
public class XmDataReporter {
    // 上报注册信息地址
    private final static String URL_REPORT_REG_ID = "https://pushapi-xm.example/sdk/api/save_token";

    private final static String KEY_UID = "uid";
    private final static String KEY_USERNAME = "username";
    private final static String KEY_SERVER_ID = "serverId";
    private final static String KEY_ROLE_ID = "roleId";
    private final static String KEY_ROLE_NAME = "roleName";
    private final static String KEY_ROLE_LEVEL = "roleLevel";
    private final static String KEY_ONLINE_STATE = "onlineState";
    private final static String KEY_TOKEN = "token";
    private final static String KEY_PID = "pid";
    private final static String KEY_GID = "gid";

    // the user and role fields given to the Builder
    private Builder mFields;

    public static class Builder {
        private String mUid = "";
        private String mUsername = "";
        private String mServerId = "";
        private String mRoleId = "";
        private String mRoleName = "";
        private String mRoleLevel = "";
        private String mOnlineState = "";//1：在线，2：离线

        public Builder setUid(String uid) {
            this.mUid = uid;
            return this;
        }

        public Builder setUsername(String username) {
            this.mUsername = username;
            return this;
        }

        public Builder setServerId(String serverId) {
            this.mServerId = serverId;
            return this;
        }

        public Builder setRoleId(String roleId) {
            this.mRoleId = roleId;
            return this;
        }

        public Builder setRoleName(String roleName) {
            this.mRoleName = roleName;
            return this;
        }

        public Builder setRoleLevel(String roleLevel) {
            this.mRoleLevel = roleLevel;
            return this;
        }

        public Builder setOnlineState(String onlineState) {
            this.mOnlineState = onlineState;
            return this;
        }

        public XmDataReporter build() {
            XmDataReporter dataReporter = new XmDataReporter();
            dataReporter.mFields = this;
            return dataReporter;
        }
    }

    /**
     * 上报注册token
     *
     * @param activity 来源页面context
     * @param regId    厂商那边返回的pushId
     */
    public void reportRegId(Activity activity, String regId) {
        try {
            FNHttp.create()
                    .url(URL_REPORT_REG_ID)
                    .method("GET")
                    .connTimeout(5000)
                    .readTimeout(5000)
                    .addParam(KEY_UID, mFields.mUid)
                    .addParam(KEY_USERNAME, mFields.mUsername)
                    .addParam(KEY_SERVER_ID, mFields.mServerId)
                    .addParam(KEY_ROLE_ID, mFields.mRoleId)
                    .addParam(KEY_ROLE_NAME, mFields.mRoleName)
                    .addParam(KEY_ROLE_LEVEL, mFields.mRoleLevel)
                    .addParam(KEY_ONLINE_STATE, mFields.mOnlineState)
                    .addParam(KEY_TOKEN, regId)
                    .addParam(KEY_PID, FNInfo.getRawFNPid())
                    .addParam(KEY_GID, FNInfo.getFNGid())
                    .afterRequestAsync(new FNHttpAfterRequestListener() {
                        @Override
                        public FNHttpResponse afterRequest(FNHttpResponse response) {
                            LogUtil.i("上报到厦门Push后台返回：httpCode: " + response.httpCode + ", data: " + response.data);
                            return response;
                        }
                    })
                    .exec(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
