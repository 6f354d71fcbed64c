/*
 * Holds one loaded reward video ad and bridges it to the app in one of two modes fixed at
 * construction. The model-backed mode launches MeituRewardVideoActivity with the RewardAdInfo and
 * orientation passed through ExtraBundleCache. The delegate mode asks the
 * RewardAdDataNotifyListener to show the ad instead. Playback events arrive through the
 * RewardAdInteractionListener methods and are re-posted to the app's listener on the main thread.
 * Prepared and cached events that come before the app sets its listener are remembered and
 * replayed by setRewardAdInteractionListener, which also registers that listener with
 * RewardVideoManager.
 */
package com.renvozo.openad.ads.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvozo.openad.ads.inner.listener.RewardAdDataNotifyListener;
import com.renvozo.openad.ads.inner.listener.SdkNotifyListener;
import com.renvozo.openad.ads.reward.model.RewardAdInfo;
import com.renvozo.openad.ads.reward.view.MeituRewardVideoActivity;
import com.renvozo.openad.common.util.ActivityUtils;
import com.renvozo.openad.common.util.ExtraBundleCache;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.core.reward.RewardVideoAdData;

/**
 * desc  : 激励视频.
 */

public class RewardVideoAdDataImpl implements SdkNotifyListener, RewardVideoAdData, RewardVideoAdData.RewardAdInteractionListener {
    /**
     * The app's listener, which the setter also hands to RewardVideoManager.
     */
    private RewardVideoAdData.RewardAdInteractionListener mRewardAdInteractionListener;

    /**
     * Set only by the two-argument constructor; a null model in model-backed mode makes
     * showRewardVideoAd report -1001.
     */
    private RewardAdInfo mAdRewardModel;

    /**
     * Chooses the show path: true launches the activity, and false delegates to
     * mRewardAdDataNotifyListener.
     */
    private boolean isMeituReward = false;

    /**
     * Used for delegate-mode showing and for the onAdPre notice; both are skipped while it is
     * null.
     */
    private RewardAdDataNotifyListener mRewardAdDataNotifyListener;
    /**
     * Copied into the launch bundle under AD_REWARD_ORIENTATION.
     */
    @MtAdSlot.MTOrientation
    private int mOrientation;

    /**
     * 媒体是否准备好
     **/
    private boolean isMediaPrepared;

    /**
     * 视频是否缓存完毕
     **/
    private boolean isVideoCached;

    /**
     * With false, the object works in delegate mode and needs setRewardAdNotifyListener before
     * showing. With true and no model, showing fails with -1001.
     */
    public RewardVideoAdDataImpl(boolean isMeituReward) {
        this.isMeituReward = isMeituReward;
    }

    /**
     * Model-backed mode, so isMeituReward is always true here.
     */
    public RewardVideoAdDataImpl(RewardAdInfo adRewardModel, @MtAdSlot.MTOrientation int orientation) {
        mAdRewardModel = adRewardModel;
        mOrientation = orientation;
        isMeituReward = true;
    }

