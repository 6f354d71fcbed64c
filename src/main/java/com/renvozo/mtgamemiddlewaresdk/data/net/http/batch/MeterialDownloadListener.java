package com.renvozo.mtgamemiddlewaresdk.data.net.http.batch;

public interface MeterialDownloadListener {
    void onSingleDownloadComplete(String url, int sourceFrom);

    void onSingleDownloadError(int errorCode, CharSequence errorMsg);
}
