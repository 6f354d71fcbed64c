/*
 * Decides video dispatch settings and picks which encoded file variant to play. startDispatch
 * first restores a JSON strategy saved in SharedPreferences, then fetches a fresh one in an
 * AsyncTask. A response that parses replaces the shared config field and is saved again. The
 * DispatchConfig accessors read that config, picking a wifi or non-wifi profile and a peak or
 * default profile by the current hour, and two of them scale their value by the retry count.
 * selectFile filters the candidate files by codec support, then runs an ordered chain of selectors
 * over the list and returns the first file left once a selector decides.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.CodecUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.VideoCacheManager;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.DefaultConnectionFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.CodecRegistry;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.FileBean;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.HttpResponse2;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.DeviceInfo;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.DispatchLog;
import com.renvozo.openad.common.util.LogUtils;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Desc:拉取策略管理类
 */
public class DispatchStrategy implements DispatchConfig {
    private static final String TAG = "StrategyImpl";
    /**
     * Lower bound for speedRate, so the division by speedRate in ClosestBitrateSelector never
     * divides by zero or a negative number.
     */
    private static final int MIN_RATE = 1;
    private static final int DEFAULT_STRATEGY = 1;
    private static final int CONNECT_TIMEOUT_MS = 5 * 1000;
    private static final int READ_TIMEOUT_MS = 3 * 1000;
    /**
     * The raw strategy JSON is stored under this preferences file and key, and it is parsed again
     * by loadFromCache on the next startDispatch.
     */
    private static final String PREFS_NAME = "__sp_name_chaos_strategy__";
    private static final String PREFS_KEY_RESPONSE = "SP_KEY_STRATEGY_RESPONSE";
    /**
     * Starts as a default VideoConfig so the accessors work before any strategy arrives. The field
     * is replaced whole by startDispatch or by the background task, and never edited in place.
     */
    private VideoConfig config = new VideoConfig();
    /**
     * Last accepted ab codes, sent as the ab_codes request parameter. updateAbCodes compares
     * against it to decide whether a new fetch is needed.
     */
    private String abCodes = "";
    private Context appContext;
    /**
     * Built once by getSelectors; the order of the selectors decides which one gets to settle the
     * file list.
     */
    private LinkedList<Selector> selectors;
    private int[] deviceCodecs = null;

    @Override
    public void startDispatch(Context context, ConnectionFactory factory, boolean wifi, String abCodes) {
        // The application context is kept because the background task and buildParams use it after
        // this call returns. It must be set before loadFromCache and requestStrategy run.
        appContext = context.getApplicationContext();
        deviceCodecs = DeviceInfo.getDeviceCodecs(context);
        // The cached strategy is applied first so the accessors have real values while the network
        // request is pending. An empty or unparsable cache returns null and keeps the current
        // config.
        VideoConfig config = loadFromCache(appContext);
        if (config != null) {
            this.config = config;
        }
        // The codes are stored before the request so buildParams sends the current ab_codes.
        updateAbCodes(abCodes);
        requestStrategy(factory, wifi);
    }

    /**
     * Returns true only when the codes differ, ignoring case, from the stored ones and at least
     * one side is non-empty. For example, stored "" and new "a" gives true, while stored "a" and
     * new "A" gives false. The literal string "null" is ignored entirely and is not stored.
     */
    private boolean updateAbCodes(String abCodes) {
        if("null".equals(abCodes)){
            return false;
        }
        boolean updateAbcodes = false;
        if (!TextUtils.isEmpty(this.abCodes) || !TextUtils.isEmpty(abCodes)) {
            // abcodes change
            updateAbcodes = this.abCodes == null || !this.abCodes.equalsIgnoreCase(abCodes);
        }
        this.abCodes = abCodes;
        return updateAbcodes;
    }

