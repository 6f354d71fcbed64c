/*
 * Drives the reward video screen's dialogs, headphone handling and playback analytics for a
 * RewardContract view. restoreState must get a saved bundle first: it restores the ad model that
 * onPlayProgress and onPlayTime dereference, and it registers the noisy-audio receiver that
 * onDestroy unregisters. loadAd shows a confirm dialog whose buttons either skip and close the
 * page or hide the ad. release dismisses that dialog and shows the close dialog, and onDestroy
 * dismisses both before the base cleanup.
 */
package com.renvozo.openad.ads.reward.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import com.renvozo.openad.ads.reward.RewardVideoManager;
import com.renvozo.openad.ads.reward.contract.RewardContract;
import com.renvozo.openad.ads.reward.model.RewardAdInfo;
import com.renvozo.openad.ads.reward.view.RewardVideoCloseDialog;
import com.renvozo.openad.common.basemvp.presenter.BasePresenter;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.widget.CommonDialog;
import com.renvozo.openad.data.R;

public class MeituRewardVideoPresenter extends BasePresenter<RewardContract.RewardView>
        implements RewardContract.RewardPresenter {

    private static final String TAG = "MeituRewardVideoPresent";
    private static final boolean DEBUG = LogUtils.isEnabled;

    /**
     * Values passed to onPlayProgress; each one except STATE_CLICKED is forwarded to the ad's
     * analytics object.
     */
    public static final int STATE_EXPOSED = 1;
    public static final int STATE_CLICKED = 2;
    public static final int STATE_PLAY_STARTED = 3;
    public static final int STATE_PLAY_COMPLETED = 4;

    private RewardAdInfo rewardModel;
    /**
     * Set only when the confirm dialog's cancel button is pressed; isPlaying reports it.
     */
    private boolean skipped;

    private CommonDialog confirmDialog;
    private RewardVideoCloseDialog finishDialog;
    private EarphoneReceiver earphoneReceiver;//耳机的广播接收

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // The model is stored under "AD_REWARD_MODEL"; a null bundle returns early and leaves
        // rewardModel null.
        rewardModel = (RewardAdInfo) savedInstanceState.getSerializable("AD_REWARD_MODEL");
        registerEarphoneReceiver();
        view.showAdInfo(rewardModel);
    }

    private void registerEarphoneReceiver() {
        // Listens only for AudioManager.ACTION_AUDIO_BECOMING_NOISY; registration uses the view's
        // context, so it happens only while a view is attached.
        earphoneReceiver = new EarphoneReceiver();
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        if (!isViewAttached()) {
            return;
        }
        getContext().registerReceiver(earphoneReceiver, intentFilter);
    }

    @Override
    public void loadAd() {
        // Returns while a dialog is already showing, so repeated calls never stack dialogs.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        if (!isViewAttached()) {
            return;
        }
        // Not cancelable, so the user must pick one of the two buttons.
        confirmDialog = new CommonDialog.Builder(getContext())
                .setMessage(R.string.openad_message)
                .setCancelable(false)
                .setNegativeButton(R.string.openad_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RewardVideoManager.getInstance().releaseCurrentVideoData();
                        // Records the skip, so isPlaying returns true from here on.
                        skipped = true;
                        if (RewardVideoManager.getInstance().getInteractionListener() != null) {
                            RewardVideoManager.getInstance().getInteractionListener().onSkip();
                        }
                        view.closePage();
                    }
                })
                .setPositiveButton(R.string.openad_sure, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.hideRewardAd();
                    }
                })
                .create();
        confirmDialog.show();
    }

    @Override
    public void release() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        if (isViewAttached()) {
            // Shown only while a view is attached, because it needs the view's context; it
            // receives the model and whether the view is showing.
            finishDialog = new RewardVideoCloseDialog(getContext(),
                    rewardModel, view != null ? view.isShowing() : false);
            finishDialog.show();
        }
    }

    @Override
    public boolean isPlaying() {
        return skipped;
    }

    @Override
    public void onPlayProgress(int progress) {
        // Requires rewardModel to be set; each reporting branch checks only the analytics object
        // for null.
        switch (progress) {
            case STATE_EXPOSED: {
                if (rewardModel.getAnalyzeInfo() != null) {
                    rewardModel.getAnalyzeInfo().onRenderExposured("");
                }
                break;
            }
            case STATE_CLICKED:
                break;
            case STATE_PLAY_STARTED: {
                if (rewardModel.getAnalyzeInfo() != null) {
                    rewardModel.getAnalyzeInfo().onPlayStarted("");
                }
                break;
            }
            case STATE_PLAY_COMPLETED: {
                if (rewardModel.getAnalyzeInfo() != null) {
                    // Reports a play time of 0 here; onPlayTime reports the same event with the
                    // real time.
                    rewardModel.getAnalyzeInfo().onPlayCompleted(0L, "");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPlayTime(long time) {
        if (rewardModel.getAnalyzeInfo() != null) {
            rewardModel.getAnalyzeInfo().onPlayCompleted(time, "");
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering needs a context; both dialogs are dismissed before super.onDestroy, which
        // runs last.
        if (earphoneReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(earphoneReceiver);
        }
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        if (finishDialog != null && finishDialog.isShowing()) {
            finishDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 耳机的广播接收器。
     */
    public class EarphoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                // 拔出耳机
                if (DEBUG) {
                    LogUtils.d(TAG, "拔出耳机");
                }
                // Shows the reward ad again when audio output is about to become noisy.
                view.showRewardAd();
            }
        }
    }
}
