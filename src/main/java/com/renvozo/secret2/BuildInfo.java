/*
 * Holds build metadata as static constants: version code and name, package name, debug flag, build
 * type and channel.
 */
package com.renvozo.secret2;

public final class BuildInfo {
    public static final int VERSION_CODE = 100;
    public static final String VERSION_NAME = "1.0.0";
    public static final String PACKAGE_NAME = "com.renvozo.mtsecret";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "";
}
