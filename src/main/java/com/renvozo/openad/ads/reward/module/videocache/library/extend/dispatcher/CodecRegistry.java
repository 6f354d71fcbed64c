package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's video decoders, by codec.
 */
public class CodecRegistry {
    public static class CodecInfo {
        public final List<String> codecs;

        CodecInfo(List<String> codecs) {
            this.codecs = codecs;
        }
    }

    public static CodecInfo getH264Info() {
        return decoders(MediaFormat.MIMETYPE_VIDEO_AVC);
    }

    public static CodecInfo getH265Info() {
        return decoders(MediaFormat.MIMETYPE_VIDEO_HEVC);
    }

    private static CodecInfo decoders(String mime) {
        List<String> names = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (mime.equalsIgnoreCase(type)) {
                        names.add(info.getName());
                    }
                }
            }
        } catch (RuntimeException ignored) {
        }
        return new CodecInfo(names);
    }
}
