/*
 * Fixed build values: a release build with debugging off, the application id, the flavor, and the
 * version code and name.
 */
package com.mt.mttt;

public final class AppConstants {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.mt.mttt";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "setup";
	public static final int VERSION_CODE = 3045;
	public static final String VERSION_NAME = "3.0.4.5";
}
