/*
 * Pairs a PlayRequest for one storage path with the PlayController that resolves its dispatch URL;
 * the manager builds it, resolves the URL through the controller, then hands it to startCaching.
 */
package com.renvozo.openad.ads.reward.module.videocache;

import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.player.PlayController;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.player.PlayRequest;

public class VideoCacheProxy {

    /**
     * Left null when the storage path is empty, in which case startCaching does nothing and
     * getCacheServer returns null.
     */
    private PlayRequest cacheServer;
    private final PlayController processor;

    public VideoCacheProxy(String storagePath) {
        processor = new PlayController();
        initProxy(storagePath);
    }

    private void initProxy(String storagePath) {
        if (TextUtils.isEmpty(storagePath)) {
            return;
        }

        cacheServer = new PlayRequest(storagePath, "");
    }

    public void startCaching(String url) {
        if (cacheServer != null) {
            cacheServer.setPlayUrl(url);
        }
    }

    public PlayRequest getCacheServer() {
        return cacheServer;
    }

    public PlayController getProcessor() {
        return processor;
    }

    @Override
    public String toString() {
        return "VideoCacheProxyImpl{mChaosPlayerProcessor=" + "isProxyError():" + processor.isDownloadError() + ",ErrorCode" + processor.isAbEnabled() + '}';
    }
}
