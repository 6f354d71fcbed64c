package com.renvozo.network.http.callback;

import com.renvozo.network.http.DownloadTask;
import com.renvozo.network.http.HttpResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives the outcome of one request. Asynchronous results arrive on OkHttp's threads; an
 * exception thrown while handling a response takes the failure path.
 */
public abstract class HttpCallback {
    protected DownloadTask request;

    public void setRequest(DownloadTask request) {
        this.request = request;
    }

    public abstract void handleResponse(HttpResponse response) throws Exception;

    public abstract void handleFailure(DownloadTask request, Exception e);

    public Callback getOkHttpCallback() {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    handleResponse(new HttpResponse(request, response));
                } catch (Exception e) {
                    handleFailure(request, e);
                }
            }
        };
    }
}
