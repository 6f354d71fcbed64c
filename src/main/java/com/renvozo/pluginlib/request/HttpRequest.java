package com.renvozo.pluginlib.request;

/**
 * Entry of the request builder: create(url) starts a GET whose query takes the added params.
 */
public class HttpRequest {
    public static RequestBuilder create(String url) {
        return new RequestBuilder(url, Requests.GET);
    }
}
