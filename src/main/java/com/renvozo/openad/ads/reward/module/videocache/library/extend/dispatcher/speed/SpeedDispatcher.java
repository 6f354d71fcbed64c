/*
 * Keeps a rolling record of download samples and per-key cache and network hit counters behind the
 * FileCache interface. recordSize appends a sample of bytes and duration and keeps running totals,
 * so getStatus can compute a speed without summing the list. getStatus first drops samples older
 * than five minutes, then turns the totals into a speed through StatsUtils.calcSpeed. putMapping
 * uses CodecUtils to classify a URL as a cache or network result and bumps the matching counter
 * under the file name key, which getRanges reads back as a pair. Every change to the samples,
 * totals and hit map runs while holding this object's monitor.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed;

import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.CodecUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.StatsUtils;
import com.renvozo.openad.common.util.LogUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 统计最近一段时间的下载速度，以及各 URL 的缓存/网络命中次数。
 */
public class SpeedDispatcher implements FileCache {

    /**
     * Upper bound on retained samples; adding the 101st sample evicts the oldest one and subtracts
     * it from both totals.
     */
    private static final int MAX_SAMPLES = 100;
    /**
     * 300000 ms; a sample counts as expired only once it is strictly older than this.
     */
    private static final long WINDOW_MILLIS = 5 * 60 * 1000L;  // 分析5分钟窗口内的速度

    /**
     * Running sums over samples; every add to or removal from samples must adjust both, or
     * getStatus reports a skewed speed.
     */
    private long totalBytes = 0;
    private long totalDuration = 0;
    /**
     * Ordered oldest first, because recordSize appends at the end and both trimming paths remove
     * from the front.
     */
    private LinkedList<FileStats> samples = new LinkedList<>();

    /**
     * Keyed by the hash code of the name, so two names with equal hashes share one counter. The
     * map keeps insertion order and holds at most 8 keys: adding a ninth evicts the key inserted
     * earliest, and re-putting an existing key does not move it.
     */
    private final LinkedHashMap<Integer, UrlHitCount> hitsByUrl =
            new LinkedHashMap<Integer, UrlHitCount>() {
                @Override
                protected boolean removeEldestEntry(Map.Entry eldest) {
                    return size() > 8;
                }
            };

    /**
     * Raised by recordCacheHit on each cache hit for a key that has no network hit yet, so
     * repeated cache hits on one key each count; it is never decremented, not even when the key is
     * evicted.
     */
    private final AtomicInteger distinctUrlCount = new AtomicInteger(0);

    /**
     * Null or empty names are ignored. Example: two cache hits on a fresh key raise
     * distinctUrlCount by 2 and leave cacheHits at 2; after one network hit on that key, further
     * cache hits stop raising it.
     */
    private void recordCacheHit(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        synchronized (this) {
            UrlHitCount counter = hitsByUrl.get(url.hashCode());
            if (counter == null || counter.networkHits == 0) {
                distinctUrlCount.incrementAndGet(); // 尚无网络命中时计数
            }
            if (counter == null) {
                counter = new UrlHitCount();
            }
            counter.cacheHits++;
            // The put is needed to store a new counter; for an existing one it stores the same
            // object again without changing its eviction position.
            hitsByUrl.put(url.hashCode(), counter);
        }
    }

    @Override
    public int getCacheCount() {
        return distinctUrlCount.get();
    }

    /**
     * Returns {cacheHits, networkHits} for the name's hash, or {0, 0} for an unknown or evicted
     * key; a null url throws on hashCode.
     */
    @Override
    public int[] getRanges(String url) {
        synchronized (this) {
            UrlHitCount counter = hitsByUrl.get(url.hashCode());
            if (counter == null) {
                return new int[]{0, 0};
            } else {
                return new int[]{counter.cacheHits, counter.networkHits};
            }
        }
    }

    /**
     * Returns the text after the last slash, or the whole string when there is no slash or the
     * slash is the first character: "a/b.mp4" gives "b.mp4", while "/b.mp4" stays unchanged.
     */
    private String extractFileName(String url) {
        String fileName = url;
        int lastSlash = url.lastIndexOf("/");
        if (lastSlash > 0) {
            fileName = url.substring(lastSlash + 1);
        }
        return fileName;
    }

    @Override
    public synchronized void recordSize(int byteCount, long duration) {
        // FileStats.count holds the byte count and FileStats.totalBytes holds the duration;
        // lastModified stamps the sample for the five-minute expiry.
        FileStats stats = new FileStats();
        stats.count = byteCount;
        stats.totalBytes = duration;
        stats.lastModified = System.currentTimeMillis();
        totalBytes += byteCount;
        totalDuration += duration;
        samples.add(stats);
        if (samples.size() > MAX_SAMPLES) {
            FileStats dropped = samples.removeFirst();
            totalBytes -= dropped.count;
            totalDuration -= dropped.totalBytes;
        }
    }

    @Override
    public void putMapping(String fileName, String url) {
        if (TextUtils.isEmpty(url)) return;
        // fileName, not url, is the counter key; url only decides whether the hit counts as cache
        // or network, and a url matching neither is ignored.
        if (CodecUtils.isFromCache(url)) {
            recordCacheHit(fileName);
        } else if (CodecUtils.isFromNetwork(url)) {
            synchronized (this) {
                UrlHitCount counter = hitsByUrl.get(fileName.hashCode());
                if (counter == null) {
                    counter = new UrlHitCount();
                }
                counter.networkHits++;
                hitsByUrl.put(fileName.hashCode(), counter);
            }
        }
    }

    /**
     * Once every sample has expired, both totals are back to 0 before the speed is computed.
     */
    @Override
    public synchronized int getStatus() {
        // 清除最早超过时间窗口的记录
        trimExpiredSamples();
        // 返回窗口内样本的平均下载速度(bit)
        int downloadSpeed = StatsUtils.calcSpeed(totalBytes, totalDuration) * 8;
        if (LogUtils.isEnabled) {
            LogUtils.d("recent downloadSpeed " + downloadSpeed);
        }
        return downloadSpeed;
    }

    /**
     * Stops at the first sample that has not expired; since samples are appended in time order,
     * every sample behind it is newer.
     */
    private void trimExpiredSamples() {
        while (samples.size() > 0) {
            FileStats oldestStats = samples.getFirst();
            if (isExpired(oldestStats.lastModified)) {
                totalBytes -= oldestStats.count;
                totalDuration -= oldestStats.totalBytes;
                samples.removeFirst();
            } else {
                break;
            }
        }
    }

    private boolean isExpired(long lastModified) {
        return lastModified + WINDOW_MILLIS < System.currentTimeMillis();
    }

    /**
     * The short counters wrap to negative after 32767 increments.
     */
    private static class UrlHitCount {
        short cacheHits = 0;
        short networkHits = 0;
    }
}
