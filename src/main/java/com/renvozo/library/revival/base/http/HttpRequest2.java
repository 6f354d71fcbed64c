/*
 * Adapts the ApiRequest pieces to the DownloadTask base by passing the URL, path, params and
 * headers to its constructor and storing the tag through setTag; building the OkHttp request is
 * left to DownloadTask unchanged.
 */
package com.renvozo.library.revival.base.http;

import com.renvozo.network.http.DownloadTask;

import java.util.Map;

import okhttp3.Request;

/**
 * 任务实体二次封装类.
 */
class HttpRequest2 extends DownloadTask {

    public HttpRequest2(String baseUrl, String path,
                        Map<String, String> parameter,
                        Map<String, String> headers,
                        Object tag) {
        super(baseUrl, path, parameter, headers);
        setTag(tag);
    }

    @Override
    public Request buildOkHttpRequest() {
        return super.buildOkHttpRequest();
    }
}
