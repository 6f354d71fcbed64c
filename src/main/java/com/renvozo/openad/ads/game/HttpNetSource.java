/*
 * Adapts the game middleware's network interface onto this SDK's HttpHelper. Each download call
 * becomes a GET or POST, and the helper's result or failure is turned back into IHttpCallback
 * calls.
 */
package com.renvozo.openad.ads.game;

import com.renvozo.mtgamemiddlewaresdk.data.net.IHttpCallback;
import com.renvozo.mtgamemiddlewaresdk.data.net.INetSource;
import com.renvozo.openad.common.http.HttpCallbacks;
import com.renvozo.openad.common.http.HttpHelper;
import com.renvozo.openad.common.http.HttpResult;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

/**
 * 游戏中间件SDK的网络源，请求交给SDK内部的HTTP工具执行，结果回调给IHttpCallback。
 */
public class HttpNetSource implements INetSource {

    @Override
    public void download(String method, String url, Map<String, String> headers, Map<String, String> formBodyParams, IHttpCallback callback) {
        // Only the exact lowercase string "get" selects GET; any other value, including "GET" or
        // null, sends a POST.
        if ("get".equals(method)){
            // A fresh random UUID string is made per request for the helper's second argument, and
            // the form parameters are passed for GET as well.
            HttpHelper.get(url, UUID.randomUUID().toString(), formBodyParams, headers, null, new ResponseAdapter(callback));
        }else{
            HttpHelper.post(url, UUID.randomUUID().toString(), formBodyParams, headers, null, new ResponseAdapter(callback));
        }
    }

    private static class ResponseAdapter extends HttpCallbacks.BaseCallback {
        private IHttpCallback callback;
        public ResponseAdapter(IHttpCallback callback) {
            this.callback = callback;
        }

        @Override
        protected int getResponseStyle() {
            return 1;
        }

        @Override
        public void onFailure(int code, String exceptionString) {
            if (callback != null) {
                // Code and message are joined into one exception text, e.g. 404 and "Not Found"
                // become "404:Not Found".
                callback.onFailure(new Exception(code + ":" + exceptionString));
            }
        }

        @Override
        public void onSuccess(HttpResult result) {
            if (callback != null) {
                try {
                    // An IOException thrown by the consumer is printed and passed to onFailure.
                    callback.onResponse(result.response);
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onFailure(e);
                }
            }
        }
    }
}
