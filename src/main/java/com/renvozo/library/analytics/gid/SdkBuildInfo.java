/*
 * Fixed build constants for a release build, version name 4.8.0 (code 40800), plus the GID key
 * string.
 */
package com.renvozo.library.analytics.gid;

public final class SdkBuildInfo {

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 40800;
    public static final String VERSION_NAME = "4.8.0";
    public static final int SUB_VERSION = 1;

    public static final String GID_KEY = "com.renvozo.library.analytics.gid";

}
