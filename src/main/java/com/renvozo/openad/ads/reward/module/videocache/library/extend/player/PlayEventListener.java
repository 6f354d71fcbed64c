package com.renvozo.openad.ads.reward.module.videocache.library.extend.player;

/**
 * What the player tells the video cache while it plays.
 */
public interface PlayEventListener {
    /** Buffering started. */
    void getContext();

    /** Buffering ended. */
    void getExecutor();

    void onBufferStart(long contentLength);

    void onCacheProgress(long cachePosition);

    void onComplete(long contentLength, long playDuration);

    void onPause(int reason);

    void onPlayError(long videoCurPosition, String msg);

    void onProgress(long oldPosition, long newPosition);
}
