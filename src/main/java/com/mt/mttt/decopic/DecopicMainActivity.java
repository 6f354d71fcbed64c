/*
 * Hosts the picture-decorating screen. It either loads one photo, named by an external intent or
 * by an "imagePath" extra, or, when the activity is recreated, rebuilds the saved puzzle. The user
 * then adds trinkets, frames, backgrounds and word images through picker activities. Loading runs
 * inside ProgressTask workers, which post PuzzleImage messages to ActivityHandler so that items
 * are added to the shared PuzzleUtil instance on the main thread. Picker results arrive in
 * onActivityResult; while a restore is running, trinket, word and frame results wait in
 * pendingIntent and are replayed when MSG_RECOVER_END is handled. The clickBusy flag and a timer
 * debounce toolbar taps.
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
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ProgressTask;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.util.UriUtils;
import com.mt.mttt.util.WeakHandler;
import com.mt.mttt.puzzle.PuzzleFrameLayout;
import com.mt.mttt.puzzle.PuzzleImage;
import com.mt.mttt.puzzle.PuzzleInfo;
import com.mt.mttt.puzzle.PuzzleInfoStore;
import com.mt.mttt.puzzle.PuzzleItem;
import com.mt.mttt.puzzle.PuzzleItemView;
import com.mt.mttt.puzzle.PuzzleUtil;
import com.mt.mttt.setting.PhotoQCSettiingActivity;
import com.mt.mttt.setting.SysNewplayhelpActivity;
import com.mt.mttt.setting.VoiceSettingActivity;
import com.mt.mttt.share.ShareAndSaveActivity;
import com.mt.mttt.word.WordEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the two PuzzleUtil callbacks: doLongClickAction opens the popup for a long-pressed
 * item, and onWordEditRequested reopens the word editor for an existing word item.
 */
public class DecopicMainActivity extends MTActivity implements View.OnClickListener, PuzzleUtil.LongClickActionListener, PuzzleUtil.DoubleTapHandler{
	
	private static final String TAG = "DecopicActivity";
	/**
	 * Bundle keys written in onSaveInstanceState and read back only in the restore branch of
	 * onCreate.
	 */
	private static final String KEY_LOCK = "lock_key";
	private static final String KEY_FRAME_ID = "frame_id_key";
	private static final String KEY_WORD_DEL_PATH = "word_need_del_path";
	private static final String KEY_BG_PATH = "bg_path_key";
	/**
	 * Static, so it is shared by every instance of this activity and keeps its value across
	 * recreation; toggleWidget flips it, and the animator's update listener reads it to choose the
	 * direction.
	 */
	private static boolean widgetExpanded = true;
	private ActivityHandler handler;
	private LinearLayout layoutWidget;
	/**
	 * Built lazily by getWidgetAnimator and reused for every later toggle.
	 */
	private ValueAnimator widgetAnimator = null;
	private ImageButton btnOpenWidget;
	private ImageButton btnToTop;
	private ImageButton btnToBottom;
	private ImageButton btnDelete;
	private ImageButton btnMoreSettings;
	private ImageButton btnLock;
	/**
	 * Sent to AddFrameActivity as the current selection; pruneMissingMaterials resets it to
	 * "no_frame" when the frame file is dropped.
	 */
	private String frameId = "no_frame";
	private PuzzleFrameLayout stickerView;
	/**
	 * Singleton taken from PuzzleUtil.getInstance in bindViews; every item added, moved or removed
	 * goes through it.
	 */
	private PuzzleUtil puzzleManager;
	
	/**
	 * Request codes that onActivityResult switches on to route each picker's result.
	 */
	private static final int REQUEST_TRINKET = 1;
	private static final int REQUEST_FRAME = 2;
	private static final int REQUEST_BG = 102;
	private static final int REQUEST_WORD = 300;
	/**
	 * These defaults match the getIntExtra defaults in handleTrinketResult, and openTrinketPicker
	 * sends the last values back to AddTrinketActivity.
	 */
	private int trinketMapId = 1;
	private int trinketResId = 0;
	/**
	 * Volatile because the Timer thread started by resetClickGuard clears it while onClick reads
	 * it on the main thread.
	 */
	private volatile boolean clickBusy = false;
	/**
	 * Set by onWordEditRequested. wordDelPath is saved in the bundle, so after recreation
	 * handleWordResult can still find the old word view by path, while this view reference is
	 * lost.
	 */
	private PuzzleItemView selectedItem = null;
	/**
	 * A single slot shared by all request types, so it holds only the most recent picker result.
	 */
	private Intent pendingIntent = null;
	private String wordDelPath = null;
	
	/**
	 * True from onCreate's restore branch until MSG_RECOVER_END. While it is set, trinket, word
	 * and frame results are stored with a pending flag instead of being applied at once.
	 */
	private boolean restoring = false;
	private boolean framePending = false;
	private boolean wordPending = false;
	private boolean trinketPending = false;
	
	private static final int MENU_PIC_SETTING = Menu.FIRST;
	private static final int MENU_VOICE_SETTING = Menu.FIRST + 1;
	private static final int MENU_HELP = Menu.FIRST + 2;	
	private static final int MENU_MORE_ACTION = Menu.FIRST + 3;
	
	/**
	 * Read from the bundle on restore and applied by applyLockState; the button handler in onClick
	 * reads and writes puzzleManager's lock state directly instead.
	 */
	private boolean locked = true;
	/**
	 * Computed once in onCreate from the launching intent's action.
	 */
	private boolean externalAction = false;
	
	/**
	 * Consecutive message codes, 200 through 206, handled by ActivityHandler.handleMessage.
	 */
	private static final int MSG_LOAD_IMAGE = 200;
	private static final int MSG_ADD_ITEM = MSG_LOAD_IMAGE + 1;
	private static final int MSG_RECOVER_END = MSG_ADD_ITEM + 1;
	private static final int MSG_REFRESH = MSG_RECOVER_END + 1;
	private static final int MSG_RELOAD = MSG_REFRESH + 1;
	private static final int MSG_DOWNLOAD_FAIL = MSG_RELOAD + 1;
	private static final int MSG_INIT_BG = MSG_DOWNLOAD_FAIL + 1;
	
