package com.renvozo.library.channel;

import org.json.JSONTokener;

import java.io.IOException;
import java.io.Reader;

/**
 * A JSONTokener over the whole text of a Reader.
 */
final class ReaderTokener extends JSONTokener {
    ReaderTokener(Reader reader) throws IOException {
        super(readAll(reader));
    }

    private static String readAll(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int count;
        while ((count = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, count);
        }
        return builder.toString();
    }
}
