/*
 * Shares one lazily created Gson across the module through double-checked locking on a volatile
 * field, and offers a fromJson that reports failure as null instead of throwing.
 */
package com.renvozo.webview.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    private static volatile Gson gson;// 缓存对象

    private static void initGson() {
        if (gson == null) {
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    gson = new Gson();
                }
            }
        }
    }

    public static Gson getGson() {
        initGson();
        return gson;
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            Gson gson = getGson();
            // Malformed JSON or a type mismatch is logged and null returned, the same result as
            // null input.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
