// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// creates this project's tool plug-ins, fires the host's init events, and hands the game's
// calls and the activity's lifecycle on to each plug-in.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.log2.ChannelEnv;

import java.util.ArrayList;
import java.util.List;

public class SsjjFNSDK {
    private static final String[] TOOL_CLASSES = new String[]{
            "com.lanvelor.fnsdk.tool.fk.FNToolAdapter",
            "com.lanvelor.fnsdk.tool.ucd.FNToolAdapter",
            "com.lanvelor.fnsdk.tool.jh_push.FNToolAdapter"
    };

    private static final SsjjFNSDK sInstance = new SsjjFNSDK();

    /**
     * The host's config JSON: answered to "getCfgData" and sent with "initcfg_response".
     */
    public static String cfgJson = System.getProperty("fnsdk.cfgJson", "{}");

    private List<SsjjFNAdapter> mAdapters = new ArrayList<SsjjFNAdapter>();

    public static SsjjFNSDK getInstance() {
        return sInstance;
    }

    /**
     * Creates the plug-ins (a class that fails to load is skipped), fires "init" (state "3"),
     * "initcfg_response", calls each plug-in's init, then fires "init" (state "1").
     */
    public void init(Activity activity, SsjjFNInitListener listener) {
        ChannelEnv.appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();

        // Created first: a plug-in may observe the init events from its constructor.
        List<SsjjFNAdapter> adapters = new ArrayList<SsjjFNAdapter>();
        for (String name : TOOL_CLASSES) {
            try {
                adapters.add((SsjjFNAdapter) Class.forName(name).getConstructor().newInstance());
            } catch (Throwable t) {
                LogUtil.e("tool plug-in " + name + " not loaded: " + t);
            }
        }
        mAdapters = adapters;

        SsjjFNParams start = new SsjjFNParams();
        start.put("eventState", "3");
        FNEventManager.getInstance().notifyEvent("init", start);

        SsjjFNParams cfg = new SsjjFNParams();
        cfg.put("initcfg_response_data", cfgJson);
        FNEventManager.getInstance().notifyEvent("initcfg_response", cfg);

        for (SsjjFNAdapter adapter : adapters) {
            adapter.init(activity, listener);
        }

        SsjjFNParams end = new SsjjFNParams();
        end.put("eventState", "1");
        FNEventManager.getInstance().notifyEvent("init", end);

        if (listener != null) {
            listener.onSucceed();
        }
    }

    /**
     * "getCfgData" is answered by the host; another function goes to the first plug-in that
     * supports it; anything else (sign-in and the like are not rebuilt) answers code 1.
     */
    public void invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
        if ("getCfgData".equals(func)) {
            SsjjFNParams result = new SsjjFNParams();
            result.put("cfgJson", cfgJson);
            if (listener != null) {
                listener.onCallback(0, "", result);
            }
            return;
        }
        for (SsjjFNAdapter adapter : mAdapters) {
            if (adapter.isSurportFunc(func)) {
                adapter.invoke(activity, func, params == null ? new SsjjFNParams() : params, listener);
                return;
            }
        }
        if (listener != null) {
            listener.onCallback(1, "function not supported: " + func, new SsjjFNParams());
        }
    }

    public void logLoginFinish(String uid) {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.logLoginFinish(uid);
        }
    }

    public void logSelectServer(String a, String b, String c) {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.logSelectServer(a, b, c);
        }
    }

    public void logEnterGame(String a, String b, String c, String d, String e) {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.logEnterGame(a, b, c, d, e);
        }
    }

    public void logCreateRole(String a, String b, String c, String d) {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.logCreateRole(a, b, c, d);
        }
    }

    public void logRoleLevel(String a, String b) {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.logRoleLevel(a, b);
        }
    }

    public void onStart() {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.onStart();
        }
    }

    public void onResume() {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.onResume();
        }
    }

    public void onRestart() {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.onRestart();
        }
    }

    public void onPause() {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.onPause();
        }
    }

    public void onStop() {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.onStop();
        }
    }

    public void onDestroy() {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.onDestroy();
        }
    }

    public void onNewIntent(Intent intent) {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SsjjFNAdapter adapter : mAdapters) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
