package com.renvozo.library.abtesting.util;

import android.content.Context;

import com.renvozo.library.analytics.sdk.utils.device.NetworkUtils;

public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
