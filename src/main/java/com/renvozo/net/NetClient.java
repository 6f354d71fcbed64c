/*
 * Provides one shared HTTP client for form posts, multipart uploads and file downloads, built on
 * Apache HttpClient with a thread-safe pooled connection manager. Form calls pass through
 * executeForm, which builds a GET or POST, records it in the static requests map under its URL and
 * runs it through executeRequest. Download calls pass through download, which records a GET under
 * the save path, may add a Range header, and writes the body with one of two entity writers that
 * report progress to DownloadManager2 under that same path. The async variants run these same
 * paths on EXECUTOR, and cancel aborts whatever request is recorded under a key.
 */
package com.renvozo.net;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

import com.renvozo.net.http.HttpCallback;
import com.renvozo.net.http.HttpClient2;

/**
 * Implements HttpClient2 over a single DefaultHttpClient. Both constructors are private, so
 * instances come only from getInstance, and the requests map is static and shared by all of them.
 */
public class NetClient implements HttpClient2 {

    /**
     * Built once in the constructor and reused for every request. Its ThreadSafeClientConnManager
     * lets executor threads and caller threads execute requests at the same time.
     */
    private DefaultHttpClient httpClient;

    /**
     * Keys are the URL for form requests and the save path for downloads. A new request with the
     * same key replaces the earlier entry, so cancel then reaches only the latest one. Every
     * access is synchronized on the map itself.
     */
    static HashMap<Object, HttpRequestBase> requests = new HashMap<Object, HttpRequestBase>();

    /**
     * 最大线程数
     */
    public static int threadCount = 5;

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed client.
     */
    static volatile NetClient instance = null;

    /**
     * Passes a null Context, which skips the network-type check, so a client first created here
     * never gets a proxy. An existing instance is returned unchanged.
     */
    public static NetClient getInstance() {
        return getInstance(null);
    }

