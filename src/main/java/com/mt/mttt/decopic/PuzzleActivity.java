/*
 * Runs the collage editing screen. On a fresh start, a ProgressTask decodes the photos named by
 * the launching intent (an external share, view or edit action, or an album pick list) off the UI
 * thread and posts each one to MessageHandler, which adds it to the shared PuzzleUtil instance on
 * the UI thread. After the process is recreated, the saved PuzzleInfo is reloaded the same way
 * instead. Results from the album, background, trinket and word-edit screens arrive in
 * onActivityResult; any that arrive while a recovery is still loading are flagged and replayed
 * when MSG_RECOVER_END is handled. A click lock held for 800 ms throttles the buttons that open
 * other screens, and a long press opens a popup with layer, copy and delete actions.
 */
package com.mt.mttt.decopic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.renvozo.widget.CustomAlertDialog;
import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.mtalbum.AlbumActivity;
import com.mt.mttt.mtalbum.album.AlbumStore;
import com.mt.mttt.puzzle.PuzzleFrameLayout;
import com.mt.mttt.puzzle.PuzzleImage;
import com.mt.mttt.puzzle.PuzzleInfo;
import com.mt.mttt.puzzle.PuzzleInfoStore;
import com.mt.mttt.puzzle.PuzzleItem;
import com.mt.mttt.puzzle.PuzzleItemView;
import com.mt.mttt.puzzle.PuzzleUtil;
import com.mt.mttt.setting.PhotoQCSettiingActivity;
import com.mt.mttt.setting.PuzzleSettingActivity;
import com.mt.mttt.setting.SysNewplayhelpActivity;
import com.mt.mttt.setting.VoiceSettingActivity;
import com.mt.mttt.share.ShareAndSaveActivity;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ProgressTask;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.util.UriUtils;
import com.mt.mttt.util.WeakHandler;
import com.mt.mttt.word.WordEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * PuzzleUtil reports long presses to doLongClickAction and word edit requests to
 * onWordEditRequested; initViews, recoverView and loadDefaultView register this activity with the
 * singleton for those callbacks.
 */
