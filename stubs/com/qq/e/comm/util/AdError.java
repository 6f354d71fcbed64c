// Stand-in for the "gdt" ad network SDK (com.qq.e): the members that the tencentlib adapters call,
// answering through their listeners with a plain local ad view.
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "AdError{" + errorCode + "," + errorMsg + '}';
    }
}
