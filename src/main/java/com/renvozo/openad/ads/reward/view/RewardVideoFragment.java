/*
 * Hosts the reward video screen: a player, an ad banner, a countdown close button, a volume toggle
 * and a loading dialog. onCreateView inflates once, finds the views, wires their listeners and
 * then asks the presenter to restore the ad from the fragment arguments. From then on the
 * presenter drives the screen through showAdInfo, showRewardAd and hideRewardAd. Player callbacks
 * toggle the loading dialog and update the countdown. On completion they hide the overlays, notify
 * the interaction listener held by RewardVideoManager and release the presenter. Destroying the
 * view reports ad close.
 */
package com.renvozo.openad.ads.reward.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.renvozo.openad.ads.reward.RewardVideoManager;
import com.renvozo.openad.ads.reward.contract.Switchable;
import com.renvozo.openad.ads.reward.contract.RewardContract.RewardPresenter;
import com.renvozo.openad.ads.reward.contract.RewardContract.RewardView;
import com.renvozo.openad.ads.reward.model.RewardAdInfo;
import com.renvozo.openad.ads.reward.module.player.control.VolumeListener;
import com.renvozo.openad.ads.reward.module.player.widget.MTRewardPlayerView;
import com.renvozo.openad.ads.reward.presenter.MeituRewardVideoPresenter;
import com.renvozo.openad.common.basemvp.view.BaseMvpFragment;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ViewUtils;
import com.renvozo.openad.data.ResourceIds;

/**
 * 激励视频页面
 */
public class RewardVideoFragment extends BaseMvpFragment<MeituRewardVideoPresenter, RewardPresenter> implements RewardView {
    public static final String TAG = "MeituRewardVideoFragment";
    private static final boolean DEBUG = LogUtils.isEnabled;

    private MTRewardPlayerView playerView;

    private RewardVideoBannerView bannerView;//广告信息布局
    private CountDownCloseView closeView;//关闭按钮
    private VoiceControlView voiceControlView;//声音控制布局
    private CountDownDialog countDownDialog;

    private View rootView;
    /**
     * Written through the banner's switch below and reported by isShowing; reset to false when the
     * view is first built.
     */
    private boolean downloadClicked = false;
    /**
     * Guards the remaining-time report, so the presenter receives progress code 3 at most once per
     * fragment instance.
     */
    private boolean remindShown = false;//剩余时长事件是否已上报

