/*
 * Gathers the values for one stats report: a play stats collector that lives as long as the
 * builder, and a DownloadStats entry that PlayController attaches on completion. buildParams adds
 * from_source and a time stamp to a new map, has the collector fill in its report, and then adds
 * the entry's stats if one is set.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.stats;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.DownloadStats;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.PlayStatsCollector;

import java.util.HashMap;

public class StatsBuilder {

    private DownloadStats currentEntry;
    private PlayStatsCollector stats;

    public StatsBuilder() {
        this.stats = new PlayStatsCollector();
    }

    public void setCurrentEntry(DownloadStats currentEntry) {
        this.currentEntry = currentEntry;
    }

    public DownloadStats getCurrentEntry() {
        return currentEntry;
    }

    public PlayStats getStats() {
        return stats;
    }

    public HashMap<String, Object> buildParams(int status) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("from_source", status);
        params.put("time", System.currentTimeMillis());
        stats.fillReport(params);
        if (currentEntry != null) {
            currentEntry.fillStats(params);
        }
        return params;
    }
}
