/*
 * Downloads a file from a URL into the download folder of external storage on a background thread,
 * showing progress in a notification and in toasts, then opens or announces the finished file.
 * startDownload binds the service with the url, a new notification id, the save path and an
 * auto-open flag. onBind picks the file name and starts a DownloadThread. That thread registers a
 * ResultCallback with DownloadManager2 for the target file and then fetches it through NetClient2;
 * progress, failure and success travel as messages to the thread's messageHandler. Tapping a
 * finished or failed notification starts the service again, and onStart then opens the file or
 * shows activityClass.
 */
package com.renvozo.net;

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
import com.renvozo.net.http.ResultCallback;
import com.mt.mttt.R;

import java.io.File;

public class DownloadService extends BaseService {
    private NotificationManager notificationManager;
    private String fileName = "示例下载文件.file";
    Handler handler = new Handler();

    /**
     * Values of Message.what that messageHandler switches on.
     */
    protected final int MSG_STARTED = 2;
    protected final int MSG_FAILED = 3;
    protected final int MSG_SAVE_PATH_INVALID = 4;
    private final int MSG_PROGRESS = 5;
    private final int MSG_SUCCESS = 7;
    /**
     * A progress notification is redrawn only when the whole percent is a multiple of this value.
     * With 1, every new percent is shown; with 5, only 5, 10, 15 and so on. It also scales the
     * speed estimate. It must not be 0, because it is used as a modulo divisor.
     */
    public static int progressStep = 1;
    /**
     * Holds the same text as the literal "url" used by startDownload and onBind. In the intents
     * that onStart receives, this key carries the local path of a finished file rather than a
     * remote URL.
     */
    public static String EXTRA_URL = "url";

    public static String EXTRA_NOTIFICATION_ID = "notificationId";
    public static String EXTRA_DOWNLOADING = "downloading";

    public static String EXTRA_DOWNLOAD_FAILED = "downloadFailed";
    /**
     * Activity started when a failed-download notification is tapped; if it is never set, the tap
     * only cancels the notification.
     */
    public static Class activityClass;
    public static String TAG = "downloadservice";

    public static void setActivityClass(Class class_) {
        activityClass = class_;

    }

