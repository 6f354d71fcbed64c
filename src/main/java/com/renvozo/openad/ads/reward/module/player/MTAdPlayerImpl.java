/*
 * Plays a rewarded video ad through a SystemVideoPlayer taken from PreloadManager, draws it on a
 * TextureView built in the constructor, and reports remaining time, loading state and the end of
 * playback to an IPlayerCallback. A caller sets a path or URL, which takes the preloaded player,
 * then calls openVideo. Playback starts only when a player exists, the surface is available and
 * the player is prepared; if any of these is missing, onPrepared or onSurfaceTextureAvailable
 * starts it later. A Handler runs a one-second progress tick and a five-second buffering check,
 * which ends playback with ERROR_CODE_NET if the network error flag is still set. The public
 * controls and the MediaPlayer and surface callbacks share the flags paused, started, completed,
 * needsReload and resumeOnSurface, which decide whether a callback starts, reloads or stays
 * paused.
 */
package com.renvozo.openad.ads.reward.module.player;

import android.Manifest;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.renvozo.openad.ads.reward.module.player.control.PlayerControl;
import com.renvozo.openad.ads.reward.module.player.preload.PreloadManager;
import com.renvozo.openad.ads.reward.module.player.widget.MTRewardPlayerView;
import com.renvozo.openad.ads.reward.module.player.widget.MTTextureView;
import com.renvozo.openad.ads.reward.module.player.widget.SystemVideoPlayer;
import com.renvozo.openad.ads.reward.module.videocache.VideoCacheManager;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.PermissionUtils;
import com.renvozo.openad.data.AdContextHolder;

/**
 * 激励视频播放器
 */
