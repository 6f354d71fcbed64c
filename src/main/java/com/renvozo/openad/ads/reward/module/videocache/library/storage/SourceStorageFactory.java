package com.renvozo.openad.ads.reward.module.videocache.library.storage;

import com.renvozo.openad.ads.reward.module.videocache.library.SourceInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SourceStorageFactory {

    private static final SourceInfoStorage DEFAULT = new SourceInfoStorage() {
        private final Map<String, SourceInfo> infos = new ConcurrentHashMap<>();

        @Override
        public SourceInfo get(String url) {
            return url == null ? null : infos.get(url);
        }

        @Override
        public void put(String url, SourceInfo sourceInfo) {
            if (url != null && sourceInfo != null) {
                infos.put(url, sourceInfo);
            }
        }

        @Override
        public void remove(String url) {
            if (url != null) {
                infos.remove(url);
            }
        }
    };

    /** The process-wide storage, held in memory. */
    public static SourceInfoStorage createDefault() {
        return DEFAULT;
    }
}
