/*
 * Runs the screen shown after a puzzle or edited picture is produced. It exports any pending
 * puzzle changes, shows the stored picture and a done marker, answers the share row through the
 * ShareCallback methods, and may load a banner ad into a container. UI updates from callbacks and
 * background work go through ShareHandler messages, which show or hide the progress dialog, clear
 * the busy flag, reveal the saved picture and may open the praise dialog. The saved, isFresh,
 * modified and wasUnprocessed flags decide together whether leaving deletes the stored picture,
 * asks for confirmation, or marks the puzzle unsaved. Going home or exiting restarts
 * RootActivityNew with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.mt.mttt.share;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvozo.ad.AdCache;
import com.renvozo.net.NetworkUtils;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.adn.AdSize;
import com.renvozo.openad.data.bean.adn.ImageSize;
import com.renvozo.openad.data.callback.BannerAdListener;
import com.renvozo.openad.data.core.banner.BannerAdData;
import com.renvozo.widget.CustomAlertDialog;
import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.activity.RootActivityNew;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.puzzle.PuzzleUtil;
import com.mt.mttt.share.util.KeyAwareProgressDialog;
import com.mt.mttt.util.AdUtils;
import com.mt.mttt.util.AnalyticsUtils;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.DeviceUtils;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ProgressTask;
import com.mt.mttt.util.ThreadUtils2;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.util.WeakHandler;
import com.mt.net.NetworkUtil;

import java.io.File;
import java.util.Date;

/**
 * 分享保存界面。
 * <p>
 * 除了分享与保存的主操作界面外，还附有横幅广告的加载展示，见 {@link #loadBannerAd()}。
 * </p>
 */
public class ShareAndSaveActivity extends MTActivity implements HorizontalShareView.ShareCallback {

    public static final String INTENT_FROM_KEY = "INTENT_FROM";
    //启动当前界面的意图之源位置值：拼图调用的发出位置
    public static final String INTENT_FROM_PUZZLE_VALUE = "INTENT_FROM_PUZZLE";
    //启动当前界面的意图之源位置值：图片编辑的发出位置
    public static final String INTENT_FROM_DECOPIC_VALUE = "INTENT_FROM_DECOPIC";

