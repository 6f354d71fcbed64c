/*
 * Turns a flagged download request into a resume request when a saved breakpoint record and the
 * partly written file on disk agree. Callers register a task with its destination file path
 * through addTask. The first request whose URL equals the task's URL uses up that registration,
 * whichever branch it takes. Only requests that carry the RFBP header and no Range header are
 * rewritten: RFBP is removed and a Range starting at the recorded written length is added. The
 * task map is guarded by the instance lock, while the record check and file work run outside it.
 */
package com.renvozo.c.a.c.interceptor;

import android.text.TextUtils;

import com.renvozo.net.download.DownloadTask;
import com.renvozo.net.download.core.BreakpointRecord;
import com.renvozo.net.download.core.Logger;
import com.renvozo.net.download.core.RangeFileUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class RangeResumeInterceptor implements Interceptor {
    public static final String HEADER_FLAG = "RFBP";
    public static final String HEADER_RANGE = "Range";
    private static final String TAG = "b";
    /**
     * Maps each registered task to its destination file path, kept in insertion order so findTask
     * returns the earliest registered task when several share a URL.
     */
    private LinkedHashMap<DownloadTask, String> tasks = new LinkedHashMap<>();

    public RangeResumeInterceptor() {
    }

    public synchronized void addTask(DownloadTask task, String destFilePath) {
        this.tasks.put(task, destFilePath);
    }

    private synchronized void removeTask(DownloadTask task) {
        this.tasks.remove(task);
    }

    /**
     * Matches by exact string equality of the full request URL against the task URL, so any
     * difference in query or encoding means no match.
     */
    private DownloadTask findTask(Request request) {
        synchronized (this) {
            Iterator iterator = this.tasks.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                DownloadTask task = (DownloadTask) entry.getKey();
                if (request.url().toString().equals(task.getUrl())) {
                    return task;
                }
            }

            return null;
        }
    }

    private synchronized String getRange(DownloadTask task) {
        return this.tasks.get(task);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Requests with no registered task pass through untouched and leave the map as it is.
        DownloadTask DownloadTask = this.findTask(request);
        if (DownloadTask == null) {
            Logger.log.info(TAG, Logger.getPrefix() + "Chain no task in map: " + request.url());
            return chain.proceed(request);
        } else if (TextUtils.isEmpty(request.header("RFBP"))) {
            Logger.log.info(TAG, Logger.getPrefix() + "Chain arrive a NO-RFBP request : " + request.url());
            this.removeTask(DownloadTask);
            return chain.proceed(request);
        } else if (!TextUtils.isEmpty(request.header("Range"))) {
            Logger.log.info(TAG, Logger.getPrefix() + "Chain arrive a RFBP request but Range has value :" + request.url() + "  Range:" + request.header("Range"));
            this.removeTask(DownloadTask);
            return chain.proceed(request);
        } else {
            // The stored value is the destination file path, which tryModifyRangeHeader checks
            // against the record.
            String result = this.getRange(DownloadTask);
            String range = this.tryModifyRangeHeader(DownloadTask, result);
            if (TextUtils.isEmpty(range)) {
                Logger.log.info(TAG, Logger.getPrefix() + "Chain arrive a RFBP request but Range modify nothing :" + request.url());
                this.removeTask(DownloadTask);
                return chain.proceed(request);
            } else {
                Request.Builder newRequestBuilder = request.newBuilder();
                newRequestBuilder.removeHeader("RFBP");
                newRequestBuilder.header("Range", range);
                this.removeTask(DownloadTask);
                Logger.log.info(TAG, Logger.getPrefix() + "Chain a RFBP request success : " + request.url());
                return chain.proceed(newRequestBuilder.build());
            }
        }
    }

    /**
     * Returns a Range value only when the record holds both filesize and write, filesize is above
     * zero and above write, and the file on disk is exactly write bytes long. In every other case
     * it returns an empty string, and that tells intercept to send the request unchanged.
     */
    private String tryModifyRangeHeader(DownloadTask task, String targetFilePath) {
        if (task != null && !TextUtils.isEmpty(task.getUrl()) && !TextUtils.isEmpty(targetFilePath)) {
            BreakpointRecord helper = new BreakpointRecord(task.getId());
            JSONObject json = helper.queryRecord(task.getUrl());
            if (json != null && json.has("filesize") && json.has("write")) {
                long totalLength = json.optLong("filesize", 0L);
                long writeLength = json.optLong("write", 0L);
                Logger.log.info(TAG, Logger.getPrefix() + "tryModifyRequestRangeHeader query in record [FileSize/Write][" + totalLength + "/" + writeLength + "]");
                if (totalLength > writeLength && totalLength > 0L) {
                    long fileLength = RangeFileUtil.getFileLength(targetFilePath);
                    // Example: filesize 1000, write 400 and a 400-byte file give "bytes=400-"; a
                    // 350-byte file instead removes the record and deletes the file.
                    if (fileLength == writeLength) {
                        String range = "bytes=" + String.valueOf(writeLength) + "-";
                        Logger.log.info(TAG, Logger.getPrefix() + "tryModifyRequestRangeHeader url : " + task.getUrl() + " the header is : " + range);
                        return range;
                    } else {
                        helper.removeRecord(task.getUrl());
                        RangeFileUtil.deleteFile(targetFilePath);
                        Logger.log.warn(TAG, Logger.getPrefix() + "tryModifyRequestRangeHeader find the record error or file error, delete it : " + task.getUrl());
                        return "";
                    }
                } else {
                    helper.removeRecord(task.getUrl());
                    RangeFileUtil.deleteFile(targetFilePath);
                    Logger.log.warn(TAG, Logger.getPrefix() + "tryModifyRequestRangeHeader find the record error or file error, delete it : " + task.getUrl());
                    return "";
                }
            } else {
                // Missing record or missing keys: the partial file is deleted so the download
                // starts fresh, and there is no record to remove.
                RangeFileUtil.deleteFile(targetFilePath);
                Logger.log.info(TAG, Logger.getPrefix() + "tryModifyRequestRangeHeader no record request is not breakpoint resume");
                return "";
            }
        } else {
            Logger.log.info(TAG, Logger.getPrefix() + "tryModifyRequestRangeHeader no helper request is not breakpoint resume");
            return "";
        }
    }
}
