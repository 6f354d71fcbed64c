package com.renvozo.openad.common.http;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests in flight, by URL.
 */
public class HttpCallRegistry {
    private static final ConcurrentHashMap<String, HttpRequest> CALLS = new ConcurrentHashMap<>();

    static void add(String url, HttpRequest request) {
        if (url != null) {
            CALLS.put(url, request);
        }
    }

    public static HttpRequest remove(String url) {
        return url == null ? null : CALLS.remove(url);
    }

    public static boolean contains(String url) {
        return url != null && CALLS.containsKey(url);
    }
}
