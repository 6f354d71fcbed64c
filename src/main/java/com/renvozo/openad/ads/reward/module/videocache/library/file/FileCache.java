/*
 * Disk cache for one downloaded resource, which can be filled in several separate byte ranges
 * (slices) tracked as SliceDownloader objects in a list kept sorted by start. The constructor
 * checks the file system: a file under the plain name counts as finished and is opened read-only.
 * Otherwise data goes to name.download, and when that file is non-empty, earlier ranges are
 * restored from name.slice. getSlice returns the slice covering a requested offset or inserts a
 * new one, appendFromSource writes bytes at an offset, and mergeSlice joins slices that have
 * become adjacent. complete, also run from close, either saves the slice list for a later session
 * or, once the slices cover the whole size, renames the download file to the plain name and
 * reopens it read-only; isCompleted is derived purely from the current file name. Reads, writes,
 * completion and slice lookup synchronize on the instance, while the slice list itself is guarded
 * by sliceLock.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.file;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.BaseProxyException;
import com.renvozo.openad.ads.reward.module.videocache.library.ByteSource;
import com.renvozo.openad.ads.reward.module.videocache.library.Cache;
import com.renvozo.openad.ads.reward.module.videocache.library.CacheListener;
import com.renvozo.openad.ads.reward.module.videocache.library.CacheStateException;
import com.renvozo.openad.ads.reward.module.videocache.library.DownloadProgress;
import com.renvozo.openad.ads.reward.module.videocache.library.HttpUrlSource;
import com.renvozo.openad.ads.reward.module.videocache.library.ProxyConfig;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.FileBean;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.TaskExecutor;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.CacheLogger;
import com.renvozo.openad.common.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FileCache implements Cache {

    @NonNull
    public File file;
    private final CacheDispatcher dispatcher;
    // 标识是否已经被终止
    private volatile boolean stopped = false;

    private DownloadProgress cacheInfo;
    private CacheListener listener;

    private static final String SLICE_SUFFIX = ".slice";// slice文件存储分片信息 文件名后缀
    private static final String DOWNLOAD_SUFFIX = ".download";// 数据文件名后缀
    /**
     * An offset more than 524288 bytes past an existing slice's end gets a new slice of its own
     * instead of being left to that slice.
     */
    private static final int MAX_SLICE_GAP = 1024 * 512;// slice允许的最大间隔

    private ArrayList<SliceDownloader> slices;// 分片任务列表
    private long opStartTime;//统计用的，记录读写开始的时间点
    private long writeCostAverage;//平均每次写入所花费的时间
    private long readCostAverage;//平均每次读所花费的时间

    private final Object sliceLock = new Object();

    private ByteSource source; // 数据源
    private CloseTrackingFile dataFile; // 数据存储文件
    private String sliceFilePath;// slice文件的路径
    private int fileSize;//当前本地或网络的源文件大小
    /**
     * Default stream description; it is replaced by the one stored in the slice file when a
     * partial download is resumed.
     */
    private FileBean fileBean = new FileBean("", "H264", 0, -1);
    //是否使用BufferedCacheFile打开缓存数据文件
    private final boolean useBufferedFile;


    /**
     * @param file       本地存储文件
     * @param dispatcher 关闭时用于释放该文件
     * @param source     数据源实现类
     */
    public FileCache(File file, CacheDispatcher dispatcher, ByteSource source, boolean useBufferedFile) throws BaseProxyException {
        this.useBufferedFile = useBufferedFile;
        try {
            // A null dispatcher raises NullPointerException, which the IOException handler below
            // does not catch.
            if (dispatcher == null) {
                throw new NullPointerException();
            }
            DirUtils.ensureDir(file.getParentFile());
            this.dispatcher = dispatcher;
            //文件已存在表示当前文件已经下载完成
            boolean completed = file.exists();
            this.source = source;

            // The stat listener first receives size -1 with state -1; notifyCacheState below logs
            // the real size after the slices are prepared.
            notifyCacheReset(source);
            // 文件数据源数据切片的准备
            initSlices(file, completed);

            if (fileSize <= 0) {
                throw new BaseProxyException("Error using file " + file + " invalid fileSize");
            }
            // For an existing plain file, initSlices always adds one slice covering it, so this
            // condition keeps the result of file.exists().
            completed = completed && slices.size() > 0;
            notifyCacheState(completed);

            // An unfinished cache works on name.download, whose suffix finishDownload strips off
            // once all slices are complete.
            this.file = completed ? file : new File(file.getParentFile(), file.getName() + DOWNLOAD_SUFFIX);
            if (useBufferedFile) {
                // A finished file is opened read-only, and an unfinished one read-write so
                // downloaded bytes can be stored.
                this.dataFile = new BufferedCacheFile(this.file, completed ? "r": "rw");
            }else {
                this.dataFile = new CacheRandomAccessFile(this.file, completed ? "r": "rw");
            }
        } catch (IOException e) {
            // Before rethrowing, the exception class name is reported to the source's stat
            // listener, if there is one.
            if (source instanceof HttpUrlSource) {
                CacheLogger logger = ((HttpUrlSource) source).getStatListener();
                if (logger != null) {
                    logger.logMessage(0, e.getClass().getName());
                }
            }
            throw new BaseProxyException("Error using file " + file + " as disc cache", e);
        }
    }

    /**
     * 初始化SlicesList
     * @param file        缓存文件
     * @param isCompleted 指示文件是否已存在（已下载完成）
     */
    private void initSlices(File file, boolean isCompleted) throws BaseProxyException {
        // http 获取到的数据源
        HttpUrlSource dataSource = (HttpUrlSource) source;
        // The cast means only an HttpUrlSource is accepted; any other ByteSource fails here with
        // ClassCastException.
        dataSource.setFileBean(fileBean);

        if (LogUtils.isEnabled) {
            LogUtils.d("[videocache] initSlicesList file:" + file.getName() + ",isCompleted:" + isCompleted);
        }
        if (!isCompleted) {
            // sliceCacheFile *.slice
            File sliceCacheFile = new File(file.getParentFile(), file.getName() + SLICE_SUFFIX);
            File downloadCacheFile = new File(file.getParentFile(), file.getName() + DOWNLOAD_SUFFIX);
            int downloadFileSize = (int) downloadCacheFile.length(); //获取本地已下载文件长度

            sliceFilePath = sliceCacheFile.getAbsolutePath();
            if (LogUtils.isEnabled) {
                LogUtils.d("[videocache] initSlicesList downloadFileLength:" + downloadFileSize + ",sliceFile[" + sliceCacheFile.getName() + "]:" + sliceCacheFile.exists() + "," +
                        "downloadFile[" + downloadCacheFile.getName() + "]:" + downloadCacheFile.exists());
            }
            CacheInfo cacheInfo = null;
            if (downloadFileSize > 0) {//如果已经有下载下来的文件了，那么需要去把本地的分片信息取出来
                cacheInfo = new CacheInfo();
                cacheInfo.setFileBean(fileBean);
                cacheInfo.setSlices(new ArrayList<SliceDownloader>());
                // The saved slices and stream description are loaded into cacheInfo and read back
                // from it below.
                SliceStore.load(sliceCacheFile, cacheInfo);
                slices = cacheInfo.getSlices();
                if (LogUtils.isEnabled) {
                    if (slices == null || slices.isEmpty()) {
                        LogUtils.d("[videocache] SlicesUtil.loadSlices : " + slices);
                    } else {
                        LogUtils.d("[videocache] SlicesUtil.loadSlices : " + Arrays.toString(slices.toArray()));
                    }
                }
                FileBean temp = cacheInfo.getFileBean();
                if (temp != null) {
                    fileBean = temp;
                }
            }
            if (slices == null) {
                slices = new ArrayList<>();//分片信息列表为空做容错
            }
            if (slices.size() > 0) {//已缓存过的信息
                if (fileBean != null && fileBean.getBitrate() == -1) {
                    fileBean.setBitrate(0);
                }
            }
            if (slices.size() == 0) {
                dataSource.resetLength();
                ProxyConfig cfg = dataSource.getConfig();
                // With nothing to resume, the content info is fetched again, retrying without
                // limit while CacheStateException is thrown; any other exception ends
                // construction.
                while (true) {
                    try {
                        dataSource.fetchContentInfo(cfg.getBufferSize(), true);
                        break;
                    } catch (CacheStateException e) {
                        if (LogUtils.isEnabled) {
                            LogUtils.e("[videocache] initSlicesList DispatchRetryException -> continue!", e);
                        }
                    }
                }
            }
            // 数据源的长度
            fileSize = source.length();
            //double check
            if ((cacheInfo != null) && ((fileSize + downloadFileSize) != cacheInfo.getFileSize())) {
                slices.clear();
            }
            // A slice file with nothing usable in it is deleted.
            if (slices.size() == 0 && sliceCacheFile.exists()) {
                FileUtils.deleteFile(sliceCacheFile);
            }
        } else {
            slices = new ArrayList<>();
            fileSize = (int) file.length();
            // A finished file is described by a single slice spanning 0 to its length.
            slices.add(new SliceDownloader(0,fileSize));
        }

        if (LogUtils.isEnabled) {
            LogUtils.d("[videocache] initSlicesList isCompleted=" + isCompleted + ",fileSize=" + fileSize);
        }

        // 设置每个分片的上限为下一分片的起点，最后一个为文件大小
        for (int i = 0; i < slices.size(); i++) {
            SliceDownloader s = slices.get(i);
            if (i == slices.size() - 1) {
                s.setLimit(fileSize);
            } else {
                // For example, slices starting at 0 and 800,000 in a 2,000,000-byte file get
                // limits 800,000 and 2,000,000.
                s.setLimit(slices.get(i + 1).getStart());
            }
        }
        if (LogUtils.isEnabled) {
            LogUtils.d("[videocache] initSlicesList:" + Arrays.toString(slices.toArray()));
        }
    }

    private void notifyCacheState(boolean complete) {
        if (source instanceof HttpUrlSource) {
            HttpUrlSource httpSource = (HttpUrlSource) source;
            if (httpSource.getStatListener() != null) {
                // Logs 0 for a fresh download with nothing restored, and 2 when the file is
                // finished or slices were restored.
                int state = !complete && slices.size() <= 0 ? 0 : 2;
                httpSource.getStatListener().logResult(fileSize, state);
            }
        }
    }

    void notifyCacheProgress() {
        if (source instanceof HttpUrlSource) {
            HttpUrlSource httpSource = (HttpUrlSource) source;
            if (httpSource.getStatListener() != null) {
                int state = 1;
                httpSource.getStatListener().logResult(fileSize, state);
            }
        }
    }

    private void notifyCacheReset(ByteSource source) {
        if (source instanceof HttpUrlSource) {
            HttpUrlSource httpSource = (HttpUrlSource) source;
            if (httpSource.getStatListener() != null) {
                int state = -1;
                int size = -1;
                httpSource.getStatListener().logResult(size, state);
            }
        }
    }

    /**
     * 适配DownloadProgress监听回调
     */
    public void attachListener(CacheListener cacheListener, String url) {
        this.listener = cacheListener;
        if (cacheInfo == null) {
            cacheInfo = new DownloadProgress();
        }
        // Resetting and then re-marking every slice range means a listener attached during a
        // download first sees all the ranges already on disk.
        cacheInfo.reset();
        cacheInfo.setFile(file);
        cacheInfo.setUrl(url);
        cacheInfo.setCompleted(isCompleted());
       // 通知下
        reportSliceProgress(cacheInfo);
    }

    @Override
    public synchronized int length() throws BaseProxyException {
        try {
            // For a BufferedCacheFile this is the logical length of written data; the result is
            // cut to int.
            return (int) dataFile.length();
        } catch (IOException e) {
            throw new BaseProxyException("Error reading length of file " + file, e);
        }
    }

    @Override
    public boolean append(byte[] data, int length) {
        // Stores nothing and always returns true; cache data is written only through
        // appendFromSource.
        return true;
    }

    @Override
    public synchronized int read(byte[] buffer, long offset, int length) throws BaseProxyException {

        try {
            // 数据文件已关闭时直接返回
            if (dataFile.isClosed()) {
                // Returns -3 for a closed data file, a value distinct from the -1 a file read
                // gives at end of data.
                return -3;
            }
            opStartTime = System.currentTimeMillis();
            // Reads up to length bytes starting at offset into the start of buffer; the count
            // actually read is returned.
            dataFile.seek(offset);
            return dataFile.read(buffer, 0, length);
        } catch (IOException e) {
            String format = "Error reading %d bytes with offset %d from file[%d bytes] to buffer[%d bytes]";
            // length() is synchronized too; it works here because the same thread already holds
            // the monitor.
            throw new BaseProxyException(String.format(format, length, offset, length(), buffer.length), e);
        } finally {
            long opTime = System.currentTimeMillis() - opStartTime;//统计用的
            // The first sample, or any sample while the average is 0, is taken as it is; later
            // samples are averaged with the old value, for example 8 ms then 4 ms gives (8 + 4) >>
            // 1 = 6.
            if (readCostAverage <= 0) {
                readCostAverage = opTime;
            } else {
                readCostAverage += opTime;
                readCostAverage = readCostAverage >> 1;//相当于除于2
            }
        }
    }

    @Override
    public synchronized boolean appendFromSource(SliceDownloader slice, int offset, byte[] data, int length) throws BaseProxyException {
        try {
            // A finished cache is read-only, so writing to it is an error; a stopped slice or a
            // closed file instead just returns false.
            if (isCompleted()) {
                throw new BaseProxyException("Error append cache: cache file " + file + " is completed!");
            }
            if (slice == null || slice.isStopped()) {
                if (LogUtils.isEnabled) {
                    LogUtils.w("[videocache] FileCache append failed ! It's stopped ! fileSlice = " + slice);
                }
                return false;
            }
            if (dataFile.isClosed()) {
                if (LogUtils.isEnabled) {
                    LogUtils.w("[videocache] FileCache append failed ! DataFile.isClosed() !");
                }
                return false;
            }
            opStartTime = System.currentTimeMillis();
            dataFile.seek(offset);
            dataFile.write(data, 0, length);
            if (listener != null) {
                // Progress is tracked in whole percent: with fileSize 1,000,000, writing 50,000
                // bytes at 250,000 marks 25 to 30. The listener is called only when markRange
                // returns true; cacheInfo is never null here because attachListener creates it
                // when it sets the listener.
                if (cacheInfo.markRange(toPercent(offset), toPercent(offset + length))) {
                    listener.onProgress(cacheInfo);
                }
            }
            return true;
        } catch (IOException e) {
            String format = "Error writing %d bytes to %s from buffer with size %d";
            throw new BaseProxyException(String.format(format, length, dataFile, data.length), e);
        } finally {
            long opTime = System.currentTimeMillis() - opStartTime;
            if (writeCostAverage <= 0) {
                writeCostAverage = opTime;
            } else {
                writeCostAverage += opTime;
                writeCostAverage = writeCostAverage >> 1;
            }
        }
    }

    @Override
    public synchronized void close() throws BaseProxyException {
        try {
            LogUtils.w("[videocache] Will Shutdown all slices works !");
            // Slices are shut down before complete() copies or saves them, so the list it saves or
            // checks is final.
            closeSlices();
            //在close的时候尝试 判定分片信息是否为满状态 然后重命名
            complete();
            dataFile.close();
            dispatcher.release(this.file);
        } catch (IOException e) {
            throw new BaseProxyException("Error closing file " + file, e);
        }
    }

    /**
     * 当前未完成的时候把文件的分片持久化到.slice文件 否则重命名
     *
     * @throws BaseProxyException
     */
    @Override
    public void complete() throws BaseProxyException {
        synchronized (this) {
            boolean completed = isCompleted();
            if (LogUtils.isEnabled) {
                LogUtils.d("[videocache] complete() completed=" + completed);
            }
            //尝试重命名
            if (!completed) {
                //make a copy
                ArrayList<SliceDownloader> tmpSlices = new ArrayList<>();
                String tmpSliceFilePath = sliceFilePath;
                int tmpFileSize = fileSize;
                int filesize = (int) file.length();
                FileBean tmpFileBean = fileBean;

                // Copies are taken under sliceLock, so the save below works on a fixed snapshot
                // while the live list can still be changed through getSlice or mergeSlice.
                synchronized (sliceLock) {
                    if (slices == null || slices.isEmpty()) {
                        return;
                    }

                    for (int i = 0; i < slices.size(); i++) {
                        SliceDownloader fs = slices.get(i);
                        if (fs != null) {
                            SliceDownloader copy = new SliceDownloader(fs.getStart(), fs.getEnd());
                            tmpSlices.add(copy);
                        }
                    }
                }
                //分片未全部完成时保存分片信息
                if (!slicesComplete(tmpSlices)) {
                    if (file.length() > 0) {//文件大小大于0，同时分片信息未满就应该写入当前的slice字段的文件中，等待继续下载
                        // The saved size is fileSize plus the bytes on disk, the same sum that
                        // initSlices checks when resuming.
                        SliceStore.save(tmpSlices, tmpSliceFilePath, tmpFileSize + filesize, tmpFileBean);
                    }
                } else {//当前分片已完成 重命名当前文件
                    finishDownload();
                }
            }//slicesComplete
        }// synchronized
    }

    /**
     * 完成重命名 + 更新DataFile为 r mode
     * 重命名分片文件:删除
     */
    private void finishDownload() throws BaseProxyException {
        // slice file
        if (!TextUtils.isEmpty(sliceFilePath)) {
            FileUtils.deleteFile(new File(sliceFilePath));
        }
        // file
        String completeFileName = file.getName().substring(0, file.getName().length() - DOWNLOAD_SUFFIX.length()); //trim .download suffix
        File completeFile = new File(file.getParentFile(), completeFileName);
        // If the rename fails, file keeps its .download name, so the cache still counts as
        // incomplete.
        if (FileUtils.moveFile(file, completeFile)) {
            file = completeFile;
        } else {
            //throw fatal error
            throw new BaseProxyException("Error renaming file " + file + " to " + completeFile + " for completion!");
        }
        if (LogUtils.isEnabled) {
            LogUtils.d("[videocache] performComplete() new file name : " + file.getName());
        }
        //update data file.
        if (dataFile != null && !dataFile.isClosed()) {
            try {
                dataFile.close();
            } catch (IOException iom) {
                iom.printStackTrace();
            }
        }
        try {
            if (useBufferedFile) {
                this.dataFile = new BufferedCacheFile(this.file, "r");
            }else {
                this.dataFile = new CacheRandomAccessFile(this.file, "r");
            }
        } catch (IOException iom) {
            if (LogUtils.isEnabled) {
                final File finalFile = file;
                // When reopening fails, the free space of the folder is logged from a background
                // task, and the failure is then rethrown.
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.w("[videocache] performComplete() getUsableSpace: " + ((finalFile.getParentFile().exists()) ?
                                finalFile.getParentFile().getUsableSpace() : -1L) + " bytes");
                    }
                });
            }
            throw new BaseProxyException("Error opening " + file + " as disc cache", iom);
        }
        // The listener gets a final progress update marked complete.
        if (listener != null) {
            cacheInfo.setCompleted(true);
            listener.onProgress(cacheInfo);
        }
    }

    /**
     * complete a cache if download task is done
     * @throws BaseProxyException
     */
    public synchronized void completeIfDone() throws BaseProxyException {
        // Unlike complete(), this never saves slice data; it does nothing until the slices cover
        // the whole file.
        if (isCompleted()) {
            return;
        }
        synchronized (sliceLock) {
            if (slices == null || slices.isEmpty()) {
                return;
            }
            if (!slicesComplete(slices)) {
                return;
            }
        }
        finishDownload();
    }

    @Override
    public synchronized boolean isCompleted() {
        // Completion follows only from the file name: anything not ending in .download counts as
        // complete.
        return !isDownloadFile(file);
    }

    /**
     * 根据重命名机制判定当前的file文件是否为正常名字的file
     * 如果是这种情况即已经下完了。如果还未下载完成就一直为download结尾
     *
     * @param file
     * @return
     */
    private boolean isDownloadFile(File file) {
        return file.getName().endsWith(DOWNLOAD_SUFFIX);
    }

    public File getFile() {
        return file;
    }
    /**
     * 根据offset查找所在的分片，若不存在或距离过远则新建分片
     * @param offset 请求的偏移量
     */
    public synchronized SliceDownloader getSlice(int offset) {
        if (slices == null) {
            return null;
        }
        SliceDownloader slice = null;
        SliceDownloader next = null;

        synchronized (sliceLock) {
            if (slices == null) {
                return null;
            }

            // The index is of the last slice starting at or before offset, or -1 when offset comes
            // before every slice.
            int index = findSliceIndex(offset);

            if (index != -1) {
                //查找到即该subSlice在当前位置之前
                slice = slices.get(index);
                if ((index + 1) < slices.size()) {
                    next = slices.get(index + 1);
                }
            } else if (!slices.isEmpty()) {
                // With no slice before offset, the first slice is the next one, and it bounds the
                // new slice's limit.
                next = slices.get(0);
            }
            boolean needNew = false;
            if (slice == null) {
                //no slice before offset
                needNew = true;
            }else if (slice.getEnd() + MAX_SLICE_GAP < offset) {
                //slice.getEnd() + MAX_SLICE_GAP < offset then new a slice
                needNew = true;
            }

            if (needNew) {
                // The new slice starts empty at offset and may grow up to the next slice's start,
                // or up to fileSize when it is the last slice; the earlier slice is limited to
                // offset.
                SliceDownloader newSlice = new SliceDownloader(offset,offset);
                newSlice.setLimit((next == null) ? fileSize : next.getStart());
                if (slice != null) {
                    slice.setLimit(offset);
                }
                if (slices == null) {
                    slices = new ArrayList<>();
                    slices.add(newSlice);
                } else {
                    //offset在index的之外之后
                    slices.add(++index, newSlice);
                }
                slice = newSlice;
            }

            // init runs on every call, for a reused slice as well as a new one.
            slice.init(source, this);
            return slice;
        }
    }

    /**
     * 查找命中value的分片索引
     * 对应的value >= start && value < 下一分片的start
     *
     * @param value 在分片信息中搜索的值value
     * @return 命中时返回对应的索引;否则为-1
     */
    private int findSliceIndex(int value) {
        synchronized (sliceLock) {
            if (slices == null || slices.isEmpty()) {
                return -1;
            }
            SliceDownloader fs, fs2;
            int start = 0;
            int end = slices.size() - 1;
            // Binary search over slices sorted by start: with starts 0, 500 and 900, the value 700
            // stops at p = 1, since 500 <= 700 < 900.
            while (start <= end) {
                int p = (start + end) / 2;
                fs = slices.get(p);
                fs2 = (p + 1 < slices.size()) ? slices.get(p + 1) : null;
                if (fs.getStart() <= value && ((fs2 == null) || fs2.getStart() > value)) {
                    return p;
                }
                if (value < fs.getStart()) {
                    end = p - 1;
                } else {
                    start = p + 1;
                }
            }
        }
        return -1;
    }

    /**
     * 检查分片信息是否已经全部完成
     *
     * @param fileSlices 传入的分片信息列表
     * @return
     */
    private boolean slicesComplete(ArrayList<SliceDownloader> fileSlices) {
        boolean result = false;
        // An unknown size or an empty list never counts as complete.
        if (fileSize > 0 && fileSlices != null && !fileSlices.isEmpty()) {
            SliceDownloader fs, fs2;
            fs = fileSlices.get(0);
            if (fileSlices.size() > 1) {
                // 多个分片时不视为完成
                for (int i = 1; i < fileSlices.size(); i++) {
                    fs2 = fileSlices.get(i);
                    if (fs.getEnd() != fs2.getStart()) {
                        break;
                    }
                    if (i == (fileSlices.size() - 1) && fs2.getEnd() != fileSize) {
                        break;
                    }
                    fs = fs2;
                }
            } else {// one slice.
                // A single slice is complete once its end reaches fileSize.
                result = fs.getEnd() >= fileSize;
            }
        }
        return result;
    }

    /**
     * 将slice与其后首尾相接的分片合并
     * @param slice 待进行合并的分片信息
     */
    public void mergeSlice(SliceDownloader slice) {
        synchronized (sliceLock) {
            // The merged result keeps the later slice object, which takes over the earlier slice's
            // start.
            int index = slices.indexOf(slice) + 1;
            while (index < slices.size()) {
                SliceDownloader next = slices.get(index);
                if (next.getStart() == slice.getEnd()) {
                    next.setStart(slice.getStart());
                    // Removing the earlier entry shifts next down to index - 1, so index already
                    // points at the slice after it without being increased.
                    slices.remove(index - 1);//删除slice这个元素
                } else {
                    break;
                }
                // For example, slices 0..500, 500..900 and 900..1200 merge into one slice 0..1200
                // in two passes.
                slice = next;//切换到index的下表继续查找条件保持为slice.getEnd()== next.start()
            }
        }
    }

    /**
     * 释放所有的分片任务
     */
    private void closeSlices() {
        synchronized (sliceLock) {
            for (int i = 0; i < slices.size(); i++) {
                // Every slice is shut down, whether or not it has finished.
                slices.get(i).shutdown();
            }
        }
    }

    public void reportSliceProgress(DownloadProgress downloadProgress) {
        // With an unknown size, no percentage can be computed, so nothing is reported.
        if (fileSize <= 0) {
            return;
        }
        boolean valid = false;
        synchronized (sliceLock) {
            for (int i = 0; i < slices.size(); i++) {
                SliceDownloader fs = slices.get(i);
                // Empty slices (start equal to end) mark no range, but any non-empty list still
                // makes the listener be called.
                boolean ok = (fs.getStart() < fs.getEnd());
                if (ok) {
                    downloadProgress.markRange(toPercent(fs.getStart()), toPercent(fs.getEnd()));
                }
                valid = true;
            }
            if (valid && listener != null) {
                listener.onProgress(downloadProgress);
            }
        }
    }

    private int toPercent(int value) {
        // Computed in float: 300,000 of 1,200,000 gives 0.25 * 100 = 25; an unknown size gives 0.
        return fileSize <= 0 ? 0 : (int) ((float) value / (float) fileSize * 100);
    }

    /**
     * 根据文件名删除本地的slice分片信息文件和download数据文件
     *
     * @param downloadFile
     * @return
     */
    public static boolean deleteCacheFiles(File downloadFile) {
        // Takes the plain file name and removes both name.slice and name.download; the result
        // reflects only the download file's deletion.
        File slice = new File(downloadFile.getParentFile(), downloadFile.getName() + SLICE_SUFFIX);
        File download = new File(downloadFile.getParentFile(), downloadFile.getName() + DOWNLOAD_SUFFIX);
        FileUtils.deleteFile(slice);
        return FileUtils.deleteFile(download);
    }

    public void markStopped() {
        // Only the first call has an effect; the volatile flag makes the change visible to other
        // threads.
        if (!stopped) {
            stopped = true;

            if (listener != null) {
                listener.getInstance();
            }

        }
    }
}
