package com.renvozo.libmtsns.framwork.b;

import android.content.Context;

import com.renvozo.libmtsns.R;

/**
 * Result handed to a ShareListener: 0 is success, negative codes are the platform states
 * (-1001 sent, -1002 cancelled, -1003 not logged in, -1004 bad params, -1006 failed, -1011 share failed).
 */
public class ShareResult {
    private final int code;
    private final String message;

    public ShareResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ShareResult fromCode(Context context, int code) {
        int resId;
        switch (code) {
            case 0:
                resId = R.string.share_success;
                break;
            case -1001:
                resId = R.string.share_sending;
                break;
            case -1002:
                resId = R.string.share_cancel;
                break;
            case -1003:
                resId = R.string.login_first;
                break;
            case -1004:
                resId = R.string.share_error_params;
                break;
            case -1006:
            case -1011:
                resId = R.string.share_fail;
                break;
            default:
                resId = R.string.share_error_unknow;
                break;
        }
        return new ShareResult(code, context.getString(resId));
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