    /**
     * Kept in a field so the listener can remove itself by reference on its first call.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;//用于统计广告真实曝光

    public static RewardVideoFragment newInstance(Bundle arguments) {
        RewardVideoFragment fragment = new RewardVideoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reuses the view built earlier. It is detached from its old parent first, because a view
        // that already has a parent cannot be added to another container. Because of this early
        // return, the setup below runs only once per fragment instance.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = inflater.inflate(ResourceIds.layout.mtb_fragment_reward_video, container, false);
        downloadClicked = false;
        initViews();
        initListeners();
        // Called last, after every view field is assigned and every listener is wired.
        presenter.restoreState(getArguments());//得到广告信息
        return rootView;
    }

    private void initViews() {
        View relativeLayoutHotBlock = rootView.findViewById(ResourceIds.id.relative_reward_video_hot_block);
        ViewUtils.adjustLayout(relativeLayoutHotBlock);
        closeView = (CountDownCloseView) rootView.findViewById(ResourceIds.id.view_count_down_close);
        closeView.setVisibility(View.GONE);
        voiceControlView = (VoiceControlView) rootView.findViewById(ResourceIds.id.view_voice_control);
        bannerView = (RewardVideoBannerView) rootView.findViewById(ResourceIds.id.layout_banner_advertise);
        playerView = (MTRewardPlayerView) rootView.findViewById(ResourceIds.id.reward_video);
        //用于统计广告曝光
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the check runs only on the first layout pass, not on later
                // ones.
                bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                Rect rect = new Rect();
                // getGlobalVisibleRect returns false when no part of the banner is on screen, e.g.
                // when it is fully clipped.
                boolean visible = bannerView.getGlobalVisibleRect(rect);
                LogUtils.d("onGlobleLayoutListener,visible :" + visible);
                // Code 1 is sent on the first layout whether or not the banner is visible; code 2
                // and the onAdShow callback follow only when it is visible.
                presenter.onPlayProgress(1);
                if (visible) {
                    if (RewardVideoManager.getInstance().getInteractionListener() != null) {
                        RewardVideoManager.getInstance().getInteractionListener().onAdShow();
                    }
                    presenter.onPlayProgress(2);
                }
            }
        };

        bannerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    private void initListeners() {
        //跳过激励视频倒计时按钮
        closeView.setOnCloseRewardListener(new CountDownCloseView.CloseListener() {
            @Override
            public void onClose() {
                // Skipping hands control to the presenter's loadAd and pauses playback.
                presenter.loadAd();
                playerView.handlePause();
            }
        });
        //音量控制
        voiceControlView.setOnRewardVideoVolumeClickListener(new VoiceControlView.VolumeChangeListener() {
            @Override
            public void onVolumeChanged(boolean voiceOpen) {
                playerView.updateVolume(voiceOpen);
            }
        });
        //播放器事件监听
        playerView.registerPlayerCallback(new MTRewardPlayerView.IPlayerCallback() {
            @Override
            public void showOrHideLoading(boolean show) {
                // The player's loading state is mirrored by the countdown loading dialog.
                showCountDown(show);
            }

            @Override
            public void playComplete(int status) {
                // The overlays are hidden before the listener and presenter calls, so the finished
                // screen no longer shows the countdown, the volume toggle or the banner.
                closeView.setVisibility(View.GONE);
                voiceControlView.setVisibility(View.GONE);
                bannerView.setVisibility(View.GONE);
                if (RewardVideoManager.getInstance().getInteractionListener() != null) {
                    // Completion and reward are sent together, and only when a listener is
                    // registered.
                    RewardVideoManager.getInstance().getInteractionListener().onVideoComplete();
                    RewardVideoManager.getInstance().getInteractionListener().onReward();
                }
                if (countDownDialog != null) {
                    countDownDialog.dismiss();
                }
                presenter.release();
                // Only status 0 reports the play position; any other status skips it.
                if (status == 0) {
                    presenter.onPlayTime(playerView.getCurrentPosition());
                }
            }


            @Override
            public void notifyVideoRemindTime(long remindTime, boolean updateTimeVsibility) {
                closeView.updateCountDown((int) remindTime);
                // When the player passes true, an open loading dialog is closed.
                if (updateTimeVsibility && countDownDialog != null) {
                    countDownDialog.dismiss();
                }

                // e.g. a first call with remindTime 15 sends code 3; later calls send nothing,
                // whatever their value.
                if (remindTime > 0 && !remindShown) {
                    presenter.onPlayProgress(3);
                    remindShown = true;
                }
            }

        });
        //广告点击
        bannerView.setDownloadClickedListener(new Switchable() {
            @Override
            public boolean isSwitched() {
                return downloadClicked;
            }

            @Override
            public void setSwitched(boolean value) {
                downloadClicked = value;
            }
        });
        //弹窗显示时暂停播放，隐藏时恢复播放
        bannerView.setDialogShowOrNotListener(new VolumeListener() {
            @Override
            public void updateVolume(boolean pause) {

                if (playerView == null) {
                    return;
                }
                // The banner passes true while its own dialog is up and false once it goes, and
                // playback pauses and resumes to match.
                if (pause)
                    playerView.handlePause();
                else {
                    playerView.handleResume();
                }
            }
        });
    }


    /**
     * 显示或隐藏加载框
     */
    private void showCountDown(boolean show) {
        LogUtils.d("[RewardPlayer] showCountDownProgressDialog . show:" + show);
        // Hiding acts only when a dialog exists and is showing.
        if (!show) {
            if (countDownDialog != null && countDownDialog.isShowing()) {
                countDownDialog.dismiss();
            }
            return;
        }

        // A repeated show request while the dialog is visible is ignored, so the dialog's own
        // five-second countdown is not restarted.
        if (countDownDialog != null && countDownDialog.isShowing()) {
            LogUtils.d("[RewardPlayer] showCountDownProgressDialog . isShowing:" + countDownDialog.isShowing());
            return;
        }

        // Created once and reused. Because CountDownDialog closes itself after about five seconds,
        // a longer load leaves no dialog on screen until the next show request.
        if (countDownDialog == null) {
            countDownDialog = new CountDownDialog.CountDownDialogBuilder(getContext()).create();
        }
        countDownDialog.show();
    }

    @Override
    public void showAdInfo(RewardAdInfo rewardData) {
        bannerView.updateView(rewardData);
        // The player's source URL is taken from the ad info's getTitle value.
        playerView.setDataSourceUrl(rewardData.getTitle());
    }

    @Override
    public void hideRewardAd() {
        playerView.handleResume();
    }

    @Override
    public void showRewardAd() {
        // Skipped when the view has not been bound yet.
        if (voiceControlView != null)
            voiceControlView.setVolumeOpenStatus(true);
    }

    @Override
    public void onDestroyView() {
        // The video data held by RewardVideoManager is released unless the presenter asks to keep
        // it.
        if (!presenter.shouldKeepVideoData()) {
            RewardVideoManager.getInstance().releaseCurrentVideoData();
        }

        if (RewardVideoManager.getInstance().getInteractionListener() != null) {
            RewardVideoManager.getInstance().getInteractionListener().onAdClose();
        }

        // Dismissing here also cancels the dialog's pending ticks before the view goes away.
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * 是否已点击了下载
     */
    @Override
    public boolean isShowing() {
        // Overrides the view contract, so isShowing answers whether the banner has flagged a
        // download click, not whether anything is on screen.
        return downloadClicked;
    }
}
