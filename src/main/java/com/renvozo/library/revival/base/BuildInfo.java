package com.renvozo.library.revival.base;

/**
 * builder info
 *
 */
public final class BuildInfo {
    /**
     * whether this is a debug build
     */
    public static final boolean DEBUG = false;
    /**
     * app id
     */
    public static final String APPLICATION_ID = "com.renvozo.library.revival.base";
    /**
     * build type like debug, pre-release or release
     */
    public static final String BUILD_TYPE = "release";
    /**
     * flavor name if has
     */
    public static final String FLAVOR = "";
    /**
     * app version code
     */
    public static final int VERSION_CODE = 3;
    /**
     * app version name
     */
    public static final String VERSION_NAME = "1.2.0";
}
