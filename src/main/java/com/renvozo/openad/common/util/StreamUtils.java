package com.renvozo.openad.common.util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes request bodies.
 */
public class StreamUtils {
    public static void write(OutputStream outputStream, byte[] bytes) throws IOException {
        outputStream.write(bytes);
        outputStream.flush();
    }

    public static void write(OutputStream outputStream, String text) throws IOException {
        write(outputStream, text.getBytes(StandardCharsets.UTF_8));
    }
}
