package com.renvozo.openad.ads.reward.module.videocache.library.storage;

import com.renvozo.openad.ads.reward.module.videocache.library.SourceInfo;

/**
 * Keeps what is known of a source (length, mime) by its URL, so a new source for the same video
 * does not ask the server again.
 */
public interface SourceInfoStorage {

    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);

    void remove(String url);
}