public class PuzzleActivity extends MTActivity implements View.OnClickListener,
        PuzzleUtil.LongClickActionListener, PuzzleUtil.DoubleTapHandler {

    /**
     * Both the home button and the picture button use this code, and so does the back key through
     * openAlbumForPhoto. In every case the result is read back from AlbumStore in
     * handlePickedPhotos.
     */
    public static final int REQUEST_PICK_PHOTO = 101;
    /**
     * Extra key under which fromExternalAction is forwarded to ShareAndSaveActivity.
     */
    public static final String EXTRA_FROM_EXTERNAL_ACTION = "IS_FROM_EXTERNAL_ACTION";
    /**
     * Word editing has no constant; it uses the literal request code 300 in startWordEdit,
     * onWordEditRequested and onActivityResult.
     */
    private static final int REQUEST_PICK_BACKGROUND = 102;
    private static final int REQUEST_PICK_TRINKET = 103;

    private ImageButton openWidgetButton;
    private ImageButton toTopButton;
    private ImageButton toBottomButton;
    private ImageButton deleteButton;
    private ImageButton moreSettingsButton;
    private ImageButton lockWidgetButton;

    /**
     * Codes for MessageHandler. The load tasks decode bitmaps on a worker thread, and every change
     * to the views is routed through these messages so it runs on the UI thread.
     */
    private static final int MSG_ADD_PHOTO = 200;
    private static final int MSG_RECOVER_VIEW = 201;
    private static final int MSG_LOAD_BACKGROUND = 202;
    private static final int MSG_RECOVER_END = 203;
    private static final int MSG_REFRESH = 204;

    /**
     * MENU_HELP and MENU_CHANGE_ASCII also serve as view tags in the more-settings popup, so the
     * popup's click listener switches on the same values as handleMenuItem.
     */
    private static final int MENU_PUZZLE_SETTING = 1;
    private static final int MENU_PIC_SETTING = 2;
    private static final int MENU_VOICE_SETTING = 3;
    private static final int MENU_HELP = 4;
    private static final int MENU_CHANGE_ASCII = 5;

    /**
     * Static, so a collapsed or expanded widget column carries over to the next instance of this
     * activity. The animator below is built lazily on the first toggle and then reused.
     */
    private static boolean widgetExpanded = true;
    private ValueAnimator widgetAnimator = null;

    private MessageHandler messageHandler;

    // ui
    private PuzzleFrameLayout puzzleView;
    private LinearLayout widgetLayout;

    // data
    private PuzzleUtil puzzleManager;

    /**
     * Id of the background chosen in AddBgPicActivity. It is sent back to the picker as
     * mCurSelectedId, kept in the saved state under BG_PATH_KEY, and reset to "default_bg"
     * whenever the background falls back to the default image.
     */
    private String bgSelectedId = "default_bg";
    /**
     * Last trinket map id and resource id. Both are sent to AddTrinketActivity and replaced from
     * its result. mapId defaults to 1 when the result lacks it; resId is updated only when the
     * trinket is actually added.
     */
    private int mapId = 1;
    private int resId = 0;

    /**
     * Volatile because the TimerTask in delayUnlockClick clears it from the timer's thread while
     * onClick reads it on the UI thread.
     */
    private volatile boolean clickLocked = false;

    // word
    private PuzzleItemView editingItem = null;


    // background for recover from pause
    private boolean bgPendingChange = false;
    /**
     * Set by a background pick. With bgPendingChange set, recoverView applies this path at once
     * and the recovery task skips the saved background. Otherwise the task overwrites both fields
     * with the saved values before it posts MSG_LOAD_BACKGROUND, which reads them.
     */
    private String bgPath;
    private boolean bgIsMaterial = false;

    /**
     * The last trinket or word result Intent. The three flags below record which results came in
     * while recovering was true; MSG_RECOVER_END replays them in the order photo, trinket, word.
     * Trinket and word results share this one field, so the later of the two overwrites the
     * earlier.
     */
    private Intent pendingIntent = null;
    private boolean recovering = false;
    private boolean pendingPhotoPick = false;
    private boolean pendingTrinketResult = false;
    private boolean pendingWordResult = false;

    /**
     * Bundle key for wordDelPath. wordDelPath is the path of the word item being re-edited; after
     * recreation editingItem is null, so handleWordResult finds the old item by this path instead.
     */
    private String KEY_WORD_DEL_PATH = "word_need_del_path";
    private String wordDelPath = null;

    /**
     * Bundle key for bgSelectedId; onCreate reads it back only on the recovery path.
     */
    private String BG_PATH_KEY = "bg_path_key";

    /**
     * Fixed once in onCreate. It selects how loadDefaultView reads its photos, and it is passed on
     * to the album from the home button and to the share screen.
     */
    private boolean fromExternalAction = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The handler is created before either load path can start posting to it. initViews must
        // run before recoverView or loadDefaultView because it obtains puzzleManager.
        // fromExternalAction must be set before loadDefaultView's task reads it.
        super.onCreate(savedInstanceState);
        Logger.logMessage("onCreate !!");

        messageHandler = new MessageHandler(this);

        setContentView(R.layout.puzzle_activity);
        initViews();
        initScreenMetrics();
        initReceiver();

        fromExternalAction = isFromExternalAction();

        if (savedInstanceState != null) {
            Logger.logMessage("savedInstanceState !!");

            // Set before recoverView starts its task, so any result delivered before
            // MSG_RECOVER_END is only flagged, not applied to a half-built layout.
            recovering = true;

            wordDelPath = savedInstanceState.getString(KEY_WORD_DEL_PATH);
            recoverView();

            // May be null when no id was saved; startBackgroundPicker substitutes "default_bg" in
            // that case.
            bgSelectedId = savedInstanceState.getString(BG_PATH_KEY);

        } else {
            loadDefaultView();
        }
    }

    /**
     * Returns a readable image path, or null after showing a toast. On a missing stream extra or a
     * missing file it also finishes the activity, and loadDefaultView finishes again whenever null
     * comes back.
     */
    private String getPathFromIntent() {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri uri = null;
        // Shared content arrives in EXTRA_STREAM, while the view and edit actions carry it as the
        // intent data. Any other action leaves uri null. This runs on the load task, so messages
        // are posted to the UI thread.
        if (Intent.ACTION_SEND.equals(action)) {
            uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri == null) {
                toastOnUiThread(R.string.file_path_error);
                finish();
                return null;
            }
        }else if(Intent.ACTION_VIEW.equals(action) || Intent.ACTION_EDIT.equals(action)
                    || "com.mt.mttt.intent.action.EDIT".equals(action)
                    || "com.mt.mttt.intent.action.PUZZLE".equals(action)) {
            uri = intent.getData();
        }

        // First tries to resolve the uri to a real file path. For a file-scheme uri that UriUtils
        // cannot resolve, the uri's own path is used instead.
        String path = UriUtils.getFilePathFromUri(this, uri);

        Logger.logMessage("filepath = " + path);

        if (path == null && uri != null && uri.getScheme().equals("file")) {
            path = uri.getPath();
        }

        Logger.logMessage("filepath = " + path);

        // When the path is null or not an image file, the uri content is copied to uri.tmp in the
        // material directory and that copy is used. For example, a content uri with no file behind
        // it ends up as <materialDir>/uri.tmp if the copy succeeds.
        boolean isImageFile = FileUtils.isImageFile(path);
        if (!isImageFile) {
            path = AppHelper.getMaterialDir() + "/" + "uri.tmp";
            isImageFile = UriUtils.copyUriToFile(this, uri,
                    path);
        }

        // An image path is returned only if the file exists on disk; otherwise the user sees
        // file_unexists and the activity finishes.
        if (isImageFile) {
            File picFile = new File(path);

            if (picFile.exists()) {
                return path;
            } else {
                toastOnUiThread(R.string.file_unexists);
                finish();
                return null;
            }

        } else {
            // When the copy fails, a toast is shown and no path is returned.
            toastOnUiThread(R.string.file_unexists);
            return null;
        }
    }

    /**
     * Needed because getPathFromIntent runs inside ProgressTask.runTask, and Toast must be shown
     * from the UI thread.
     */
    private void toastOnUiThread(final int messageId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PuzzleActivity.this, getResources().getString(messageId), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * True for the same five actions getPathFromIntent handles, so an external launch always goes
     * through intent parsing instead of the album list extra.
     */
    private boolean isFromExternalAction() {
        Intent intent = getIntent();
        String action = intent.getAction();

        if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action) || Intent.ACTION_EDIT.equals(action)
                || "com.mt.mttt.intent.action.EDIT".equals(action) || "com.mt.mttt.intent.action.PUZZLE"
                .equals(action)) {
            return true;
        }

        return false;
    }

    /**
     * Stores the display size and density in static AppHelper fields that other code reads. This
     * runs on every onCreate, so a rotation refreshes the values.
     */
    public void initScreenMetrics() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        AppHelper.screenWidth = metrics.widthPixels;
        AppHelper.screenHeight = metrics.heightPixels;
        AppHelper.screenDensity = metrics.density;

        Logger.logMessage("MTData.mScreenWidth = " + AppHelper.screenWidth
                + " MTData.mScreenHeight = " + AppHelper.screenHeight
                + " MTData.mDensity = " + AppHelper.screenDensity);
    }

    /**
     * Rebuilds the layout after process recreation. The manager is re-initialised on an empty
     * view, a pending background is applied, and then a task reloads PuzzleInfo and posts one
     * MSG_RECOVER_VIEW per item, one MSG_LOAD_BACKGROUND unless a new background is pending, and
     * finally MSG_RECOVER_END.
     */
    private void recoverView() {
        Logger.logMessage("recoverView !!!");

        // restore states
        puzzleView.removeAllViews();
        puzzleManager.init(this, puzzleView);

        // recover background
        if (bgPendingChange) {
            puzzleManager.setBackgroundPhoto(bgPath, bgIsMaterial);
            // bgPendingChange stays true here on purpose: the task below checks it to skip the
            // saved background, then clears it.
            bgPath = "";
        }

        // recover photos
        new ProgressTask(this,
                getResources().getString(R.string.please_wait),
                getResources().getString(R.string.download_pic_resource)) {

            @Override
            public void runTask() {
                PuzzleInfoStore puzzleInfoStore = new PuzzleInfoStore();
                PuzzleInfo puzzleInfo = puzzleInfoStore.load();

                // If no newer background was picked, the saved one is copied into the shared
                // fields; the handler applies it on the UI thread.
                if (!bgPendingChange) {
                    bgPath = puzzleInfo.getPhotoPath();
                    bgIsMaterial = puzzleInfo.isShowFrame();

                    Message msg = new Message();
                    msg.what = MSG_LOAD_BACKGROUND;
                    messageHandler.sendMessage(msg);
                } else {
                    bgPendingChange = false;
                }

                ArrayList<PuzzleItem> items = puzzleInfo.getItems();
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    // The first four values of the saved matrix become the bounds handed to
                    // addPhotoItem, which places the item where it was. Items without a path are
                    // skipped entirely.
                    float[] bounds = new float[4];
                    PuzzleItem itemEntity = items.get(i);
                    float[] pvs = itemEntity.getMatrix();
                    bounds[0] = pvs[0];
                    bounds[1] = pvs[1];
                    bounds[2] = pvs[2];
                    bounds[3] = pvs[3];
                    if (itemEntity.getPath() != null) {
                        // Decoded here on the worker thread; only the addPhotoItem call in the
                        // handler touches the view.
                        Bitmap bitmap = puzzleManager.loadPhotoBitmap(
                                itemEntity.getPath(), itemEntity.getLayer());

                        Logger.logMessage("recoverView itemEntity.getPhotoType() = " + itemEntity.getLayer());

                        PuzzleImage image = new PuzzleImage();
                        image.bitmap = bitmap;
                        image.path = itemEntity.getPath();
                        image.kind = itemEntity.getLayer();
                        image.bounds = bounds;

                        Message msg = new Message();
                        msg.what = MSG_RECOVER_VIEW;
                        msg.obj = image;
                        messageHandler.sendMessage(msg);
                    }
                }

                // Sent after every item message through the same handler, so it is handled only
                // after all items have been added and only then are deferred results replayed.
                Message msg = new Message();
                msg.what = MSG_RECOVER_END;
                messageHandler.sendMessage(msg);
            }
        }.executeWithProgress();

        puzzleManager.setLongClickActionListener(this);
    }

    /**
     * Fresh start: clears the view, sets the default background from the material folder, and
     * loads the photos from the intent on a worker task.
     */
    private void loadDefaultView() {
        puzzleView.removeAllViews();

        puzzleManager.init(this, puzzleView);

        puzzleManager.setBackgroundPhoto(AppHelper.getMaterialDir()
                + "/material/b_beijing_14.jpg", false);

        new ProgressTask(this,
                getResources().getString(R.string.please_wait),
                getResources().getString(R.string.download_pic_resource)) {

            @Override
            public void runTask() {
                ArrayList<String> uriList;

                // An external launch contributes exactly one path. A null path means
                // getPathFromIntent already reported the problem, so the activity finishes and
                // nothing is added.
                if (fromExternalAction) {
                    String path = getPathFromIntent();
                    if (path == null) {
                        finish();
                        return;
                    }
                    uriList = new ArrayList<String>();
                    uriList.add(path);
                } else {
                    // Otherwise the photo paths come from the album screen through the
                    // album_pick_image_data string list extra.
                    uriList = getIntent()
                            .getStringArrayListExtra(
                                    "album_pick_image_data");
                }

                int size = uriList.size();
                for (int i = 0; i < size; i++) {
                    String path = uriList.get(i);
                    if (path != null) {
                        // Each photo is added as type 1, the type that handlePickedPhotos later
                        // syncs against the album selection.
                        Bitmap bitmap = puzzleManager.loadPhotoBitmap(path, 1);
                        PuzzleImage image = new PuzzleImage();
                        image.bitmap = bitmap;
                        image.path = path;
                        image.kind = 1;

                        Message msg = new Message();
                        msg.what = MSG_ADD_PHOTO;
                        msg.obj = image;
                        messageHandler.sendMessage(msg);
                    }
                }

                // Posted after all MSG_ADD_PHOTO messages, so selectTopItem runs once every photo
                // is in place.
                Message msg = new Message();
                msg.what = MSG_REFRESH;
                messageHandler.sendMessage(msg);
            }
        }.executeWithProgress();

        puzzleManager.setLongClickActionListener(this);
    }

    private void initReceiver() {
        registerCloseReceiver(); // 注册
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as long
     * as this instance.
     */
    public void registerCloseReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mt.mttt.close.action");
        registerReceiver(closeReceiver, intentFilter); // 注册
    }

    /**
     * Any component sending com.mt.mttt.close.action makes this screen release the manager and
     * finish; the action is compared ignoring case.
     */
    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action
                    .equalsIgnoreCase("com.mt.mttt.close.action")) {
                puzzleManager.release();
                finish();
                Logger.logMessage("CLOSE_ACTIVITY_ACTION !!");
            }
        }
    };

    /**
     * Wires every toolbar button to onClick, except lockWidgetButton, which is hidden and gets no
     * listener.
     */
    private void initViews() {

        findViewById(R.id.btn_puzzle_home).setOnClickListener(this);
        findViewById(R.id.btn_puzzle_next).setOnClickListener(this);
        findViewById(R.id.btn_puzzle_trinket).setOnClickListener(this);

        openWidgetButton = (ImageButton) findViewById(R.id.btn_openwidget);
        openWidgetButton.setOnClickListener(this);

        toTopButton = (ImageButton) findViewById(R.id.btn_totop);
        toTopButton.setOnClickListener(this);

        toBottomButton = (ImageButton) findViewById(R.id.btn_tobottom);
        toBottomButton.setOnClickListener(this);

        moreSettingsButton = (ImageButton) findViewById(R.id.btn_more_settings);
        moreSettingsButton.setOnClickListener(this);

        puzzleView = (PuzzleFrameLayout) findViewById(R.id.puzzle_view);
        widgetLayout = (LinearLayout) findViewById(R.id.layout_widget);

        deleteButton = (ImageButton) findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);

        lockWidgetButton = (ImageButton) findViewById(R.id.btn_lockwidget);
        lockWidgetButton.setVisibility(View.INVISIBLE);

        findViewById(R.id.btn_puzzle_picture)
                .setOnClickListener(this);
        findViewById(R.id.btn_puzzle_material)
                .setOnClickListener(this);

        findViewById(R.id.btn_puzzle_word).setOnClickListener(this);

        // Static field on AddTrinketActivity; resetting it here means the trinket list starts from
        // the top for each new editing session.
        AddTrinketActivity.savedScrollTop = 0;

        // PuzzleUtil is a singleton, so the same manager outlives this activity; release() in
        // onDestroy and in closeReceiver frees what it holds.
        puzzleManager = PuzzleUtil.getInstance();
        puzzleManager.setItemListener(this);

    }

    /**
     * Only the two strings go into the bundle, each only when non-null; the items and background
     * are persisted separately by savePuzzleInfo after the superclass has saved its state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        if (wordDelPath != null) {
            outState.putString(KEY_WORD_DEL_PATH, wordDelPath);
        }

        if (bgSelectedId != null) {
            outState.putString(BG_PATH_KEY, bgSelectedId);
        }

        super.onSaveInstanceState(outState);

        puzzleManager.savePuzzleInfo();
    }

    @Override
    protected void onResume() {
        Logger.logMessage("PuzzleActivity onResume");
        super.onResume();
    }

    /**
     * Releases the shared manager before unregistering, so a close broadcast followed by onDestroy
     * calls release() twice.
     */
    @Override
    protected void onDestroy() {
        Logger.logMessage("PuzzleActivity destory");
        puzzleManager.release();
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The first click sets the lock and every later click is ignored until it clears. Buttons
        // that open another screen keep it until delayUnlockClick's timer fires, so a double tap
        // within 800 ms opens only one screen. The in-place buttons clear it at once.
        if (clickLocked) {
            return;
        } else {
            clickLocked = true;
        }

        switch (view.getId()) {

            case R.id.btn_puzzle_home: {
                StatisticsReporter.recordEvent(this, "0202");
                openAlbumForPhoto();
            }
            break;

            case R.id.btn_puzzle_next: {
                StatisticsReporter.recordEvent(this, "0204");
                startShare();
            }
            break;

            case R.id.btn_puzzle_material: {
                StatisticsReporter.recordEvent(this, "0216");
                startBackgroundPicker();
            }
            break;

            case R.id.btn_puzzle_picture: {
                StatisticsReporter.recordEvent(this, "0214");
                openPicturePicker();
            }
            break;

            case R.id.btn_puzzle_trinket: {
                StatisticsReporter.recordEvent(this, "0215");
                startTrinket();
            }
            break;

            case R.id.btn_puzzle_word: {
                StatisticsReporter.recordEvent(this, "0217");
                startWordEdit();
            }
            break;

            case R.id.btn_openwidget: {
                // These cases unlock immediately so the widget buttons can be tapped repeatedly;
                // delayUnlockClick still runs afterwards and clears the already-cleared flag.
                clickLocked = false;
                toggleWidget();
            }
            break;

            case R.id.btn_totop: {
                clickLocked = false;
                StatisticsReporter.recordEvent(this, "0208");
                puzzleManager.moveUp();
            }
            break;

            case R.id.btn_tobottom: {
                clickLocked = false;
                StatisticsReporter.recordEvent(this, "0209");
                puzzleManager.moveDown();
            }
            break;

            case R.id.btn_more_settings: {
                clickLocked = false;
                showMoreMenu();
            }
            break;

            case R.id.btn_delete: {
                clickLocked = false;
                StatisticsReporter.recordEvent(this, "0207");
                puzzleManager.removeSelectedItem();
            }
            break;

        }

        delayUnlockClick();
    }

    private PopupWindow morePopup = null;

    /**
     * Builds the popup once with one entry per menu id; each entry carries its id as its tag. The
     * same button call then shows the popup or hides it.
     */
    private void showMoreMenu() {
        if (morePopup == null) {
            View.OnClickListener itemClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int type = (Integer) v.getTag();
                    switch (type) {
                        case MENU_HELP:
                            Intent intent = new Intent(
                                    PuzzleActivity.this,
                                    SysNewplayhelpActivity.class);
                            startActivity(intent);
                            break;
                        case MENU_CHANGE_ASCII:
                            // Sends the selected item to PuzzleUtil for editing; a word item
                            // reaches onWordEditRequested through the item listener.
                            puzzleManager.editSelectedItem();
                            break;

                        default:
                            break;
                    }
                    morePopup.dismiss();
                }
            };

            int[] menus = new int[]{MENU_CHANGE_ASCII, MENU_HELP};

            int[] stringIds = new int[]{R.string.more_ascii_change, R.string.set_help};

            morePopup = OperationPopupFactory.createOperationPopup(this, menus, stringIds,
                    itemClickListener);
        }

        if (!morePopup.isShowing()) {
            // Placed below the button, shifted left by half its width and up by its full height.
            // For a 80×60 px button the offset is (-40, -60).
            morePopup.showAsDropDown(moreSettingsButton,
                    -moreSettingsButton.getWidth() / 2,
                    -moreSettingsButton.getHeight());
        } else {
            morePopup.dismiss();
        }

    }

    /**
     * Starts a new word. editingItem and wordDelPath are left as they are, so handleWordResult
     * removes an item only if an edit request set them earlier.
     */
    private void startWordEdit() {
        Intent wordIntent = new Intent(this, WordEditActivity.class);
        startActivityForResult(wordIntent, 300);
        CompatHelper.pushUpEnter(this);
    }

    /**
     * Unlocks clicks again after a short delay.
     */
    private void delayUnlockClick() {
        final Timer timer = new Timer();
        TimerTask unlockTask = new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's own thread; cancelling the timer here stops that thread once
                // the single unlock has happened.
                clickLocked = false;
                timer.cancel();
            }
        };
        // 800 ms, with a new Timer created for each click that ends once its task has run.
        timer.schedule(unlockTask, 800);
    }

    /**
     * The current photos are synced to the album before it opens; on return handlePickedPhotos
     * treats the album selection as the full new set of type-1 photos.
     */
    private void openAlbumForPhoto() {
        puzzleManager.syncPhotosToAlbum();
        AlbumActivity.startAlbumForResult(PuzzleActivity.this,
                true,
                true,
                fromExternalAction,
                PuzzleActivity.class.getName(),
                REQUEST_PICK_PHOTO);

        CompatHelper.pushUpEnter(this);
    }

    /**
     * clearUserData runs before the share screen starts; the source tag and external flag travel
     * as extras.
     */
    private void startShare() {
        clearUserData();
        Intent goMir = new Intent(this, ShareAndSaveActivity.class);
        goMir.putExtra(EXTRA_FROM_EXTERNAL_ACTION, fromExternalAction);
        goMir.putExtra("INTENT_FROM", "INTENT_FROM_PUZZLE");
       startActivity(goMir);
        CompatHelper.onActivityCreated(this);
    }

    /**
     * Sends the current background id so the picker can mark it, using "default_bg" when none is
     * known.
     */
    private void startBackgroundPicker() {
        Intent intent = new Intent(this, AddBgPicActivity.class);

        if (bgSelectedId == null) {
            bgSelectedId = "default_bg";
        }
        intent.putExtra("mCurSelectedId", bgSelectedId);
        startActivityForResult(intent, REQUEST_PICK_BACKGROUND);
        CompatHelper.pushUpEnter(this);
    }

    /**
     * Same album request as openAlbumForPhoto, except the external-launch flag is always false
     * here.
     */
    private void openPicturePicker() {
        puzzleManager.syncPhotosToAlbum();
        AlbumActivity.startAlbumForResult(PuzzleActivity.this,
                true,
                true,
                false,
                PuzzleActivity.class.getName(),
                REQUEST_PICK_PHOTO);
        CompatHelper.pushUpEnter(this);
    }

    /**
     * The static flag is flipped before start() because the update listener reads it to choose the
     * direction. On expand, the layout is made visible first; on collapse, the end listener hides
     * it.
     */
    private void toggleWidget() {
        ValueAnimator animator = createWidgetAnimator();

        if (widgetExpanded) {
            StatisticsReporter.recordEvent(this, "0206");
            widgetExpanded = false;
            animator.start();
            toggleCloseButton();
        } else {
            StatisticsReporter.recordEvent(this, "0205");
            widgetExpanded = true;
            widgetLayout.setVisibility(View.VISIBLE);
            animator.start();
            toggleOpenButton();
        }
    }

    private void toggleOpenButton() {
        openWidgetButton
                .setBackgroundResource(R.drawable.widget_close_selector);
    }

    private void toggleCloseButton() {
        openWidgetButton
                .setBackgroundResource(R.drawable.widget_open_selector);
    }

    /**
     * Built on the first toggle and reused afterwards. Each offset is the layout height minus the
     * button's top, measured once at that moment.
     */
    private ValueAnimator createWidgetAnimator() {
        if (widgetAnimator != null) {
            return widgetAnimator;
        }

        final View[] widgets = new View[] {
                toTopButton, toBottomButton, deleteButton, moreSettingsButton
        };

        final float[] offsets = new float[4];

        // Example: layout height 400 and toTopButton top 100 gives an offset of 300. Expanding
        // moves translationY from 300 down to 0; collapsing moves it from 0 up to 300, sliding the
        // button below the layout edge.
        offsets[0] = widgetLayout.getHeight() - toTopButton.getTop();
        offsets[1] = widgetLayout.getHeight() - toBottomButton.getTop();
        offsets[2] = widgetLayout.getHeight() - deleteButton.getTop();
        offsets[3] = widgetLayout.getHeight() - moreSettingsButton.getTop();

        widgetAnimator = ValueAnimator.ofFloat(0f, 1f);
        widgetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                if (widgetExpanded) {
                    for (int i = 0; i < widgets.length; i++) {
                        widgets[i]
                                .setTranslationY(offsets[i]
                                        - offsets[i]
                                        * (Float) animation.getAnimatedValue());
                    }
                } else {
                    for (int i = 0; i < widgets.length; i++) {
                        widgets[i]
                                .setTranslationY(offsets[i]
                                        * (Float) animation.getAnimatedValue());
                    }
                }
            }
        });
        widgetAnimator.setDuration(400);
        widgetAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only a finished collapse hides the layout; a finished expand leaves it visible.
                if (!widgetExpanded) {
                    widgetLayout.setVisibility(View.GONE);
                }
            }
        });
        return widgetAnimator;
    }

    /**
     * "from" = "puzzle" and the last map and resource ids go to the trinket screen, which returns
     * the chosen path with updated ids.
     */
    private void startTrinket() {
        Logger.logMessage("startTrinketActivity = " + mapId);

        Intent intent = new Intent(this, AddTrinketActivity.class);
        intent.putExtra("mCurMapId", mapId);
        intent.putExtra("from", "puzzle");
        intent.putExtra("mCurResId", resId);
        startActivityForResult(intent, REQUEST_PICK_TRINKET);

        CompatHelper.pushUpEnter(this);
    }

    /**
     * Makes the type-1 photos in the view match the album selection. Example: the view holds A and
     * B and the album returns B and C. A is recycled and removed, B is matched and dropped from
     * the list, and only C is decoded and added.
     */
    private void handlePickedPhotos() {
        Logger.logMessage("PHOTO_PICKED_WITH_DATA !!!");

        ArrayList<String> photos = AlbumStore.getInstance().getPaths();

        // 需要更新的view已经在view中
        ArrayList<String> viewUriLists = new ArrayList<String>();

        Logger.logMessage("uriList = " + photos.size());

        // 统计更新photo
        int count = puzzleView.getChildCount();

        // Records the paths already shown before any removal, so a selection that lists a path
        // twice adds it only once.
        for (int i = 0; i < count; i++) {
            PuzzleItemView puzzleItemView = (PuzzleItemView) puzzleView
                    .getChildAt(i);
            if (puzzleItemView != null
                    && puzzleItemView.getPhotoType() == 1) {
                viewUriLists.add(puzzleItemView.getPhotoPath());
            }
        }

        // i-- after a removal re-examines the index that the next child has just shifted into.
        for (int i = 0; i < puzzleView.getChildCount(); i++) {
            PuzzleItemView puzzle = (PuzzleItemView) puzzleView
                    .getChildAt(i);
            // 将不存在的view 删除
            if (puzzle.getPhotoType() == 1) {

                if (photos.contains(puzzle.getPhotoPath())) {
                    // 将已存在的view 剔除
                    for (int j = 0; j < photos.size(); j++) {
                        // Only the first matching entry is dropped, so each view consumes one
                        // occurrence of its path.
                        if (photos.get(j).equals(puzzle.getPhotoPath())) {
                            photos.remove(j);
                            break;
                        }
                    }

                } else {
                    // Removing a photo marks the puzzle as changed.
                    puzzleManager.setUnsaved(true);

                    puzzle.recycleBitmaps();
                    puzzleView.removeView(puzzle);
                    i--;
                }
            }
        }
        System.gc();

        // 将新增的view 加入view中
        for (String currUri : photos) {
            if (!viewUriLists.contains(currUri) && currUri != null) {
                Bitmap bitmap = puzzleManager.loadPhotoBitmap(
                        currUri, 1);
                // A path whose bitmap fails to decode is skipped without a message.
                if (bitmap != null) {
                    puzzleManager.addPhotoItem(currUri, bitmap, this,
                            null, 1, true);
                }
            }
        }

        // Selection is cleared and indices are refreshed before MSG_REFRESH selects the new top
        // item.
        puzzleManager.clearSelection();

        puzzleManager.refreshIndices();
        Message msg = new Message();
        msg.what = MSG_REFRESH;
        messageHandler.sendMessage(msg);
    }

    /**
     * True if the path lies under <materialDir>/material/, or if any material database row has
     * exactly this path.
     */
    private boolean isMaterialFile(String path) {
        if (path.startsWith(AppHelper.getMaterialDir() + "/material/")) {
            return true;
        }

        // quotes are doubled so the path stays inside the SQL string literal
        String selection = "(path='" + path.replace("'", "''") + "')";
        // Any non-empty query result counts as a material file.
        MaterialEntityManager materialManager = new MaterialEntityManager(getApplicationContext());
        if (materialManager.queryMaterials(selection, false).size() != 0) {
            return true;
        }

       return false;

    }

    /**
     * mapId is updated and stale trinkets are cleaned even when no trinket was chosen. When
     * countOverlays() is already 15 or more, a dialog is shown and nothing is added, and resId
     * keeps its old value.
     */
    private void handleTrinketResult(Intent data) {
        String trinketPath = data.getStringExtra("trinketPath");
        mapId = data.getIntExtra("mCurMapId", 1);

        removeInvalidItems();

        if (trinketPath == null) {
            return;
        }

        if (puzzleManager.countOverlays() >= 15) {
            new CustomAlertDialog.CustomDialogBuilder(this)
                    .setMessageResId(R.string.material_over_limited_tip)
                    .setNeutralButtonResId(R.string.ok, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
            return;
        }

        resId = data.getIntExtra("mCurResId", 0);
        // An empty path is ignored; a non-empty one is added as type 2.
        if (trinketPath != null && trinketPath.length() != 0) {
            Bitmap bitmap = puzzleManager.loadPhotoBitmap(trinketPath,
                    2);
            puzzleManager.addPhotoItem(trinketPath, bitmap, this,
                    null, 2, true);
        }

        puzzleManager.clearSelection();

        Message msg = new Message();
        msg.what = MSG_REFRESH;
        messageHandler.sendMessage(msg);
    }

    /**
     * Walks from the last child to the first so removals do not shift children still to be
     * checked. A type-2 item is dropped if its file is missing or is no longer a material file.
     */
    private void removeInvalidItems() {
        int curCount = puzzleView.getChildCount();
        for (int i = curCount - 1; i >= 0; i--) {
            final PuzzleItemView puzzle = (PuzzleItemView) puzzleView
                    .getChildAt(i);
            if (puzzle != null && puzzle.getPhotoType() == 2) {
                if (!(new File(puzzle.getPhotoPath()).exists())
                        || !isMaterialFile(puzzle.getPhotoPath())) {
                    puzzleManager.removeItem(puzzle);
                    puzzleManager.setUnsaved(true);
                }
            }
        }

        // When getBackgroundFlag() is false, the background gets the same check; if it fails, the
        // default image is restored and bgSelectedId is reset to match.
        if (!puzzleManager.getBackgroundFlag()) {
            if (!(new File(puzzleManager.getBackgroundPath()).exists())
                    || !isMaterialFile(puzzleManager.getBackgroundPath())) {
                puzzleManager.setBackgroundPhoto(AppHelper.getMaterialDir()
                        + "/material/b_beijing_14.jpg", false);
                bgSelectedId = "default_bg";
                puzzleManager.setUnsaved(true);
            }
        }
    }

    /**
     * First removes the item being re-edited: by reference when editingItem is set, or by path
     * through wordDelPath after recreation. It then adds the returned word as a type-3 item unless
     * the overlay limit of 15 is reached.
     */
    private void handleWordResult(Intent data) {
        String wordPath = data.getStringExtra("word_key");
        Logger.writeLog("PuzzleActivity",
                "WordConfig.WORD_EIDT_RESULT path = " + wordPath);

        if (editingItem != null) {
            editingItem.recycleBitmaps();
            puzzleView.removeView(editingItem);
            editingItem = null;
        } else if (wordDelPath != null) {
            int count = puzzleView.getChildCount();
            // count stays fixed while children are removed; getChildAt returns null past the end,
            // and the null check skips those slots.
            for (int i = 0; i < count; i++) {
                PuzzleItemView child = (PuzzleItemView) puzzleView
                        .getChildAt(i);
                if (child != null
                        && child.getPhotoPath().equals(
                        wordDelPath)) {
                    child.recycleBitmaps();
                    puzzleView.removeView(child);
                    wordDelPath = null;
                }
            }
        }

        // Checked after the old item is gone, so replacing a word frees its own slot before the
        // count is taken.
        if (puzzleManager.countOverlays() >= 15) {
            showLimitDialog(R.string.material_over_limited_tip);
            return;
        }

        if (wordPath != null) {
            Bitmap bitmap = puzzleManager.loadPhotoBitmap(wordPath,
                    3);
            puzzleManager.addPhotoItem(wordPath, bitmap, this,
                    null, 3, false);
        }

        puzzleManager.clearSelection();

        Message msg = new Message();
        msg.what = MSG_REFRESH;
        messageHandler.sendMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.logMessage("onActivityResult");

        switch (requestCode) {

            // The flag is set whatever the resultCode and data are, because the album selection is
            // read from AlbumStore and not from the Intent. While recovering, the work waits for
            // MSG_RECOVER_END.
            case REQUEST_PICK_PHOTO: {
                pendingPhotoPick = true;
                if (recovering) {
                    break;
                }
                Logger.logMessage("onActivityResult doPickPhotoAction");
                handlePickedPhotos();
            }
            break;

            case REQUEST_PICK_TRINKET: {
                // A trinket result with no data is ignored completely, including the cleanup in
                // handleTrinketResult.
                if (data != null) {
                    pendingIntent = data;
                    pendingTrinketResult = true;
                    if (recovering) {
                        break;
                    }
                    handleTrinketResult(data);
                }
            }
            break;

            case 300: {
                // A cancelled word edit clears the pending old-item reference and path, so a later
                // result cannot remove that item by mistake.
                if (data == null) {
                    editingItem = null;
                    wordDelPath = null;
                } else {
                    pendingIntent = data;
                    pendingWordResult = true;
                    if (recovering) {
                        break;
                    }
                    handleWordResult(data);
                }
            }
            break;

            case REQUEST_PICK_BACKGROUND: {
                if (data != null) {
                    String picPath = data.getStringExtra("mCustomBGPath");
                    int pathStyle = data.getIntExtra("pathStyle", 1);
                    bgSelectedId = data.getStringExtra("mCurSelectedId");

                    Logger.logMessage("BACKGROUND_PIC_DATA picPath = "
                            + picPath);

                    // pathStyle 2 sets the background with true and anything else with false.
                    // bgPendingChange and bgPath are kept so recoverView reapplies this choice
                    // over the saved one.
                    if (picPath != null && picPath.length() != 0) {
                        if (pathStyle == 2) {
                            puzzleManager.setBackgroundPhoto(picPath,
                                    true);
                            bgIsMaterial = true;
                        } else {
                            puzzleManager.setBackgroundPhoto(picPath,
                                    false);
                            bgIsMaterial = false;
                        }
                        bgPendingChange = true;
                        bgPath = picPath;
                    } else {
                        ToastUtil.showToast(
                                resources
                                        .getString(R.string.fail2loadpic_error));
                    }
                } else {
                    // With no data returned, trinkets and the background are still rechecked with
                    // removeInvalidItems.
                    removeInvalidItems();
                }
            }
            break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Prevent finish the activity while back is pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens the album with REQUEST_PICK_PHOTO, the same as the home button, and
            // returning false skips the default finish.
            openAlbumForPhoto();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The order values match the item ids, so the menu lists the entries in id order.
        menu.add(0, MENU_PUZZLE_SETTING, 1, R.string.set_puzzle_setting);
        menu.add(0, MENU_PIC_SETTING, 2, R.string.set_pic_setting);
        menu.add(0, MENU_VOICE_SETTING, 3, R.string.set_voice_setting);
        menu.add(0, MENU_HELP, 4, R.string.set_help);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selection is reported as handled, including ids that handleMenuItem has no case
        // for.
        handleMenuItem(item.getItemId(), null);
        return true;
    }

    private void handleMenuItem(int id, Object object) {
        switch (id) {
            case MENU_PUZZLE_SETTING:
                Intent puzzleSettingintent = new Intent(PuzzleActivity.this, PuzzleSettingActivity.class);
                startActivity(puzzleSettingintent);
                break;
            case MENU_PIC_SETTING:
                Intent picSettingintent = new Intent(PuzzleActivity.this, PhotoQCSettiingActivity.class);
                startActivity(picSettingintent);
                break;
            case MENU_VOICE_SETTING:
                Intent voicestart = new Intent(PuzzleActivity.this, VoiceSettingActivity.class);
                startActivity(voicestart);
                break;
            case MENU_HELP:
                Intent intent = new Intent(PuzzleActivity.this, SysNewplayhelpActivity.class);
                startActivity(intent);
                break;
        }
    }

    private PopupWindow widgetPopup = null;

    /**
     * Builds the popup once; later long presses reuse it. Copy checks the limit that fits the
     * selection: countPhotos() below 9 for a type-1 item, countOverlays() below 15 for any other
     * type. Otherwise it shows a limit dialog.
     */
    @Override
    public void doLongClickAction(View view) {
        if (widgetPopup == null) {
            View custom = LayoutInflater.from(this).inflate(R.layout.popup_show_widget, null);
            Button topButton = (Button) custom.findViewById(R.id.widget_totop);
            topButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    StatisticsReporter.recordEvent(PuzzleActivity.this, "0110");
                    puzzleManager.bringToFront();
                    widgetPopup.dismiss();
                }
            });

            Button bottomButton = (Button) custom.findViewById(R.id.widget_tobottom);
            bottomButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    StatisticsReporter.recordEvent(PuzzleActivity.this, "0111");
                    puzzleManager.moveToBottom();
                    widgetPopup.dismiss();
                }
            });

            Button copyButton = (Button) custom.findViewById(R.id.widget_copy);
            copyButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (puzzleManager.getSelectedPhotoType() == 1) {
                        if (puzzleManager.countPhotos() >= 9) {
                            showLimitDialog(R.string.photo_over_limited_tip);
                        } else {
                            puzzleManager.reloadSelectedItem();
                            puzzleManager.clearSelection();
                            Message msg = new Message();
                            msg.what = MSG_REFRESH;
                            messageHandler.sendMessage(msg);
                        }
                    } else {
                        if (puzzleManager.countOverlays() >= 15) {
                            showLimitDialog(R.string.material_over_limited_tip);
                        } else {
                            puzzleManager.reloadSelectedItem();
                            puzzleManager.clearSelection();
                            Message msg = new Message();
                            msg.what = MSG_REFRESH;
                            messageHandler.sendMessage(msg);
                        }
                    }
                    StatisticsReporter.recordEvent(PuzzleActivity.this, "0112");
                    widgetPopup.dismiss();
                }
            });

            Button deleteButton = (Button) custom.findViewById(R.id.widget_delete);
            deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    StatisticsReporter.recordEvent(PuzzleActivity.this, "0113");
                    puzzleManager.removeSelectedItem();
                    widgetPopup.dismiss();
                }
            });

            widgetPopup = new PopupWindow(custom, getResources().getDimensionPixelSize(R.dimen.widget_width),
                    getResources().getDimensionPixelSize(R.dimen.widget_height));

            // A background drawable is set along with setOutsideTouchable so that a touch outside
            // the popup closes it.
            widgetPopup.setBackgroundDrawable(new BitmapDrawable());
            widgetPopup.setOutsideTouchable(true);
        }

        // Uses elements 8 and 9 of the item's destination points as the drop-down offset, clamping
        // y at 0. Any exception, such as a view that is not a PuzzleItemView, falls back to (0,
        // 0). A popup already showing is left as it is.
        if (!widgetPopup.isShowing()) {
            int x = 0;
            int y = 0;
            try {
                final float[] pos = ((PuzzleItemView) view).getDestPoint();
                x = (int) pos[8];
                y = (int) pos[9];
                if (y < 0) {
                    y = 0;
                }
            } catch (Exception e) {
                y = 0;
                x = 0;
            }
            widgetPopup.showAsDropDown(findViewById(R.id.view_show_widget), x, y);
            return;
        }

    }

    /**
     * Shared by the copy and word paths; the one OK button only dismisses the dialog.
     */
    private void showLimitDialog(int resId) {
        new CustomAlertDialog.CustomDialogBuilder(this).setMessageResId(resId)
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void onWordEditRequested(PuzzleItemView view) {
        // The reference serves the normal return; the path is also stored so onSaveInstanceState
        // can keep it if the activity is recreated while the editor is open.
        this.editingItem = view;
        wordDelPath = view.getPhotoPath();
        Intent intent = new Intent(PuzzleActivity.this, WordEditActivity.class);
        intent.putExtra("word_key", view.getPhotoPath());
        startActivityForResult(intent, 300);
    }

    /**
     * Holds the activity weakly through WeakHandler; a message that arrives after the activity is
     * gone is dropped.
     */
    private static final class MessageHandler extends WeakHandler<PuzzleActivity> {

        public MessageHandler(PuzzleActivity home) {
            super(home);
        }

        @Override
        public void handleMessage(Message msg) {
            PuzzleActivity puzzle = getParent();
            if (puzzle == null) {
                return;
            }
            switch (msg.what) {
                case MSG_ADD_PHOTO: {
                    PuzzleImage image = (PuzzleImage) msg.obj;
                    puzzle.puzzleManager.addPhotoItem(image.path,
                            image.bitmap, puzzle,
                            null, image.kind, true);
                }
                break;

                case MSG_RECOVER_VIEW: {
                    Logger.logMessage("MSG_RECOVER_VIEW !!!");

                    PuzzleImage image = (PuzzleImage) msg.obj;
                    // Unlike MSG_ADD_PHOTO, this passes the saved bounds so the item returns to
                    // its stored position, and it passes false as the last argument.
                    puzzle.puzzleManager.addPhotoItem(image.path,
                            image.bitmap, puzzle,
                            image.bounds, image.kind, false);
                }
                break;

                case MSG_RECOVER_END: {
                    Logger.logMessage("MSG_RECOVER_VIEW_END !!!");

                    // Replays the results deferred in onActivityResult, now that every saved item
                    // is in place, and only then clears recovering.
                    if (puzzle.pendingPhotoPick) {
                        puzzle.handlePickedPhotos();
                        puzzle.pendingPhotoPick = false;
                    }
                    if (puzzle.pendingTrinketResult) {
                        if (puzzle.pendingIntent != null) {
                            puzzle.handleTrinketResult(puzzle.pendingIntent);
                        }
                        puzzle.pendingTrinketResult = false;
                    }
                    if (puzzle.pendingWordResult) {
                        if (puzzle.pendingIntent != null) {
                            puzzle.handleWordResult(puzzle.pendingIntent);
                        }
                        puzzle.pendingWordResult = false;
                    }
                    puzzle.recovering = false;
                }
                break;

                case MSG_LOAD_BACKGROUND: {
                    // bgPath and bgIsMaterial were filled by the recovery task just before this
                    // message was posted.
                    puzzle.puzzleManager.setBackgroundPhoto(puzzle.bgPath,
                            puzzle.bgIsMaterial);
                }
                break;

                case MSG_REFRESH: {
                    // Selects the topmost item once a batch of additions is finished.
                    puzzle.puzzleManager.selectTopItem();
                }
            }
        }
    }

    ;

}