    private void requestStrategy(ConnectionFactory provider, boolean isWifi) {
        // A null factory is replaced by DefaultConnectionFactory inside the task constructor.
        StrategyRequestTask task = new StrategyRequestTask(provider);
        String url = CodecUtils.getStrategyUrl(isWifi);
        try {
            // From Honeycomb on, the thread-pool executor lets this fetch run alongside other
            // AsyncTasks instead of queuing behind them on the serial executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
            } else {
                task.execute(url);
            }
        } catch (Throwable ex) {
            if (LogUtils.isEnabled) {
                LogUtils.e(TAG, "Put request task into task fail.", ex);
            }
        }
    }

    @Override
    public String getVideoCodec() {
        return config.videoCoding;
    }

    @Override
    public int getRate(boolean isWifi) {
        // The profile depends on the network type and on whether the current hour falls in the
        // peak time range; see currentConfig.
        VideoConfig.PreloadConfig config = currentConfig(isWifi);
        return config.bufferFrames;
    }

    @Override
    public int getMode() {
        // Always reads the wifi profile, whatever the current network type.
        return getRate(true);
    }

    @Override
    public long getIntervalMillis() {
        return getTimeout(true);
    }

    @Override
    public long getTimeout(boolean isWifi) {
        VideoConfig.PreloadConfig config = currentConfig(isWifi);
        return config.bytesDownloadOnce;
    }

    @Override
    public int getMaxConcurrent() {
        // Returns the retry field of the wifi profile for the current hour.
        return currentConfig(true).retry;
    }

    @Override
    public long getSizeLimit(boolean isWifi, int tryCount) {
        VideoConfig.PreloadConfig config = currentConfig(isWifi);
        // socketTimeout is scaled by tryCount through applyBackoff, so the result stays between
        // 1000 and 20000 whenever tryCount is not zero.
        return applyBackoff(config, config.socketTimeout, tryCount);
    }

    @Override
    public boolean isHardDecodeEnabled() {
        return config.h264HardDecoding;
    }

    @Override
    public boolean isFastStart() {
        return config.h265HardDecoding;
    }

    @Override
    public String getH264Codec() {
        return config.h264Codec;
    }

    @Override
    public String getH265Codec() {
        return config.h265Codec;
    }

    @Override
    public long getChunkSize(boolean isWifi, int tryCount) {
        VideoConfig.PreloadConfig config = currentConfig(isWifi);
        // Same scheme as getSizeLimit, applied to connectTimeout.
        return applyBackoff(config, config.connectTimeout, tryCount);
    }

    @Override
    public long getConnectTimeout() {
        // The wifi profile's preDownloadBytes, preDownloadTimeout and preDownloadQueue are
        // returned by these three accessors respectively.
        return currentConfig(true).preDownloadBytes;
    }

    @Override
    public long getReadTimeout() {
        return currentConfig(true).preDownloadTimeout;
    }

    @Override
    public int getMaxRetries() {
        return currentConfig(true).preDownloadQueue;
    }

    @Override
    public long getChunkBytes() {
        // The two ChaosNetwork values do not depend on the profile; they come straight from the
        // top-level config.
        return config.chaosConnectTimeout;
    }

    @Override
    public long getMaxFileSize() {
        return config.chaosSocketTimeout;
    }

    /**
     * Scales the value by the retry count according to the config's retry strategy,
     * clamped to 1000..20000.
     */
    protected long applyBackoff(VideoConfig.PreloadConfig video, long sourceItem, int retryCount) {
        long value = sourceItem;
        // A retry count of zero returns the raw value unclamped, so values below 1000 or above
        // 20000 pass through on the first try.
        if (retryCount == 0)
            return value;

        // A constant strategy skips scaling but is still clamped. For example, with value 4000 and
        // retryCount 2, a decreasing strategy gives 4000 × 0.25 = 1000 and an increasing one gives
        // 4000 × 2.25 = 9000. With value 10000 and retryCount 3, an increasing strategy gives
        // 33750, which is clamped to 20000.
        if (!video.isConstantRetry()) {
            if (video.isDecreasingRetry()) {
                value = (long) (value * Math.pow(0.5, retryCount));
            } else {
                value = (long) (value * Math.pow(1.5, retryCount));
            }
        }
        if (value < 1000) {
            value = 1000;
        } else if (value > 20000) {
            value = 20000;
        }
        return value;
    }

    private VideoConfig.PreloadConfig currentConfig(boolean isWifi) {
        // Peak is decided by the high profile's time range for this network type. If the current
        // hour (0–23) is inside it, the high profile is used; otherwise the default profile is
        // used.
        boolean isPeak = isCurrentHourAllowed(isWifi);
        return pickPreload(isWifi, isPeak);
    }

    private boolean isCurrentHourAllowed(boolean isWifi) {
        int hour = Calendar.getInstance(Locale.getDefault()).get(Calendar.HOUR_OF_DAY);
        VideoConfig.PreloadConfig config = pickPreload(isWifi, true);
        return config.isInTimeRange(hour);
    }

    private VideoConfig.PreloadConfig pickPreload(boolean isWifi, boolean isPeak) {
        // Wifi maps to highNetwork or defaultNetwork, parsed from the "high" and "default" JSON
        // keys. Non-wifi maps to highNormalNetwork or defaultNormalNetwork, parsed from
        // "high-normal" and "default-normal".
        return isPeak ? isWifi ? config.highNetwork : config.highNormalNetwork : isWifi ? config.defaultNetwork : config.defaultNormalNetwork;
    }

    @Override
    public void prepareDispatch(String abCodes, boolean wifi, ConnectionFactory requester, boolean async) {
        // A new fetch starts only when the ab codes actually changed, wifi is on, and
        // startDispatch has already set the context.
        if (updateAbCodes(abCodes) && wifi && appContext != null) {
            requestStrategy(requester, async);
        }
    }

    @Override
    public FileBean selectFile(int speedKb, int bitrate, int[] codec, FileBean[] fileinfo) {
        return pickBestFile(speedKb, bitrate, config, codec, fileinfo);
    }

    /**
     * Synchronized so that concurrent first calls build only one list. Every selector is an inner
     * class without fields, so the list is shared across calls.
     */
    private synchronized List<Selector> getSelectors() {
        if (selectors == null) {
            selectors = new LinkedList<>();
            // Resolution1080Selector only prunes the list and never decides. SortByBitrateSelector
            // and H264FallbackSelector decide only in strict mode. ClosestBitrateSelector always
            // decides, so the chain ends with it at the latest.
            selectors.add(new Resolution1080Selector());
            selectors.add(new SortByBitrateSelector());
            selectors.add(new H264FallbackSelector());
            selectors.add(new ClosestBitrateSelector());
        }
        return selectors;
    }

    private boolean containsString(String[] strings, String str) {
        if (str == null || strings == null || strings.length <= 0) {
            return false;
        }
        for (String string : strings) {
            if (str.equals(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Device level for the given codec ("H264" or "H265"); a level below 1 counts as supported.
     */
    private int codecLevel(int[] codecs, String codec) {
        // A missing or short array returns 0, which callers treat as supported. The H264 level is
        // read from index 1 and the H265 level from index 0.
        if (codecs == null || codecs.length < 2) {
            return 0;
        }
        return "H264".equals(codec) ? codecs[1] : codecs[0];
    }

    public FileBean pickBestFile(int speedKbitPerSConfig, int bitrateKbps, VideoConfig strategy, int[] codec, @Nullable FileBean[] fileInfos) {
        if (LogUtils.isEnabled)
            LogUtils.d("speedKbs:" + speedKbitPerSConfig + " H265Error:" + bitrateKbps + " strategy:" + strategy);
        if (fileInfos == null || fileInfos.length == 0) {
            LogUtils.w(TAG, "urls is null or empty!");
            return null;
        }
        // H265 is usable only if the strategy enables H265 coding, the caller's bitrateKbps value
        // is at most h265Retry (0 when absent from the JSON), and the device level for H265 is
        // below 1. For example, with h265Retry 3 a value of 2 passes and 4 fails.
        boolean isHevcSupport = strategy.isH265Coding() && bitrateKbps <= strategy.h265Retry && codecLevel(codec, "H265") < 1;
        boolean isH264Support = codecLevel(codec, "H264") < 1;
        // The speed is converted by multiplying by 1024, so 500 becomes a limit of 512000.
        FileBean[] fileBeans = filterFiles(isHevcSupport, isH264Support, strategy, speedKbitPerSConfig * 1024, fileInfos);
        if (LogUtils.isEnabled) {
            LogUtils.d("bestFileBean isSupport265:" + isHevcSupport + ",isSupportH264:" + isH264Support);
            LogUtils.d("fileBeans=" + Arrays.toString(fileBeans));
        }
        if (fileBeans == null) {
            if (LogUtils.isEnabled)
                LogUtils.d(TAG, "Parse bitrate fail!");
            return null;
        }
        // An empty array comes from H264FallbackSelector or SortByBitrateSelector clearing the
        // list, or from every file being filtered out by codec.
        if (fileBeans.length == 0) {
            if (LogUtils.isEnabled)
                LogUtils.w(TAG, "Network speed higher than max bitrate and we not support H265!");
            return null;
        }

        // The deciding selector has already ordered the list, so the first element is the
        // preferred file.
        return fileBeans[0];
    }

    /**
     * Filters the files by supported codecs and runs the selectors until one of them decides.
     */
    protected FileBean[] filterFiles(boolean isSupport265, boolean isSupport264, VideoConfig strategy, long limit, @Nullable FileBean[] fileInfos) {
        LinkedList<FileBean> files;
        AtomicInteger countH265 = new AtomicInteger(0);
        // countH265 works as an out parameter: it receives the number of H265 files that passed
        // the codec filter.
        files = filterByCodec(fileInfos, isSupport265, isSupport264, countH265);

        if (fileInfos == null || fileInfos.length == 0) {
            return null;
        }
        // hasH265 is true only when H265 is allowed and at least one H265 file survived, which is
        // what lets the strict selectors keep or sort the list.
        boolean hasH265 = isSupport265 && countH265.get() > 0;
        for (Selector selector : getSelectors()) {
            // Once a selector returns true, its result in files, whether sorted or emptied, is
            // returned. Later selectors do not run.
            if (selector.apply(files, limit, strategy, hasH265)) {
                return files.toArray(new FileBean[files.size()]);
            }
        }

        return null;
    }

    private FileBean findBestByCodec(List<FileBean> files, String codecName) {
        FileBean f = null;
        for (FileBean fileBean : files) {
            // Codecs are compared ignoring case. Files with another codec are skipped, and null is
            // returned when none match.
            if (!codecName.equalsIgnoreCase(fileBean.getCodec())) {
                continue;
            }

            if (f == null) {
                f = fileBean;
                continue;
            }
            // The strict greater-than keeps the earlier file when two bitrates are equal.
            if (fileBean.getBitrate() > f.getBitrate()) {
                f = fileBean;
            }
        }
        return f;
    }

    private interface Selector {
        boolean apply(LinkedList<FileBean> files, long limit, VideoConfig strategy, boolean hasH265);
    }

    private class ClosestBitrateSelector implements Selector {

        @Override
        public boolean apply(LinkedList<FileBean> files, final long limit, final VideoConfig strategy, final boolean hasH265) {
            if (files.size() > 1) {
                // The target is the limit divided by speedRate. For example, a limit of 819200
                // with speedRate 2 gives a target of 409600.
                final long target = limit / strategy.speedRate;
                Collections.sort(files, new Comparator<FileBean>() {
                    @Override
                    public int compare(FileBean o1, FileBean o2) {
                        // Files with different codecs put H265 first, regardless of bitrate.
                        if (!o1.getCodec().equals(o2.getCodec())) {
                            return "H265".equalsIgnoreCase(o1.getCodec()) ? -1 : 1;
                        }

                        long distance1 = target - o1.getBitrate();
                        long distance2 = target - o2.getBitrate();
                        // When the two lie on opposite sides of the target, prefer the one below it
                        if (strategy.preferLowerBitrate()) {
                            // Take bitrates 300000 and 500000 against a target of 409600: their
                            // distances are 109600 and -90400. With preferLowerBitrate, 300000 is
                            // ranked first because it lies below the target. Otherwise the smaller
                            // absolute distance wins, and 500000 is ranked first.
                            if (((distance1 > 0 && distance2 < 0) || (distance1 < 0 && distance2 > 0))) {
                                return distance1 <= 0 ? 1 : -1;
                            }
                        }
                        return Math.abs(distance1) - Math.abs(distance2) > 0 ? 1 : -1;
                    }
                });
            }
            // Returns true even for a list of zero or one file, so this selector always settles
            // the chain.
            return true;
        }
    }

    private class H264FallbackSelector implements Selector {

        @Override
        public boolean apply(LinkedList<FileBean> fileBeans, long limit, VideoConfig strategy, boolean hasH265) {
            // Applies in strict mode when no usable H265 file exists. If the highest-bitrate H264
            // file fits within the limit, the list is emptied and pickBestFile returns null.
            if (strategy.isStrictStrategy() && !hasH265) {
                FileBean f = DispatchStrategy.this.findBestByCodec(fileBeans, "H264");
                if (f != null && f.getBitrate() <= limit) {
                    fileBeans.clear();
                    return true;
                }
            }
            return false;
        }
    }

    private class SortByBitrateSelector implements Selector {

        @Override
        public boolean apply(LinkedList<FileBean> fileBeans, long limit, VideoConfig strategy, boolean hasH265) {
            // A limit of zero or less happens when the speed passed in is zero or negative. In
            // strict mode the list is emptied if no H265 file is usable; otherwise it is sorted
            // with H265 first and, within a codec, by descending bitrate.
            if (limit <= 0 && strategy.isStrictStrategy()) {
                if (!hasH265) {
                    fileBeans.clear();
                } else {
                    Collections.sort(fileBeans, new Comparator<FileBean>() {
                        @Override
                        public int compare(FileBean fileBean, FileBean t1) {
                            if (!fileBean.getCodec().equals(t1.getCodec())) {
                                return "H265".equals(fileBean.getCodec()) ? -1 : 1;
                            }

                            return fileBean.getBitrate() <= t1.getBitrate() ? 1 : -1;
                        }
                    });
                }
                return true;
            }
            return false;
        }
    }

    private static VideoConfig parseStrategy(Context context, String response, boolean saveToSp) {
        VideoConfig config = null;

        // A null or empty response returns null without parsing. That happens with an empty cache
        // or a failed fetch, and callers then keep their current config.
        if (response != null && !response.isEmpty()) {
            try {
                if (LogUtils.isEnabled) {
                    LogUtils.d(TAG, "strategy response: " + response);
                }
                config = new VideoConfig();

                JSONObject jsonObject = new JSONObject(response);
                // SpeedRate, Strategy and VideoCoding are read with getInt and getString, so if
                // any is missing or mistyped the whole parse fails, null is returned and nothing
                // is saved.
                config.speedRate = jsonObject.getInt("SpeedRate");
                if (config.speedRate < MIN_RATE) {
                    config.speedRate = MIN_RATE;
                }
                config.strategy = jsonObject.getInt("Strategy");
                // Strategy values other than 0 or 1 fall back to 0.
                if (config.strategy != 1 && config.strategy != 0) {
                    config.strategy = 0;
                }

                config.videoCoding = jsonObject.getString("VideoCoding");
                if (TextUtils.isEmpty(config.videoCoding)) {
                    config.videoCoding = "H264";
                }
                config.h265Retry = jsonObject.optInt("H265Retry");
                config.h264HardDecoding = jsonObject.optBoolean("H264HardDecoding", false);
                config.h265HardDecoding = jsonObject.optBoolean("H265HardDecoding", false);
                JSONArray h264 = jsonObject.optJSONArray("AvailableH264Codec");
                JSONArray h265 = jsonObject.optJSONArray("AvailableH265Codec");

                // Hard decoding stays off when no codec is listed
                if (h264 != null && h264.length() > 0) {
                    // Only the first listed codec name is kept for each format.
                    config.h264Codec = h264.optString(0);
                } else {
                    config.h264HardDecoding = false;
                }
                if (h265 != null && h265.length() > 0) {
                    config.h265Codec = h265.optString(0);
                } else {
                    config.h265HardDecoding = false;
                }
                JSONObject chaosNetwork = jsonObject.optJSONObject("ChaosNetwork");
                if (chaosNetwork != null) {
                    // When a key is missing, the current default value is reused as the fallback.
                    config.chaosConnectTimeout = chaosNetwork.optLong("ConnectTimeout", config.chaosConnectTimeout);
                    config.chaosSocketTimeout = chaosNetwork.optLong("SocketTimeout", config.chaosSocketTimeout);
                }
                JSONObject network = jsonObject.optJSONObject("Network");
                // Each of the four profiles is replaced only when its key is present; the others
                // keep their VideoConfig defaults.
                if (network != null) {
                    JSONObject wifi = network.optJSONObject("default");
                    if (wifi != null) {
                        config.defaultNetwork = parsePreload(wifi);
                    }
                    JSONObject wifi2 = network.optJSONObject("high");
                    if (wifi2 != null) {
                        config.highNetwork = parsePreload(wifi2);
                    }
                    JSONObject noneWifi = network.optJSONObject("default-normal");
                    if (noneWifi != null) {
                        config.defaultNormalNetwork = parsePreload(noneWifi);
                    }
                    JSONObject noneWifi2 = network.optJSONObject("high-normal");
                    if (noneWifi2 != null) {
                        config.highNormalNetwork = parsePreload(noneWifi2);
                    }
                }

                // The raw text is saved only after every field parsed, so the cache never holds a
                // response that fails to parse here. loadFromCache passes false to avoid writing
                // back what it just read.
                if (saveToSp) {
                    saveToCache(context, response);
                }
            } catch (Throwable throwable) {
                config = null;
                if (LogUtils.isEnabled) {
                    LogUtils.e(TAG, "Parse strategy error!", throwable);
                }
            }
        }

        return config;
    }

    private static void saveToCache(Context context, String response) {
        if (LogUtils.isEnabled) {
            LogUtils.d(TAG, "====== save strategy to cache");
        }
        // apply() queues the write asynchronously, so this call does not wait for disk.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(PREFS_KEY_RESPONSE, response)
                .apply();
    }

    private static VideoConfig loadFromCache(Context context) {
        if (LogUtils.isEnabled) {
            LogUtils.d(TAG, "====== load strategy from cache");
        }

        // The empty default makes parseStrategy return null when nothing has been saved yet.
        return parseStrategy(context, context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(PREFS_KEY_RESPONSE, ""), false);
    }

    private static VideoConfig.PreloadConfig parsePreload(JSONObject jsonObject) {
        VideoConfig.PreloadConfig config = new VideoConfig.PreloadConfig();
        config.bufferFrames = jsonObject.optInt("BufferFrames", config.bufferFrames);
        config.bytesDownloadOnce = jsonObject.optLong("BytesDownloadOnce", config.bytesDownloadOnce);
        config.connectTimeout = jsonObject.optLong("ConnectTimeout", config.connectTimeout);
        config.socketTimeout = jsonObject.optLong("SocketTimeout", config.socketTimeout);
        config.retry = jsonObject.optInt("Retry", config.retry);
        config.retryStrategy = jsonObject.optInt("RetryStrategy", config.retryStrategy);
        config.timeRange = jsonObject.optString("TimeRange", config.timeRange);
        // A retryStrategy outside 0, 1 and 2 falls back to 0.
        if (config.retryStrategy != 2 && config.retryStrategy != 1 && config.retryStrategy != 0) {
            config.retryStrategy = 0;
        }
        config.preDownloadBytes = jsonObject.optLong("PreDownloadBytes", config.preDownloadBytes);
        config.preDownloadQueue = jsonObject.optInt("PreDownloadQueue", config.preDownloadQueue);
        config.preDownloadTimeout = jsonObject.optLong("PreDownloadTimeout", config.preDownloadTimeout);
        return config;
    }

    private LinkedList<FileBean> filterByCodec(FileBean[] fileBeans, boolean isSupport265,
                                               boolean isSupport264, AtomicInteger countH265) {
        LinkedList<FileBean> files = new LinkedList<>();
        // Returns null for null or empty input rather than an empty list.
        if (fileBeans == null || fileBeans.length == 0) {
            return null;
        }

        for (FileBean fileBean : fileBeans) {
            // Any codec that CodecUtils does not classify as H265 goes through the H264 check.
            boolean isH265 = CodecUtils.isH265(fileBean.getCodec());
            if (isH265) {
                if (!isSupport265) {
                    continue;
                }

                countH265.getAndIncrement();
            } else if (!isSupport264) {
                continue;
            }
            files.add(fileBean);
        }
        return files;
    }

    private class Resolution1080Selector implements Selector {

        @Override
        public boolean apply(LinkedList<FileBean> files, long limit, VideoConfig strategy, boolean hasH265) {

            // When VideoCacheManager.logEnabled is true the list is left untouched. Otherwise
            // every file whose resolution is 1080 is removed. Either way the chain continues to
            // the next selector.
            if (VideoCacheManager.logEnabled) {
                return false;
            }
            Iterator<FileBean> filesIter = files.iterator();
            while (filesIter.hasNext()) {
                if (filesIter.next().getResolution() == 1080) {
                    filesIter.remove();
                }
            }
            return false;
        }
    }

    private class StrategyRequestTask extends AsyncTask<String, Void, String> {

        private ConnectionFactory factory;

        public StrategyRequestTask(ConnectionFactory factory) {
            this.factory = factory;
            // A null factory falls back to DefaultConnectionFactory, so fetchStrategy always gets
            // a requester.
            if (this.factory == null) {
                this.factory = new DefaultConnectionFactory();
            }
            if (LogUtils.isEnabled) {
                LogUtils.d(">>>> RequestAsyncTask init HttpProvider " + this.factory);
            }

        }

        @Override
        protected String doInBackground(String... params) {
            return requestInBackground(params);
        }

        protected String requestInBackground(String... params) {
            String response = "";
            try {
                if (params == null || params.length == 0)
                    throw new Exception("Couldn't find strategy url!");

                // Any failure, including a missing URL, leaves the response as "", which parses to
                // null.
                response = fetchStrategy(factory, params[0]);
            } catch (Throwable ex) {
                if (LogUtils.isEnabled) {
                    LogUtils.e(TAG, "Request strategy fail.", ex);
                }
            }

            // Parsing and saving run on the background thread. The shared config field is replaced
            // only when parsing succeeds, so a failed fetch keeps the previous strategy.
            VideoConfig tempStrategy = parseStrategy(appContext, response == null ? "" : response, true);
            if (tempStrategy != null) {
                config = tempStrategy;
            }
            return response;
        }
    }

    protected String fetchStrategy(ConnectionFactory requester, String url) {
        Map<String, String> params = buildParams();
        url = buildUrl(url, params);

        ConnectionUtils.RequestConfig config = new ConnectionUtils.RequestConfig(url);
        config.setReadTimeout(READ_TIMEOUT_MS);
        config.setConnectTimeout(CONNECT_TIMEOUT_MS);

        HttpResponse2 response = ConnectionUtils.executeRequest(requester, config);
        // Any status other than 200 yields "", which parseStrategy treats as having no strategy.
        return response.getCode() == HttpURLConnection.HTTP_OK
                ? response.getBody()
                : "";
    }

    private String buildUrl(String url, Map<String, String> parameters) {
        StringBuilder builder = new StringBuilder(url);
        // With no parameters the URL is returned unchanged, which happens when buildParams fails
        // before its first put.
        if (parameters != null && parameters.size() > 0) {
            builder.append("?");

            boolean isFirst = true;
            // Parameter order follows HashMap iteration, so it is not fixed between calls.
            Iterator entries = parameters.entrySet().iterator();

            while (entries.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) entries.next();
                if (!isFirst) {
                    builder.append("&");
                } else {
                    isFirst = false;
                }

                try {
                    // Keys are appended without encoding. If encoding a value throws, the key and
                    // "=" are already in the builder, so that parameter is sent with an empty
                    // value.
                    builder.append(entry.getKey())
                            .append("=")
                            .append(URLEncoder.encode(entry.getValue()));
                } catch (Throwable ignored) {
                }
            }
        }

        String fullUrl = builder.toString();
        if (LogUtils.isEnabled) {
            LogUtils.d(TAG, "Strategy full url: " + fullUrl);
        }

        return fullUrl;
    }

    protected Map<String, String> buildParams() {
        Map<String, String> result = new HashMap();
        // Any exception stops filling the map, but the entries already added are still sent. A
        // null appContext throws on the first put and leaves the map empty.
        try {
            result.put("app", appContext.getPackageName());
            result.put("os_version", DeviceInfo.getApiLevel() + "-" + DeviceInfo.getOsVersion());
            result.put("model", DeviceInfo.getModel());
            result.put("product", DeviceInfo.getProduct());
            result.put("sdk_version", "2.0.0");
            result.put("app_version", DeviceInfo.getAppVersion(appContext));
            // String.valueOf turns a null abCodes into the text "null".
            result.put("ab_codes", String.valueOf(abCodes));
            result.put("api_level",DeviceInfo.getApiLevel());

            // The codec lists from CodecRegistry are sent as JSON array strings.
            JSONArray jArrayH264 = new JSONArray(CodecRegistry.getH264Info().codecs);
            result.put("codec_h264", jArrayH264.toString());
            JSONArray jArrayH265 = new JSONArray(CodecRegistry.getH265Info().codecs);
            result.put("codec_h265", jArrayH265.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The finished map is passed to DispatchLog before it is returned, whether or not filling
        // it failed.
        DispatchLog.logWithCaller("strategy_properties", result);
        return result;
    }
}
