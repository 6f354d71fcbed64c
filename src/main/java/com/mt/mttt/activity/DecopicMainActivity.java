/*
 * Runs the decoration editor screen: a PuzzleFrameLayout driven by the singleton PuzzleManager
 * shows a fixed background, and trinkets, frames and text come from child activities started for
 * result with request codes 1, 2 and 300. onActivityResult keeps each non-null result in
 * resultIntent with a pending flag, and applies it at once through the matching handle method
 * unless the activity was rebuilt from a saved bundle. Those handlers add items or set the frame
 * through the manager, then send message 203 to the handler. Clicks pass through a busy flag that
 * a delayed task is scheduled to clear. The lock state, frame id and edited text path are saved in
 * the instance-state bundle, and the launching intent's action decides how leaving the screen is
 * handled.
 */
package com.mt.mttt.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.renvozo.widget.DialogBuilder;
import com.mt.analytics.EventTracker;
import com.mt.mttt.R;
import com.mt.mttt.app.AppConfig;
import com.mt.mttt.material.database.dao.MaterialDao;
import com.mt.mttt.puzzle.PuzzleAddListener;
import com.mt.mttt.puzzle.PuzzleFrameLayout;
import com.mt.mttt.puzzle.PuzzleItemClickListener;
import com.mt.mttt.puzzle.PuzzleItemView;
import com.mt.mttt.puzzle.PuzzleManager;
import com.mt.mttt.setting.PhotoQCSettiingActivity;
import com.mt.mttt.setting.SysNewplayhelpActivity;
import com.mt.mttt.setting.VoiceSettingActivity;
import com.mt.mttt.share.ShareAndSaveActivity;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.FilePathResolver;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.word.WordEditActivity;

import java.io.File;
import java.util.List;

/**
 * Registers itself as the button click listener, as the manager's item-click listener in initViews
 * and as its add listener in loadSavedState and loadDefaultState, so taps on puzzle items come
 * back to onItemClick.
 */
public class DecopicMainActivity extends MTActivity implements View.OnClickListener, PuzzleAddListener, PuzzleItemClickListener {
    /**
     * Created on the first long press and reused after that, so its size, background and
     * outside-touch setting are applied only once.
     */
    PopupWindow popupWindow = null;

    LinearLayout toolPanel;
    private ImageButton togglePanelButton, addTrinketButton, addFrameButton, addWordButton;
    private PuzzleFrameLayout puzzleFrame;
    /**
     * Per instance, so the panel state starts with the layout's default state each time the
     * activity is created.
     */
    private boolean isPanelHidden = true;

    /**
     * Built in createAnimations: the out set moves the three tool buttons down by 300, 200 and 100
     * px, and the in set moves them back up by the same amounts.
     */
    private Animation slideOutDownAnim = null, slideOutDownFastAnim = null, slideOutDownSlowAnim = null, slideInUpAnim = null,
            slideInUpFastAnim = null, slideInUpSlowAnim = null;

    /**
     * Sent to AddFrameActivity as mSelectedId and replaced by the id it returns; it is reset to
     * "no_frame" when removeInvalidItems drops the current frame.
     */
    private String selectedFrameId = "no_frame";// 选中的相框ID
    /**
     * Filled from the trinket chooser's result and sent back to it on the next open, so the
     * chooser gets the map and resource it last reported.
     */
    private int mapId = 1;
    private int resId = 0;

    /**
     * Click guard: set by every click that gets past it in onClick, and cleared at once only by
     * the panel, add and lock buttons.
     */
    boolean actionBusy = false;

    /**
     * The item tapped in onItemClick; when the word editor returns, this view is recycled and
     * removed so the edited text takes its place.
     */
    private PuzzleItemView selectedItem = null;

    /**
     * Taken from PuzzleManager.getInstance() in initViews; item, frame, background and lock state
     * all live there, and onDestroy releases it.
     */
    PuzzleManager puzzleManager;
    AppSettings sessionState;

    /**
     * Consecutive ids starting at Menu.FIRST, matched in onOptionsItemSelected.
     */
    protected int menuPhotoQcId = Menu.FIRST;
    protected int menuVoiceId = Menu.FIRST + 1;
    protected int menuHelpId = Menu.FIRST + 2;

    private ImageButton lockButton;

