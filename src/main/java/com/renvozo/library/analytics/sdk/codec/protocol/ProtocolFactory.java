package com.renvozo.library.analytics.sdk.codec.protocol;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Makes writers of the binary format: big-endian numbers, strings as a 4-byte length and UTF-8,
 * a null string as length -1; lists and maps are framed only by their size.
 */
public final class ProtocolFactory {
    private static final ProtocolFactory INSTANCE = new ProtocolFactory();

    private ProtocolFactory() {
    }

    public static ProtocolFactory getInstance() {
        return INSTANCE;
    }

    /**
     * @param options unused; the format has no variants.
     */
    public ProtocolWriter createWriter(OutputStream out, Object options) {
        return new BinaryWriter(out);
    }

    private static final class BinaryWriter implements ProtocolWriter {
        private static final Charset UTF_8 = Charset.forName("UTF-8");
        private final DataOutputStream out;

        BinaryWriter(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        @Override
        public void writeByte(int value) throws IOException {
            out.writeByte(value);
        }

        @Override
        public void writeInt(int value) throws IOException {
            out.writeInt(value);
        }

        @Override
        public void writeLong(long value) throws IOException {
            out.writeLong(value);
        }

        @Override
        public void writeDouble(double value) throws IOException {
            out.writeDouble(value);
        }

        @Override
        public void writeString(String value) throws IOException {
            if (value == null) {
                out.writeInt(-1);
                return;
            }
            byte[] bytes = value.getBytes(UTF_8);
            out.writeInt(bytes.length);
            out.write(bytes);
        }

        @Override
        public void writeSize(int size) throws IOException {
            out.writeInt(size);
        }

        @Override
        public void writeListBegin() {
        }

        @Override
        public void writeListEnd() {
        }

        @Override
        public void writeMapBegin() {
        }

        @Override
        public void writeMapEnd() {
        }

        @Override
        public void writeElementBegin() {
        }

        @Override
        public void flush() throws IOException {
            out.flush();
        }
    }
}
