package com.mt.mttt.mtalbum.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads thumbnails given as a file path or an http(s) address; an address is first fetched into
 * the app's cache folder, then loaded like a file.
 */
public class ImageWorker extends BaseImageWorker {

	private static final ExecutorService FETCHER = Executors.newSingleThreadExecutor();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final File cacheDir;

	public ImageWorker(Context context, int width, int height) {
		super(context, Math.max(width, height));
		cacheDir = new File(context.getCacheDir(), "thumbs");
	}

	@Override
	public void loadImage(final String path, final ImageView imageView) {
		if (path == null || !(path.startsWith("http://") || path.startsWith("https://"))) {
			super.loadImage(path, imageView);
			return;
		}
		final File file = new File(cacheDir, Integer.toHexString(path.hashCode()));
		if (file.exists()) {
			super.loadImage(file.getPath(), imageView);
			return;
		}
		imageView.setTag(path);
		FETCHER.execute(new Runnable() {
			@Override
			public void run() {
				if (!fetch(path, file)) {
					return;
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (path.equals(imageView.getTag())) {
							ImageWorker.super.loadImage(file.getPath(), imageView);
						}
					}
				});
			}
		});
	}

	private static boolean fetch(String url, File file) {
		File part = new File(file.getPath() + ".part");
		try {
			file.getParentFile().mkdirs();
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return false;
				}
				InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(part);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
					in.close();
				}
			} finally {
				connection.disconnect();
			}
			return part.renameTo(file);
		} catch (Exception e) {
			part.delete();
			return false;
		}
	}
}
