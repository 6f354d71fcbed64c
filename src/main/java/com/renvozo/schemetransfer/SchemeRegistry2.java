/*
 * Keeps one process-wide map from URI host to SchemeHandler, plus one optional interceptor, and
 * routes a Uri to the handler registered for its host. Registration, removal and lookup all ignore
 * an empty host, so such URIs never reach a handler.
 */
package com.renvozo.schemetransfer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.schemetransfer.interceptor.SchemeInterceptor;

import java.util.HashMap;

/**
 * scheme 处理器 注册表
 */
public class SchemeRegistry2 {
    private HashMap<String, SchemeHandler> handlers;
    private SchemeInterceptor interceptor;

    public static SchemeRegistry2 getInstance() {
        return inst.singleton;
    }

    /**
     * Holder class; the singleton is built only when getInstance first touches it.
     */
    static class inst {
        static SchemeRegistry2 singleton = new SchemeRegistry2();
    }

    private SchemeRegistry2() {
        handlers = new HashMap<String, SchemeHandler>();
    }

    /**
     * Returns the live map itself, so changes a caller makes to it change what getHandler finds.
     */
    public HashMap<String, SchemeHandler> getHandlers() {
        return handlers;
    }

    public SchemeHandler getHandler(String host) {
        if (TextUtils.isEmpty(host)) return null;
        return getHandlers().get(host);
    }

    public void registerHandler(String host, SchemeHandler handler) {
        // A blank host or null handler is dropped without error; registering a host again replaces
        // its earlier handler.
        if (TextUtils.isEmpty(host) || handler == null) return;

        handlers.put(host, handler);
    }

    public void unregisterHandler(String host) {
        if (TextUtils.isEmpty(host)) return;
        handlers.remove(host);
    }

    public void clearHandlers() {
        handlers.clear();
    }

    public void setInterceptor(SchemeInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public SchemeInterceptor getInterceptor() {
        return interceptor;
    }

    /*生成请求对象, 选择handler执行processUri()*/
    public void dispatchUri(Context context, Uri uri) {
        // Unlike the activity path, this skips the interceptor, passes fromActivity as false and
        // ignores the handler's boolean result.
        if(uri == null){
            return;
        }
        SchemeHandler schemeHandler = getHandler(uri.getHost());
        if(schemeHandler != null){
            schemeHandler.processUri(false, context, new SchemeRequest(uri));
        }
    }
}
