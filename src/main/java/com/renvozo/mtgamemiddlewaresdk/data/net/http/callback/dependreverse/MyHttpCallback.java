/*
 * Gives IHttpCallback empty bodies; passed to HttpClient.doDownload, the stream goes unread and
 * the client closes it afterwards.
 */
package com.renvozo.mtgamemiddlewaresdk.data.net.http.callback.dependreverse;

import com.renvozo.mtgamemiddlewaresdk.data.net.IHttpCallback;

import java.io.InputStream;

/**
 * No-op implementation of {@link IHttpCallback}.
 */
public class MyHttpCallback implements IHttpCallback {
    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onResponse(InputStream inputStream) {

    }
}
