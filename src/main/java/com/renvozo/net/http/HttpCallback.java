/*
 * Base callback for HTTP results and transfer progress; every hook has an empty body, so a
 * subclass overrides only the events it needs.
 */
package com.renvozo.net.http;

/**
 * HTTP 请求回调,子类按需覆盖
 */
public abstract class HttpCallback<T> {

    public void onSuccess(T response) {
    }

    public void onResponse(int statusCode, String response) {
    }

    public void onFailure(int statusCode, String errorString){
    }

    public void onFailureDetail(int statusCode, String errorString, String responseString){
    }

    public void onDownloadProgress(long progress, long total) {

    }

    public void onUploadProgress(long progress, long total) {

    }
}
