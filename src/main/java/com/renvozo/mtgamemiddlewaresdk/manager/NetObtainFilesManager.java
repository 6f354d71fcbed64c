/*
 * Downloads files by URL into the disk cache and reports each result to callbacks, with at most
 * one download in flight per URL. getFile does its work on the main handler thread. It merges
 * callbacks for the same URL, then joins an in-flight download, queues the URL when three are
 * active, or starts a new one. The success handlers write the stream to the cache, and the
 * main-thread completion clears the URL from the shared maps and pulls queued URLs back through
 * getFile. batchDownload starts every listed URL not already in flight at once, outside the queue,
 * and reports each one to a BatchLoadTask.
 */
package com.renvozo.mtgamemiddlewaresdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.egretgame.utils.LogUtil;
import com.renvozo.mtgamemiddlewaresdk.MtgameMiddlewareSdk;
import com.renvozo.mtgamemiddlewaresdk.data.cache.DiskCacheUtil;
import com.renvozo.mtgamemiddlewaresdk.data.net.NetManager;
import com.renvozo.mtgamemiddlewaresdk.data.net.http.batch.BatchLoadTask;
import com.renvozo.mtgamemiddlewaresdk.data.net.http.callback.dependreverse.MyCall;
import com.renvozo.mtgamemiddlewaresdk.data.net.http.callback.dependreverse.MyHttpCallback;
import com.renvozo.mtgamemiddlewaresdk.model.FileModel;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * A single shared instance comes from getInstance. getFile and every completion handler change the
 * four collections inside runnables posted to the main handler.
 */
public class NetObtainFilesManager implements IFilesObtain {

    /**
     * URLs with a download in flight; only a non-null value is checked, and the MyCall value
     * serves as a marker.
     */
    private HashMap<String, MyCall> downCalls = new HashMap<>();
    /**
     * One callback per URL; a second getFile for the same URL wraps both, so each is told in
     * registration order.
     */
    private HashMap<String, GetFilesCallback> downListeners = new HashMap<>();
    /**
     * Batch task per URL; a later batchDownload naming the same URL replaces the earlier task.
     */
    private HashMap<String, BatchLoadTask> batchDownListeners = new HashMap<>();
    /**
     * FIFO of URLs turned away by getFile while MAX_REQUEST downloads were active; a URL already
     * waiting is not added twice.
     */
    private LinkedList<String> downReadyUrlQueue = new LinkedList<>();
    /**
     * Checked only by getFile and the queue-draining loops; batchDownload starts downloads without
     * checking it, so downCalls can hold more than three URLs.
     */
    private static final int MAX_REQUEST = 3;

    private NetObtainFilesManager() {
    }

    /**
     * The holder class is initialized on first call, so the instance is created lazily and JVM
     * class initialization makes that creation thread-safe.
     */
    public static NetObtainFilesManager getInstance() {
        return NetObtainFilesManager.InnerHolder.sInstance;
    }

