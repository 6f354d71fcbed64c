/*
 * Entry point for scheme links. A lazily created shared instance owns one SchemeRouter, and every
 * method forwards to it. The setters return this so registration calls can be chained, and open is
 * openWithListener with a null listener. Each constructor builds its own router, so registrations
 * made through one instance are not seen by another.
 */
package com.renvozo.scheme;

import android.content.Context;

import com.renvozo.scheme.scripts.BaseSchemeScript;
import com.renvozo.scheme.scripts.BaseScript;
import com.renvozo.scheme.scripts.SchemeRouter;

public class SchemeManager {
    public static final String TAG = "b";
    private static volatile SchemeManager instance;
    private SchemeRouter scriptRegistry;

    public SchemeManager() {
        scriptRegistry = new SchemeRouter();
    }

    public static SchemeManager getInstance() {
        // Double-checked locking: the volatile field makes the fully built instance visible to
        // other threads, and the second null check inside the lock stops two threads that both saw
        // null from creating two managers.
        if (instance == null) {
            synchronized (SchemeManager.class) {
                if (instance == null) {
                    instance = new SchemeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开启调试模式
     */
    public SchemeManager setDebug(boolean isDebug) {
        scriptRegistry.setDebug(isDebug);
        return this;
    }

    /**
     * 注册Scheme跳转协议处理器
     */
    public <T extends BaseSchemeScript> SchemeManager registerScript(final String scheme, final T script) {
        scriptRegistry.registerScheme(scheme, script);
        return this;
    }

    /**
     * 为公共Scheme跳转协议增加命令处理实现类
     */
    public SchemeManager registerCommand(String scheme, String command, Class<? extends BaseScript> clz) {
        scriptRegistry.registerCommand(scheme, command, clz);
        return this;
    }

    /**
     * 解析并打开Scheme跳转链接
     */
    public boolean open(Context context, String uriString) {
        return openWithListener(context, uriString, null);
    }

    /**
     * 解析并打开Scheme跳转链接, 用指定监听器监听链接跳转结果
     */
    public boolean openWithListener(Context context, String uriString, MTSchemeListener listener) {
        return scriptRegistry.open(context, uriString, listener);
    }
}