public class MTAdPlayerImpl implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
        TextureView.SurfaceTextureListener, PlayerControl {
    private static final String TAG = "MTAdPlayerImpl";
    /**
     * Set by the constructor and cleared by handlePause; system services are looked up through the
     * AdContextHolder context instead.
     */
    private Context context;

    // 接收回调的View
    private MTRewardPlayerView.IPlayerCallback playerCallback;

    /**
     * Set to true by onSurfaceTextureAvailable and to false by onSurfaceTextureDestroyed;
     * openVideo and resume check it before touching playback.
     */
    private boolean surfaceAvailable;

    /**
     * Null until initVideo takes a preloaded player, and null again after releasePlayer; most
     * methods check it before use.
     */
    private SystemVideoPlayer videoPlayer;
    /**
     * Wraps the current SurfaceTexture; it is released and replaced on each new texture and
     * released in releasePlayer.
     */
    private Surface surface;
    /**
     * Comes from the preloaded player or from onVideoSizeChanged, and is passed to the texture
     * view to size it.
     */
    private int videoWidth;
    private int videoHeight;
    private MTTextureView textureView;
    // 上次回调时的剩余播放时长
    private long remindTime;

    /**
     * Period of the progress tick that reports the remaining time.
     */
    private static final long UPDATE_INTERVAL_MS = 1000;

    private String videoPath;
    /**
     * Written by savePosition from the player's current position; startPlayback and the restart
     * branch of openVideo seek back to it.
     */
    private long seekPos;
    /**
     * Kept even when the volume can't be applied, because setMuted only touches a playing player;
     * onPrepared and startPlayback apply it again.
     */
    private boolean muted = false;
    /**
     * Set by onPrepared; openVideo starts a first playback only when this is true.
     */
    private boolean prepared = false;
    /**
     * Once true, the handler drops its messages, resume returns early and completePlayback skips
     * the callback; openVideo, startPlayback and releasePlayer clear it.
     */
    private boolean completed = false;
    /**
     * Set by startPlayVideo; openVideo uses it to choose between a first start and a reload that
     * seeks back.
     */
    private boolean started = false;
    /**
     * Set by pause and cleared by startPlayback; onPrepared and onError read it to keep a
     * backgrounded player quiet.
     */
    private boolean paused = false;
    // 网络异常
    private boolean hasNetError = false;
    // 正在缓冲
    private boolean buffering = false;
    // 后台时出错，恢复时需要重新加载
    private boolean needsReload = false;
    /**
     * Read from PreloadManager in initVideo; invalidate uses it to choose between the cache path
     * and the raw path.
     */
    private boolean useCache = false;
    /**
     * Position applied once, right after the first start; zero or less means play from the
     * beginning.
     */
    private int restoreSeekPos;
    // 等待surface可用后再恢复播放
    private boolean resumeOnSurface;
    private static final int MSG_UPDATE_PROGRESS = 1;
    private static final int MSG_BUFFERING_CHECK = 2;
    /**
     * Passed to playComplete when the five-second buffering check still finds a network error.
     */
    public static final int ERROR_CODE_NET = 1001;

    /**
     * Read once when the class loads, so all verbose logging follows the LogUtils setting at that
     * moment.
     */
    private static final boolean DEBUG = LogUtils.isEnabled;

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that built this player.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // After completion, any tick or check still pending is ignored.
            if (completed) {
                return;
            }
            if (msg != null) {
                switch (msg.what) {
                    // 定时回调剩余时间，暂停后不再继续
                    case MSG_UPDATE_PROGRESS:
                        callBackForView();
                        if (!isPaused()) {
                            // The tick reposts itself every second while not paused; pause removes
                            // the pending tick, which ends the chain.
                            sendMessageDelayed(obtainMessage(MSG_UPDATE_PROGRESS), UPDATE_INTERVAL_MS);
                        }
                        break;
                    // 缓冲超时后仍有网络异常，结束播放
                    case MSG_BUFFERING_CHECK:
                        LogUtils.d(TAG, "[RewardPlayer] callBackForView. isPaused:" + isPaused() + ",isPlaying:" + isPlaying() + ",mHasNetError:" + hasNetError);
                        // The flag is cleared by a buffering end or by visible progress in
                        // callBackForView; if neither happens within five seconds, playback ends.
                        if (hasNetError) {
                            completePlayback(ERROR_CODE_NET);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * If building the texture view throws, textureView stays null, and both setDataSource methods
     * then return without loading anything.
     */
    public MTAdPlayerImpl(Context context, AttributeSet attrs) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] MTAdPlayerImpl: DEBUG:" + DEBUG);
        }
        this.context = context;
        try {
            textureView = new MTTextureView(context, 0);
            textureView.setSurfaceTextureListener(this);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] Unable to open content: " + videoPath);
            }
        }
    }

    /**
     * Returns null if construction failed or after releasePlayer.
     */
    public View getView() {
        return textureView;
    }

    @Override
    public void setDataSourcePath(@NonNull String path) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] setDataSourcePath,path:" + path);
        }
        // An empty path ends playback at once with code -1 through the callback; a missing texture
        // view only returns.
        if (TextUtils.isEmpty(path) || textureView == null) {
            if (TextUtils.isEmpty(path)) {
                completePlayback(-1);
            }
            return;
        }
        this.videoPath = path;
        initVideo();
    }

    /**
     * Takes the preloaded player for videoPath and sets this object as its listener, so the
     * MediaPlayer callbacks below arrive here.
     */
    private void initVideo() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        useCache = PreloadManager.getInstance().isCurrentCached();
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] initVideo(),path:" + videoPath + ", media player " + " cache .");
        }
        // takePlayerView can return null; videoPlayer then stays null, and openVideo and resume do
        // nothing.
        videoPlayer = PreloadManager.getInstance().takePlayerView(videoPath);
        if (videoPlayer != null) {
            videoPlayer.setPlayerListener(this);
            videoWidth = videoPlayer.getVideoWidth();
            videoHeight = videoPlayer.getVideoHeight();
            // A preloaded player may already know its size; otherwise onVideoSizeChanged supplies
            // it later.
            if (videoWidth > 0 && videoHeight > 0) {
                updateVideoSize();
            }
        }
    }

    @Override
    public void setDataSourceUrl(@NonNull String url) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] setDataSourceUrl,url:" + url);
        }
        if (TextUtils.isEmpty(url) || textureView == null) {
            if (TextUtils.isEmpty(url)) {
                completePlayback(-1);
            }
            return;
        }
        this.videoPath = url;
        initVideo();
    }

    private String getPlayablePath() {
        // Without both storage permissions the raw videoPath is returned unchanged; with them,
        // VideoCacheManager maps it to its player path.
        String result = videoPath;
        boolean res = PermissionUtils.checkPermission(
                AdContextHolder.getInstance().getContext(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        if (!res) {
            return result;
        }
        result = VideoCacheManager.getInstance().getPlayerPath(videoPath);
        return result;
    }

    private void requestAudioFocus() {
        AudioManager mAudioManager = ((AudioManager) AdContextHolder.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE));
        if (mAudioManager != null) {
            // Focus is requested with a null listener, so later focus changes are not observed;
            // the result is only logged.
            int res = mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] requestAudioFocus. res:" + res);
            }
        }
    }

    @Override
    public void openVideo() {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] openVideo");
        }
        // All three preconditions must hold; otherwise this returns silently and the surface or
        // prepare callbacks pick playback up later.
        if (TextUtils.isEmpty(videoPath) || !hasVideoPlayer() || !surfaceAvailable) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] mVideoPath null");
            }
            return;
        }

        // Clears completed so the handler and the completion callback work again for this run.
        completed = false;

        requestAudioFocus();
        if (!started) {
            try {
                // If the player is not yet prepared, nothing starts here; onPrepared calls
                // startPlayVideo when preparation finishes.
                if (prepared) {
                    startPlayVideo();
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                if (DEBUG) {
                    LogUtils.d(TAG, "[RewardPlayer] Unable to open content: " + videoPath);
                }
            }
        } else {
            // 已开始播放过：重新加载并回到保存的位置
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] reset the player view, seek to 0");
            }
            // Restart branch: pause if playing, set the data source and prepare again through
            // invalidate, then seek to the saved seekPos.
            if (videoPlayer.isPlaying()) {
                if (DEBUG) {
                    LogUtils.d(TAG, "[RewardPlayer] startPlayVideo mtVideoView.isPlaying()");
                }
                videoPlayer.pause();
            }
            onVisible();
            invalidate();
            videoPlayer.seekTo(seekPos);
        }
    }

    /**
     * Marks the player started before starting it, so a repeated openVideo takes the restart
     * branch.
     */
    private void startPlayVideo() {
        started = true;
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] start to play the video.");
        }
        videoPlayer.start();
        // The seek follows start, so playback begins and then jumps, for example to 15000 ms when
        // restoreSeekPos is 15000.
        if (restoreSeekPos > 0) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] mRestoreSeekPos:" + restoreSeekPos);
            }
            videoPlayer.seekTo(restoreSeekPos);
        }

        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] mMediaPlayer startPlayVideo");
        }
    }

    /**
     * 恢复播放；surface尚未可用时，等surface可用后再恢复
     */
    @Override
    public void resume() {
        // Nothing resumes without a player or after completion.
        if (!hasVideoPlayer() || completed) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] resume,mSeekPos:" + seekPos + ",mIsCompleted:" + completed);
            }
            return;
        }
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] resume,mSeekPos:" + seekPos + ",mIsSurfaceAvailable:" + surfaceAvailable);
        }

        // Without a surface, the resume is deferred; onSurfaceTextureAvailable leads through
        // onPrepared to startPlayback when resumeOnSurface is set.
        if (surfaceAvailable) {
            startPlayback();
            resumeOnSurface = false;
        } else {
            resumeOnSurface = true;
        }
    }

    /**
     * Acts only while paused; in every case it clears the paused, error, reload and
     * deferred-resume flags.
     */
    private void startPlayback() {
        if (isPaused()) {
            completed = false;
            // Pending messages are removed first, so a single tick chain runs after the new post
            // below.
            handler.removeMessages(MSG_UPDATE_PROGRESS);
            handler.removeMessages(MSG_BUFFERING_CHECK);

            requestAudioFocus();

            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] not playing,start");
            }
            // After a network error or an error raised in the background, the player is reset and
            // prepared again before it starts.
            if (hasNetError || needsReload) {
                videoPlayer.reset();
                invalidate();
            }
            videoPlayer.start();
            videoPlayer.seekTo(seekPos);
            // onPrepared keeps a paused player from its first start, so the stored mute state is
            // applied here as well.
            setMuted(muted);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_INTERVAL_MS);
        }
        paused = false;
        hasNetError = false;
        needsReload = false;
        resumeOnSurface = false;
    }

    private boolean hasVideoPlayer() {
        return videoPlayer != null;
    }

    @Override
    public void invalidate() {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] invalidate().(null == mVideoPlayer ):" + (null == videoPlayer));
        }
        if (videoPlayer == null) {
            return;
        }
        if (useCache) {
            videoPlayer.setDataSourcePath(getPlayablePath());
        } else {
            videoPlayer.setDataSourcePath(videoPath);
        }
        videoPlayer.prepare();
    }

    @Override
    public boolean isPlaying() {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] isPlaying().");
        }
        if (videoPlayer != null) {
            return videoPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Stops the progress tick and saves the position, which also gives up audio focus; paused then
     * makes later callbacks hold off.
     */
    @Override
    public void pause() {
        if (!hasVideoPlayer()) {
            return;
        }
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] pause");
        }
        if (isPlaying()) {
            videoPlayer.pause();
        }
        handler.removeMessages(MSG_UPDATE_PROGRESS);
        savePosition();
        paused = true;
    }

    /**
     * Records the player's position in seekPos and gives up audio focus together.
     */
    private void savePosition() {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] handlePos.");
        }
        if (videoPlayer != null) {
            seekPos = videoPlayer.getCurrentPosition();
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] release the audio focus." + "mSeekPos:" + seekPos);
            }
            abandonAudioFocus();
        }
    }

    /**
     * audioFocus放弃焦点
     */
    private void abandonAudioFocus() {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer]   abandonAudioFocus.");
        }
        AudioManager mAudioManager = (AudioManager) AdContextHolder.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(null);
        }
    }

    /**
     * 保存播放位置，移除定时消息并释放context
     */
    public void handlePause() {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] handlePause()");
        }
        savePosition();
        handler.removeMessages(MSG_UPDATE_PROGRESS);
        handler.removeMessages(MSG_BUFFERING_CHECK);
        context = null;

    }

    @Override
    public void release() {
        LogUtils.d("[RewardPlayer] release()");
        handlePause();
        releasePlayer();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Releases the player and surface and drops the texture view, so later setDataSource calls
     * return early and getView returns null. seekPos, restoreSeekPos, useCache and needsReload
     * keep their values.
     */
    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        PreloadManager.getInstance().releaseCurrent();
        if (textureView != null) {
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        muted = false;
        prepared = false;
        completed = false;
        started = false;
        paused = false;
        hasNetError = false;
    }

    @Override
    public void restartPlayer() {
        if (videoPlayer != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] restartPlayer()");
            }
            openVideo();
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    /**
     * 媒体播放错误回调：超时和缓冲开始按缓冲处理，其余错误结束播放并释放播放器。
     * 暂停且未等待恢复时只做标记，恢复时重新加载。
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] onError what = " + what + ",extra:" + extra + ",ispaused:" + isPaused() + ",mResumeHandle:" + resumeOnSurface);
        }
        // In the background only needsReload is set; startPlayback or the next
        // onSurfaceTextureAvailable resets the player and prepares it again.
        if (isPaused() && !resumeOnSurface) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] onError   inbackground  so return.");
            }
            needsReload = true;
            return false;
        }

        switch (what) {
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
            // These codes count as network failures: playback ends with the code as errorCode and
            // the player is released.
            case MediaPlayer.MEDIA_ERROR_IO:
                hasNetError = true;
                completePlayback(what);
                releasePlayer();
                return false;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (DEBUG) {
                    LogUtils.d(TAG, "[RewardPlayer]  should  loading here. ");
                }
                buffering = true;
                updateLoading();
                return false;
            default:
                completePlayback(what);
                releasePlayer();
                return false;
        }

    }

    /**
     * Notifies the callback only while completed is false, then stops the player, cancels both
     * timers and saves the position through handlePause.
     */
    private void completePlayback(int errorCode) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] go2Complete. errocode:" + errorCode + ",mIsCompleted:" + completed);
        }
        // 只回调一次
        if (playerCallback != null && !completed) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] go2Complete. callback to user.");
            }
            playerCallback.playComplete(errorCode);
        }
        completed = true;

        if (videoPlayer != null) {
            videoPlayer.stop();
        }
        if (handler != null) {
            try {
                handler.removeMessages(MSG_UPDATE_PROGRESS);
                handler.removeMessages(MSG_BUFFERING_CHECK);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        handlePause();
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] onPrepared. getDuration():" + getVideoTotalTime() + ",getVideoRemindTime:" + getCurrentPosition());
        }
        // Preparation done: hide the loading view; this also restarts the tick through
        // updateBufferingState.
        buffering = false;
        updateLoading();

        // 已暂停且不等待恢复时，保持暂停
        if (isPaused() && !resumeOnSurface) {
            // pause also saves the position and cancels the tick started just above.
            pause();
        }
        prepared = true;
        // The first successful prepare starts playback unless it is kept paused, applying
        // restoreSeekPos if one was set.
        if (!started && !(isPaused() && !resumeOnSurface)) {
            startPlayVideo();
        }

        // Completes a resume that was deferred while no surface was available.
        if (resumeOnSurface && surfaceAvailable) {
            startPlayback();
        }

        // Restarts the tick once playback has begun and applies the stored mute state to the now
        // playing player.
        if (started) {
            handler.removeMessages(MSG_UPDATE_PROGRESS);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_INTERVAL_MS);
            setMuted(muted);
        }
    }

    /**
     * Last position saved by pause, handlePause or completePlayback.
     */
    public long getSeekPos() {
        return seekPos;
    }

    public void setRestoreSeekPos(long seekPos) {
        this.restoreSeekPos = (int) seekPos;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] onInfo. what:" + what + ",extra:" + extra);
        }
        switch (what) {

            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // 数据缓冲开始
                buffering = true;
                updateLoading();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // 数据缓冲结束
                buffering = false;
                updateLoading();
                break;
            default:
                break;
        }
        return false;
    }


    /**
     * Shows or hides the loading view through the callback, then updates the timers and the error
     * flag.
     */
    private void updateLoading() {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] showLoading.mIsBuffering:" + buffering);
        }
        if (playerCallback != null) {
            playerCallback.showOrHideLoading(buffering);
        }
        updateBufferingState();
    }

    /**
     * 缓冲状态更新，以及缓冲超时处理
     */
    private void updateBufferingState() {
        // Example: buffering starts at time T, so the flag is set and a check is posted for
        // T+5000. If buffering ends at T+2000, the check is removed and ticks resume; otherwise
        // the check ends playback with ERROR_CODE_NET.
        if (buffering) { // 处于加载状态
            handler.sendEmptyMessageDelayed(MSG_BUFFERING_CHECK, 5000);
            handler.removeMessages(MSG_UPDATE_PROGRESS);
            hasNetError = true;
        } else { // 处于非加载状态
            handler.removeMessages(MSG_BUFFERING_CHECK);
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_INTERVAL_MS);
            hasNetError = false;
        }
        LogUtils.flow("[RewardPlayer] updateBufferingState,mIsBuffering:" + buffering);

        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] updateBufferingState.mIsBuffering:" + buffering + ",mHasNetError:" + hasNetError);
        }
    }

    /**
     * 计算剩余时间并回调给View
     */
    private void callBackForView() {
        // Example: duration 30000 and position 12000 give a remaining time of 18000; if the last
        // tick stored 19000, the drop of 1000 clears a pending network error.
        long remind = getVideoTotalTime() - getCurrentPosition();
        // 剩余时间已减少至少500ms，说明播放已恢复，清除网络异常状态
        if (remindTime - remind >= 500 && hasNetError) {
            handler.removeMessages(MSG_BUFFERING_CHECK);
            hasNetError = false;
            LogUtils.d(TAG, "[RewardPlayer] callBackForView. reset mHasNetError:" + hasNetError + ",remind:" + remind + ",mRemind:" + remindTime);
        }
        if (playerCallback != null) {
            LogUtils.flow("[RewardPlayer] callBackForView,remind:" + remind + ",mRemind:" + remindTime);
            // The second argument is true when the remaining time fell since the last tick, that
            // is, while the video is advancing.
            playerCallback.notifyVideoRemindTime(remind, remindTime > remind);
        }

        remindTime = remind;
    }

    private void updateRemindTime() {
        remindTime = getVideoTotalTime() - getCurrentPosition();
    }


    @Override
    public long getVideoTotalTime() {
        // Returns 0 without a player, so the remaining time in callBackForView is then 0 minus 0.
        if (videoPlayer != null) {
            if (DEBUG) {
                LogUtils.flow("[RewardPlayer] getVideoTotalTime. getDuration:" + videoPlayer.getDuration());
            }
            return videoPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (videoPlayer != null) {
            if (DEBUG) {
                LogUtils.flow("[RewardPlayer] getCurrentPosition. getCurrentPosition:" + videoPlayer.getCurrentPosition());
            }
            return videoPlayer.getCurrentPosition();
        }
        return 0;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] onCompletion. ");
        }
        completePlayback(0);
        completed = true;
    }

    @Override
    public void setMuted(boolean mute) {
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            float volume0 = mute ? 1.0f : 0.0f;
            float volume1 = mute ? 1.0f : 0.0f;
            videoPlayer.setVolume(volume0, volume1);
        }
        muted = mute;
    }

    @Override
    public void setPlayerCallback(MTRewardPlayerView.IPlayerCallback ICallBack) {
        this.playerCallback = ICallBack;
    }

    /**
     * Passes the known size to the texture view; it does nothing after releasePlayer has dropped
     * the view.
     */
    private void updateVideoSize() {
        if (textureView != null) {
            textureView.setVideoSize(videoWidth, videoHeight);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // 释放旧的surface
        if (null != this.surface) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] release old player. width" + width + ",height:" + height);
            }
            this.surface.release();
            this.surface = null;
        }

        this.surfaceAvailable = true;
        this.surface = new Surface(texture);
        if (videoPlayer != null) {
            // An error raised in the background is handled here by resetting the player and
            // preparing it again before the surface is attached.
            if (needsReload) {
                videoPlayer.reset();
                invalidate();
            }
            needsReload = false;
            videoPlayer.setSurface(this.surface);
            // An already prepared player goes straight to onPrepared; otherwise loading is shown,
            // which also arms the five-second buffering check.
            if (videoPlayer.isPrepared()) {
                if (DEBUG) {
                    LogUtils.d(TAG, "[RewardPlayer] onSurfaceTextureAvailable. prepared called onPrepare.");
                }
                onPrepared(videoPlayer.mediaPlayer);
            } else {
                // 尚未准备好，显示加载
                buffering = true;
                updateLoading();
            }
        }
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] onSurfaceTextureAvailable. width" + width + ",height:" + height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] onSurfaceTextureSizeChanged. width" + width + ",height:" + height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] onSurfaceTextureDestroyed. ");
        }
        surfaceAvailable = false;
        return true;
    }


    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] onVideoSizeChanged. width" + width + ",height:" + height);
        }
        videoHeight = height;
        videoWidth = width;
        updateVideoSize();
    }
}
