package com.renvozo.library.analytics.bridge;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renvozo.library.analytics.extend";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 40800;
  public static final String VERSION_NAME = "4.8.0";
}
