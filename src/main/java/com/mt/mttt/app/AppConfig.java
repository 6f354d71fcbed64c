package com.mt.mttt.app;

/**
 * The app's folders: its data folder on external storage, the temp folder inside it, and the
 * folder that pictures are saved to.
 */
public class AppConfig {

	public static String getDataPath() {
		return AppHelper.getMtttDir();
	}

	public static String getTempPath() {
		return getDataPath() + "/.temp";
	}

	public static String getSavePath() {
		return AppHelper.getCameraDir();
	}
}
