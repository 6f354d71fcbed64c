package com.renvozo.egretgame.data;

import com.renvozo.egretgame.utils.DeviceUtils;

/**
 * The player the games run for: this device.
 */
public class UserInfoManager {
    private static final UserInfoManager instance = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return instance;
    }

    public String getUserId() {
        return DeviceUtils.getDeviceId();
    }
}
