/*
 * A single shared Toast shows every message, so new text replaces the text on screen instead of
 * stacking. setContext must be called first, because every show method does nothing while toast is
 * null. After resetToast clears it, setContext has to be called again.
 */
package com.mt.mttt.util;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * 统一管理的toast
 */
public class ToastUtil {
    private static Toast toast;
    private static WeakReference<Context> contextRef;
    /**
     * These values match Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
     */
    public static int defaultDuration = 0;
    public static int longDuration = 1;

    public static void setContext(Context context) {
        // Reuses the existing toast when the same context is passed again.
        if (contextRef != null && contextRef.get() == context && toast != null) {
            return;
        }
        contextRef = new WeakReference<Context>(context);
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public static void show(String str) {
        showToast(str);
    }

    public static void showToast(String str) {
        if (toast != null) {
            toast.setText(str);
            toast.show();
        }
    }

    public static void showToastWithDuration(String str, int duration) {
        // Only 0 and 1 are accepted, and other values fall back to short. The duration stays on
        // the shared toast, so later showToast calls keep it; showLongToast behaves the same way.
        if (duration < 0 || duration > 1) {
            duration = Toast.LENGTH_SHORT;
        }
        if (toast != null) {
            toast.setDuration(duration);
            toast.setText(str);
            toast.show();
        }
    }

    public static void showLongToast(String tast) {
        if (toast != null) {
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setText(tast);
            toast.show();
        }
    }

    public static void resetToast() {
        toast = null;
        System.gc();
    }
}
