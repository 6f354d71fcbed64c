package com.renvozo.library.analytics.sdk.codec.protocol;

import java.io.IOException;

/**
 * Writes the fields of an event body in the upload's binary format.
 */
public interface ProtocolWriter {
    void writeByte(int value) throws IOException;

    void writeInt(int value) throws IOException;

    void writeLong(long value) throws IOException;

    void writeDouble(double value) throws IOException;

    void writeString(String value) throws IOException;

    void writeSize(int size) throws IOException;

    void writeListBegin() throws IOException;

    void writeListEnd() throws IOException;

    void writeMapBegin() throws IOException;

    void writeMapEnd() throws IOException;

    void writeElementBegin() throws IOException;

    void flush() throws IOException;
}
