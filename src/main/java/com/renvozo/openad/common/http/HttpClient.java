package com.renvozo.openad.common.http;

/**
 * Entry of the SDK's HTTP calls.
 */
public class HttpClient {
    public static HttpRequest get(String url) {
        return HttpRequest.create(url).method("GET");
    }

    public static HttpRequest post(String url) {
        return HttpRequest.create(url).method("POST");
    }
}
