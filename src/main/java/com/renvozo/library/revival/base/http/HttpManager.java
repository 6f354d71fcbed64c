/*
 * Holds one process-wide OkHttpClient and turns ApiRequest objects into HttpRequest2 tasks that
 * run on it, either blocking the caller or queued on OkHttp's dispatcher. execute and enqueue both
 * go through buildRequest and then bindCallback. bindCallback links the request to its callback
 * and, for download callbacks with a file path, registers the request with the range-resume
 * interceptor installed in the client. setConnectTimeout and applyConfig swap in a rebuilt client,
 * so they affect only calls started afterwards.
 */
package com.renvozo.library.revival.base.http;

import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renvozo.network.http.HttpConfig;
import com.renvozo.network.http.HttpResponse;
import com.renvozo.network.http.callback.HttpCallback;
import com.renvozo.c.a.c.interceptor.RangeResumeInterceptor;
import com.renvozo.network.http.internal.log.Logger;
import com.renvozo.network.http.response.DownloadCallback;
import com.renvozo.library.revival.base.util.CollectionUtils2;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Manager of HTTP Requests, executes HTTP Request.
 */
public class HttpManager {

    private static final String TAG = "a";

    /**
     * Declared volatile so the double-checked lock in getInstance never hands another thread a
     * partly constructed manager.
     */
    private static volatile HttpManager instance = null;

    /**
     * Each execute or enqueue reads this once at call time; setConnectTimeout and applyConfig
     * replace it with a rebuilt copy.
     */
    private OkHttpClient client;

    /**
     * 默认连接超时时间.
     */
    public static final int CONNECT_TIMEOUT = 10 * 1000;

    /**
     * 读取超时时间.
     */
    static final int READ_TIMEOUT = 10 * 1000;

    /**
     * 写入超时时间.
     */
    static final int WRITE_TIMEOUT = 10 * 1000;

    /**
     * Rebuilt clients come from client.newBuilder(), which keeps the interceptor list, so addTask
     * in bindCallback still reaches the interceptor that sees the calls.
     */
    private RangeResumeInterceptor interceptor;

    /**
     * 使用Double Check获取单例.
     *
     * @return 网络请求管理器单例.
     */
    public static HttpManager getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from creating two managers.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    private HttpManager() {
        // The default client uses 10 * 1000 ms for the connect, read and write timeouts, follows
        // HTTP and HTTPS redirects, and retries on connection failure.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(HttpManager.CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(HttpManager.WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(HttpManager.READ_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.followSslRedirects(true);
        builder.followRedirects(true);
        builder.retryOnConnectionFailure(true);
        interceptor = new RangeResumeInterceptor();
        builder.addInterceptor(interceptor);
        client = builder.build();
    }

