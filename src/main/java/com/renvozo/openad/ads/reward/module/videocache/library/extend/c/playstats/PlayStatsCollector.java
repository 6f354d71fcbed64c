/*
 * Collects playback statistics for one video and turns them into report fields. Callbacks record
 * wall-clock marks from SystemClock.elapsedRealtime() and media positions. onSeekStart opens a
 * timed segment, onSeek tags it with a seek target, and closeSegment (reached from onEnd or
 * onStopPlay) files its duration as either a seek or a buffer entry. accumulatePlayTime builds
 * totalPlayTime from forward position jumps measured against lastPositionMs. fillReport copies the
 * collected values into a map, skipping unset or zero values, and the static helpers describe the
 * device's first decoder for a MIME type, including profile/level names and 720p/1080p limits.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;
import android.util.Range;

import com.renvozo.openad.common.util.LogUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class PlayStatsCollector implements com.renvozo.openad.ads.reward.module.videocache.library.extend.stats.PlayStatsListener {

    /**
     * These status codes are written unchanged into the "player_status" report field; -1 (the
     * initial value of playerStatus) means no callback has set a status yet.
     */
    private static final int STATUS_PLAYING = 0;
    private static final int STATUS_BUFFERING = 1;
    private static final int STATUS_SEEKING = 2;
    private static final int STATUS_STOPPED = 3;
    private static final int STATUS_ERROR = 4;

    private String videoId;
    private String url;
    /**
     * Starts at 1 and becomes 2 after any onError call; it is reported as "type".
     */
    private int playType = 1;
    /**
     * mediaTime, playTime and connectTime use -1 as "not measured"; fillReport only emits values
     * greater than 0.
     */
    private int mediaTime = -1;
    private int playTime = -1;
    private int connectTime = -1;
    /**
     * Milliseconds from onStartPlay to onStopPlay, or 0 if playback never started.
     */
    private int stayTime;
    /**
     * Each pair is (position in whole seconds where the segment started, segment duration in ms).
     */
    private ArrayList<Pair<Integer, Integer>> bufferTimes = new ArrayList<>();
    /**
     * Each pair is (seek target in whole seconds, time in ms until the segment closed).
     */
    private ArrayList<Pair<Integer, Integer>> seekTimes = new ArrayList<>();
    /**
     * Each pair is (error position in whole seconds, error text); entries accumulate and are never
     * removed.
     */
    private ArrayList<Pair<Integer, String>> errorInfos = new ArrayList<>();
    private int playerStatus = -1;
    /**
     * Sum in ms of forward position advances seen by accumulatePlayTime.
     */
    private long totalPlayTime = 0;
    /**
     * Elapsed-realtime ms of onStartPlay; -1 until then, which also blocks onFirstFrame.
     */
    private long startTime = -1;
    /**
     * Elapsed-realtime ms when the current segment opened; -1 means no segment is open, and
     * closeSegment does nothing.
     */
    private long bufferStartTime = -1;
    private int bufferStartSec;
    /**
     * Target of the pending seek in whole seconds; -1 means no seek is pending.
     */
    private int seekTargetSec = -1;
    /**
     * Media position in ms that the next accumulatePlayTime call measures from; reset to 0 by
     * onRestart.
     */
    private long lastPositionMs = 0;
    private int vdecType = 0;

    @Override
    public void setVideo(String videoId, String url) {
        this.videoId = videoId;
        this.url = url;
    }

    @Override
    public void onStartPlay() {
        startTime = SystemClock.elapsedRealtime();
        playerStatus = STATUS_PLAYING;
    }

    @Override
    public void onFirstFrame(int vdec) {
        // Only the first call after onStartPlay counts: without a start mark there is nothing to
        // measure from, and once connectTime is set later calls are ignored.
        if (startTime == -1 || connectTime != -1)
            return;
        // Example: start mark at 5000 ms and first frame at 5420 ms gives connectTime 420.
        connectTime = (int) (SystemClock.elapsedRealtime() - startTime);
        playerStatus = STATUS_STOPPED;
        vdecType = vdec;
    }

    @Override
    public void onSeekStart(long startPosition) {
        bufferStartTime = SystemClock.elapsedRealtime();
        // Integer division truncates the start position to whole seconds, e.g. 12999 ms becomes
        // 12.
        bufferStartSec = (int) (startPosition / 1000);
        playerStatus = STATUS_BUFFERING;
    }

    @Override
    public void onEnd() {
        closeSegment(false);
    }

    @Override
    public void onSeek(long seekPositon, long mediaTime) {
        // Marks the open segment as a seek; closeSegment checks seekTargetSec > 0, so a target
        // under 1000 ms (0 seconds) is filed as a buffer entry instead.
        seekTargetSec = (int) (seekPositon / 1000);
        // Counts playback up to the position reached before the jump, then moves the baseline to
        // the seek target so the jump itself is not counted as play time.
        accumulatePlayTime(mediaTime);
        lastPositionMs = seekPositon;
    }

    private void closeSegment(boolean seekEnd) {
        // Without an open segment there is no duration to file, and status stays unchanged.
        if (bufferStartTime == -1) return;

        // Example: segment opened at 10000 ms and closed at 10750 ms gives 750 ms; with
        // seekTargetSec 30 the pair (30, 750) goes to seekTimes, otherwise (bufferStartSec, 750)
        // goes to bufferTimes.
        int bufferTime = (int) (SystemClock.elapsedRealtime() - bufferStartTime);
        // Clearing the mark first means a second close without a new onSeekStart files nothing.
        bufferStartTime = -1;
        if (seekTargetSec > 0) {
            seekTimes.add(new Pair(seekTargetSec, bufferTime));
        } else {
            bufferTimes.add(new Pair(bufferStartSec, bufferTime));
        }
        if (seekEnd) {
            playerStatus = seekTargetSec > 0 ? STATUS_SEEKING : STATUS_BUFFERING;
        } else {
            playerStatus = STATUS_STOPPED;
        }
        // Reset both markers so the next segment starts without a stale seek target or start
        // second.
        seekTargetSec = -1;
        bufferStartSec = -1;
    }

    @Override
    public void onRestart(long mediaTime) {
        // Counts play up to the restart position, then sets the baseline to 0 so the replay from
        // the beginning is measured again.
        accumulatePlayTime(mediaTime);
        if(LogUtils.isEnabled){
            LogUtils.d("onRestart "+mediaTime+" "+totalPlayTime+" "+lastPositionMs);
        }
        lastPositionMs = 0;
    }

    @Override
    public void onError(long seekPositon, String errorInfo) {
        playType = 2;
        // The position is truncated to whole seconds like the other recorded positions.
        errorInfos.add(new Pair(
                (int) (seekPositon / 1000), errorInfo
        ));
        playerStatus = STATUS_ERROR;
    }

    @Override
    public void onStopPlay(long mediaTime, long playTime) {

        // Counts the final stretch of playback, then files any still-open segment before the end
        // values are stored.
        accumulatePlayTime(playTime);
        closeSegment(true);

        // mediaTime and playTime arrive in ms and are stored in whole seconds, e.g. 65400 becomes
        // 65.
        this.mediaTime = (int) (mediaTime / 1000);
        this.playTime = (int) (playTime / 1000);
        // Uses startTime > 0 rather than != -1, so a missing start mark reports 0 instead of a
        // huge value.
        stayTime = startTime > 0 ? (int) ((SystemClock.elapsedRealtime() - startTime)) : 0;

        if(LogUtils.isEnabled){
            LogUtils.d("onStopPlay "+mediaTime+" "+playTime+"  "+lastPositionMs+" "+totalPlayTime+" "+stayTime +" "+connectTime);
        }

    }

    private void accumulatePlayTime(long mediaTime) {
        // Only forward movement counts; a position at or behind the baseline adds nothing.
        // Example: baseline 5000 and mediaTime 12000 add 7000 ms. The baseline itself is not
        // advanced here; callers move it.
        if (mediaTime > lastPositionMs) {
            totalPlayTime += mediaTime - lastPositionMs;
        }
    }

    /**
     * Writes into the caller's map; keys for unset or zero values are left out, while type, vid,
     * url, player_status and vdec_type are written on every call.
     */
    public void fillReport(HashMap<String,Object> report) {
        report.put("type", playType);
        report.put("vid", videoId);
        report.put("url", url);
        if (mediaTime > 0)
            report.put("media_time", mediaTime);

        if (playTime > 0)
            report.put("play_time", playTime);

        if (connectTime > 0)
            report.put("connect_time", connectTime);

        if (stayTime > 0)
            report.put("stay_time", stayTime);

        if (bufferTimes.size() > 0)
            report.put("buffer_time", com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.StatsUtils.pairsToJsonObject(bufferTimes));

        // Converted from ms to whole seconds, e.g. 7999 ms reports 7.
        if (totalPlayTime > 0)
            report.put("total_play_time", totalPlayTime / 1000);

        if (seekTimes.size() > 0)
            report.put("seek_time", com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.StatsUtils.pairsToJsonObject(seekTimes));

        if (errorInfos.size() > 0)
            report.put("player_error_info", com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.StatsUtils.pairsToJsonObject(errorInfos));
        report.put("player_status", playerStatus);
        report.put("vdec_type", vdecType);
    }

    /**
     * Adds a JSON description of the first non-encoder codec that supports mime to info under key;
     * info is left untouched when the SDK is below Jelly Bean, when no decoder matches, or when an
     * exception occurs before the final put.
     */
    public static final void collectCodecInfo(String mime, HashMap<String,Object> info, String key) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            return;

        // Any exception from the codec queries is caught and printed, so callers never see a
        // failure here.
        try {
            MediaCodecInfo codecInfo = null;
            // Before Lollipop codecs are read one by one by index; from Lollipop on, the
            // REGULAR_CODECS list is used. Both loops stop at the first decoder whose supported
            // types match mime ignoring case.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                int numCodecs = MediaCodecList.getCodecCount();
                for (int i = 0; i < numCodecs; i++) {
                    MediaCodecInfo cur = MediaCodecList.getCodecInfoAt(i);
                    if (cur.isEncoder()) {
                        continue;
                    }
                    String[] types = cur.getSupportedTypes();
                    for (int j = 0; j < types.length; j++) {
                        if (types[j].equalsIgnoreCase(mime)) {
                            codecInfo = cur;
                            break;
                        }
                    }
                    // The inner break only leaves the type loop, so this check stops the outer
                    // codec loop once a match is found.
                    if (codecInfo != null)
                        break;
                }
            } else {

                MediaCodecList codecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
                MediaCodecInfo[] infos = codecList.getCodecInfos();
                for (int i = 0; i < infos.length; i++) {
                    MediaCodecInfo cur = infos[i];
                    if (cur.isEncoder()) {
                        continue;
                    }
                    String[] types = cur.getSupportedTypes();
                    for (int j = 0; j < types.length; j++) {
                        if (types[j].equalsIgnoreCase(mime)) {
                            codecInfo = cur;
                            break;
                        }
                    }
                    if (codecInfo != null)
                        break;
                }

            }

            if (codecInfo == null)
                return;
            HashMap<String,Object> report = new HashMap<>();
            report.put("codec", codecInfo.getName());
            // Groups level names under their profile name; a profile seen several times gets its
            // levels appended in the order the codec lists them.
            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mime);
            HashMap<String, ArrayList<String>> profile_levels = new HashMap<>();
            for (int i = 0; i < capabilities.profileLevels.length; i++) {
                MediaCodecInfo.CodecProfileLevel profileLevel = capabilities.profileLevels[i];
                String profile = profileName(mime, profileLevel.profile);
                ArrayList<String> levels = profile_levels.get(profile);
                if (levels == null) {
                    levels = new ArrayList<>();
                    profile_levels.put(profile, levels);
                }
                levels.add(levelName(mime, profileLevel.level));
            }

            report.put("profile_levels", com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.StatsUtils.mapToJson(profile_levels));
            // Bitrate, size and frame-rate queries use VideoCapabilities, which this code only
            // reads from Lollipop on; on older versions only codec and profile_levels are
            // reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                MediaCodecInfo.VideoCapabilities videoCaps = capabilities.getVideoCapabilities();
                Range<Integer> bitrateRange = videoCaps.getBitrateRange();
                if (bitrateRange != null)
                    report.put("max_bitrate", bitrateRange.getUpper().toString());

                // One decimal place, e.g. 1920 becomes "1920.0" and 30 fps becomes "30.0".
                NumberFormat format = new DecimalFormat("#0.0");
                Range<Integer> supportedHeights = videoCaps.getSupportedHeights();
                // A missing height range is reported as the text "[0,0]" so the key is still
                // present.
                if (supportedHeights == null) {
                    report.put("heights", "[0,0]");
                } else {
                    report.put("heights", supportedHeights.toString());
                }
                //测试手机720p max_fps
                if (supportedHeights != null && supportedHeights.contains(720)) {
                    // Width is capped at 1280 before the frame-rate query. Example: if widths up
                    // to 1920 are supported at height 720, w = 1280, and the max fps is read for
                    // 1280x720 if that size is supported; otherwise "0.0" is reported.
                    // max_width_720p is only present when height 720 is supported.
                    Range<Integer> widthRange = videoCaps.getSupportedWidthsFor(720);
                    report.put("max_width_720p", format.format(widthRange.getUpper()));
                    int w = Math.min(1280, widthRange.getUpper());
                    if (w >= 720 && videoCaps.isSizeSupported(w, 720)) {
                        Range<Double> fpsRange = videoCaps.getSupportedFrameRatesFor(w, 720);
                        report.put("max_fps_720p", format.format(fpsRange.getUpper()));
                    } else {
                        report.put("max_fps_720p", "0.0");
                    }
                } else {
                    report.put("max_fps_720p", "0.0");
                }

                //测试手机1080p max_fps
                if (supportedHeights != null && supportedHeights.contains(1080)) {
                    // Same checks for 1080p with the width capped at 1920, e.g. supported widths
                    // up to 4096 give w = 1920 and the fps query uses 1920x1080; w below 1080 or
                    // an unsupported size gives "0.0".
                    Range<Integer> widthRange = videoCaps.getSupportedWidthsFor(1080);
                    report.put("max_width_1080p", format.format(widthRange.getUpper()));
                    int w = Math.min(1920, widthRange.getUpper());
                    if (w >= 1080 && videoCaps.isSizeSupported(w, 1080)) {
                        Range<Double> fpsRange = videoCaps.getSupportedFrameRatesFor(w, 1080);
                        report.put("max_fps_1080p", format.format(fpsRange.getUpper()));
                    } else {
                        report.put("max_fps_1080p", "0.0");
                    }
                } else {
                    report.put("max_fps_1080p", "0.0");
                }
            }

            info.put(key, com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.StatsUtils.mapToJson(report));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an AVC or HEVC profile constant to a short name; any other MIME type or an unlisted
     * profile returns "Unknown" followed by the number, e.g. 99 gives "Unknown99".
     */
    public static String profileName(String mime, int profile) {
        switch (mime) {
            case MediaFormat.MIMETYPE_VIDEO_AVC:
                switch (profile) {
                    case MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline:
                        return "Baseline";
                    case MediaCodecInfo.CodecProfileLevel.AVCProfileExtended:
                        return "Extends";
                    case MediaCodecInfo.CodecProfileLevel.AVCProfileHigh:
                        return "High";
                    case MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10:
                        return "High10";
                    case MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422:
                        return "High422";
                    case MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444:
                        return "High444";
                    case MediaCodecInfo.CodecProfileLevel.AVCProfileMain:
                        return "Main";
                    default:
                        return "Unknown" + profile;
                }
            case MediaFormat.MIMETYPE_VIDEO_HEVC:
                switch (profile) {
                    case MediaCodecInfo.CodecProfileLevel.HEVCProfileMain:
                        return "Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10:
                        return "Main10";
                    case MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10:
                        return "Main10HDR10";
                    default:
                        return "Unknown" + profile;
                }
        }
        return "Unknown" + profile;
    }

    /**
     * Maps an AVC or HEVC level constant to a short name; HEVC names add the tier, e.g.
     * "L4.1-High". Anything unmatched returns "Unknown" plus the number, like profileName.
     */
    public static String levelName(String mime, int level) {
        switch (mime) {
            case MediaFormat.MIMETYPE_VIDEO_AVC:
                switch (level) {
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel1:
                        return "L1";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel1b:
                        return "L1b";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel11:
                        return "L1.1";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel12:
                        return "L1.2";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel13:
                        return "L1.3";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel2:
                        return "L2";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel21:
                        return "L2.1";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel22:
                        return "L2.2";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel3:
                        return "L3";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel31:
                        return "L3.1";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel32:
                        return "L3.2";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel4:
                        return "L4";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel41:
                        return "L4.1";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel42:
                        return "L4.2";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel5:
                        return "L5";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel51:
                        return "L5.1";
                    case MediaCodecInfo.CodecProfileLevel.AVCLevel52:
                        return "L5.2";
                    default:
                        return "Unknown" + level;
                }
            case MediaFormat.MIMETYPE_VIDEO_HEVC:
                switch (level) {
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel1:
                        return "L1-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel1:
                        return "L1-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel2:
                        return "L2-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel2:
                        return "L2-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel21:
                        return "L2.1-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel21:
                        return "L2.1-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel3:
                        return "L3-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel3:
                        return "L3-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel31:
                        return "L3.1-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel31:
                        return "L3.1-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel4:
                        return "L4-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel4:
                        return "L4-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel41:
                        return "L4.1-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel41:
                        return "L4.1-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel5:
                        return "L5-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel5:
                        return "L5-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel51:
                        return "L5.1-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel51:
                        return "L5.1-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel52:
                        return "L5.2-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel52:
                        return "L5.2-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel6:
                        return "L6-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel6:
                        return "L6-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel61:
                        return "L6.1-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel61:
                        return "L6.1-High";
                    case MediaCodecInfo.CodecProfileLevel.HEVCMainTierLevel62:
                        return "L6.2-Main";
                    case MediaCodecInfo.CodecProfileLevel.HEVCHighTierLevel62:
                        return "L6.2-High";
                    default:
                        return "Unknown" + level;
                }
        }
        return "Unknown" + level;
    }
}
