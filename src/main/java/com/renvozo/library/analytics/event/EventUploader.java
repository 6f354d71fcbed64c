/*
 * Runs as an idle handler that, once a status change has been recorded, decides whether to start a
 * background upload of stored events. onStatusChanged records a pending type and a force flag;
 * queueIdle checks config and identity conditions, then calls scheduleUpload, which triggers at
 * once, after a time interval, or by event count. UploadThread runs uploadEvents, which loops
 * building a payload, packing it and posting it until no data is left or a post fails. The
 * server's reply decides retries and deletion, and lastResponse carries that outcome into the next
 * scheduling decision. A non-null uploadThread makes scheduleUpload return early, so a new upload
 * does not start while one is running.
 */
package com.renvozo.library.analytics.event;

import android.os.MessageQueue;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.contract.MainProcess;
import com.renvozo.library.analytics.sdk.contract.SdkConfig;
import com.renvozo.library.analytics.sdk.content.CollectItem;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.network.HttpClient;
import com.renvozo.library.analytics.sdk.network.HttpClientFactory;
import com.renvozo.library.analytics.sdk.permission.PermissionHelper;
import com.renvozo.library.analytics.sdk.observer.StatusListener;

@MainProcess
public class EventUploader implements MessageQueue.IdleHandler, StatusListener {

    private static final String TAG = "EventUploader";
    // 线程名称定义
    private static final String THREAD_NAME = "Teemo-EventUploader";

    /**
     * May be null. When set, it gets the elapsed time and response of every POST, including failed
     * ones.
     */
    private final EventUploadListener listener;
    private int pendingType = NO_PENDING_TYPE;
    private boolean forceUpload = false;

    /**
     * Holds the last reply string or one of the RESULT_ strings. It starts as success, so the
     * first schedule does not use the server-error rules.
     */
    private String lastResponse = RESPONSE_SUCCESS;
    // 正在上报事件的线程
    private Thread uploadThread;

    // 响应服务器处理结果， T-表示 true
    private static final String RESPONSE_SUCCESS = "T";
    // 服务要求丢弃数据
    private static final String RESPONSE_PURGE = "P";
    // 数据处理失败，重试 1 次
    private static final String RESPONSE_FAIL = "F";
    /**
     * Handled like RESPONSE_FAIL: the payload is posted once more.
     */
    private static final String RESPONSE_HOLD = "H";

    // 事件数据上传失败原因：服务器错误或接收数据超时
    private static final String RESULT_SERVER_ERROR = "5XX_OR_RW_TIMEOUT";
    // 事件数据上传失败原因：连接超时
    private static final String RESULT_CONNECTION_TIMEOUT = "CONNECTION_TIMEOUT";

    /**
     * Default for the minimum number of stored events; the config may override it through
     * getInterval.
     */
    private static final int MIN_EVENT_COUNT = 20;
    /**
     * 默认最长 60s 上传一次数据
     */
    private static final int MAX_INTERVAL_MS = 60 * 1000;
    /**
     * 没有 pending 事件类型
     */
    private static final int NO_PENDING_TYPE = -1;
    /**
     * Starting at 0 means the first time-based check always passes, since the current time minus 0
     * exceeds any interval.
     */
    private long lastUploadTime = 0;

    public EventUploader(EventUploadListener listener) {
        super();
        this.listener = listener;
        ComponentRegistry.register(this);
    }

    /**
     * Types 101 and 102 stick until queueIdle clears them. Type 103 sets forceUpload, which stays
     * set through later types, e.g. 103 then 5 leaves pendingType 5 with forceUpload true.
     */
    @Override
    public void onStatusChanged(int statusType) {
        // 如果 pendingType 是强制上传的类型（101、102），则不再改变
        if (pendingType == 101 || pendingType == 102) {
            return;
        }
        // 类型 103 会使下次调度强制上传
        if (!forceUpload) {
            forceUpload = (statusType == 103);
        }
        pendingType = statusType;
    }

    @Override
    public boolean queueIdle() {
        if (pendingType != NO_PENDING_TYPE) {
            TeemoContext config = TeemoContext.getInstance();
            // Uploads only when the app is not debuggable, the permission check passes, GID
            // collection is on, and the provider yields a non-empty page id.
            if (!config.isDebuggable() && PermissionHelper.canRefresh(config, TAG)
                    && config.isFeatureEnabled(CollectItem.C_GID)
                    && !TextUtils.isEmpty(config.getDeviceInfoProvider().create(config, false).getPageId())) {
                scheduleUpload(pendingType, forceUpload);
            }
        }
        // 清除标记
        pendingType = NO_PENDING_TYPE;
        forceUpload = false;
        // 返回 true，保留本 IdleHandler
        return true;
    }

