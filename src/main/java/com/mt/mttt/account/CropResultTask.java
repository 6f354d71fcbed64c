package com.mt.mttt.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.mt.mttt.widget.AvatarSelectListener;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the picked image into the app's files as the avatar, then hands its path to the
 * listener; showProgress shows message meanwhile.
 */
class CropResultTask extends AsyncTask<Void, Void, String> {
	private final Activity activity;
	private final AvatarSelectListener listener;
	private final boolean showProgress;
	private final String message;
	private final Intent data;
	private ProgressDialog progress;

	CropResultTask(Activity activity, AvatarSelectListener listener, boolean showProgress, String message, Intent data) {
		this.activity = activity;
		this.listener = listener;
		this.showProgress = showProgress;
		this.message = message;
		this.data = data;
	}

	void start() {
		execute();
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			progress = ProgressDialog.show(activity, null, message);
		}
	}

	@Override
	protected String doInBackground(Void... params) {
		if (data.getData() == null)
			return null;
		File out = new File(activity.getFilesDir(), "avatar_" + System.currentTimeMillis() + ".png");
		InputStream in = null;
		OutputStream os = null;
		try {
			in = activity.getContentResolver().openInputStream(data.getData());
			os = new FileOutputStream(out);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				os.write(buffer, 0, n);
			}
			in.close();
			os.close();
			return out.getAbsolutePath();
		} catch (Exception e) {
			return null;
		} finally {
			closeQuietly(in);
			closeQuietly(os);
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}

	@Override
	protected void onPostExecute(String path) {
		if (progress != null)
			progress.dismiss();
		if (path != null)
			listener.onPhotoSelected(path);
	}
}
