package com.renvozo.openad.ads.reward.module.videocache.library.extend.stats;

/**
 * A collector of PlayStats.
 */
public interface PlayStatsListener extends PlayStats {
}
