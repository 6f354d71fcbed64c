package com.renvozo.openad.ads.reward.module.videocache.library.extend.connection;

import android.content.Context;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.NetworkUtils;

/**
 * The connection factory bound to a context: java.net connections, and the context's network
 * state.
 */
public class ContextTaskExecutor implements ConnectionFactory {
    private final Context context;

    public ContextTaskExecutor(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public BaseConnection create() {
        return createConnection();
    }

    @Override
    public HttpConnection createConnection() {
        return new HttpConnection();
    }

    @Override
    public boolean isNetworkAvailable() {
        return context == null || NetworkUtils.canNetworking(context);
    }
}
