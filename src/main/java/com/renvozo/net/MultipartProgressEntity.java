/*
 * Multipart HTTP entity that reports upload progress. writeTo wraps the target stream in a
 * ProgressOutputStream, which forwards every write and passes the running byte total to a
 * ProgressListener. The constructors match MultipartEntity's and only add the listener.
 */
package com.renvozo.net;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class MultipartProgressEntity extends MultipartEntity {

    private final ProgressListener listener;

    public MultipartProgressEntity(final ProgressListener listener) {
        super();
        this.listener = listener;
    }

    public MultipartProgressEntity(final HttpMultipartMode mode, final ProgressListener listener) {
        super(mode);
        this.listener = listener;
    }

    public MultipartProgressEntity(final HttpMultipartMode mode, final String boundary,
            final Charset charset, final ProgressListener listener) {
        super(mode, boundary, charset);
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // Each writeTo call builds a new wrapper, so the count starts again from 0 every time the
        // entity is written.
        super.writeTo(new ProgressOutputStream(outstream, this.listener));
    }

    public static class ProgressOutputStream extends FilterOutputStream {

        private final ProgressListener listener;
        private long writtenBytes;

        public ProgressOutputStream(final OutputStream proxy, final ProgressListener listener) {
            super(proxy);
            this.listener = listener;
            writtenBytes = 0;
        }

        /**
         * Overriding the array form matters: FilterOutputStream's default would send each byte
         * through write(int) and call the listener once per byte. Here it is called once per
         * chunk, after the wrapped write returns, so a write that throws is not counted.
         */
        public void write(final byte[] b, final int off, final int len) throws IOException {
            out.write(b, off, len);
            writtenBytes += len;
            listener.onProgress(writtenBytes);
        }

        public void write(final int b) throws IOException {
            out.write(b);
            writtenBytes++;
            listener.onProgress(writtenBytes);
        }
    }

    /**
     * bytesWritten is the running total for the current writeTo, not the size of the latest chunk;
     * the listener is called on the writing thread.
     */
    public interface ProgressListener {
        public void onProgress(long bytesWritten);
    }

}
