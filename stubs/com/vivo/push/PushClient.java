// Stand-in for the vivo push client SDK's PushClient: a plain stand-in written from this
// project's callers, not the vendor's code. One instance per app. The regId is made from the app's
// package name, so an app always gets the same regId.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushClient {
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_NOT_INITIALIZED = 101;
    private static final int CODE_PUSH_OFF = 102;

    private static PushClient sInstance;

    private final Context mContext;
    private boolean mInitialized = false;
    private boolean mPushOn = false;

    private PushClient(Context context) {
        this.mContext = context;
    }

    public static synchronized PushClient getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new PushClient(app);
        }
        return sInstance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (!config.mAgreePrivacyStatement) {
            throw new VivoPushException("privacy statement not agreed");
        }
        mInitialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        setPush(true, listener);
    }

    public void turnOffPush(IPushActionListener listener) {
        setPush(false, listener);
    }

    private void setPush(boolean on, IPushActionListener listener) {
        if (!mInitialized) {
            listener.onStateChanged(CODE_NOT_INITIALIZED);
            return;
        }
        mPushOn = on;
        listener.onStateChanged(CODE_SUCCESS);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (!mPushOn) {
            listener.onFail(mInitialized ? CODE_PUSH_OFF : CODE_NOT_INITIALIZED);
            return;
        }
        byte[] source = mContext.getPackageName().getBytes(StandardCharsets.UTF_8);
        listener.onSuccess(UUID.nameUUIDFromBytes(source).toString().replace("-", ""));
    }
}
