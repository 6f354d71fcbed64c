package com.renvozo.openad.common.util.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The SDK's toasts.
 */
public class ToastUtils {
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
