/*
 * Static front end for HTTP calls. Each method wraps its arguments in a RequestTask and hands it
 * to one shared RequestExecutor. get, post and the body senders go through submit with a tag, so a
 * new call with the same tag cancels the pending one and cancel(tag) can stop it. The upload
 * methods use execute and carry no tag. The shorter overloads pass null for the params, headers
 * and options they leave out.
 */
package com.renvozo.pluginlib.request;

import com.renvozo.pluginlib.request.body.RequestBody;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * network request
 */
public class Requests {
    public static final String POST = "POST";

    public static final String GET = "GET";

    public static final String MIME_FILE = "file/*";
    public static final String MIME_IMAGE = "image/*";
    public static final String MIME_AUDIO = "audio/*";
    public static final String MIME_VIDEO = "video/*";

    public static final HttpHelper helper = new HttpHelper();

    public static final int INVALID_ID = -1;

    /**
     * One executor serves every call made through this class, so two callers using the same tag
     * cancel each other's requests.
     */
    public static final RequestExecutor executor = new RequestExecutor();

    /**
     * get network request，handle response as you like.
     */
    public static void get(String url, String tag, RequestCallback callback) {
        get(url, tag, null, null, null, callback);
    }

    /**
     * get network request，handle response as you like.
     */
    public static void get(String url, String tag, Map<String, String> params, RequestCallback callback) {
        get(url, tag, params, null, null, callback);
    }

    /**
     * get network request with headers
     */
    public static void get(String url, String tag, Map<String, String> params, Map<String, String> headers,
                           RequestBuilder.RequestOptions options, RequestCallback callback) {
        // options may be null when this is reached from the shorter overloads; it is passed to
        // setListener as given.
        RequestTask task = new RequestTask(GET, url, params, headers, callback);
        task.setListener(options);
        // Replaces any task still pending under the same tag. A null or empty tag turns this
        // replacement off.
        executor.submit(tag, task);
    }

    public static void post(String url, String tag, RequestCallback callback) {
        post(url, tag, null, callback);
    }

    public static void post(String url, String tag, Map<String, String> params, RequestCallback callback) {
        post(url, tag, params, null, null, callback);
    }

    public static void post(String url, String tag, Map<String, String> params, Map<String, String> headers,
                            RequestBuilder.RequestOptions options, RequestCallback callback) {
        // Same path as get, with only the method string changed.
        RequestTask task = new RequestTask(Requests.POST, url, params, headers, callback);
        task.setListener(options);
        executor.submit(tag, task);
    }

    /**
     * cancel request
     */
    public static void cancel(String tag) {
        // Does nothing for uploads, which are never recorded by tag, or for a tag whose task has
        // already finished or been replaced.
        executor.cancel(tag);
    }

    public static void sendBody(String url, String tag, String content, RequestCallback callback) {
        sendBody(url, tag, content, null, null, callback);
    }

    public static void sendBody(String url, String tag, String content, Map<String, String> headers,
                                RequestBuilder.RequestOptions options, RequestCallback callback) {
        // Uses the RequestTask constructor that takes string content in place of form params,
        // unlike sendRequestBody, which takes a RequestBody.
        RequestTask task = new RequestTask(url, content, headers, callback);
        task.setListener(options);
        executor.submit(tag, task);
    }

    public static void sendRequestBody(String url, String tag, RequestBody body, Map<String, String> headers,
                                       RequestBuilder.RequestOptions options, RequestCallback callback) {
        // The RequestBody supplies its own bytes, length and content type, as ByteArrayBody does.
        RequestTask task = new RequestTask(url, body, headers, callback);
        task.setListener(options);
        executor.submit(tag, task);
    }

    public static void upload(String url, File file, String name, String type, RequestCallback callback) {
        upload(url, file, name, type, null, callback);
    }

    public static void upload(String url, File file, String name, String type, Map<String, String> params,
                              RequestCallback callback) {
        upload(url, file, name, type, params, null, callback);
    }

    public static void upload(String url, File file, String name, String type, Map<String, String> params,
                              Map<String, String> headers, RequestCallback callback) {
        // Arguments are positional: a single file, no file list, no file map, then the field name.
        // The upload runs untagged, so it never replaces another upload and cannot be stopped
        // through cancel.
        RequestTask task = new RequestTask(url, file, null, null, name, type, params, headers, callback);
        executor.execute(task);
    }

    public static void uploadFiles(String url, List<File> files, String name, String type, RequestCallback callback) {
        uploadFiles(url, files, name, type, null, callback);
    }

    public static void uploadFiles(String url, List<File> files, String name, String type, Map<String, String> params,
                                   RequestCallback callback) {
        uploadFiles(url, files, name, type, params, null, callback);
    }

    public static void uploadFiles(String url, List<File> files, String name, String type, Map<String, String> params,
                                   Map<String, String> headers, RequestCallback callback) {
        // Same constructor, with the files placed in the list slot and the single-file and map
        // slots left null.
        RequestTask task = new RequestTask(url, null, files, null, name, type, params, headers, callback);
        executor.execute(task);
    }

    public static void uploadMap(String url, Map<String, File> files, String type, RequestCallback callback) {
        uploadMap(url, files, type, null, callback);
    }

    public static void uploadMap(String url, Map<String, File> files, String type, Map<String, String> params,
                                 RequestCallback callback) {
        uploadMap(url, files, type, params, null, callback);
    }

    public static void uploadMap(String url, Map<String, File> files, String type, Map<String, String> params,
                                 Map<String, String> headers, RequestCallback callback) {
        // Here name is null; the files reach RequestTask only through the map slot.
        RequestTask task = new RequestTask(url, null, null, files, null, type, params, headers, callback);
        executor.execute(task);
    }

    /**
     * get text format response
     */
    public static void getText(String url, String tag, RequestCallback.TextCallback callback) {
        // TextCallback is passed where a RequestCallback is expected, so the request is an
        // ordinary GET and the response handling comes from the callback type.
        getText(url, tag, null, callback);
    }

    public static void getText(String url, String tag, Map<String, String> params, RequestCallback.TextCallback callback) {
        get(url, tag, params, null, null, callback);
    }

    /**
     * get json format response
     */
    public static void getJson(String url, String tag, RequestCallback.JsonCallback callback) {
        getJson(url, tag, null, callback);
    }

    public static void getJson(String url, String tag, Map<String, String> params, RequestCallback.JsonCallback callback) {
        getJson(url, tag, params, null, callback);
    }

    /**
     * Headers can be set here but options cannot. JsonCallback takes the same GET path as every
     * other callback.
     */
    public static void getJson(String url, String tag, Map<String, String> params, Map<String, String> headers,
                               RequestCallback.JsonCallback callback) {
        get(url, tag, params, headers, null, callback);
    }
}
