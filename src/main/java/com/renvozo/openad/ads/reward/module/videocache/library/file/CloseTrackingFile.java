/*
 * Extends RandomAccessFile with a flag set after close, so subclasses and callers can test
 * isClosed before using the file; length reports 0 after close instead of querying the file.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.file;

import android.support.annotation.CallSuper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CloseTrackingFile extends RandomAccessFile {

    private boolean closed;

    public CloseTrackingFile(File file, String mode) throws FileNotFoundException {
        super(file, mode);
    }

    public CloseTrackingFile(String name, String mode) throws FileNotFoundException {
        super(name, mode);
    }

    @Override
    public long length() throws IOException {
        return isClosed() ? 0 : super.length();
    }

    @CallSuper
    @Override
    public void close() throws IOException {
        super.close();
        // Set only after super.close returns, so a close that throws still leaves the file
        // reported as open.
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

}
