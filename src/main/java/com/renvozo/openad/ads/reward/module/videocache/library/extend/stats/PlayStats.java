package com.renvozo.openad.ads.reward.module.videocache.library.extend.stats;

/**
 * Play events of one video, for its stats.
 */
public interface PlayStats {
    void setVideo(String videoId, String url);

    void onStartPlay();

    void onFirstFrame(int vdec);

    void onSeekStart(long startPosition);

    void onSeek(long seekPositon, long mediaTime);

    void onRestart(long mediaTime);

    void onError(long seekPositon, String errorInfo);

    void onEnd();

    void onStopPlay(long mediaTime, long playTime);
}
