/*
 * Serves as the home screen: its buttons open the camera, album, material center, settings and
 * recommend screens. On start it may show push or update messages, loads a banner ad once its
 * container is laid out, and starts the material download service. A shared busy flag blocks
 * further clicks until a timer clears it, and loadingFlag allows one update check at a time.
 * Update results arrive through the UpdateListener callbacks, which reach the UI thread through
 * small Runnable classes or RootHandler messages. Exiting finishes the activity and kills the
 * process 200 ms later; until then needExit keeps the pause and resume paths away from the banner.
 */
package com.mt.mttt.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvozo.ad.AdStatistics;
import com.mt.mttt.R;
import com.mt.mttt.app.AppConfig;
import com.mt.mttt.materialCenter.MaterialCenterActivity;
import com.mt.mttt.materialDownload.MaterialDownloadService;
import com.mt.mttt.mtalbum.album.AlbumStore;
import com.mt.mttt.recommend.RecommendUtil;
import com.mt.mttt.setting.SettingRootActivity;
import com.mt.mttt.setting.UpdateChecker;
import com.mt.mttt.setting.UpdateInfo;
import com.mt.mttt.setting.UpdateListener;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.ToastUtil;
import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.app.AppTools;
import com.mt.net.NetworkUtil;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RootActivity extends MTBaseActivity implements View.OnClickListener, UpdateListener {
    private ProgressDialog progressDialog;
    protected final int initMessage = 104;
    protected final int refreshMessage = 105;
    TextView tipText;
    ImageView badge;
    /**
     * Time in milliseconds of the last back press that showed the quit toast; it starts at zero,
     * so the first press always shows the toast.
     */
    private long lastBackPressTime;
    private Button photoButton;
    private Button settingsButton;
    private Button albumButton;
    /**
     * Click guard set by onClick and checkForUpdate; cleared by ClickGuardResetTask on a timer
     * thread, by a failed storage check, by the update failure callbacks and in onResume.
     */
    boolean busy = false;
    protected boolean pendingFlag = false;
    /**
     * Set once exit starts; while true, onPause and onResume leave the banner alone.
     */
    private boolean needExit;
    /**
     * Read from resources in initPreferences; decides whether the recommend button stays visible
     * and whether initStatistics runs in onCreate.
     */
    private boolean recommendEnabled;
    /**
     * Only assigned in loadBannerAd, so it stays false until the first layout pass and onPause
     * treats ads as off until then.
     */
    private boolean adEnabled;
    private Button recommendButton;
    private Button materialButton;
    ViewGroup adContainer;
    com.renvozo.ad.AdManager adBanner;
    ImageView materialBadge;
    boolean exitRequested = false;
    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch views.
     */
    Handler messageHandler = new RootHandler(this);
    protected int exitMenuId = 1;
    protected int settingMenuId = 2;
    /**
     * True while an update check or download runs; cleared by onLoadFailed, onDownloadFailed and
     * message 108.
     */
    boolean loadingFlag = false;
    /**
     * Marks an open push dialog; PushDialogListener clears it when the user answers, and the
     * settings menu item resets it before each update check.
     */
    boolean pushDialogShown = false;

    private synchronized void showPushDialog(com.renvozo.push.PushMessage msg) {
        // Synchronized, with one dialog at a time and none once the inherited activityFinished
        // flag is set.
        if (pushDialogShown || activityFinished)
            return;
        pushDialogShown = true;
        if (msg != null) {
            com.renvozo.push.PushManager.showDialog(this, msg, new PushDialogListener(this, msg));
        } else {
            // No message to show, so the flag is dropped again and a later call may still open a
            // dialog.
            pushDialogShown = false;
        }
    }

    private void showProgress(String msg) {
        // A new dialog on each call replaces the old reference, so dismissProgress can only reach
        // the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    private void checkLoadingState() {
        // Any result other than 1 goes on to the push checks below; a result of 1 skips them all.
        int loadingflag = AppTools.checkVersionUpdate(this, true);
        com.mt.mttt.util.AppLog.debug(">>>>LoadingState = " + loadingflag);
        if (loadingflag != 1) {
            com.renvozo.push.PushMessage msg = com.renvozo.push.PushManager.getPushMessage();
            showPushDialog(msg);
            // If the first message opened a dialog, pushDialogShown is still set here and
            // showPushDialog drops the update message.
            if (AppTools.isNeedCheckUpdateFlag(getResources())) {
                msg = com.renvozo.push.PushManager.getUpdateMessage();
                showPushDialog(msg);
            }
            com.mt.mttt.util.AppLog.debug(">>>>RecommendUtil.hasCheckPush = " + RecommendUtil.hasCheckPush + " hasShowPushDialog = " + pushDialogShown);
            // The recommend push check runs only if it has not run yet and no dialog is up;
            // otherwise the push library is asked for a message, which PushCheckCallback shows on
            // the UI thread.
            if (!RecommendUtil.hasCheckPush && !pushDialogShown) {
                com.mt.mttt.recommend.RecommendUtil.checkPush(this);
            } else {
                com.renvozo.push.PushManager.fetchMessage(new PushCheckCallback(this));
            }
        }
    }


    private void exitApp() {
        // The activity finishes and plays its exit transition now; the service stop and process
        // kill follow 200 ms later on the timer's thread.
        finish();
        ActivityTransition.applyExit(this);
        ExitTask exitTask = new ExitTask(this);
        new Timer().schedule(exitTask, 200);
        needExit = true;
    }

    // Lets clicks through again after a short delay
    private void resetClickGuard() {
        // Each call makes its own Timer, so every guarded click schedules a separate reset.
        Timer timer = new Timer();
        timer.schedule(new ClickGuardResetTask(this, timer), 800);
    }

    private void clearWordCache() {
        // Deletes only the files directly inside the word folder; File.delete fails on non-empty
        // subfolders, and nothing happens if the path is not a folder.
        String wordPath = AppConfig.getDataPath() + "/word";
        File file = new File(wordPath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    private void startWordDownload() {
        // Runs on its own thread; onResume does not wait for it before clearWordCache.
        Thread t = new Thread(new WordDownloadRunnable(this));
        t.start();
    }


    private void bindViews() {
        // Must run after setContentView, because every lookup reads the root layout.
        settingsButton = (Button) findViewById(R.id.button_settings);
        settingsButton.setOnClickListener(this);

        albumButton = (Button) findViewById(R.id.button_album);
        albumButton.setOnClickListener(this);

        photoButton = (Button) findViewById(R.id.button_photo_1);
        photoButton.setOnClickListener(this);

        materialButton = (Button) findViewById(R.id.button_material);
        materialButton.setOnClickListener(this);

        badge = (ImageView) findViewById(R.id.logo);
        materialBadge = (ImageView) findViewById(R.id.badge_1);
        // Starts hidden; message 105 later shows it if AppSettings reports new material.
        materialBadge.setVisibility(View.INVISIBLE);
        recommendButton = (Button) findViewById(R.id.button_recommend);
        recommendButton.setOnClickListener(this);
        tipText = (TextView) findViewById(R.id.tip_text);

    }

    /**
     * Always returns true. It also makes sure the temp folder exists, which is where message 108
     * looks for update.apk.
     */
    private boolean initPreferences() {
        recommendEnabled = AppTools.isNeedAppRecommendFlag(getResources());
        if (!recommendEnabled) {
            recommendButton.setVisibility(View.GONE);
        }
        FileUtils.mkdirs(AppConfig.getTempPath());
        // Debug logging is turned off before checkLoadingState and the banner code write their
        // debug lines.
        AppLog.debugEnabled = false;

        AppSettings settings = AppSettings.getInstance();

        AppSettings praiseSettings = AppSettings.getInstance();
        // When a praise prompt is due, only the check time is stored; no dialog is shown from
        // here.
        if (praiseSettings.isNeedShowPraiseDialog()) {
            AppLog.debug("isNeedShowPraiseDialog");
            praiseSettings.setLastPraiseCheckTime(new Date().getTime());
        }
        return true;
    }


    private void initStatistics() {
        com.umeng.xp.c.a_2 xp = new com.umeng.xp.c.a_2(ExchangeConfig.exchangeService);
        // ExchangeDataListener receives the result and toggles tipText from it.
        xp.a(this, new ExchangeDataListener(this), 8);
    }

    private boolean checkNetworkAvailable() {
        // Although its toast speaks of the network, this only checks that the save path is
        // writable. On failure it clears busy itself, because the onClick branches that call it
        // return before resetClickGuard runs.
        boolean available = true;
        if (!com.mt.mttt.util.StorageUtils.isWritable(AppConfig.getSavePath())) {
            Toast.makeText(this, getResources().getString(R.string.error_network_unavaible), Toast.LENGTH_LONG).show();
            available = false;
            busy = false;
        }
        return available;
    }

    private void openRecommend() {
        // Hides the tip that ExchangeDataListener may have shown.
        tipText.setVisibility(View.INVISIBLE);
        startActivity(new Intent(this, RecommendActivity.class));
        ActivityTransition.applyPopup(this);
    }

    private void openMoreFunction() {
        startActivity(new Intent(this, MoreFunctionActivity.class));
    }

    private void openMaterialCenter() {
        // Without mounted external storage, only a toast is shown and the new-material flag is
        // kept.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            com.mt.mttt.util.ToastUtil.showToast(appContext.getString(R.string.sd_card_not_mounted));
            return;
        }

        AppSettings settings = AppSettings.getInstance();
		// Clearing the flag makes message 105 hide the badge on the next resume.
		settings.setHasNewMaterial(false);
        startActivity(new Intent(this, MaterialCenterActivity.class));
        ActivityTransition.applyForward(this);
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingRootActivity.class));
        ActivityTransition.applyPopup(this);
    }

    private void checkForUpdate() {
        // The busy guard ignores a repeat tap while this method runs, and loadingFlag below stops
        // a second check before a callback clears it.
        if (!busy) {
            busy = true;
            int networkState = NetworkUtil.getNetworkState(getApplicationContext());
            // State 1 is the only one that starts a check; any other state shows the network
            // dialog and releases busy.
            if (networkState != 1) {
                NetworkUtil.showNetworkDialog(RootActivity.this, networkState);
                busy = false;
            } else {
                if (!loadingFlag) {
                    loadingFlag = true;
                    this.messageHandler.sendEmptyMessage(109);
                    showProgress(getResources().getString(R.string.checking_update));
                    // Results return through the UpdateListener methods; onOptionsItemSelected
                    // registers this activity as listener before calling here.
                    new UpdateChecker().check();
                }
                // busy is released at once; only loadingFlag stays set while the check runs.
                busy = false;
            }
        }
    }

    final void dismissProgress() {
        // Does nothing when no dialog exists, so the failure callbacks and message 108 may each
        // call it in turn.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onLoadFailed(int state) {
        final int errorState = state;
        // The toast is posted to the UI thread; loadingFlag and busy are then cleared so the menu
        // can start a new check.
        runOnUiThread(new UpdateFailedRunnable(this, errorState));
        dismissProgress();
        loadingFlag = false;
        busy = false;
    }

    /**
     * Uses the container's on-screen size when known: a visible rect with left 0, right 480, top
     * 700, bottom 775 gives 480 x 75 layout params, while a zero or unknown size passes null. With
     * ads on, state saved by onSaveInstanceState is restored if possible; otherwise the default ad
     * is set and the banner runs at once when ad JSON exists, or later through AdLoadCallback.
     * With ads off only the default ad is set. Any exception is logged and swallowed.
     */
    public void loadBannerAd(ViewGroup adContainer, Bundle bundle) {
        try {
            if (adContainer != null) {
                int adHeight = 0;
                int adWidth = 0;
                Rect visibileRect = new Rect();
                boolean hasVisibileRect = adContainer.getGlobalVisibleRect(visibileRect);
                if (hasVisibileRect) {
                    adWidth = visibileRect.right - visibileRect.left;
                    adHeight = visibileRect.bottom - visibileRect.top;
                }
                AppLog.debug("mtAd", "width=" + adWidth + " height=" + adHeight);
                adContainer.setBackgroundDrawable(null);
                com.renvozo.ad.AdBannerView settings;
                if (adWidth > 0 && adHeight > 0) {
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            adWidth, adHeight);
                    settings = new com.renvozo.ad.AdBannerView(this,
                            adContainer, 4, params);
                } else {
                    settings = new com.renvozo.ad.AdBannerView(this,
                            adContainer, 4, null);
                }
                adEnabled = AppTools.isNeedHomepageAdFlag(getResources());
                settings.setShowAd(adEnabled);
                settings.setTestMode(AppTools.isForTestLegacy(getResources()));
                AppLog.debug("mtAd", "getCanLoadOnLineAd="
                        + settings.isShowAd() + " getForTest=" + settings.isTestMode());
                adBanner = new com.renvozo.ad.AdManager(settings);
                adBanner.setCallback(new com.renvozo.ad.AdReceiveListenerImpl(
                        getApplicationContext()));
                com.renvozo.ad.DefaultAdInfo adParams = new com.renvozo.ad.DefaultAdInfo(
                        3, "com.mt.mttt.activity.MoreFunctionActivity",
                        R.drawable.ad_default_banner);
                if (adEnabled) {
                    if (!adBanner.canRestore(bundle)) {
                        adBanner.setDefaultAd(adParams);
                        if (adBanner.hasAdJson()) {
                            adBanner.setRunning(true);
                        } else {
                            com.renvozo.ad.AdLoadNotifier.setCallback(new AdLoadCallback(this));
                        }
                    } else {
                        adBanner.restoreState(bundle);
                    }

                } else {
                    adBanner.setDefaultAd(adParams);
                }
            }

        } catch (Exception e) {
            AppLog.error(e);
        }
    }

    @Override
    public void onDownloadFailed(UpdateInfo state) {
        // The info goes to DownloadFailedRunnable, which shows a fixed message; the flags are then
        // cleared as in onLoadFailed.
        final UpdateInfo errorState = state;
        runOnUiThread(new DownloadFailedRunnable(this, errorState));
        dismissProgress();
        loadingFlag = false;
        busy = false;
    }


    @Override
    public void onDownloadProgress(UpdateInfo state) {
        // Progress only rewrites the dialog text on the UI thread; the flags are left set.
        final UpdateInfo errorState = state;
        runOnUiThread(new DownloadProgressRunnable(this, errorState));
    }

    @Override
    public void onDownloadComplete(UpdateInfo state) {
        // Records that an update waits, then RootHandler message 108 dismisses the dialog and
        // opens the file on the main thread.
        AppSettings.getInstance().setNeedInstallUpdate(true);
        AppSettings.getInstance().setShowNewVersion(true);
        this.messageHandler.sendEmptyMessage(108);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (data != null) {
                        Uri filePath = data.getData();
                        String[] projection = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getContentResolver().query(filePath, projection, null, null, null);
                        if (cursor != null) {
                            String path = null;
                            try {
                                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                // A missing column or an empty cursor leaves path null, which is
                                // reported as a missing file.
                                if (columnIndex >= 0 && cursor.moveToFirst()) {
                                    path = cursor.getString(columnIndex);
                                }
                            } finally {
                                // Closed in finally so the cursor is released even if reading
                                // throws.
                                cursor.close();
                            }
                            // The storage check applies only to the cursor path; the fallback
                            // branch below skips it.
                            if (com.mt.mttt.util.StorageUtils.isSdCardAvailable()) {
                                File image = path != null ? new File(path) : null;
                                if (image == null || !image.exists()) {
                                    ToastUtil.showToast(appContext.getString(R.string.file_not_exist));
                                    return;
                                }
                                if (FileUtils.isImageFile(path)) {
                                    Intent intent = new Intent(this, com.mt.mttt.decopic.CropActivity.class);
                                    intent.putExtra("Decopic_path", path);
                                    startActivity(intent);
                                    ActivityTransition.applyForward(RootActivity.this);
                                } else {
                                    ToastUtil.showToast(appContext.getString(R.string.image_not_found));
                                }
                            } else {
                                ActivityTransition.applyExit(this);
                                ToastUtil.showToast(getString(R.string.photo_import_error_sd_not_avaible));
                            }
                        } else if (filePath != null) {
                            System.gc();
                            String path = filePath.getPath();
                            File image = new File(path);
                            if (image.exists()) {
                                if (FileUtils.isImageFile(path)) {
                                    Intent intent = new Intent(this, com.mt.mttt.decopic.CropActivity.class);
                                    intent.putExtra("Decopic_path", path);
                                    startActivity(intent);
                                    ActivityTransition.applyForward(RootActivity.this);
                                } else {
                                    ToastUtil.showToast(appContext.getString(R.string.image_not_found));
                                }
                            } else {
                                ToastUtil.showToast(appContext.getString(R.string.file_not_exist));
                            }
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (!busy) {
            busy = true;
            switch (view.getId()) {
                case R.id.button_photo_1:
                    if (checkNetworkAvailable()) {
                        StatisticsReporter.recordEvent(this, "02");
                        PhotoPicker.openCamera(this);
                    } else {
                        return;
                    }

                    break;
                case R.id.button_album:
                    if (checkNetworkAvailable()) {
                        StatisticsReporter.recordEvent(this, "01");
                        PhotoPicker.openAlbum(this);
                    } else {
                        return;
                    }
                    break;
                case R.id.button_material:
                    if (checkNetworkAvailable()) {
                        StatisticsReporter.recordEvent(this, "03");
                        openMaterialCenter();
                        // The badge is hidden even when openMaterialCenter returned early for
                        // missing storage.
                        materialBadge.setVisibility(View.INVISIBLE);
                    } else {
                        return;
                    }
                    break;
                case R.id.button_settings:
                    StatisticsReporter.recordEvent(this, "04");
                    openSettings();
                    break;
                // button_more is also the view onCreate uses as the banner container.
                case R.id.button_more:
                    openMoreFunction();
                    break;
                case R.id.button_recommend:
                    StatisticsReporter.recordEvent(this, "07");
                    openRecommend();
                    break;
            }
            resetClickGuard();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        AppLog.debug("MtttActivity", "RootActivity onCreate");
        super.onCreate(savedInstanceState);
        needExit = getIntent().getBooleanExtra("needExit", false);
        if (needExit) {
            exitApp();
        }
        setContentView(R.layout.root);
        bindViews();
        initPreferences();
        checkLoadingState();
        // The banner container is the button_more view; its size is only known after layout, so
        // AdLayoutListener loads the banner on the first layout pass and passes it
        // savedInstanceState to restore from.
        adContainer = (ViewGroup) findViewById(
                R.id.button_more);
        ViewTreeObserver vto = adContainer
                .getViewTreeObserver();
        OnGlobalLayoutListener layoutListener = new AdLayoutListener(this, savedInstanceState);
        vto.addOnGlobalLayoutListener(layoutListener);
        if (recommendEnabled) {
            initStatistics();
        }
        // Started on every create; ExitTask stops it on exit.
        startService(new Intent(this, MaterialDownloadService.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The settings item, which starts an update check in onOptionsItemSelected, appears only
        // when the update-check flag is set; the exit item is always added.
        if (AppTools.isNeedCheckUpdateFlag(getResources())) {
            menu.add(0, settingMenuId, 1, R.string.setting).setIcon(R.drawable.setting);
        }
        menu.add(0, exitMenuId, 2, R.string.exit).setIcon(R.drawable.exit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Clears the AdLoadCallback that loadBannerAd may have registered.
        com.renvozo.ad.AdLoadNotifier.setCallback(null);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                Toast.makeText(
                        getApplicationContext(),
                        getResources()
                                .getString(R.string.presstoquit),
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onNewIntent(Intent intent) {

        AppLog.debug("MtttActivity", "RootActivity onNewIntent");
        // A running home screen can be made to exit by an intent that carries needExit set to
        // true.
        needExit = intent.getBooleanExtra("needExit", false);
        if (needExit) {
            exitApp();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == exitMenuId) {
            exitApp();
        }
        if (item.getItemId() == settingMenuId) {
            // The flag is reset and this activity is registered as listener before the check
            // starts, so the update callbacks arrive here.
            pushDialogShown = false;
            UpdateChecker.setListener(this);
            checkForUpdate();
        }
        return true;
    }

    @Override
    protected void onPause() {
        // The banner is paused only when ads are on, the login check passes and no exit is under
        // way.
        if (adEnabled && com.mt.base.LoginStateChecker.isLoggedIn(getApplicationContext())) {
            if (!needExit && adBanner != null) {
                adBanner.setRunning(false);
            }
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

        AppLog.debug("MtttActivity", "RootActivity onResume");
        // Clears any click guard left over from before the activity was hidden.
        busy = false;
        // Message 105 refreshes the new-material badge from AppSettings.
        this.messageHandler.sendEmptyMessage(refreshMessage);
        // Album caches and selections are dropped each time the home screen returns.
        AlbumStore.getInstance().clear();
        com.mt.mttt.mtalbum.SelectedAlbumImages.getInstance().clearSelection();
        startWordDownload();
        System.gc();

        // Skipped during exit so the banner is not resumed while the process is going down.
        if (adBanner != null && !needExit) {
            adBanner.resume();
        }
        AdStatistics.flush();
        clearWordCache();
        this.messageHandler.sendEmptyMessage(110);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        AppLog.debug("MtttActivity", "RootActivity onSaveInstanceState");
        if (adBanner != null) {
            // Saved state is read back in loadBannerAd through canRestore on the next create.
            adBanner.saveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /** 105: show the new-material badge; 108: the new version is downloaded, offer to install it. */
    private static class RootHandler extends Handler {
        private final RootActivity activity;

        RootHandler(RootActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 105:
                    activity.materialBadge.setVisibility(AppSettings.hasNewMaterial() ? View.VISIBLE : View.INVISIBLE);
                    break;
                case 108:
                    activity.dismissProgress();
                    activity.loadingFlag = false;
                    // Opens update.apk from the temp folder that initPreferences creates.
                    com.mt.mttt.app.AppTools.openFile(activity, AppConfig.getTempPath() + "/update.apk");
                    break;
            }
        }
    }

    /** The open button of a push message opens its page; any answer lets a later message show. */
    private static class PushDialogListener implements android.content.DialogInterface.OnClickListener {
        private final RootActivity activity;
        private final com.renvozo.push.PushMessage message;

        PushDialogListener(RootActivity activity, com.renvozo.push.PushMessage message) {
            this.activity = activity;
            this.message = message;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            activity.pushDialogShown = false;
            // A null or empty url opens nothing.
            if (which == android.content.DialogInterface.BUTTON_POSITIVE && message.url != null && message.url.length() > 0) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.url)));
            }
        }
    }

    /**
     * Delivers a fetched message on the UI thread, where showPushDialog drops it if another dialog
     * is already up.
     */
    private static class PushCheckCallback implements com.renvozo.push.PushManager.Callback {
        private final RootActivity activity;

        PushCheckCallback(RootActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onMessage(final com.renvozo.push.PushMessage message) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showPushDialog(message);
                }
            });
        }
    }

    /** Stops the material downloads and ends the process. */
    private static class ExitTask extends TimerTask {
        private final RootActivity activity;

        ExitTask(RootActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.stopService(new Intent(activity, MaterialDownloadService.class));
            // Kills this app's own process, ending every activity and thread in it.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Runs once on its Timer's thread, clears busy, then cancels its own timer so that timer's
     * thread ends.
     */
    private static class ClickGuardResetTask extends TimerTask {
        private final RootActivity activity;
        private final Timer timer;

        ClickGuardResetTask(RootActivity activity, Timer timer) {
            this.activity = activity;
            this.timer = timer;
        }

        @Override
        public void run() {
            activity.busy = false;
            timer.cancel();
        }
    }

    /** Makes the word folder that the text tool keeps its downloads in. */
    private static class WordDownloadRunnable implements Runnable {
        /**
         * Keeps no reference to the activity it is given.
         */
        WordDownloadRunnable(RootActivity activity) {
        }

        @Override
        public void run() {
            FileUtils.mkdirs(AppConfig.getDataPath() + "/word");
        }
    }

    /** Shows the tip beside the recommend button when the exchange has apps to offer. */
    private static class ExchangeDataListener implements com.umeng.xp.c.a_2.DataListener {
        private final RootActivity activity;

        ExchangeDataListener(RootActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataReceived(int status, List<Object> data) {
            activity.tipText.setVisibility(data != null && !data.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Maps the check result to a toast: STATE_NO_UPDATE means already up to date, and any other
     * state counts as a failed check.
     */
    private static class UpdateFailedRunnable implements Runnable {
        private final RootActivity activity;
        private final int state;

        UpdateFailedRunnable(RootActivity activity, int state) {
            this.activity = activity;
            this.state = state;
        }

        @Override
        public void run() {
            ToastUtil.showToast(activity.getString(state == com.mt.mttt.setting.UpdateChecker.STATE_NO_UPDATE
                    ? R.string.update_latest : R.string.update_check_failed));
        }
    }

    /** Loads the banner once the container has its size. */
    private static class AdLayoutListener implements OnGlobalLayoutListener {
        private final RootActivity activity;
        private final Bundle savedState;

        AdLayoutListener(RootActivity activity, Bundle savedState) {
            this.activity = activity;
            this.savedState = savedState;
        }

        @Override
        public void onGlobalLayout() {
            // Removed first so later layout passes do not load the banner again.
            activity.adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity.loadBannerAd(activity.adContainer, savedState);
        }
    }

    /**
     * Registered by loadBannerAd when no ad JSON exists yet; once ads arrive it starts the banner
     * on the UI thread, if the banner still exists.
     */
    private static class AdLoadCallback implements com.renvozo.ad.AdLoadNotifier.Callback {
        private final RootActivity activity;

        AdLoadCallback(RootActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded() {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.adBanner != null) {
                        activity.adBanner.setRunning(true);
                    }
                }
            });
        }
    }

    private static class DownloadFailedRunnable implements Runnable {
        private final RootActivity activity;

        DownloadFailedRunnable(RootActivity activity, UpdateInfo info) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ToastUtil.showToast(activity.getString(R.string.update_download_failed));
        }
    }

    private static class DownloadProgressRunnable implements Runnable {
        private final RootActivity activity;
        private final UpdateInfo info;

        DownloadProgressRunnable(RootActivity activity, UpdateInfo info) {
            this.activity = activity;
            this.info = info;
        }

        @Override
        public void run() {
            // The dialog may already be gone after a failure or completion, hence the null check;
            // the progress value fills the placeholder in update_downloading.
            if (activity.progressDialog != null) {
                activity.progressDialog.setMessage(activity.getString(R.string.update_downloading, info.progress));
            }
        }
    }
}
