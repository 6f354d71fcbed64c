/*
 * Declares the settings a video preload dispatcher reads: concurrency, mode, decoder choice,
 * per-network chunk, size and timeout limits, and the calls that prepare and start a dispatch and
 * pick a file to fetch. The default methods return 0 or false, so an implementation gets "not set"
 * and "not dispatching" unless it overrides them. The nested VideoConfig holds mutable values with
 * defaults, grouping four PreloadConfig sets of preload limits. PreloadConfig parses its hour
 * ranges on the first isInTimeRange call and keeps the result.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.CodecUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.FileBean;
import com.renvozo.openad.common.util.LogUtils;

import java.util.LinkedList;

/**
 * 视频下载配置
 */
public interface DispatchConfig {
    /**
     * 获取预下载最大并发数
     */
    int getMaxConcurrent();

    /**
     * 获取分配模式
     */
    int getMode();

    /**
     * 是否支持硬解码
     */
    boolean isHardDecodeEnabled();

    /**
     * 是否启用FastStart
     */
    boolean isFastStart();

    /**
     * 获取H.264硬解码编码器
     */
    String getH264Codec();

    /**
     * 获取H.265硬解码编码器
     */
    String getH265Codec();

    /**
     * 获取预下载间隔（毫秒）
     */
    long getIntervalMillis();

    /**
     * 根据网络获取预下载块大小设置
     */
    long getChunkSize(boolean isOnWifiNetType, int type);

    /**
     * 根据网络获取预下载最大大小设置
     */
    long getSizeLimit(boolean isOnWifiNetType, int type);

    /**
     * 根据网络获取预下载超时时间设置
     */
    long getTimeout(boolean isOnWifiNetType);

    /**
     * 开始预缓存分配
     */
    void startDispatch(Context context, ConnectionFactory factory, boolean isWifi, String wifiStrength);

    /**
     * Takes the Wi-Fi flag like the other per-network getters, so an implementation can return a
     * different rate for Wi-Fi and for mobile networks.
     */
    int getRate(boolean isWifi);

    /**
     * 获取默认视频编码名称
     */
    String getVideoCodec();

    /**
     * 获取预下载连接超时时间设置
     */
    long getConnectTimeout();

    /**
     * 获取预下载读超时时间设置
     */
    long getReadTimeout();

    /**
     * 获取预下载最大重试次数
     */
    int getMaxRetries();

    /**
     * 获取预下载块大小设置
     */
    long getChunkBytes();

    /**
     * 获取预下载最大文件大小
     */
    long getMaxFileSize();

    /**
     * 根据缓存数目、大小、文件列表挑选可以预下载的文件
     */
    FileBean selectFile(int cacheCount, int cacheSize, int[] ranges, FileBean[] fileStatsList);

    /**
     * 开始预缓存分配准备
     */
    void prepareDispatch(String url, boolean isDisk, ConnectionFactory factory, boolean isWifi);

    /** Whether a strategy request of the AB or the normal config runs; none runs in the background here. */
    /** The preload queue's length; 0 leaves PreloadScheduler's default. */
    default int getPreloadQueueSize() {
        return 0;
    }

    /** A preload's time limit in ms; 0 leaves PreloadScheduler's default. */
    default long getPreloadTimeout() {
        return 0;
    }

    /** A preload's size limit in bytes; 0 leaves PreloadScheduler's default. */
    default long getPreloadSize() {
        return 0;
    }

    /**
     * Both dispatching flags default to false, so a config that runs no strategy requests needs no
     * override.
     */
    default boolean isAbDispatching() {
        return false;
    }

    default boolean isNormalDispatching() {
        return false;
    }

    /**
     * Public fields with no setters, so values are written directly and nothing here checks their
     * ranges.
     */
    class VideoConfig {

        /**
         * isDefaultMode and isAlternateMode compare mode against these two values, so any other
         * number makes both return false.
         */
        public static final int MODE_DEFAULT = 0;
        public static final int MODE_ALTERNATE = 1;

        //默认视频编码.
        public String videoCodec = "H264";
        //配置执行策略.
        public int rate = 2;
        //预缓存重试次数.
        public int retryCount = 5;
        //分配模式
        public int mode = MODE_DEFAULT;
        //配置是否支持h264硬解.
        public boolean supportH264HardDecode = false;
        //配置是否支持h265硬解.
        public boolean supportH265HardDecode = false;
        //h264硬解编码器.
        public String h264HardCodec = null;
        //h265硬解编码器.
        public String h265HardCodec = null;
        //预缓存间隔.
        public long intervalMillis = 1200;
        //预缓存重试间隔.
        public long retryDelayMillis = 1000;

        /**
         * Each VideoConfig gets four separate PreloadConfig objects, so changing one set's fields
         * leaves the other sets unaffected.
         */
        public PreloadConfig defaultConfig = new PreloadConfig();
        /**
         * Matches the default set except for 3000 ms connect and 5000 ms read timeouts instead of
         * 2000 ms each.
         */
        public PreloadConfig timeoutConfig = new PreloadConfig(3000, 5000);
        public PreloadConfig backupConfig = new PreloadConfig();
        /**
         * 3 * 1000 and 5 * 1000 are 3000 and 5000, so this set starts with the same values as
         * timeoutConfig.
         */
        public PreloadConfig fallbackConfig = new PreloadConfig(3 * 1000, 5 * 1000);

