/*
 * Contract for a request payload: it writes itself to a stream and reports its length and media
 * type.
 */
package com.renvozo.openad.common.http.body;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody {
    public abstract void writeTo(OutputStream outputStream) throws IOException;

    public abstract long contentLength();

    public abstract String contentType();
}
