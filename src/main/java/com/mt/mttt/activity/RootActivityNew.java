/*
 * Home screen that wires the entry buttons, storage and phone permission prompts, and the new
 * marker shown through HomeHandler messages. onCreate may start the exit sequence, then binds
 * views, checks the privacy version in the background, starts the material download service and
 * may prompt for phone permission. onResume resets album state, clears the click lock, reports a
 * page view and updates the marker. Clicks go through onClick, which locks further clicks for 800
 * ms. The app exits through exitApp, reached from a second back press within two seconds, the exit
 * menu item or a needExit intent extra.
 */
package com.mt.mttt.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore.MediaColumns;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renvozo.library.channel.ChannelManager;
import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.app.AppTools;
import com.mt.mttt.cropImage.bitmap.BitmapUtils;
import com.mt.mttt.decopic.CropActivity;
import com.mt.mttt.materialCenter.MaterialCenterActivity;
import com.mt.mttt.materialDownload.MaterialDownloadService;
import com.mt.mttt.mtalbum.SelectedAlbumImages;
import com.mt.mttt.mtalbum.album.AlbumStore;
import com.mt.mttt.setting.SettingRootActivity;
import com.mt.mttt.util.AnalyticsUtils;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.FileUtils2;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ThreadUtils2;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.webview.CommonWebViewActivity;
import com.mt.net.HttpManager;
import com.mt.net.Response;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * 根Activity 控制各个按钮的操作入口
 **/
public class RootActivityNew extends MTBaseActivity implements View.OnClickListener {

    private static final String TAG9 = "MtttActivity";

    private static final int REQUEST_PICK_IMAGE = 101;

    /**
     * Message codes that HomeHandler uses to show or hide the new marker.
     */
    private final static int MSG_SHOW_TIP = 108;
    private final static int MSG_HIDE_TIP = 109;
    private final static int MSG_CHECK_TIP_HIDE = 110;
    protected final static int MSG_SHOW_NEW_TIP = 104;
    protected final static int MSG_CHECK_TIP = 105;

    /**
     * Menu ids offset from Menu.FIRST; onOptionsItemSelected acts only on the exit item.
     */
    private final static int MENU_EXIT = Menu.FIRST;
    private final static int MENU_UPDATE = Menu.FIRST + 1;

    // 设置界面入口
    private RelativeLayout settingLayout;
    // 抠图界面入口
    private Button decopicButton;
    // 拼图入口
    private Button puzzleButton;
    // 证件照入口
    private Button idPhotoButton;
    // 广告入口
    private Button adsButton;
    // new标记
    private ImageView newSoftTip;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackTime;
    /**
     * Set from the needExit intent extra, and set again by exitApp.
     */
    private boolean needExit;

