package com.renvozo.egretgame.interact;

import com.renvozo.egretgame.interact.contract.RewardCallback;

/**
 * Holds the rewarded-video callback that the games' ads go to.
 */
public class GameAdManager {
    private static final GameAdManager instance = new GameAdManager();
    private RewardCallback rewardCallback;

    public static GameAdManager getInstance() {
        return instance;
    }

    public void registerRewardCallback(RewardCallback callback) {
        rewardCallback = callback;
    }

    public RewardCallback getRewardCallback() {
        return rewardCallback;
    }
}
