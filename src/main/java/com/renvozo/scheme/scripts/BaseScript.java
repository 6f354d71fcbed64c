/*
 * Base for one command handler. It keeps the context, URI and listener given at construction and
 * reads typed query parameters from the URI. MTCommandScript builds a subclass, calls setSilent,
 * then calls execute, so a subclass that parses in its constructor has its values ready before
 * either call.
 */
package com.renvozo.scheme.scripts;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.renvozo.scheme.MTSchemeListener;

/**
 * 协议命令执行基类，每一个协议命令由此基类的子类解释执行。
 */
public abstract class BaseScript {
    protected static final String TAG = "BaseExecutor";
    private final Context context;
    private final Uri uri;
    private final MTSchemeListener listener;
    private boolean silent;

    public BaseScript(Context context, Uri uri, MTSchemeListener listener) {
        this.context = context;
        this.uri = uri;
        this.listener = listener;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public abstract String getName();

    public abstract boolean execute();

    public String getParam(String key) {
        if (uri != null) {
            // "#" 会截断查询参数，解析前先替换
            Uri u = Uri.parse(escapeHash(uri.toString()));
            String value = u.getQueryParameter(key);
            if (!TextUtils.isEmpty(value)) {
                return unescapeHash(value);
            }
        }
        return null;
    }

    /**
     * Missing, empty or non-numeric values, and values outside the int range, all yield 0, so
     * callers cannot tell 0 from absent.
     */
    public int getIntParam(String key) {
        String str = getParam(key);
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Boolean.valueOf is true only for the text true in any letter case; absent, empty or any
     * other text gives false.
     */
    public boolean getBooleanParam(String key) {
        String str = getParam(key);
        return TextUtils.isEmpty(str) ? false : Boolean.valueOf(str);
    }

    private String escapeHash(String str) {
        return str.replaceAll("#", "@_@");
    }

    private String unescapeHash(String str) {
        return str.replaceAll("@_@", "#");
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUriString() {
        return uri == null ? "" : uri.toString();
    }

    /**
     * Percent-decoded form of the whole URI; null when there is no URI, unlike getUriString, which
     * returns an empty string.
     */
    public String getDecodedUri() {
        return uri == null ? null : Uri.decode(uri.toString());
    }

    public MTSchemeListener getListener() {
        return listener;
    }
}
