/*
 * Subclass of CloseTrackingFile that adds no behaviour of its own: both constructors pass the file
 * and open mode straight to the parent.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.file;

import java.io.File;
import java.io.FileNotFoundException;

public class CacheRandomAccessFile extends CloseTrackingFile {

    public CacheRandomAccessFile(File file, String mode) throws FileNotFoundException {
        super(file, mode);
    }

    public CacheRandomAccessFile(String fileName, String mode) throws FileNotFoundException {
        super(fileName, mode);
    }
}