    private void executeSync(HttpRequest2 request, HttpCallback callback,
                             OkHttpClient okHttpClient) {
        // This throws before the try block, so the exception reaches the caller of execute rather
        // than the callback.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new NetworkOnMainThreadException();
        }
        try {
            // Binding happens before the Call is created, so a download task is registered with
            // the interceptor before its request passes through it.
            bindCallback(request, callback);
            Call call = okHttpClient.newCall(request.buildOkHttpRequest());
            request.setCall(call);
            Response response = call.execute();
            if (null != callback) {
                callback.handleResponse(new HttpResponse(request, response));
            }
        } catch (Exception e) {
            // Any failure while building, executing or handling the response, including one thrown
            // by handleResponse, goes to handleFailure; with a null callback it is dropped without
            // logging.
            if (null != callback) {
                callback.handleFailure(request, e);
            }
        }
    }

    private void enqueueAsync(HttpRequest2 request, final HttpCallback callback,
                              OkHttpClient okHttpClient) {
        bindCallback(request, callback);
        Request okRequest;
        // Building happens apart from the Call, so a bad request is reported before anything
        // reaches the dispatcher.
        try {
            okRequest = request.buildOkHttpRequest();
        } catch (Exception e) {
            if (null == callback) {
                Logger.warn(TAG, "not set callback . use default callback onFailure " + e.getMessage());
            } else {
                // The failure goes to the callback's own OkHttp Callback with a null Call, and
                // only the message of the original exception carries over into the new
                // IOException.
                callback.getOkHttpCallback().onFailure(null, new IOException(e.getMessage()));
            }
            return;
        }
        Call call = okHttpClient.newCall(okRequest);
        request.setCall(call);
        // Without a callback, a fallback listener still takes the outcome: it logs failures and
        // closes responses so their connections are released.
        if (null == callback) {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger.warn(TAG, "not set callback . use default callback onFailure " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    Logger.info(TAG, "not set callback . use default callback onResponse");
                    response.close();
                }
            });
        } else {
            call.enqueue(callback.getOkHttpCallback());
        }
    }

    private void bindCallback(HttpRequest2 request, HttpCallback callback) {
        // If either side is missing there is nothing to link, as when getCallback returns null.
        if (null == request || null == callback) {
            return;
        }
        callback.setRequest(request);
        // Only a download callback with a non-empty file path, whose request has a tag, is passed
        // to the interceptor together with that path.
        if (callback instanceof DownloadCallback && null != request.getTag()) {
            DownloadCallback downloadCallback = (DownloadCallback) callback;
            if (!TextUtils.isEmpty(downloadCallback.getFilePath())) {
                interceptor.addTask(request, downloadCallback.getFilePath());
            }
        }
    }

    private HttpRequest2 buildRequest(@NonNull ApiRequest apiRequest) {
        // The maps are passed by reference, so whatever removeNullEntries changes is changed in
        // the very maps that getParams and getHeaders returned.
        Map<String, String> params = apiRequest.getParams();
        Map<String, String> headers = apiRequest.getHeaders();
        CollectionUtils2.removeNullEntries(params);
        CollectionUtils2.removeNullEntries(headers);
        // The base URL and the path-plus-query from buildUrl stay separate; the tag comes from
        // getTag, which by default is the ApiRequest itself.
        return new HttpRequest2(
                apiRequest.getBaseUrl(),
                apiRequest.buildUrl(),
                params,
                headers,
                apiRequest.getTag());
    }

    /**
     * 设置可支持的所有请求的连接超时时间.
     *
     * @param connectTimeout 连接时间
     * @return 设置是否成功
     */
    public boolean setConnectTimeout(int connectTimeout) {
        // newBuilder copies every other setting of the current client, so only the connect timeout
        // changes.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        client = builder.build();
        return (client != null);
    }

    /**
     * 配置网络框架.
     *
     * @param config 配置
     */
    public boolean applyConfig(HttpConfig config) {
        // A null config returns false and changes nothing; otherwise the client is rebuilt from
        // the current one.
        if (config != null && client != null) {
            OkHttpClient.Builder builder = client.newBuilder();
            builder.connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS);
            builder.readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS);
            builder.writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS);
            // A config without DNS resets resolution to Dns.SYSTEM, which drops any resolver set
            // by an earlier config.
            builder.dns(config.getDns() != null ? config.getDns() : Dns.SYSTEM);
            if (config.isTrustAllCertificates()) {
                try {
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                            TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init((KeyStore) null);
                    X509TrustManager trustManager = null;
                    for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                        if (tm instanceof X509TrustManager) {
                            trustManager = (X509TrustManager) tm;
                            break;
                        }
                    }
                    if (trustManager != null) {
                        SSLContext sslContext = SSLContext.getInstance("SSL");
                        sslContext.init(null, new TrustManager[]{ trustManager }, null);
                        SSLSocketFactory sslFactory = sslContext.getSocketFactory();
                        if (sslFactory != null) {
                            builder.sslSocketFactory(sslFactory, trustManager);
                        }
                    }
                } catch (NoSuchAlgorithmException e) {
                    Logger.warn(e);
                } catch (KeyManagementException e) {
                    Logger.warn(e);
                } catch (KeyStoreException e) {
                    Logger.warn(e);
                }
            }
            client = builder.build();
            return client != null;
        }
        return false;
    }

    /**
     * 同步执行请求, 不可在主线程调用.
     */
    public <T extends ApiRequest> void execute(T request) {
        // A null request is ignored without notice; getCallback is read once, so the same callback
        // is both bound and given the result.
        if (request == null) {
            return;
        }
        executeSync(buildRequest(request),
                request.getCallback(),
                client);
    }

    /**
     * 异步执行请求.
     */
    public <T extends ApiRequest> void enqueue(T request) {
        // Same path as execute, except the network work goes to OkHttp's dispatcher; building the
        // request still runs on the calling thread.
        if (request == null) {
            return;
        }
        enqueueAsync(buildRequest(request),
                request.getCallback(),
                client);
    }

    /**
     * 取消所有请求.
     */
    public synchronized void cancelAll() {
        // Locks the same monitor as cancelByTag, so the two never interleave.
        client.dispatcher().cancelAll();
    }

    /**
     * 取消对应tag的请求, 若传入参数中的请求在队列中, 都会移出队列终止请求.
     *
     * @param tag 可以是任何类型
     */
    public void cancelByTag(Object tag) {
        synchronized (this) {
            if (null != client) {
                //cancel queued call
                for (final Iterator<Call> it = client.dispatcher().queuedCalls().iterator(); it.hasNext(); ) {
                    Call call = it.next();
                    Object t = call.request().tag();
                    if (null != t && t.equals(tag)) {
                        Logger.info(TAG, "cancelByTag in queuedCalls: " + call.request().url().toString());
                        call.cancel();
                    }
                }
                //cancel executing call
                for (final Iterator<Call> it = client.dispatcher().runningCalls().iterator(); it.hasNext(); ) {
                    Call call = it.next();
                    Object t = call.request().tag();
                    if (null != t && t.equals(tag)) {
                        Logger.info(TAG, "cancelByTag in runningCalls: " + call.request().url().toString());
                        call.cancel();
                    }
                }
            } else {
                Logger.error("cancelByTag call when null");
            }
        }
    }

}