    /**
     * 根据类型调度一次上报请求
     *
     * @param type   上报请求类型
     * @param forced 是否是强制上报请求
     */
    private void scheduleUpload(int type, boolean forced) {
        // A status change that arrives while an upload runs is dropped, because queueIdle clears
        // the pending flags anyway.
        if (uploadThread != null) {
            return;
        }

        // 上一次上报结果是服务器错误
        boolean serverError = RESULT_SERVER_ERROR.equals(lastResponse);

        // && binds tighter than ||, so this reads: type 101, or type 102, or forced with no server
        // error last time.
        if (type == 101 || type == 102 || forced && !serverError) {
            Logger.debug(TAG, "Start upload with type:%s, force:%s", type, forced);
            startUpload();
            return;
        }

        TeemoContext config = TeemoContext.getInstance();

        // 用于调试，如果开启了立即调试功能，如果上次服务器处理不是 5xx，直接立即上传
        if (config.isImmediateDebug() && !serverError) {
            Logger.debug(TAG, "Start upload in immediateDebugMode");
            startUpload();
            return;
        }

        SdkConfig appListAccess = config.getAppListAccess();
        // After a server error, the interval is fixed at 60 s and the config is ignored; otherwise
        // the config supplies it, with 60 s as the default.
        int timeInterval = serverError ? MAX_INTERVAL_MS : appListAccess.getCount(MAX_INTERVAL_MS);
        long intervalRealTime = System.currentTimeMillis() - lastUploadTime;
        if (intervalRealTime > timeInterval) {
            Logger.debug(TAG, "Start upload with time:[%s, %s]", intervalRealTime, timeInterval);
            startUpload();
            return;
        }

        // 达到最小上报阀值后上传；上次服务器出错时（5xx 容错策略），
        // 每新增 10 条事件才再次尝试上传
        int minEventCount = appListAccess.getInterval(MIN_EVENT_COUNT);
        // Counts only rows with event_persistent=0 toward the threshold.
        long count = EventStoreManager.countEntries(config.getContext(), "event_persistent=0", null);
        if (count < minEventCount) {
            return;
        }

        if (!serverError) {
            Logger.debug(TAG, "Start upload with size:[%s, %s]", count, minEventCount);
            startUpload();
        } else if (count % 10 == 0) {
            Logger.debug(TAG, "Start upload for 5xx strategy with size:[%s, %s]",
                    count, minEventCount);
            startUpload();
        }
    }

    private void startUpload() {
        long timestamp = System.currentTimeMillis();
        // The UploadThread constructor also assigns uploadThread, so the field is already set
        // before start.
        uploadThread = new UploadThread(timestamp);
        try {
            uploadThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Resets the field when start fails, so a later schedule can try again.
            uploadThread = null;
        }
    }

