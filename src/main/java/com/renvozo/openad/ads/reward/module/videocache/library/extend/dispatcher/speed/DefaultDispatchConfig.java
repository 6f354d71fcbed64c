package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed;

import android.content.Context;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.CodecUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.FileBean;

/**
 * The dispatch config in force: the defaults of VideoConfig and its preload configs (no strategy
 * server is set, so none is fetched).
 */
public class DefaultDispatchConfig implements DispatchConfig {
    private final VideoConfig config = new VideoConfig();

    private VideoConfig.PreloadConfig preload(boolean isWifi) {
        return isWifi ? config.defaultConfig : config.backupConfig;
    }

    @Override
    public int getMaxConcurrent() {
        return config.defaultConfig.threadCount;
    }

    @Override
    public int getMode() {
        return config.mode;
    }

    @Override
    public boolean isHardDecodeEnabled() {
        return config.supportH264HardDecode;
    }

    @Override
    public boolean isFastStart() {
        return config.supportH265HardDecode;
    }

    @Override
    public String getH264Codec() {
        return config.h264HardCodec;
    }

    @Override
    public String getH265Codec() {
        return config.h265HardCodec;
    }

    @Override
    public long getIntervalMillis() {
        return config.intervalMillis;
    }

    @Override
    public long getChunkSize(boolean isOnWifiNetType, int type) {
        return preload(isOnWifiNetType).chunkSizeBytes;
    }

    @Override
    public long getSizeLimit(boolean isOnWifiNetType, int type) {
        return preload(isOnWifiNetType).maxSizeBytes;
    }

    @Override
    public long getTimeout(boolean isOnWifiNetType) {
        return preload(isOnWifiNetType).readTimeoutMillis;
    }

    @Override
    public void startDispatch(Context context, ConnectionFactory factory, boolean isWifi, String wifiStrength) {
    }

    @Override
    public int getRate(boolean isWifi) {
        return config.rate;
    }

    @Override
    public String getVideoCodec() {
        return config.videoCodec;
    }

    @Override
    public long getConnectTimeout() {
        return config.defaultConfig.connectTimeoutMillis;
    }

    @Override
    public long getReadTimeout() {
        return config.defaultConfig.readTimeoutMillis;
    }

    @Override
    public int getMaxRetries() {
        return config.retryCount;
    }

    @Override
    public long getChunkBytes() {
        return config.defaultConfig.chunkSizeBytes;
    }

    @Override
    public long getMaxFileSize() {
        return config.defaultConfig.maxSizeBytes;
    }

    /** The first file in the configured codec that the device decodes, else the first H264 one, else the first. */
    @Override
    public FileBean selectFile(int cacheCount, int cacheSize, int[] ranges, FileBean[] fileStatsList) {
        if (fileStatsList == null || fileStatsList.length == 0) {
            return null;
        }
        String wanted = config.isCodecSupported() ? config.videoCodec : CodecUtils.H264;
        for (FileBean file : fileStatsList) {
            if (file != null && wanted.equalsIgnoreCase(file.getCodec())) {
                return file;
            }
        }
        for (FileBean file : fileStatsList) {
            if (file != null && CodecUtils.H264.equalsIgnoreCase(file.getCodec())) {
                return file;
            }
        }
        return fileStatsList[0];
    }

    @Override
    public void prepareDispatch(String url, boolean isDisk, ConnectionFactory factory, boolean isWifi) {
    }
}
