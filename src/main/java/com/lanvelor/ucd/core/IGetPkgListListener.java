package com.lanvelor.ucd.core;

import java.util.List;

/**
 * 获取已安装App列表的回调
 */
public interface IGetPkgListListener {

    void onSuccess(List<UcdAppInfo> pkgList, String msg);

    /**
     * @param code UcdConfig.CODE_GET_PKG_LIST_*
     */
    void onFailed(int code, String msg);
}