    public void setRewardAdNotifyListener(RewardAdDataNotifyListener rewardAdDataNotifyListener) {
        this.mRewardAdDataNotifyListener = rewardAdDataNotifyListener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        // The checks run in a fixed order, so an invalid activity reports -1002 before the model
        // is checked. Both errors are delivered synchronously on the caller's thread rather than
        // posted like the other callbacks, and nothing is shown afterward.
        if (!ActivityUtils.isActivityValid(activity)) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" activity is not valide.");
            }
            if (mRewardAdInteractionListener != null) {
                mRewardAdInteractionListener.onError(-1002, "activity is not null or finishing.");
            }
            return;
        }

        if (null == mAdRewardModel && isMeituReward) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" reward data is null ,please invoke loadData first.");
            }
            if (mRewardAdInteractionListener != null) {
                mRewardAdInteractionListener.onError(-1001, "reward data is null ,please invoke loadData first.");
            }
            return;
        }

        if (!isMeituReward) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" third sdk reward show," + "(null == mRewardAdDataNotifyListener):" + (null == mRewardAdDataNotifyListener));
            }
            // In delegate mode, a missing notify listener makes the call return silently with no
            // error.
            if (null != mRewardAdDataNotifyListener) {
                mRewardAdDataNotifyListener.showReward(activity);
            }
        } else {
            Intent intent = new Intent(activity, MeituRewardVideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("AD_REWARD_MODEL", mAdRewardModel);
            bundle.putInt("AD_REWARD_ORIENTATION", mOrientation);
            // The model and orientation travel through this shared cache; the intent itself
            // carries no extras.
            ExtraBundleCache.getInstance().setData(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setRewardAdInteractionListener(RewardVideoAdData.RewardAdInteractionListener rewardAdInteractionListener) {
        this.mRewardAdInteractionListener = rewardAdInteractionListener;

        // Early prepared and cached events are replayed through the normal callbacks, each posted
        // to the main thread. The flags are not cleared, so setting a listener again replays them
        // again.
        if (isMediaPrepared) {
            onVideoPrepared();
        }

        if (isVideoCached) {
            onVideoCached();
        }

        // The listener is registered with the singleton so that code holding only
        // RewardVideoManager can reach the same listener.
        RewardVideoManager.getInstance().setInteractionListener(this.mRewardAdInteractionListener);
    }

    @Override
    public void onAdShow() {

        if (LogUtils.isEnabled) {
            LogUtils.d(" onAdShow." + "(null == mRewardAdInteractionListener):" + (null == mRewardAdInteractionListener));
        }
        // Every event below follows the same pattern: skip it if there is no listener, otherwise
        // post to the main thread and re-read the field there, so a listener cleared in between
        // receives nothing.
        if (null != mRewardAdInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    RewardVideoAdData.RewardAdInteractionListener listener = mRewardAdInteractionListener;
                    if (null != listener) {
                        listener.onAdShow();
                    }
                }
            });
        }
    }

    @Override
    public void onError(final int code, final String msg) {

        if (LogUtils.isEnabled) {
            LogUtils.d(" onError." + "(null == mRewardAdInteractionListener):" + (null == mRewardAdInteractionListener));
        }
        if (null != mRewardAdInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    RewardVideoAdData.RewardAdInteractionListener listener = mRewardAdInteractionListener;
                    if (null != listener) {
                        listener.onError(code, msg);
                    }
                }
            });
        }
    }

    @Override
    public void onSkip() {

        if (LogUtils.isEnabled) {
            LogUtils.d(" onSkip." + "(null == mRewardAdInteractionListener):" + (null == mRewardAdInteractionListener));
        }
        if (null != mRewardAdInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    RewardVideoAdData.RewardAdInteractionListener listener = mRewardAdInteractionListener;
                    if (null != listener) {
                        listener.onSkip();
                    }
                }
            });
        }
    }

    @Override
    public void onRewardVideoClicked() {

        if (LogUtils.isEnabled) {
            LogUtils.d(" onRewardVideoClicked." + "(null == mRewardAdInteractionListener):" + (null == mRewardAdInteractionListener));
        }
        if (null != mRewardAdInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    RewardVideoAdData.RewardAdInteractionListener listener = mRewardAdInteractionListener;
                    if (null != listener) {
                        listener.onRewardVideoClicked();
                    }
                }
            });
        }
    }

    @Override
    public void onAdClose() {

        if (LogUtils.isEnabled) {
            LogUtils.d(" onAdClose." + "(null == mRewardAdInteractionListener):" + (null == mRewardAdInteractionListener));
        }
        if (null != mRewardAdInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    RewardVideoAdData.RewardAdInteractionListener listener = mRewardAdInteractionListener;
                    if (null != listener) {
                        listener.onAdClose();
                    }
                }
            });
        }
    }

    @Override
    public void onVideoComplete() {

        if (LogUtils.isEnabled) {
            LogUtils.d(" onVideoComplete." + "(null == mRewardAdInteractionListener):" + (null == mRewardAdInteractionListener));
        }
        if (null != mRewardAdInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    RewardVideoAdData.RewardAdInteractionListener listener = mRewardAdInteractionListener;
                    if (null != listener) {
                        listener.onVideoComplete();
                    }
                }
            });
        }
    }

    @Override
    public void onReward() {

        if (LogUtils.isEnabled) {
            LogUtils.d(" onReward." + "(null == mRewardAdInteractionListener):" + (null == mRewardAdInteractionListener));
        }
        if (null != mRewardAdInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    RewardVideoAdData.RewardAdInteractionListener listener = mRewardAdInteractionListener;
                    if (null != listener) {
                        listener.onReward();
                    }
                }
            });
        }
    }

    @Override
    public void onAdPre(int state) {

        if (LogUtils.isEnabled) {
            LogUtils.d(" onAdPre." + "(null == mRewardAdDataNotifyListener):" + (null == mRewardAdDataNotifyListener));
        }

        // This class keeps no early-show flag, so it always reports false to the notify listener.
        if (null != mRewardAdDataNotifyListener) {
            mRewardAdDataNotifyListener.onAdPre(false);
        }
    }

    @Override
    public void onVideoPrepared() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" onVideoPrepared." + "(null == mRewardAdInteractionListener):" + (null == mRewardAdInteractionListener));
        }

        // Unlike the other events, a prepared event with no listener is remembered in
        // isMediaPrepared for replay instead of dropped.
        if (null != mRewardAdInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    RewardVideoAdData.RewardAdInteractionListener listener = mRewardAdInteractionListener;
                    if (null != listener) {
                        listener.onVideoPrepared();
                    }
                }
            });
        } else {
            isMediaPrepared = true;
        }
    }

    @Override
    public void onVideoCached() {
        if (LogUtils.isEnabled) {
            LogUtils.d(" onVideoCached." + "(null == mRewardAdInteractionListener):" + (null == mRewardAdInteractionListener));
        }

        // Uses the same caching rule as onVideoPrepared, with isVideoCached as the flag.
        if (null != mRewardAdInteractionListener) {
            ThreadUtils.runOnMainUI(new Runnable() {
                @Override
                public void run() {
                    RewardVideoAdData.RewardAdInteractionListener listener = mRewardAdInteractionListener;
                    if (null != listener) {
                        listener.onVideoCached();
                    }
                }
            });
        } else {
            isVideoCached = true;
        }
    }
}
