/*
 * Callbacks a caller registers per URL to hear how a download ends.
 */
package com.renvozo.openad.common.download.listener;

public interface DownloadListener2 {
    void onStart();

    void onFinish(boolean result);

    void onSuccess();

    void onFailure();

    void onPause();

    void onCancel();
}
