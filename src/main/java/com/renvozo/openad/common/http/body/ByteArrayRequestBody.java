/*
 * Request body that sends a byte array unchanged, labelled as protobuf, with a length equal to the
 * array's length.
 */
package com.renvozo.openad.common.http.body;

import com.renvozo.openad.common.util.StreamUtils;

import java.io.IOException;
import java.io.OutputStream;

public class ByteArrayRequestBody extends RequestBody {
    private byte[] bytes;

    public ByteArrayRequestBody(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        StreamUtils.write(outputStream, bytes);
    }

    @Override
    public long contentLength() {
        // The array length is reported as is, so it matches what writeTo writes.
        return bytes.length;
    }

    @Override
    public String contentType() {
        return "application/x-protobuf";
    }
}
