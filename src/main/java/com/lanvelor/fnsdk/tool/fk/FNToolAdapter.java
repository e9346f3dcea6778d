/*
 * Forwards SDK events and lifecycle calls to the FKEvManager singleton. The constructor registers
 * one observer for three event names. That observer passes config response data, init timing and
 * network errors to FKEvManager. init stores the activity and loads data, and logCreateRole and
 * logEnterGame later post data using that stored activity, so they pass null if init has not run.
 * The other adapter calls here have empty bodies, and isSurportFunc reports every function as
 * unsupported.
 */
package com.lanvelor.fnsdk.tool.fk;

import android.app.Activity;

import com.fk.ev.FKEvManager;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.FNEventManager;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

public class FNToolAdapter extends SsjjFNAdapter {

    /**
     * Set only by init and read by both post calls below.
     */
    private Activity mActivity;
    /**
     * Start of the init timing window, set when an "init" event arrives with state "3"; it stays 0
     * until then.
     */
    private long initStartTime;

    public FNToolAdapter() {
        LogUtil.i("init fk toolAdapter");
        // Registering here rather than in init means events fired before init are already
        // observed.
        registerInitcfgData();
    }

    private void registerInitcfgData() {
        String[] eventNames = new String[]{
                "initcfg_response",
                "init",
                "net_err"
        };
        FNEventManager.getInstance().addObserver(eventNames, new SsjjFNListener() {
            @Override
            public void onCallback(int ret, String msg, SsjjFNParams params) {
                // Null params are ignored.
                if (null != params) {
                    try {
                        // A missing eventName makes equals throw NullPointerException, and the
                        // empty catch below drops the event silently.
                        String eventName = params.get("eventName");
                        if (eventName.equals("initcfg_response")) {
                            String initcfgData = params.get("initcfg_response_data");
                            FKEvManager.getInstance().parseInitcfg(initcfgData);
                        } else if (eventName.equals("init")) {
                            String initState = params.get("eventState");
                            // State "3" opens the window, and any other state closes it: start at
                            // 1000 ms and a later event at 1750 ms gives setInitTime(750).
                            if (initState.equals("3")) {
                                initStartTime = System.currentTimeMillis();
                            } else {
                                long now = System.currentTimeMillis();
                                long loadTime = now - initStartTime;
                                // Clamps the result to 0 if the system clock moved backwards
                                // between the two events.
                                if (loadTime < 0) {
                                    loadTime = 0;
                                }
                                FKEvManager.getInstance().setInitTime(loadTime);
                            }
                        } else if (eventName.equals("net_err")) {
                            String url = params.get("url");
                            String code = params.get("errCode");
                            String message = params.get("errMsg");
                            FKEvManager.getInstance().setNetErr(url, code, message);
                        }
                    } catch (Throwable t) {
                    }
                }
            }
        });
    }

    @Override
    public boolean isSurportFunc(String func) {
        // Returns false for every name, including null.
        return false;
    }

    @Override
    public void init(Activity activity, SsjjFNInitListener callback) {
        mActivity = activity;
        // Data is loaded on each init call, with the same activity that is stored above.
        FKEvManager.getInstance().loadData(activity);
    }

    @Override
    public void login(Activity activity) {
    }

    @Override
    public void setUserListener(SsjjFNUserListener userListener) {
    }

    @Override
    public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener payListener) {
    }

    @Override
    public void logLoginFinish(String userName) {
    }

    @Override
    public void logSelectServer(String serverId, String serverName, String serverCode) {
    }

    @Override
    public void logCreateRole(String serverId, String serverName, String roleId, String roleName) {
        FKEvManager.getInstance().postFkData(mActivity);
    }

    @Override
    public void logRoleLevel(String roleName, String roleLevel) {
    }

    @Override
    public void logEnterGame(String serverId, String serverName, String roleId, String roleName, String vip) {
        FKEvManager.getInstance().postFkData(mActivity);
    }

    @Override
    public void exit(SsjjFNExitListener exitListener) {
    }
}
