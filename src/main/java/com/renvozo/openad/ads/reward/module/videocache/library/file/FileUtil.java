package com.renvozo.openad.ads.reward.module.videocache.library.file;

import java.io.File;

/**
 * A rule for how much of the disk the video cache may take.
 */
public abstract class FileUtil {
    /** Whether a source of sourceLength bytes may grow its cache file by appendSize. */
    protected abstract boolean hasRoomFor(File file, long sourceLength, int appendSize);
}
