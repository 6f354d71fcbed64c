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

    /** Any other failure, under code -1 with its own text. */
    public MeituAdException(Throwable cause) {
        super(cause == null ? "" : cause.toString(), cause);
        this.errorCode = -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    @Override
    public String toString() {
        return "MeituAdException{errorCode=" + errorCode + ", message=" + getMessage() + "}";
    }
}
