package com.renvozo.openad.ads.reward.module.videocache.library.extend;

import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaCodecInfo;
import android.text.TextUtils;

/**
 * Video codec names (H264 / H265) and where a play URL comes from.
 */
public class CodecUtils {
    public static final String H264 = "H264";
    public static final String H265 = "H265";

    public static boolean isH265(String codec) {
        return H265.equalsIgnoreCase(codec);
    }

    /** The codec a player asks for: H265 only when it can decode it. */
    public static String getCodec(boolean supportH265) {
        return supportH265 ? H265 : H264;
    }

    /** Whether this device has a decoder for the codec. */
    public static boolean isCodecSupported(String codec) {
        if (!isH265(codec)) {
            return true;
        }
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (MediaFormat.MIMETYPE_VIDEO_HEVC.equalsIgnoreCase(type)) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        return false;
    }

    /** A URL of this device's file cache or local proxy. */
    public static boolean isFromCache(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("file:") || url.startsWith("/") || url.startsWith("http://127.0.0.1"));
    }

    public static boolean isFromNetwork(String url) {
        return !TextUtils.isEmpty(url) && !isFromCache(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /** The dispatch strategy server; none is set, so no strategy is fetched. */
    public static String getStrategyUrl(boolean isWifi) {
        return "";
    }
}
