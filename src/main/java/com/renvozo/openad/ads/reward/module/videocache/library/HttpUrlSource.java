/*
 * Streams a remote video over HTTP as a ByteSource for the caching proxy. length() and
 * getMimeType() fill the shared SourceInfo lazily through fetchContentInfo, which opens a small
 * probe connection and may park it in the ConnectionReuseManager. seek then either takes a pooled
 * connection suited to the offset or opens a new one and wraps its stream, so seek must come
 * before read, and close releases both. openConnection picks the URL (through a UrlDispatcher when
 * the ProxyConfig has one), sets Range, headers and timeouts, follows redirects by hand and checks
 * the status and content type. Failures go through reportError, which records them and then
 * returns, throws a retryable CacheStateException or throws a fatal HttpProxyCacheException.
 */
package com.renvozo.openad.ads.reward.module.videocache.library;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.renvozo.openad.ads.reward.module.videocache.library.storage.SourceInfoStorage;
import com.renvozo.openad.ads.reward.module.videocache.library.storage.SourceStorageFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.CodecUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.VideoCacheManager;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.BaseConnection;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ContextTaskExecutor;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.CacheLogger;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.DownloadStats;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.UrlDispatcher;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.FileBean;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.DispatcherProvider;
import com.renvozo.openad.ads.reward.module.videocache.library.network.NetworkResponse;
import com.renvozo.openad.ads.reward.module.videocache.library.request.RequestInfo;
import com.renvozo.openad.common.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_PARTIAL;

public class HttpUrlSource implements ByteSource {

    /**
     * Bounds the manual redirect loop in openConnection; because the loop tests count++ after each
     * pass, up to six hops are tried (count 0 through 5).
     */
    private static final int MAX_REDIRECTS = 5;

    /**
     * Persistent SourceInfo store keyed by the original URL: written by seek and by successful
     * probes, and the entry is removed by resetLength.
     */
    private final SourceInfoStorage cache;
    private Context context;
    /**
     * A length of Integer.MIN_VALUE means the total size is unknown; length() probes until it
     * changes, and most updates replace the whole object instead of mutating it.
     */
    private SourceInfo sourceInfo;
    private ConnectionFactory connectionFactory;

    /**
     * Result of the last dispatch, set by dispatchUrl; it supplies per-request timeouts, drives
     * the read-speed check and steers reportError, and is cleared by close and after every probe.
     */
    private RequestInfo responseInfo;

    /**
     * Connection currently feeding inputStream, assigned by seek from the pool or from
     * openConnection.
     */
    @Nullable
    private BaseConnection connection;
    private InputStream inputStream;

    private ProxyConfig config;
    // 连接池
    private ConnectionReuseManager connectionPool;

    /**
     * Read unconditionally by openConnection and, when a dispatcher exists, by dispatchUrl, so it
     * must be set before any seek or probe.
     */
    private FileBean fileBean;
    /**
     * Resolved lazily by getStatListener; openConnection and handleRedirect read the field
     * directly, so they log only once the getter has resolved it.
     */
    private CacheLogger statListener;

    /**
     * Uses the default info storage, a ContextTaskExecutor as connection factory and a ProxyConfig
     * built with false.
     */
    public HttpUrlSource(Context context, String url) {
        this(context, url, SourceStorageFactory.createDefault(), new ContextTaskExecutor(context), new ProxyConfig(false));
    }

    public HttpUrlSource(Context context, String url, SourceInfoStorage sourceInfoStorage,
                  ConnectionFactory factory, ProxyConfig config) {
        this.context = context;
        this.cache = Checks.checkNotNull(sourceInfoStorage);
        this.connectionFactory = Checks.checkNotNull(factory);

        // Stored info is keyed by the parsed form of the URL, so different raw URLs with the same
        // parsed key share one entry.
        String originalUrl = SourceInfo.parseUrl(url);
        SourceInfo sourceInfo = sourceInfoStorage.get(originalUrl);
        // Reusing the stored entry lets length and mime be known without a network round trip;
        // otherwise length starts unknown and mime null.
        this.sourceInfo = sourceInfo != null ? sourceInfo :
                new SourceInfo(originalUrl, url, Integer.MIN_VALUE, null);
        // The requested URL always overrides the stored one, so a shared entry still fetches from
        // the URL given here.
        this.sourceInfo.url = url;
        this.config = config;
        if (config.isEnabled()) {
            config.initDispatcher(url);
        }

        // Each new source gets its own pool; the copy constructor shares the original's pool
        // instead.
        this.connectionPool = new ConnectionReuseManager();
    }

