/*
 * Runs one HTTP request on the calling thread through HttpRequestExecutor and reports the result
 * to a RequestCallback. The constructor used sets the mode: a GET or form POST from a parameter
 * map, a JSON string POST, a RequestBody POST, or a multipart upload. run calls execute, which
 * dispatches on mode, then routes the response to onSuccess or onFailure by its status code. Any
 * listener must be set with setListener before run, because execute passes it to the executor.
 */
package com.renvozo.pluginlib.request;

import android.text.TextUtils;

import com.renvozo.pluginlib.request.body.RequestBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RequestTask implements Runnable {
    /**
     * Internal dispatch codes stored in mode and read only by execute.
     */
    private static final int METHOD_GET = 0;
    private static final int METHOD_POST = 1;
    private static final int METHOD_MULTIPART = 3;
    private String url;
    private String method;
    private Map<String, String> params;
    private String jsonBody;
    private RequestBody body;
    private File file;
    private List<File> files;
    private Map<String, File> fileParams;
    private RequestCallback callback;
    private RequestBuilder.RequestOptions listener;
    private int mode = METHOD_GET;
    private String mediaType;
    private String fileName;
    private Map<String, String> headers;

    public RequestTask(String method, String url, Map<String, String> params, Map<String, String> headers, RequestCallback callback) {
        this.method = method;
        this.url = url;
        this.params = params;
        this.headers = headers;
        this.callback = callback;
        // Only the exact string "GET" selects GET; "get", "PUT" or null all become a POST, and
        // execute dispatches on mode alone.
        this.mode = "GET".equals(method) ? METHOD_GET : METHOD_POST;
    }

    /**
     * With params left null, buildBody sends the JSON text and getContentType marks it
     * application/json.
     */
    public RequestTask(String url, String jsonBody, Map<String, String> headers, RequestCallback callback) {
        this.url = url;
        this.jsonBody = jsonBody;
        this.headers = headers;
        this.callback = callback;
        this.mode = METHOD_POST;
    }

    public RequestTask(String url, RequestBody body, Map<String, String> headers, RequestCallback callback) {
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.callback = callback;
        this.mode = METHOD_POST;
    }

    public RequestTask(String url, File file, List<File> files, Map<String, File> fileParams, String mediaType, String fileName, Map<String, String> params,
            Map<String, String> headers, RequestCallback callback) {
        this.url = url;
        this.file = file;
        this.files = files;
        this.fileParams = fileParams;
        this.mediaType = mediaType;
        this.fileName = fileName;
        this.params = params;
        this.headers = headers;
        this.callback = callback;
        // The callback is also passed to upload, along with the files and parameters.
        this.mode = METHOD_MULTIPART;
    }

    public void setListener(RequestBuilder.RequestOptions listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpResponse2 response = execute();
        // isSuccessCode decides the route, so a 204 goes to onSuccess while a 304 or 404 goes to
        // onFailure.
        if (isSuccessCode(response.statusCode)) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        } else {
            if (callback != null) {
                callback.onFailure(response);
            }
        }
    }

    private HttpResponse2 execute() {
        HttpRequestExecutor httpClientTask = new HttpRequestExecutor(listener);
        HttpResponse2 response;
        // An unknown mode falls back to GET.
        switch (mode) {
            case METHOD_POST:
                // A RequestBody takes precedence over params and JSON.
                if (body != null) {
                    response = httpClientTask.postBody(url, body, headers);
                } else {
                    // realUrl holds the body text: the form-encoded params if present, otherwise
                    // the JSON, otherwise null.
                    String realUrl = buildBody(params, jsonBody);
                    String contentType = getContentType(params, jsonBody);
                    response = httpClientTask.postContent(url, realUrl, contentType, headers);
                }
                break;
            case METHOD_MULTIPART:
                response = httpClientTask.upload(url, file, files, fileParams, mediaType, fileName, params, headers, callback);
                break;
            case METHOD_GET:
            default:
                response = httpClientTask.get(appendQuery(url, params), headers);
                break;
        }
        return response;
    }

    /**
     * Builds the GET URL by appending each pair in map iteration order without encoding. For
     * example, {a=1, b=2} gives "url?a=1&b=2" after the trailing "&" is cut off. With an empty
     * map, the substring removes the lone "?", so the URL is unchanged.
     */
    private String appendQuery(String baseUrl, Map<String, String> map) {
        String realRequestUrl = baseUrl;
        if (map != null) {
            realRequestUrl += "?";
            Set<String> keys = map.keySet();
            for (String key : keys) {
                realRequestUrl += key + "=" + map.get(key) + "&";
            }
            realRequestUrl = realRequestUrl.substring(0, realRequestUrl.length() - 1);
        }
        return realRequestUrl;
    }

    /**
     * @param params 请求参数
     * @return 最终请求字符串
     */
    private String buildBody(Map<String, String> params, String json) {
        // A non-null params map wins over JSON, even if the map is empty, which gives an empty
        // body.
        if (params != null) {
            return encodeParams(params);
        }

        if (!TextUtils.isEmpty(json)) {
            return json;
        }
        return null;
    }

    private String encodeParams(Map<String, String> params) {
        StringBuilder paramsEncoded = new StringBuilder();
        try {
            // The flag puts "&" only between pairs; both key and value are URL-encoded as UTF-8.
            // For example, {q="a b"} gives "q=a+b".
            boolean isFirstLine = true;
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!isFirstLine) {
                    paramsEncoded.append("&");
                } else {
                    isFirstLine = false;
                }
                paramsEncoded.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                paramsEncoded.append("=");
                paramsEncoded.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            return paramsEncoded.toString();
        } catch (UnsupportedEncodingException uee) {
            // UTF-8 is always supported in Java, so this branch would only yield a null body.
            return null;
        }
    }

    private String getContentType(Map<String, String> params, String json) {
        // Follows the same precedence as buildBody: form params give no explicit content type, and
        // only a non-empty JSON string gets the JSON type.
        if (params != null) {
            return null;
        }

        if (!TextUtils.isEmpty(json)) {
            return "application/json;charset=utf-8";
        }

        return null;
    }

    /**
     * Check if this code is 2xx HTTP status code.
     *
     * @param statusCode http status code
     * @return true if 2xx, false otherwise.
     */
    private static boolean isSuccessCode(int statusCode) {
        // Integer division maps 200–299 to 2, so for example 250 passes and 199 or 300 do not.
        return statusCode / 100 == 2;
    }
}
