// Stand-in for the vivo push client SDK's IPushQueryActionListener: a plain stand-in written from
// this project's callers, not the vendor's code.
package com.vivo.push.listener;

public interface IPushQueryActionListener {
    void onSuccess(String regid);

    void onFail(Integer errorCode);
}
