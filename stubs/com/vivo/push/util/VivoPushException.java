// Stand-in for the vivo push client SDK's VivoPushException: a plain stand-in written from this
// project's callers, not the vendor's code.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
