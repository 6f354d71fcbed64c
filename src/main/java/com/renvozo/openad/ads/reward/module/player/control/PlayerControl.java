package com.renvozo.openad.ads.reward.module.player.control;

import android.support.annotation.NonNull;

import com.renvozo.openad.ads.reward.module.player.widget.MTRewardPlayerView;

/**
 * Control of the reward video's playback, shared by the player view and the player behind it.
 * The members that only one of them has answer nothing by default.
 */
public interface PlayerControl {
    void setDataSourceUrl(@NonNull String url);

    void setDataSourcePath(@NonNull String path);

    boolean isPlaying();

    long getCurrentPosition();

    long getVideoTotalTime();

    void pause();

    void resume();

    void restartPlayer();

    void invalidate();

    void release();

    default void start() {
    }

    default void openVideo() {
    }

    default boolean isPaused() {
        return false;
    }

    default void setMuted(boolean mute) {
    }

    default void updateVolume(boolean mute) {
    }

    default void onVisible() {
    }

    default void onHidden() {
    }

    default void onStop() {
    }

    default void showFirstFrame() {
    }

    default void showCurrentFrame() {
    }

    default boolean supportsSeek() {
        return false;
    }

    default void logVideoPlay() {
    }

    default void setPlayerCallback(MTRewardPlayerView.IPlayerCallback callback) {
    }

    default void registerPlayerCallback(MTRewardPlayerView.IPlayerCallback callback) {
    }
}
