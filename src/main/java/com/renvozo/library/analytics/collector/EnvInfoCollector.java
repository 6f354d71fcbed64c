/*
 * A Cleaner that records one env_info_collect event on start, with env_digits reporting whether
 * the app runs as 64-bit.
 */
package com.renvozo.library.analytics.collector;

import android.content.Context;

import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.sdk.observer.Cleaner;
import com.renvozo.library.analytics.sdk.observer.Holder;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.utils.AppSystemUtils;

public class EnvInfoCollector implements Cleaner {

    private static final String EVENT_NAME = "env_info_collect";

    private static final String KEY_DIGITS = "env_digits";
    private static final String DEFAULT_DIGITS = "0";


    @Override
    public void onStart(Holder<String> holder) {
        // Needs TeemoContext to be initialized before onStart runs.
        Context context = TeemoContext.getInstance().getContext();
        Boolean is64Bit = AppSystemUtils.is64Bit(context);
        // A null is64Bit is sent as "0", otherwise "64" or "32", so the value is never empty and
        // the argument check in trackEvent always passes.
        Analytics.trackEvent(
                EVENT_NAME,
                KEY_DIGITS,
                is64Bit == null ?
                        DEFAULT_DIGITS :
                        (is64Bit ? "64" : "32"));
    }

}
