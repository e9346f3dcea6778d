package com.lanvelor.ucd.core;

import android.content.Context;

import com.lanvelor.ucd.UcdCenter;

/**
 * ucd 上传策略
 */
public interface IUcdStrategy {

    void init(Context context, UcdCtrlnfo ctrlInfo);

    void getUploadCpInfo(IGetPkgListListener listener);

    String getStrategyState();

    boolean isDoUpload(UcdCenter.SakeUploadWayEnum type);

    void setUploadSucTime(Context context, UcdCenter.SakeUploadWayEnum type, long time);
}
