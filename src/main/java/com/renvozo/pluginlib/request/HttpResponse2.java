/*
 * Holds the outcome of one HTTP exchange in public fields that other code sets: status code, body
 * and error streams, content length, header map and any exception. getHeader and getHeaders read
 * the header map, and close releases both streams when the caller is done with the response.
 */
package com.renvozo.pluginlib.request;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A single HTTP response.
 */
public class HttpResponse2 {

    private static final boolean debugLogging = com.renvozo.pluginlib.plugin.plug.utils.LogUtils.enabled;

    public int statusCode;
    /**
     * HTTP response body InputStream
     */
    public InputStream inputStream;

    public InputStream errorStream;

    public long contentLength;
    /**
     * Response Headers
     */
    public Map<String, List<String>> headers;

    public Exception exception;

    public String getHeader(String name) {
        // Only the first value of a header is returned, and a missing or empty list gives ""
        // rather than null.
        List<String> values = headers.get(name);
        return com.renvozo.pluginlib.plugin.plug.utils.CollectionUtils.isEmpty(values) ? "" : values.get(0);
    }

    public ResponseHeaders getHeaders() {
        // A missing or empty header map gives null, not an empty ResponseHeaders.
        if (headers == null || headers.size() == 0)
            return null;
        Set<String> stringSet = headers.keySet();
        Iterator<String> it = stringSet.iterator();
        ResponseHeaders.Builder iHeaders = new ResponseHeaders.Builder();
        while (it.hasNext()) {
            String key = it.next();
            // Each name is reduced to its first value through getHeader, so later values of a
            // repeated header are dropped.
            String value = getHeader(key);
            iHeaders.add(key, value);
        }
        if (com.renvozo.pluginlib.plugin.plug.utils.LogUtils.enabled) {
            if (debugLogging)
                com.renvozo.pluginlib.plugin.plug.utils.LogUtils.log("[videocache] response headers:" + iHeaders.build());
        }
        return iHeaders.build();
    }

    public void close() {
        // The two streams are closed separately, so a failure closing the body stream still lets
        // the error stream close; IOExceptions are printed, not rethrown.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if (errorStream != null) {
            try {
                errorStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
