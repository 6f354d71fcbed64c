package com.renvozo.webview.callback;

/**
 * 结果回调
 */
public interface ResultCallback {

    /**
     *
     * @param args 结果参数
     */
    void onResult(String args);
}