	/**
	 * Both popups are created on first use and reused afterwards.
	 */
	private PopupWindow widgetPopup = null;
	private PopupWindow morePopup = null;

	
	/**
	 * bgPath is the id of the background picker's selection, not a file path. bgPathPending is the
	 * file path applied to the background, and bgLowRes is the flag passed with it as
	 * setBackgroundPhoto's second argument. bgPending marks a background picked through
	 * REQUEST_BG, which loadPuzzle must not replace with the stored one.
	 */
	private String bgPath = "default_bg";
	private String bgPathPending;
	private boolean bgPending = false;
	private boolean bgLowRes = false;
		

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decopic_activity);
        // The handler must exist before any ProgressTask below posts to it.
        handler = new ActivityHandler(this);
        // bindViews also obtains puzzleManager, which all three branches below need.
        bindViews();
		initScreenMetrics();
		initReceiver();
		externalAction = isExternalAction();
		// This action differs from the one closeReceiver listens for, so this broadcast does not
		// finish this activity.
		setCanFinish(false);
		Intent tempIntent = new Intent();  
		tempIntent.setAction("MTTT_CLOSE_ACTIVITY_ACTION");
		sendBroadcast(tempIntent); 
		
		// On successful unpacking, MSG_RELOAD runs loadSingleImage, so in this branch a saved
		// instance state is never restored.
		if (AppSettings.getDbSuccess() == 2){//数据库未建立，需要解压
			unzipMaterial();
		} else if (savedInstanceState != null){//去重载
			// Set before loadPuzzle so that picker results delivered after onCreate are deferred
			// until MSG_RECOVER_END.
			restoring = true;
			wordDelPath = savedInstanceState.getString(KEY_WORD_DEL_PATH);
			// Only stored here; applyLockState applies it once MSG_RECOVER_END has been handled
			// and the items exist.
			locked = savedInstanceState.getBoolean(KEY_LOCK);
			this.frameId = savedInstanceState.getString(KEY_FRAME_ID);
			this.bgPath = savedInstanceState.getString(KEY_BG_PATH);
			loadPuzzle();
		} else {	
			loadSingleImage();	
		}
	}
	
	/**
	 * Rebuilds the material database from assets inside a ProgressTask. Success sets the flag to 1
	 * and posts MSG_RELOAD, so the photo is loaded through the handler. Failure writes 2 again, so
	 * the next onCreate takes the unpacking branch again. The failure toast goes through
	 * runOnUiThread instead of being shown from runTask, and no image is loaded in that case.
	 */
	private void unzipMaterial(){
		new ProgressTask(this, resources.getString(R.string.save_waitamoment),
				getResources().getString(R.string.download_pic_resource)){
			@Override
			public void runTask(){
				MaterialEntityManager materialEntityManager = new MaterialEntityManager(getApplicationContext());
				boolean result = materialEntityManager.rebuildFromAssets();
				if (result){
					AppSettings.setDbSuccess(1);
					handler.sendEmptyMessage(MSG_RELOAD);
				} else {
					AppSettings.setDbSuccess(2);
					DecopicMainActivity.this.runOnUiThread(new Runnable(){
						public void run(){
							Toast.makeText(DecopicMainActivity.this, getResources().getString(R.string.material_unzip_fail), Toast.LENGTH_LONG).show();
						}
					});
				}	
			}			
		}.executeWithProgress();
	}
	
	/**
	 * Copies the restored locked field into puzzleManager and gives the lock button the matching
	 * drawable.
	 */
	protected void applyLockState() {
		if (locked) {
			puzzleManager.setFirstLocked(true);
			btnLock.setBackgroundResource(R.drawable.widget_lock_selector);
		} else {
			puzzleManager.setFirstLocked(false);
			btnLock.setBackgroundResource(R.drawable.widget_unlock_selector);
		}
	}

	/**
	 * Stores the display size and density in static AppHelper fields for other code to read;
	 * onCreate calls it before either load method runs.
	 */
	public void initScreenMetrics() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		AppHelper.screenWidth = dm.widthPixels;
		AppHelper.screenHeight = dm.heightPixels;
		AppHelper.screenDensity = dm.density;
		Logger.logMessage("MTData.mScreenWidth = " + AppHelper.screenWidth 
				+ " MTData.mScreenHeight = " + AppHelper.screenHeight
				+ " MTData.mDensity = " + AppHelper.screenDensity);
	}
	
	/**
	 * Restores a saved puzzle: clears the canvas, re-inits puzzleManager, then on a worker posts
	 * one MSG_ADD_ITEM per stored item and finally MSG_RECOVER_END, or MSG_DOWNLOAD_FAIL if a
	 * bitmap fails to load.
	 */
	private void loadPuzzle(){
		stickerView.removeAllViews();
		puzzleManager.init(this, stickerView);
		Logger.writeLog(TAG, ">>>>TempSDPath = " + AppHelper.getMaterialDir());
		
		// A background already picked through REQUEST_BG is applied right away, and bgPathPending
		// is emptied afterwards.
		if (bgPending){
			puzzleManager.setBackgroundPhoto(bgPathPending, bgLowRes);
			bgPathPending = "";
		}
		
		new ProgressTask(this, getResources().getString(R.string.please_wait),
				getResources().getString(R.string.download_pic_resource)) {
			@Override
			public void runTask() {
				PuzzleInfo puzzleInfo = (new PuzzleInfoStore()).load();
				// Only when no background was picked do the stored photo path and isShowFrame
				// value become the pending background, which MSG_INIT_BG applies on the main
				// thread. Otherwise bgPending is cleared here, so the stored background is skipped
				// once.
				if (!bgPending){
					bgPathPending = puzzleInfo.getPhotoPath();
					bgLowRes = puzzleInfo.isShowFrame();
					Message msg = new Message();
					msg.what = MSG_INIT_BG;
					handler.sendMessage(msg);
				} else {
					bgPending = false;
				}
				
				ArrayList<PuzzleItem> itemList = puzzleInfo.getItems();
				boolean isFail = false;
				for(PuzzleItem buddyItem : itemList) {
					Bitmap itemBitmap = null;
					// Only the first four entries of the stored matrix are carried over as bounds;
					// MSG_ADD_ITEM hands them to addFrameItem or addPhotoItem.
					float[] itemPts = new float[4];
					PuzzleItem item = buddyItem;
					float[] matrixValues = item.getMatrix();
					itemPts[0] = matrixValues[0];
					itemPts[1] = matrixValues[1];
					itemPts[2] = matrixValues[2];
					itemPts[3] = matrixValues[3];
					
					// Items without a path are skipped and do not count as failures.
					if (item.getPath() != null) {
						try {
							itemBitmap = puzzleManager.loadPhotoBitmap(item.getPath(), item.getLayer());
						} catch (Exception e) {
							Logger.writeLog(TAG, "mPuzzleUtil.getPuzzleItemBitmap error = " + e.getMessage());
						}
						// The first unreadable bitmap stops the loop. Items already posted stay
						// posted, but MSG_DOWNLOAD_FAIL then shows a toast and finishes the
						// activity.
						if (itemBitmap == null) {
							isFail = true;
							break;
						} else {
							PuzzleImage puzzleImage = new PuzzleImage();
							puzzleImage.bitmap = itemBitmap;
							puzzleImage.path = item.getPath();
							puzzleImage.kind = item.getLayer();
							puzzleImage.bounds = itemPts;
							Message msg = new Message();
							msg.what = MSG_ADD_ITEM;
							msg.obj = puzzleImage;
							// All messages go from this one worker to one handler, so they are
							// handled in send order: every MSG_ADD_ITEM is handled before
							// MSG_RECOVER_END.
							handler.sendMessage(msg);
						}
					}
				}
				if (isFail) {
					handler.sendEmptyMessage(MSG_DOWNLOAD_FAIL);
				} else {
					Message msg = new Message();
					msg.what = MSG_RECOVER_END;
					handler.sendMessage(msg);
				}
			}
		}.executeWithProgress();
		
		puzzleManager.setLongClickActionListener(this);
	}
	
	private void initReceiver(){
		registerCloseReceiver();
	}
	
	/**
	 * Starts a fresh canvas with the bundled default background. A worker then finds the photo
	 * path and posts the decoded bitmap as MSG_LOAD_IMAGE with layer value 5, the same value the
	 * handler passes to addPhotoItem.
	 */
	private void loadSingleImage(){
		stickerView.removeAllViews();
		puzzleManager.init(this, stickerView);
		// The same bundled background path is used as the fallback in pruneMissingMaterials.
		puzzleManager.setBackgroundPhoto(AppHelper.getMaterialDir() + "/material/b_beijing_14.jpg", false);
		Logger.writeLog(TAG, "addView1 isExternalAction = "+externalAction);
		new ProgressTask(this, getResources().getString(R.string.please_wait),
				getResources().getString(R.string.download_pic_resource)) {
			@Override
			public void runTask() {
				String loadpath;
				// External launches get the path from the intent's URI; in-app launches read the
				// "imagePath" extra.
				if(externalAction) {
					loadpath = resolveImagePath();
					Logger.writeLog(TAG, "addView path22 = " + loadpath);
					// resolveImagePath has already arranged any toast, so only finish is needed
					// here.
					if (loadpath == null){				
						finish();
						return;
					}
					Logger.writeLog(TAG, "addView path = " + loadpath);
					File file = new File(loadpath);
					// The resolved path can still point at a file that does not exist, for example
					// after a failed copy; this case finishes and shows the "file does not exist"
					// toast.
					if (!file.exists()) {
						finish();
						DecopicMainActivity.this.runOnUiThread(new Runnable(){
							public void run(){
								Toast.makeText(DecopicMainActivity.this,
										getResources().getString(R.string.file_unexists),
										Toast.LENGTH_LONG).show();
							}
						});
						return;
					}
				} else {
					Intent intent = getIntent();
					loadpath = intent.getStringExtra("imagePath");
				}

				Logger.writeLog(TAG, "addView1 path = " + loadpath);
				// An in-app launch without an "imagePath" extra ends up here.
				if(loadpath == null) {
					finish();
					DecopicMainActivity.this.runOnUiThread(new Runnable(){
						public void run(){
							Toast.makeText(DecopicMainActivity.this, getResources().getString(R.string.file_unexists), Toast.LENGTH_LONG).show();
						}
					});
					return;
				}
				// The bitmap is decoded here on the worker; addPhotoItem runs later on the main
				// thread in MSG_LOAD_IMAGE.
				Bitmap itemBitmap = puzzleManager.loadPhotoBitmap(loadpath, 5);
				PuzzleImage puzzleImage = new PuzzleImage();
				puzzleImage.bitmap = itemBitmap;
				puzzleImage.path = loadpath;
				puzzleImage.kind = 5;
				Message msg = new Message();
				msg.what = MSG_LOAD_IMAGE;
				msg.obj = puzzleImage;
				handler.sendMessage(msg);
			}
		}.executeWithProgress();
		puzzleManager.setLongClickActionListener(this);
	}
	
	
	/**
	 * Turns the launching intent into a readable local file path, or returns null after arranging
	 * a toast. The URI comes from the intent data for VIEW, EDIT and the two app actions, or from
	 * EXTRA_STREAM for SEND. The path comes from UriUtils, with a fallback for file URIs. A path
	 * that FileUtils does not take for an image is replaced by a copy of the URI content.
	 */
	private String resolveImagePath(){
		String filepath = null;
		Intent intent = getIntent();
		String action = intent.getAction();
		Uri uri = null;
		
		// ACTION_VIEW carries the image URI as the intent data.
		if (Intent.ACTION_VIEW.equals(action)) {
			uri = intent.getData();
		} else if(Intent.ACTION_SEND.equals(action)) {
			// A SEND without a stream finishes at once instead of reaching the path lookup.
			uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
			if (uri == null) {
				runOnUiThread(new Runnable(){
					public void run(){
						Toast.makeText(DecopicMainActivity.this,
								getResources().getString(R.string.file_path_error),
								Toast.LENGTH_LONG).show();
					}
				});
				finish();
				return null;
			}
		} else if (Intent.ACTION_EDIT.equals(action) || 
				"com.mt.mttt.intent.action.EDIT".equals(action) || 
				"com.mt.mttt.intent.action.DECOPIC".equals(action)) {
			uri = intent.getData();
			if (uri == null) {
				runOnUiThread(new Runnable(){
					public void run(){
						Toast.makeText(DecopicMainActivity.this,
								getResources().getString(R.string.file_path_error),
								Toast.LENGTH_LONG).show();
					}
				});
				finish();
				return null;
			}
		}

		filepath = UriUtils.getFilePathFromUri(this, uri);
		Logger.logMessage("filepath = " + filepath);
		
		if (filepath == null && uri != null && uri.getScheme().equals("file")){
			filepath = uri.getPath(); 
		}
		Logger.logMessage("filepath = " + filepath);
		if (filepath == null){
			runOnUiThread(new Runnable(){
				public void run(){
					Toast.makeText(DecopicMainActivity.this,
							getResources().getString(R.string.file_unexists),
							Toast.LENGTH_LONG).show();
					finish();
				}
			});
			return null;
		}		
		
		// When the path is not recognised as an image, the URI content is copied to uri.tmp in the
		// material directory and that copy is used; every such launch writes to the same fixed
		// path.
		boolean result = FileUtils.isImageFile(filepath);
		if (!result){
			filepath = AppHelper.getMaterialDir() + "/uri.tmp";
			result = UriUtils.copyUriToFile(this, uri, filepath);
		}
		if (result){
			File file = new File(filepath);
			// The copy can report success without the file being there; this check catches that
			// case.
			if (!file.exists()){
				runOnUiThread(new Runnable(){
					public void run(){
						Toast.makeText(DecopicMainActivity.this,
								getResources().getString(R.string.file_unexists),
								Toast.LENGTH_LONG).show();
						finish();
					}
				});			
				return null;
			}
			return filepath;
		} else {
			// finish is not called on this branch; loadSingleImage finishes when it gets the null
			// return.
			runOnUiThread(new Runnable(){
				public void run(){
					Toast.makeText(DecopicMainActivity.this,
							getResources().getString(R.string.file_type_error),
							Toast.LENGTH_LONG).show();
				}
			});
			return null;
		}
	}
	
	
	/**
	 * Tests the same five actions that resolveImagePath branches on. A null action, or any other
	 * action, counts as an in-app launch that reads the "imagePath" extra.
	 */
	private boolean isExternalAction() {
		Intent intent = getIntent();
		String action = intent.getAction();
		if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action) || 
				Intent.ACTION_EDIT.equals(action) || "com.mt.mttt.intent.action.EDIT".equals(action) || 
				"com.mt.mttt.intent.action.DECOPIC".equals(action)) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * Wires the toolbar buttons to onClick, resets AddTrinketActivity.savedScrollTop to 0, fetches
     * the puzzleManager singleton and registers this activity as its item listener. It must run
     * before loadPuzzle or loadSingleImage, which both use puzzleManager and stickerView.
     */
    private void bindViews() {
    	findViewById(R.id.btn_sticker_home).setOnClickListener(this);
    	findViewById(R.id.btn_sticker_return).setOnClickListener(this);
    	findViewById(R.id.btn_sticker_trinket).setOnClickListener(this);
    	findViewById(R.id.btn_sticker_frame).setOnClickListener(this);
    	findViewById(R.id.btn_puzzle_material).setOnClickListener(this);
        btnOpenWidget = (ImageButton) findViewById(R.id.btn_openwidget);
        btnOpenWidget.setOnClickListener(this);
        btnToTop = (ImageButton) findViewById(R.id.btn_totop);
        btnToTop.setOnClickListener(this);
        btnToBottom = (ImageButton) findViewById(R.id.btn_tobottom);
        btnToBottom.setOnClickListener(this);
        btnMoreSettings = (ImageButton) findViewById(R.id.btn_more_settings);
        btnMoreSettings.setOnClickListener(this);
        
        stickerView = (PuzzleFrameLayout) findViewById(R.id.sticker_view);
        layoutWidget = (LinearLayout) findViewById(R.id.layout_widget);
        btnDelete = (ImageButton) findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(this);
        btnLock = (ImageButton) findViewById(R.id.btn_lockwidget);
        btnLock.setOnClickListener(this);
        btnLock.setBackgroundResource(R.drawable.widget_lock_selector);
        findViewById(R.id.btn_sticker_word).setOnClickListener(this);
        
        AddTrinketActivity.savedScrollTop = 0;
        puzzleManager = PuzzleUtil.getInstance();
        puzzleManager.setItemListener(this);
    }
    
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
        // Null values are skipped, so on restore those keys read back as null; openBgPicker then
        // falls back to "default_bg".
        if (wordDelPath != null) {
            outState.putString(KEY_WORD_DEL_PATH, wordDelPath);
        }
        if (bgPath != null) {
            outState.putString(KEY_BG_PATH, bgPath);
        }
        // The lock is taken from puzzleManager rather than from locked, so changes made with the
        // lock button survive recreation.
        outState.putBoolean(KEY_LOCK, puzzleManager.isFirstLocked());
        outState.putString(KEY_FRAME_ID, frameId);
        super.onSaveInstanceState(outState);
		// The bundle carries only the lock, frame id, background id and word path; the items
		// themselves are written through puzzleManager here.
		puzzleManager.savePuzzleInfo();
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
    protected void onResume() {
        super.onResume();
    }
	
	/**
	 * Pairs with registerCloseReceiver, which is called from onCreate.
	 */
	protected void onDestroy() {
		// Releases the shared puzzleManager; the next instance re-inits it in loadPuzzle or
		// loadSingleImage.
		puzzleManager.release();
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}
	
	/**
	 * Buttons that open another activity or a dialog stay blocked until the 800 ms timer from
	 * resetClickGuard clears clickBusy. In-place buttons (widget toggle, delete, lock, layer
	 * order, more menu) clear it at once, so they can be tapped again right away. For example,
	 * after a frame tap at 0 ms, every tap before about 800 ms is ignored.
	 */
	public void onClick(View v) {
		if (clickBusy) return;
		
		clickBusy = true;
		switch(v.getId()) {
		case R.id.btn_sticker_frame:
			StatisticsReporter.recordEvent(this, "0115");
			openFramePicker();
			break;
			
		case R.id.btn_sticker_home:
			StatisticsReporter.recordEvent(this, "0101");
			confirmExit();
			break;
			
		case R.id.btn_sticker_return:
			StatisticsReporter.recordEvent(this, "0102");
			shareAndSave();
			break;
					
		case R.id.btn_sticker_trinket:
			StatisticsReporter.recordEvent(this, "0114");
			openTrinketPicker();
			break;
					
		case R.id.btn_openwidget:
			clickBusy = false;
			toggleWidget();
			break;
					
		case R.id.btn_delete:
			clickBusy = false;
			StatisticsReporter.recordEvent(this, "0107");
			puzzleManager.removeSelectedItem();
			break;	
		case R.id.btn_lockwidget:
			clickBusy = false;
			// Unlocking is silent; locking shows a toast.
			if (puzzleManager.isFirstLocked()) {
				StatisticsReporter.recordEvent(this, "0104");
				puzzleManager.setFirstLocked(false);
				btnLock.setBackgroundResource(R.drawable.widget_unlock_selector);
			} else {
				StatisticsReporter.recordEvent(this, "0103");
				ToastUtil.showToast(resources.getString(R.string.current_pic_locked));
				puzzleManager.setFirstLocked(true);
				btnLock.setBackgroundResource(R.drawable.widget_lock_selector);
			}
			break;			
		case R.id.btn_puzzle_material:	
			StatisticsReporter.recordEvent(this, "0116");
			openBgPicker();
			break;	
		case R.id.btn_totop:
			clickBusy = false;
			StatisticsReporter.recordEvent(this, "0108");
			puzzleManager.moveUp();
			break;			
		case R.id.btn_tobottom:
			clickBusy = false;
			StatisticsReporter.recordEvent(this, "0109");
			puzzleManager.moveDown();
			break;
		case R.id.btn_sticker_word:
			StatisticsReporter.recordEvent(this, "0116");
			openWordEdit();
			break;
			
		case R.id.btn_more_settings:
			clickBusy = false;
			showMoreMenu();
			break;
		}
		
		resetClickGuard();
	}
	
	/**
	 * Builds the more-actions popup once and toggles it. Its listener switches on the Integer tag
	 * of the tapped entry: value 4 edits the selected or first item, value 3 opens help. Each tap
	 * also dismisses the popup.
	 */
	private void showMoreMenu(){
		if (morePopup == null){
			int[] mArray = new int[] {4, 3};
			int[] mStringArray = new int[] {R.string.more_ascii_change,
					R.string.set_help};
			morePopup = OperationPopupFactory.createOperationPopup(this,
					mArray, mStringArray, new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							int type = ((Integer)v.getTag()).intValue();
							switch (type){
							case 4:
								puzzleManager.editSelectedOrFirst(true);
								break;
							case 3:
								Intent intent = new Intent(DecopicMainActivity.this, SysNewplayhelpActivity.class);
								startActivity(intent);
								break;
							}
							morePopup.dismiss();						
						}
					});
		}	
		if (!morePopup.isShowing()){
			// The offsets move the popup left by half the button's width and up by its height; an
			// 80×60 button gives (-40, -60).
			morePopup.showAsDropDown(btnMoreSettings, -btnMoreSettings.getWidth()/2, -btnMoreSettings.getHeight());
		} else {
			morePopup.dismiss();
		}		
	}
	
	private void openWordEdit() {
		Intent intent = new Intent(this, WordEditActivity.class);
		startActivityForResult(intent, REQUEST_WORD);
		CompatHelper.pushUpEnter(this);
	}
	
	/**
	 * Asks for confirmation only when puzzleManager reports changes. In the dialog, the positive
	 * button is labelled cancel and does nothing, while the negative button, labelled ok, exits.
	 * An external launch exits by sending the close broadcast; an in-app launch calls finish.
	 */
	private void confirmExit() {
		if (puzzleManager.hasChanges()) {
			CustomAlertDialog.CustomDialogBuilder builder1 = new CustomAlertDialog.CustomDialogBuilder(this);
				builder1.setMessageResId(R.string.give_up_opt_current_pic).setPositiveButtonResId(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
			
					}
				}).setNegativeButtonResId(R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						if (externalAction) {
							Intent tempIntent = new Intent();  
							tempIntent.setAction("MTTT_CLOSE_ACTIVITY_ACTION");
							sendBroadcast(tempIntent); 
						} else {
							finish();
						}	
					}
				}).create().show();
			
		} else {
			if (externalAction) {
				Intent tempIntent = new Intent();  
				tempIntent.setAction("MTTT_CLOSE_ACTIVITY_ACTION");
				sendBroadcast(tempIntent); 
			} else {
				finish();
				CompatHelper.onActivityStarted(this);
			}	
		}
	}

	/**
	 * Opens ShareAndSaveActivity without finishing this one, and passes the external-launch flag
	 * and a source marker as extras.
	 */
	private void shareAndSave() {
		clearUserData();
		Intent intent = new Intent(this, ShareAndSaveActivity.class);
		intent.putExtra("IS_FROM_EXTERNAL_ACTION", externalAction);
		intent.putExtra("INTENT_FROM", "INTENT_FROM_DECOPIC");
		startActivity(intent);
		CompatHelper.onActivityCreated(this);
	}
	
	
	/**
	 * The static flag is flipped before start() because the shared update listener reads it to
	 * choose the direction. Expanding makes layoutWidget visible before the animation runs;
	 * collapsing hides it in the end listener.
	 */
	private void toggleWidget() {
		Animator animator = getWidgetAnimator();
		
		if (widgetExpanded) {
			StatisticsReporter.recordEvent(this, "0106");
			widgetExpanded = false;
			animator.start();
			btnOpenWidget.setBackgroundResource(R.drawable.widget_open_selector);
		} else {
			StatisticsReporter.recordEvent(this, "0105");
			widgetExpanded = true;
			layoutWidget.setVisibility(View.VISIBLE);
			btnOpenWidget.setBackgroundResource(R.drawable.widget_close_selector);
			animator.start();
		}
		
	}
	
	/**
	 * Built once, so offsets measured on the first call are reused for every later toggle. The
	 * layout must therefore be measured by the time of the first toggle. Each offset is the
	 * distance from a button's top to the bottom of layoutWidget: a height of 400 and a top of 100
	 * give 300. Collapsing maps the animated value 0→1 to translationY 0→300, and expanding maps
	 * it to 300→0.
	 */
	private Animator getWidgetAnimator() {
		if (widgetAnimator != null) {
			return widgetAnimator;
		}
		final View[] widgets = { btnToTop, btnToBottom, btnDelete, btnMoreSettings };
		final float[] offsets = {
			layoutWidget.getHeight() - btnToTop.getTop(),
			layoutWidget.getHeight() - btnToBottom.getTop(),
			layoutWidget.getHeight() - btnDelete.getTop(),
			layoutWidget.getHeight() - btnMoreSettings.getTop(), };
		
		
		widgetAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
		widgetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					if (widgetExpanded) {
						for (int i = 0; i < widgets.length; i++) {
							View view = widgets[i];
							view.setTranslationY(offsets[i] 
									- offsets[i] * (Float) animation.getAnimatedValue());
						}
					} else {
						for (int i = 0; i < widgets.length; i++) {
							View view = widgets[i];
							view.setTranslationY(offsets[i] * (Float) animation.getAnimatedValue());
						}
					}			
				}
		});
		
		widgetAnimator.setDuration(400);
		widgetAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Only a collapse hides the layout; an expansion already made it visible in
				// toggleWidget.
				if (!widgetExpanded) {
					layoutWidget.setVisibility(View.GONE);
				}
			}
		});

		return widgetAnimator;
	}
	
	private void openBgPicker() {
		Intent intent = new Intent(this, AddBgPicActivity.class);
		// A null id, for example from a bundle without KEY_BG_PATH, falls back to "default_bg"
		// before it is sent as the current selection.
		if (bgPath == null){
			bgPath = "default_bg";
		}
		intent.putExtra("mCurSelectedId", bgPath);
		startActivityForResult(intent, REQUEST_BG);
		CompatHelper.pushUpEnter(this);
	}
	
	private void openFramePicker() {
		Intent intent = new Intent(this, AddFrameActivity.class);
		if (frameId == null){
			frameId = "no_frame";
		}
		intent.putExtra("mSelectedId", frameId);
		startActivityForResult(intent, REQUEST_FRAME);
		CompatHelper.pushUpEnter(this);
	}
	
	private void openTrinketPicker() {
		Intent intent = new Intent(this, AddTrinketActivity.class);
		intent.putExtra("mCurMapId", trinketMapId);
		intent.putExtra("mCurResId", trinketResId);
		intent.putExtra("from", "decopic");
		startActivityForResult(intent, REQUEST_TRINKET);
		CompatHelper.pushUpEnter(this);
	}
	
	/**
	 * Each call starts a new Timer thread, which clears clickBusy and then ends.
	 */
	private void resetClickGuard() {
		final Timer timer = new Timer();
		TimerTask clickReseter = new TimerTask() {
			
			@Override
			public void run() {
				clickBusy = false;
				timer.cancel();
			}
		};
		timer.schedule(clickReseter, 800);
	}
	
	/**
	 * Returns true at once for files under the bundled material directory; any other path must
	 * match a row in the material database.
	 */
	private boolean isMaterialPath(String filePath){
		if (filePath.startsWith(AppHelper.getMaterialDir() + "/material/")){
			return true;
		}
        // sqlEscapeString wraps the path in quotes and doubles any single quote: /sdcard/it's.png
        // gives (path='/sdcard/it''s.png').
        String selection = "(path=" + DatabaseUtils.sqlEscapeString(filePath) + ")";
        
        MaterialEntityManager materialEntityManager = new MaterialEntityManager(getApplicationContext());
		// One matching row is enough for true.
		if (materialEntityManager.queryMaterials(selection, false).size() == 0){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Adds a picked trinket as a layer-2 item. The map id is stored and missing materials are
	 * pruned even when no path comes back. The resource id is stored only after the overlay limit
	 * check passes.
	 */
	private void handleTrinketResult(Intent data){
		String path = data.getStringExtra("trinketPath");
		this.trinketMapId = data.getIntExtra("mCurMapId", 1);
		pruneMissingMaterials();
		if (path == null) {
			return;
		}
		// At 15 or more overlays the add is refused with a dialog; with 14 it goes ahead.
		if (puzzleManager.countOverlays() >= 15) {
			showErrorDialog(R.string.material_over_limited_tip);
			return;
		}
		this.trinketResId = data.getIntExtra("mCurResId", 0);
		if (path != null && path.length() != 0) {
			Bitmap bitmap = puzzleManager.loadPhotoBitmap(path, 2);
			puzzleManager.addPhotoItem(path, bitmap, this, null, 2, true);
		}
		// The selection is cleared now, and MSG_REFRESH later runs selectTopItem from the message
		// queue.
		puzzleManager.clearSelection();
		Message msg = new Message();
		msg.what = MSG_REFRESH;
		handler.sendMessage(msg);
	}
	
	/**
	 * Replaces an edited word image or adds a new one as a layer-3 item. The old view is found
	 * through selectedItem, or through wordDelPath after recreation, and removed from stickerView
	 * first. The 15-overlay limit is checked only after that removal.
	 */
	private void handleWordResult(Intent data) {
		String picturePath = data.getStringExtra("word_key");
		if (selectedItem != null) {
			selectedItem.recycleBitmaps();
			stickerView.removeView(selectedItem);
			selectedItem = null;
		} else if (wordDelPath != null) {
			int count = stickerView.getChildCount();
			for (int i = 0; i < count; i++) {
				PuzzleItemView view = (PuzzleItemView) stickerView.getChildAt(i);
				if (view != null && view.getPhotoPath().equals(wordDelPath)) {
					view.recycleBitmaps();
					stickerView.removeView(view);
					wordDelPath = null;
				}
			}
		}
		if (puzzleManager.countOverlays() >= 15) {
			showErrorDialog(R.string.material_over_limited_tip);
			return;
		}
		// A null path adds nothing, but the selection is still cleared and MSG_REFRESH is still
		// posted.
		if (picturePath != null) {
			Bitmap bitmap = puzzleManager.loadPhotoBitmap(picturePath, 3);
			puzzleManager.addPhotoItem(picturePath, bitmap, this, null, 3, false);
		} 
		puzzleManager.clearSelection();
		Message msg = new Message();
		msg.what = MSG_REFRESH;
		handler.sendMessage(msg);
	}
	
	/**
	 * pathStyle 3 removes the current frame; any other value, with 1 as the default, adds
	 * framePath as the frame. frameId comes from the result, so the next openFramePicker marks it
	 * as selected.
	 */
	private void handleFrameResult(Intent data){
		String path = data.getStringExtra("framePath");
		int type = data.getIntExtra("pathStyle", 1);
		
		this.frameId = data.getStringExtra("mSelectedId");	
		if (type == 3) {
			puzzleManager.removeLockedFrame();
		} else {
			puzzleManager.addFrameItem(path, this, null);
		}
	}
	
	/**
	 * Drops layer-2 items and the frame whose file is gone or is no longer a known material. The
	 * background is checked the same way only while getBackgroundFlag is false, and falls back to
	 * the bundled default. Each removal marks the puzzle unsaved.
	 */
	public void pruneMissingMaterials() {
		// Walks from the last child down, so removing a child does not shift the indexes still to
		// be visited.
		for (int i = stickerView.getChildCount() - 1; i >= 0; i--) {
			final PuzzleItemView itemView = (PuzzleItemView) stickerView.getChildAt(i);
			if (itemView != null) {
				if (itemView.getPhotoType() == 2) {
					File picFile = new File(itemView.getPhotoPath());
					if ((!picFile.exists()) || (!isMaterialPath(itemView.getPhotoPath()))) {
						puzzleManager.removeItem(itemView);
						puzzleManager.setUnsaved(true);
					}
				}
			}
		}
		String framePath = puzzleManager.getFramePath();
		if (framePath != null){
			File path = new File(framePath);
			if(!path.exists() || (!isMaterialPath(framePath))) {
				puzzleManager.removeLockedFrame();
				frameId = "no_frame";
				puzzleManager.setUnsaved(true);
			}
		}
		
		if (!puzzleManager.getBackgroundFlag()) {
			File bkgPath = new File(puzzleManager.getBackgroundPath());
			if (!bkgPath.exists() || (!isMaterialPath(puzzleManager.getBackgroundPath()))) {
				
				String destPath = AppHelper.getMaterialDir()
									+ "/material/b_beijing_14.jpg";	
				puzzleManager.setBackgroundPhoto(destPath, false);
				bgPath = "default_bg";
				puzzleManager.setUnsaved(true);
			}
		}
	}
	
	
	/**
	 * Routes picker results by request code. Word, trinket and frame results are stored in
	 * pendingIntent with a pending flag and deferred while restoring; otherwise they are applied
	 * at once. Background results are always applied at once.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.logMessage("onActivityResult");
		switch (requestCode) {
		case REQUEST_WORD:
			// A cancelled word editor clears the edit target, so the next word result adds a new
			// item instead of replacing one.
			if (data == null){
				selectedItem = null;
				wordDelPath = null;
				return;
			}	
			pendingIntent = data;
			wordPending = true;
			if (restoring){
				return;
			}	
			handleWordResult(data);
			break;
		case REQUEST_TRINKET:
			if (data != null){
				if (data != null) {
					pendingIntent = data;
					trinketPending = true;
					if (restoring){
						return;
					}
					handleTrinketResult(data);				
				} 
			}	
			break;
			
		case REQUEST_FRAME:
			if (data != null) {
				if (data != null) {
					pendingIntent = data;
					framePending = true;
					if (restoring){
						return;
					}
					handleFrameResult(data);
				}
			} else {
                // A cancelled frame picker still prunes items whose material files are gone.
                pruneMissingMaterials();
			}
			break;
			
		case REQUEST_BG:
			// The background result is also recorded in bgPending and bgPathPending, so a
			// loadPuzzle worker keeps this background instead of the stored one.
			if (data != null) {
				String picPath = data
						.getStringExtra("mCustomBGPath");
				int type = data.getIntExtra("pathStyle", 1);
				bgPath = data.getStringExtra("mCurSelectedId");
				Logger.logMessage("BACKGROUND_PIC_DATA picPath = " + picPath);
				// An empty or missing path leaves the current background and bgPath's new id as
				// they are, and only shows a toast.
				if (picPath == null || picPath.length() == 0) {
					ToastUtil.showToast(resources.getString(R.string.fail2loadpic_error));
					return;
				} else {
					// pathStyle 2 passes true as setBackgroundPhoto's second argument; any other
					// value passes false, and bgLowRes mirrors it.
					if (type == 2) {
						puzzleManager.setBackgroundPhoto(picPath, true);
						bgLowRes = true;
					} else {
						puzzleManager.setBackgroundPhoto(picPath, false);
						bgLowRes = false;
					}
					bgPending = true;
					bgPathPending = picPath;
				}
			} else {
                pruneMissingMaterials();
			}
			break;
		}
	}
	
	/**
	 * For the back key, super is skipped, so the default back handling does not run; confirmExit
	 * decides whether to leave.
	 */
	public boolean onKeyDown(int keyCode ,KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			confirmExit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
		
    /**
     * Finishes this activity when the "com.mt.mttt.close.action" broadcast arrives; the action is
     * compared ignoring case.
     */
    private BroadcastReceiver closeReceiver =  new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent.getAction().equalsIgnoreCase("com.mt.mttt.close.action")){
					DecopicMainActivity.this.finish();
				}
			}
		};

	public void registerCloseReceiver(){
			IntentFilter homeFilter = new IntentFilter();
			homeFilter.addAction("com.mt.mttt.close.action");
			registerReceiver(closeReceiver, homeFilter);
			
	}

	/**
	 * Adds three items with ids Menu.FIRST through Menu.FIRST + 2, which dispatchMenuAction maps
	 * to the picture settings, voice settings and help screens.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_PIC_SETTING, 1, R.string.set_pic_setting);
		menu.add(0, MENU_VOICE_SETTING, 2, R.string.set_voice_setting);
		menu.add(0, MENU_HELP, 3, R.string.set_help);	
		return super.onCreateOptionsMenu(menu);
	}
	 
	/**
	 * Always returns true, so every selected item counts as handled.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		dispatchMenuAction(item.getItemId(), null);
		return true;
	}
	
	private void dispatchMenuAction(final int id, final Object args) {
		switch (id) {			
		case MENU_VOICE_SETTING:
			Intent intentSetting = new Intent(this, VoiceSettingActivity.class);
			startActivity(intentSetting);		
			break;			
		case MENU_HELP:
			Intent intentHelp = new Intent(this, SysNewplayhelpActivity.class);
			startActivity(intentHelp);
			break;		
		case MENU_PIC_SETTING:
			Intent intentPicS = new Intent(this, PhotoQCSettiingActivity.class);
			startActivity(intentPicS);
			break;
		}
		return;
	}

	
	/**
	 * Shows a popup for the long-pressed item with bring-to-front, send-to-bottom, copy and delete
	 * actions; each action dismisses the popup. The popup is built on the first call and reused,
	 * so its listeners act on puzzleManager's current selection rather than on the view passed in.
	 */
	@Override
	public void doLongClickAction(final View view) {
		if (widgetPopup == null){
			LayoutInflater mLayoutInflater = LayoutInflater.from(this);
			View mMenuView = mLayoutInflater.inflate(R.layout.popup_show_widget, null);
		    Button btnTop = (Button) mMenuView.findViewById(R.id.widget_totop);
		    Button btnBottom = (Button) mMenuView.findViewById(R.id.widget_tobottom);
		    Button btnCopy = (Button) mMenuView.findViewById(R.id.widget_copy);
		    Button btnDelete = (Button) mMenuView.findViewById(R.id.widget_delete);
			    
		    btnTop.setOnClickListener(new View.OnClickListener() {
		    	
				@Override
				public void onClick(View v) {
					StatisticsReporter.recordEvent(DecopicMainActivity.this, "0210");
					puzzleManager.bringToFront();
					widgetPopup.dismiss();
				}
			});
		    btnBottom.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					StatisticsReporter.recordEvent(DecopicMainActivity.this, "0211");
					puzzleManager.moveToBottom();
					widgetPopup.dismiss();
				}
			});
		    
		    btnCopy.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Copying a layer-1 item is limited to 9 photos and anything else to 15
					// overlays: with 9 photos a photo copy shows the dialog, with 8 it goes ahead.
					if (puzzleManager.getSelectedPhotoType() == 1) {
						if (puzzleManager.countPhotos() >= 9) {
							showErrorDialog(R.string.photo_over_limited_tip);
						} else {
							puzzleManager.reloadSelectedItem();
							puzzleManager.clearSelection();
							Message msg = new Message();
							msg.what = MSG_REFRESH;
							handler.sendMessage(msg);
						}
					} else {
						if (puzzleManager.countOverlays() >= 15) {
							showErrorDialog(R.string.material_over_limited_tip);
						} else {
							puzzleManager.reloadSelectedItem();
							puzzleManager.clearSelection();			
							Message msg = new Message();
							msg.what = MSG_REFRESH;
							handler.sendMessage(msg);
						}
					}
					StatisticsReporter.recordEvent(DecopicMainActivity.this, "0212");
					widgetPopup.dismiss();
				}		    	
		    });
		    
		    btnDelete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					StatisticsReporter.recordEvent(DecopicMainActivity.this, "0213");
					puzzleManager.removeSelectedItem();
					widgetPopup.dismiss();
				}
			});
			int width = getResources().getDimensionPixelSize(R.dimen.widget_width);
			int height = getResources().getDimensionPixelSize(R.dimen.widget_height);
			widgetPopup = new PopupWindow(mMenuView, width, height);
			// A background drawable together with outside-touchable lets a tap outside the popup
			// dismiss it.
			widgetPopup.setBackgroundDrawable(new BitmapDrawable());
			widgetPopup.setOutsideTouchable(true);
		}
		if(!widgetPopup.isShowing()){
			int x = 0;
			int y = 0;
			try{
				View voverLay = view;
				PuzzleItemView sticker = (PuzzleItemView) voverLay;
				// Entries 8 and 9 of the item's destination points become the x and y offsets from
				// the view_show_widget anchor; the int cast truncates, and a negative y is
				// clamped, so (120.7, -30.2) gives (120, 0).
				float[] pts = sticker.getDestPoint();
				int destX = (int)pts[8];
				int destY = (int)pts[9];
				x = destX;
				y = destY;
				if (y < 0){
					y = 0;
				}
			}catch(Exception e){
				
			}
			// If the cast or the array read fails, the offsets stay (0, 0) and the popup opens at
			// the anchor.
			widgetPopup.showAsDropDown(findViewById(R.id.view_show_widget), x, y);
		}    
		Logger.writeLog(TAG, ">>>>View positionX = "  + view.getWidth() + "  positionY = " + view.getHeight());
	}
	
	/**
	 * Shows resId in a dialog whose only button dismisses it.
	 */
	private void showErrorDialog(final int resId) {
	    CustomAlertDialog.CustomDialogBuilder builder = new CustomAlertDialog.CustomDialogBuilder(this);
		    builder.setMessageResId(resId).setNeutralButtonResId(R.string.ok, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).create().show();
	}

	/**
	 * Remembers the word item and its path, so handleWordResult can remove it when the edited
	 * image returns; the path is also sent as "word_key" so the editor opens on that image.
	 */
	@Override
	public void onWordEditRequested(PuzzleItemView newPuzzleItemView) {
		selectedItem = newPuzzleItemView;
		wordDelPath = newPuzzleItemView.getPhotoPath();
		Intent intent = new Intent(this, WordEditActivity.class);
		intent.putExtra("word_key", newPuzzleItemView.getPhotoPath());
		startActivityForResult(intent, REQUEST_WORD);
	}

	/**
	 * Runs the loading steps posted by ProgressTask workers on the handler's thread. A message is
	 * dropped when getParent returns null.
	 */
	private static final class ActivityHandler extends WeakHandler<DecopicMainActivity> {
		public ActivityHandler(DecopicMainActivity decopicActivity) {
			super(decopicActivity);
		}

		public ActivityHandler(DecopicMainActivity owner, Handler.Callback callback) {
			super(owner, callback);
		}

		public ActivityHandler(DecopicMainActivity owner, Looper looper) {
			super(owner, looper);
		}

		public ActivityHandler(DecopicMainActivity owner, Looper looper, Handler.Callback callback) {
			super(owner, looper, callback);
		}

		@Override
		public void handleMessage(Message msg) {
		    final DecopicMainActivity activity = getParent();
		    if (activity == null) {
		    	return;
		    }
		    switch (msg.what) {
			case MSG_LOAD_IMAGE: {
				PuzzleImage image = (PuzzleImage) msg.obj;
				// Null bounds leave the placement of the first photo to addPhotoItem.
				activity.puzzleManager.addPhotoItem(image.path, image.bitmap, activity, null, 
						5, false);
				break;
			}
			case MSG_ADD_ITEM: {
				PuzzleImage image = (PuzzleImage) msg.obj;
				// Kind 4 is restored as the frame, and its decoded bitmap is not passed on; every
				// other kind is added as a photo item with its stored bounds.
				if (image.kind == 4) {
					activity.puzzleManager.addFrameItem(image.path, activity, image.bounds);
				} else {
					activity.puzzleManager.addPhotoItem(image.path, image.bitmap, activity, image.bounds, 
							image.kind, false);
				}
				break;
			}
			// Replays deferred results in a fixed order: trinket, word, frame. All three read the
			// same pendingIntent.
			case MSG_RECOVER_END: {
				Logger.logMessage("MSG_RECOVER_VIEW_END !!!");
				// results that arrived while the views were being restored
				if (activity.trinketPending){
					if (activity.pendingIntent != null){
						activity.handleTrinketResult(activity.pendingIntent);
					}
					activity.trinketPending = false;
				}
				if (activity.wordPending){
					if (activity.pendingIntent != null){
						activity.handleWordResult(activity.pendingIntent);
					}
					activity.wordPending = false;
				}
				if (activity.framePending){
					if (activity.pendingIntent != null){
						activity.handleFrameResult(activity.pendingIntent);
					}
					activity.framePending = false;
				}
				// The lock is applied only once all restored items are in place, and restoring is
				// cleared so later picker results are applied at once.
				activity.applyLockState();
				activity.restoring = false;
			}
			// falls through: the background is applied again after restoring
		    case MSG_INIT_BG:
		    	activity.puzzleManager.setBackgroundPhoto(activity.bgPathPending, activity.bgLowRes);
		    	break;
			case MSG_REFRESH: {				
				activity.puzzleManager.selectTopItem();
				break;
			}	
			// Posted after the material database is unpacked, so the photo loads against the
			// rebuilt materials.
			case MSG_RELOAD: {
				activity.loadSingleImage();
				break;
			}
			// Sent when a saved item's bitmap cannot be loaded; the activity shows a toast and
			// finishes.
			case MSG_DOWNLOAD_FAIL: {
				Toast.makeText(activity, activity.getResources().getString(R.string.download_pic_fail_close), Toast.LENGTH_LONG).show();
				activity.finish();
				break;
			}
		    }
		}
	}
}
