/*
 * Connection factory that produces a new HttpConnection on each create call and checks network
 * availability through the Context. Without a Context, isNetworkAvailable returns true.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.connection;

import android.content.Context;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.NetworkUtils;

public class DefaultConnectionFactory implements ConnectionFactory {

    private Context context;

    public DefaultConnectionFactory() {
    }

    public DefaultConnectionFactory(Context context) {
        this.context = context;
    }

    @Override
    public BaseConnection create() {
        return createConnection();
    }

    /**
     * Returns the concrete type, so callers get an HttpConnection without casting.
     */
    public HttpConnection createConnection() {
        return new HttpConnection();
    }

    @Override
    public boolean isNetworkAvailable() {
        if (context == null) {
            return true;
        }
        return NetworkUtils.canNetworking(context);
    }
}
