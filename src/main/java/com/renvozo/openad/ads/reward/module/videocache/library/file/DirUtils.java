package com.renvozo.openad.ads.reward.module.videocache.library.file;

import java.io.File;
import java.io.IOException;

final class DirUtils {

    static void ensureDir(File directory) throws IOException {
        if (directory.exists() ? !directory.isDirectory() : !directory.mkdirs()) {
            throw new IOException("No directory " + directory);
        }
    }
}