    /**
     * Only the first call builds the client, so the Context passed at that moment fixes the proxy
     * for the life of the process, and later arguments are ignored. The second null check inside
     * the lock stops two threads that both saw null from each creating a client.
     */
    public static NetClient getInstance(Context context) {
        if (null == instance) {
            synchronized (NetClient.class) {
                if (null == instance) {
                    instance = new NetClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * Delegates with a null Context, which gives a client with direct connections.
     */
    private NetClient() {
        this(null);
    }

    /**
     * Sets pool and timeout limits, registers http on port 80 and https on port 443, then chooses
     * a default proxy from the current network type. The limits are 20 connections in total and 10
     * per route, 6 seconds to wait for a pooled connection, 20 seconds to connect and 60 seconds
     * of socket inactivity.
     */
    private NetClient(Context context) {

        BasicHttpParams http_params = new BasicHttpParams();

        // 设置数据传输编码
        HttpProtocolParams.setContentCharset(http_params, "UTF-8");
        // 最大连接数
        ConnManagerParams.setMaxTotalConnections(http_params, (20));

        // 单一路由访问最大连接数
        ConnManagerParams.setMaxConnectionsPerRoute(http_params, new ConnPerRouteBean((10)));
        // 从连接池中取得连接的超时时间
        ConnManagerParams.setTimeout(http_params, 6000);
        // 连接超时
        HttpConnectionParams.setConnectionTimeout(http_params, 20000);
        // 请求超时
        HttpConnectionParams.setSoTimeout(http_params, 60000);

        // 配置支持的协议类型
        SchemeRegistry registry;

        // Maps each URL scheme to its socket factory and default port. The connection manager
        // looks up this registry for every route.
        registry = new SchemeRegistry();

        // http
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        // https
        try {

            // load(null, null) initialises an empty store of the platform default type so that it
            // can be handed to the factory constructor.
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            // The factory creates its sockets from its own TLS context, not from this store; see
            // TlsSocketFactory below.
            TlsSocketFactory sf = new TlsSocketFactory(trustStore);

            // This verifier is the one TlsSocketFactory.createSocket calls once it has wrapped a
            // connected socket.
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            registry.register(new Scheme("https", sf, 443));

        } catch (Exception e) {
            // If any step above throws, https falls back to the library's default SSL socket
            // factory. The scheme is still registered and the client can still be built.
            registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
            DebugLog.logException(e);
        }

        // One manager serves every thread. Pool limits and timeouts come from http_params.
        ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(http_params, registry);

        // 创建http客户端
        httpClient = new DefaultHttpClient(ccm, http_params);
        // Retries a failed request up to 3 times. Passing false means a request whose body was
        // already fully sent is not retried.
        httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(3, false));

        // Without a Context the network type cannot be read, so construction ends here and
        // requests connect directly.
        if (null == context) {
            return;
        }
        // Network types other than the two WAP cases leave DEFAULT_PROXY unset, so those requests
        // connect directly.
        switch (NetworkUtils.getNetworkType(context)) {
        case NetworkUtils.NET_OTHER_WAP: {
            // 中国移动,中国联通wap接入点,设置代理10.0.0.172
            HttpHost proxy = new HttpHost("10.0.0.172", 80, "http");
            // Sets a fixed HTTP proxy on port 80 as the client-wide default route. Because the
            // client is a singleton, this affects every later request.
            httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
            DebugLog.logDebug("httpclient", "当前网络类型为cm_cu_wap,设置代理10.0.0.172访问www");
        }
            break;
        // Same handling as the case above, with the proxy host used for this WAP network type.
        case NetworkUtils.NET_CTWAP:
            HttpHost proxy = new HttpHost("10.0.0.200", 80, "http");
            httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
            DebugLog.logDebug("httpclient", "当前网络类型为电信wap,设置代理10.0.0.200访问www");
            break;
        }

    }

    /**
     * Blocking call that returns the body text or a ResultCode string. A null paramsMap turns the
     * request into a GET; see buildRequest.
     */
    @Override
    public String postForm(String url, HashMap<String, Object> paramsMap, HashMap<String, File> fileMap) {
        return executeForm(url, paramsMap, fileMap, null);
    }

    /**
     * Builds, registers and runs a request on the calling thread. The request is stored in
     * requests before execution so that cancel(url) can abort it while it is in flight.
     */
    private String executeForm(String url, HashMap<String, Object> paramsMap, HashMap<String, File> fileMap,
            HttpCallback<String> httpCallback) {
        DebugLog.logDebug("httpclient", "request url=" + url);
        HttpRequestBase requestBase = buildRequest(url, paramsMap, fileMap);
        synchronized (requests) {
            requests.put(url, requestBase);
        }
        return executeRequest(requestBase, httpCallback);
    }

    /**
     * A null paramsMap yields a plain GET, and fileMap is then ignored. Any non-null map, even an
     * empty one, yields a POST built by buildPostRequest.
     */
    public HttpRequestBase buildRequest(String url, HashMap<String, Object> paramsMap, HashMap<String, File> fileMap) {
        return null == paramsMap ? new HttpGet(url) : buildPostRequest(url, paramsMap, fileMap);
    }

    /**
     * Returns at once. The outcome reaches httpCallback on the EXECUTOR thread, and the String
     * that executeForm returns is dropped there.
     */
    @Override
    public void postFormAsync(final String url, final HashMap<String, Object> paramsMap,
            final HashMap<String, File> fileMap, final HttpCallback<String> httpCallback) {
        EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {
                executeForm(url, paramsMap, fileMap, httpCallback);
            }
        });
    }

    /**
     * Follows the same path as postForm. Whether the body is multipart depends only on fileMap
     * being non-null.
     */
    @Override
    public String uploadSync(final String url, final HashMap<String, Object> paramsMap,
            final HashMap<String, File> fileMap) {
        return executeForm(url, paramsMap, fileMap, null);
    }

    /**
     * Delegates to postFormAsync, so the upload runs on EXECUTOR and reports only through
     * httpCallback.
     */
    @Override
    public void uploadAsync(final String url, final HashMap<String, Object> paramsMap,
            final HashMap<String, File> fileMap, final HttpCallback<String> httpCallback) {
        postFormAsync(url, paramsMap, fileMap, httpCallback);
    }

    /**
     * Without a callback this returns the body text or a ResultCode error. With a callback the
     * body goes to onResponse and the return value is null on success. statusCode stays -1 when no
     * response arrived and is 0 when the response had no status line. If execution throws, the
     * callback receives the error code through onFailureDetail.
     */
    private String executeRequest(HttpRequestBase request, HttpCallback<String> httpCallback) {
        // Stays null when a callback is present and execution succeeds, so callback callers get
        // null back.
        String result = null;
        int statusCode = -1;
        HttpEntity entity = null;
        try {
            // Any exception here leaves entity null. The finally block then neither calls
            // onResponse nor consumes content, and the caller receives the error code string.
            HttpResponse response = httpClient.execute(request);
            logResponse(response);
            if (null == response.getStatusLine()) {
                statusCode = 0;
            } else {
                statusCode = response.getStatusLine().getStatusCode();
            }
            entity = response.getEntity();
            // 没有回调时直接返回响应文本
            if (null != entity && null == httpCallback) {
                result = EntityUtils.toString(entity, "UTF-8");
                DebugLog.logDebug("httpclient", "executeRequestWithTextResponse response str=" + result);
            }
        } catch (ClientProtocolException e) {
            result = ResultCode.ERROR_HTTP_PROTOCOL;
            DebugLog.logException(e);
            notifyFailure(httpCallback, null, result);
        } catch (IOException e) {
            result = ResultCode.ERROR_IO;
            DebugLog.logException(e);
            notifyFailure(httpCallback, null, result);
        } catch (Exception e) {
            result = ResultCode.ERROR_SERVER;
            DebugLog.logException(e);
            notifyFailure(httpCallback, null, result);
        } finally {
            // onResponse runs only when an entity was obtained, so a response with no entity
            // produces no callback at all. An IOException while reading here is logged, and the
            // method still returns result.
            if (null != entity) {
                try {
                    if (null != httpCallback) {
                        String body = EntityUtils.toString(entity, "UTF-8");
                        DebugLog.logDebug("httpclient", "executeRequestWithTextResponse response str=" + body);
                        httpCallback.onResponse(statusCode, body);
                    }
                    // Reading the body to a string and then calling consumeContent returns the
                    // connection to the pool for reuse.
                    entity.consumeContent();
                } catch (IOException e) {
                    DebugLog.logException(e);
                }
            }
        }
        return result;
    }

    /**
     * Blocking download with a budget of 10 timeout retries. It truncates or appends according to
     * fromIndex through writeEntityToFile, and returns "success" or a ResultCode string.
     */
    @Override
    public String sendRequest(String url, String savePath, Long fromIndex, Long toIndex) {
        return download(url, savePath, fromIndex, toIndex, (10), null, false);
    }

    /**
     * Downloads url into savePath and reports the same outcome to httpCallback that it returns.
     * Timeouts recurse with maxRetryNum reduced by one, so a start of 10 allows up to 11 attempts,
     * and an attempt with budget 0 that times out ends with ERROR_TIMEOUT. resume selects
     * writeEntityAtOffset instead of writeEntityToFile. Protocol, other I/O and unexpected
     * exceptions mark the task FAILURE and end at once.
     */
    private String download(String url, String savePath, Long fromIndex, Long toIndex, Integer maxRetryNum,
            HttpCallback<String> httpCallback, boolean resume) {
        DebugLog.logDebug("httpclient", "download retryNumIfInterrupt=" + maxRetryNum + " url=" + url + " savePath="
                + savePath);
        // Used only for the elapsed-seconds log after a successful write. Integer division
        // truncates, so 1999 ms logs 1s.
        Date start = new Date();
        HttpRequestBase httpRequest = new HttpGet(url);
        // Registered under savePath before execution, so cancel(savePath) can abort this GET while
        // it runs.
        synchronized (requests) {
            requests.put(savePath, httpRequest);
        }
        HttpResponse response = null;
        try {

            // The save path must be usable before any network traffic. Otherwise ERROR_UNWRITEABLE
            // is returned without changing the task state.
            if (!NetworkUtils.ensureFile(savePath)) {
                notifyFailure(httpCallback, response, ResultCode.ERROR_UNWRITEABLE);
                return ResultCode.ERROR_UNWRITEABLE;
            }
            // A Range header is sent only when both indexes are given. The check requires
            // fromIndex >= 0, toIndex > 0 and fromIndex < toIndex. So fromIndex 100 with toIndex
            // 50 returns ERROR_INDEX_ILLEGAL, and so does a retry whose recorded position has
            // reached the recorded total.
            if (null != fromIndex && null != toIndex) {

                DebugLog.logDebug("httpclient", "ombdownload startIndex=" + fromIndex + " endIndex=" + toIndex);

                // 判断断点续传索引是否合法
                if (fromIndex >= toIndex || fromIndex < (0) || toIndex <= (0)) {
                    notifyFailure(httpCallback, response, ResultCode.ERROR_INDEX_ILLEGAL);
                    return ResultCode.ERROR_INDEX_ILLEGAL;
                }
                // 正常执行
                httpRequest.addHeader("Range", "bytes=" + fromIndex + "-" + toIndex);
            }

            response = httpClient.execute(httpRequest);
            HttpEntity entity = response.getEntity();

            // Any response with an entity is written to the file, whatever its status code. A
            // response without an entity yields ERROR_NET.
            if (null != entity) {

                String str;
                // savePath doubles as the DownloadManager2 task id, so progress is reported under
                // the same key that requests uses. fromIndex becomes the writer's starting size or
                // offset.
                if (resume)
                    str = writeEntityAtOffset(entity, savePath, fromIndex, savePath);
                else
                    str = writeEntityToFile(entity, savePath, fromIndex, savePath);

                DebugLog.logDebug("httpclient", "response str=" + str);
                notifySuccess(httpCallback, str);
                Date end = new Date();
                DebugLog.logDebug("httpclient", "下载完毕，用时" + (end.getTime() - start.getTime()) / (1000) + "s");
                return str;

            } else {
                notifyFailure(httpCallback, response, ResultCode.ERROR_NET);
                return ResultCode.ERROR_NET;
            }

        } catch (ClientProtocolException e) {

            // Protocol errors are final and are not retried.
            DownloadManager2.getInstance().setTaskState(DownloadInfo.DownloadState.FAILURE, savePath);
            DebugLog.logDebug("httpclient", "ClientProtocolException: " + e.getClass().getName() + " " + e.getMessage());
            DebugLog.logException(e);
            notifyFailure(httpCallback, response, ResultCode.ERROR_HTTP_PROTOCOL);
            return ResultCode.ERROR_HTTP_PROTOCOL;
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException extends InterruptedIOException, which extends IOException, so
            // this catch must stay above the two below; the compiler rejects a subclass catch
            // placed after its superclass. The request is aborted first to drop the stalled
            // connection.
            httpRequest.abort();
            DownloadManager2 downloadManager = DownloadManager2.getInstance();
            // With the budget used up, the task is marked FAILURE and ERROR_TIMEOUT is returned.
            if (maxRetryNum <= (0)) {
                downloadManager.setTaskState(DownloadInfo.DownloadState.FAILURE, savePath);
                DebugLog.logDebug("httpclient", "SocketTimeoutException: " + e.getClass().getName() + " " + e.getMessage());
                DebugLog.logException(e);
                notifyFailure(httpCallback, response, ResultCode.ERROR_TIMEOUT);
                return ResultCode.ERROR_TIMEOUT;
            }
            // The task is marked INTERRUPT before the retry. The recorded position and total
            // become the new fromIndex and toIndex, so position 4000 of total 10000 retries with
            // Range bytes=4000-10000.
            downloadManager.setTaskState(DownloadInfo.DownloadState.INTERRUPT, savePath);
            DownloadInfo taskInfo = downloadManager.getTask(savePath);
            if (taskInfo != null) {
                long finishPosition = taskInfo.position;
                long totalSize = taskInfo.total;
                // A timeout consumes one unit of the retry budget and restarts the download with
                // the numbers recorded for savePath. The retry's own result is returned from here.
                return download(url, savePath, finishPosition, totalSize, maxRetryNum - 1, httpCallback, resume);
            }
        } catch (InterruptedIOException e) {
            // Also catches the InterruptedIOException that the writers throw when the byte count
            // differs from the declared length. It is handled like a timeout, so a short body is
            // retried from the recorded position.
            httpRequest.abort();

            DownloadManager2 downloadManager = DownloadManager2.getInstance();
            if (maxRetryNum <= (0)) {
                downloadManager.setTaskState(DownloadInfo.DownloadState.FAILURE, savePath);
                DebugLog.logDebug("httpclient", "SocketTimeoutException: " + e.getClass().getName() + " " + e.getMessage());
                DebugLog.logException(e);
                notifyFailure(httpCallback, response, ResultCode.ERROR_TIMEOUT);
                return ResultCode.ERROR_TIMEOUT;
            }
            downloadManager.setTaskState(DownloadInfo.DownloadState.INTERRUPT, savePath);
            DownloadInfo taskInfo = downloadManager.getTask(savePath);
            if (taskInfo != null) {
                long finishPosition = taskInfo.position;
                long totalSize = taskInfo.total;
                return download(url, savePath, finishPosition, totalSize, maxRetryNum - 1, httpCallback, resume);
            }

        } catch (IOException e) {
            // Any other I/O failure, such as an error writing the file, is final and is not
            // retried.
            httpRequest.abort();
            DownloadManager2.getInstance().setTaskState(DownloadInfo.DownloadState.FAILURE, savePath);
            DebugLog.logDebug("httpclient", "IOException : " + e.getClass().getName() + e.getMessage());
            DebugLog.logException(e);
            notifyFailure(httpCallback, response, ResultCode.ERROR_NET);
            return ResultCode.ERROR_NET;
        } catch (Exception e) {
            // Unchecked exceptions are caught as well, so download reports ERROR_UNKNOWN instead
            // of throwing.
            DownloadManager2.getInstance().setTaskState(DownloadInfo.DownloadState.FAILURE, savePath);
            DebugLog.logDebug("httpclient", "exception: " + e.getClass().getName() + " " + e.getMessage());
            DebugLog.logException(e);
            notifyFailure(httpCallback, response, ResultCode.ERROR_UNKNOWN);
            return ResultCode.ERROR_UNKNOWN;
        }
        // Reached only from the two timeout branches when no task is recorded for savePath. The
        // download is then marked failed and ERROR_SERVER is reported.
        DownloadManager2.getInstance().setTaskState(DownloadInfo.DownloadState.FAILURE, savePath);
        notifyFailure(httpCallback, response, ResultCode.ERROR_SERVER);
        return ResultCode.ERROR_SERVER;

    }

    /**
     * Runs download with the same retry budget of 10 on EXECUTOR. Results arrive only through
     * httpCallback.
     */
    @Override
    public void downloadAsync(final String url, final String savePath, final Long fromIndex, final Long toIndex,
            final HttpCallback<String> httpCallback) {
        EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {
                download(url, savePath, fromIndex, toIndex, (10), httpCallback, false);
            }

        });
    }

    /**
     * request is the key used at registration: the URL for form calls or the save path for
     * downloads. An unknown key returns false without touching anything.
     */
    @Override
    public boolean cancel(Object request) {
        synchronized (requests) {
            if (requests.containsKey(request)) {
                HttpRequestBase request2 = requests.get(request);
                if (null != request2) {
                    request2.abort();
                    return request2.isAborted();
                }
            }
        }
        return false;
    }

    /**
     * Like the blocking download, but with resume set. When an observer is registered for
     * savePath, the body is written at fromIndex inside the existing file instead of appended.
     */
    public String downloadResume(String url, String savePath, Long fromIndex, Long toIndex,
            HttpCallback<String> httpCallback) {
        return download(url, savePath, fromIndex, toIndex, (10), httpCallback, true);
    }

    /**
     * The primitive indexes are boxed on the way to downloadResume, so they are never null and the
     * range check always runs.
     */
    @Override
    public void downloadRange(final String url, final String savePath, final long fromIndex, final long toIndex,
            final HttpCallback<String> httpCallback) {
        EXECUTOR.execute(new Runnable() {

            @Override
            public void run() {
                downloadResume(url, savePath, fromIndex, toIndex, httpCallback);
            }

        });
    }

    /**
     * Probes the length, preallocates savePath to that size, then starts threadCount
     * RangeLoadThread instances with one slice each, and returns "success" without waiting for
     * them. With length 1003 and 5 threads, avgContentlen is 200: threads 0 to 3 start at 0, 200,
     * 400 and 600 with 200 bytes each, and thread 4 starts at 800 with 203 bytes, ending at 1003.
     */
    public String downloadMultiThread(String url, String savePath, Long fromIndex, Long toIndex,
            HttpCallback<String> httpCallback) {

        DebugLog.logDebug("httpclient",
                "downloadMultithreading url=" + url + " " + "savePath=" + savePath);

        // Is 0 when the probe fails and negative when the server declares no length. The
        // preallocation then seeks to a negative position, which throws an IOException that is
        // only logged, and the threads still start.
        long contentLength = getContentLength(url, null);
        long avgContentlen = contentLength / threadCount;

        // Deleting an existing file makes the preallocation start from an empty file instead of
        // keeping stale bytes.
        File temp = new File(savePath);
        if (temp.exists()) {
            temp.delete();
        }

        // 将本地存储，尺寸进行预处理
        RandomAccessFile access = null;
        try {
            access = new RandomAccessFile(temp, "rw");
            // Writing one byte at contentLength - 1 extends the file to exactly contentLength
            // bytes, so each thread can write its slice at its own offset.
            access.seek(contentLength - 1);
            access.write(0);
        } catch (FileNotFoundException e) {
            DebugLog.logException(e);
        } catch (IOException e) {
            DebugLog.logException(e);
        } finally {
            if (null != access) {
                try {
                    access.close();
                } catch (IOException e) {
                    DebugLog.logException(e);
                }
            }
        }

        DebugLog.logDebug("httpclient", "temp 文件长度：" + temp.length());

        long startIndex = 0;
        for (int i = 0; i < threadCount; i++) {
            long reqSize = 0;
            // The last thread also takes the remainder of the division, so the slices together
            // cover the whole length.
            if (i == threadCount - 1) {
                reqSize = avgContentlen + contentLength % threadCount;
            } else {
                reqSize = avgContentlen;
            }
            // Each start is computed from i rather than accumulated, so every slice before the
            // last begins at a multiple of avgContentlen.
            startIndex = i * avgContentlen;
            DebugLog.logDebug("httpclient", "thread" + i + "线程下载长度：" + reqSize + "起始字节：" + startIndex);
            RangeLoadThread loadThread = new RangeLoadThread(i, url, savePath, startIndex, startIndex + reqSize);
            // Threads are started here and never joined, so this method does not know when they
            // finish.
            loadThread.start();
        }

        return "success";

    }

    /**
     * Issues a request only to read the declared entity length, and a null paramsMap makes it a
     * GET. Protocol or I/O failures leave 0, and an entity without a declared length gives a
     * negative value.
     */
    private long getContentLength(String url, HashMap<String, Object> paramsMap) {

        DebugLog.logDebug("httpclient", "getContentLength url=" + url);
        HttpRequestBase request = buildRequest(url, paramsMap, null);
        long contentLength = 0;
        try {
            HttpResponse response = httpClient.execute(request);
            HttpEntity entity = response.getEntity();

            if (null != entity) {
                contentLength = entity.getContentLength();
            }
            // Only the length is needed, so the connection is released without reading the body.
            request.abort();

        } catch (ClientProtocolException e) {
            DebugLog.logException(e);
        } catch (IOException e) {
            DebugLog.logException(e);
        }
        DebugLog.logDebug("httpclient", "getContentLength contentLength=" + contentLength);
        return contentLength;
    }

    /**
     * Request Result callback.
     * 
     * @param httpCallback
     * @param response
     */
    private void notifySuccess(HttpCallback<String> httpCallback, String response) {
        // A null callback is skipped, so the blocking calls can share this code.
        if (null != httpCallback) {
            httpCallback.onSuccess(response);
        }
    }

    /**
     * Request Result callback.
     * 
     * @param httpCallback
     * @param response
     * @param errorMsg
     */
    private void notifyFailure(HttpCallback<String> httpCallback, HttpResponse response, String errorMsg) {
        // statusCode stays -1 and reasonPhrase null when there is no response or status line.
        // executeRequest always passes a null response, so its failures always report -1.
        if (null != httpCallback) {

            int statusCode = -1;
            String reasonPhrase = null;
            if (null != response) {
                StatusLine statusLine = response.getStatusLine();
                if (null != statusLine) {
                    statusCode = statusLine.getStatusCode();

                }
                if (null != statusLine) {
                    reasonPhrase = statusLine.getReasonPhrase();
                }
            }
            httpCallback.onFailureDetail(statusCode, reasonPhrase, errorMsg);
        }
    }

    /**
     * Writes the body to filePath, appending when completeSize is positive and truncating
     * otherwise, with progress reported under id. The progress total is completeSize plus the
     * declared length: with 4000 bytes present and a 6000-byte response, the task moves from 4000
     * toward 10000 in reads of up to 32 KiB. Without an observer, the body is copied in one
     * writeTo call.
     */
    private String writeEntityToFile(HttpEntity entity, String filePath, Long completeSize, Object id)
            throws IOException {
        DebugLog.logDebug("httpclient", "change2File->savePath=" + filePath);

        if (null == completeSize) {
            completeSize = (0L);
        }

        byte[] tmp = new byte[(1024 * 32)];

        BufferedInputStream bis = null;
        // 此响应内容长度
        long contentLength = entity.getContentLength();
        long thisDownedFileSize = 0;
        BufferedOutputStream bos = null;
        DownloadInfo taskInfo = null;
        DownloadManager2 downloadManager = DownloadManager2.getInstance();
        // The task starts in TRANSFERRING with the known size when continuing, or in START for a
        // fresh file. It is published before any byte is read.
        if (completeSize > (0)) {
            taskInfo = new DownloadInfo(completeSize + contentLength, completeSize,
                    DownloadInfo.DownloadState.TRANSFERRING);
            bos = new BufferedOutputStream(new FileOutputStream(filePath, true));
        } else {
            taskInfo = new DownloadInfo(DownloadInfo.DownloadState.START);
            bos = new BufferedOutputStream(new FileOutputStream(filePath));
        }
        downloadManager.updateTask(taskInfo, id);
        try {
            // 有观察者时才逐块读取并上报进度
            if (null != id && null != downloadManager.getObserver(id)) {
                bis = new BufferedInputStream(entity.getContent());
                int n = 0;
                while ((n = bis.read(tmp)) != -1) {
                    bos.write(tmp, 0, n);
                    thisDownedFileSize += n;
                    taskInfo.setProgress(completeSize + contentLength, completeSize + thisDownedFileSize,
                            DownloadInfo.DownloadState.TRANSFERRING);
                    downloadManager.updateTask(taskInfo, id);
                }
                DebugLog.logDebug("httpclient",
                        "change2File contentLength=" + contentLength + " thisDownedFileSize="
                                + thisDownedFileSize + " AllLoadedSize=" + (completeSize + thisDownedFileSize)
                                + " mFileSavePath=" + filePath);
                // A body shorter or longer than the declared length raises InterruptedIOException,
                // which download() treats as a retryable interruption. With no declared length
                // (-1) the bytes that arrived are the whole body.
                if (contentLength < 0)
                    contentLength = thisDownedFileSize;
                // Only the observer path checks the byte count; the writeTo path below has no such
                // check.
                if (thisDownedFileSize != contentLength)
                    throw new InterruptedIOException();
                taskInfo.setProgress(completeSize + contentLength, completeSize + thisDownedFileSize,
                        DownloadInfo.DownloadState.SUCCESS);
                downloadManager.updateTask(taskInfo, id);
            } else {
                entity.writeTo(bos);
                // Progress is recorded here as contentLength of contentLength, without
                // completeSize added. A missing declared length leaves the negative value as both
                // total and done.
                taskInfo.setProgress(contentLength, contentLength, DownloadInfo.DownloadState.SUCCESS);
                downloadManager.updateTask(taskInfo, id);
            }
        } finally {
            // Flush and close run even when the length check throws, so the bytes received are on
            // disk before download decides whether to retry.
            bos.flush();
            bos.close();
        }
        return "success";
    }

    /**
     * Like writeEntityToFile, but with an observer it writes through a RandomAccessFile positioned
     * at offset, overwriting in place rather than appending, which fits a preallocated file. For
     * offset 800 and a 203-byte response, bytes land at positions 800 through 1002 and progress
     * moves toward 1003.
     */
    private String writeEntityAtOffset(HttpEntity entity, String filePath, Long offset, Object id)
            throws IOException {
        DebugLog.logDebug("httpclient", "change2File->savePath=" + filePath);

        if (null == offset) {
            offset = (0L);
        }

        byte[] tmp = new byte[(1024 * 32)];

        BufferedInputStream bis = null;
        // 此响应内容长度
        long contentLength = entity.getContentLength();
        long thisDownedFileSize = 0;
        BufferedOutputStream bos = null;
        DownloadInfo taskInfo = null;
        DownloadManager2 downloadManager = DownloadManager2.getInstance();
        // The output stream is opened even when the observer path writes through RandomAccessFile.
        // With offset 0 it truncates the file only when no observer is registered, since only then
        // is the body written through it.
        if (offset > (0)) {
            // A positive offset opens the stream in append mode, so the file is never truncated on
            // this path.
            taskInfo = new DownloadInfo(offset + contentLength, offset, DownloadInfo.DownloadState.TRANSFERRING);
            bos = new BufferedOutputStream(new FileOutputStream(filePath, true));
        } else {
            taskInfo = new DownloadInfo(DownloadInfo.DownloadState.START);
            bos = new BufferedOutputStream(new FileOutputStream(filePath, null != id && null != downloadManager.getObserver(id)));
        }
        downloadManager.updateTask(taskInfo, id);
        try {
            // 有观察者时才按偏移写入并上报进度
            if (null != id && null != downloadManager.getObserver(id)) {
                bis = new BufferedInputStream(entity.getContent());
                int n = 0;
                // A second handle on the same file. Only this one receives bytes on the observer
                // path, and it is closed in its own finally before the length check.
                RandomAccessFile file = new RandomAccessFile(filePath, "rw");
                try {
                    // Writing after a seek beyond the current end extends the file to cover the
                    // written range.
                    file.seek(offset);
                    while ((n = bis.read(tmp)) != -1) {
                        file.write(tmp, 0, n);
                        thisDownedFileSize += n;
                        taskInfo.setProgress(offset + contentLength, offset + thisDownedFileSize,
                                DownloadInfo.DownloadState.TRANSFERRING);
                        downloadManager.updateTask(taskInfo, id);
                    }
                } finally {
                    file.close();
                }
                if (contentLength < 0)
                    contentLength = thisDownedFileSize;
                // Uses the same length rule as writeEntityToFile: a mismatch throws
                // InterruptedIOException so that download can retry.
                if (thisDownedFileSize != contentLength)
                    throw new InterruptedIOException();
                taskInfo.setProgress(offset + contentLength, offset + thisDownedFileSize,
                        DownloadInfo.DownloadState.SUCCESS);
                downloadManager.updateTask(taskInfo, id);
            } else {
                entity.writeTo(bos);
                taskInfo.setProgress(contentLength, contentLength, DownloadInfo.DownloadState.SUCCESS);
                downloadManager.updateTask(taskInfo, id);
            }
        } finally {
            bos.flush();
            bos.close();
        }
        return "success";
    }

    /**
     * 对响应报文进行跟踪[debug使用]
     * 
     * @param response
     */
    private void logResponse(HttpResponse response) {
        // 打印请求结果头部
        Header[] allHeaders = response.getAllHeaders();
        // Logs each header, then the status line and entity metadata, without reading the body, so
        // the entity stays intact for the caller.
        if (null != allHeaders && allHeaders.length > 0) {
            int length = allHeaders.length;
            for (int i = 0; i < length; i++) {
                DebugLog.logDebug("httpclient", "\t\theader=" + allHeaders[i]);
            }
        } else {
            DebugLog.logDebug("httpclient", "no headers");
        }

        StatusLine status = response.getStatusLine();
        if (null != status) {
            ProtocolVersion protocolVersion = status.getProtocolVersion();
            int statusCode = status.getStatusCode();
            String reasonPhrase = status.getReasonPhrase();

            DebugLog.logDebug("httpclient", "ProtocolVersion=" + protocolVersion + " StatusCode=" + statusCode
                    + " ReasonPhrase=" + reasonPhrase);
        } else {
            DebugLog.logDebug("httpclient", "status != null");
        }
        HttpEntity entity = response.getEntity();
        if (null != entity) {
            Header contentType = entity.getContentType();
            String contentTypeStr = null == contentType ? null : contentType.getValue();
            Header contentEncoding = entity.getContentEncoding();
            String contentEncodingStr = null == contentEncoding ? null : contentEncoding.getValue();
            DebugLog.logDebug("httpclient", "ContentType=" + contentTypeStr + " ContentLength="
                    + entity.getContentLength() + " contentEncoding=" + contentEncodingStr);

        } else {
            DebugLog.logDebug("httpclient", "entity != null");
        }
    }

    /**
     * 构建请求报文
     * 
     * @param url
     * @param paramsMap
     * @param fileMap
     */
    private HttpRequestBase buildPostRequest(String url,
            HashMap<String, Object> paramsMap, HashMap<String, File> fileMap) {
        // Builds a POST whose body is multipart when fileMap is non-null and URL-encoded form data
        // otherwise. Every value is first turned into its string form by toNameValuePairs.
        HttpPost request = new HttpPost(url);
        ArrayList<NameValuePair> nvps = toNameValuePairs(paramsMap);

        // The joined string is only logged; the body actually sent is the entity built below.
        DebugLog.logLongMessage("httpclient","bodyData:" + joinParams(nvps));
        HttpEntity entity = null;
        // An empty but non-null fileMap still yields a multipart body that holds only the text
        // fields. File parts are added before the text fields.
        if (null != fileMap) {
            // 使用文件进行上传
            entity = new MultipartProgressEntity(
                    new MultipartProgressEntity.ProgressListener() {
                        @Override
                        public void onProgress(long transferredBytes) {
                            DebugLog.logDebug("httpclient", "upload content length=" + transferredBytes);
                        }
                    });
            Set<Map.Entry<String, File>> entrySet = fileMap.entrySet();
            for (Map.Entry<String, File> me : entrySet) {
                File file = me.getValue();
                // Each file part uses its map key as the field name and FileBody's defaults for
                // content type and file name.
                FileBody fileBody = new FileBody(file);
                ((MultipartEntity) entity).addPart(me.getKey(), fileBody);
            }

            // Text fields are sent as UTF-8 StringBody parts. A field whose StringBody constructor
            // throws is logged and left out, and the remaining fields are still added.
            for (int i = 0; i < nvps.size(); i++) {
                try {
                    // 解决中文乱码问题
                    StringBody stringBody = new StringBody(nvps.get(i).getValue(), Charset.forName("UTF-8"));

                    ((MultipartEntity) entity)
                            .addPart(nvps.get(i).getName(), stringBody);

                } catch (UnsupportedEncodingException e) {
                    DebugLog.logException(e);
                }
            }
        } else {
            // 使用普通参数进行上传
            try {
                // 解决中文乱码问题
                entity = new UrlEncodedFormEntity(nvps, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                DebugLog.logException(e);
            }
        }
        // If the URL-encoded entity could not be built, entity is still null here and the POST
        // goes out with no body.
        request.setEntity(entity);
        return request;
    }

    /**
     * paramsMap must be non-null, which buildRequest guarantees before reaching here. HashMap
     * iteration leaves the order undefined, and concatenating with the empty string sends a null
     * value as the text null and numbers in decimal form.
     */
    private ArrayList<NameValuePair> toNameValuePairs(
            HashMap<String, Object> paramsMap) {
        Set<String> keys = paramsMap.keySet();
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
                keys.size());

        for (String key : keys) {
            NameValuePair basicNameValuePair = new BasicNameValuePair(key,
                    "" + paramsMap.get(key));
            nameValuePairs.add(basicNameValuePair);
        }

        return nameValuePairs;
    }

    /**
     * @param nvps 请求参数列表
     */
    private String joinParams(ArrayList<NameValuePair> nvps) {
        // Joins name=value pairs with & and then drops the trailing separator, so a=1 and b=2 give
        // a=1&b=2 and an empty list gives an empty string. Values are not URL-encoded.
        StringBuilder bodyData = new StringBuilder();
        for (int i = 0; i < nvps.size(); i++) {
            NameValuePair nvp = nvps.get(i);
            bodyData.append(nvp.getName() + "=");
            bodyData.append(nvp.getValue() + "&");
        }
        if (bodyData.length() > 0) {
            bodyData.deleteCharAt(bodyData.length() - 1);
        }
        return bodyData.toString();
    }

    /**
     * SSLSocketFactory subclass that creates sockets from its own TLS context, initialised with
     * the platform's default key and trust managers, and then runs the registered hostname
     * verifier. The trust store given to the constructor goes only to the superclass.
     */
    public class TlsSocketFactory extends SSLSocketFactory {

        /**
         * The initializer runs after super(truststore) and before the constructor body, so the
         * context exists when init is called. getInstance can throw NoSuchAlgorithmException,
         * which the constructor declares.
         */
        SSLContext sslContext = SSLContext.getInstance("TLS");

        public TlsSocketFactory(KeyStore truststore)
                throws NoSuchAlgorithmException, KeyManagementException,
                KeyStoreException, UnrecoverableKeyException {
            super(truststore);

            // 使用系统默认的证书校验
            sslContext.init(null, null, null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port,
                boolean autoClose) throws IOException {
            // Wraps an already connected socket in TLS for the given host and port. autoClose
            // decides whether closing the TLS socket also closes the underlying one.
            SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host,
                    port, autoClose);
            // A host mismatch makes verify throw, and that exception propagates as an IOException
            // from createSocket. Otherwise the TLS socket is returned.
            getHostnameVerifier().verify(host, sslSocket);
            return sslSocket;
        }

        /**
         * Returns an unconnected socket from the same TLS context. This override does not call the
         * hostname verifier itself.
         */
        @Override
        public Socket createSocket() throws IOException {
            return sslContext.getSocketFactory().createSocket();
        }
    }
}
