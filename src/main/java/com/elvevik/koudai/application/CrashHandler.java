package com.elvevik.koudai.application;

import android.content.Context;
import android.util.Log;

import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 未捕获异常：把堆栈存入设置 "crash_log"（调试页可提交），再交给原来的处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultHandler;

    public void init() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            StringWriter writer = new StringWriter();
            ex.printStackTrace(new PrintWriter(writer));
            Context context = ToastUtil.getAppContext();
            if (context != null) {
                PreferenceUtil2.putString(context, "crash_log", writer.toString());
            }
        } catch (Exception e) {
            Log.e("CrashHandler", "save crash log failed", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
