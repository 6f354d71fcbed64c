package com.renvozo.openad.ads;

import com.renvozo.openad.data.core.reward.RewardVideoAdData;

import java.util.List;

/** Test helper: writes each reward-video callback into a list, in the order they come. */
public class RecordingRewardListener implements RewardVideoAdData.RewardAdInteractionListener {
    private final List<String> events;

    public RecordingRewardListener(List<String> events) {
        this.events = events;
    }

    @Override
    public void onAdShow() {
        events.add("show");
    }

    @Override
    public void onError(int code, String msg) {
        events.add("error " + code);
    }

    @Override
    public void onSkip() {
        events.add("skip");
    }

    @Override
    public void onRewardVideoClicked() {
        events.add("click");
    }

    @Override
    public void onAdClose() {
        events.add("close");
    }

    @Override
    public void onVideoComplete() {
        events.add("complete");
    }

    @Override
    public void onReward() {
        events.add("reward");
    }

    @Override
    public void onVideoPrepared() {
        events.add("prepared");
    }

    @Override
    public void onVideoCached() {
        events.add("cached");
    }
}
