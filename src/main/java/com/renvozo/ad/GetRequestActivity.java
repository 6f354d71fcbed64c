/*
 * Handles a "mttt" uri that carries an AdInfo extra. It parses the host into a function type,
 * checks storage and network, and makes sure the ad's first material package is in the local
 * material database, downloading it if needed. Then it opens the puzzle or crop album and
 * finishes. Download progress comes back through onResult, which only posts codes to handler, so
 * all dialog changes happen in handleMessage. On success the zip is loaded into the database on a
 * background thread, which then posts MSG_SHOW_RESULT. pendingFunction, curThemeId, localZipPath
 * and the two sizes are written by worker code and read by handler.
 */
package com.renvozo.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.renvozo.net.DownloadInfo;
import com.renvozo.net.NetClient2;
import com.renvozo.net.NetworkUtils;
import com.renvozo.net.http.ResultCallback;
import com.mt.mttt.R;
import com.mt.mttt.activity.ActivityLauncher;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.material.database.MaterialThemeEntity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.materialDownload.MaterialDownloadService;
import com.mt.mttt.util.NotchUtil;
import com.mt.mttt.util.ThreadUtils2;
import com.mt.net.HttpManager;
import com.mt.net.Response;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetRequestActivity extends Activity implements ResultCallback {
    String TAG = "GetRequestActivity";
    private static final String KEY_CAMERA_IMAGE_URI = "camera image save uri";
    /**
     * Query keys read by parseUri; their values are only logged.
     */
    static final String KEY_MID = "mid";
    static final String KEY_AD_ID = "adid";

    /**
     * Message codes for handler. MSG_SHOW_RESULT carries the function type in arg1.
     */
    private static final int MSG_PROGRESS = 100; // 下载进度
    private static final int MSG_SUCCESS = 101; // 下载成功
    private static final int MSG_FAILURE = 102; // 下载失败
    private static final int MSG_RESERVED = 103;
    private static final int MSG_CONTINUE = 104; // 继续下载
    private final int MSG_SHOW_RESULT = 10;
    /**
     * Floats so the progress ratio is not cut to zero by integer division. Example: 512 of 2048
     * gives (int)(0.25 * 100) = 25.
     */
    private float hasLoadSize; // 已下载大小
    private float downloadFileSize; // 文件总大小

    private AdInfo adInfo;
    private MaterialEntityManager materialDatabase;
    /**
     * Refilled by collectNeedLoadIds. The download thread downloads only if the current theme id
     * is in it.
     */
    private ArrayList<Integer> curNeedLoadIds = new ArrayList<Integer>();
    private int curThemeId;
    private String localZipPath;
    private DownloadInfo downloadState = null;
    private Dialog dialog;
    private ProgressDialog progressDialog;
    /**
     * Set by parseUri and reused by MSG_CONTINUE, by the success path (for its type) and by the
     * retry button.
     */
    private AdEntry pendingFunction;

    /**
     * Created during construction on the main thread, so it handles messages on that thread no
     * matter which thread sends them.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CONTINUE:
                    // wifi下载提示用户是否下载，是则触发此消息
                    downloadMaterial(pendingFunction);
                    break;
                case MSG_PROGRESS: //下载进行中
                    // 设置当前下载进度
                    progressDialog.setProgress((int) (hasLoadSize / downloadFileSize * 100));
                    break;
                case MSG_SUCCESS: // 下载成功
                    // Building the database from the zip runs off the main thread; the outcome
                    // comes back as a message.
                    ThreadUtils2.executeBackground(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                boolean isSuccess = materialDatabase.buildDatabaseFromFile(localZipPath);
                                if (isSuccess) {
                                    Message msg = new Message();
                                    // The type has to travel in arg1 because MSG_SHOW_RESULT picks
                                    // the screen from it.
                                    msg.arg1 = pendingFunction.type;
                                    msg.what = MSG_SHOW_RESULT;
                                    handler.sendMessage(msg);
                                    // The theme's download state is set to 1 only after a
                                    // successful build.
                                    materialDatabase.updateDownloadState(curThemeId, 1);
                                    return;
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Reached when the build returns false or the file is missing; it
                            // joins the same retry path as a failed download.
                            Message msg = new Message();
                            msg.what = MSG_FAILURE;
                            handler.sendMessage(msg);
                        }
                    });
                    break;
                case MSG_FAILURE: // 下载失败
                    if (progressDialog != null) {
                        // The listener must be cleared first, or dismissDialogs would trigger its
                        // finish() and close the activity under the retry dialog.
                        progressDialog.setOnDismissListener(null);
                    }
                    dismissDialogs();
                    showRetryDialog();
                    break;
                case MSG_SHOW_RESULT: // 素材就绪, 打开对应功能
                    dismissDialogs();

                    AdCache.setAd(adInfo);
                    int type = msg.arg1;
                    // parseUri only produces 2 or 5, so one branch always runs and finishes the
                    // activity.
                    switch (type) {
                        case 2:
                            AdLog.logDebug("mtAd", "AD_FUNCTION_TYPE_PINTU");
                            ActivityLauncher.openPuzzleAlbum(GetRequestActivity.this);
                            finish();
                            break;
                        case 5:
                            AdLog.logDebug("mtAd", "AD_FUNCTION_TYPE_TIETU");
                            ActivityLauncher.openCropAlbum(GetRequestActivity.this);
                            finish();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * @return AdEntry, null if failed
     */
    private AdEntry parseUri(Uri uri) {
        String urlString = uri.toString();
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String mid = uri.getQueryParameter(KEY_MID);
        String adId = uri.getQueryParameter(KEY_AD_ID);
        AdLog.logDebug(TAG, "urlString=" + urlString + " scheme=" + scheme + " host=" + host + " host=" + mid + " adId=" + adId);

        // Any other scheme gives null, and onCreate then finishes.
        if (!"mttt".equals(scheme)) {
            return null;
        }
        // The field is assigned before the host is checked, so an unknown host still leaves a
        // fresh entry in pendingFunction while returning null.
        pendingFunction = new AdEntry();
        if ("tietu".equals(host)) {
            pendingFunction.type = 5;
        } else if ("pintu".equals(host)) {
            pendingFunction.type = 2;
        } else {
            return null;
        }
        return pendingFunction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow();

        // Restores the uri saved by onSaveInstanceState.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable(KEY_CAMERA_IMAGE_URI);
        }

        materialDatabase = new MaterialEntityManager(MtttApplication.getInstance());

        Intent intent = getIntent();
        adInfo = (AdInfo) intent.getSerializableExtra("mtAd");
        Uri uri = getIntent().getData();
        // Both the "mtAd" extra and the data uri are required; without either the activity closes
        // at once.
        if (adInfo == null || uri == null) {
            finish();
            return;
        }

        AdEntry function = parseUri(uri);
        if (function == null) {
            // 传过来的地址无效
            finish();
            return;
        }

        startFunction(function);
    }

    public void setupWindow() {
        final View decorView = getWindow().getDecorView();
        // Each system UI visibility change reapplies the immersive flags, so bars shown by the
        // user are hidden again.
        decorView.setOnSystemUiVisibilityChangeListener(flags -> hideSystemUi(decorView, flags));

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (NotchUtil.isXiaomiBrand()) {
                // Called by reflection only when NotchUtil's brand check passes. If the method is
                // absent, the exception skips every later step, and the catch below ignores it.
                Window.class.getMethod("addExtraFlags", int.class).invoke(getWindow(), 1792);
            }
            NotchUtil.fitFullScreen(getWindow());

            // The portrait lock is skipped on API 26 only.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The visibility argument is ignored; the full flag set is always applied.
     */
    private static void hideSystemUi(View decorView, int visibility) {
        if (decorView != null) {
            decorView.setSystemUiVisibility((
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE));
        }
    }

    /**
     * Checks run in order: mounted storage, then a connection, then the statistics report, then
     * the material check. The first failure stops the flow.
     */
    private void startFunction(AdEntry function) {
        String cardStatus = Environment.getExternalStorageState();
        if (!cardStatus.equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.sdcard_fail), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        int state = NetworkUtils.getNetworkState(getApplicationContext());
        if (state != NetworkUtils.NET_CONNECTED) {
            NetworkUtils.showNetworkErrorDialogWithFinish(this, state);
            return;
        }

        AdLog.logDebug(TAG, "doFunction");

        // Reported before the material check, so the use is counted even when nothing needs
        // downloading.
        AdStatistics.reportByType(getApplicationContext(), adInfo, function);
        // Without material packages there is nothing to fetch, and the function opens directly.
        if (adInfo == null || adInfo.materialInfoList == null || adInfo.materialInfoList.size() == 0) {
            Message msg = new Message();
            msg.arg1 = function.type;
            msg.what = MSG_SHOW_RESULT;
            handler.sendMessage(msg);// 素材包为空
            return;
        }

        AdInfo.MaterialInfo material = adInfo.materialInfoList.get(0);
        // The material id must parse as a decimal int; otherwise Integer.parseInt throws and
        // nothing here catches it.
        curThemeId = Integer.parseInt(material.materialId);
        // This local shadows the field, but collectNeedLoadIds returns the field's own list, so
        // both names refer to the same filled list.
        ArrayList<Integer> curNeedLoadIds = collectNeedLoadIds();
        if (curNeedLoadIds.size() == 0 || materialDatabase.hasMaterialsForTheme(Integer.parseInt(material.materialId))) {
            Message msg = new Message();
            msg.arg1 = function.type;
            msg.what = MSG_SHOW_RESULT;
            handler.sendMessage(msg);
            return;
        }

        if (adInfo.materialInfoList != null && adInfo.materialInfoList.size() > 0) {
            AdLog.logDebug(TAG, adInfo.materialInfoList.get(0).materialId + " " + adInfo.materialInfoList.get(0).zipUrl);
            // Off wifi the user confirms first. "Go on" posts MSG_CONTINUE, which downloads with
            // pendingFunction; the other button finishes.
            if (!NetworkUtils.getNetworkTypeName(getApplicationContext()).equals("wifi")) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GetRequestActivity.this);
                dialogBuilder.setMessage(getResources().getString(R.string.wifi_download_tips));
                dialogBuilder.setNegativeButton(getResources().getString(R.string.try_again_after), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                });
                dialogBuilder.setPositiveButton(getResources().getString(R.string.go_on), (dialog, which) -> {
                    dialog.dismiss();
                    handler.sendEmptyMessage(MSG_CONTINUE);
                });
                AlertDialog dialog = dialogBuilder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                downloadMaterial(function);
            }
        } else {
            Message msg = new Message();
            msg.arg1 = function.type;
            msg.what = MSG_SHOW_RESULT;
            handler.sendMessage(msg);
        }

    }

    /**
     * 获得当前需要下载的素材包id列表
     */
    private ArrayList<Integer> collectNeedLoadIds() {
        // Only the first material package is considered, so the list ends with at most one id.
        curNeedLoadIds.clear();
        AdInfo.MaterialInfo material = adInfo.materialInfoList.get(0);
        int id = Integer.parseInt(material.materialId);

        if (!materialDatabase.hasMaterialsForTheme(id)) {
            curNeedLoadIds.add(id);
        }

        // When no theme row exists yet, one is inserted from the package's metadata before any
        // download starts, with download state 1.
        if (!materialDatabase.hasThemeEntries(id)) {
            AdLog.logInfo("getCurNeedLoadIdList");
            MaterialThemeEntity db = new MaterialThemeEntity();
            db.setDownloadState(1);
            db.setMaterialId(id);
            db.setPreviewUrl(material.previewUrl);
            db.setZipUrl(material.zipUrl);
            db.setZipSize(material.zipSize);
            db.setMaterialCount(material.count);
            db.setThumbnailUrl(material.thumbnailUrl);
            db.setTopThumbnailUrl(material.topThumbnailUrl);
            db.setName(material.name);
            materialDatabase.insertTheme(db);
        }
        return curNeedLoadIds;
    }

    public void downloadMaterial(AdEntry function) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(getResources().getString(R.string.material_downing));
        progressDialog.setProgress(0);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Set after show(). Any later dismissal finishes the activity, including the one in
        // dismissDialogs on success, unless the failure path clears it first.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        // Registration, the network request and the report run on a plain worker thread, keeping
        // them off the main thread.
        new Thread() {
            public void run() {
                AdInfo.MaterialInfo material = adInfo.materialInfoList.get(0);

                curThemeId = Integer.parseInt(material.materialId);
                if (curNeedLoadIds.contains(curThemeId)) {
                    AdLog.logDebug(TAG, "loadMaterial mCurThemeId = " + curThemeId);
                    // The id and the last segment of the url are joined with no separator.
                    // Example: id 8092 and ".../pack.zip" give <material dir>/8092pack.zip.
                    localZipPath = AppHelper.getMaterialDir() + "/" + curThemeId + material.zipUrl.substring(material.zipUrl.lastIndexOf("/") + 1);
                    // 注册观察者,监听服务状态
                    MaterialDownloadService.registerUrl(curThemeId, localZipPath);
                    //断点续传,手动建立观察者和Service的联系
                    MaterialDownloadService.addListener(GetRequestActivity.this, localZipPath);
                    MaterialDownloadService.attach(localZipPath, curThemeId);
                    // 获取当前下载状态
                    downloadState = MaterialDownloadService.getDownloadTask(localZipPath);
                    // A task that failed earlier resumes from its saved position and total; any
                    // other state starts a full download.
                    if (downloadState != null && downloadState.state == DownloadInfo.DownloadState.FAILURE) {
                        // 当前任务需要继续下载
                        NetClient2.getInstanceWithContext(GetRequestActivity.this).sendRequest(
                                material.zipUrl, localZipPath, downloadState.position, downloadState.total);
                    } else { // 当前任务未下载
                        NetClient2.getInstanceWithContext(GetRequestActivity.this).getWithData(material.zipUrl, localZipPath);
                    }
                    // Its return value is ignored here.
                    reportDownloadCount(curThemeId);
                }
            }
        }.start();
    }

    /**
     * 素材下载数上报
     */
    private int reportDownloadCount(int id) {
        // [{"id":"8092","downcount":1}]
        String data = "[{" +
                "\"id\":\"" + id + "\"," +
                "\"downcount\":1}]";
        // The payload is a one-element JSON array giving this id a count of 1, sent under the
        // "download" key.
        Map<String, Object> map = new HashMap<String, Object>(1);
        map.put("download", data);
        // The target url can be overridden by a system property. A null response or any result
        // other than "success" yields -1.
        Response response = HttpManager.getInstance().request(
                System.getProperty("mttt.material_count_url", "http://material-stats.example/statistics/acountdownload"), map);
        if (response != null && "success".equals(response.result)) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Kept across recreation through the saved state bundle.
     */
    private Uri cameraImageUri = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 关闭各种对话框
     */
    private void dismissDialogs() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Dismissing the progress dialog runs its dismiss listener if one is still set.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showRetryDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GetRequestActivity.this);
        dialogBuilder.setMessage(getResources().getString(R.string.material_download_again));
        // The negative button is the retry. It reruns the whole startFunction, so the storage,
        // network and wifi checks happen again.
        dialogBuilder.setNegativeButton(getResources().getString(R.string.download_again), (dialog, which) -> startFunction(pendingFunction));
        dialogBuilder.setPositiveButton(getResources().getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        AlertDialog dialog = dialogBuilder.create();

        // Back press cancels the dialog and closes the activity.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraImageUri != null) {
            outState.putParcelable(KEY_CAMERA_IMAGE_URI, cameraImageUri);
        }
    }

    @Override
    public void onResult(DownloadInfo data) {
        // Position and total are stored before dispatch, so MSG_PROGRESS reads the latest sizes.
        // States other than the three tested are ignored.
        downloadState = data;
        hasLoadSize = downloadState.position;
        downloadFileSize = downloadState.total;
        AdLog.logDebug(TAG, "update !! mHasLoadSize = " + hasLoadSize + " mDownloadFileSize = " + downloadFileSize);
        AdLog.logDebug(TAG, "data.state = " + data.state);
        if (data.state == DownloadInfo.DownloadState.FAILURE) { // 当前素材下载失败
            handler.obtainMessage(MSG_FAILURE).sendToTarget();
        } else if (data.state == DownloadInfo.DownloadState.SUCCESS) { // 当前素材下载完成
            handler.obtainMessage(MSG_SUCCESS).sendToTarget();
        } else if (data.state == DownloadInfo.DownloadState.TRANSFERRING) { //正在下载中
            handler.obtainMessage(MSG_PROGRESS).sendToTarget();
        }
    }
}
