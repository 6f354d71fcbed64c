/*
 * Measures how long the rest of the chain takes for each request and reports the elapsed
 * milliseconds, plus any exception, to an optional RequestMonitor.
 */
package com.renvozo.c.a.c.interceptor;

import com.renvozo.net.download.monitor.RequestMonitor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimingInterceptor implements Interceptor {
    private RequestMonitor listener;

    public TimingInterceptor() {
    }

    public void setListener(RequestMonitor listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // nanoTime is monotonic, so the difference stays valid even if the wall clock changes
        // during the call.
        long startTimeRaw = System.nanoTime();
        String url = null;
        Request request = null;
        try {
            request = chain.request();
            return chain.proceed(request);
        } catch (Exception exception) {
            if (this.listener != null) {
                if (request != null && request.url() != null) {
                    url = request.url().toString();
                }
                this.listener.reportError(url, exception);
            }

            throw exception;
        } finally {
            // Elapsed time is reported once, on success and on failure alike
            long endTimeRaw = System.nanoTime();
            if (this.listener != null) {
                if (request != null && request.url() != null) {
                    url = request.url().toString();
                }

                // Nanoseconds divided by 1,000,000 give milliseconds, e.g. 2,500,000 ns becomes
                // 2.5.
                this.listener.reportTime(url, (float) ((double) (endTimeRaw - startTimeRaw) / 1000000.0D));
            }

        }
    }
}
