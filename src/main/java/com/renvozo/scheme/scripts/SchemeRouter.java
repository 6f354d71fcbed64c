/*
 * Keeps a map from URI scheme to BaseSchemeScript and dispatches links by their scheme. The
 * constructor preinstalls mtec, plus mtcommand with the openapp, link and openGreedy commands.
 * registerScheme adds or replaces a handler, and registerCommand forwards a command class to the
 * handler of an already registered scheme.
 */
package com.renvozo.scheme.scripts;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.scheme.MTSchemeListener;
import com.renvozo.scheme.SchemeManager;
import com.renvozo.scheme.util.SchemeUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Scheme跳转路由类，主要负责维护Scheme跳转指令的实现类；其次将Scheme跳转指令动态分发至
 * 实现类。增减移除Scheme跳转指令都不用对此类进行修改。
 */
public class SchemeRouter {
    private static final int INITIAL_CAPACITY = 5;
    public static final String TAG = SchemeManager.class.getSimpleName();
    /**
     * Passed to every handler as its silent flag; for mtcommand this turns off the APK downloader
     * in openapp.
     */
    private boolean debug;
    private Map<String, BaseSchemeScript> schemes;

    public SchemeRouter() {
        schemes = new HashMap<>(INITIAL_CAPACITY);
        registerScheme(BusinessScript.SCHEME_NAME, new BusinessScript());
        // mtcommand 协议命令
        MTCommandScript commandScript = new MTCommandScript();
        commandScript.registerScript(MTCommandOpenAppScript.OPEN_APP_NAME, MTCommandOpenAppScript.class);
        commandScript.registerScript(MTCommandOpenWebViewScript.LINK_NAME, MTCommandOpenWebViewScript.class);
        commandScript.registerScript(MTCommandOpenGreedyScript.OPEN_GREEDY_NAME, MTCommandOpenGreedyScript.class);
        registerScheme(commandScript.getScheme(), commandScript);
    }

    /**
     * 注册新的协议
     *
     * @param scheme 跳转协议的名字
     * @param script 解释器
     */
    public <T extends BaseSchemeScript> void registerScheme(String scheme, T script) {
        // A second registration under the same name replaces the first, including the built-in
        // ones.
        schemes.put(scheme, script);
    }

    /**
     * 动态注册公共Scheme协议解释器的命令实现类
     * @param scheme scheme命令解释器类型，如mtcommand
     * @param cmd 命令串，如openapp
     * @param clz 命令执行类
     */
    public void registerCommand(String scheme, String cmd, Class<? extends BaseScript> clz) {
        if (TextUtils.isEmpty(scheme)) {
            SchemeUtils.logWarning(TAG, "Null scheme Enter!");
            return;
        }
        final Uri uri = Uri.parse(scheme);
        final BaseSchemeScript baseSchemeExcutor = schemes.get(uri.getScheme() != null ? uri.getScheme() : scheme);
        if (baseSchemeExcutor == null) {
            SchemeUtils.logWarning(TAG, "Unknown scheme Enter!");
            return;
        }
        baseSchemeExcutor.registerScript(cmd, clz);
    }

    public void setDebug(boolean debug){
        this.debug = debug;
    }

    public boolean open(Context context, String urlString, MTSchemeListener listener) {
        if (TextUtils.isEmpty(urlString)) {
            return false;
        }
        final Uri uri = Uri.parse(urlString);
        final BaseSchemeScript baseSchemeExcutor = schemes.get(uri.getScheme());
        // False for an empty string, an unregistered scheme or a handler that reports failure.
        if (baseSchemeExcutor != null && baseSchemeExcutor.execute(context, uri, debug, listener)) {
            return true;
        }
        return false;
    }
}
