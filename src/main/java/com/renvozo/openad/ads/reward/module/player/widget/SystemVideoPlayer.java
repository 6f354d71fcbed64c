/*
 * Wraps an Android MediaPlayer for a rewarded video ad and forwards its events to an
 * MTAdPlayerImpl listener and the ad data object. prepare builds a new player, registers this
 * object for every callback, sets the data source and starts asynchronous preparation. The started
 * and prepared flags let start be called before or after preparation finishes: whichever comes
 * last actually begins playback. Listener and ad notifications are posted to the PreloadManager
 * handler, so they run on that handler's thread in posting order. A cached notification to the ad
 * data is sent at most once, whether it comes from setFileAllCached or from buffering reaching 100
 * percent.
 */
package com.renvozo.openad.ads.reward.module.player.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.Surface;

import com.renvozo.openad.ads.reward.RewardVideoAdDataImpl;
import com.renvozo.openad.ads.reward.module.player.MTAdPlayerImpl;
import com.renvozo.openad.ads.reward.module.player.control.AbstractPlayer;
import com.renvozo.openad.ads.reward.module.player.preload.PreloadManager;
import com.renvozo.openad.common.util.LogUtils;

import java.util.Map;

/**
 * 系统提供的MediaPlayer.
 */

public class SystemVideoPlayer extends AbstractPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener
        , MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * This is read only inside prepare, so setDataSourcePath affects only the next prepare call.
     */
    private String dataSource;
    private boolean looping;
    /**
     * started and prepared are shared between the caller's start and pause and the onPrepared
     * callback. Playback begins only when both are true.
     */
    private volatile boolean started;
    private volatile boolean prepared;
    private boolean fileAllCached;
    private int bufferPercent = 0;
    /**
     * Nothing shown ever clears this flag, so onVideoCached is delivered at most once per
     * instance, even across reset and a new prepare.
     */
    private boolean cachedCallbackDone;
    /**
     * These are updated by onVideoSizeChanged and stay zero until the first size callback arrives.
     */
    private int videoWidth;
    private int videoHeight;
    private MTAdPlayerImpl playerListener;
    private RewardVideoAdDataImpl rewardAdData;
    public MediaPlayer mediaPlayer;

    public SystemVideoPlayer(String dataSource, boolean looping) {
        this.dataSource = dataSource;
        this.looping = looping;
    }

    public void setDataSourcePath(String path) {
        this.dataSource = path;
    }

    /**
     * Every listener and ad callback goes through this one handler, so they are serialized with
     * each other and with the cached-flag checks.
     */
    private void postToMainThread(Runnable runnable) {
        PreloadManager.getInstance().handler.post(runnable);
    }
    @Override
    public void prepare() {
        try {
            // Every listener is registered before the data source is set and preparation starts,
            // so no early callback is missed.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            Class<MediaPlayer> aClass = MediaPlayer.class;
            // Any failure, including a failed reflective lookup, lands in the catch below.
            aClass.getDeclaredMethod("setDataSource", String.class, Map.class)
                    .invoke(mediaPlayer, dataSource, null);
            //直接播放dataSource链接,如果dataSource 不完全,会从网络下载 .....
            mediaPlayer.prepareAsync();
            LogUtils.d( "[surface] [player] invoke prepared.");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils
                    .e("MTSystemVideoPlayer", e);
            // A setup failure goes through the normal error path, so the listener receives
            // MEDIA_ERROR_UNKNOWN on the handler thread. The player passed may be the half-built
            // instance.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void setPlayerListener(MTAdPlayerImpl listener) {
        this.playerListener = listener;
    }

    public void setRewardAdData(RewardVideoAdDataImpl rewardAdData) {
        this.rewardAdData = rewardAdData;
    }
    @Override
    public void start() {
        started = true;
        // Before preparation only the flag is recorded, and onPrepared starts playback once the
        // player is ready.
        if (mediaPlayer != null
                && prepared) {
            mediaPlayer.start();
        }

        LogUtils.d( "[surface] [player] start()." + "isPrepared:" + prepared);
    }

    @Override
    public void pause() {
        // Clears started, so a pause before preparation stops onPrepared from
        // starting playback.
        started = false;
        if (mediaPlayer != null
                && isPlaying()) {
            mediaPlayer.pause();
        }
        LogUtils.d( "[surface] [player] pause().");
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public void seekTo(long time) {
        LogUtils.d( "[surface] [player] seekTo().");
        try {
            if (mediaPlayer != null ) {
                // The position is in milliseconds and is truncated to int. State errors from the
                // player are caught and printed.
                mediaPlayer.seekTo((int) time);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        LogUtils.d( "[surface] [player] release().");
        if (mediaPlayer != null) {
            try {
                // stop can throw in states where stopping is not allowed. Catching it ensures
                // release and the null assignment still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // After this the field is null, so every later call becomes a no-op and the getters
            // return 0.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void reset() {
        LogUtils.d( "[surface] [player] release().");
        if (mediaPlayer != null) {
            // After reset the player is back in its idle state. prepared is cleared so a later
            // start waits for the next onPrepared.
            stop();
            mediaPlayer.reset();
            prepared = false;
        }
    }

    public void stop() {
        LogUtils.d( "[surface] [player] stop().");
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public long getVideoTotalTime() {
        return getDuration();
    }

    @Override
    public long getCurrentPosition() {
        // This returns 0 when no player exists, that is before prepare or after release.
        if (mediaPlayer != null) {
            LogUtils.flow("[RewardPlayer] "+ "mediaPlayer. getCurrentPosition:" + mediaPlayer.getCurrentPosition());
            return mediaPlayer.getCurrentPosition();
        } else {
            LogUtils
                    .flow("[RewardPlayer] "+ "getCurrentPosition(). mediaPlayer is null. so return 0.");
            return 0L;
        }
    }

    public long getDuration() {
        if (mediaPlayer != null) {
            LogUtils.flow("[RewardPlayer] "+ "mediaPlayer. getDuration:" + mediaPlayer.getDuration());
            return mediaPlayer.getDuration();
        } else {
            LogUtils
                    .flow("[RewardPlayer] "+ "getDuration(). mediaPlayer is null. so return 0.");
            return 0L;
        }
    }



    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }



    public void setVolume(float v1, float v2) {
        LogUtils.d( "[surface] [player] setVolume().");
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(v1, v2);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setSpeed(float speed) {
        LogUtils.d("[surface] [player] setSpeed().");
        if (mediaPlayer != null) {
            // This reads the current params and changes only the speed, so other playback settings
            // are kept.
            PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
            playbackParams.setSpeed(speed);
            mediaPlayer.setPlaybackParams(playbackParams);
        }
    }
    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // prepared is set before started is checked. The parameter shadows the field, and
        // listeners get the callback's player.
        prepared = true;
        if (started) {
            mediaPlayer.start();
        }
        LogUtils.d( "[MediaPlayer]  [RewardPlayer] onPrepared "
                + ".isPrepared: " + prepared);
        // prepared is read again when the runnable runs, not when it is posted. The listener is
        // told before the ad data.
        postToMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("[MediaPlayer]  [RewardPlayer] testThread onPrepared "
                        + ".isPrepared: " + prepared);
                if (playerListener != null) {
                    playerListener.onPrepared(mediaPlayer);
                }
                if (rewardAdData != null) {
                    rewardAdData.onVideoPrepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isCached() {
        return fileAllCached;
    }

    public void setFileAllCached(boolean fileAllCached) {
        this.fileAllCached = fileAllCached;
        // Passing false only stores the flag and sends nothing. Passing true posts the once-only
        // onVideoCached check.
        if (this.fileAllCached) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("[MediaPlayer]  [RewardPlayer]"
                            + "setFileAllCached "
                            + " percent: "
                            + ",isPlay:" + isPlaying() + ",isCalledCachedBack:"
                            + cachedCallbackDone+",null == mRewardAdData :" +
                            (null == rewardAdData));
                    if (rewardAdData != null
                            && !cachedCallbackDone) {
                        rewardAdData.onVideoCached();
                        cachedCallbackDone = true;
                    }
                }
            });
        }
    }


    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        LogUtils.d("[MediaPlayer]  [RewardPlayer]" + "onCompletion "
                + " .");
        if (playerListener != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    playerListener.onCompletion(mediaPlayer);
                }
            });
        }
    }
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, final int percent) {
        LogUtils.d( "[MediaPlayer]  [RewardPlayer]" + "onBufferingUpdate "
                + " percent:" + percent + ",isPlay:" + isPlaying());
        bufferPercent = percent;
        // Only exactly 100 counts as fully cached, and lower percentages just update bufferPercent
        // for logging.
        if (bufferPercent == 100) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is set on the handler thread, so isCached may still return false
                    // right after the 100 percent callback until this runs.
                    fileAllCached = true;
                    LogUtils.d( "[MediaPlayer]  [RewardPlayer]"
                            + "onBufferingUpdate "
                            + " percent:" + percent + ",isPlay:" + isPlaying() + ",isCalledCachedBack:"
                            + cachedCallbackDone+",null == mRewardAdData :" +
                            (null == rewardAdData));
                    if (rewardAdData != null
                            && !cachedCallbackDone) {
                        rewardAdData.onVideoCached();
                        cachedCallbackDone = true;
                    }
                }
            });
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        LogUtils.d("[MediaPlayer]  [RewardPlayer]" + "onSeekComplete "
                + " .");
    }

    @Override
    public boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        LogUtils.d( "[MediaPlayer]  [RewardPlayer]" + "onError "
                + " what:" + what
                + ",extra:" + extra);
        if (playerListener != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    playerListener.onError(mediaPlayer, what, extra);
                }
            });
        }
        // Returning true marks the error as handled, so the MediaPlayer does not follow it with
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(final MediaPlayer mediaPlayer, final int what, final int extra) {
        LogUtils.d("[MediaPlayer]  [RewardPlayer]" + "onInfo "
                + "what:" + what + ",extra:" + extra + ",buffer percent:" + bufferPercent);
        if (playerListener != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    playerListener.onInfo(mediaPlayer, what, extra);
                }
            });
        }
        // Returning false reports the info event as unhandled by this listener; it is only
        // forwarded.
        return false;
    }

    @Override
    public void onVideoSizeChanged(final MediaPlayer mediaPlayer, int width, int height) {
        LogUtils.d("[MediaPlayer]  [RewardPlayer]" + "onVideoSizeChanged "
                + "width:" + width + ",height:" + height);
        // The fields are stored before posting, and the runnable reads them when it runs, so the
        // listener gets the most recent size at that moment.
        videoHeight = height;
        videoWidth = width;
        if (playerListener != null) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    playerListener.onVideoSizeChanged(mediaPlayer, videoWidth, videoHeight);
                }
            });
        }
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

}
