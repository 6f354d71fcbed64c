package com.renvozo.network.http.response;

import com.renvozo.network.http.callback.HttpCallback;

/**
 * A callback whose response body goes to a file; the file path lets an interrupted download
 * resume.
 */
public abstract class DownloadCallback extends HttpCallback {

    public abstract String getFilePath();
}
