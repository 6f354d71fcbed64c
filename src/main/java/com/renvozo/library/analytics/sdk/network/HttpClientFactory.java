package com.renvozo.library.analytics.sdk.network;

public final class HttpClientFactory {
    private HttpClientFactory() {
    }

    public static HttpClient getClient(String url) {
        return new HttpClient(HttpClientProvider.getClient());
    }
}