    /**
     * The message codes are built from this base, giving distinct what values: MSG_SAVE_PIC is 1 +
     * 261 = 262, MSG_PIC_ERROR 272, MSG_SHOW_PROGRESS 273, MSG_HIDE_PROGRESS 274, MSG_RESERVED_275
     * 275, MSG_RESET_BUSY 276, MSG_SHOW_SAVED 277 and MSG_CHECK_PRAISE 280.
     */
    protected static final int MSG_RESERVED_1 = 1;
    public static String SHARE_PIC_PATH = "sharePicPath";
    public static final int MSG_SAVE_PIC = MSG_RESERVED_1 + 261;
    /**
     * Item id that onCreateOptionsMenu adds and that onOptionsItemSelected matches to open
     * confirmExit.
     */
    protected static final int MENU_EXIT_ID = 2;
    //图片不可用
    protected static final int MSG_PIC_ERROR = MSG_RESERVED_1 + 271;
    //显示进度条
    protected static final int MSG_SHOW_PROGRESS = MSG_RESERVED_1 + 272;
    //隐藏进度条
    protected static final int MSG_HIDE_PROGRESS = MSG_RESERVED_1 + 273;
    protected static final int MSG_RESERVED_275 = MSG_RESERVED_1 + 274;
    //恢复BUSY为false
    protected static final int MSG_RESET_BUSY = MSG_RESERVED_1 + 275;
    //显示保存在图库图标
    protected static final int MSG_SHOW_SAVED = MSG_RESERVED_1 + 276;
    //检查是否弹出“喜欢行好评”的消息
    protected static final int MSG_CHECK_PRAISE = MSG_RESERVED_1 + 279;
    /**
     * Because this is a constant true, onCreateOptionsMenu adds the exit item on every call.
     */
    private static final boolean ENABLE_FLAG = true;
    private static final String SHARE_URL = "https://share-site.example/?channel=mttt2";
    /**
     * Bundle key under which onSaveInstanceState stores saved, so onCreate can restore the saved
     * state after the activity is recreated.
     */
    private static final String SAVE_STATE_KEY = "SAVE_KEY";
    private CiruImageView savedImage;
    private ShareHandler handler;
    /**
     * Cleared in onResume and by the MSG_HIDE_PROGRESS and MSG_RESET_BUSY messages.
     */
    private boolean busy = false;
    private PuzzleUtil puzzleManager = PuzzleUtil.getInstance();//拼图处理上下文
    private Button returnButton;//返回
    private Button homeButton;//返回首页
    private Button mtdzAdsButton;
    private Button myxjAdsButton;
    private KeyAwareProgressDialog progressDialog;
    /**
     * Read by onCreate, onResume, deleteTempPic, goHome and confirmExit; when true, onCreate runs
     * checkPendingSave and the "not fresh" branches for unsaved work are skipped.
     */
    private boolean isFresh = true;
    /**
     * Set only when onCreate restores a true SAVE_STATE_KEY; it is written back out in
     * onSaveInstanceState.
     */
    private boolean saved = false; //是否被保存了
    private ImageView doneImage;
    /**
     * Set by onShareSelected; together with !saved and !isFresh it allows deleteTempPic to remove
     * the stored picture.
     */
    private boolean modified = false;
    private HorizontalShareView shareView;
    //进入时拼图没有待处理的修改
    private boolean wasUnprocessed = false;
    //广告展示容器
    private FrameLayout bannerContainer;
    //广告数据
    private BannerAdData bannerAdData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_and_save_activity_new);
        // The handler must exist before the steps below, because checkPendingSave, the restore
        // branch and setLoading all send messages through it.
        handler = new ShareHandler(this);
        // In this branch wasUnprocessed records that the puzzle had no pending changes on entry,
        // and goHome then skips its confirmation.
        if (!isFresh && savedInstanceState == null) {
            if (!puzzleManager.hasChanges()) {
                wasUnprocessed = true;
            }
            puzzleManager.setUnsaved(true);
        }
        initProgressDialog();
        // Views must be bound before setListeners, which attaches click listeners to homeButton
        // and returnButton and sets the bitmap on savedImage.
        bindViews();
        // 设置按钮事件
        setListeners();
        if (isFresh) {
            checkPendingSave();
        }

        // After recreation with saved true, the puzzle is marked as not unsaved and MSG_SHOW_SAVED
        // is queued so the saved picture shows again and the praise check runs.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(SAVE_STATE_KEY)) {
                puzzleManager.setUnsaved(false);

                handler.sendEmptyMessage(MSG_SHOW_SAVED);
                saved = true;
            }
        }

        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        // Frees the share row, then destroys and clears any banner data so that a later onClose
        // from the ad finds nothing left to destroy.
        shareView.release();
        if (bannerAdData != null) {
            bannerAdData.destroy();
            bannerAdData = null;
        }
        super.onDestroy();
    }

    /**
     * 弹出好评界面
     */
    private void showPraiseDialog() {
        // Continues only when NetworkUtils reports state 1, when the stored flag still asks for
        // the dialog, and when at least three whole minutes have passed since the recorded run
        // time.
        if (NetworkUtils.getNetworkState(ShareAndSaveActivity.this) != 1) {
            return;
        }
        if (!AppSettings.getNeedShowPraiseDialog()) {
            return;
        }
        long currentTime = new Date().getTime();
        long lastTime = AppSettings.getRunAppTime();
        // Integer division drops partial minutes: a gap of 200000 ms gives 200 s, which is 3
        // minutes, so flag is true; a gap of 179999 ms gives 2, so the dialog is skipped.
        int minutes = (int) ((currentTime - lastTime) / 1000 / 60);
        boolean flag = (minutes >= 3);
        Logger.logMessage("flag " + flag + " currentTime = " + currentTime + " lastTime = " + lastTime);
        if (flag) {
            // The flag is cleared before the dialog is built, so the dialog is offered at most
            // once while the setting stays false, whichever button is pressed.
            AppSettings.setNeedShowPraiseDialog(false);
            CustomAlertDialog dialog = new CustomAlertDialog
                    .CustomDialogBuilder(ShareAndSaveActivity.this)
                    .setMessageResId(R.string.praise_title)
                    .setPositiveButtonResId(R.string.good_praise,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opening the store page may fail when no app handles the
                                    // market URI; the catch turns that into a toast instead of a
                                    // crash, and the dialog is dismissed in both cases.
                                    try {
                                        StatisticsReporter.recordEvent(getBaseContext(), "0612");
                                        Intent selfIntent = new Intent(Intent.ACTION_VIEW);
                                        selfIntent.setData(
                                                Uri.parse(
                                                        "market://details?id=com.mt.mttt"));
                                        startActivity(selfIntent);
                                    } catch (Exception e) {
                                        ToastUtil
                                                .showToast(getResources().getString(R.string
                                                        .uninstall_app));
                                    }
                                    dialog.dismiss();
                                }
                            }
                    )
                    .setNegativeButtonResId(R.string.no_thanks,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    StatisticsReporter.recordEvent(getBaseContext(), "0611");
                                    dialog.dismiss();
                                }
                            }
                    ).create();

            // Touching outside does not close the dialog, so it ends only through one of its two
            // buttons or other dismissal paths.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * 销毁前的档位保护
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(SAVE_STATE_KEY, saved);
        super.onSaveInstanceState(outState);
    }

    /**
     * Posts the visibility change through handler instead of setting it directly, so the change
     * runs as a queued task even when it is called from a ProgressTask body.
     */
    private void showDoneImage() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                doneImage.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 进入时检查是否有未保存的内容
     */
    private void checkPendingSave() {
        // With pending puzzle changes the image is exported inside a ProgressTask before the done
        // marker shows; with none, the marker and the saved picture show at once.
        if (puzzleManager.hasChanges()) {
            new ProgressTask(ShareAndSaveActivity.this, "", resources.getString(R.string.data_processing)) {

                @Override
                public void runTask() {
                    puzzleManager.exportPuzzleImage();
                    showDoneImage();
                }

            }.executeWithProgress();
        } else {
            showDoneImage();
            handler.sendEmptyMessage(MSG_SHOW_SAVED);
        }
    }

    /**
     * 没有拼图修改内容时属于编辑图片保存时，移动编辑的图片到相册
     */
    private void moveSharePicToAlbum() {
        // Follows the same export branch as checkPendingSave; without puzzle changes it moves the
        // stored picture into the camera directory instead.
        if (puzzleManager.hasChanges()) {
            new ProgressTask(ShareAndSaveActivity.this, "", resources.getString(R.string.data_processing)) {

                @Override
                public void runTask() {
                    puzzleManager.exportPuzzleImage();
                    showDoneImage();
                }

            }.executeWithProgress();
        } else {
            String shareFilePath = AppHelper.getStoredPath();
            // The file name is the text after the last slash: "/a/b/pic.jpg" gives "pic.jpg", and
            // a path with no slash yields the whole string, because lastIndexOf returns -1 and -1
            // + 1 is 0.
            String shareFileName = shareFilePath.substring(shareFilePath.lastIndexOf("/") + 1);
            // The name is appended directly to getCameraDir() with no separator added here, unlike
            // buildShareData, which inserts "/" after getMaterialDir().
            String fileName = AppHelper.getCameraDir() + shareFileName;
            File destFile = new File(fileName);
            File sourceFile = new File(shareFilePath);
            sourceFile.renameTo(destFile);//file move to camera path
            // Records the moved file's path with saveTempPath, so later getStoredPath reads take
            // place after the move.
            AppHelper.saveTempPath(fileName);
            showDoneImage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reportPageShow();
        busy = false;
        // The condition reduces to: not fresh, or fresh with savedImage already visible (for
        // example after MSG_SHOW_SAVED), and then a praise check is queued on every resume.
        if ((!isFresh) || (isFresh && savedImage.getVisibility() == View.VISIBLE)) {
            handler.sendEmptyMessage(MSG_CHECK_PRAISE);
        }
    }

    private void reportPageShow() {
        AnalyticsUtils.setAnalyticsTag("mttt_savepage_show");
        // Pending analytics events are sent on a background thread so that onResume does not wait
        // on the report.
        ThreadUtils2.executeBackground(new Runnable() {

            @Override
            public void run() {
                StatisticsReporter.sendPendingEvents();
            }
        });
    }

    private void initProgressDialog() {
        // The toast context is set here, before any handler message or dialog callback can call
        // ToastUtil.
        ToastUtil.setContext(getApplicationContext());
        // The dialog is only built here; MSG_SHOW_PROGRESS shows it and MSG_HIDE_PROGRESS
        // dismisses it.
        progressDialog = new KeyAwareProgressDialog(this);
        progressDialog.setTitle(resources.getString(R.string.share_please_wait));
        progressDialog.setMessage(resources.getString(R.string.share_data_progressing));
    }

    /**
     * 绑定组件。
     *
     */
    private void bindViews() {
        returnButton = (Button) findViewById(R.id.btn_share_return);
        homeButton = (Button) findViewById(R.id.btn_share_home);
        // When the screen was opened with IS_FROM_EXTERNAL_ACTION true, the home button is hidden,
        // so goHome is then reachable only from the code that calls it.
        if (getIntent().getBooleanExtra("IS_FROM_EXTERNAL_ACTION", false)) {
            homeButton.setVisibility(View.GONE);
        }
        savedImage = (CiruImageView) findViewById(R.id.img_saved_to_album);
        doneImage = (ImageView) findViewById(R.id.img_done);
        myxjAdsButton = (Button) findViewById(R.id.save_share_myxj_ads);
        myxjAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdUtils.openOxygenApp(ShareAndSaveActivity.this);
            }
        });
        mtdzAdsButton = (Button) findViewById(R.id.save_share_mtdz_ads);
        mtdzAdsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        shareView = (HorizontalShareView) findViewById(R.id.v_horizontal_share);
        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
    }

    /**
     * 删除未保存的分享图片
     */
    private void deleteTempPic() {
        // Deletes the stored picture only when it was not saved, the screen is not fresh and a
        // share target was chosen; in every other case the file is kept.
        if (!saved && !isFresh && modified) {
            String sharePicPath = AppHelper.getStoredPath();
            File imageFile = new File(sharePicPath);
            imageFile.delete();
        }
    }

    /**
     * 设置响应事件。
     */
    private void setListeners() {
        homeButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                goHome();
                StatisticsReporter.recordEvent(ShareAndSaveActivity.this, "0602");
            }
        });

        returnButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same three-flag condition as deleteTempPic, so after the temp picture
                // is deleted the puzzle is marked unsaved and a later save is not skipped.
                deleteTempPic();
                if (!saved && !isFresh && modified) {
                    puzzleManager.setUnsaved(true);
                }
                StatisticsReporter.recordEvent(ShareAndSaveActivity.this, "0601");
                finish();
                CompatHelper.onActivityStarted(ShareAndSaveActivity.this);
            }
        });

        // Decodes the stored picture straight into savedImage; the view stays hidden until
        // MSG_SHOW_SAVED makes it visible.
        Bitmap b = BitmapFactory.decodeFile(AppHelper.getStoredPath());
        savedImage.setImageBitmap(b);
        shareView.setShareCallback(this);
    }

    private void goHome() {
        // Confirmation is asked only when the work is unsaved, the screen is not fresh, and the
        // puzzle had changes on entry; otherwise the else branch leaves at once.
        boolean goHome = !saved && !isFresh && !wasUnprocessed;
        if (goHome) {
            showAlertWithButtons(getString(R.string.prompt), getResources()
                            .getString(R.string.rehome_unsave), getString(R.string.cancel), null,
                    getString(R.string.ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Only the confirmed path deletes the unsaved temp picture before
                                // leaving.
                                deleteTempPic();
                                Intent broadcastIntent = new Intent();
                                broadcastIntent.setAction("com.mt.mttt.close.action");
                                sendBroadcast(broadcastIntent);
                                puzzleManager.release();
                                if (!getIntent().getBooleanExtra("IS_FROM_EXTERNAL_ACTION", false)) {
                                    Logger.logMessage("IS_FROM_EXTERNAL_ACTION false");
                                    Intent openRootActivityIntent = new Intent(ShareAndSaveActivity.this, RootActivityNew.class);
                                    openRootActivityIntent.setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(openRootActivityIntent);
                                    AdCache.clearAd();
                                } else {
                                    Logger.logMessage("IS_FROM_EXTERNAL_ACTION true");
                                    Intent openRootActivityIntent = new Intent(ShareAndSaveActivity
                                            .this, RootActivityNew.class);
                                    openRootActivityIntent.setFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    openRootActivityIntent.putExtra("needExit", true);
                                    startActivity(openRootActivityIntent);
                                }
                                finish();
                                CompatHelper.onActivityCreated(ShareAndSaveActivity.this);
                            } catch (Exception e) {
                                Logger.logException(e);
                            }
                        }
                    });
        } else {
            try {
                Intent broadcastIntent = new Intent();
                broadcastIntent.setAction("com.mt.mttt.close.action");
                sendBroadcast(broadcastIntent);
                puzzleManager.release();

                if (!getIntent().getBooleanExtra("IS_FROM_EXTERNAL_ACTION", false)) {
                    Intent openRootActivityIntent = new Intent(this, RootActivityNew.class);
                    openRootActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(openRootActivityIntent);
                    AdCache.clearAd();
                } else {
                    Intent openRootActivityIntent = new Intent(this, RootActivityNew.class);
                    openRootActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    openRootActivityIntent.putExtra("needExit", true);
                    startActivity(openRootActivityIntent);
                }
                finish();
                CompatHelper.onActivityStarted(ShareAndSaveActivity.this);
                AdCache.clearAd();
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    /** 返回键直接关闭当前界面 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen directly and returns false without calling super.onKeyDown, so
        // the temp picture is not deleted and the puzzle is not marked unsaved as the return
        // button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            CompatHelper.onActivityStarted(ShareAndSaveActivity.this);
            return false;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (ENABLE_FLAG) {
            menu.add(Menu.NONE, MENU_EXIT_ID, 1, R.string.exit);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_EXIT_ID) {
            confirmExit();
        }
        // Returns true for every item, including ids other than MENU_EXIT_ID.
        return true;
    }

    private void confirmExit() {
        // When saved or fresh, a plain exit prompt is shown; otherwise the unsaved prompt also
        // deletes the temp picture before exiting. Here OK is passed first and Cancel second, the
        // opposite of goHome.
        if (saved || isFresh) {
            showAlertWithButtons(getString(R.string.prompt), getResources()
                    .getString(R.string.exit_mttt), getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // When launched externally, the exit is signalled only through
                            // sendCloseBroadcast; otherwise RootActivityNew is brought to the top
                            // with needExit set.
                            if (getIntent().getBooleanExtra("IS_FROM_EXTERNAL_ACTION",
                                    false)) {
                                sendCloseBroadcast();
                                Logger.logMessage("IS_FROM_EXTERNAL_ACTION");
                            } else {
                                Logger.logMessage("needExit");
                                Intent intent = new Intent(ShareAndSaveActivity.this, RootActivityNew.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("needExit", true);
                                startActivity(intent);
                                CompatHelper.onActivityCreated(ShareAndSaveActivity.this);
                            }
                        }
                    }, getString(R.string.cancel), null);
        } else {
            showAlertWithButtons(getString(R.string.prompt), getResources()
                    .getString(R.string.exit_unsave), getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteTempPic();
                            if (getIntent().getBooleanExtra("IS_FROM_EXTERNAL_ACTION",
                                    false)) {
                                sendCloseBroadcast();
                            } else {
                                Intent intent = new Intent(ShareAndSaveActivity.this, RootActivityNew.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("needExit", true);
                                startActivity(intent);
                                CompatHelper.onActivityCreated(ShareAndSaveActivity.this);
                            }
                        }
                    }, getString(R.string.cancel), null);
        }
    }

    /**
     * 发送关闭相关界面的广播。
     */
    private void sendCloseBroadcast() {
        Intent intent = new Intent();
        // This action string differs from the close action that goHome broadcasts.
        intent.setAction("MTTT_CLOSE_ACTIVITY_ACTION");
        sendBroadcast(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void setLoading(boolean loading) {
        // The share row may call this from any thread, so the dialog is toggled through handler
        // messages and not directly.
        if (loading) {
            handler.sendEmptyMessage(MSG_SHOW_PROGRESS);
        } else {
            handler.sendEmptyMessage(MSG_HIDE_PROGRESS);
        }
    }

    @Override
    public void onShareSelected(int position) {
        // Choosing any share target marks the picture as handed on, which allows deleteTempPic to
        // remove it when the user leaves unsaved.
        modified = true;
    }

    @Override
    public boolean needsBackgroundPrepare() {
        // Reports whether buildShareData will need to export the puzzle first, that is, whether
        // puzzle changes are pending.
        return puzzleManager.hasChanges();
    }

    @Override
    public String buildShareData(boolean useExisting) {
        // Exports and moves the picture to the material directory only when there are pending
        // changes and the caller did not ask to reuse the existing file; in both cases the current
        // stored path is returned.
        if (puzzleManager.hasChanges() && !useExisting) {
            puzzleManager.exportPuzzleImage();
            String shareFilePath = AppHelper.getStoredPath();
            String shareFileName = shareFilePath.substring(shareFilePath.lastIndexOf("/") + 1);
            String fileName = AppHelper.getMaterialDir() + "/" + shareFileName;
            File destFile = new File(fileName);
            File sourceFile = new File(shareFilePath);
            sourceFile.renameTo(destFile);//file move to material path
            AppHelper.saveTempPath(fileName);
        }
        return AppHelper.getStoredPath();
    }

    /**
     * 加载横幅广告。
     */
    private void loadBannerAd() {
        // An ad style of 0 turns banners off, so no request is made and bannerContainer keeps its
        // layout state.
        if (AppSettings.getAdStyle() == 0) {
            return;
        }
        // The slot asks for a banner as wide as the screen in dp, with a height of 0 passed
        // through AdSize, and the material size 690 by 388.
        MtAdSlot mtAdSlot = new MtAdSlot.Builder("LMP12257")
                .gender(MtAdSlot.GENDER.MALE)
                .ageRange(MtAdSlot.AGE.UNDER34)
                .adSize(new AdSize(DeviceUtils.getScreenWidthDp(), 0))
                .materialSize(new ImageSize(690, 388))
                .build();
        MeituAdManager.getMtAdTemplate().loadBanner(mtAdSlot, this, new BannerAdListener() {

            @Override
            public void onSuccess(BannerAdData bannerAdData) {
                LogUtils.d("onSuccess.");
                // A null result is ignored, so bannerAdData stays null and onDestroy has nothing
                // to destroy.
                if (bannerAdData == null) {
                    return;
                }
                // The data is stored on the activity so that onDestroy or onClose can destroy it
                // later.
                ShareAndSaveActivity.this.bannerAdData = bannerAdData;
                bannerAdData.setBannerInteractionListener(new BannerAdData.BannerInteractionListener() {
                    @Override
                    public void onAdShow(View view) {
                        LogUtils.d("onAdShow.");
                        if (bannerContainer != null) {
                            // Removes earlier children so that only the newest ad view is in the
                            // container, then makes it visible if it is not already.
                            bannerContainer.removeAllViews();
                            bannerContainer.addView(view);
                            if (bannerContainer.getVisibility() != View.VISIBLE) {
                                bannerContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onAdClick(View view) {
                        LogUtils.d("onAdClick.");
                    }

                    @Override
                    public void onClose() {
                        LogUtils.d("onClose.");
                        // Hides the container and destroys the data, setting the field to null so
                        // that onDestroy does not destroy it a second time.
                        if (bannerContainer != null) {
                            bannerContainer.removeAllViews();
                            bannerContainer.setVisibility(View.GONE);
                        }
                        if (ShareAndSaveActivity.this.bannerAdData != null) {
                            ShareAndSaveActivity.this.bannerAdData.destroy();
                            ShareAndSaveActivity.this.bannerAdData = null;
                        }
                    }
                });
            }

            @Override
            public void onAdLoadFailed(MeituAdException e) {
                // A failed load only logs, and the container keeps whatever state it had.
                LogUtils.d("onAdLoadFailed.");
            }
        });
    }

    /**
     * Handles the message codes defined above on behalf of the activity held by WeakHandler; each
     * case reads or writes the activity's fields directly.
     */
    private static class ShareHandler extends
            WeakHandler<ShareAndSaveActivity> {

        /**
         * @param t：关联 Activity 的句柄
         */
        public ShareHandler(ShareAndSaveActivity t) {
            super(t);
        }

        @Override
        public void handleMessage(Message msg) {
            // Stops when either parent or getParent() is null, so messages that arrive after the
            // activity is gone do nothing.
            if (parent == null) {
                return;
            }
            ShareAndSaveActivity shareActivity = getParent();
            if (shareActivity == null) {
                return;
            }

            try {
                switch (msg.what) {
                    case MSG_SAVE_PIC: {
                        // Shows the network dialog for the code in arg1, hides progress at once,
                        // and clears busy again after 800 ms.
                        NetworkUtil.showNetworkDialog(shareActivity, msg.arg1);
                        sendEmptyMessage(MSG_HIDE_PROGRESS);
                        sendEmptyMessageDelayed(MSG_RESET_BUSY, 800);
                        break;
                    }
                    //图片不可用
                    case MSG_PIC_ERROR: {
                        ToastUtil.showLongToast(shareActivity.resources
                                .getString(R.string.share_picError));
                        break;
                    }
                    //显示进度对话框
                    case MSG_SHOW_PROGRESS: {
                        // Relies on progressDialog, which initProgressDialog creates in onCreate
                        // before any message is sent.
                        shareActivity.progressDialog.show();
                        break;
                    }
                    //关闭进度对话框
                    case MSG_HIDE_PROGRESS: {
                        // Guards against both a null dialog and one that is not showing, so extra
                        // hide messages do no harm; busy is cleared either way.
                        if (shareActivity.progressDialog != null
                                && shareActivity.progressDialog.isShowing()) {
                            shareActivity.progressDialog.dismiss();
                        }
                        shareActivity.busy = false;
                        break;
                    }
                    //释放 busy 标识
                    case MSG_RESET_BUSY: {
                        shareActivity.busy = false;
                        break;
                    }
                    //显示保存图标
                    case MSG_SHOW_SAVED: {
                        // Reveals the saved picture and then runs the praise check, which only
                        // shows the dialog under its network, flag and time rules.
                        shareActivity.savedImage.setVisibility(View.VISIBLE);
                        shareActivity.showPraiseDialog();
                        break;
                    }
                    case MSG_CHECK_PRAISE: {
                        shareActivity.showPraiseDialog();
                        break;
                    }
                    default:
                }

            } catch (Exception e) {
                Logger.logException(e);
            }
        }

    }
}
