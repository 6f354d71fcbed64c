/*
 * Wraps a byte array as a request body that is written out whole and labelled as protobuf data.
 */
package com.renvozo.pluginlib.request.body;

import com.renvozo.pluginlib.plugin.plug.utils.StreamUtils;

import java.io.IOException;
import java.io.OutputStream;

public class ByteArrayBody extends RequestBody {
    private byte[] data;

    public ByteArrayBody(byte[] data) {
        super();
        this.data = data;
    }

    @Override
    public void writeTo(OutputStream os) throws IOException {
        StreamUtils.write(os, data);
    }

    @Override
    public long contentLength() {
        // The length equals the array length, so it matches what writeTo writes.
        return data.length;
    }

    @Override
    public String getContentType() {
        return "application/x-protobuf";
    }
}
