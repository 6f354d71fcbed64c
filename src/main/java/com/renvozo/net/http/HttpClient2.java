package com.renvozo.net.http;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Contract for the HTTP client. The Async methods report through HttpCallback, while sendRequest,
 * postForm and uploadSync return their result as a String. Fields declared here are implicitly
 * public static final and are shared by every implementation.
 */
public interface HttpClient2 {

    /**
     *  Network Handler : Default Char Set
     */
    public static final String ENCODING = "UTF-8";

    /**
     *  Network Handler : [Default]Used as a default timeout for connections
     */
    public static final int CONNECT_TIMEOUT = 6000;

    /**
     *  Network Handler : Used as a default timeout for sends or receives
     */
    public static final int READ_TIMEOUT = 20000;

    /**
     *  Network Handler : [Long]timeout for connections
     */
    public static final int LONG_TIMEOUT = 60000;

    /**
     *  Network Handler : Default max connections
     */
    public static final int MAX_CONNECTIONS = 20;

    /**
     *  Network Handler : default retries
     */
    public static final int MAX_RETRIES = 10;

    /**
     *  Redirect Buffer : default when redirect .
     */
    public static final int MAX_REDIRECTS = 10;

    /**
     * Network Handler : Default http client tag
     */
    public static final String CLIENT_TAG = "httpclient";

    /**
     *  Stream Buffer Size
     */
    public static final int BUFFER_SIZE = 32;

    /**
     * Sets the size of EXECUTOR below. That executor is built when this interface is first
     * initialized and is shared process-wide. Once all threads are busy, new tasks wait in the
     * fixed pool's unbounded queue instead of being rejected. The cast holds because
     * Executors.newFixedThreadPool returns a ThreadPoolExecutor.
     */
    public static final int THREAD_POOL_SIZE = 50;

    /**
     * Application Thread Pool
     */
    public static final ThreadPoolExecutor EXECUTOR = (ThreadPoolExecutor) Executors
            .newFixedThreadPool(THREAD_POOL_SIZE);


    /**
     * Network Method : Get
     * @param urlString Request URL (Without Any Param)
     * @param content Request Content
     * @return String
     */
    public String sendRequest(String urlString, String content, Long minsize, Long maxsize);


    /**
     * Network Method : POST/GET
     * @param urlString : Request URL (Without Any Param)
     * @param textParams : Request Content as Key Value
     * @param filesParams : Upload with Files
     * @return String
     */
    public String postForm(final String urlString, final HashMap<String, Object> textParams,
                           final HashMap<String, File> filesParams);


    /**
     * Network Method : (Range)DownLoad
     * @param urlString : Request URL (Without Any Param)
     * @param filename : Destination Phisical local FilePath
     * @param start : Range start
     * @param end : Range end
     * @param listener : Callback Listener
     */
    public void downloadRange(final String urlString, final String filename, final long start, final long end,
                              final HttpCallback<String> listener);

    /**
     *  Network Method : AsyncDownload
     * @param urlString : Request URL (Without Any Param)
     * @param filepath : Destination Phisical local FilePath
     * @param listener : Callback Listener
     */
    public void downloadAsync(final String urlString, final String filepath,Long minsize,Long maxsize,
                                     final HttpCallback<String> listener);

    /**
     * Network Method : Formed Asynchronous
     * @param urlString : Request URL (Without Any Param)
     * @param textParams Request Content as Key Value
     * @param filesParams Upload with Files
     * @param listener Callback Listener
     */
    public void postFormAsync(final String urlString, final HashMap<String, Object> textParams,
                                     final HashMap<String, File> filesParams,
                                     final HttpCallback<String> listener);

    /**
     * cancel the request thread.
     */
    public boolean cancel(Object tag);

    /**
     * upload method : Asynchronous
     * @param urlString : Request URL (Without Any Param)
     * @param textParams Request Content as Key Value
     * @param filesParams Upload with Files
     * @param listener Callback Listener
     */
    public void uploadAsync(final String urlString, final HashMap<String, Object> textParams,
                                   final HashMap<String, File> filesParams,
                                   final HttpCallback<String> listener);

    /**
     * Network Method : Upload Synchronous
     * @param urlString : Request URL (Without Any Param)
     * @param textParams Request Content as Key Value
     * @param fileParams Upload with Files
     */
    public String uploadSync(final String urlString, final HashMap<String, Object> textParams,
                                    final HashMap<String, File> fileParams);

}
