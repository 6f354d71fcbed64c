package com.renvozo.mtgamemiddlewaresdk.data.net.http.batch;

public interface BatchDownloadResultCallback {
    void onSuccess(boolean cached, long endTime);

    void onError(int errorCode, long endTime);
}