    /**
     * Unbinds the connection of any earlier call, then binds with a fresh intent.
     * notificationIdCounter goes up on each call, so the first download gets id 0 and the next
     * gets 1, which keeps their notifications apart.
     */
    public static void startDownload(Context context, String url, boolean autoOpenFile) {
        if (serviceIntent != null && context != null) {
            context.getApplicationContext().unbindService(serviceConnection);
        }

        serviceIntent = new Intent(context, DownloadService.class);
        serviceIntent.putExtra("url", url);

        serviceIntent.putExtra("notificationId", notificationIdCounter++);
        // The trailing slash lets onBind and DownloadThread append the file name directly.
        serviceIntent.putExtra("savePath", Environment.getExternalStorageDirectory() + "/download/");
        serviceIntent.putExtra("autoOpenDownloadedFile", autoOpenFile);
        // The download is started from onBind, which runs when this bind creates or reaches the
        // service.
        context.getApplicationContext().bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);

    }

    static Intent serviceIntent;
    private static int notificationIdCounter = 0;

    /**
     * Shared by every bind and unbind. onBind returns null, so no binder is handed back, and the
     * service is driven only by the intent extras that onBind reads.
     */
    private static ServiceConnection serviceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className,
                                       IBinder service) {

        }

        public void onServiceDisconnected(ComponentName className) {
            DebugLog2.logDebug(TAG, "onServiceDisconnected name=" + className);
        }
    };

    public void onCreate() {
        // Every DownloadThread uses this manager for its progress, failure and completion
        // notifications.
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * Handles the taps on notifications that messageHandler builds with PendingIntent.getService.
     * A url extra means a finished file to open; otherwise a downloadFailed extra means a failed
     * download. In both cases the notification with the given id is canceled, and -1 means no id
     * was sent.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        DebugLog2.logDebug(TAG, "DownloadService onStart intent=" + intent);
        if (intent == null) {
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        DebugLog2.logDebug(TAG, "url=" + url);
        if (url != null && !url.equals("")) {

            openFile(url);
            NotificationManager nm = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

            int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
            DebugLog2.logDebug(TAG, "notificationId=" + notificationId);
            if (notificationId != -1) {
                nm.cancel(notificationId); // 按下又消失
            }

        } else {
            boolean downloadFailed = intent.getBooleanExtra(EXTRA_DOWNLOAD_FAILED, false);
            if (downloadFailed) {
                int notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, -1);
                DebugLog2.logDebug(TAG, "notificationId=" + notificationId);
                if (activityClass != null) {
                    Intent startActivity = new Intent(this, activityClass);
                    startActivity(startActivity);
                }
                NotificationManager nm = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                if (notificationId != -1) {
                    nm.cancel(notificationId); // 按下又消失
                }

            }

        }

    }

    @Override
    public IBinder onBind(Intent intent) {

        DebugLog2.logDebug(TAG, "onBind ");

        // Reads the extras that startDownload put on the bind intent.
        String url = intent.getStringExtra("url");
        String saveFilePath = intent.getStringExtra("savePath");
        int notificationId = intent.getIntExtra("notificationId", 0);
        boolean autoOpenFile = intent.getBooleanExtra("autoOpenDownloadedFile", false);

        // 获取用户每次下载文件名
        String tempName = URLUtil.guessFileName(url, null, null);
        // If no name can be guessed, the previous value of fileName is kept. Each DownloadThread
        // copies fileName when it is created, so a later bind does not change the name used by
        // earlier threads.
        fileName = tempName == null ? fileName : tempName;
        // The returned name replaces fileName, and it is the name that DownloadThread later
        // deletes, writes and shows in its notifications.
        fileName = FileUtils.resolveUniqueName(saveFilePath, fileName);

        DebugLog2.logDebug(TAG, "notificationId=" + notificationId + " url=" + url + " savePath=" + saveFilePath + " fileName=" + fileName);

        // Without a url or save path no thread starts and no notification appears, and null is
        // returned either way.
        if (url != null && saveFilePath != null) {
            new DownloadThread(notificationId, url, saveFilePath, autoOpenFile).start();
        }

        return null;
    }

    /**
     * One thread per bind, each with its own url, save path, notification id and copy of fileName,
     * so several downloads can run side by side under different notification ids. The constructor
     * shows the start notification before start() is called.
     */
    class DownloadThread extends Thread {
        private String url;
        private String savePath;
        private boolean autoOpenFile;
        private PendingIntent contentIntent;
        private int notificationId;
        private String fileName = DownloadService.this.fileName;

        public DownloadThread(int notificationId, String url, String savePath, boolean autoOpenFile) {
            this.url = url;
            this.savePath = savePath;
            this.autoOpenFile = autoOpenFile;
            this.notificationId = notificationId;
            showStartNotification(notificationId);
        }

        @Override
        public void run() {
            super.run();
            File saveFile = new File(savePath);
            // savePath is a folder path ending in a separator, and the file path is savePath plus
            // fileName.
            if (saveFile.exists() != true) { // 创建路径
                saveFile.mkdirs();
            }
            File file = new File(savePath + fileName);
            // A file left at the target path is removed so that old bytes do not mix into the new
            // download.
            if (file.exists()) {
                file.delete();
            }
            messageHandler.sendEmptyMessage(MSG_STARTED);
            // The first speed estimate is measured from this moment.
            lastUpdateTime = System.currentTimeMillis();
            // Registered before the fetch below. A null info or a FAILURE state becomes
            // MSG_FAILED; anything else becomes MSG_PROGRESS carrying the info.
            DownloadManager2.getInstance().enqueue(new ResultCallback() {
                @Override
                public void onResult(DownloadInfo downloadInfo) {
                    Message msg = new Message();

                    if (downloadInfo != null) {
                        if (downloadInfo.state == DownloadInfo.DownloadState.FAILURE) {
                            messageHandler.sendEmptyMessage(MSG_FAILED);
                        } else {
                            msg.what = MSG_PROGRESS;
                            msg.obj = downloadInfo;
                            messageHandler.sendMessage(msg);
                        }
                    } else {
                        messageHandler.sendEmptyMessage(MSG_FAILED);
                    }

                }
            }, savePath + fileName);

            // Runs on this thread. Only the exact string "success" leads to MSG_SUCCESS; any other
            // result, null included, leads to MSG_FAILED.
            String resultCode = NetClient2.getInstanceWithContext(DownloadService.this).getWithData(url, savePath + fileName);
            if (!"success".equals(resultCode)) {
                messageHandler.sendEmptyMessage(MSG_FAILED);
            } else {
                messageHandler.sendEmptyMessage(MSG_SUCCESS);
            }
        }

        private Notification notification = null;

        private void showStartNotification(int notificationId) {
            // The Notification built here is replaced by the one that showProgressNotification
            // returns at progress 0 and speed 0, and its content intent carries only the
            // downloading extra.
            notification = new Notification(android.R.drawable.stat_sys_download,
                    getResources().getString(R.string.local_service_started), System.currentTimeMillis());
            notification.flags = Notification.FLAG_ONGOING_EVENT; // 将此通知放到通知栏的"Ongoing"即"正在运行"组中
            notification.flags |= Notification.FLAG_NO_CLEAR;

            Intent intent = new Intent();
            intent.putExtra(EXTRA_DOWNLOADING, true);

            contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
            notification = BaseService.showProgressNotification(DownloadService.this, notificationManager, fileName, contentIntent, notificationId, 0, 0);
        }

        /**
         * Time of the last progress redraw. messageHandler reads and updates it to measure the gap
         * between redraws.
         */
        long lastUpdateTime;

        @SuppressLint("HandlerLeak")
        public Handler messageHandler = new Handler() {
            // Starts at 0, so a 0 percent update is never redrawn, and redraws only move forward.
            protected int lastProgress;

            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Replaces the notification with one whose tap starts the service with
                    // downloadFailed and this id. The notification id is used as the PendingIntent
                    // request code, so each download keeps its own PendingIntent under
                    // FLAG_UPDATE_CURRENT.
                    case MSG_FAILED:

                        Toast.makeText(getApplicationContext(), fileName + getResources().getString(R.string.download_fail),
                                Toast.LENGTH_SHORT).show();
                        // 下载失败
                        Intent stopIntent = new Intent(getApplicationContext(), DownloadService.class);

                        stopIntent.putExtra(EXTRA_DOWNLOAD_FAILED, true);
                        stopIntent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
                        contentIntent = PendingIntent.getService(getApplicationContext(), notificationId, stopIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            notification = new Notification.Builder(DownloadService.this).setContentTitle(
                                    getResources().getString(R.string.download_finished)).setContentText(
                                    getResources().getString(R.string.download_fail)).setContentIntent(contentIntent).setDefaults(
                                    Notification.DEFAULT_SOUND).build();
                        }
                        // Replaces the ongoing and no-clear flags, so the user can dismiss the
                        // notification. Below Jelly Bean the earlier notification object gets the
                        // new flags.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;

                        notificationManager.notify(notificationId, notification);
                        break;
                    case MSG_STARTED:
                        Toast.makeText(getApplicationContext(),
                                getResources().getString(R.string.local_service_started) + ":" + fileName, Toast.LENGTH_SHORT).show();
                        break;
                    case MSG_SAVE_PATH_INVALID:
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.savepath_inable), Toast.LENGTH_SHORT).show();
                        break;
                    case MSG_SUCCESS:
                        Toast.makeText(getApplicationContext(), "下载成功，文件保存在 Sdcard/Download 文件中", Toast.LENGTH_LONG).show();
                        break;
                    // Stores the reported byte counts, then decides whether this update is worth a
                    // redraw.
                    case MSG_PROGRESS:
                        DownloadInfo downloadInfo = ((DownloadInfo) msg.obj);
                        if (downloadInfo == null) {
                            return;
                        } else {
                            completeSize = downloadInfo.position;
                            totalSize = downloadInfo.total;
                        }
                        if (notification == null || notification.contentView == null) {
                            return;
                        }
                        // Example: 3,500,000 of 7,000,000 bytes gives 0.5 * 100 = 50. If totalSize
                        // is 0 the float division gives NaN or infinity, which the cast turns into
                        // 0 or Integer.MAX_VALUE.
                        int progress = (int) (((float) completeSize / (float) totalSize) * 100);
                        if (0 != progress % progressStep || progress <= lastProgress) {
                            break;
                        }

                        long now = System.currentTimeMillis();
                        // At least 1 ms, so the speed division below never divides by zero.
                        long usedTime = Math.max(1, now - lastUpdateTime);

                        // Treats each redraw as exactly progressStep percent of totalSize moved
                        // since the last one, measures it in bytes per millisecond, and truncates
                        // to two decimals. Example: totalSize 10,000,000, step 1 and 500 ms give
                        // 100,000 / 500 = 200.0.
                        float speed = ((int) ((totalSize / 100f * progressStep / usedTime) * 100)) / 100f;
                        lastUpdateTime = now;

                        DebugLog2.logDebug(TAG, "handleMessage fileName=" + fileName + " notificationId=" + notificationId + " progress=" + progress + " usedTime=" + usedTime + " speed=" + (speed) + " compeleteSize=" + completeSize + " contentSize=" + totalSize);

                        // 更新进度
                        BaseService.showProgressNotification(DownloadService.this, notificationManager, fileName, contentIntent, notificationId, progress, speed);
                        lastProgress = progress;
                        // The completion branch below runs once progress reaches 100 or the state
                        // is SUCCESS.
                        if (progress < 100 && downloadInfo.state != DownloadInfo.DownloadState.SUCCESS) {
                            break;
                        }
                        // A tap on the finished notification starts the service with the file path
                        // under EXTRA_URL, and onStart then opens it.
                        Intent startIntent = new Intent(getApplicationContext(), DownloadService.class);

                        startIntent.putExtra(EXTRA_URL, savePath + fileName);
                        startIntent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
                        contentIntent = PendingIntent.getService(getApplicationContext(), notificationId, startIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            notification = new Notification.Builder(DownloadService.this).setContentTitle(
                                    getResources().getString(R.string.download_finished)).setContentText(savePath + fileName).setContentIntent(
                                    contentIntent).setDefaults(Notification.DEFAULT_SOUND).build();
                        }
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        // With auto-open, the file opens at once and the notification is cleared;
                        // otherwise the completion notification is posted.
                        if (autoOpenFile) {
                            openFile(savePath + fileName);
                            notificationManager.cancel(notificationId);
                        } else {
                            notificationManager.notify(notificationId, notification);
                        }
                        // stopService only ends a started state; a service that is still bound
                        // with BIND_AUTO_CREATE keeps running until it is unbound.
                        stopService(startIntent);
                        break;
                }
            }
        };
        /**
         * Both start at 0 and are set from each MSG_PROGRESS.
         */
        long totalSize = 0;
        long completeSize = 0;

    }

    /**
     * Picks the MIME type from the file extension through MimeTypeMap. Without an extension the
     * type stays empty, and an unknown extension gives null. It starts ACTION_VIEW on a file Uri
     * from the application context, which is why FLAG_ACTIVITY_NEW_TASK is added. Any exception,
     * such as no activity to handle the intent, is logged and swallowed.
     */
    public void openFile(String url) {
        String type = ""; // set MIME type by file extension
        try {
            String fileExt = FileUtils.getExtension(url);
            if (!TextUtils.isEmpty(fileExt)) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
            }
            File file = new File(url);
            Intent myIntent = new Intent(
                    Intent.ACTION_VIEW);
            myIntent.setDataAndType(Uri.fromFile(file), type);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplication().startActivity(myIntent);
        } catch (Exception e) {
            DebugLog2.printError(e);
        }

    }

    public void onDestroy() {
        DebugLog2.logDebug(TAG, "onDestroy ");

    }

    public class LocalBinder extends Binder {
        DownloadService getService() {
            return DownloadService.this;
        }
    }
}
