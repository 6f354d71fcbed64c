package com.renvozo.net.download;

/**
 * A download that can resume: its URL and the id under which its breakpoint record is kept.
 */
public interface DownloadTask {
    String getUrl();

    String getId();
}
