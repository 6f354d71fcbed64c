package com.renvozo.schemetransfer;

import android.net.Uri;

import com.renvozo.schemetransfer.uri.MtecUri;

/**
 * 一次 scheme 跳转请求: mtec://host/path?query 转为标准的 host://path?query
 */
public class SchemeRequest {
    public final Uri uri;
    public final String host;

    public SchemeRequest(Uri originUri) {
        uri = MtecUri.toStandardUri(originUri);
        host = uri == null ? null : uri.getHost();
    }

    @Override
    public String toString() {
        return "SchemeRequest{" + uri + "}";
    }
}
