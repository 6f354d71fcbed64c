/*
 * Queues APK downloads with the platform DownloadManager, keeps one record per URL in two static
 * maps (by URL and by download id), and starts the package installer once the file lands.
 * download() is the entry point. It either opens an app already marked installing, replays success
 * for a finished file, skips a download in progress, or enqueues a fresh request.
 * onDownloadComplete(id) later maps the id back to its URL, marks the record finished, notifies
 * that URL's listener and starts installation. The completion receiver is registered lazily by
 * download() before a new task is checked.
 */
package com.renvozo.openad.common.download;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.renvozo.openad.common.download.bean.DownloadBean;
import com.renvozo.openad.common.download.bean.DownloadInfo;
import com.renvozo.openad.common.download.listener.DownloadListener2;
import com.renvozo.openad.common.util.FileNameUtils;
import com.renvozo.openad.common.util.FileUtils;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.NameResolver;
import com.renvozo.openad.common.util.PermissionUtils;
import com.renvozo.openad.common.util.TimeUtils;
import com.renvozo.openad.data.AdContextHolder;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * 使用系统downloadmanager下载
 *
 */

public class SystemDownloader {
    private static final String TAG = "MTDownloadManager";
    private static final boolean DEBUG = LogUtils.isEnabled;
    /**
     * Set once registerDownloadReceiver has run, so the singleton registers its receiver at most
     * once.
     */
    private boolean receiverRegistered = false;
    // 下载文件存放目录
    private static final String APK_DIR = File.separator + "mtads" + File.separator;
    // 添加一个静态的map 来保持 下载信息和下载id的对应关系
    private static HashMap<String, DownloadBean> downloadBeans = new HashMap<>();
    /**
     * Reverse index from DownloadManager id to URL; its keys are added and removed together with
     * the matching downloadBeans entries so both maps describe the same tasks.
     */
    private static HashMap<Long, String> idToUrl = new HashMap<>();
    private DownloadManager downloadManager;
    private static SystemDownloader instance;
    /**
     * One listener per URL: adding another for the same URL replaces the earlier one.
     */
    private static HashMap<String, DownloadListener2> listeners = new HashMap<>();
    /**
     * Fallback naming used by addToDownload when the request has no title; the name is derived
     * from the URL.
     */
    private NameResolver fileNameResolver = new NameResolver() {
        @Override
        public String resolve(String url) {
            return FileNameUtils.getFileName(url);
        }
    };
    /**
     * Holder idiom: INSTANCE is built when this class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        private static SystemDownloader INSTANCE = new SystemDownloader();
    }
    private SystemDownloader() {
        receiverRegistered = false;
        // The DownloadManager is fetched once from the shared ad context, so that context must
        // already be set when the singleton is first built.
        downloadManager = (DownloadManager) AdContextHolder.getInstance().getContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }
    public static SystemDownloader getInstance() {
        if (instance == null) {
            instance = SingletonHolder.INSTANCE;
        }
        return instance;
    }
    public void download(DownloadInfo downloadInfo) {
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.getUrl())) {
            return;
        }
        // 判断是否已经安装
        if (downloadInfo.isInstalling() && !TextUtils.isEmpty(downloadInfo.getPackageName())) {
            openApp(downloadInfo.getPackageName());
            if (DEBUG) {
                LogUtils.d(TAG, "[system download] is already installed , do open app.");
            }
            return;
        }
        // Checked before the in-progress test; isDownloaded also drops a finished record whose
        // file was deleted, so such a request falls through to a fresh download.
        if (isDownloaded(downloadInfo)) {
            // 检测到已经下载完成，直接触发成功回调
            notifyListeners(downloadInfo.getUrl(), true);
            // The stored bean is passed rather than the incoming info, because only the bean knows
            // the file path.
            installApk(downloadBeans.get(downloadInfo.getUrl()));
            if (DEBUG) {
                LogUtils.d(TAG, "[system download] is already in download queue,so return.");
            }
            return;
        }
        // Registered before anything is enqueued so the completion broadcast for this download can
        // be received.
        if (!receiverRegistered) {
            registerDownloadReceiver();
        }
        if (isDownloading(downloadInfo)) {
            if (DEBUG) {
                LogUtils.d(TAG, "[system download] is downloading queue,so return.");
            }
            return;
        }
        // Clears any leftover record for the URL so the new id replaces it in both maps.
        removeTask(downloadInfo);
        if (DEBUG) {
            LogUtils.d(TAG, "[system download] will going to download.isRegisterReceiver：" + receiverRegistered);
        }
        addToDownload(downloadInfo);
    }

    /**
     * Looks up the bean first because its id is needed to drop the reverse entry; an unknown URL
     * removes nothing.
     */
    private void removeTask(DownloadInfo downloadInfo) {
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.getUrl())) {
            return;
        }
        DownloadBean downloadBean = downloadBeans.get(downloadInfo.getUrl());
        if (downloadBean != null) {
            idToUrl.remove(downloadBean.getDownloadId());
        }
        downloadBeans.remove(downloadInfo.getUrl());
    }
    /**
     * Drops both map entries when the caller already has the URL and the id.
     */
    private void removeRecord(String url, long downloadId) {
        downloadBeans.remove(url);
        idToUrl.remove(downloadId);
    }
    /**
     * True only while the record is STARTED, that is between enqueue and a completion that found
     * the file.
     */
    public boolean isDownloading(DownloadInfo downloadInfo) {
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.getUrl())) return false;
        DownloadBean downloadBean = downloadBeans.get(downloadInfo.getUrl());
        return downloadBean != null && downloadBean.getState() == DownloadBean.DownloadState.STARTED;
    }
    /**
     * Success needs both the DOWNLOAD_SUCC state and the file still on disk; otherwise it returns
     * false, and a finished record whose file is gone is purged as a side effect.
     */
    public boolean isDownloaded(DownloadInfo downloadInfo) {
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.getUrl())) return false;
        DownloadBean downloadBean = downloadBeans.get(downloadInfo.getUrl());
        if (downloadBean != null && downloadBean.getState() == DownloadBean.DownloadState.DOWNLOAD_SUCC) {
            if (FileUtils.isFilePathExists(downloadBean.getPath())) {
                return true;
            } else {
                // 文件不存在时删除记录
                removeRecord(downloadInfo.getUrl(), downloadBean.getDownloadId());
            }
        }
        return false;
    }

    private void addToDownload(DownloadInfo downloadInfo) {
        // Without both storage permissions the call returns silently: nothing is enqueued,
        // recorded or reported to listeners.
        if (!PermissionUtils.checkPermission(AdContextHolder.getInstance().getContext().getApplicationContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            if (DEBUG) {
                LogUtils.e(TAG, "has no wirte external storage permission.  download not start. so return.");
            }
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadInfo.getUrl()));
        request.setTitle(downloadInfo.getTitle());
        request.setMimeType("application/vnd.android.package-archive");
        String name = TextUtils.isEmpty(downloadInfo.getTitle()) ? fileNameResolver.resolve(downloadInfo.getUrl()) : downloadInfo.getTitle();
        // Example: title My/Game gives /mtads/My_Game followed by TimeUtils' time string, placed
        // under the public Downloads folder.
        String fileName = APK_DIR + toFileNameComponent(name) + TimeUtils.getTimeString();
        if (DEBUG) {
            LogUtils.d(TAG, "[system download] addToDownload(),url:" + downloadInfo.getUrl() + ",fileName:" + fileName);
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setVisibleInDownloadsUi(true);
        // The system notification is shown while downloading and stays after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // These constraint setters exist from API 24; false lets the download run whether or not
        // the device is idle or charging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            request.setRequiresDeviceIdle(false);
            request.setRequiresCharging(false);
        }
        long id = downloadManager.enqueue(request);
        // Rebuilds the absolute path the destination setter targets; it must stay in step with
        // that fileName, since completion is judged by whether this path exists.
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        String path = dirPath + File.separator + fileName;
        DownloadBean downloadBean = new DownloadBean(downloadInfo, path, id);
        // Marked STARTED at once so a repeat download() for the same URL is ignored until
        // completion.
        downloadBean.setState(DownloadBean.DownloadState.STARTED);
        downloadBeans.put(downloadInfo.getUrl(), downloadBean);
        idToUrl.put(id, downloadInfo.getUrl());
        if (DEBUG) {
            LogUtils.d(TAG, "[system download] addToDownload(), added to download.id:" + id);
        }
    }
    /**
     * Replaces both slash kinds and the platform separator so a title cannot add directory levels;
     * null passes through and is later concatenated as the text null.
     */
    private static String toFileNameComponent(String name) {
        if (name == null) {
            return null;
        }
        return name.replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
    }
    public void openApp(String packageName) {
        try {
            if (DEBUG) {
                LogUtils.d(TAG, "[system download]  openInstalledApp.packageName:" + packageName);
            }
            // getLaunchIntentForPackage gives null for a package that is not installed or has no
            // launcher activity, and then nothing starts; any exception is logged and swallowed.
            Intent intent = AdContextHolder.getInstance().getContext().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                AdContextHolder.getInstance().getContext().startActivity(intent);
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
    public void addListener(String url, DownloadListener2 listener) {
        if (listener != null) {
            listeners.put(url, listener);
        }
    }
    public void removeListener(String url) {
        listeners.remove(url);
    }
    /**
     * The receiver listens only for DownloadManager.ACTION_DOWNLOAD_COMPLETE on the shared
     * context.
     */
    private void registerDownloadReceiver() {
        if (receiverRegistered) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (AdContextHolder.getInstance().getContext() != null) {
            AdContextHolder.getInstance().getContext().registerReceiver(new DownloadReceiver(), filter);
        }
        receiverRegistered = true;
        if (DEBUG) {
            LogUtils.d(TAG, "[system download]  registDownloadReceiver().");
        }
    }
    /**
     * Reinstalls from the recorded file for this URL whatever its state, as long as the file
     * exists; unknown URLs do nothing.
     */
    public void installDownloaded(String url) {
        if (TextUtils.isEmpty(url)) return;
        DownloadBean downloadBean = downloadBeans.get(url);
        if (downloadBean != null && FileUtils.isFilePathExists(downloadBean.getPath())) {
            if (DEBUG) {
                LogUtils.d(TAG, "[system download]  installDownloaded().");
            }
            installApk(downloadBean);
        }
    }


    /**
     * Completion is judged by the file existing at the recorded path, not by DownloadManager
     * status. Ids with no URL in idToUrl, such as downloads enqueued elsewhere, are ignored.
     */
    public void onDownloadComplete(long id) {
        String url = idToUrl.get(id);
        if (TextUtils.isEmpty(url)) return;
        DownloadBean downloadBean = downloadBeans.get(url);
        if (downloadBean != null && FileUtils.isFilePathExists(downloadBean.getPath())) {
            downloadBean.setState(DownloadBean.DownloadState.DOWNLOAD_SUCC);
            downloadBeans.put(url, downloadBean);
            notifyListeners(downloadBean!=null&&downloadBean.getInfo()!=null?downloadBean.getInfo().getUrl():"", true);
            installApk(downloadBean);
        } else {
            if (DEBUG) {
                LogUtils.d(TAG, "[system download]  download error,id:" + id + ", file not exists." + "path:" + downloadBean.getPath());
            }
            // On failure the listener is told first and both records are then dropped, so a later
            // download() starts over.
            notifyListeners(url, false);
            removeRecord(url, id);
        }
    }

    // 通知下载监听器
    private void notifyListeners(String url, boolean isSucc) {
        // Only onSuccess and onFailure are invoked from this class; URLs with no listener are
        // skipped.
        if (listeners.containsKey(url)) {
            if (isSucc) {
                listeners.get(url).onSuccess();
            } else {
                listeners.get(url).onFailure();
            }
        }
    }

    // 使用系统管理器 时安装应用
    private void installApk(DownloadBean downloadBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(downloadBean.getPath());
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Above API 24 the file goes through FileProvider with authority packageName +
        // .fileprovider, which must match a provider declared in the manifest, and the installer
        // is granted read access to it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(
                    FileProvider.getUriForFile(AdContextHolder.getInstance().getContext(),
                            AdContextHolder.getInstance().getContext().getPackageName() + ".fileprovider",
                            file),
                    "application/vnd.android.package-archive");
            if (DEBUG) {
                LogUtils.d(TAG, "[system download] normalInstall  android N 安装。 ");
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (DEBUG) {
                LogUtils.d(TAG, "[system download] normalInstall older than android N 安装。 ");
            }
        }
        // Started from a plain context, which is why FLAG_ACTIVITY_NEW_TASK is set on both
        // branches.
        AdContextHolder.getInstance().getContext().startActivity(intent);
    }

}
