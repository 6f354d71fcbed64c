package com.renvozo.openad.ads.reward.module.videocache.library;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * A DataSource that writes each chunk it receives to a socket through a buffered stream created on
 * first use. It reports itself as uncached with an unknown length of -1.
 */
public class SocketSink implements DataSource {

    private Socket socket;
    private OutputStream stream;

    public SocketSink(Socket socket) {
        this.socket = socket;
    }

    /**
     * The socket's output stream is wrapped once and reused, so all buffered bytes go through the
     * same wrapper.
     */
    private OutputStream getStream() throws IOException {
        if (stream == null) {
            stream = new BufferedOutputStream(socket.getOutputStream());
        }
        return stream;
    }

    @Override
    public void open() throws IOException {
        // Pushes out whatever is already buffered.
        getStream().flush();
    }

    @Override
    public void read(byte[] buffer, int offset, int length) throws IOException {
        // Writes are buffered, so bytes may stay in memory until a flush; this method does not
        // flush after writing.
        getStream().write(buffer, offset, length);
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public int getLength() {
        return -1;
    }

    @Override
    public int getAvailable() {
        return -1;
    }
}
