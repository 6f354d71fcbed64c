/*
 * Sends the encrypted code request as a POST to the context's AB URL with OkHttp and hands the
 * outcome to an AbTestingCallback. In sync mode the call runs on the caller's thread, and
 * otherwise it is started from the shared task queue and completes on OkHttp's threads. Every
 * received response, whatever its status code, goes to onSuccess, while exceptions go to
 * onFailure.
 */
package com.renvozo.library.abtesting;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.network.HttpClientProvider;
import com.renvozo.library.analytics.sdk.network.NetworkConstants;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * AB测试请求器
 *
 */
class ABTestingRequester {
    private static final String API_TAG = "ABTestingAPI";

    /**
     * Returns without calling the callback when requests are not allowed or the request body
     * cannot be built.
     */
    void requestCodes(final AbTestingCallback callback, boolean sync) {
        if (!ABTestingManager.isRequestAllowed()) {
            return;
        }
        if (sync) {
            final Request request = buildRequest();
            if (request == null) {
                return;
            }

            OkHttpClient httpClient = HttpClientProvider.getClient();
            try {
                // Any exception, including one from reading the body, is reported through
                // onFailure.
                Response response = httpClient.newCall(request).execute();
                AbTestingCallback.Result result = new AbTestingCallback.Result(response.code(), response.body().bytes());
                callback.onSuccess(result);

            } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure(e);
            }
        } else {
            // Building the request, including the body encoding, runs on the task queue rather
            // than on the caller's thread.
            ComponentRegistry.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    Request request = buildRequest();
                    if (request == null) {
                        return;
                    }
                    HttpClientProvider.getClient().newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            callback.onFailure(e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            try {
                                AbTestingCallback.Result result = new AbTestingCallback.Result(response.code(),
                                        response.body().bytes());
                                callback.onSuccess(result);
                            } catch (IOException e) {
                                // A failure while reading the body is handled the same way as a
                                // transport failure.
                                onFailure(call, e);
                            }
                        }

                    });
                }
            });
        }
    }

    /**
     * Returns null when the builder gives no content or empty content. The URL is read from the
     * context on each call.
     */
    private Request buildRequest() {
        byte[] requestContent = AbTestingRequestBuilder.buildRequest();
        if (requestContent == null || requestContent.length == 0) {
            Logger.w(API_TAG, "ABTesting requestContent=null");
            return null;
        }

        String url = TeemoContext.getInstance().getAbUrl();
        Logger.i(API_TAG, "requestABTestingCode url=" + url);
        return new Request.Builder().url(url).post(RequestBody.create(NetworkConstants.MEDIA_TYPE, requestContent)).build();
    }

    /**
     * Wraps the raw response bytes; ABTestingManager reads the decoded code string from it.
     */
    AbTestingResponse toPayload(byte[] content) {
        return new AbTestingResponse(content);
    }
}
