// Stand-in for the vivo push client SDK's IPushActionListener: a plain stand-in written from this
// project's callers, not the vendor's code. State 0 means success.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
