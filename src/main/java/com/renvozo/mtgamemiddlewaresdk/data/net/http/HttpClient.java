/*
 * Sends HTTP calls through one shared OkHttpClient built once with fixed timeouts, redirect
 * following, connection retry and system DNS, reached through a lazily created singleton.
 * HttpRequest.build() turns a request description into an OkHttp Request. doRequest and doDownload
 * enqueue it and return at once, while doRequestSync blocks and returns the body text. download,
 * the INetSource entry point, builds a GET request whose parameters go into the query string and
 * passes the response stream to the caller's callback.
 */
package com.renvozo.mtgamemiddlewaresdk.data.net.http;

import com.renvozo.egretgame.utils.LogUtil;
import com.renvozo.mtgamemiddlewaresdk.data.net.IHttpCallback;
import com.renvozo.mtgamemiddlewaresdk.data.net.INetSource;
import com.renvozo.mtgamemiddlewaresdk.data.net.http.callback.HttpCallBack;
import com.renvozo.mtgamemiddlewaresdk.data.net.http.constants.HttpParams;
import com.renvozo.mtgamemiddlewaresdk.data.net.http.request.HttpRequest;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class HttpClient implements INetSource {

    private OkHttpClient okHttpClient;

    public static HttpClient getInstance() {
        return HttpClient.Holder.instance;
    }

    /**
     * Holder idiom: the nested class is initialized on the first getInstance call, and class
     * initialization makes construction happen once even under concurrent calls.
     */
    private static class Holder {
        static final HttpClient instance = new HttpClient();
    }

    /**
     * Private, so every caller shares this one client and its connection pool; the timeout values
     * are read as milliseconds.
     */
    private HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(HttpParams.SOCKET_CONNECT_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(HttpParams.SOCKET_READ_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(HttpParams.SOCKET_WRITE_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        builder.retryOnConnectionFailure(true);
        builder.dns(Dns.SYSTEM);

        // TLS uses the platform's default certificate and hostname verification
        okHttpClient = builder.build();
    }

    /**
     * OkHttp runs the callback on its own dispatcher thread, not on the caller's thread.
     */
    public void doRequest(HttpRequest request, HttpCallBack callBack) {
        okHttpClient.newCall(request.build()).enqueue(callBack);
    }

    public void doDownload(HttpRequest request, final IHttpCallback downloadCallBack) {
        okHttpClient.newCall(request.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                if (downloadCallBack != null) {
                    downloadCallBack.onFailure(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body stream is valid only until response.close() in the finally block, so
                // the callback must read it fully before returning.
                try {
                    if (downloadCallBack != null && response.body() != null) {
                        downloadCallBack.onResponse(response.body().byteStream());
                    }
                } catch (IOException e) {
                    downloadCallBack.onFailure(e);
                } finally {
                    response.close();
                }
            }
        });
    }

    @Override
    public void download(String cacheKey, String url, Map<String, String> headers, Map<String, String> params, IHttpCallback callBack) {
        // A "get" method makes HttpRequest append params to the URL instead of building a form
        // body.
        HttpRequest httpRequest = new HttpRequest("get", url, headers, params);
        doDownload(httpRequest, callBack);
    }

    /**
     * Returns an empty string both when the body is empty and when any Throwable is caught, so
     * callers cannot tell a failure from an empty reply.
     */
    public String doRequestSync(HttpRequest request) {
        String result = "";
        try {
            Response response = okHttpClient.newCall(request.build()).execute();
            if (response.body() != null) {
                result = response.body().string();
            }
        } catch (Throwable t) {
            LogUtil.printStackTrace(t);
        }
        return result;
    }
}
