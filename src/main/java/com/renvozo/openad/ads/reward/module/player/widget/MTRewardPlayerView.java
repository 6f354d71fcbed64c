/*
 * Frame layout that wraps an MTAdPlayerImpl view filling the whole frame and forwards the
 * PlayerControl calls to it. In a FragmentActivity it attaches a headless LifeCircleFragment under
 * a fixed tag. That fragment's callbacks open, resume, pause and release the player in step with
 * the host's lifecycle. The started and paused flags gate those calls: the first resume only
 * records that playback has begun, and a pause made through handlePause blocks lifecycle resumes
 * until handleResume. Saved instance state keeps the player's seek position so a recreated view
 * can restore it.
 */
package com.renvozo.openad.ads.reward.module.player.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvozo.openad.ads.reward.module.player.MTAdPlayerImpl;
import com.renvozo.openad.ads.reward.module.player.control.PlayerControl;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.widget.lifecircle.LifeCircleFragment;
import com.renvozo.openad.common.widget.lifecircle.ViewContainerLifecycleListener;

public class MTRewardPlayerView extends FrameLayout implements PlayerControl {

    private static String TAG = "MTRewardPlayerView";

    /**
     * Events the wrapped player reports; registerPlayerCallback passes the callback straight to
     * MTAdPlayerImpl.
     */
    public interface IPlayerCallback {

        void playComplete(int api);

        void notifyVideoRemindTime(long l, boolean progress);

        void showOrHideLoading(boolean hide);
    }


    private MTAdPlayerImpl player;
    /**
     * Set by the first resume(). Once true, start() no longer opens the video and resume() resumes
     * the player.
     */
    private boolean started = false;
    /**
     * Set by handlePause and cleared by handleResume; while true, lifecycle resumes leave the
     * player paused.
     */
    private boolean paused = false;
    // last lifecycle stage reported by the life circle fragment
    private int state = 0;
    private IPlayerCallback callback;

    private static final boolean DEBUG = LogUtils.isEnabled;

    public MTRewardPlayerView(Context context) {
        this(context, null);
    }

