package com.lanvelor.ucd.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lanvelor.ucd.UcdCenter;
import com.lanvelor.ucd.UcdConfig;

import java.util.ArrayList;
import java.util.List;

public class UcdStrategyImpl implements IUcdStrategy {

    private Context mContext;
    private UcdCtrlnfo mCtrlInfo;

    @Override
    public void init(Context context, UcdCtrlnfo ctrlInfo) {
        mContext = context;
        mCtrlInfo = ctrlInfo;
    }

    @Override
    public void getUploadCpInfo(IGetPkgListListener listener) {
        if (!mCtrlInfo.getEnable()) {
            listener.onFailed(UcdConfig.CODE_GET_PKG_LIST_CLOSE_SAKER, "ucd is closed");
            return;
        }
        List<UcdAppInfo> pkgList = new ArrayList<>();
        try {
            PackageManager pm = mContext.getPackageManager();
            for (PackageInfo pi : pm.getInstalledPackages(0)) {
                UcdAppInfo info = new UcdAppInfo();
                info.pkgName = pi.packageName;
                info.appName = String.valueOf(pm.getApplicationLabel(pi.applicationInfo));
                info.versionName = pi.versionName;
                info.versionCode = pi.versionCode;
                info.firstInstallTime = pi.firstInstallTime;
                info.isSystemApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                pkgList.add(info);
            }
        } catch (Exception e) {
            listener.onFailed(UcdConfig.CODE_GET_PKG_LIST_PARSE_ERROR, String.valueOf(e));
            return;
        }
        if (pkgList.isEmpty()) {
            listener.onFailed(UcdConfig.CODE_GET_PKG_LIST_RESPONSE_EMPTY_ERROR, "pkg list is empty");
            return;
        }
        listener.onSuccess(pkgList, "ok");
    }

    @Override
    public String getStrategyState() {
        return mCtrlInfo.getState();
    }

    @Override
    public boolean isDoUpload(UcdCenter.SakeUploadWayEnum type) {
        if (!mCtrlInfo.getEnable()) {
            return false;
        }
        UcdCenter.SakeUploadWayEnum way = mCtrlInfo.getWay();
        if (way != UcdCenter.SakeUploadWayEnum.ALL && way != type) {
            return false;
        }
        long interval = mCtrlInfo.getInterval() * 1000;
        long lastTime = getSp(mContext).getLong(getSpKey(type), 0);
        return interval <= 0 || lastTime <= 0
                || System.currentTimeMillis() - lastTime >= interval;
    }

    @Override
    public void setUploadSucTime(Context context, UcdCenter.SakeUploadWayEnum type, long time) {
        getSp(context).edit().putLong(getSpKey(type), time).apply();
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(UcdConfig.SP_UCD_FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String getSpKey(UcdCenter.SakeUploadWayEnum type) {
        return UcdConfig.SP_KEY_UCD_GET_LAST_UPLOAD_TIME + "_" + type.value();
    }
}