    /**
     * Holds the last non-null child result; the three pending flags record which kind it was.
     */
    Intent resultIntent = null;
    /**
     * Set only in onCreate when a bundle is restored; while it is true, results are recorded but
     * not applied by onActivityResult.
     */
    boolean restoredFromState = false;
    boolean frameResultPending = false;
    boolean trinketResultPending = false;
    boolean wordResultPending = false;

    /**
     * Bundle keys shared by onSaveInstanceState and the restore branch of onCreate.
     */
    private String photoPathKey = "word_need_del_path";
    private String selectedPhotoPath = null;
    private boolean isLocked = true;
    private String lockKey = "lock_key";
    private String frameIdKey = "frame_id_key";

    /**
     * Set in onCreate by isExternalLaunch; it chooses the exit path in exitOrConfirm and is passed
     * on to ShareAndSaveActivity.
     */
    boolean isExternalAction = false;

    /**
     * Receives message 203 after items are added, and runs the delayed click-unlock task.
     */
    Handler handler = new ActivityHandler(this);
    /**
     * Registered for "com.mt.mttt.close.action" by registerCloseReceiver and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver closeReceiver = new CloseActionReceiver(this);

    /**
     * Dialog with one cancel button; it is used when the 15-item limit stops an addition.
     */
    private void showErrorDialog(int messageId) {
        DialogBuilder ad = new DialogBuilder(this);
        ad.setMessage(messageId).setSingleButton(R.string.cancel, new TrinketDialogListener(this)).create().show();
    }

