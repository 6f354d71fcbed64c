/*
 * Contract for a custom request body: write its bytes, report how many there are, and give its
 * content type.
 */
package com.renvozo.pluginlib.request.body;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 自定义HTTP请求的Body
 */
public abstract class RequestBody {
    public abstract void writeTo(OutputStream os) throws IOException;

    public abstract long contentLength();

    public abstract String getContentType();
}
