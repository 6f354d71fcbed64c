/*
 * Mutable record pairing a download request with its target file path and DownloadManager id, plus
 * an int state that starts at DEFAULT.
 */
package com.renvozo.openad.common.download.bean;

public class DownloadBean {

    public DownloadBean(DownloadInfo downloadInfo, String path, long downloadId) {
        this.info = downloadInfo;
        this.path = path;
        this.downloadId = downloadId;
    }
    private DownloadInfo info;
    public DownloadInfo getInfo() {
        return info;
    }
    @DownloadState
    private int state = DownloadState.DEFAULT;
    private String path;
    private long downloadId;

    public void setState(@DownloadState int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
    public String getPath() {
        return path;
    }
    public long getDownloadId() {
        return downloadId;
    }

    /**
     * Annotation type whose int constants name the states; SystemDownloader sets only STARTED and
     * DOWNLOAD_SUCC.
     */
    public @interface DownloadState {
        int DEFAULT = 0;
        int STARTED = 1;
        int DOWNLOAD_SUCC = 2;
        int INSTALL_START = 3;
        int INSTALL_SUCC = 4;
    }
}
