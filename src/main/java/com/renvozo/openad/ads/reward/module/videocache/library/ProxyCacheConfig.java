package com.renvozo.openad.ads.reward.module.videocache.library;

import android.content.Context;

import com.cache.store.CacheStore;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.file.FileNameGenerator;
import com.renvozo.openad.ads.reward.module.videocache.library.file.SourceRecorder;
import com.renvozo.openad.ads.reward.module.videocache.library.source.SourceDescriptor;

import java.io.File;

/**
 * Carries the fixed settings shared by the proxy cache's parts, all set once in the constructor.
 * getCacheFile turns a url into its cache file by passing the url through the name generator and
 * placing the result in cacheDir.
 */
class ProxyCacheConfig {

    public final Context context;
    public final File cacheDir;
    public final FileNameGenerator fileNameGenerator;
    public final SourceRecorder sourceRecorder;
    public final SourceDescriptor sourceDescriptor;
    public final ConnectionFactory notifier;
    public final boolean useCacheDir;
    private final CacheStore storage;

    ProxyCacheConfig(Context context, File cacheDir,
                      FileNameGenerator fileNameGenerator,
                      SourceRecorder sourceRecorder,
                      SourceDescriptor sourceDescriptor,
                      CacheStore storage,
                      ConnectionFactory notifier, boolean useCacheDir) {
        this.storage = storage;
        this.context = context;
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
        this.sourceRecorder = sourceRecorder;
        this.sourceDescriptor = sourceDescriptor;
        this.notifier = notifier;
        this.useCacheDir = useCacheDir;
    }

    CacheStore getStorage() {
        return storage;
    }

    File getCacheFile(String url) {
        // The file sits directly in cacheDir under the generated name. No directory or file is
        // created here.
        String name = fileNameGenerator.generate(url);
        return new File(cacheDir, name);
    }
}
