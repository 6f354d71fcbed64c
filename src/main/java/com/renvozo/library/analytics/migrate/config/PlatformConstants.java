/*
 * Shared constants for the migration config: the null UNSET_VALUE and the 0 UNSET_TIME are the
 * getters' defaults, and SOURCE_APP evaluates to 0.
 */
package com.renvozo.library.analytics.migrate.config;

import android.os.Build;

public class PlatformConstants {

    public static final String PLATFORM_ANDROID = "android";
    public static final String OS_NAME = PLATFORM_ANDROID;

    static final String UNSET_VALUE = null;
    static final long UNSET_TIME = 0L;

    public static final int SOURCE_SDK = 1;
    public static final int SOURCE_APP = SOURCE_SDK - 1;
    public static final int MIN_API_LEVEL = Build.VERSION_CODES.GINGERBREAD;
}
