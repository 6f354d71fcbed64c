/*
 * Runs each requested download on its own thread and reports it through notifications and toasts.
 * startDownload packs the URL, save folder, notification id and auto-open flag into an intent.
 * onStartCommand or onBind passes that intent to handleIntent, which picks a file name and starts
 * a DownloadThread. The thread registers a DownloadManager2 callback and issues the request
 * through NetClient2, and the callback forwards each report as a Message to the thread's Handler.
 * The Handler updates the progress notification and, at completion, may rename the file to ".apk",
 * then either opens it or posts a notification that launches DownloadServiceActivity.
 */
package com.renvozo.ad;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.renvozo.BaseService;
import com.renvozo.net.DownloadInfo;
import com.renvozo.net.DownloadManager2;
import com.renvozo.net.NetClient2;
import com.renvozo.net.http.ResultCallback;
import com.mt.mttt.R;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.StringUtils;

import java.io.File;

public class DownloadService extends BaseService {
	public static String TAG = "downloadservice";
	private NotificationManager notificationManager;

	/**
	 * Only logs disconnects; a connect does nothing.
	 */
	private static ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			AdLog.logDebug(TAG, "onServiceDisconnected name=" + name);
		}
	};

	/**
	 * Message codes for the DownloadThread handler; they must stay distinct from startedWhat,
	 * failWhat and savePathErrorWhat.
	 */
	private final int progressWhat = 5;

	/**
	 * Inside DownloadThread this field is hidden by the thread's own handler field, so run() posts
	 * to the per-thread handler rather than to this one.
	 */
	Handler handler = new Handler();

	/**
	 * A progress value is shown only when it divides evenly by this step; with 1, every whole
	 * percent counts.
	 */
	public static int progressStep = 1;

	public class LocalBinder extends Binder {
		DownloadService getService() {
			return DownloadService.this;
		}
	}

	/**
	 * Each call takes the next counter value as its notification id. The save path ends with a
	 * slash because the file name is later appended directly.
	 */
	public static void startDownload(Context context, String url,
			boolean autoOpenDownloadedFile) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("url", url);
		intent.putExtra("notificationId", notificationIdCounter++);
		intent.putExtra("savePath",
				Environment.getExternalStorageDirectory() + "/download/");
		intent.putExtra("autoOpenDownloadedFile", autoOpenDownloadedFile);
		context.startService(intent);
	}

	@Override
	public void onCreate() {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		AdLog.logDebug(TAG, "onBind ");
		// A bind intent also starts a download; no binder is returned to the client.
		handleIntent(intent);
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AdLog.logDebug(TAG, "onStartCommand ");
		handleIntent(intent);
		return super.onStartCommand(intent, flags, startId);
	}

	/** notificationId, int类型 **/
	private static int notificationIdCounter = 0;

	/**
	 * Ignores a null intent, which the system can deliver when it restarts the service.
	 */
	private void handleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		String url = intent.getStringExtra("url");

		String savePath = intent.getStringExtra("savePath");
		if (savePath == null) {
			savePath = Environment.getExternalStorageDirectory() + "/download/";
		}
		// The default argument is evaluated on every call, so the counter advances even when the
		// intent already carries an id.
		int notificationId = intent.getIntExtra("notificationId",
				notificationIdCounter++);
		String fileName = toFileName(intent.getStringExtra("appName"));
		boolean mAutoOpenDownloadedFile = intent.getBooleanExtra(
				"autoOpenDownloadedFile", false);
		String name = URLUtil.guessFileName(url, null, null);
		// A usable "appName" wins; otherwise the name guessed from the URL, or a fixed fallback
		// name, goes through AdUtils.findUniqueName for the save folder.
		fileName = fileName == null ? AdUtils.findUniqueName(savePath,
				name == null ? "美颜相机下载文件.file" : name) : fileName;
		AdLog.logDebug(TAG, "notificationId=" + notificationId + " url=" + url
				+ " savePath=" + savePath + " fileName=" + fileName);
		// savePath cannot be null here, so this guard only skips intents without a URL.
		if (url != null && savePath != null) {
			new DownloadThread(notificationId, url, savePath, fileName,
					mAutoOpenDownloadedFile).start();
		}
	}

	/**
	 * Keeps only the last path component, so "../x/app.apk" becomes "app.apk". Empty, "." and ".."
	 * are rejected so a name cannot point at a folder.
	 */
	private static String toFileName(String name) {
		if (name == null) {
			return null;
		}
		String base = new File(name).getName();
		if (base.length() == 0 || base.equals(".") || base.equals("..")) {
			return null;
		}
		return base;
	}

	protected final int startedWhat = 2;
	protected final int failWhat = 3;
	protected final int savePathErrorWhat = 4;

	/**
	 * One instance per download. Its handler field is created when the constructor runs, so
	 * messages are handled on the looper of the thread that built it, which is the main thread for
	 * onStartCommand.
	 */
	class DownloadThread extends Thread {

		private String url;
		private String savePath;
		private String fileName;
		private boolean mAutoOpenDownloadedFile;

		private Notification notification = null;
		private int notificationId;
		private PendingIntent contentIntent;
		long completedSize = 0;
		long totalSize = 0;

		private long startTime;

		int lastProgress = 0;
		int progressInterval = 30;

		public DownloadThread(int notificationId, String url, String savePath,
				String fileName, boolean autoOpenDownloadedFile) {
			this.url = url;
			this.savePath = savePath;
			this.fileName = fileName;
			mAutoOpenDownloadedFile = autoOpenDownloadedFile;
			this.notificationId = notificationId;
			// The start notification is posted in the constructor, before the thread runs.
			showStartNotification(notificationId);
		}

		@Override
		public void run() {
			super.run();

			// 如果目录不存在，创建目录
			File extendPath = new File(savePath);
			if (!extendPath.exists()) {
				extendPath.mkdirs();
			}

			File file = new File(savePath + fileName);
			// Any old file at the target is removed so the new download does not mix with stale
			// data.
			if (file.exists()) {
				file.delete();
			}

			handler.sendEmptyMessage(startedWhat);
			startTime = System.currentTimeMillis();

			// The callback is registered before the request is issued and uses the same target
			// path. A null or FAILURE report becomes failWhat; any other report is passed on as
			// progressWhat with the DownloadInfo attached.
			DownloadManager2.getInstance().enqueue(new ResultCallback() {
				@Override
				public void onResult(DownloadInfo download) {

					Message message = new Message();
					if (download == null
							|| download.state == DownloadInfo.DownloadState.FAILURE) {
						handler.sendEmptyMessage(failWhat);
						return;
					}
					message.what = progressWhat;
					message.obj = download;
					handler.sendMessage(message);
				}
			}, savePath + fileName);

			NetClient2.getInstanceWithContext(DownloadService.this).getWithData(
					url, savePath + fileName);

		}

		@SuppressLint("HandlerLeak")
		public Handler handler = new Handler() {

			// Starts at 0, so a 0% report never updates the notification; only strictly rising
			// values are shown.
			protected int shownProgress;

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case failWhat:
					Toast.makeText(
							getApplicationContext(),
							fileName
									+ getResources().getString(
											R.string.download_fail),
							Toast.LENGTH_SHORT).show();
					notificationManager.cancel(notificationId);
					break;
				case startedWhat:
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									getResources()
											.getIdentifier(
													"local_service_started",
													"string", getPackageName()))
									+ ":" + fileName, Toast.LENGTH_SHORT)
							.show();
					// 提示下载开始
					break;

				case savePathErrorWhat:
					Toast.makeText(
							getApplicationContext(),
							getResources().getString(
									getResources().getIdentifier("savepath_inable", "string",getPackageName())),
							Toast.LENGTH_LONG).show();
					break;
				case progressWhat:
					// 通知更新

					final DownloadInfo downloadInfo = (DownloadInfo) msg.obj;
					if (downloadInfo == null) {
						return;
					}
					completedSize = downloadInfo.position;
					totalSize = downloadInfo.total;

					if (notification == null || notification.contentView == null) {
						break;
					}

					// Whole percent, truncated: 512 of 2048 bytes gives 25.
					int progress = (int) ((float) completedSize / totalSize * 100);
					// progress满足步长，
					if (progress % progressStep == 0 && progress > shownProgress) {
						long usedTime = System.currentTimeMillis() - startTime;
						// Bytes per millisecond cut to two decimals: 1000 bytes in 3000 ms gives
						// 0.33.
						float speed = (int) ((float) completedSize / usedTime * 100) / 100f;

						AdLog.logDebug(
								TAG,
								"handleMessage fileName="
										+ fileName
										+ " notificationId="
										+ notificationId
										+ " progress="
										+ progress
										+ " usedTime="
										+ usedTime
										+ " speed="
										+ speed
										+ " compeleteSize="
										+ completedSize
										+ " contentSize="
										+ totalSize);

						BaseService.showProgressNotification(DownloadService.this,
								notificationManager, fileName, contentIntent,
								notificationId, progress, speed);

						shownProgress = progress;
					} else {
						break;
					}

					// The finishing steps run only when progress reaches 100 or the state is
					// SUCCESS. They also run only inside a message whose progress rose above the
					// last shown value.
					if (progress < 100 && downloadInfo.state != DownloadInfo.DownloadState.SUCCESS) {
						break;
					}

					// 下载完成
					// Give the downloaded file an .apk extension
					String extension = FileUtils.getFileExtension(savePath
							+ fileName);
					// For "app.bin" the extension "bin" and its dot are dropped, 7-3-1=3
					// characters stay, and the file becomes "app.apk".
					if (!StringUtils.isEmpty(extension)&&!extension.equals("apk")) {
						File realApk = new File(savePath + fileName);
						realApk.renameTo(new File(savePath
								+ fileName.substring(0, fileName.length()
										- extension.length() - 1) + ".apk"));
						fileName = fileName.substring(0, fileName.length()
								- extension.length() - 1)
								+ ".apk";
					}

					Intent intent = new Intent(
							getApplicationContext(),
							DownloadServiceActivity.class);
					intent.putExtra(DownloadServiceActivity.EXTRA_URL,
							savePath + fileName);
					intent
							.putExtra(
									DownloadServiceActivity.EXTRA_NOTIFICATION_ID,
									notificationId);
					// Using the notification id as the request code keeps each download's
					// PendingIntent separate, and FLAG_UPDATE_CURRENT puts in the new extras.
					contentIntent = PendingIntent.getActivity(
							getApplicationContext(), notificationId,
							intent, PendingIntent.FLAG_UPDATE_CURRENT);

					// Below Jelly Bean, notification stays the progress notification returned
					// earlier.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						notification = new Notification.Builder(
								DownloadService.this)
								.setContentTitle(
										getResources().getString(
												R.string.download_finished))
								.setContentText(savePath + fileName)
								.setContentIntent(contentIntent)
								.setDefaults(Notification.DEFAULT_SOUND)
								.build();
					}
					AdLog.logDebug(
							"DownloadService",
							">>>>>mAutoOpenDownloadedFile = "
									+ mAutoOpenDownloadedFile);
					// With auto-open, the file is viewed at once by its MIME type and the
					// notification is cancelled. Otherwise the completion notification replaces
					// the progress one under the same id.
					if (mAutoOpenDownloadedFile) {
						String ext = AdUtils.getFileExtension(savePath
								+ fileName);
						String type = !TextUtils.isEmpty(ext) ? MimeTypeMap
								.getSingleton().getMimeTypeFromExtension(ext)
								: "";
						File file = new File(savePath + fileName);
						intent = new Intent(Intent.ACTION_VIEW);
						intent.setDataAndType(Uri.fromFile(file), type);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						getApplication().startActivity(intent);
						notificationManager.cancel(notificationId);
					} else {
						notificationManager.notify(notificationId, notification);
					}
					// Stops the whole service after any one download finishes.
					stopSelf();
					break;
				}
			}
		};

		/**
		 * Builds a starting notification, then replaces it with the one returned by
		 * showProgressNotification at 0% progress and speed 0.
		 */
		private void showStartNotification(int notificationId) {
			notification = new Notification(
					android.R.drawable.stat_sys_download,
					getResources().getString(
							getResources().getIdentifier(
									"local_service_started", "string",
									getPackageName())),
					System.currentTimeMillis());

			Intent startedIntent = new Intent(getApplicationContext(),
					DownloadServiceActivity.class);
			startedIntent.putExtra(DownloadServiceActivity.EXTRA_DOWNLOADING,
					true);
			// Request code 0 is shared by every start notification. The intent only carries the
			// downloading flag, so DownloadServiceActivity does nothing visible for it.
			contentIntent = PendingIntent.getActivity(
					getApplicationContext(), 0, startedIntent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

			notification = BaseService.showProgressNotification(DownloadService.this, notificationManager,
					fileName, contentIntent, notificationId, 0, 0);
		}

	}

	@Override
	public void onDestroy() {
		AdLog.logDebug(TAG, "onDestroy ");
	}

}
