package com.renvozo.openad.ads.reward.module.videocache.library;

import java.io.File;

/**
 * Tracks download progress for one cached file as 100 one-percent slots, alongside its file, url
 * and a completed flag. markRange, copyBitmap, reset and toString all lock on the instance, so
 * slot updates and reads do not interleave. file, url and completed are plain fields with no
 * locking.
 */
public class DownloadProgress {

    private File file;
    private String url;
    private boolean completed;
    /**
     * Slot i covers percent i+1. completedCount always equals the number of slots set to true.
     */
    private boolean bitmap[] = new boolean[100];
    private int completedCount = 0;

    public void setFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    /**
     * Takes a 1-based inclusive percent range, shifts it to 0-based and clamps it to 0..99, then
     * sets each unset slot. It returns true only if at least one slot was newly set. For example,
     * markRange(1, 10) sets slots 0 to 9, and repeating the call returns false. If from is greater
     * than to, nothing changes.
     */
    public synchronized boolean markRange(int from, int to) {
        from--;
        to--;
        if (from < 0) {
            from = 0;
        }
        if (to >= 100) {
            to = 99;
        }
        boolean changed = false;
        for (int i = from; i <= to; i++) {
            if (!bitmap[i]) {
                bitmap[i] = true;
                completedCount++;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * copy must hold at least 100 entries.
     */
    public synchronized void copyBitmap(boolean copy[]) {
        for (int i = 0; i < 100; i++) {
            copy[i] = bitmap[i];
        }
    }

    public void reset() {
        synchronized (this) {
            for (int i = 0; i < bitmap.length; i++) {
                bitmap[i] = false;
            }
            completedCount = 0;
        }
    }

    @Override
    public String toString() {
        synchronized (this) {
            String string = "[\n";
            int from = 0;
            for (int i = 0; i <= bitmap.length; i++) {
                if (i == bitmap.length || !bitmap[i]) {
                    if (i - 1 >= from) {
                        from++;
                        string += from + "," + i + "\n";
                    }
                    from = i + 1;
                }
            }
            string += "]\n";
            return string;
        }
    }
}
