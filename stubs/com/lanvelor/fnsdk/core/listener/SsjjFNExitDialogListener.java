// Plain stand-in for the SDK core that loads these plug-ins (the core is not rebuilt here):
// the answer of a platform's exit dialog.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitDialogListener {
    void onExit();

    void onCancel();
}
