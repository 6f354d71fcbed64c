/*
 * Handles taps on download notifications. A file path in EXTRA_URL is opened with a view intent
 * matched by its extension's MIME type. A failure flag opens AdWebviewActivity instead. In either
 * case the given notification is cancelled and the activity finishes. An intent with only the
 * downloading flag leaves the activity open and idle, and one with none of these finishes in
 * onCreate.
 */
package com.renvozo.ad;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.StringUtils;

import java.io.File;

public class DownloadServiceActivity extends Activity {

	/**
	 * These keys must match the extras DownloadService puts into its notification intents.
	 */
	public static String EXTRA_URL = "url";
	public static String EXTRA_NOTIFICATION_ID = "notificationId";
	public static String EXTRA_DOWNLOADING = "downloading";
	public static String EXTRA_DOWNLOAD_FAILED = "downloadFailed";

	TextView titleView;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!getIntent().getBooleanExtra(EXTRA_DOWNLOADING, false)
				&& getIntent().getStringExtra(EXTRA_URL) == null) {
			finish();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		AdLog.logDebug(DownloadService.TAG, "DownloadServiceActivity onResume");
		String url = getIntent().getStringExtra(EXTRA_URL);
		AdLog.logDebug(DownloadService.TAG, "url=" + url);

		// An extension that is missing or empty gives an empty MIME type.
		if (url != null && !url.equals("")) {
			try {
				String extension = FileUtils.getFileExtension(url);
				String type = !StringUtils.isEmpty(extension) ? MimeTypeMap.getSingleton()
						.getMimeTypeFromExtension(extension) : "";
				
				Uri uri = Uri.fromFile(new File(url));
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(uri, type);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getApplicationContext(),
						"Unable to open the downloaded file", Toast.LENGTH_LONG).show();
			}

			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			int notificationId = getIntent().getIntExtra(
					EXTRA_NOTIFICATION_ID, -1);
			AdLog.logDebug(DownloadService.TAG, "notificationId="
					+ notificationId);
			// -1 means no id was given, so nothing is cancelled.
			if (notificationId != -1) {
				manager.cancel(notificationId);
			}
			finish();
		} else if (getIntent().getBooleanExtra(EXTRA_DOWNLOAD_FAILED, false)) {
			int notificationId = getIntent().getIntExtra(
					EXTRA_NOTIFICATION_ID, -1);
			AdLog.logDebug(DownloadService.TAG, "notificationId="
					+ notificationId);
			startActivity(new Intent(DownloadServiceActivity.this,
					AdWebviewActivity.class));
			NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationId != -1) {
				manager.cancel(notificationId);
			}
			finish();
		}
	}

	private int statusCode;

}
