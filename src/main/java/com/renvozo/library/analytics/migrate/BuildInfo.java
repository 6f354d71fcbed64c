/*
 * Compile-time constants for this module's release build: version code 40800 pairs with name
 * 4.8.0, and DEBUG is false.
 */
package com.renvozo.library.analytics.migrate;

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.renvozo.library.analytics.migrate";
    public static final String FLAVOR = "";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 40800;
    public static final String VERSION_NAME = "4.8.0";
    public static final boolean DEBUG = false;
}
