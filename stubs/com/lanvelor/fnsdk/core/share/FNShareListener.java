// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the answer to a share.
package com.lanvelor.fnsdk.core.share;

public interface FNShareListener {
    void onSucceed(FNShareItem item);

    void onFail(FNShareItem item, String errMsg);

    void onCancel(FNShareItem item);
}
