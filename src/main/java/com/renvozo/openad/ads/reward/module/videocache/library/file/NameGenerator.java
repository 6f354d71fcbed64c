package com.renvozo.openad.ads.reward.module.videocache.library.file;

/**
 * Names the cache file of a video URL.
 */
public interface NameGenerator {
    String generateFileName(String url);
}