    /**
     * Map id is read first, even when no path came back, and invalid items are pruned before the
     * limit check, so the count is taken after pruning.
     */
    private void handleTrinketResult(Intent data) {
        String filePath = data.getStringExtra("trinketPath");
        mapId = data.getIntExtra("mCurMapId", 1);

        removeInvalidItems();

        if (filePath != null) {
            // At 15 or more items, nothing is added and resId keeps its old value.
            if (puzzleManager.getItemCount() >= 15) {
                showErrorDialog(R.string.toast_max_trinket_number);
            } else {
                resId = data.getIntExtra("mCurResId", 0);
                if (filePath != null && filePath.length() != 0) {
                    // Type 2 marks trinkets; removeInvalidItems checks only this type, and text
                    // items use type 3.
                    Bitmap inTrinketBitmap = puzzleManager.loadItemBitmap(filePath, 2);
                    puzzleManager.addItem(filePath, inTrinketBitmap, this, null, 2, true);
                }
                // The refresh runs even when the path was empty; message 203 follows in both
                // cases.
                puzzleManager.refreshItems();
                Message message = new Message();
                message.what = 203;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Files under the temp path's /material/ folder pass without a query. Any other path is looked
     * up in MaterialDao by exact match, with single quotes doubled: O'Neil.png becomes
     * path='O''Neil.png'. One or more rows means valid.
     */
    private boolean isInMaterialOrDb(String filePath) {
        // 内置素材目录下的文件直接视为有效
        if (filePath.startsWith(AppConfig.getTempSdPath() + "/material/")) {
            return true;
        }

        // 其余文件在素材库中查询
        String selection = "(path='" + filePath.replace("'", "''") + "')";
        MaterialDao uDao = new MaterialDao(getApplicationContext());
        List<?> allList = uDao.query(selection, false);
        if (allList.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Removes the item being edited before the limit check, so replacing text at 15 items frees a
     * slot first, and the edited text is then added as type 3.
     */
    final void handleWordResult(Intent data) {
        String filePath = data.getStringExtra("word_key");
        if (selectedItem != null) {
            // 编辑文字
            selectedItem.recycle();
            puzzleFrame.removeView(selectedItem);
            selectedItem = null;
        } else {
            // After recreation selectedItem is null but selectedPhotoPath comes back from the
            // bundle, so the old text item is found by comparing photo paths.
            if (selectedPhotoPath != null) {
                int count = puzzleFrame.getChildCount();
                for (int i = 0; i < count; i++) {
                    PuzzleItemView item = (PuzzleItemView)puzzleFrame.getChildAt(i);
                    if (item != null && item.getPhotoPath().equals(selectedPhotoPath)) {
                        item.recycle();
                        puzzleFrame.removeView(item);
                        selectedPhotoPath = null;
                    }
                }
            }
        }
        if (puzzleManager.getItemCount() >= 15) {
            showErrorDialog(R.string.toast_max_trinket_number);
        } else {
            // 文字绘制方法
            if (filePath != null) {
                // A null path still refreshes and posts 203, but adds nothing.
                Bitmap inTrinketBitmap = puzzleManager.loadItemBitmap(filePath, 3);
                puzzleManager.addItem(filePath, inTrinketBitmap, this, null, 3, false);
            }
            puzzleManager.refreshItems();
            Message message = new Message();
            message.what = 203;
            handler.sendMessage(message);
        }
    }

    /**
     * pathStyle 3 removes the frame, and any other value, including the default 1, sets framePath
     * as the frame. selectedFrameId may become null here; openFrameChooser turns null into
     * "no_frame".
     */
    final void handleFrameResult(Intent data) {
        String filePath = data.getStringExtra("framePath");
        int mPathStyle = data.getIntExtra("pathStyle", 1);
        selectedFrameId = data.getStringExtra("mSelectedId");

        if (mPathStyle == 3) {
            puzzleManager.removeFrame();
        } else {
            puzzleManager.setFrame(filePath, this, null);
        }
    }

    /**
     * Reached only when the entry mode is 2, which onCreate checks before the bundle; it starts
     * SaveWordTask with the loading and import-failure strings.
     */
    private void showIntroDialog() {
        new SaveWordTask(this, this, this.context.getString(R.string.dialog_loading),
                getResources().getString(R.string.import_photos_failed)).start();
    }

    /**
     * Clears the frame before binding the manager to it, so no old child views stay. It sets the
     * fixed material background and then starts LoadBackgroundTask; loadDefaultState differs only
     * in the task it starts.
     */
    private void loadSavedState() {
        puzzleFrame.removeAllViews();
        puzzleManager.bindFrame(this, puzzleFrame);

        AppLog.debug("DecopicActivity", ">>>>TempSDPath = " + AppConfig.getTempSdPath());
        String bgPath = AppConfig.getTempSdPath() + "/material/b_beijing_11.jpg";

        puzzleManager.setBackground(bgPath, false);

        new LoadBackgroundTask(this, this, getResources().getString(R.string.default_wait_for_loading),
                getResources().getString(R.string.import_photos_failed)).start();

        puzzleManager.setPuzzleAddListener((PuzzleAddListener)this);
    }

    private void setupReceiver() {
        registerCloseReceiver();
    }

    /**
     * Used on a first creation with no bundle; the steps match loadSavedState but it starts
     * LoadDefaultTask.
     */
    final void loadDefaultState() {
        puzzleFrame.removeAllViews();
        puzzleManager.bindFrame(this, puzzleFrame);

        String bgPath = AppConfig.getTempSdPath() + "/material/b_beijing_11.jpg";
        puzzleManager.setBackground(bgPath, false);
        AppLog.debug("DecopicActivity", "addView1 isExternalAction = " + isExternalAction);

        // 加载默认背景所用的工具类
        new LoadDefaultTask(this, this, getResources().getString(R.string.default_wait_for_loading),
                getResources().getString(R.string.import_photos_failed)).start();
        puzzleManager.setPuzzleAddListener((PuzzleAddListener)this);
    }

    /**
     * Turns the launching intent into a readable local path, or null. VIEW uses the intent data.
     * SEND and the three edit-style actions finish the activity with a toast when no uri is given.
     * Any other action leaves uri null.
     */
    final String resolveInputPath() {
        String resolvedPath = null;
        final Intent intent = getIntent();
        String action = intent.getAction();
        Uri uri = null;
        // VIEW takes the uri from the intent data.
        if (Intent.ACTION_VIEW.equals(action)) {
            // VIEW入口读取intent数据
            uri = intent.getData();
        } else if (Intent.ACTION_SEND.equals(action)) {
            // 分享入口
            uri = (Uri)intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri == null) {
                // guarantee uri not null
                Toast.makeText(DecopicMainActivity.this, getResources().getString(R.string.loading_failed), Toast.LENGTH_LONG)
                        .show();
                finish();
                return resolvedPath;
            }
        } else if (Intent.ACTION_EDIT.equals(action) || "com.mt.mttt.intent.action.EDIT".equals(action)
                || "com.mt.mttt.intent.action.DECOPIC".equals(action)) {
            // 通过第三方入口进入时
            uri = intent.getData();
            if (uri == null) {
                // guarantee uri not null
                Toast.makeText(DecopicMainActivity.this, getResources().getString(R.string.loading_failed), Toast.LENGTH_LONG)
                        .show();
                finish();
                return resolvedPath;
            }
        }

        // A file: uri the resolver cannot map falls back to the uri's own path.
        String filePath = FilePathResolver.getFilePath(this, uri);

        AppLog.debug("filepath = " + filePath);
        if (filePath == null && uri != null) {
            if (uri.getScheme().equals("file")) {
                // file协议直接取路径
                filePath = uri.getPath();
            }
        }

        AppLog.debug("filepath = " + filePath);

        // No path: UnresolvedPathListener is posted to the UI thread and null is returned.
        if (filePath == null) {
            runOnUiThread(new UnresolvedPathListener(this));
        } else {
            // 检测filePath是否真实存在
            boolean fileExist = FileUtils.isFileExist(filePath);
            // A path that does not exist on disk has its content copied to the fixed
            // <temp>/uri.tmp, so every such call writes to the same file name.
            if (!fileExist) {
                // 将uri内容复制到临时文件
                String outputDir = AppConfig.getTempSdPath() + "/uri.tmp";
                filePath = outputDir;
                fileExist = FilePathResolver.copyToFile(this, uri, outputDir);
            }
            if (fileExist) {
                File f = new File(filePath);
                // Checked again with File after the copy reports success; a missing file posts
                // MissingFileListener and the result stays null.
                if (!f.exists()) {
                    // 文件不存在时提示后返回
                    runOnUiThread(new MissingFileListener(this));
                } else {
                    resolvedPath = filePath;
                }
            } else {
                // The copy failed: a toast is shown and null is returned.
                Toast.makeText(DecopicMainActivity.this, getResources().getString(R.string.loading_copy_failed), Toast.LENGTH_LONG)
                        .show();
                resolvedPath = null;
            }
        }
        return resolvedPath;
    }

    /**
     * Lists the same five actions that resolveInputPath treats as outside entry points.
     */
    private boolean isExternalLaunch() {
        final Intent intent = getIntent();
        String action = intent.getAction();
        return Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action) || Intent.ACTION_EDIT.equals(action)
                || "com.mt.mttt.intent.action.EDIT".equals(action) || "com.mt.mttt.intent.action.DECOPIC".equals(action);// 第三方进入事件
    }

    /**
     * Must run before loadDefaultState or loadSavedState, because those use puzzleFrame and
     * puzzleManager, which are set here.
     */
    private void initViews() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share_save).setOnClickListener(this);
        findViewById(R.id.btn_select_trinket).setOnClickListener(this);
        findViewById(R.id.btn_select_frame).setOnClickListener(this);

        togglePanelButton = (ImageButton)findViewById(R.id.select_others_bt);
        togglePanelButton.setOnClickListener(this);

        addTrinketButton = (ImageButton)findViewById(R.id.add_trinket_bt);
        addTrinketButton.setOnClickListener(this);

        addFrameButton = (ImageButton)findViewById(R.id.add_frame_bt);
        addFrameButton.setOnClickListener(this);

        puzzleFrame = (PuzzleFrameLayout)findViewById(R.id.puzzle_frame);
        toolPanel = (LinearLayout)findViewById(R.id.tool_list_layout);

        addWordButton = (ImageButton)findViewById(R.id.add_text_bt);
        addWordButton.setOnClickListener(this);

        lockButton = (ImageButton)findViewById(R.id.lock_action_bt);
        lockButton.setOnClickListener(this);
        // The icon starts locked to match isLocked's default; updateLockButton syncs it after a
        // restore.
        lockButton.setBackgroundResource(R.drawable.lock_stat);

        findViewById(R.id.btn_select_word).setOnClickListener(this);

        // 创建添加效果以及点击效果以及移除效果
        createAnimations();
        AddTrinketActivity.currentIndex = 0;

        puzzleManager = PuzzleManager.getInstance();
        puzzleManager.setItemClickListener((PuzzleItemClickListener)this);
    }

    /**
     * Uses request 300 without word_key, so the editor opens empty; onItemClick uses the same code
     * but passes the item's path.
     */
    private void openWordEdit() {
        startActivityForResult(new Intent(DecopicMainActivity.this, WordEditActivity.class), 300);
        ActivityTransition.applyPopup(this);
    }

    /**
     * With unsaved changes, a yes/cancel dialog decides. Otherwise an external launch sends the
     * MTTT_CLOSE_ACTIVITY_ACTION broadcast instead of finishing, and an internal launch finishes
     * with the back transition.
     */
    private void exitOrConfirm() {
        if (puzzleManager.isModified()) {
            // 需要确认
            DialogBuilder ad = new DialogBuilder(this);
            ad.setMessage(R.string.exit_tip).setPositiveButton(R.string.yes, new ExitOkListener(this))
                    .setNegativeButton(R.string.cancel, new ExitConfirmListener(this)).create().show();
        } else {
            if (isExternalAction) {
                Intent broadcast = new Intent();
                broadcast.setAction("MTTT_CLOSE_ACTIVITY_ACTION");
                sendBroadcast(broadcast);
            } else {
                finish();
                ActivityTransition.applyBack(this);
            }
        }
    }

    /**
     * Started without a result; the extras tell ShareAndSaveActivity whether the launch was
     * external and that it came from this screen.
     */
    private void shareAndSave() {
        Intent intent = new Intent(DecopicMainActivity.this, ShareAndSaveActivity.class);
        intent.putExtra("isFromExternalAction", isExternalAction);
        intent.putExtra("INTENT_FROM", "INTENT_FROM_DECOPIC");
        startActivity(intent);
        ActivityTransition.applyForward(this);
    }

    // 下面是对饰品，贴片以及背景点击变换
    private void togglePanel() {
        // isPanelHidden starts true, so the first click plays the slide-out set and clears the
        // flag; the next click shows the layout and slides the buttons back up.
        if (isPanelHidden) {
            EventTracker.onEvent(this, "0106");
            isPanelHidden = false;
            this.addTrinketButton.startAnimation(slideOutDownAnim);
            this.addFrameButton.startAnimation(slideOutDownFastAnim);
            this.addWordButton.startAnimation(slideOutDownSlowAnim);
            togglePanelButton.setBackgroundResource(R.drawable.select_other_up_bt_ashcan_off);
        } else {
            EventTracker.onEvent(this, "0105");
            // 当前是隐藏状态，弹出子菜单选项，同时将显示标志填TRUE
            isPanelHidden = true;
            toolPanel.setVisibility(View.VISIBLE);
            togglePanelButton.setBackgroundResource(R.drawable.select_other_bt);
            this.addTrinketButton.startAnimation(slideInUpAnim);
            this.addFrameButton.startAnimation(slideInUpFastAnim);
            this.addWordButton.startAnimation(slideInUpSlowAnim);
        }
    }

    /**
     * All six animations last 700 ms with fillAfter, so the buttons stay at their end offsets.
     * Distances differ for the same time: the trinket button moves 300 px (about 0.43 px/ms) and
     * the text button 100 px (about 0.14 px/ms).
     */
    private void createAnimations() {
        this.slideOutDownAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, 300.0F);
        this.slideOutDownAnim.setDuration(700L);
        this.slideOutDownAnim.setFillAfter(true);
        this.slideOutDownFastAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, 200.0F);
        this.slideOutDownFastAnim.setDuration(700L);
        this.slideOutDownFastAnim.setFillAfter(true);
        this.slideOutDownSlowAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, 100.0F);
        this.slideOutDownSlowAnim.setDuration(700L);
        this.slideOutDownSlowAnim.setFillAfter(true);
        this.slideInUpAnim = new TranslateAnimation(0.0F, 0.0F, 300.0F, 0.0F);
        this.slideInUpAnim.setDuration(700L);
        this.slideInUpAnim.setFillAfter(true);
        this.slideInUpFastAnim = new TranslateAnimation(0.0F, 0.0F, 200.0F, 0.0F);
        this.slideInUpFastAnim.setDuration(700L);
        this.slideInUpFastAnim.setFillAfter(true);
        this.slideInUpSlowAnim = new TranslateAnimation(0.0F, 0.0F, 100.0F, 0.0F);
        this.slideInUpSlowAnim.setDuration(700L);
        this.slideInUpSlowAnim.setFillAfter(true);

        // Only the 300 px slide-out has an end listener; togglePanel starts all three together
        // with the same duration, so they end together.
        this.slideOutDownAnim.setAnimationListener(new AnimationEndListener(this));
    }

    // 跳转到相框选择
    private void openFrameChooser() {
        // Request 2; the id may be null after a frame result or a restore, so it is replaced
        // before sending.
        Intent intent = new Intent(DecopicMainActivity.this, AddFrameActivity.class);
        if (selectedFrameId == null) {
            selectedFrameId = "no_frame";
        }
        intent.putExtra("mSelectedId", selectedFrameId);
        startActivityForResult(intent, 2);
        ActivityTransition.applyPopup(this);
    }

    // 跳转到饰品选择
    private void openTrinketChooser() {
        // Request 1, sending the last returned map and resource ids and a "from" marker.
        Intent intent = new Intent(DecopicMainActivity.this, AddTrinketActivity.class);
        intent.putExtra("mCurMapId", mapId);
        intent.putExtra("mCurResId", resId);
        intent.putExtra("from", "decopic");
        startActivityForResult(intent, 1);
        ActivityTransition.applyPopup(this);
    }

    /**
     * Each click posts the task to the activity handler, which runs it on the UI thread 800 ms
     * later.
     */
    private void scheduleClickUnlock() {
        // A new task is posted for each click, so quick clicks on buttons that clear the flag
        // themselves queue several tasks.
        ResetClickLockTask task = new ResetClickLockTask(this);
        handler.postDelayed(task, 800L);
    }

    /**
     * Pushes the isLocked field into the manager and the icon. The lock button changes only the
     * manager, which is why onSaveInstanceState saves the manager's lock state.
     */
    protected void updateLockButton() {
        if (isLocked) {
            puzzleManager.setLocked(true);
            lockButton.setBackgroundResource(R.drawable.lock_stat);
        } else {
            puzzleManager.setLocked(false);
            lockButton.setBackgroundResource(R.drawable.unlock_stat);
        }
    }

    /**
     * Keeps both the view and its path; the path lets handleWordResult find the item again after
     * recreation, when the view reference is gone.
     */
    @Override
    public void onItemClick(PuzzleItemView item) {
        selectedItem = item;
        selectedPhotoPath = selectedItem.getPhotoPath();

        Intent intent = new Intent(this, WordEditActivity.class);
        intent.putExtra("word_key", item.getPhotoPath());

        startActivityForResult(intent, 300);
    }

    /**
     * Walks the children from last to first, so removing one while visiting it leaves the indices
     * of unvisited children unchanged. Only type-2 items are checked: a missing file, or one
     * neither under material/ nor in the database, is removed and marks the puzzle modified. The
     * frame goes through the same two checks.
     */
    public void removeInvalidItems() {
        int count = puzzleFrame.getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            PuzzleItemView it = (PuzzleItemView)this.puzzleFrame.getChildAt(i);
            if (it == null) {
                continue;
            }
            if (it.getPhotoType() == 2) {
                if (!new File(it.getPhotoPath()).exists()) {
                    // 当前饰品路径不存在，移除控件
                    puzzleManager.removeItem(it);
                    puzzleManager.setModified(true);
                } else {
                    if (!isInMaterialOrDb(it.getPhotoPath())) {
                        puzzleManager.removeItem(it);
                        puzzleManager.setModified(true);
                    }
                }
            }
        }

        String curFramePath = puzzleManager.getFramePath();
        if (curFramePath != null) {
            if (!new File(curFramePath).exists()) {
                puzzleManager.removeFrame();
                selectedFrameId = "no_frame";
                puzzleManager.setModified(true);
            } else {
                if (!isInMaterialOrDb(curFramePath)) {
                    puzzleManager.removeFrame();
                    selectedFrameId = "no_frame";
                    puzzleManager.setModified(true);
                }
            }
        }
    }

    public void registerCloseReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.mt.mttt.close.action");
        registerReceiver(closeReceiver, intentFilter);
    }

    // 长按attachment弹出对应按钮
    @Override
    public void doLongClickAction(View view) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popup, null);
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popView, getResources().getDimensionPixelSize(R.dimen.del_pop_width),
                    getResources().getDimensionPixelSize(R.dimen.del_pop_height));
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        }

        if (!popupWindow.isShowing()) {
            int x = 0;
            int y = 0;
            try {
                float[] dst = null;
                dst = ((PuzzleItemView)view).getDestPoint();
                int destX = (int)dst[8];
                y = (int)dst[9];
                if (y < 0) {
                    y = 0;
                }
                x = destX;
            } catch (Exception ex) {
                // 取不到坐标时使用默认位置
            }
            popupWindow.showAsDropDown(findViewById(R.id.popup_anchor), x, y);
        }
        AppLog.debug("DecopicActivity", ">>>>View" + " positionX = " + view.getWidth() + "  positionY = " + view.getHeight());

        // Each of the four popup actions gets its own listener bound to this activity.
        Button copyBtn = (Button)popView.findViewById(R.id.copy_bt);
        copyBtn.setOnClickListener(new LongClickCopyListener(this));

        Button deleteBtn = (Button)popView.findViewById(R.id.delete_bt);
        deleteBtn.setOnClickListener(new LongClickDeleteListener(this));

        Button rotateBtn = (Button)popView.findViewById(R.id.rotate_bt);
        rotateBtn.setOnClickListener(new LongClickRotateListener(this));

        Button flipBtn = (Button)popView.findViewById(R.id.flip_bt);
        flipBtn.setOnClickListener(new LongClickFlipListener(this));
    }

    // 初始化屏幕大小
    @Override
    public void initScreenMetrics() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getWindowManager().getDefaultDisplay().getMetrics(outMetrics) 只能得到去除虚拟按键的高度
        display.getMetrics(dm);

        AppConfig.screenWidth = dm.widthPixels;
        AppConfig.screenHeight = dm.heightPixels;
        AppConfig.density = dm.density;

        AppLog.debug("MTData.mScreenWidth = " + AppConfig.screenWidth + " MTData.mScreenHeight = " + AppConfig.screenHeight
                + " MTData.mDensity = " + AppConfig.density);
    }

    /**
     * resultCode is not checked; only a null data intent counts as no result. A null frame result
     * still prunes invalid material. A null text result clears the selection, so a later editor
     * result adds a new item instead of replacing one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLog.debug("onActivityResult");

        if (requestCode == 1) {// 饰品
            // A null trinket result changes nothing.
            if (data == null || data == null) {
            } else {
                resultIntent = data;
                trinketResultPending = true;
                if (!restoredFromState) {
                    handleTrinketResult(data);
                }
            }
        } else if (requestCode == 2) {// 相框
            if (data == null) {
                // 未返回结果时清理失效的素材
                removeInvalidItems();
            } else {
                if (data == null) {
                } else {
                    resultIntent = data;
                    frameResultPending = true;
                    if (!restoredFromState) {
                        handleFrameResult(data);
                    }
                }
            }
        } else if (requestCode == 300) {// 文字
            if (data == null) {
                selectedItem = null;
                selectedPhotoPath = null;
            } else {
                resultIntent = data;
                wordResultPending = true;
                if (!restoredFromState) {
                    handleWordResult(data);
                }
            }
        }
    }

    /**
     * Back, share and the three chooser buttons keep actionBusy set until the delayed task,
     * blocking every click until then. The panel, add and lock buttons clear it at once, so they
     * stay responsive.
     */
    @Override
    public void onClick(View v) {
        // 防频繁点击判断
        // 暂时设置一个按键的超时时长，这样可以防止快速点击按键，而另外的地方不能点击的问题出现
        // 在用户点击了暂时的些处设了防连击所以 不能同时2次点击同一个控件，比如放大后在点放大
        // 而在放大后可以点其他的 不受 防连击的逻辑影响
        if (actionBusy) {
            return;
        }
        actionBusy = true;
        switch (v.getId()) {
            case R.id.btn_back:
                EventTracker.onEvent(this, "0101");
                exitOrConfirm();
                break;
            case R.id.btn_share_save:
                EventTracker.onEvent(this, "0102");
                shareAndSave();
                break;
            case R.id.select_others_bt:
                actionBusy = false;
                togglePanel();
                break;
            case R.id.add_trinket_bt:
                actionBusy = false;
                // 统计添加贴纸
                EventTracker.onEvent(this, "0108");
                puzzleManager.performTrinketAction();
                break;
            case R.id.add_frame_bt:
                actionBusy = false;
                // 统计添加前景
                EventTracker.onEvent(this, "0109");
                puzzleManager.performFrameAction();
                break;
            case R.id.btn_select_trinket:
                EventTracker.onEvent(this, "0114");
                openTrinketChooser();
                break;
            case R.id.add_text_bt:
                actionBusy = false;
                // 统计添加文字按钮
                EventTracker.onEvent(this, "0107");
                puzzleManager.performWordAction();
                break;
            case R.id.lock_action_bt:
                actionBusy = false;
                // Toggles the manager's own lock state rather than isLocked, and shows the tip
                // only when locking.
                if (puzzleManager.isLocked()) {
                    // 统计锁定按钮
                    EventTracker.onEvent(this, "0104");
                    puzzleManager.setLocked(false);
                    lockButton.setBackgroundResource(R.drawable.unlock_stat);
                } else {
                    // 统计锁定按钮
                    EventTracker.onEvent(this, "0103");
                    ToastUtil.show(context.getString(R.string.lock_tip));
                    puzzleManager.setLocked(true);
                    lockButton.setBackgroundResource(R.drawable.lock_stat);
                }
                break;
            case R.id.btn_select_frame:
                EventTracker.onEvent(this, "0115");
                openFrameChooser();
                break;
            case R.id.btn_select_word:
                EventTracker.onEvent(this, "0116");
                openWordEdit();
                break;
            default:
                break;
        }
        scheduleClickUnlock();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decopic_activity_main);

        initViews();
        initScreenMetrics();

        setupReceiver();
        isExternalAction = isExternalLaunch();

        configureWindow(false);
        // Sent on every creation, carrying the same action that exitOrConfirm broadcasts for
        // external launches.
        Intent intent = new Intent();
        intent.setAction("MTTT_CLOSE_ACTIVITY_ACTION");
        sendBroadcast(intent);

        sessionState = AppSettings.getInstance();
        if (sessionState.getEntryMode() == 2) {
            showIntroDialog();
        } else if (savedInstanceState != null) {
            restoredFromState = true;
            selectedPhotoPath = savedInstanceState.getString(photoPathKey);
            // Always present in a bundle, because onSaveInstanceState always writes it.
            isLocked = savedInstanceState.getBoolean(lockKey);
            selectedFrameId = savedInstanceState.getString(frameIdKey);
            loadSavedState();
            updateLockButton();
        } else {
            loadDefaultState();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds three items, ordered Menu.FIRST to Menu.FIRST + 2 and matched by id in
        // onOptionsItemSelected.
        menu.add(0, menuPhotoQcId, Menu.FIRST, R.string.menu_photo_quality);
        menu.add(0, menuVoiceId, Menu.FIRST + 1, R.string.menu_tone);
        menu.add(0, menuHelpId, Menu.FIRST + 2, R.string.menu_help);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Releases the shared manager, then unregisters the receiver that setupReceiver registered
        // in onCreate.
        puzzleManager.release();
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through the same exit check as the back button; returning false reports the
        // key as unhandled without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOrConfirm();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == menuPhotoQcId) {
            // 图片质量
            startActivity(new Intent(this, PhotoQCSettiingActivity.class));
        }
        if (item.getItemId() == menuVoiceId) {
            // 声音
            startActivity(new Intent(this, VoiceSettingActivity.class));
        }
        if (item.getItemId() == menuHelpId) {
            // 帮助
            startActivity(new Intent(this, SysNewplayhelpActivity.class));
        }
        return true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The text path is written only when set. Lock state comes from the manager so lock-button
        // toggles are kept, and the frame id may be written as null. The manager saves its own
        // state after super.
        if (selectedPhotoPath != null) {
            outState.putString(photoPathKey, selectedPhotoPath);
        }
        outState.putBoolean(lockKey, puzzleManager.isLocked());
        outState.putString(frameIdKey, selectedFrameId);
        super.onSaveInstanceState(outState);
        puzzleManager.saveState();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
