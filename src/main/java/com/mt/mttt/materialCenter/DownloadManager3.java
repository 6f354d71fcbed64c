/*
 * Runs theme downloads on a thread pool behind a lazily created singleton. A caller passes the
 * download details to startDownload, which stores them in instance fields and then calls
 * executeDownloadTask. That method copies the fields into final locals on the calling thread and
 * queues a task that hands the copies to MaterialCenterRepository.download. All callers share the
 * fields, so each task depends on the copy taken right after they are set.
 */
package com.mt.mttt.materialCenter;

import com.mt.mttt.util.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadManager3 {

    private String url;
    private String fileName;
    private String savePath;
    private int downloadType;
    private int themeId;
    private Integer loadedSize;
    private Integer fileSize;

    /**
     * Holds tasks waiting for a thread. Because this queue is unbounded, at most the five core
     * threads run at once, and later tasks wait here rather than adding threads.
     */
    private BlockingQueue taskQueue = new LinkedBlockingQueue();
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 50, 180,
            TimeUnit.SECONDS, taskQueue);
    private static volatile DownloadManager3 instance;


    /**
     * Uses double-checked locking on the class. The field is volatile, so a thread that sees a
     * non-null instance also sees it fully constructed.
     */
    public static DownloadManager3 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager3.class) {
                if (instance == null) {
                    instance = new DownloadManager3();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the arguments in shared fields and then queues one task that uses a copy of them.
     */
    public void startDownload(int themeId,String url, String fileName, String savePath, Integer downloadType, Integer loadedSize, Integer fileSize) {
        this.url = url;
        this.fileName = fileName;
        this.savePath = savePath;
        this.downloadType = downloadType;
        this.themeId=themeId;
        this.loadedSize=loadedSize;
        this.fileSize=fileSize;
        executeDownloadTask();
    }

    /**
     * The locals let the Runnable keep the values as they were when it was queued, even if a later
     * startDownload call overwrites the fields before the task runs.
     */
    private void executeDownloadTask() {
        final int themeId = this.themeId;
        final String url = this.url;
        final String savePath = this.savePath;
        final String fileName = this.fileName;
        final int downloadType = this.downloadType;
        final Integer loadedSize = this.loadedSize;
        final Integer fileSize = this.fileSize;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so the repository download runs off the caller's thread.
                Logger.logMessage("=========================== DownloadThread==========="+"hasLoadSize="+loadedSize+" fileSize="+fileSize);
                MaterialCenterRepository.getInstance().download(themeId, url, savePath, fileName, downloadType, loadedSize, fileSize);
            }
        });

    }

}