    private static final String SONG_URL = "https://gifts.example/?channel=app1";
    /**
     * Default address for checkPrivacyVersion.
     */
    private static final String PRIVACY_URL = "https://ads.example/privacy/version/app";
    private static final String PRIVACY_PRE_URL = "http://pre-ads.example/privacy/version/app";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.writeLog(TAG9, "RootActivity onCreate");
        super.onCreate(savedInstanceState);
        // The handler has to exist before onResume sends its tip messages.
        handler = new HomeHandler(this);
        // A launch carrying needExit=true starts the exit sequence, but the rest of onCreate still
        // runs during the 200 ms before the process is killed.
        needExit = getIntent().getBooleanExtra("needExit", false);
        if (needExit) {
            exitApp();
        }
        setContentView(R.layout.root_activity_new);
        bindViews();
        initAppState();
        // 开启素材下载服务
        startService(new Intent(this, MaterialDownloadService.class));
        // Asks for phone state permission at most once every two days.
        checkPhonePermission();
    }

    private void exitApp() {// 退出应用
        this.finish();

        // 杀死进程
        CompatHelper.onActivityStarted(this);
        // The download service is stopped and the process killed 200 ms later on a Timer thread,
        // after finish has been requested.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                stopService(new Intent(RootActivityNew.this, MaterialDownloadService.class));
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 200);
        needExit = true;
    }

    /**
     * Runs AppHelper.checkMaterialUpdate; it is passed as the granted callback when storage
     * permission is requested from the dialog.
     */
    private Runnable cleanupTask = new Runnable() {
        @Override
        public void run() {
            AppHelper.checkMaterialUpdate();
        }
    };

    /**
     * While true, onClick ignores clicks; unlockClick clears it after 800 ms, and checkSdCard and
     * onResume clear it early.
     */
    private boolean clickLocked = false;

    /**
     * Clears clickLocked after 800 ms on a new Timer thread, which cancels itself after that one
     * run.
     */
    private void unlockClick() {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                clickLocked = false;
                timer.cancel();
            }
        };
        timer.schedule(task, 800);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void checkPhonePermission() {
        int checkSelfPermission = ContextCompat.checkSelfPermission(RootActivityNew.this, Manifest.permission.READ_PHONE_STATE);
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
            long readPhoneStatus = AppSettings.getReadPhoneState();
            // 172800000 ms is 2 × 24 × 3600 × 1000, which is two days. Both buttons store the
            // current time, so either answer restarts the wait; a check one day after the last
            // prompt shows nothing.
            if ((System.currentTimeMillis() - readPhoneStatus) > 172800000L) {// 2天提示一次
                showAlertWithButtons(getString(R.string.permission_phone_dialog_title),
                        getString(R.string.permission_phone_dialog_message),
                        getString(R.string.permission_banned_dialog_positive_to_grant_authorization),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(RootActivityNew.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
                                AppSettings.setReadPhoneState(System.currentTimeMillis());
                                dialog.dismiss();
                            }
                        },
                        getString(R.string.permission_banned_dialog_negative_close_camera),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppSettings.setReadPhoneState(System.currentTimeMillis());
                                Toast.makeText(RootActivityNew.this, resources.getString(R.string.permission_read_phone_state_fail), Toast.LENGTH_LONG).show();
                                dialog.dismiss();
                            }
                        });
            }
        }
    }


    /**
     * Returns true only when both read and write storage permissions are granted. Otherwise it
     * shows an explanation dialog and returns false at once, leaving clickLocked set until the
     * timer clears it.
     */
    private boolean checkStoragePermission() {
        //检查读写存储权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //无权限，申请权限
            RootActivityNew ran = RootActivityNew.this;
            showAlertWithButtons(getString(R.string.permission_storage_dialog_title),
                    getString(R.string.permission_storage_dialog_message),
                    getString(R.string.permission_banned_dialog_positive_to_grant_authorization),
                    (dialog, which) -> ran.onStorageGrantClicked(dialog, which),
                    getString(R.string.permission_banned_dialog_negative_close_camera),
                    (dialog, which) -> ran.onStorageDenyClicked(dialog, which));
            return false;
        } else {
            return true;
        }
    }

    private void onStorageGrantClicked(DialogInterface dialog, int which) {
        // Granting goes through requireStoragePermission, with cleanupTask to run on success and
        // nothing to run on denial.
        requireStoragePermission(cleanupTask, null);
        dialog.dismiss();
    }

    private void onStorageDenyClicked(DialogInterface dialog, int which) {
        Toast.makeText(this, resources.getString(R.string.sdcard_fail), Toast.LENGTH_LONG).show();
        dialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.writeLog(TAG9, "RootActivity onResume");
        // Clears any lock left from a click that opened another screen, so the buttons respond as
        // soon as the user returns.
        clickLocked = false;
        handler.sendEmptyMessage(MSG_CHECK_TIP);
        // Album selection and cached album data are reset each time the home screen returns, so
        // the next album session starts empty.
        SelectedAlbumImages.getInstance().clearSelection();
        AlbumStore.getInstance().clear();
        reportHomeShow();
        System.gc();
        clearWordCache();
        // Hides the marker if it is showing but AppSettings no longer asks for the new marker.
        handler.sendEmptyMessage(MSG_CHECK_TIP_HIDE);
    }

    private boolean requireStoragePermission(Runnable granted, Runnable denied) {
        String[] permissions;
        // From JELLY_BEAN on, both read and write are requested; older versions request write
        // only. The three-argument checkStoragePermission overload does the actual request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return checkStoragePermission(permissions, granted, denied);
    }

    /**
     * 清理文字
     **/
    private void clearWordCache() {
        // Deletes the entries directly inside the word folder under the material directory; a
        // subfolder is only removed if it is empty, and the folder itself stays.
        String path = AppHelper.getMaterialDir() + "/word";
        File directory = new File(path);
        if (directory.isDirectory()) {
            File[] imageFiles = directory.listFiles();
            for (int i = 0; i < imageFiles.length; i++) {
                imageFiles[i].delete();
            }
        }
    }

    /**
     * 上传PV
     **/
    private void reportHomeShow() {
        // The tag is set on the calling thread, and pending statistics are sent on a background
        // thread.
        AnalyticsUtils.setAnalyticsTag("home_show");// 首页PV
        ThreadUtils2.executeBackground(new Runnable() {
            public void run() {
                StatisticsReporter.sendPendingEvents();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 绑定布局内View
     */
    private void bindViews() {
        // Every entry view uses this activity as its click listener, so all taps are routed
        // through onClick.
        settingLayout = (RelativeLayout) findViewById(R.id.rl_setting);
        settingLayout.setOnClickListener(this);
        decopicButton = (Button) findViewById(R.id.btn_decopic);
        decopicButton.setOnClickListener(this);
        puzzleButton = (Button) findViewById(R.id.btn_puzzle);
        puzzleButton.setOnClickListener(this);
        idPhotoButton = (Button) findViewById(R.id.btn_id_photo);
        idPhotoButton.setOnClickListener(this);
        adsButton = (Button) findViewById(R.id.btn_ads_2);
        adsButton.setOnClickListener(this);
        findViewById(R.id.rlayout_resource_house).setOnClickListener(this);
        newSoftTip = (ImageView) findViewById(R.id.imgv_new_soft_tip);

        ImageView channelIcon = (ImageView) findViewById(R.id.imgv_channel);
        // A missing or unreadable channel icon is ignored, and the view keeps what the layout gave
        // it.
        try {
            Bitmap bitmap = BitmapUtils.loadBitmap(this, "channel/icon_channel.png");
            channelIcon.setImageBitmap(bitmap);
        } catch (Exception e) {
        }

        String channel = ChannelManager.getChannel(this);
        // On this one channel the ID photo button stays INVISIBLE, still taking its space, until
        // more than two days after the first launch time; installed one day ago gives INVISIBLE,
        // three days gives VISIBLE. Other channels keep the layout's visibility.
        if (TextUtils.equals(channel, "huawei")) {
            long firstInstallTime = AppSettings.getFirstInstallTime();
            if ((System.currentTimeMillis() - firstInstallTime) > 172800000L) {
                idPhotoButton.setVisibility(View.VISIBLE);
            } else {
                idPhotoButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** 初始化应用状态，始终返回true */
    private boolean initAppState() {
        FileUtils.createDirectory(AppHelper.getMtttDir());
        Logger.enabled = false;
        // While the praise dialog is still wanted, the current time is stored as the run time on
        // each launch.
        if (AppSettings.getNeedShowPraiseDialog()) {
            Logger.logMessage("isNeedShowPraiseDialog");
            AppSettings.setRunAppTime(Long.valueOf(new Date().getTime()));
        }
        checkPrivacyVersion();
        return true;
    }

    /**
     * Runs off the main thread. Network, missing fields or JSON errors are printed and leave the
     * settings unchanged. The address is PRIVACY_URL unless the setting mttt.privacy_version_url
     * names another.
     */
    private void checkPrivacyVersion() {
        ThreadUtils2.executeBackground(new Runnable() {
            @Override
            public void run() {
                Response response = HttpManager.getInstance().get(System.getProperty("mttt.privacy_version_url", PRIVACY_URL));
                if (response != null) {
                    String result = response.getResponseText();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Only code 100000 counts as success. A stored version of 0 means none is
                        // recorded yet, so the first fetch only stores the number. With 3 stored
                        // and 4 fetched, the update flag is set, which routes the next start
                        // through PrivacyPermission in MtttActivity; fetching 3 or lower stores
                        // the fetched value without setting the flag.
                        if (100000 == code) {
                            int version = jsonObject.getJSONObject("data").getInt("version");
                            int localVersion = AppSettings.getPrivacyUpdateNumber();
                            if (localVersion != 0 && version > localVersion) {
                                AppSettings.setPrivacyUpdate(true);
                            }
                            AppSettings.setPrivacyUpdateNumber(version);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }




    @Override
    public void onClick(View v) {
        // The lock is set before any checks, so a rapid double tap opens at most one screen.
        if (clickLocked) {
            return;
        }
        clickLocked = true;
        unlockClick();
        switch (v.getId()) {
            case R.id.btn_ads_2:
                CommonWebViewActivity.a(this, "https://engine.tuifish.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID");
                break;
            case R.id.btn_decopic:
                // Storage permission, then free space, must both pass before the crop album opens;
                // only a failed space check clears the lock early.
                if (!checkStoragePermission()) {
                    return;
                }
                if (!checkSdCard()) {
                    return;
                }
                //点击"自动抠图"
                AnalyticsUtils.setAnalyticsTag("home_dztt");
                // Event codes are 01 for crop, 02 for puzzle, 03 for material and 04 for settings.
                StatisticsReporter.recordEvent(this, "01");
                ActivityLauncher.openCropAlbum(this);
                break;
            case R.id.btn_id_photo:
                CommonWebViewActivity.a(this, "https://games.example/index?channel=CHANNEL_ID");
                break;
            case R.id.btn_puzzle:
                if (!checkStoragePermission()) {
                    return;
                }
                if (!checkSdCard()) {
                    return;
                }
                AnalyticsUtils.setAnalyticsTag("home_puzzle");// 点击瞎拼图
                StatisticsReporter.recordEvent(this, "02");
                ActivityLauncher.openPuzzleAlbum(this);
                break;
            // Settings needs neither storage permission nor free space.
            case R.id.rl_setting:
                AnalyticsUtils.setAnalyticsTag("home_me");// 点击设置
                StatisticsReporter.recordEvent(this, "04");
                openSettings();
                break;
            case R.id.rlayout_resource_house:
                // The material center needs free space but does not check storage permission.
                if (!checkSdCard()) {
                    return;
                }
                AnalyticsUtils.setAnalyticsTag("home_sucai");// 点击素材
                StatisticsReporter.recordEvent(this, "03");
                openMaterialCenter();
                break;
            default:
                break;
        }
        unlockClick();
    }

    /**
     * Fails when FileUtils2 finds too little space in the camera directory; it then shows a toast
     * and resets clickLocked so the user can retry at once.
     */
    private boolean checkSdCard() {
        //检查SD卡是否可用
        if (!FileUtils2.hasEnoughSpaceInDir(AppHelper.getCameraDir())) {
            // 提示SD卡不可用
            Toast.makeText(this, resources.getString(R.string.sdcard_fail), Toast.LENGTH_LONG).show();
            clickLocked = false;
            return false;
        }
        return true;
    }

    /** 进入素材中心 */
    private void openMaterialCenter() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtil.showToast(resources.getString(R.string.no_exist_SD));
            return;
        }
        // The new-material flag is cleared before opening, so it is already off when the user
        // returns.
        AppSettings.setHasNewMaterial(false);
        startActivity(new Intent(this, MaterialCenterActivity.class));
        CompatHelper.onActivityCreated(this);
    }

    private void openSettings() {
        startActivity(new Intent(this, SettingRootActivity.class));
        CompatHelper.pushUpEnter(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful REQUEST_PICK_IMAGE results that carry data are handled; anything else is
        // ignored without a message.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_PICK_IMAGE) {
            if (data != null) {
                Uri originalUri = data.getData();
                String[] proj = {MediaColumns.DATA};
                // The path comes from a DATA column query, or from the Uri's own path when the
                // query returns null.
                Cursor cursor = this.getContentResolver().query(originalUri, proj, null, null, null);
                if (cursor != null) {
                    // 按我个人理解 这个是获得用户选择的图片的索引值
                    int column_index = cursor.getColumnIndex(MediaColumns.DATA);
                    // 将光标移至开头 ，这个很重要，不小心很容易引起越界
                    boolean hasRow = cursor.moveToFirst();
                    // 最后根据索引值获取图片路径
                    String assetPath = hasRow && column_index >= 0 ? cursor.getString(column_index) : null;
                    cursor.close();
                    // A null path covers both an empty cursor and a missing column, and both show
                    // the load error.
                    if (assetPath == null) {
                        ToastUtil.showToast(resources.getString(R.string.fail2loadpic_error));
                        return;
                    }
                    // Checks run in order: free space, file exists, image format; the first
                    // failure shows a toast and stops. The fallback branch below has no space
                    // check.
                    if (!FileUtils2.hasEnoughSdCardSpace()) {
                        CompatHelper.onActivityStarted(this);
                        ToastUtil.showToast(getString(R.string.sd_no_space));
                        return;
                    }
                    final File file = new File(assetPath);
                    if (!file.exists()) {
                        ToastUtil.showToast(resources.getString(R.string.fail2loadpic_error));
                        return;
                    }
                    if (!FileUtils.isImageFile(assetPath)) {// 判断图片的格式
                        ToastUtil.showToast(resources.getString(R.string.fail2loadpic_format_error));
                        return;
                    }
                    Intent intent = new Intent(this, CropActivity.class);
                    // The path goes under the Decopic_path extra, the same key the fallback branch
                    // uses.
                    intent.putExtra("Decopic_path", assetPath);
                    startActivity(intent);
                    CompatHelper.onActivityCreated(this);
                } else if (originalUri != null) {
                    System.gc();
                    final String filePath = originalUri.getPath();// 获得路径
                    File file = new File(filePath);
                    if (!file.exists()) {
                        ToastUtil.showToast(resources.getString(R.string.fail2loadpic_error));
                        return;
                    }
                    if (!FileUtils.isImageFile(filePath)) {// 判断图片的格式
                        ToastUtil.showToast(resources.getString(R.string.fail2loadpic_format_error));
                        return;
                    }
                    Intent intent = new Intent(this, CropActivity.class);
                    intent.putExtra("Decopic_path", filePath);
                    startActivity(intent);
                    CompatHelper.onActivityCreated(this);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. A press more than 2000 ms after the last toast shows the toast
        // again and records the time, while a closer press exits. Presses at 0 and 1500 ms exit;
        // presses at 0 and 2500 ms only show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long sp = System.currentTimeMillis() - lastBackTime;
            if (sp > 2000) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.click_again_exit), Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();
            } else {
                this.exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The update item is added only when AppTools.isNeedCheckUpdateFlag allows it for these
        // resources; the exit item is always added.
        if (AppTools.isNeedCheckUpdateFlag(getResources())) {
            // 添加菜单项
            menu.add(Menu.NONE, MENU_UPDATE, 1, R.string.set_update).setIcon(R.drawable.menu_item_checkupdate);
        }
        menu.add(Menu.NONE, MENU_EXIT, 2, R.string.exit).setIcon(R.drawable.menu_item_exit);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only exit is acted on, yet every item is reported as handled by returning true.
        if (item.getItemId() == MENU_EXIT) {
            this.exitApp();
        }
        return true;
    }

    private Handler handler;

    /**
     * SHOW_NEW_TIP and SHOW_TIP make the marker visible, and HIDE_TIP hides it and turns the
     * show-new setting off. CHECK_TIP_HIDE hides the marker only when that setting is already off;
     * any other code falls through to the default case.
     */
    private static class HomeHandler extends Handler {
        private final WeakReference<RootActivityNew> activityRef;

        private HomeHandler(RootActivityNew parent) {
            activityRef = new WeakReference<RootActivityNew>(parent);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the activity has been collected are dropped.
            if (activityRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case MSG_SHOW_NEW_TIP:
                    Logger.writeLog("update", "MSG_UPDATE_NEW");
                    activityRef.get().newSoftTip.setVisibility(View.VISIBLE);
                    break;
                case MSG_SHOW_TIP:
                    if (activityRef.get().newSoftTip.getVisibility() != View.VISIBLE) {
                        activityRef.get().newSoftTip.setVisibility(View.VISIBLE);
                    }
                    break;
                case MSG_HIDE_TIP:
                    if (activityRef.get().newSoftTip.getVisibility() == View.VISIBLE) {
                        activityRef.get().newSoftTip.setVisibility(View.GONE);
                        AppSettings.setShowNew(false);
                    }
                    break;
                case MSG_CHECK_TIP_HIDE:
                    // 去掉new的显示
                    if (activityRef.get().newSoftTip.getVisibility() == View.VISIBLE && !AppSettings.isShowNew()) {
                        activityRef.get().newSoftTip.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Logger.writeLog(TAG9, "RootActivity onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Logger.writeLog(TAG9, "RootActivity onNewIntent");
        // An instance that is already running and gets needExit=true exits the same way a fresh
        // launch does.
        needExit = intent.getBooleanExtra("needExit", false);
        if (needExit) {
            exitApp();
        }
    }

}