    /**
     * 请求上报接口
     *
     * @param timestamp 本次上报开始的时间戳
     */
    private void uploadEvents(long timestamp) {

        TeemoContext config = TeemoContext.getInstance();

        RequestPacker packer = new RequestPacker(config);

        // A new assembler for each run, so its 31-payload cap applies per upload run.
        CropHighlightView source = new EventDataAssembler(timestamp, config);

        byte[] input = source.buildOnceData();
        // A successful batch is deleted by the next buildOnceData call. Returning early leaves the
        // current batch's rows in the store for a later run.
        while (input != null && input.length > 0) {
            Logger.info(TAG, "Teemo want upload data len:" + input.length);
            byte[] data = null;
            try {
                data = packer.pack(input);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (data == null || data.length == 0) {
                // 无发送数据
                return;
            }
            // 处理结果
            UploadResult result = handleUploadResult(config, data);
            if (result == UploadResult.FAILED) {
                // 处理结果出现错误，终止发送
                return;
            } else if (result == UploadResult.FAILED_AND_TRASH) {
                // The server asked for the data to be dropped, so the batch is deleted now instead
                // of being kept.
                source.deleteUploadedEvents();
            }

            input = source.buildOnceData();
        }
    }

    /**
     * @param config 全局上下文
     * @param data   待提交已加密数据
     *
     * @return 上报结果
     */
    private UploadResult handleUploadResult(TeemoContext config, byte[] data) {
        // T is a success. P, F and H are each posted once more: T then succeeds, P trashes the
        // batch, and anything else fails. Any other first reply, including the timeout and
        // server-error strings, fails with no retry.
        String result = postData(config, data);
        if (RESPONSE_SUCCESS.equals(result)) {
            lastResponse = RESPONSE_SUCCESS;
            return UploadResult.SUCCEEDED;
        }
        if (RESPONSE_PURGE.equals(result)) {
            // 重新发送一次，如果还是丢弃，则删除数据
            result = postData(config, data);
            if (RESPONSE_SUCCESS.equals(result)) {
                lastResponse = RESPONSE_SUCCESS;
                return UploadResult.SUCCEEDED;
            }
            if (RESPONSE_PURGE.equals(result)) {
                // 删除转储
                lastResponse = RESPONSE_PURGE;
                return UploadResult.FAILED_AND_TRASH;
            }
            lastResponse = result;
            return UploadResult.FAILED;
        }
        if (RESPONSE_FAIL.equals(result) || RESPONSE_HOLD.equals(result)) {
            // 本次上报数据失败，重新发送一次
            result = postData(config, data);
            if (RESPONSE_SUCCESS.equals(result)) {
                lastResponse = RESPONSE_SUCCESS;
                return UploadResult.SUCCEEDED;
            }
            if (RESPONSE_PURGE.equals(result)) {
                // 删除转储
                lastResponse = RESPONSE_PURGE;
                return UploadResult.FAILED_AND_TRASH;
            }
            lastResponse = result;
            return UploadResult.FAILED;
        }
        // 其它未识别结果，都算为失败，不删除转储
        lastResponse = result;
        return UploadResult.FAILED;
    }

    private String postData(TeemoContext config, byte[] data) {
        long timestamp = System.currentTimeMillis();
        Logger.debug(TAG, "Post: request data len:" + data.length);

        String url = config.getUploadUrl();
        // The client is chosen by URL, and the same URL is used for the post.
        HttpClient.Response result = HttpClientFactory.getClient(url).post(url, data);

        // 上报 SDK 埋点
        reportUploadTime(timestamp, result);

        // 错误码 3：连接超时
        if (!result.isCompleted() || result.getErrorCode() == 3) {
            Logger.error(TAG, "Post: connect timeout");
            return RESULT_CONNECTION_TIMEOUT;
        }
        int code = result.getHttpCode();
        // 错误码 4：读取超时
        if (code / 100 == 5 || result.getErrorCode() == 4) {
            Logger.error(TAG, "Post: 5xx or read timeout");
            return RESULT_SERVER_ERROR;
        }

        data = result.getBody();
        // An empty body is also treated as a server error, so the next schedule uses the
        // server-error interval and 10-event rule.
        if (data == null || data.length == 0) {
            Logger.error(TAG, "Post: http response data is null or empty. http-code:" + code);
            return RESULT_SERVER_ERROR;
        }

        // The whole body, decoded with the platform's default charset, is compared against the
        // reply codes, e.g. "T".
        String res = new String(data);
        Logger.info(TAG, "Post: http response code:%s result:%s", code, res);
        return res;
    }

    private void reportUploadTime(long timestamp, @NonNull HttpClient.Response result) {
        if (listener != null) {
            listener.onUploadFinished(System.currentTimeMillis() - timestamp, result);
        }
    }

    private class UploadThread extends Thread {

        private long timestamp;

        UploadThread(long timestamp) {
            // Publishes the thread to the uploader before it runs, so scheduleUpload sees an
            // upload in progress.
            EventUploader.this.uploadThread = this;
            this.timestamp = timestamp;
            setName(THREAD_NAME);
        }

        @Override
        public void run() {
            try {
                uploadEvents(timestamp);
                // Set whenever uploadEvents returns normally, including early returns after a
                // failed post. It is not set if it throws.
                lastUploadTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared on every exit, so the next idle pass can start a new upload.
                uploadThread = null;
            }
        }
    }

    /**
     * SUCCEEDED leaves deletion to the next build, FAILED_AND_TRASH deletes the batch now, and
     * FAILED stops the run and keeps the rows.
     */
    private enum UploadResult {
        SUCCEEDED,
        FAILED,
        FAILED_AND_TRASH
    }
}
