/*
 * Shows toasts through one lazily created, shared Toast on the SDK context, so a new message
 * replaces the current text instead of queuing another toast.
 */
package com.renvozo.library.revival.util;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvozo.library.revival.RevivalSdk;

public class ToastUtils {

    private static Toast toast;

    /**
     * The toast is created with LENGTH_LONG. showToastWithDuration changes the duration on this
     * shared instance, so later showToast calls keep whatever duration was set last.
     */
    private static void ensureToast() {
        if (toast == null) {
            toast = Toast.makeText(RevivalSdk.getInstance().getContext(), "", Toast.LENGTH_LONG);
        }
    }

    /**
     * This also creates the toast, even for empty text; empty or null text means nothing is shown.
     */
    private static boolean hasText(String text) {
        ensureToast();
        return !TextUtils.isEmpty(text);
    }

    public static void showToast(String text) {
        if (!hasText(text)) {
            return;
        }

        toast.setText(text);
        toast.show();
    }

    public static void showToastWithDuration(String text, int duration) {
        if (!hasText(text)) {
            return;
        }

        toast.setDuration(duration);
        toast.setText(text);
        toast.show();
    }

    public static void showStringRes(@StringRes int resId) {
        if (RevivalSdk.getInstance().getContext() != null) {
            showToast(RevivalSdk.getInstance().getContext().getString(resId));
        }
    }

    public static void showStringResWithDuration(@StringRes int resId, int duration) {
        if (RevivalSdk.getInstance().getContext() != null) {
            showToastWithDuration(RevivalSdk.getInstance().getContext().getString(resId), duration);
        }
    }
}
