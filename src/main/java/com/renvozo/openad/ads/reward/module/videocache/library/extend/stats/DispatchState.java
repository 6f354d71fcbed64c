package com.renvozo.openad.ads.reward.module.videocache.library.extend.stats;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.SpeedCalculator;

/**
 * Retry and speed state of one quality (URL) of a video.
 */
public class DispatchState {
    public int errorCount;
    public int slowCount;
    public int speed;
    public final SpeedCalculator speedSampler = new SpeedCalculator();
}
