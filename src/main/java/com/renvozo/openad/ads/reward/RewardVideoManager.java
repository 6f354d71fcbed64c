/*
 * Process-wide singleton that shares reward video state outside the ad data object: the app's
 * interaction listener and extra keys kept in the ExtraBundleCache bundle. setVideoSeek and
 * setBannerClicked read the cached bundle, create one if the cache returns null, add their key and
 * store it back. Because they update rather than replace, both values can sit beside the launch
 * data that RewardVideoAdDataImpl puts there. releaseCurrentVideoData clears the whole cache.
 */
package com.renvozo.openad.ads.reward;

import android.os.Bundle;

import com.renvozo.openad.common.util.ExtraBundleCache;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.core.reward.RewardVideoAdData;

/**
 * 激励视频
 */

public class RewardVideoManager {
    private RewardVideoAdData.RewardAdInteractionListener interactionListener;

    private RewardVideoManager() {

    }

    public static RewardVideoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 保存视频的seek时间
     */
    public void setVideoSeek(long seek) {
        // Whatever the cache holds is cast to Bundle; a new bundle is created only when the cache
        // returns null.
        Bundle bundle = (Bundle) ExtraBundleCache.getInstance().getData();
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putLong("video_video_seek", seek);
        ExtraBundleCache.getInstance().setData(bundle);
    }

    /**
     * 标记banner是否已点击
     */
    public void setBannerClicked(boolean clicked) {
        Bundle bundle = (Bundle) ExtraBundleCache.getInstance().getData();
        if (null == bundle) {
            bundle = new Bundle();
        }
        bundle.putBoolean("reward_banner_clicked", clicked);
        ExtraBundleCache.getInstance().setData(bundle);
    }

    public RewardVideoAdData.RewardAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void setInteractionListener(RewardVideoAdData.RewardAdInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void releaseCurrentVideoData() {
        LogUtils.d("[MainActivity$1] releaseCurrentVideoData invoked.");
        // Clears every cached key, including the model and orientation, while the interaction
        // listener stays set.
        ExtraBundleCache.getInstance().clear();
    }

    /**
     * The JVM initializes this holder class on the first getInstance call, which creates exactly
     * one instance.
     */
    private static class InstanceHolder {
        private static final RewardVideoManager INSTANCE = new RewardVideoManager();
    }
}
