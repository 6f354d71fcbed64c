/*
 * Keeps one shared Toast for the app: init builds it against a context held only weakly, the show
 * methods reuse it by swapping its text and duration, and release drops it so the next init must
 * build a new one. Until init has run, or after release, show(int) and show(String) throw a
 * NullPointerException that they catch and print, while the other show methods do nothing.
 * toastCenter alone builds a fresh Toast on each call.
 */
package com.renvozo.library.util.ui.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastHelper {
    /**
     * 短toast时长
     */
    public static int shortDuration;
    /**
     * 长toast时长
     */
    public static int longDuration = Toast.LENGTH_LONG;
    /**
     * toast
     */
    private static Toast toast;
    /**
     * 创建当前Toast时使用的context
     */
    private static WeakReference<Context> contextRef;

    /**
     * 初始化
     *
     * @param context context
     */
    public static void init(Context context) {
        // A new Toast is made when nothing was stored yet, when the caller passes a different
        // context object than the stored one, or when release cleared the Toast; passing the same
        // context again keeps the existing Toast.
        if (contextRef == null || contextRef.get() != context || toast == null) {
            //传入的context和保存的不一样时，使用新的context创建一个Toast
            contextRef = new WeakReference<>(context);
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 释放
     */
    public static void release() {
        toast = null;
        System.gc();
    }

    /**
     * 显示文本消息
     *
     * @param msg int 文本的资源ID
     */
    public static void show(int msg) {
        try {
            toast.setText(msg);
            toast.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示文本消息
     *
     * @param msg String 文本内容
     */
    public static void show(String msg) {
        try {
            toast.setText(msg);
            toast.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示文本消息
     *
     * @param msg      String 文本内容
     * @param duration 显示时长
     */
    public static void show(String msg,
                            int duration) {
        int toastDuration = duration;
        // Only LENGTH_SHORT (0) and LENGTH_LONG (1) are kept; any other value, for example 3500,
        // falls back to LENGTH_SHORT.
        if (toastDuration < Toast.LENGTH_SHORT || toastDuration > Toast.LENGTH_LONG) {
            toastDuration = Toast.LENGTH_SHORT;
        }
        if (toast != null) {
            toast.setDuration(toastDuration);
            toast.setText(msg);
            toast.show();
        }
    }

    /**
     * 在屏幕中心显示Toast提示。
     *
     * @param text    要显示的文本
     * @param context context
     */
    public static void toastCenter(Context context,
                                   String text) {
        try {
            Toast centerToast =
                    Toast.makeText(context, text, Toast.LENGTH_SHORT);
            centerToast.setGravity(Gravity.CENTER, 0, 0);
            centerToast.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示长时Toast
     *
     * @param text text
     */
    public static void showLongToast(String text) {
        if (toast != null) {
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setText(text);
            toast.show();
        }
    }


}
