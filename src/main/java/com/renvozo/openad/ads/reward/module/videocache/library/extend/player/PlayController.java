/*
 * Tracks one video playback through the local proxy cache. resolveUrl picks the source url, opens
 * its cache entry, registers the dispatch and cache listeners, and returns the proxied url. It
 * must run first, because it sets the playUrl and callback fields that every later callback reads.
 * Playback callbacks then feed the shared PlayStats, and download errors seen while buffering
 * schedule a delayed callback to the request's listener. onComplete and onPlayError look up the
 * cache entry's DownloadStats; onComplete stores it in statsBuilder so that buildResponse can
 * report it, then unregisters everything.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.CacheListener;
import com.renvozo.openad.ads.reward.module.videocache.library.DownloadProgress;
import com.renvozo.openad.ads.reward.module.videocache.library.ProxyServer;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.CodecUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.VideoCacheManager;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.DispatchListener;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.DispatchLog;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.stats.PlayStats;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.stats.ResponseInfo;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.stats.StatsBuilder;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.DownloadStats;

import java.io.File;
import java.util.Locale;

public class PlayController implements PlayUrlProvider, CacheListener {
    /**
     * Holds the stats collector returned as stats, plus the DownloadStats entry attached on
     * completion.
     */
    private StatsBuilder statsBuilder;

    public StatsBuilder getDispatchCount() {
        return statsBuilder;
    }

    private PlayStats stats;
    private ProxyServer callback;
    private DispatchListener downloadListener;
    /**
     * True between a buffer start and end. checkDownloadError only schedules its delayed callback
     * while this is set.
     */
    private boolean buffering = false;
    /**
     * Set when the proxy reports an error, or when a play error finds nothing downloaded but some
     * proxy errors.
     */
    private boolean downloadError = false;
    /**
     * The chosen source url, not the proxied one. It is the key for the cache, dispatcher and
     * listener lookups in onComplete and onPlayError.
     */
    private String playUrl;

    /**
     * Stays -1 unless the proxied url is a file uri; only values above 0 are copied into the
     * download stats.
     */
    private int fileSize = -1;

    private CacheListener errorListener;

    /**
     * Last HTTP response code recorded when a play error is a download error, otherwise -1;
     * isAbEnabled returns it.
     */
    private int errorPosition = -1;

    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so errorCheck runs
     * on that thread.
     */
    private Handler handler = new Handler();

    private Runnable errorCheck = new Runnable() {
        @Override
        public void run() {
            // Reads the field when the callback runs, so a listener cleared by onComplete receives
            // no call.
            CacheListener listener = errorListener;
            if (listener != null) {
                listener.getInstance();
            }
        }
    };

    public PlayController() {
        initStats();
    }

    private void initStats() {
        statsBuilder = new StatsBuilder();
        stats = statsBuilder.getStats();
    }

    @Override
    public String resolveUrl(Context context, ProxyServer server, PlayRequest request) {
        stats.setVideo(request.getCachePath(), request.getUrl());
        callback = server;
        String url1 = request.getPlayUrl();
        String url2 = request.getUrl();
        // An empty playUrl on the request means the plain url is played through the server's own
        // proxy; otherwise the playUrl override goes through VideoCacheManager.
        boolean isSameUrl = TextUtils.isEmpty(url1);
        String url = isSameUrl ? url2 : url1;
        VideoCacheManager.getInstance().openCache(context, url);
        if (null != downloadListener) {
            VideoCacheManager.getInstance().registerDispatcher(url, downloadListener);
        }
        this.errorListener = request.getListener();
        if (null != request.getListener()) {
            // Only registers when the request has a listener, so proxy progress and error
            // callbacks reach this controller only in that case.
            server.registerCacheListener(this, url);
        }
        playUrl = url;
        // This local shadows the field: the field keeps the source url for later lookups, and the
        // returned value is the proxied one.
        String playUrl = isSameUrl ? server.getProxyUrl(url) : VideoCacheManager.getInstance().getProxyUrl(context, server, url);
        closeCache(playUrl);
        return playUrl;
    }

    /**
     * Does not close anything: for a file uri it records the local file length in fileSize, and
     * any parse or IO failure leaves fileSize at -1.
     */
    private void closeCache(String playUrl) {
        if (playUrl != null && playUrl.startsWith("file")) {
            try {
                Uri uri = Uri.parse(playUrl);
                fileSize = (int) new File(uri.getPath()).length();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void getContext() {
        buffering = true;
        stats.onStartPlay();
    }

    @Override
    public void onPause(int reason) {
        buffering = false;
        stats.onFirstFrame(reason);
    }

    @Override
    public void onProgress(long oldPosition, long newPosition) {
        stats.onSeek(oldPosition, newPosition);
    }

    @Override
    public void onCacheProgress(long cachePosition) {
        stats.onRestart(cachePosition);
    }

    @Override
    public void onComplete(long contentLength, long playDuration) {
        stats.onStopPlay(contentLength, playDuration);
        // Cancels any pending errorCheck so the listener is not called after playback has ended.
        handler.removeCallbacks(errorCheck);
        if (!TextUtils.isEmpty(playUrl)) {
            DownloadStats stats = (DownloadStats) VideoCacheManager.getInstance().getCache(playUrl);
            if (null != stats) {
                if (fileSize > 0) {
                    stats.setFileSize(fileSize);
                }
                statsBuilder.setCurrentEntry(stats);
            }
            VideoCacheManager.getInstance().closeCache(playUrl);
            VideoCacheManager.getInstance().unregisterDispatcher(playUrl);
            ProxyServer server = callback;
            if (null != server) {
                server.unregisterCacheListener(this, playUrl);
            }
        }
        // Cleared last so that any errorCheck still queued finds no listener.
        errorListener = null;
    }

    @Override
    public void onBufferStart(long contentLength) {
        if (DispatchLog.isDebugEnabled()) {
            DispatchLog.debugDefaultTag("Buffering Start");
        }
        // buffering must be set before checkDownloadError, because that method schedules only
        // while buffering.
        buffering = true;
        stats.onSeekStart(contentLength);
        checkDownloadError();
    }

    @Override
    public void getExecutor() {
        if (DispatchLog.isDebugEnabled()) {
            DispatchLog.debugDefaultTag("Buffering End");
        }
        buffering = false;
        stats.onEnd();

        // A callback can be pending only if downloadError was set, so it is cancelled only in that
        // case.
        if (downloadError) {
            handler.removeCallbacks(errorCheck);
        }
    }

    @Override
    public void onPlayError(long videoCurPosition, String msg) {
        DownloadStats stats = null;
        if (!TextUtils.isEmpty(playUrl)) {
            stats = (DownloadStats) VideoCacheManager.getInstance().getCache(playUrl);
        }
        // Records the codec for an incomplete download through VideoCacheManager.recordParam.
        if (stats != null && !stats.isComplete()) {
            VideoCacheManager.recordParam(playUrl, stats.getCodec());
        }

        // Nothing downloaded, but the proxy failed at least once: the play error is treated as a
        // download error.
        if (null != stats && stats.getDownloadFileSize() == 0 && stats.getProxyErrorCount() > 0) {
            downloadError = true;
        }

        if (isDownloadError() && stats != null) {

            errorPosition = stats.getLastResponseCode();

        }
        if (DispatchLog.isDebugEnabled()) {
            if (isDownloadError()) {
                DispatchLog.debugDefaultTag(String.format(Locale.getDefault(), "DownloadError!" +
                        "playUrl=%s,videoCurPosition:%d,error=%s", playUrl, videoCurPosition, msg));
            } else {
                DispatchLog.debugDefaultTag(String.format(Locale.getDefault(), "onError!" +
                        "playUrl=%s,videoCurPosition:%d,error=%s", playUrl, videoCurPosition, msg));

            }
        }
        // true is passed as decoderInitSuccess, so every report from this path uses that value.
        reportCacheError(stats, true);
        this.stats.onError(videoCurPosition, msg);
    }

    @Override
    public ResponseInfo buildResponse(int currentSource, boolean supportH265) {
        ResponseInfo builder = new ResponseInfo();
        builder.setCodec(CodecUtils.getCodec(supportH265));
        builder.setParams(statsBuilder.buildParams(currentSource));
        return builder;
    }

    private void reportCacheError(DownloadStats stats, boolean decoderInitSuccess) {
        // Without a server from resolveUrl there is nothing to report to.
        if (null == callback) return;
        // A cached url is reported once with event code 0, and the return skips the later checks.
        // Otherwise an incomplete partial download (event 1) and a bitrate file error (event 2)
        // are checked independently, so both can report.
        if (callback.isCached(playUrl)) {
            callback.reportError(playUrl, decoderInitSuccess);
            DispatchLog.dispatchEvent(3, 0, null);

            return;
        }
        if (null != stats) {
            if (stats.getDownloadFileSize() > 0 && !stats.isComplete()) {
                callback.reportError(playUrl, decoderInitSuccess);
                DispatchLog.dispatchEvent(3, 1, null);

            }
            if (stats.isBitrateFileError()) {
                callback.reportError(playUrl, decoderInitSuccess);
                DispatchLog.dispatchEvent(3, 2, null);

            }
        }
    }

    @Override
    public void setDownloadListener(DispatchListener listener) {
        downloadListener = listener;
    }

    @Override
    public int isAbEnabled() {
        return errorPosition;
    }

    @Override
    public boolean isDownloadError() {
        return downloadError;
    }

    @Override
    public void onProgress(DownloadProgress progress) {
        if (errorListener != null) {
            errorListener.onProgress(progress);
        }
    }

    @Override
    public void getInstance() {
        downloadError = true;
        checkDownloadError();
    }

    private void checkDownloadError() {
        DispatchLog.debugDefaultTag(" checkDownloadError ! isDownloadError=" + isDownloadError() + ",isBuffering=" + buffering);
        if (isDownloadError() && buffering && errorListener != null) {
            // Posts errorCheck 3000 ms later. Repeated posts can queue several copies, and
            // removeCallbacks removes all of them.
            handler.postDelayed(errorCheck, 3 * 1000);
        }
    }
}
