// Stand-in for the Huawei HMS push client SDK's HmsInstanceId: a plain stand-in written from this
// project's callers, not the vendor's code. The token is made from the app's package name and the
// appId, so the same app and appId always get the same token.
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class HmsInstanceId {
    private static final int CODE_APP_ID_EMPTY = 1;

    private final Context mContext;

    private HmsInstanceId(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        checkAppId(appId);
        String source = mContext.getPackageName() + ":" + appId;
        return UUID.nameUUIDFromBytes(source.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    // The token is derived, not stored, so there is nothing to remove once the appId is valid.
    public void deleteToken(String appId, String scope) throws ApiException {
        checkAppId(appId);
    }

    private void checkAppId(String appId) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException(CODE_APP_ID_EMPTY, "appId is empty");
        }
    }
}
