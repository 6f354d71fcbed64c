package com.renvozo.openad.data;

/**
 * An ad request or SDK failure: a numeric error code and its message.
 */
public class MeituAdException extends Exception {
    private final int errorCode;

    public MeituAdException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "MeituAdException{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