        public boolean isDefaultMode() {
            return mode == MODE_DEFAULT;
        }

        public boolean isAlternateMode() {
            return mode == MODE_ALTERNATE;
        }

        /**
         * Passes the configured codec name, H264 by default, to CodecUtils.
         */
        public boolean isCodecSupported() {
            return CodecUtils.isCodecSupported(videoCodec);
        }

        @Override
        public String toString() {
            // Leaves out the interval, retry delay and the four PreloadConfig sets, so logged
            // output shows only codec, rate, retry, mode and hardware decode fields.
            return "{" +
                    "videoCodec:" + videoCodec +
                    ",rate:" + rate +
                    ",retry:" + retryCount +
                    ",mode:" + mode +
                    ",isSupportH264HardDecode:" + supportH264HardDecode +
                    ",isSupportH265HardDecode:" + supportH265HardDecode +
                    ",H264HardCodec:" + h264HardCodec +
                    ",H265HardCodec:" + h265HardCodec +
                    '}';
        }

        public static class PreloadConfig {
            /**
             * Bounds of 1 and 20 seconds for a delay.
             */
            public static final long MIN_DELAY_MILLIS = 1000;
            public static final long MAX_DELAY_MILLIS = 20000;
            /**
             * type holds one of these values; a number outside 0 to 2 makes isTypeOff, isTypeOn
             * and isTypeAlways all return false.
             */
            public static final int TYPE_OFF = 0;
            public static final int TYPE_ON = 1;
            public static final int TYPE_ALWAYS = 2;
            //可以预缓存视频数.
            public int maxCount = 300;
            //预缓存视频大小.
            public long maxSizeBytes = 2 * 1024 * 1024;
            //预缓存连接超时时间.
            public long connectTimeoutMillis = 2 * 1000;
            //预缓存读超时时间.
            public long readTimeoutMillis = 2 * 1000;
            //预缓存重试次数.
            public int maxRetries = 3;
            //预缓存开关 (0, 1, 2)
            public int type = TYPE_OFF;
            //预缓存块大小.
            public long chunkSizeBytes = 512 * 1024;
            //预缓存间隔.
            public long intervalMillis = 1000;
            //预缓存线程数
            public int threadCount = 5;
            //生效的时间范围 (0-23代表全天)
            public String timeRanges = "0-23";

            //生效时间(小时)
            private volatile LinkedList<Integer> allowedHours = new LinkedList<>();

            /**
             * Keeps every field default, including the 2000 ms connect and read timeouts.
             */
            public PreloadConfig() {
            }

            /**
             * Changes only the two timeouts; every other field keeps its default.
             */
            public PreloadConfig(long connectTimeoutMillis, long readTimeoutMillis) {
                this.connectTimeoutMillis = connectTimeoutMillis;
                this.readTimeoutMillis = readTimeoutMillis;
            }

            public boolean isTypeOn() {
                return type == TYPE_ON;
            }

            /**
             * Checks whether an hour of the day falls in timeRanges; with the default "0-23" every
             * hour from 0 to 23 matches.
             */
            public boolean isInTimeRange(int hour) {
                // Parses only while the cached list is empty and a range string exists; after a
                // non-empty parse, later changes to timeRanges no longer affect this instance.
                if (allowedHours.isEmpty() && !TextUtils.isEmpty(timeRanges)) {
                    LinkedList<Integer> hours = new LinkedList<>();
                    // Entries are comma-separated "start-end" pairs, so "8-10,20-22" yields the
                    // hours 8, 9, 10, 20, 21 and 22.
                    String[] rangeArr = timeRanges.split(",");
                    for (String range : rangeArr) {
                        String[] hourArr = range.split("-");
                        // An entry without exactly one dash, such as "7" or "1-2-3", is skipped.
                        if (hourArr.length == 2) {
                            try {
                                // Integer.valueOf does not trim, so " 9" or any non-number throws;
                                // the catch logs it and parsing moves on to the next entry.
                                int hourStart = Integer.valueOf(hourArr[0]);
                                int hourEnd = Integer.valueOf(hourArr[1]);
                                // A reversed range such as "22-2" adds no hours, because the loop
                                // runs only while start <= end.
                                while (hourStart <= hourEnd) {
                                    // push adds at the head, which does not matter here because
                                    // the list is only queried with contains.
                                    hours.push(hourStart);
                                    hourStart++;
                                }
                            } catch (Throwable e) {
                                LogUtils.e("isInTimeRange error ", e);
                            }
                        }
                    }
                    // The list is built first and assigned whole, so readers of the volatile field
                    // see either the empty list or the finished one.
                    allowedHours = hours;
                }
                // If nothing was parsed, the list stays empty, the result is false, and the next
                // call parses again.
                return allowedHours.contains(hour);
            }

            public boolean isTypeAlways() {
                return type == TYPE_ALWAYS;
            }

            public boolean isTypeOff() {
                return type == TYPE_OFF;
            }
        }

    }
}
