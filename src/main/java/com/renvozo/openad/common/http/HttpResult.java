package com.renvozo.openad.common.http;

import java.io.InputStream;

/**
 * A successful answer as HttpHelper hands it on: its code and body stream.
 */
public class HttpResult {
    public final int code;
    public final InputStream response;

    public HttpResult(int code, InputStream response) {
        this.code = code;
        this.response = response;
    }
}
