/*
 * Holds fixed build constants for the library; SDK_VERSION is what RevivalSdk sends as the
 * sdk_version common parameter.
 */
package com.renvozo.library.revival;

public final class RevivalConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.renvozo.library.revival";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "1.2.0";
    public static final String SDK_VERSION = "1.2.0";
}
