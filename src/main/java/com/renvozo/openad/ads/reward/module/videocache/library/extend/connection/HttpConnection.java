/*
 * Adapts java.net.HttpURLConnection to BaseConnection. setUrl opens the underlying connection
 * object, so it must be called before anything else. Until then, every other method does nothing
 * or returns null, 0 or an empty string. The response code is fetched once and cached. Header
 * dumps, cached objects and resolved addresses are not supported and always come back null.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.connection;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpConnection extends BaseConnection {
    private HttpURLConnection connection;
    private boolean disconnected;
    private int responseCode;

    @Override
    public void setUrl(String url) {
        try {
            // A malformed URL or a failure to open is only logged. The field then stays null, or
            // keeps the previous connection on a repeated call.
            connection = (HttpURLConnection) new URL(url).openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setConnectTimeout(int timeoutInMillis) {
        if (connection != null) {
            connection.setConnectTimeout(timeoutInMillis);
        }
    }

    @Override
    public void setReadTimeout(int timeoutInMillis) {
        if (connection != null) {
            connection.setReadTimeout(timeoutInMillis);
        }
    }

    @Override
    public int getResponseCode() {
        try {
            // Zero means the code has not been fetched yet. Once a code is stored, later calls
            // skip the network.
            if (responseCode != 0) return responseCode;
            if (connection != null) {
                responseCode = connection.getResponseCode();
            }
            return responseCode;
        } catch (IOException e) {
            // rethrowUnchecked itself throws the original IOException without declaring it. The
            // throw here only marks the statement as ending the method, and callers catching
            // Exception still receive the IOException.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public String getContentType() {
        if (connection != null) {
            return connection.getContentType();
        }
        return null;
    }

    @Override
    public int getContentLength() {
        if (connection != null) {
            return connection.getContentLength();
        }
        // Without a connection the length is reported as 0.
        return 0;
    }

    @Override
    public void addHeaders(Map<String, String> headers) {
        super.addHeaders(headers);
    }

    @Override
    public String getUrl() {
        return connection == null ? "" : connection.getURL().toString();
    }

    @Override
    public String getHeaderField(String key) {
        if (connection != null) {
            return connection.getHeaderField(key);
        }
        return null;
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        if (connection != null) {
            connection.setRequestProperty(field, newValue);
        }
    }

    @Override
    public InputStream getInputStream() throws IOException {
        if (connection != null) {
            return connection.getInputStream();
        }
        return null;
    }

    @Override
    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
            // The flag is set only when a connection existed, so calling disconnect before setUrl
            // leaves isDisconnected false.
            disconnected = true;
        }
    }

    @Override
    public boolean isDisconnected() {
        return disconnected;
    }

    @Override
    public String getHeaders() {
        return null;
    }

    @Nullable
    @Override
    public Object getCachedObject() {
        return null;
    }

    @Override
    public List<InetAddress> getInetAddresses() {
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