    public MTRewardPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MTRewardPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Runs from every constructor, so the player and its view exist before any PlayerControl call.
     * The lifecycle binding only takes effect when the context is a FragmentActivity.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] initView() call player.");
        }
        player = new MTAdPlayerImpl(context,attrs);

        FrameLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        addView(player.getView(), layoutParams);

        bindLifeCycleFragment(context);
        setVisibility(View.VISIBLE);
        paused = false;
    }


    @Override
    public boolean supportsSeek() {
        return false;
    }

    /**
     * Maps each fragment callback to a code in state: attach 1, create 2, start 3, resume 4, pause
     * 5, stop 6, destroy 7, detach 8, createView 9, destroyView 10. Each handler acts only when
     * state differs from its own code, so a repeated event is ignored. Only start, resume, pause,
     * stop, destroyView and destroy do more than record the code.
     */
    private ViewContainerLifecycleListener lifecycleListener = new ViewContainerLifecycleListener() {
        private String tag = "ViewContainerLifecycleListener";

        @Override
        public void onAttach() {
            if (DEBUG) {
                LogUtils.d(tag, "[RewardPlayer] onAttach() mState:" + state);
            }
            if (state != 1) {
                state = 1;
            }
        }

        @Override
        public void onCreate() {
            if (DEBUG) {
                LogUtils.d(tag, "[RewardPlayer] onCreate() mState:" + state);
            }
            if (state != 2) {
                state = 2;
            }
        }

        @Override
        public void onStart(Activity activity) {

            if (DEBUG) {
                LogUtils.d(tag, "[RewardPlayer] onStart  mState:" + state);
            }
            if (state != 3) {
                // Example: the first onStart opens the video and the first onResume only sets
                // started. After onPause, a second onStart does nothing, and onResume calls
                // player.resume unless handlePause is in force.
                start();
                state = 3;
            }

        }

        @Override
        public void onResume(Activity activity) {
            if (DEBUG) {
                LogUtils.d(tag, "[RewardPlayer] onResume  mState:" + state);
            }
            if (state != 4) {
                resume();
                state = 4;
            }
        }

        @Override
        public void onPause(Activity activity) {
            if (DEBUG) {
                LogUtils.d(tag, "[RewardPlayer] onPause  mState:" + state);
            }
            if (state != 5) {
                pause();
                state = 5;
            }

        }

        @Override
        public void onStop(Activity activity) {
            if (DEBUG) {
                LogUtils.d(tag, "[RewardPlayer] onStop  mState:" + state);
            }
            if (state != 6) {
                stop();
                state = 6;
            }
        }

        @Override
        public void onCreateView() {
            if (DEBUG) {
                LogUtils.d(tag, "[RewardPlayer] onCreateView  mState:" + state);
            }
            if (state != 9) {
                state = 9;
            }

        }

        @Override
        public void onDestroyView(Activity activity) {
            if (DEBUG) {
                LogUtils.d(tag, "[RewardPlayer] onDestroyView  mState:" + state);
            }
            // Removes the tagged fragment from the host activity.
            if (state != 10) {
                state = 10;
                unbindLifeCycleFragment(activity);
            }

        }

        @Override
        public void onDestroy(Activity activity) {
            if (DEBUG) {
                LogUtils.d(tag, "[RewardPlayer] onDestroy  mState:" + state);
            }
            // The player is released here; onStop leaves it untouched.
            if (state != 7) {
                destroy();
                state = 7;
            }
        }



        @Override
        public void onDetach() {

            if (DEBUG) {
                LogUtils.d(tag, "[RewardPlayer] onDettach()  mState:" + state);
            }

            if (state != 8) {
                state = 8;

            }

        }
    };
    /**
     * Reuses the fragment already added under the tag, so views in the same activity share one
     * fragment; otherwise it adds a new one. commitAllowingStateLoss lets the add run even after
     * the activity has saved its state. A fragment found under that tag must be a
     * LifeCircleFragment, or the cast throws.
     */
    private void bindLifeCycleFragment(Context context) {

        if (context == null) {
            return;
        }
        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            if (fragmentManager != null) {

                Fragment lifeCircleFragment = fragmentManager.findFragmentByTag("AdViewLifeCircleFragment");
                LifeCircleFragment lifeCircleFragments = null;

                if (lifeCircleFragment != null) {

                    lifeCircleFragments = (LifeCircleFragment) lifeCircleFragment;
                    if (DEBUG) {
                        LogUtils.d(TAG, "[RewardPlayer] bindLifeCircleFragment() lifeCircleFragments is already added.");

                    }

                } else {

                    lifeCircleFragments = new LifeCircleFragment();
                    fragmentManager.beginTransaction().add(lifeCircleFragments ,"AdViewLifeCircleFragment").commitAllowingStateLoss();

                    if (DEBUG) {
                        LogUtils.d(TAG, "[RewardPlayer] bindLifeCircleFragment() add new lifeCircleFragments.");
                    }
                }
                // Points the fragment's callbacks at this view's listener, whether the fragment
                // was reused or new.
                lifeCircleFragments.setLifecycleListener(lifecycleListener);
            }
        }
    }

    /**
     * Removes whatever fragment holds the tag, even one bound by another view in the same
     * activity.
     */
    private void unbindLifeCycleFragment(Context context) {
        if (context == null) {
            return;
        }

        if (context instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment lifeCircleFragment = fragmentManager.findFragmentByTag("AdViewLifeCircleFragment");
                if (lifeCircleFragment != null) {
                    fragmentManager.beginTransaction().remove(lifeCircleFragment).commitAllowingStateLoss();
                    if (DEBUG) {
                        LogUtils.d(TAG, "[RewardPlayer] unBindLifeCircleFragment() lifeCircleFragments invoked.");
                    }

                }

            }
        }
    }


    /**
     * Returns 0 when no player exists, as getCurrentPosition does.
     */
    @Override
    public long getVideoTotalTime() {

        if (player != null) {
            return player.getVideoTotalTime();
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }


    /**
     * Maps to player.onVisible, just as showCurrentFrame maps to onHidden and logVideoPlay maps to
     * onStop.
     */
    @Override
    public void showFirstFrame() {

        if ( player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] showFirstFrame() call player.");
            }
            player.onVisible();
        }
    }


    @Override
    public void showCurrentFrame() {

        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] showCurrentFrame() call player.");
            }
            player.onHidden();
        }
    }


    @Override
    public void setDataSourcePath(@NonNull String path) {

        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] setDataSourcePath() call player.");
            }
            player.setDataSourcePath(path);
        }
    }


    @Override
    public void setDataSourceUrl(@NonNull String url) {
        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] setDataSourceUrl() call player.");
            }
            player.setDataSourceUrl(url);
        }
    }

    @Override
    public void invalidate() {
        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] invalidate() call player.");
            }
            player.invalidate();
        }
    }


    @Override
    public boolean isPlaying() {
        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] isPlaying() call player.");
            }
            return player.isPlaying();
        }
        return false;
    }

    @Override
    public void release() {

        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] release() call player.");
            }
            player.release();
        }

    }


    @Override
    public void logVideoPlay() {

        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] logVideoPlay() call player.");
            }
            player.onStop();
        }
    }


    @Override
    public void restartPlayer() {

        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] restartPlayer() call player.");
            }
            player.restartPlayer();
        }

    }


    @Override
    public void updateVolume(boolean mute) {

        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] updateVolume() call player.");
            }
            player.setMuted(mute);
        }

    }


    /**
     * Unlike handlePause, this does not set paused, so the next lifecycle resume resumes playback.
     */
    @Override
    public void pause() {

        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] pause() call player.");
            }
            player.pause();
        }

    }


    /**
     * Pause at the user's level: the flag keeps later lifecycle resume() calls from restarting
     * playback.
     */
    public void handlePause() {
        paused = true;
        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] handlePause() call player.");
            }
            player.pause();
        }

    }


    /**
     * Resumes the player unconditionally and clears the flag, which re-enables lifecycle resumes.
     */
    public void handleResume() {


        if ( player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] handleResume() call player.");
            }
            player.resume();
        }
        paused = false;
    }


    /**
     * Opens the video only before the first resume. started is set by resume, not here, so
     * repeated start calls before then reopen the video each time.
     */
    @Override
    public void start() {

        if (player != null) {
            if (!started) {
                if (DEBUG) {
                    LogUtils.d(TAG, "[RewardPlayer] start() call player.");
                }
                player.openVideo();
            }
        }

    }


    /**
     * The first call only sets started; later calls resume the player unless paused is set.
     */
    @Override
    public void resume() {
        if (started && !paused) {
            if (player != null) {
                if (DEBUG) {
                    LogUtils.d(TAG, "[RewardPlayer] resume() call player.");
                }
                player.resume();
            }
        }
        started = true;
    }


    /**
     * Only logs; the player keeps its resources until destroy or release.
     */
    public void stop() {
        if ( DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] stop() call player.");
        }
    }


    public void destroy() {
        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] destroy() call player.");
            }
            player.release();
        }
    }


    @Override
    public void registerPlayerCallback(IPlayerCallback cb) {
        if (player != null) {
            if (DEBUG) {
                LogUtils.d(TAG, "[RewardPlayer] registPlayerCallback() call player.");
            }
            player.setPlayerCallback(cb);
        }
    }

    /**
     * Wraps the superclass state in a Bundle together with the player's seek position; without a
     * player, the plain superclass state is returned.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        if ( player != null){
            Bundle bundle = new Bundle();
            bundle.putParcelable("save_instance_super_state", superState);
            bundle.putLong("video_video_seek", player.getSeekPos());
            return bundle;
        }
        return super.onSaveInstanceState();
    }



    @Override
    protected void onRestoreInstanceState(Parcelable savedState) {

        // A non-Bundle state was saved without a player and goes straight to the superclass. A
        // Bundle is unwrapped first, and a seek position of 0 or less is not passed on.
        if (!(savedState instanceof Bundle)) {
            super.onRestoreInstanceState(savedState);
        } else {
            Bundle bundle = (Bundle) savedState;
            super.onRestoreInstanceState(bundle.getParcelable("save_instance_super_state"));
            long pos = bundle.getLong("video_video_seek");
            if (pos > 0 && player != null) {
                player.setRestoreSeekPos(pos);
            }
        }

    }
}
