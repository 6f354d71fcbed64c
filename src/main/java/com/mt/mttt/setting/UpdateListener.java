package com.mt.mttt.setting;

/**
 * Hears how an update check and the download of a newer version go.
 */
public interface UpdateListener {
	/** The check ended without a download: UpdateChecker.STATE_NO_UPDATE or STATE_ERROR. */
	void onLoadFailed(int state);

	void onDownloadProgress(UpdateInfo info);

	void onDownloadComplete(UpdateInfo info);

	void onDownloadFailed(UpdateInfo info);
}
