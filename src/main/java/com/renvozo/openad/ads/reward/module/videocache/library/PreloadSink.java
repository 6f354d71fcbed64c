package com.renvozo.openad.ads.reward.module.videocache.library;

/**
 * A DataSource that discards preloaded bytes and only counts them. It throws PreloadException to
 * stop the transfer when the request is cancelled, when the size limit is reached, or when the
 * time limit has elapsed since construction.
 */
public class PreloadSink implements DataSource {

    private ProxyRequest request;
    private int bytesWritten;
    private long startTime = -1;

    public PreloadSink(ProxyRequest request) {
        this.request = request;
        this.bytesWritten = 0;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void open() {
    }

    @Override
    public void read(byte[] buffer, int offset, int length) throws PreloadException {
        // Bytes are counted before the checks, so the chunk that crosses the size limit is counted
        // and then stopped. For example, with a limit of 1000 and chunks of 600, the second chunk
        // stops it.
        bytesWritten += length;

        if (request.isCancelled()) {
            throw new PreloadException("pre load is cancelled");
        } else if (request.getSizeLimit() > 0 && bytesWritten >= request.getSizeLimit()) {
            throw new PreloadException("pre load complete");
        } else if (request.getTimeLimit() > 0 && System.currentTimeMillis() - startTime >= request.getTimeLimit()) {
            throw new PreloadException("pre load timeOut");
        }
    }

    @Override
    public int getLength() {
        return request.getSizeLimit();
    }

    @Override
    public int getAvailable() {
        // Reports the size limit as both length and available.
        return request.getSizeLimit();
    }

    @Override
    public boolean isCached() {
        return true;
    }
}
