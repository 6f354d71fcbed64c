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

import okhttp3.ae;
import okhttp3.e;
import okhttp3.f;
import okhttp3.q;
import okhttp3.z;

/**
 * Single shared client for the SDK; all requests go through the one okHttpClient built in the
 * private constructor.
 */
public class HttpClient implements INetSource {

    private z okHttpClient;

    public static HttpClient getInstance() {
        return HttpClient.Holder.instance;
    }

    /**
     * Holder idiom: the JVM creates the instance on first getInstance() call, once, even with
     * concurrent callers.
     */
    private static class Holder {
        static final HttpClient instance = new HttpClient();
    }

    private HttpClient() {
        z.a_2 builder = new z.a_2();
        // The three timeouts are read from HttpParams and applied in milliseconds.
        builder.a(HttpParams.SOCKET_CONNECT_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.b(HttpParams.SOCKET_READ_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.c(HttpParams.SOCKET_WRITE_TIME_OUT, TimeUnit.MILLISECONDS);
        builder.b(true);
        builder.a(true);
        builder.c(true);
        builder.a(q.d);

        // TLS uses the platform's default certificate and hostname verification
        okHttpClient = builder.c();
    }

    public void doRequest(HttpRequest request, HttpCallBack callBack) {
        okHttpClient.a(request.build()).a(callBack);
    }

    /**
     * A null downloadCallBack is allowed; results are then dropped.
     */
    public void doDownload(HttpRequest request, final IHttpCallback downloadCallBack) {
        okHttpClient.a(request.build()).a(new f() {

            @Override
            public void onFailure(e call, IOException e) {
                if (downloadCallBack != null) {
                    downloadCallBack.onFailure(e);
                }
            }

            @Override
            public void onResponse(e call, ae response) {
                // If the response's h() is null, no callback fires at all, so a caller waiting on
                // either method gets nothing.
                if (downloadCallBack != null && response.h() != null) {
                    downloadCallBack.onResponse(response.h().d());
                }
            }
        });
    }

    @Override
    public void download(String cacheKey, String url, Map<String, String> headers, Map<String, String> params, IHttpCallback callBack) {
        // The cacheKey is not used; params go into the query string because the method is "get".
        HttpRequest httpRequest = new HttpRequest("get", url, headers, params);
        doDownload(httpRequest, callBack);
    }

    /**
     * Returns "" both on failure and on an empty body; callers cannot tell the two apart.
     */
    public String doRequestSync(HttpRequest request) {
        String result = "";
        try {
            ae response = okHttpClient.a(request.build()).b();
            if (response.h() != null) {
                result = response.h().g();
            }
        } catch (Throwable t) {
            LogUtil.printStackTrace(t);
        }
        return result;
    }
}