    @Override
    public void getFile(final Context context, final FileModel fileModel, final GetFilesCallback callback) {
        // The call returns at once; registration, queueing and the download start all happen later
        // on the main handler, in posted order with the completion runnables.
        MtgameMiddlewareSdk.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (fileModel == null || TextUtils.isEmpty(fileModel.getUrl())) {
                    return;
                }
                // The callback is stored before the in-flight and queue checks, so a caller that
                // joins a running download or gets queued is still told when its URL finishes; a
                // null callback leaves any stored one in place.
                if (callback != null) {
                    final GetFilesCallback earlier = downListeners.get(fileModel.getUrl());
                    // For example, callbacks A then B for one URL become a wrapper that calls A
                    // then B, and a third C wraps that again, giving A, B, C.
                    downListeners.put(fileModel.getUrl(), earlier == null ? callback : new GetFilesCallback() {
                        @Override
                        public void onFileLoaded(File file) {
                            earlier.onFileLoaded(file);
                            callback.onFileLoaded(file);
                        }

                        @Override
                        public void onDataNotAvailable(String errorMessage) {
                            earlier.onDataNotAvailable(errorMessage);
                            callback.onDataNotAvailable(errorMessage);
                        }
                    });
                }
                //如果队列里已经包含
                if (downCalls.get(fileModel.getUrl()) != null) {
                    // The running download's completion notifies the merged callback, so nothing
                    // more is started.
                    return;
                }

                //加入等待队列
                if (downCalls.size() >= MAX_REQUEST) {
                    // Only the URL is queued; when it is restarted with a null callback, the
                    // callback stored above is still the one notified.
                    if (!downReadyUrlQueue.contains(fileModel.getUrl())) {
                        downReadyUrlQueue.add(fileModel.getUrl());
                    }
                    return;
                }

                HashMap<String, String> header = new HashMap<>();
                HashMap<String, String> param = new HashMap<>();
                // Marked in flight before the request starts, so later calls for this URL join it
                // instead of downloading again.
                downCalls.put(fileModel.getUrl(), new MyCall());
                // Header and parameter maps are empty; a null stream is treated as a failure with
                // a fixed message.
                NetManager.getInstance().getNetSource().download("get", fileModel.getUrl(), header, param, new MyHttpCallback() {
                    @Override
                    public void onResponse(final InputStream inputStream) {
                        if (inputStream != null) {
                            onSuccess(context, fileModel, inputStream);
                        } else {
                            onFail(fileModel, "responsebody is null");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        onFail(fileModel, e.getMessage());
                    }
                });
            }
        });

    }

    /**
     * Not posted, so the disk write runs on whatever thread delivers the download callback; only
     * notification and bookkeeping move to the main handler.
     */
    private void onSuccess(final Context context, final FileModel fileModel, final InputStream inputStream) {
        if (LogUtil.isEnabled) {
            LogUtil.d("onSuccess() called with: context = [" + context + "], fileModel = [" + fileModel + "], inputStream = [" + inputStream + "]");
        }
        try {

            // Cache is keyed by URL; any Throwable during the write, not only an IOException, goes
            // to onFail, which notifies the listener and frees the slot.
            DiskCacheUtil.getDiskCacheInstance(context).put(fileModel.getUrl(), inputStream);

            if (LogUtil.isEnabled)
                LogUtil.d("onSuccess() write file finished ");
        } catch (Throwable e) {
            if (LogUtil.isEnabled) {
                LogUtil.d("onSuccess: IOException = [" + e.getMessage() + "]");
            }
            onFail(fileModel, e.getMessage());
            return;
        }

        if (LogUtil.isEnabled)
            LogUtil.d("onSuccess: change thread");
        MtgameMiddlewareSdk.mainHandler.post(() -> {
            GetFilesCallback getFilesCallback = downListeners.get(fileModel.getUrl());
            if (LogUtil.isEnabled) {
                LogUtil.d("run() called getFilesCallback = [" + getFilesCallback + "], downCalls = [" + downCalls + "], downListeners = [" + downListeners + "]");
            }
            if (getFilesCallback != null) {
                // The file is looked up in the cache by URL, so the listener receives the cached
                // copy rather than the stream.
                File file = DiskCacheUtil.getFile(context, fileModel.getUrl());
                getFilesCallback.onFileLoaded(file);
            }
            // Removing both entries frees the slot and lets a later getFile for this URL download
            // again.
            downCalls.remove(fileModel.getUrl());
            downListeners.remove(fileModel.getUrl());

            // start waiting downloads while slots are free
            if (downCalls.size() < MAX_REQUEST) {
                // Worked example: with one download still running, pop takes the values 1 and 2,
                // so up to two queued URLs restart. getFile posts its work, so downCalls does not
                // grow while this loop runs and the free-slot count holds.
                int pop = downCalls.size();
                for (; pop < MAX_REQUEST; pop++) {
                    if (!downReadyUrlQueue.isEmpty()) {
                        String downUrl = downReadyUrlQueue.pop();
                        if (LogUtil.isEnabled) {
                            LogUtil.d("onSuccess() called with: downUrl = [" + downUrl + "]");
                        }
                        if (!TextUtils.isEmpty(downUrl)) {
                            // Restarted with the application context and no callback; the callback
                            // registered when the URL was first requested is still in
                            // downListeners.
                            getFile(MtgameMiddlewareSdk.applicationContext, new FileModel(downUrl), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Mirrors the success path: notifies the stored listener with the message, then frees the URL
     * and drains the queue.
     */
    private void onFail(final FileModel fileModel, final String errMsg) {
        MtgameMiddlewareSdk.mainHandler.post(() -> {
            if (fileModel == null) {
                return;
            }
            GetFilesCallback getFilesCallback = downListeners.get(fileModel.getUrl());
            if (LogUtil.isEnabled) {
                LogUtil.d("run() called getFilesCallback = [" + getFilesCallback + "]");
            }
            if (getFilesCallback != null) {
                getFilesCallback.onDataNotAvailable(errMsg);
            }
            downCalls.remove(fileModel.getUrl());
            downListeners.remove(fileModel.getUrl());

            // start waiting downloads while slots are free
            if (downCalls.size() < MAX_REQUEST) {
                int pop = downCalls.size();
                for (; pop < MAX_REQUEST; pop++) {
                    if (!downReadyUrlQueue.isEmpty()) {
                        String downUrl = downReadyUrlQueue.pop();
                        if (LogUtil.isEnabled) {
                            LogUtil.d("onFail() called with: downUrl = [" + downUrl + "]");
                        }
                        if (!TextUtils.isEmpty(downUrl)) {
                            getFile(MtgameMiddlewareSdk.applicationContext, new FileModel(downUrl), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on the caller's thread, not the main handler. Every URL not already in flight starts
     * immediately, regardless of MAX_REQUEST and of URLs waiting in the queue.
     */
    public void batchDownload(final Context context, List<FileModel> fileModels, final BatchLoadTask callback) {
        LogUtil.d("batchDownload() called with: context = [" + context + "], fileModels = [" + fileModels + "], callback = [" + callback + "]");
        for (int i = 0; i < fileModels.size(); i++) {
            final FileModel fileModel = fileModels.get(i);
            if (callback != null) {
                // Registered before the in-flight check, so it is stored even for a URL that is
                // already downloading.
                batchDownListeners.put(fileModel.getUrl(), callback);
            }
            //如果队列里已经包含
            if (downCalls.get(fileModel.getUrl()) != null) {
                continue;
            }
            LogUtil.d("batchDownload() called with: ");
            HashMap<String, String> header = new HashMap<>();
            HashMap<String, String> param = new HashMap<>();
            // Marks the URL in flight, so a getFile for it during the batch joins this download
            // instead of starting another.
            downCalls.put(fileModel.getUrl(), new MyCall());
            NetManager.getInstance().getNetSource().download("get", fileModel.getUrl(), header, param, new MyHttpCallback() {
                @Override
                public void onResponse(final InputStream inputStream) {
                    if (inputStream != null) {
                        onBatchDownloadSingleSuccess(context, fileModel, inputStream);
                    } else {
                        onBatchDownloadSingleFail(fileModel, "responsebody is null");
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    onBatchDownloadSingleFail(fileModel, e.getMessage());
                }
            });
        }
    }

    private void onBatchDownloadSingleSuccess(final Context context, final FileModel fileModel, final InputStream inputStream) {
        if (LogUtil.isEnabled) {
            LogUtil.d("onBatchDownloadSingleSuccess() called with: context = [" + context + "], fileModel = [" + fileModel + "], inputStream = [" + inputStream + "]");
        }
        try {
            // Writes through getDiskCacheInstanceIgnorePermission with the application context,
            // while the log line and the main-thread lookup resolve the file with the passed
            // context.
            DiskCacheUtil.getDiskCacheInstanceIgnorePermission(MtgameMiddlewareSdk.applicationContext).put(fileModel.getUrl(), inputStream);
            if (LogUtil.isEnabled)
                LogUtil.d("onBatchDownloadSingleSuccess() write file finished " + DiskCacheUtil.getFile(context, fileModel.getUrl()).getAbsolutePath());
        } catch (Throwable e) {
            if (LogUtil.isEnabled) {
                LogUtil.d("onBatchDownloadSingleSuccess: IOException = [" + e.getMessage() + "]");
            }
            // A cache write failure becomes a single-item failure, so the batch task still hears
            // about this URL.
            onBatchDownloadSingleFail(fileModel, e.getMessage());
            return;
        }

        if (LogUtil.isEnabled)
            LogUtil.d("onBatchDownloadSingleSuccess: change thread");
        MtgameMiddlewareSdk.mainHandler.post(() -> {
            BatchLoadTask callback = batchDownListeners.get(fileModel.getUrl());
            if (LogUtil.isEnabled) {
                LogUtil.d("run() called getFilesCallback = [" + callback + "], downCalls = [" + downCalls + "], downListeners = [" + downListeners + "]");
            }
            if (callback != null) {
                callback.onSingleDownloadComplete(fileModel.getUrl(), 1);
            }
            // A getFile listener for the same URL is also served, because getFile joins a URL the
            // batch already has in flight; remove both reads and clears it.
            GetFilesCallback getFilesCallback = downListeners.remove(fileModel.getUrl());
            if (getFilesCallback != null) {
                getFilesCallback.onFileLoaded(DiskCacheUtil.getFile(context, fileModel.getUrl()));
            }
            downCalls.remove(fileModel.getUrl());
            batchDownListeners.remove(fileModel.getUrl());
            startWaitingDownloads();
        });
    }

    private void onBatchDownloadSingleFail(final FileModel fileModel, final String errMsg) {
        LogUtil.d("onBatchDownloadSingleFail() called with: fileModel = [" + fileModel + "], errorMessage = [" + errMsg + "]");
        MtgameMiddlewareSdk.mainHandler.post(() -> {
            if (fileModel == null) {
                return;
            }
            BatchLoadTask batchLoadTask = batchDownListeners.get(fileModel.getUrl());
            if (LogUtil.isEnabled) {
                LogUtil.d("run() called getFilesCallback = [" + batchLoadTask + "]");
            }
            if (batchLoadTask != null) {
                // Every single-item batch failure is reported with the same code, 10003, plus the
                // message.
                batchLoadTask.onSingleDownloadError(10003, errMsg);
            }
            GetFilesCallback getFilesCallback = downListeners.remove(fileModel.getUrl());
            if (getFilesCallback != null) {
                getFilesCallback.onDataNotAvailable(errMsg);
            }
            // Clearing the URL from both maps frees its slot before the queue is drained.
            downCalls.remove(fileModel.getUrl());
            batchDownListeners.remove(fileModel.getUrl());
            startWaitingDownloads();
        });
    }

    // start waiting downloads while slots are free
    private void startWaitingDownloads() {
        // Stops as soon as the queue empties. For example, with two downloads left and four URLs
        // queued, pop goes from 2 to 3, so only one URL is popped.
        for (int pop = downCalls.size(); pop < MAX_REQUEST && !downReadyUrlQueue.isEmpty(); pop++) {
            String downUrl = downReadyUrlQueue.pop();
            if (!TextUtils.isEmpty(downUrl)) {
                // getFile posts its work, so downCalls stays the same size during this loop and
                // pop alone counts the slots being filled.
                getFile(MtgameMiddlewareSdk.applicationContext, new FileModel(downUrl), null);
            }
        }
    }

    private static class InnerHolder {
        private static final NetObtainFilesManager sInstance = new NetObtainFilesManager();
    }
}