    public void setFileBean(FileBean fileBean) {
        this.fileBean = fileBean;
    }

    public Context getContext() {
        return context;
    }

    // 复制供reuse用的HttpUrlSource
    public HttpUrlSource(HttpUrlSource source) {
        // Copies share sourceInfo, storage, factory, fileBean, config and pool by reference, while
        // context, connection, stream, dispatch result and stats listener start null, so a copy
        // must seek before it reads.
        this.sourceInfo = source.sourceInfo;
        this.cache = source.cache;
        this.connectionFactory = source.connectionFactory;

        this.fileBean = source.fileBean;

        this.config = source.getConfig();
        this.connectionPool = source.getConnectionPool();
    }

    @Override
    public int length() throws BaseProxyException {
        // Synchronized so concurrent callers don't probe at once; each probe requests two bytes,
        // and probes whose errors fetchContentInfo swallows are retried up to ten times before
        // giving up.
        synchronized (this) {
            int retry = 0;
            while (sourceInfo.length == Integer.MIN_VALUE && retry < 10) {
                fetchContentInfo(1, false);
                retry++;
            }
            if (sourceInfo.length == Integer.MIN_VALUE) {
                throw new BaseProxyException("error fetchContentInfo");
            }
            return sourceInfo.length;
        }
    }

