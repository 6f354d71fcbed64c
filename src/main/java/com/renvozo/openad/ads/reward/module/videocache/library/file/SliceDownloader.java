/*
 * Downloads one byte range of a cached video from its HTTP source into the cache and tells readers
 * how much of a requested range is available. Readers call checkReadable, which records how far
 * they have read, may start a background reader thread, and returns a byte count or a RESULT_
 * code. That thread repeatedly opens a copy of the source at endPos, appends chunks through the
 * FileCache listener and advances endPos. It pauses in waitForWrite while the read-ahead is full.
 * Request counts, the stopped flag and errorCount decide when it stops, and reaching limitPos
 * merges the slice through the listener.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.file;

import com.renvozo.openad.ads.reward.module.videocache.library.BaseProxyException;
import com.renvozo.openad.ads.reward.module.videocache.library.ByteSource;
import com.renvozo.openad.ads.reward.module.videocache.library.CacheStateException;
import com.renvozo.openad.ads.reward.module.videocache.library.CacheSubException;
import com.renvozo.openad.ads.reward.module.videocache.library.HttpUrlSource;
import com.renvozo.openad.ads.reward.module.videocache.library.PreloadScheduler;
import com.renvozo.openad.ads.reward.module.videocache.library.ProxyConfig;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.DispatchLog;
import com.renvozo.openad.common.util.LogUtils;

import java.io.EOFException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class SliceDownloader {

    /**
     * The three negative results of checkReadable. Any value of 0 or more is a count of readable
     * bytes.
     */
    public static final int RESULT_END_OF_SOURCE = -1;
    public static final int RESULT_WAIT = -2;
    public static final int RESULT_ERROR = -3;

    private static final int READ_AHEAD_LIMIT = 500 * 1024; // 500KB
    private static final int ZERO_VALUE = 0;
    private static final int WAIT_MILLIS = 1 * 1000;// 1 S
    private static final int MAX_RETRY_COUNT = 3;



    private ProxyConfig cache;
    private FileCache listener;

    private ByteSource source;
    private final AtomicInteger readPos = new AtomicInteger(ZERO_VALUE); // 当前读取的位置

    /**
     * Set under this object's monitor when a thread starts, and cleared when run ends.
     * startSourceReader creates a thread only while this is null, so each slice has one reader
     * thread at a time.
     */
    private volatile Thread readerThread;

    /**
     * Set on every non-null download error, and true only when the latest error was a
     * CacheSubException. It decides which exception checkReadable throws once errors reach
     * MAX_RETRY_COUNT.
     */
    private boolean needClearCache = false;

    private AtomicInteger requestCount = new AtomicInteger(0);
    private AtomicInteger preloadCount = new AtomicInteger(0);
    /**
     * Time at which the last request detached, or -1. shouldStop(false) lets the reader keep going
     * for WAIT_MILLIS after this point before it stops.
     */
    private volatile long lastDetachTime = -1; // 没有引用计数之后的停止时间

    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Signalled by notifyWriters when a reader moves readPos forward or the slice shuts down.
     * waitForWrite and waitForData wait on it.
     */
    private final Condition dataReady = lock.newCondition();
    private final AtomicBoolean stopped = new AtomicBoolean(false);

    /**
     * Consecutive download failures. A successful or empty read resets it to zero. Reaching
     * MAX_RETRY_COUNT (3) makes checkReadable throw and stops new reader threads from starting.
     */
    private final AtomicInteger errorCount = new AtomicInteger();
    private int retryCount = 0;
    private final AtomicInteger startPos = new AtomicInteger();  // 初始位置
    private final AtomicInteger endPos = new AtomicInteger(); // 已缓存的位置
    private final AtomicInteger limitPos = new AtomicInteger(); // 结束位置

    /**
     * limitPos stays 0 until setLimit is called, so until then isComplete reports true.
     */
    SliceDownloader(int start, int end) {
        startPos.set(start);
        endPos.set(end);
    }

    @Override
    public String toString() {
        return "{start:" + startPos + ",end:" + endPos + ",limit:" + limitPos + ",isStopped:" + stopped + '}';
    }

    /**
     * Must run before checkReadable, because cache, listener and source are used there. The source
     * must be an HttpUrlSource, or the cast throws.
     */
    public void init(ByteSource source, FileCache listener) {
        this.source = source;
        this.listener = listener;
        cache = ((HttpUrlSource) source).getConfig();
    }

    public boolean isStopped() {
        return stopped.get();
    }

    public boolean isComplete() {
        return endPos.get() >= limitPos.get();
    }

    public int getStart() {
        return startPos.get();
    }

    public int getEnd() {
        return endPos.get();
    }

    /**
     * Returns the live counter rather than a snapshot, so a caller's set changes this slice's
     * limit.
     */
    public AtomicInteger getLimit() {
        return limitPos;
    }

    void setLimit(int limitPos) {
        this.limitPos.set(limitPos);
    }

    void setStart(int pos) {
        this.startPos.set(pos);
    }

    /**
     * 新下载请求，增加计数
     *
     *
     * @param isPreload 是否预加载
     */
    public void onRequestAttach(boolean isPreload) {
        // preloadCount is raised only for non-preload requests, so it counts the requests that
        // bypass the fast path in checkReadable. Resetting lastDetachTime cancels any pending idle
        // stop.
        requestCount.incrementAndGet();
        if (!isPreload) {
            preloadCount.incrementAndGet();
        }
        // 停止重置
        lastDetachTime = -1;
    }

    /**
     * The last detach either shuts the slice down at once or starts the WAIT_MILLIS idle window.
     * The idle window is not started if the slice is already stopped. Callers must pass the same
     * isPreload value they attached with, or preloadCount drifts.
     */
    public void onRequestDetach(boolean willShutdown, boolean isPreload) {
        LogUtils.d("[videocache] onRequestDetach !! shutdownNow="+willShutdown+",isPreLoad="+isPreload+",requestsCount=" + requestCount.get());
        if (!isPreload) {
            preloadCount.decrementAndGet();
        }
        if (requestCount.decrementAndGet() <= 0) {
            // 所有请求都结束了，判断该slice 是否需要停止
            if (willShutdown) {
                LogUtils.d("[videocache] onRequestDetach !! shutdown !!");
                shutdown();
            } else {
                if (!stopped.get()) {
                    lastDetachTime = System.currentTimeMillis();
                }
            }
        }
    }


    /**
     * 进行完整判断
     * @param isFullCheck 是否为完整判断： 判断有请求引用，判断idle的所有条件
     */
    private boolean shouldStop(boolean isFullCheck) {
        // A full check stops as soon as no request is attached. A partial check also waits until
        // more than WAIT_MILLIS has passed since the last detach.
        if (stopped.get()) {
            return true;
        }

        if (requestCount.get() <= 0) {
            if (isFullCheck) {
                // stop immediately
                return true;
            }
            return lastDetachTime > 0 && (System.currentTimeMillis() - lastDetachTime > WAIT_MILLIS);
        }
        return false;
    }

    /**
     * 检查指定位置当前可读取的字节数，必要时启动读取线程
     */
    public synchronized int checkReadable(int pos, int bufferSize) throws BaseProxyException {

        // readPos only moves forward. Advancing it wakes a reader thread parked in waitForWrite,
        // because the read-ahead gap has shrunk.
        if (pos > readPos.get()) {
            readPos.set(pos); // 更新读取位置
            notifyWriters();
        }

        // 预加载模式下且有足够数据时，直接返回
        if (preloadCount.get() <= 0 && ((pos + bufferSize) <= endPos.get())) {
            return bufferSize;
        }

        // If the cache limit is reached, endPos cannot grow. A partly cached request then gets
        // only the cached tail; for example, pos 1000 and endPos 5000 return 4000.
        final boolean stopImmediatelyBecauseOfLimit = cache.isLimitReached(endPos.get())
                && pos + bufferSize > endPos.get() && pos < endPos.get();
        if (stopImmediatelyBecauseOfLimit) {
            // return w/o waiting because we already know for sure this position will never be
            return endPos.get() - pos; // is cached
        }

        // This may start a reader. The checks below still answer from the current endPos without
        // waiting.
        startSourceReader(); // 先启动任务 startSourceReader，满足一定条件就会启动成功

        if (pos + bufferSize <= endPos.get()) { // 判断是否足够数量
            return bufferSize;
        }

        // A complete slice with nothing left at pos returns RESULT_END_OF_SOURCE when the slice
        // limit differs from the source length. It returns RESULT_WAIT when the slice ends exactly
        // at the source length.
        if (isComplete()) {
            if (pos < endPos.get()) {
                return endPos.get() - pos;
            } else if (limitPos.get() != source.length()) {
                return RESULT_END_OF_SOURCE;
            }

            return RESULT_WAIT;
        }

        if (stopped.get() && pos < endPos.get()) { // 暂停状态下判断是否符合要求
            return endPos.get() - pos;
        }

        // Three consecutive errors mark the cache stopped and fail the read. The exception is a
        // CacheSubException if the latest error asked for the cache to be cleared.
        if (errorCount.get() >= MAX_RETRY_COUNT) {
            listener.markStopped();
            if (needClearCache) {
                throw new CacheSubException("Error reading source " + errorCount+" times and isNeedClearCache=true");
            }
            throw new BaseProxyException("Error reading source " + errorCount + " times");
        }

        // Zero means nothing is readable yet and the caller should ask again.
        return 0;
    }


    /**
     * 返回 true 时不启动数据获取线程
     */
    private boolean canStartReader() {

        // 发生错误末端继续拉取
        if (errorCount.get() >= MAX_RETRY_COUNT) {
            return true;
        }
        // 到达limit 限制了则返回
        if (cache.isLimitReached(endPos.get())) {
            return true;
        }
        // 当前读取pos远远落后与缓存区域（用于控制缓存缓存区域）
        if (isReadAheadFull()) {
            return true;
        }
        // 当前存在请求引用
        if (requestCount.get() > 0) {
            // A reader starts only when errors, the limit and a full read-ahead all allow it and
            // at least one request is attached. With no attached request, nothing starts even if
            // data is missing.
            return false;
        }
        return true;
    }

    // 启动内部读取数据的线程
    private void startSourceReader() {
        // 判断启动线程条件
        if (canStartReader()) {
            return;
        }

        // The monitor is already held when this is called from checkReadable. wait below releases
        // it, so the old thread can run its final synchronized block.
        synchronized (this) {
            if (stopped.get()) {
                LogUtils.w("[videocache] startSourceReader fail ! Stopped !!");
            }

            if (stopped.get()) {
                if (readerThread != null) {
                    // 尝试等待停止
                    Thread oldReader = readerThread;
                    try {
                        long start = System.currentTimeMillis();
                        // Waits in 500 ms steps until the old thread exits or another thread
                        // replaces it. The notifyAll at the end of run wakes this early.
                        while (readerThread == oldReader && oldReader.isAlive()) {
                            wait(500);
                        }
                        if (LogUtils.isEnabled) {
                            LogUtils.w("[videocache]  wait for Read Source Thread stop " + (System.currentTimeMillis() - start));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (readerThread == oldReader) {
                        readerThread = null;
                    }
                    // Recheck after the wait, since endPos and errorCount may have changed
                    // meanwhile.
                    if (canStartReader()) {
                        return;
                    }
                }
            }

            // Clearing stopped here re-arms a slice that was shut down, so a later request can
            // resume the download from endPos.
            if (readerThread == null) {
                stopped.set(false);
                if (LogUtils.isEnabled) {
                    LogUtils.d(this + " [videocache]  start source thread ,end=" + endPos + ",currentReadPos=" +readPos+",limit="+limitPos);
                }
                readerThread = new Thread(readSourceRunnable, "SourceReader-" + readPos); // 启动下载线程
                readerThread.start();
            }
        }
    }

    /**
     * endPos - readPos >= READ_AHEAD_LIMIT 或已到达 limit
     * 缓存是否足够
     */
    private boolean isReadAheadFull(){
        return endPos.get() - readPos.get() >= READ_AHEAD_LIMIT ||
                endPos.get() >= limitPos.get();
    }

    /**
     * Blocks with no timeout until pos + bufferSize is cached, the slice completes or it stops. It
     * relies on a signal on dataReady to re-test the condition. An interrupt ends the wait early.
     */
    private void waitForData(final int pos, final int bufferSize) {
        lock.lock();
        try {
            while (!stopped.get() && !isComplete() && endPos.get() < pos + bufferSize) {
                dataReady.await();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
    }


    // 预读足够时等待读取位置推进
    private void waitForWrite() {

        // The 500 ms timed wait lets the loop re-test shouldStop(false) even without a signal, so
        // an expired idle window ends the wait.
        if (stopped.get()) {
            return;
        }
        lock.lock();
        try {
            while (!stopped.get() && isReadAheadFull() && !shouldStop(false)) {
                dataReady.await(500, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            if (LogUtils.isEnabled) {
                LogUtils.e("waitingForWrite", e);
            }
        } finally {
            lock.unlock();
        }
    }

    private void notifyWriters() {
        lock.lock();
        try {
            dataReady.signalAll();
        } finally {
            lock.unlock();
        }
    }


    /**
     * Body of the reader thread. It clears readerThread and notifies the monitor on every exit
     * path, so startSourceReader can start a new thread later.
     */
    private Runnable readSourceRunnable = new Runnable() {
        // read from source and write into file
        @Override
        public void run() {
            HttpUrlSource httpSource = (HttpUrlSource) source;
            // Without a usable connection, the error counts against errorCount and the slice stops
            // without any download attempt.
            if (!httpSource.isReusable()) {
                // 没有网络的时候
                LogUtils.w("readSourceRunnalble ! no network !");
                if (httpSource.getStatListener() != null) {
                    httpSource.getStatListener().onNetworkUnavailable();
                }
                onDownloadError(null, false);
                stopSlice();
                synchronized (SliceDownloader.this) {
                    readerThread = null;
                }
                return;
            }

            // This +1 is matched by exactly one -1: either when the read-ahead first fills, or
            // after the loop if it never filled. shouldNotifyPreloadScheduler tracks which of the
            // two has happened.
            PreloadScheduler.getInstance().onBytesLoaded(1);

            retryCount = 0;
            boolean shouldNotifyPreloadScheduler = true;
            boolean checkShutdown = false;
            boolean isExceedSizeLimit = false;
            while (!stopped.get()) {
                downloadOneSlice();

                final boolean checkComplete = checkComplete();
                // Because of short-circuiting, each flag is assigned only when the earlier tests
                // were false. The logged values therefore show which test ended the loop.
                if (checkComplete || (checkShutdown = shouldStop(true)) || (isExceedSizeLimit = cache.isLimitReached(endPos.get()))) {
                    if (LogUtils.isEnabled) {
                        LogUtils.w(Thread.currentThread().getName() + " break !!! checkComplete:"+checkComplete+",checkShutdown:"+checkShutdown+",isExceedSizeLimit:"+isExceedSizeLimit);
                    }
                    break;
                }
                if (shouldNotifyPreloadScheduler && isReadAheadFull()) {
                    PreloadScheduler.getInstance().onBytesLoaded(-1);
                    shouldNotifyPreloadScheduler = false;
                }

                waitForWrite(); // 等待读取任务的唤醒
            }
            lastDetachTime = -1;

            if (shouldNotifyPreloadScheduler) {
                // 注意分发与回收处要对称
                PreloadScheduler.getInstance().onBytesLoaded(-1);
            }
            // completeIfDone is called only when the slice reached its limit. A failure there is
            // printed and does not skip the cleanup below.
            if (endPos.get() >= limitPos.get()) {
                try {
                    listener.completeIfDone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Clearing readerThread and calling notifyAll under the same monitor wakes a
            // startSourceReader that is waiting for this thread to end.
            synchronized (SliceDownloader.this) {
                readerThread = null;
                SliceDownloader.this.notifyAll();
            }
        }

        // Returns the number of bytes appended in this pass. Each pass uses its own copy of the
        // source, opened at the current endPos and closed in finally.
        private int downloadOneSlice() {
            if (stopped.get()) {
                return 0;
            }

            String threadName = "thread[" + Thread.currentThread().getName();
            HttpUrlSource copyHttpSource = new HttpUrlSource((HttpUrlSource) source);
            int downloadSize = 0;
            try {
                listener.notifyCacheProgress();
                int bufferSize = cache.getBufferSize();

                final int pos = endPos.get();// 当前缓存文件的最新位置

                if (LogUtils.isEnabled) {
                    LogUtils.d(threadName + " downloadOneSlice: urlSource.open(" + pos + "," + bufferSize + ")");
                }
                copyHttpSource.seek(pos, bufferSize);

                byte[] buffer = new byte[8192];
                int readCount = buffer.length;
                while (!stopped.get()) {

                    int currentEndPos = endPos.get();
                    // readCount is capped by the bytes left before limitPos and never grows back
                    // within a pass. For example, with 3000 bytes left it reads 3000, and a result
                    // of 0 or less ends the pass.
                    readCount = Math.min(limitPos.get() - currentEndPos, readCount);
                    if (readCount <= 0) {
                        if (LogUtils.isEnabled) {
                            LogUtils.w(threadName + " downloadOneSlice exit ! readCount error : " + readCount);
                        }
                        break;
                    }
                    int readCountFromHttp = copyHttpSource.read(currentEndPos, buffer, readCount);
                    if (readCountFromHttp == -1) {
                        break; // 没有更数据
                    } else if (readCountFromHttp == 0) {
                        errorCount.set(ZERO_VALUE);
                        continue;
                    } else {
                        // endPos advances only after the listener accepts the bytes, so it never
                        // covers data that is missing from the cache.
                        if (!listener.appendFromSource(SliceDownloader.this, currentEndPos, buffer, readCountFromHttp)) {
                            if (LogUtils.isEnabled) {
                                LogUtils.w(threadName + "[videocache]  downloadOneSlice: fail, Cache Can't Append anything!!!");
                            }
                            break;
                        }
                        endPos.addAndGet(readCountFromHttp);
                        errorCount.set(ZERO_VALUE);

                        downloadSize += readCountFromHttp;
                    }

                    // After each chunk, the slice stops either when it is complete or after the
                    // idle window, which follows all requests detaching.
                    final boolean complete = checkComplete();
                    if (complete || shouldStop(false)) {
                        LogUtils.d(threadName + " [videocache]  downloadOneSlice stop() => checkComplete:" + complete);
                        stopSlice();
                        break;
                    }
                }

                if (LogUtils.isEnabled) {
                    LogUtils.d(threadName + " downloadOneSlice() loop exit ! downloadSize = " + downloadSize + ", isStopped=" + stopped.get());
                }

                // A pass that ends without being stopped and without appending any bytes is
                // reported to the source as an EOFException at endPos, and the slice stops.
                if (!stopped.get() && downloadSize == 0) {
                    LogUtils.w("[videocache] Will throw EOF Exception !! downloadSize is 0 , stopped =" + stopped.get());
                    copyHttpSource.reportError(new EOFException(), endPos.get(), 1);
                    stopSlice();
                }
            } catch (Throwable e) {
                DispatchLog.logFailure(threadName + " downloadOneSlice Exception", e);
                // onDownloadError returns false only for a CacheStateException. In that case the
                // slice stays running, and the loop in run may try again.
                if (onDownloadError(e, copyHttpSource.isReusable())) {
                    stopSlice();
                }

            } finally {
                try {
                    copyHttpSource.close();
                } catch (BaseProxyException e) {
                    e.printStackTrace();
                } finally {
                    if (DispatchLog.isDebugEnabled()) {
                        DispatchLog.debugDefaultTag(threadName + " downloadOneSlice() done ! Total downloadSize is " + downloadSize);
                    }
                }
            }

            return downloadSize;
        }

        // Only sets the flag. Unlike shutdown, it does not signal dataReady.
        private void stopSlice() {
            DispatchLog.warnDefaultTag("  FileSlice stop ");
            stopped.set(true);
        }
    };

    /**
     * 检查是否完成，完成时通知合并分片
     */
    private synchronized boolean checkComplete() {
        // Clamps an overshoot back to limitPos before the listener merges this slice. The method
        // is synchronized, so it cannot interleave with checkReadable.
        if (endPos.get() >= limitPos.get()) {
            endPos.set(limitPos.get());
            // merge slices
            listener.mergeSlice(this);
            return true;
        }
        return false;
    }

    /**
     * Returns false only for a CacheStateException, which does not count as an error. Every other
     * error updates needClearCache, and when networking is possible it adds one to errorCount.
     * When networking is not possible, retryCount and the slice's position decide whether
     * errorCount grows.
     */
    private boolean onDownloadError(Throwable e, final boolean canNetworking) {
        if (DispatchLog.isDebugEnabled()) {
            DispatchLog.warnDefaultTag("onDownloadError retryCount "+retryCount+" errorCount "+errorCount+", start = "+startPos+" , end "+endPos+" , canNetWorking " + canNetworking);
        }
        if (e != null) {
            if (DispatchLog.isDebugEnabled()) {
                DispatchLog.infoDefaultTag("onDownloadError: " + readPos + " " + e.getMessage() );
            }
            if (e instanceof CacheStateException) {
                // 进入无法缓存状态
                return false;
            }
            needClearCache = e instanceof CacheSubException;
        }

        // 增加获取到的重试次数
        if (canNetworking) {
            errorCount.getAndIncrement();
        } else {
            if (retryCount >= 0) {
                errorCount.getAndIncrement();
                retryCount = 0;// 等待下一个单位的检测
            } else {
                if (startPos.get() == 0 && endPos.get() == 0) {
                    // 区分场景為第一次等待，进行重试逻辑
                    errorCount.getAndIncrement();
                } else {
                    retryCount++;
                }

            }
        }


        return true;
    }
    /**
     * 释放资源
     */
    public void shutdown() {
        // Runs only once, because a stopped slice returns early. Signalling dataReady wakes a
        // reader thread in waitForWrite, so it sees the stopped flag and exits.
        if (stopped.get()) {
            return;
        }
        DispatchLog.infoDefaultTag("FileSlice shutdown !!");
        lastDetachTime = -1;
        stopped.set(true);
        notifyWriters();

    }

}
