package com.mt.mttt.setting;

/**
 * A newer version named by the update server, and how far its download is.
 */
public class UpdateInfo {
	public int versionCode;
	public String versionName;
	public String url;
	public String apkPath;
	/** Downloaded percent, 0 to 100. */
	public int progress;
}