    @Override
    public void seek(int offset, int i) throws HttpProxyCacheException, CacheStateException {
        // The second argument is passed to openConnection as a length and so sets the end of the
        // Range header.
        try {
            boolean needOpenConnection = true;
            // take the valid source
            if (connectionPool.hasConnection()) {
                // The pool may have nothing usable for this offset and return null, in which case
                // a fresh connection is opened below.
                connection = connectionPool.takeConnection(offset);
                needOpenConnection = connection == null;
            }

            if (needOpenConnection) {
                connection = openConnection(offset, i, getConnectTimeout());
            } else if (LogUtils.isEnabled) {
                LogUtils.i("[videocache] offset " + offset + " reuse this connection " + connection);
            }

            String mime = connection.getContentType();
            // The 8192-byte buffer sits between the connection and read(), which always fills the
            // caller's buffer from index 0.
            inputStream = new BufferedInputStream(connection.getInputStream(), 8192);
            // Keeps the known length but records the MIME type of this response, and persists it
            // under the original URL.
            sourceInfo = new SourceInfo(sourceInfo.originalUrl, sourceInfo.url, sourceInfo.length, mime);
            cache.put(sourceInfo.originalUrl, sourceInfo);
            if (LogUtils.isEnabled) {
                LogUtils.i("[videocache] offset " + offset + " \uff0c sourceInfo = " + sourceInfo);
            }
        } catch (IOException e) {
            LogUtils.e("[videocache] open(" + offset + "," + i + ") IOException ", e);
            // reportError may throw its own exception first, in which case the CacheStateException
            // below is never reached.
            reportError(e, offset, 0);

            throw new CacheStateException("Error opening connection for " + sourceInfo.url + " with offset " + offset, e);
        }
    }

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    /**
     * Takes the total after the slash, e.g. "bytes 0-1/12345" gives 12345; an empty header, a
     * missing or leading slash, or a non-number such as "*" gives -1.
     */
    private int parseContentLength(String contentRange) {
        try {
            if (!TextUtils.isEmpty(contentRange)) {
                int index = contentRange.indexOf('/');
                if (index > 0) {
                    return Integer.valueOf(contentRange.substring(index + 1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void close() throws BaseProxyException {
        // Does nothing without a connection; disconnect errors of the two caught kinds are only
        // logged, and the stream is closed either way in the finally block.
        if (connection != null) {
            if (LogUtils.isEnabled) {
                LogUtils.i("[videocache] HttpUrlSource close the connection " + connection);
            }

            responseInfo = null;
            try {
                connection.disconnect();
            } catch (NullPointerException | IllegalArgumentException e) {
                LogUtils.w("[videocache] Wait... but why? WTF!? " + e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                        inputStream = null;
                    } catch (IOException e) {
                    }
                }
                inputStream = null;
            }
        }
    }

    @Override
    public int read(int offset, byte[] buffer, int length) throws BaseProxyException {
        if (inputStream == null) {
            throw new BaseProxyException("Error reading data from " + sourceInfo.url + ": connection is absent!");
        }
        int read = -1;
        long startTime = System.currentTimeMillis();
        try {
            UrlDispatcher dispatcher = config.getDispatcher();
            long start = System.currentTimeMillis();
            read = inputStream.read(buffer, 0, length);
            long duration = System.currentTimeMillis() - start;
            // The speed check runs only when a dispatch produced responseInfo with a non-negative
            // index; a false result throws directly, without going through reportError.
            if (read > 0 && dispatcher != null && responseInfo != null && responseInfo.getIndex() >= 0
                    && !dispatcher.checkProgress(responseInfo, read, duration)) {
                throw new BaseProxyException("Error reading data from " + sourceInfo.url + ", low network speed!");
            }

            if (getStatListener() != null && read > 0) {
                getStatListener().shouldRetry(offset, read, duration);
            }
            return read;
        } catch (SocketTimeoutException e) {
            if (LogUtils.isEnabled) {
                LogUtils.e("Read Timeout ! Duration is " + (System.currentTimeMillis() - startTime) + " !! From position " + offset + " with count " + length, e);
            }
            reportError(e, offset, 1);
            throw new CacheStateException("Error reading data from " + sourceInfo.url, e);
        } catch (InterruptedIOException e) {
            reportError(e, offset, 1);
            throw new CacheStateException("Reading source " + sourceInfo.url + " is interrupted", e);
        } catch (IOException e) {
            reportError(e, offset, 1);
            throw new CacheStateException("Error reading data from " + sourceInfo.url, e);
        }
    }

    /**
     * The parameter acts as a length: with 1 and an unknown size the probe sends "bytes=0-1", and
     * the Content-Range total then gives the file size.
     */
    public void fetchContentInfo(int offset, boolean savePool) throws HttpProxyCacheException, CacheStateException {
        BaseConnection urlConnection = null;
        InputStream inputStream = null;
        try {
            urlConnection = openConnection(0, offset, getConnectTimeout());

            int length = parseContentLength(urlConnection.getHeaderField("Content-Range"));
            String mime = urlConnection.getContentType();
            // With savePool a still-connected 200 or 206 probe replaces the pooled connection, so
            // a later seek can reuse it without a new request.
            if (savePool) {
                if (!urlConnection.isDisconnected() && (urlConnection.getResponseCode() == 200
                        || urlConnection.getResponseCode() == 206)) {
                    LogUtils.d("[videocache] Save a connection " + urlConnection);
                    connectionPool.replaceConnection(urlConnection);
                } else {
                    LogUtils.w("[videocache] Can't save connection ! " + urlConnection);
                }
            } else {
                // Need to make a dummy read to fill the internal input stream
                // buffer.
                if (LogUtils.isEnabled) {
                    LogUtils.d("fetchContentInfo with size " + offset + " begin ! " + urlConnection);
                }
                inputStream = urlConnection.getInputStream();
                try {
                    // Reads offset+1 bytes, which for the usual argument 1 covers the two-byte
                    // range requested; a read failure is only logged.
                    inputStream.read(new byte[offset + 1]);
                } catch (IOException e) {
                    if (LogUtils.isEnabled) {
                        LogUtils.e("[videocache] fetchContentInfo resume inputstream error ", e);
                    }
                }
            }

            // Info is updated only when both length and mime arrived, so a response without
            // Content-Range leaves the length unknown and length() probes again.
            if (length > 0 && !TextUtils.isEmpty(mime)) {
                sourceInfo = new SourceInfo(sourceInfo.originalUrl, sourceInfo.url, length, mime);
                cache.put(sourceInfo.originalUrl, sourceInfo);
            }
        } catch (Throwable e) {
            // IOExceptions go to reportError with type 0, which may throw; if it returns, a 403
            // still becomes a retryable CacheStateException and other IO errors are swallowed.
            // Anything else is logged by class name and rethrown unchanged.
            if (e instanceof IOException) {
                reportError((Exception) e, 0, 0);
                if (e instanceof ForbiddenException) {
                    throw new CacheStateException("dispatch retry", e);
                }
            } else {
                if (getStatListener() != null) {
                    getStatListener().logMessage(0, e.getClass().getName());
                }
                try {
                    throw e;
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        } finally {
            // Clearing the dispatch result keeps the probe's timeouts and speed index from
            // steering the next real connection.
            responseInfo = null;
            // When savePool is set and the pool holds a connection, stream and connection are left
            // open because the pool now owns them.
            if (!savePool || !connectionPool.hasConnection()) {
                UrlHasher.closeQuietly(inputStream);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
    }

    /**
     * For offset 100, length 50 and total 1000 the header is "bytes=100-150"; with no positive
     * length, or when offset+length reaches a known total, it stays open-ended as "bytes=100-".
     */
    private void applyRequestHeaders(BaseConnection connection, int offset, int length, int defaultTimeout) {
        // range
        if (offset >= 0) {
            String range = "bytes=" + offset + "-";
            if (length > 0 && (sourceInfo.length == Integer.MIN_VALUE || (offset + length) < sourceInfo.length)) {
                range = range + (offset + length);
            }
            connection.setRequestProperty("Range", range);
            if (LogUtils.isEnabled) {
                LogUtils.d("[videocache] Open connection range " + range);
            }
        }
        // headers
        if (config.getHeaders() != null) {
            connection.addHeaders(config.getHeaders());
        }

        // timeout
        int readTimeout = getReadTimeout();
        // Positive timeouts from the current dispatch result override the config defaults, which
        // is why openConnection dispatches before applying headers.
        RequestInfo requestInfo = this.responseInfo;
        if (requestInfo != null && requestInfo.getReadTimeOut() > 0) {
            readTimeout = requestInfo.getReadTimeOut();
        }
        if (readTimeout > 0) {
            connection.setReadTimeout(readTimeout);
        }

        if (requestInfo != null && requestInfo.getConnectTimeOut() > 0) {
            defaultTimeout = requestInfo.getConnectTimeOut();
        }

        if (defaultTimeout > 0) {
            connection.setConnectTimeout(defaultTimeout);
        }
    }

    /**
     * Without a dispatcher the stored URL is used; with one, the dispatch result is kept in
     * responseInfo for the rest of the request.
     */
    private String dispatchUrl() {
        String requestUrl = sourceInfo.url;
        UrlDispatcher dispatcher = config.getDispatcher();
        CacheLogger statLogger = getStatListener();
        if (dispatcher != null) {
            String codec = null;
            // The flag is reset to false on every dispatch and turned back on only in the failed
            // H265 case below.
            dispatcher.setNetworkEnabled(false);
            codec = fileBean.getCodec();
            responseInfo = dispatcher.dispatch(connectionFactory, statLogger, fileBean);
            String dispatchedUrl = responseInfo.getUrl();
            if (statLogger instanceof DownloadStats) {
                ((DownloadStats) statLogger).setDispatcherUrl(dispatchedUrl);
            }

            // On a failed dispatch the network flag is re-enabled only when dispatch failed, the
            // codec is H265 and the URL is non-empty and lacks "H265"; the exception is then
            // thrown unchecked.
            if (dispatchedUrl == null) {
                if (dispatcher.isDispatchFailed() && CodecUtils.isH265(codec)
                        && !TextUtils.isEmpty(requestUrl) && !requestUrl.contains("H265")) {
                    dispatcher.setNetworkEnabled(true);
                }
                throw sneakyThrow(new CacheSubException("url is null , dispatch failed"));
            }
            requestUrl = dispatchedUrl;
        }
        return requestUrl;
    }

    /**
     * For 301, 302 or 303 it disconnects, logs both URLs and returns the Location value with true;
     * any other code returns the given URL and false.
     */
    private Pair<String, Boolean> handleRedirect(BaseConnection conn, int responseCode, String url,
                                                 int offset, int request) {
        boolean isRedirect = responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_SEE_OTHER;

        if (isRedirect) {
            String nextLocation = conn.getHeaderField("Location");
            conn.disconnect();
            CacheLogger calLogger = statListener;
            if (calLogger != null) {
                calLogger.logInfo(String.format("%s != %s", url, nextLocation));
            }
            url = nextLocation;
        }

        return new Pair<>(url, isRedirect);
    }

    @NonNull
    private String upgradeToHttps(BaseConnection connection, String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host != null && host.indexOf('.') != -1 && host.split("\\.").length == 4) {
                url = url.replace("http://", "https://");
                connection.disconnect();
            }
        } catch (Throwable e) {
            if (LogUtils.isEnabled) {
                LogUtils.d(String.valueOf(e));
            }
        }
        return url;
    }

    /**
     * Only paths ending in ".mp4" are checked: "video/mp4" passes, while "text/html" or a missing
     * type disconnects and returns, rather than throws, the exception; null means acceptable.
     */
    private CacheIOException checkContentType(String url, BaseConnection conn) {
        final String path = Uri.parse(url).getPath();
        if (path != null && path.endsWith(".mp4")) {
            final String mime = conn.getContentType();
            boolean contentLegal = !TextUtils.isEmpty(mime) && mime.contains("video");
            if (!contentLegal) {
                conn.disconnect();
                return new CacheIOException(String.format("Response file is not video! " +
                        "contentType: [%s] for url: [%s]", mime, url), mime);
            }

        }
        return null;
    }

    /**
     * Returns a connection with a 200 or 206 response or throws an IOException unchecked through
     * sneakyThrow, which the catch blocks of seek and fetchContentInfo still handle.
     */
    private BaseConnection openConnection(int offset, int length, int defaultConnectTimeout) {
        BaseConnection connection = null;
        String realUrl = null;
        IOException exception = null;
        int responseCode = 0;
        Object cachedObject = null;

        // Dispatch comes first so responseInfo is set before applyRequestHeaders reads its
        // timeouts.
        String requestUrl = dispatchUrl();
        connection = connectionFactory.createConnection();
        if (LogUtils.isEnabled) {
            LogUtils.d("[videocache]  openConnection requestUrl=" + requestUrl);
        }

        // One start time serves the first request and every redirect hop, so logged durations grow
        // from the first attempt.
        long sTime = System.currentTimeMillis();
        connection.setUrl(requestUrl);
        applyRequestHeaders(connection, offset, length, defaultConnectTimeout);

        try {
            responseCode = connection.getResponseCode();
        } catch (Exception e) { // the connection throws its IOException unchecked
            // A failed request leaves responseCode at 0; the saved exception is kept and thrown
            // after the status checks below.
            exception = e instanceof IOException ? (IOException) e : new IOException(e);

            if (LogUtils.isEnabled) {
                LogUtils.e("[videocache] openConnection IOException ", Arrays.toString(e.getStackTrace()));
            }
        } finally {
            // Logging sits in finally so failed attempts are recorded too, with code 0.
            if (statListener != null) {
                statListener.logConnection(requestUrl, connection.getInetAddresses(),
                        offset, connection.getHeaderField("CDN"), responseCode,
                        System.currentTimeMillis() - sTime);
            }
            if (LogUtils.isEnabled) {
                LogUtils.d("openConnection responseCode=" + responseCode);
            }
            // For non-2xx codes the headers are loaded so the cached object is available;
            // redirects are followed only when it is a NetworkResponse.
            if (responseCode != HTTP_OK && responseCode != HTTP_PARTIAL) {
                connection.getHeaders();
                cachedObject = connection.getCachedObject();
            }
        }

        realUrl = requestUrl;
        // Redirects are followed by hand
        if (responseCode >= 300 && responseCode < 400 && cachedObject instanceof NetworkResponse) {
            String nextLocation = ((NetworkResponse) cachedObject).getHeader("Location");
            String finalLocation = null;
            int count = 0;
            // Each hop uses a fresh connection with the same Range, headers and timeouts;
            // requestUrl tracks the last hop reached, and the loop stops on an empty Location, a
            // 2xx, or a 3xx without a cached response.
            do {
                if (TextUtils.isEmpty(nextLocation)) {
                    break;
                }

                connection.disconnect();
                connection = connectionFactory.createConnection();

                connection.setUrl(nextLocation);
                applyRequestHeaders(connection, offset, length, defaultConnectTimeout);
                try {
                    responseCode = connection.getResponseCode();
                    LogUtils.d("[videocache] Redirect location " + nextLocation +
                            " result: " + responseCode);
                } catch (Throwable e1) {
                    if (statListener != null) {
                        statListener.logConnection(nextLocation, connection.getInetAddresses(),
                                offset, connection.getHeaderField("CDN"), responseCode,
                                System.currentTimeMillis() - sTime);
                    }
                    if (responseCode >= 300 && responseCode < 400) {
                        NetworkResponse networkResponse = (NetworkResponse) connection.getCachedObject();
                        if (networkResponse != null) {
                            requestUrl = nextLocation;
                            nextLocation = networkResponse.getHeader("Location");
                            continue;
                        }
                    } else if (responseCode != HTTP_OK && responseCode != HTTP_PARTIAL) {
                        requestUrl = nextLocation;
                        continue;
                    }
                    finalLocation = nextLocation;
                    break;
                }
                if (statListener != null) {
                    statListener.logConnection(nextLocation, connection.getInetAddresses(),
                            offset, connection.getHeaderField("CDN"), responseCode,
                            System.currentTimeMillis() - sTime);
                }
                if (responseCode >= 300 && responseCode < 400) {
                    NetworkResponse networkResponse = (NetworkResponse) connection.getCachedObject();
                    if (networkResponse == null) {
                        finalLocation = nextLocation;
                        break;
                    }
                    requestUrl = nextLocation;
                    nextLocation = networkResponse.getHeader("Location");
                } else if (responseCode == HTTP_OK || responseCode == HTTP_PARTIAL) {
                    finalLocation = nextLocation;
                    break;
                } else {
                    requestUrl = nextLocation;
                }
            } while (count++ < MAX_REDIRECTS);
            // Without a 2xx or terminal hop, the last URL reached is used for the content check
            // and error message.
            realUrl = finalLocation != null ? finalLocation : requestUrl;
        }

        // For example a 404 with no earlier exception becomes "open failed", a 403 becomes
        // ForbiddenException, which reportError handles separately, and a 2xx is still checked for
        // a video content type.
        if (responseCode == HTTP_OK || responseCode == HTTP_PARTIAL) {
            exception = checkContentType(realUrl, connection);
        } else if (responseCode == HTTP_FORBIDDEN) {
            exception = new ForbiddenException("realUrl=" + realUrl);
        } else if (exception == null) {
            exception = new IOException("open failed");
        }

        // Disconnecting before the throw keeps a failed attempt from leaving an open connection
        // behind.
        if (exception != null) {
            if (!connection.isDisconnected()) {
                connection.disconnect();
            }
            throw sneakyThrow(exception);
        }

        // A bitrate of -1 is replaced by the dispatched file's fields, copied into a new FileBean.
        if (fileBean.getBitrate() == -1 && (responseInfo != null && responseInfo.getFileBean() != null)) {
            fileBean = new FileBean(responseInfo.getFileBean().getFilename(),
                    responseInfo.getFileBean().getCodec(),
                    responseInfo.getFileBean().getResolution(),
                    responseInfo.getFileBean().getBitrate());
        }

        return connection;
    }

    /**
     * Probes at most once per call, so mime can still be empty if the probe failed.
     */
    public synchronized String getMimeType() throws HttpProxyCacheException, CacheStateException {
        if (TextUtils.isEmpty(sourceInfo.mime)) {
            fetchContentInfo(1, false);
        }
        return sourceInfo.mime;
    }

    public String getUrl() {
        return sourceInfo.url;
    }

    @Override
    public String toString() {
        return "HttpUrlSource{" +
                "sourceInfo='" + sourceInfo + "}";

    }

    /**
     * Returns normally only when a dispatcher and a dispatch result exist, with a non-negative
     * index; type 0 means open, 1 read, and a 403 becomes 3 before it is passed to
     * getTopQualityIndex, and only when the factory is reusable.
     */
    public void reportError(Exception e, int requestIndex, int type) throws HttpProxyCacheException, CacheStateException {
        if (LogUtils.isEnabled) {
            LogUtils.e("[videocache]  reportError", e);
        }
        if (e != null && getStatListener() != null) {
            getStatListener().logMessage(requestIndex, e.getClass().getName());
        }

        UrlDispatcher dispatcher = config.getDispatcher();

        // Without a dispatcher a 403 asks the config to renew one; success throws a
        // CacheStateException so the caller retries with the new dispatcher.
        if (dispatcher == null && e instanceof ForbiddenException) {
            UrlDispatcher dispatcherUrl = config.renewDispatcher(403, sourceInfo.url);
            if (dispatcherUrl != null) {
                throw new CacheStateException("renew success, retry");
            }
        }

        if (dispatcher != null && responseInfo != null) {
            if (responseInfo.getIndex() < 0) {
                // dispatch failed
                throw new HttpProxyCacheException(String.format("Dispatch failed; [%s]", e), e);
            }
            if (connectionFactory.isReusable()) {
                if (e instanceof ForbiddenException) {
                    type = 3;
                }
                dispatcher.getTopQualityIndex(responseInfo, type);
            }
            return;
        }
        throw new HttpProxyCacheException(String.format("Source Read failed; [%s]", e), e);
    }

    /**
     * Also decides whether reportError passes failures to the dispatcher.
     */
    public boolean isReusable() {
        return connectionFactory.isReusable();
    }

    public CacheLogger getStatListener() {
        // A null result is not cached, so each call looks it up again until one exists.
        if (statListener == null) {
            statListener = VideoCacheManager.getInstance().getCache(sourceInfo.url);
        }
        return statListener;
    }

    /**
     * Mutates the shared SourceInfo in place, so copies see the unknown length too, and removes
     * the stored entry so the next length() probes the network again.
     */
    public void resetLength() {
        if (LogUtils.isEnabled) {
            LogUtils.d("[videocache] Reset source info Length " + sourceInfo.length);
        }
        if (sourceInfo.length != Integer.MIN_VALUE) {
            sourceInfo.length = Integer.MIN_VALUE;
            cache.remove(sourceInfo.originalUrl);
        }
    }

    public ProxyConfig getConfig() {
        return config;
    }

    public ConnectionReuseManager getConnectionPool() {
        return connectionPool;
    }

    private int getConnectTimeout() {
        int defaultConnectTimeout = (int) DispatcherProvider.getDispatchConfig().getConnectTimeout();
        if (LogUtils.isEnabled) {
            LogUtils.d("[videocache] getDefaultConnectTimeOut ConnectTimeout " + defaultConnectTimeout);
        }
        // Falls back to 3000 when the dispatch config gives zero or a negative value.
        return defaultConnectTimeout <= 0 ? 3000 : defaultConnectTimeout;
    }

    private int getReadTimeout() {
        int timeout = (int) DispatcherProvider.getDispatchConfig().getReadTimeout();
        // Falls back to 5000 when the dispatch config gives zero or a negative value.
        return timeout <= 0 ? 5000 : timeout;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown unchanged; the RuntimeException
        // return type lets callers write throw sneakyThrow(...) where a statement must end a path.
        throw (T) thrown;
    }
}
