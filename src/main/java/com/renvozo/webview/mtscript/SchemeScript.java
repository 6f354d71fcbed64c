/*
 * Process-wide registry of handlers for custom URI schemes: implementations are added with
 * register, and callers ask canHandle before handleWithActivity. One static MiniProgramOpener, set
 * through setCommandHandler, is shared by every subclass through getCommandHandler.
 */
package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.net.Uri;

import com.renvozo.webview.callback.MiniProgramOpener;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.utils.WebUtils;

import java.util.ArrayList;

public abstract class SchemeScript {

    /**
     * Keeps insertion order and accepts the same script twice; getRegisteredScripts hands out this
     * live list, not a copy.
     */
    private static ArrayList<SchemeScript> registeredScripts = new ArrayList<>();

    private static MiniProgramOpener commandHandler = null;

    /**
     * 判断当前Schema是否可以被当前脚本处理
     */
    public abstract boolean canHandle(CommonWebView webView, Uri protocolUri);

    /**
     * 使用Activity处理Schema
     */
    public abstract boolean handleWithActivity(Activity activity, CommonWebView webView, Uri protocolUri);

    /**
     * 注册schema脚本
     *
     * @param script 脚本实现
     * @throws IllegalArgumentException （script == null）
     */
    public static void register(SchemeScript script) {
        if (script == null) {
            throw new IllegalArgumentException("Script must no be null please!!!");
        } else {
            registeredScripts.add(script);
        }
    }

    /**
     * 注销schema脚本
     *
     * @param script 脚本实现
     */
    public static void unregister(SchemeScript script) {
        if (script == null) {
            WebUtils.logInfo("CommonWebView", "Do not call unregister script with null object!");
        } else {
            // Removes only the first equal entry, so a script registered twice stays listed once.
            registeredScripts.remove(script);
        }
    }

    public static ArrayList<SchemeScript> getRegisteredScripts() {
        return registeredScripts;
    }

    public static void setCommandHandler(MiniProgramOpener handler) {
        commandHandler = handler;
    }

    protected MiniProgramOpener getCommandHandler() {
        return commandHandler;
    }
}
