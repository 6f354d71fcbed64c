/*
 * Reports an outcome as either success or failure, each carrying a string argument.
 */
package com.renvozo.webview.callback;

public interface ResultListener {
    /**
     * 成功
     */
    void onSuccess(String args);

    /**
     * 失败
     */
    void onFailure(String args);
}
