package com.renvozo.openad.ads.reward.module.player.control;

/**
 * A media player behind the reward video's view.
 */
public abstract class AbstractPlayer {
    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void release();

    public abstract long getVideoTotalTime();

    public abstract long getCurrentPosition();
}
