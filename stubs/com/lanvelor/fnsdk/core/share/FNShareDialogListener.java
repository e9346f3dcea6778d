// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// what happens to the dialog that lists share platforms.
package com.lanvelor.fnsdk.core.share;

public interface FNShareDialogListener {
    void onShowSucc(FNShareItem item);

    void onShowFail(FNShareItem item, String msg);

    void onClickShareTo(String platform, FNShareItem item);

    void onCancel(FNShareItem item);
}
