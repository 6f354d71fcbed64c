/*
 * Reports the socket address and port a request actually used, once the rest of the chain has
 * returned a response. The address comes from the chain's connection route, so a live connection
 * is needed, which OkHttp gives only to network interceptors.
 */
package com.renvozo.c.a.c.interceptor;

import com.renvozo.net.download.monitor.RequestMonitor;

import java.io.IOException;
import java.net.InetSocketAddress;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class AddressReportInterceptor implements Interceptor {
    private RequestMonitor listener;

    public AddressReportInterceptor() {
    }

    public void setListener(RequestMonitor listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String url = null;
        if (request != null && request.url() != null) {
            url = request.url().toString();
        }

        Route route = chain.connection().route();
        InetSocketAddress addressReal = route.socketAddress();

        Response response = chain.proceed(request);

        // Reports only after proceed returns normally; if proceed throws, no address is reported.
        if (this.listener != null) {
            this.listener.reportAddress(url, addressReal.getAddress(), addressReal.getPort());
        }

        return response;
    }
}
