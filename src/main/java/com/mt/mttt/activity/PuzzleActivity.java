/*
 * Runs the puzzle editing screen, where a PuzzleFrameLayout holds PuzzleItemView children managed
 * through the shared PuzzleManager singleton: album photos are type 1, trinkets type 2 and word
 * images type 3. Buttons and the long-press popup open the album, background, trinket and word
 * editor screens with request codes 101, 102, 103 and 300. onActivityResult sends each result to a
 * handler that adds or removes items, enforces a 15-item cap, refreshes the manager and posts
 * message 204 to the handler. A fresh start loads a built-in background, while recreation runs
 * restoreView with isRestoring set, and then results are only recorded instead of applied.
 * onSaveInstanceState keeps the word path and background id and asks the manager to save its own
 * state.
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

import com.renvozo.widget.AlertDialogBuilder;
import com.mt.analytics.EventTracker;
import com.mt.mttt.R;
import com.mt.mttt.app.AppConfig;
import com.mt.mttt.material.database.dao.MaterialDao;
import com.mt.mttt.mtalbum.AlbumActivity;
import com.mt.mttt.mtalbum.selection.AlbumSelection;
import com.mt.mttt.puzzle.PuzzleAddListener;
import com.mt.mttt.puzzle.PuzzleFrameLayout;
import com.mt.mttt.puzzle.PuzzleItemClickListener;
import com.mt.mttt.puzzle.PuzzleItemView;
import com.mt.mttt.puzzle.PuzzleManager;
import com.mt.mttt.setting.PhotoQCSettiingActivity;
import com.mt.mttt.setting.PuzzleSettingActivity;
import com.mt.mttt.setting.SysNewplayhelpActivity;
import com.mt.mttt.setting.VoiceSettingActivity;
import com.mt.mttt.share.ShareAndSaveActivity;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.util.FilePathResolver;
import com.mt.mttt.util.FileUtils;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.word.WordEditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

/**
 * 拼图主页
 */
public class PuzzleActivity extends MTActivity implements View.OnClickListener,
		PuzzleAddListener, PuzzleItemClickListener {
	/**
	 * Per instance, so a recreated activity starts with the toolbar shown, matching its fresh
	 * layout.
	 */
	private boolean toolsShown = true;

	/**
	 * Toolbar slide animations, built once in initAnimations; Far, Mid and Near move 300, 200 and
	 * 100 pixels, so the three action buttons travel different distances.
	 */
	private Animation hideAnimFar = null;
	private Animation hideAnimMid = null;
	private Animation hideAnimNear = null;
	private Animation showAnimFar = null;
	private Animation showAnimMid = null;
	private Animation showAnimNear = null;

	private ImageButton btnToggle;

	private ImageButton btnAction1;
	private ImageButton btnAction2;
	private ImageButton btnAction3;
	private ImageButton btnHidden;
	/**
	 * Holds only PuzzleItemView children; the loops below cast every child without a type check.
	 */
	private PuzzleFrameLayout puzzleLayout;
	LinearLayout toolsLayout;
	PuzzleManager puzzleManager;

	/**
	 * Sent to AddBgPicActivity and saved across recreation; validateItems resets it to
	 * "default_bg" when it falls back to the built-in background.
	 */
	private String currentBgId = "default_bg";
	/**
	 * Passed to the trinket picker as mCurMapId and mCurResId and overwritten from its result.
	 */
	private int curMapId = 1;
	private int curResId = 0;

	/**
	 * onClick sets this before acting. The toggle and layer-order buttons clear it at once; the
	 * other buttons leave it set when onClick returns, and DelayedResetTask is queued 800 ms
	 * later.
	 */
	boolean clickLocked = false;

	/**
	 * Item under word edit, chosen in onItemWordEdit; handleWordEditResult removes it before
	 * adding the edited image, and a cancelled edit clears it.
	 */
	private PuzzleItemView selectedItem = null;
	/**
	 * Last result from the background picker; restoreView reapplies bgPicPath with bgPicStyle when
	 * bgPicChanged is set.
	 */
	boolean bgPicChanged = false;
	boolean bgPicStyle = false;
	String bgPicPath;

	/**
	 * While isRestoring is true, trinket and word results are stored here with their pending flag
	 * instead of being applied.
	 */
	Intent pendingResultIntent = null;
	boolean isRestoring = false;

	// Set when the album returns
	boolean pickedPhotoResult = false;

	boolean trinketResultPending = false;
	boolean wordResultPending = false;

	// Word saved key
	private String wordDelPathKey = "word_need_del_path";
	/**
	 * Saved under wordDelPathKey, so after recreation, when selectedItem is null,
	 * handleWordEditResult can still find the old word item by path.
	 */
	private String wordPhotoPath = null;
	// Background saved key
	private String bgPathKey = "bg_path_key";
	/**
	 * True when isExternalIntent recognised the launch action; forwarded to the album and share
	 * screens.
	 */
	boolean isExternalAction = false;

	Handler handler = new PuzzleHandler(this);

	private BroadcastReceiver closeReceiver = new CloseReceiver(this);

	/**
	 * Distinct ids Menu.FIRST to Menu.FIRST + 3, matched by value in onOptionsItemSelected.
	 */
	protected int menuPuzzleSetting = Menu.FIRST;
	protected int menuPhotoQc = Menu.FIRST + 1;
	protected int menuVoice = Menu.FIRST + 2;
	protected int menuHelp = Menu.FIRST + 3;
	/**
	 * Created on the first long-press and reused afterwards.
	 */
	PopupWindow popupWindow = null;

	private void showAlertDialog(int resId) {
		new AlertDialogBuilder(PuzzleActivity.this).setMessage(resId)
				.setPositiveButton("OK", new AlertOkListener(this)).create().show();
	}

	/**
	 * validateItems runs first so stale trinkets and background are dropped before counting. With
	 * 15 or more items only a dialog shows; otherwise a non-empty path is decoded and added as
	 * type 2, then the layout is refreshed and message 204 posted. A null path changes only
	 * curMapId.
	 */
	private void handleTrinketResult(Intent data) {
		String trinketPath = data.getStringExtra("trinketPath");
		curMapId = data.getIntExtra("mCurMapId", 1);
		validateItems();

		if (trinketPath != null) {
			if (puzzleManager.getItemCount() >= 15) {
				new AlertDialogBuilder(this)
						.setMessage(R.string.tips_puzzle_pic_counts_exceed_limit)
						.setPositiveButton(2131362184, new TrinketLimitListener(this))
						.create().show();
			} else {
				curResId = data.getIntExtra("mCurResId", 0);
				if (trinketPath != null && trinketPath.length() != 0) {
					Bitmap decodeFile = puzzleManager.loadBitmap(trinketPath, 2);
					puzzleManager.addItem(trinketPath, decodeFile, this, null, 2, true);
				}
				puzzleManager.refreshItems();
				Message msg = new Message();
				msg.what = 204;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * Paths under the base material folder pass without a query; any other path needs a
	 * MaterialDao row with exactly that path, so a path O'x is looked up as (path='O''x').
	 */
	private boolean isPathInLibrary(String path) {
		boolean ret = false;

		if (path.startsWith(AppConfig.getBasePath() + "/material/")) {
			ret = true;
		} else {
			// Quotes are doubled so the path stays a single SQL literal
			String selection = "(path='" + path.replace("'", "''") + "')";
			MaterialDao dao = new MaterialDao(getApplicationContext());

			if (dao.query(selection, false).size() != 0) {
				ret = true;
			}
		}

		return ret;
	}

	/**
	 * Replaces the word item under edit with the image at word_key. The old item is found through
	 * selectedItem, or by matching wordPhotoPath against every child. It is removed before the
	 * 15-item cap is checked, so a full layout loses it without gaining the new one; otherwise a
	 * non-null path is added as type 3.
	 */
	final void handleWordEditResult(Intent data) {
		String word = data.getStringExtra("word_key");
		AppLog.log("PuzzleActivity",
				"WordConfig.WORD_EIDT_RESULT path = " + word);
		if (selectedItem != null) {
			selectedItem.recycle();
			puzzleLayout.removeView(selectedItem);
			selectedItem = null;
		} else if (wordPhotoPath != null) {
			int totalCount = puzzleLayout.getChildCount();
			for (int i1 = 0; i1 < totalCount; i1++) {
				PuzzleItemView item = (PuzzleItemView) puzzleLayout
						.getChildAt(i1);
				if (item != null && item.getPhotoPath().equals(wordPhotoPath)) {
					item.recycle();
					puzzleLayout.removeView(item);
					wordPhotoPath = null;
				}
			}
		}
		if (puzzleManager.getItemCount() >= 15) {
			showAlertDialog(R.string.tips_puzzle_pic_counts_exceed_limit);
		} else {
			if (word != null) {
				Bitmap bitmap = puzzleManager.loadBitmap(word, 3);
				puzzleManager.addItem(word, bitmap, this, null, 3, false);
			}
			puzzleManager.refreshItems();
			Message msg = new Message();
			msg.what = 204;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Resolves the image for an external intent; ACTION_VIEW takes the uri from the intent data.
	 */
	final String getPhotoSourcePath() {
		String filepath = null;
		Uri uri = null;
		Intent theIntent = getIntent();
		String action = theIntent.getAction();
		// ACTION_SEND reads EXTRA_STREAM; a missing stream shows a toast, finishes the activity
		// and returns null.
		if (Intent.ACTION_VIEW.equals(action)) {
			uri = theIntent.getData();
		} else if (Intent.ACTION_SEND.equals(action)) {
			uri = theIntent.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
			if (uri == null) {
				Toast.makeText(this,
						getResources().getString(R.string.acquire_photo_failed1),
						Toast.LENGTH_LONG).show();
				finish();
				return filepath;
			}
		} else if (Intent.ACTION_EDIT.equals(action) || "com.mt.mttt.intent.action.EDIT".equals(action)
				|| "com.mt.mttt.intent.action.PUZZLE".equals(action)) {
			uri = theIntent.getData();
		}

		boolean bUriIsFile = false;
		// FilePathResolver is tried first, then the raw path of a file scheme uri; if neither
		// names an existing file, the uri content is copied to uri.tmp in the base folder.
		filepath = FilePathResolver.getPath(this, uri);

		AppLog.log("filepath = " + filepath);

		if (filepath == null && uri != null && uri.getScheme().equals("file")) {
			filepath = uri.getPath();
		}

		AppLog.log("filepath = " + filepath);

		bUriIsFile = FileUtils.isExistingFile(filepath);
		if (!bUriIsFile) {
			filepath = AppConfig.getBasePath() + "/uri.tmp";
			bUriIsFile = FilePathResolver.copyToFile(this, uri, filepath);
		}

		// A missing file after a reported success finishes the activity; a failed copy only shows
		// a toast. Both return null.
		if (bUriIsFile) {
			// Make sure the path is available
			File theFile = new File(filepath);
			if (!theFile.exists()) {
				Toast.makeText(
						this,
						getResources().getString(R.string.acquire_photo_failed),
						Toast.LENGTH_LONG).show();
				finish();
				filepath = null;
			}
		} else {
			Toast.makeText(this,
					getResources().getString(R.string.acquire_photo_failed),
					Toast.LENGTH_LONG).show();
			filepath = null;
		}

		return filepath;
	}

	private boolean isExternalIntent() {
		String action = getIntent().getAction();
		if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_SEND.equals(action)
				|| Intent.ACTION_EDIT.equals(action) || "com.mt.mttt.intent.action.EDIT".equals(action)
				|| "com.mt.mttt.intent.action.PUZZLE".equals(action)) {
			return true;
		}
		return false;
	}

	/**
	 * Clears the children, rebinds the shared manager to the new layout, reapplies a pending
	 * background and starts RecoverViewTask with the wait texts; the add listener is set only
	 * after the task starts.
	 */
	private void restoreView() {
		AppLog.log("recoverView !!!");
		puzzleLayout.removeAllViews();
		puzzleManager.bindLayout(this, puzzleLayout);
		if (bgPicChanged) {
			puzzleManager.setBackground(bgPicPath, bgPicStyle);
			bgPicPath = "";
		}
		RecoverViewTask asyncTask = new RecoverViewTask(this, this,
				getResources().getString(R.string.tips_wait), getResources()
						.getString(R.string.tips_recover_view));
		asyncTask.start();
		puzzleManager.setAddListener((PuzzleAddListener) this);
	}

	/**
	 * Fresh-start path: binds the manager, sets b_beijing_14.jpg from the material folder as
	 * background with style false, and starts DefaultBgTask.
	 */
	private void loadDefaultPuzzle() {
		puzzleLayout.removeAllViews();
		puzzleManager.bindLayout(this, puzzleLayout);

		String filepath;
		filepath = AppConfig.getBasePath() + "/material/b_beijing_14.jpg";
		puzzleManager.setBackground(filepath, false);
		DefaultBgTask asyncTaskdefaultBgTask = new DefaultBgTask(this, this,
				getResources().getString(R.string.tips_wait), getResources()
						.getString(R.string.tips_recover_view));
		asyncTaskdefaultBgTask.start();
		puzzleManager.setAddListener((PuzzleAddListener) this);
	}

	private void setupCloseReceiver() {
		registerCloseReceiver();
	}

	/**
	 * Must run after setContentView and before restoreView or loadDefaultPuzzle, because they use
	 * puzzleManager, which is fetched here; it also resets AddTrinketActivity.currentTab to 0.
	 */
	private void initViews() {
		findViewById(R.id.btnAlbum).setOnClickListener(this);
		findViewById(R.id.btnShare).setOnClickListener(this);
		findViewById(R.id.btnTrinket).setOnClickListener(this);
		btnToggle = (ImageButton) findViewById(R.id.btnToggle);
		btnToggle.setOnClickListener(this);
		btnAction1 = (ImageButton) findViewById(R.id.btnAction1);
		btnAction1.setOnClickListener(this);
		btnAction2 = (ImageButton) findViewById(R.id.btnAction2);
		btnAction2.setOnClickListener(this);
		puzzleLayout = (PuzzleFrameLayout) findViewById(R.id.puzzleActivity);
		toolsLayout = (LinearLayout) findViewById(R.id.toolLayout);
		btnAction3 = (ImageButton) findViewById(R.id.btnAction3);
		btnAction3.setOnClickListener(this);
		btnHidden = (ImageButton) findViewById(R.id.btnHidden);
		btnHidden.setVisibility(View.INVISIBLE);
		findViewById(R.id.btnPicAlbum).setOnClickListener(this);
		findViewById(R.id.btnBackGround).setOnClickListener(this);
		findViewById(R.id.btnArtWrite).setOnClickListener(this);
		initAnimations();
		AddTrinketActivity.currentTab = 0;
		puzzleManager = PuzzleManager.getInstance();
		puzzleManager.setItemClickListener((PuzzleItemClickListener) this);
	}

	private void openWordEditor() {
		Intent intent2 = new Intent(this, WordEditActivity.class);
		PuzzleActivity.this.startActivityForResult(intent2, 300);
		ActivityTransition.fade(this);
	}

	/**
	 * A new Timer per click; the task runs once on that timer's own thread 800 ms later.
	 */
	private void scheduleDelayedReset() {
		DelayedResetTask resetTask = new DelayedResetTask(this);
		Timer timer = new Timer();
		timer.schedule(resetTask, 800);
	}

	/**
	 * Unlike openAlbumSimple, this also sends isFromPuzzleActivity and isFromExternalAction; both
	 * prepare the manager first and use request 101.
	 */
	private void openAlbum() {
		puzzleManager.prepareAlbum();
		Intent albumIntent = new Intent(this, AlbumActivity.class);
		albumIntent.putExtra("isFromPuzzleActivity", true);
		albumIntent.putExtra("activity_from", "cute_puzzle");
		albumIntent.putExtra("isFromExternalAction", isExternalAction);
		startActivityForResult(albumIntent, 101);
		ActivityTransition.fade(this);
	}

	private void openShareActivity() {
		Intent shareIntent = new Intent(this, ShareAndSaveActivity.class);
		shareIntent.putExtra("isFromExternalAction", isExternalAction);
		shareIntent.putExtra("INTENT_FROM",
				"INTENT_FROM_PUZZLE");
		startActivity(shareIntent);
		ActivityTransition.slide(this);
	}

	private void openBackgroundPicker() {
		Intent addBgIntent = new Intent(this, AddBgPicActivity.class);
		if (currentBgId == null) {
			currentBgId = "default_bg";
		}
		addBgIntent.putExtra("mCurSelectedId",
				currentBgId);
		PuzzleActivity.this.startActivityForResult(addBgIntent,
				102);
		ActivityTransition.fade(this);
	}

	private void openAlbumSimple() {
		puzzleManager.prepareAlbum();
		Intent albumIntent = new Intent(this, AlbumActivity.class);
		albumIntent.putExtra("activity_from", "cute_puzzle");
		startActivityForResult(albumIntent, 101);
		ActivityTransition.fade(this);
	}

	/**
	 * Hiding only animates the buttons off, and hideAnimFar carries an AnimationEndListener2;
	 * showing makes toolsLayout visible before the buttons slide back.
	 */
	private void toggleToolbar() {
		if (toolsShown) {
			EventTracker.onEvent(this,"0206");
			toolsShown = false;
			btnAction1.startAnimation(hideAnimFar);
			btnAction2.startAnimation(hideAnimMid);
			btnAction3.startAnimation(hideAnimNear);
			btnToggle.setBackgroundResource(R.drawable.icon_open);
		} else {
			EventTracker.onEvent(this,"0205");
			toolsShown = true;
			toolsLayout.setVisibility(View.VISIBLE);
			btnAction1.startAnimation(showAnimFar);
			btnAction2.startAnimation(showAnimMid);
			btnAction3.startAnimation(showAnimNear);
			btnToggle.setBackgroundResource(R.drawable.icon_closed);
		}
	}

	/**
	 * All six run 700 ms and keep their end position through setFillAfter, so hidden buttons stay
	 * offset until the show animations move them from 300, 200 or 100 px back to 0.
	 */
	private void initAnimations() {
		// Initialize the animation
		hideAnimFar = new TranslateAnimation(0, 0, 0, 300);
		hideAnimFar.setDuration(700);
		hideAnimFar.setFillAfter(true);
		hideAnimMid = new TranslateAnimation(0, 0, 0, 200);
		hideAnimMid.setDuration(700);
		hideAnimMid.setFillAfter(true);
		hideAnimNear = new TranslateAnimation(0, 0, 0, 100);
		hideAnimNear.setDuration(700);
		hideAnimNear.setFillAfter(true);
		showAnimFar = new TranslateAnimation(0, 0, 300, 0);
		showAnimFar.setDuration(700);
		showAnimFar.setFillAfter(true);
		showAnimMid = new TranslateAnimation(0, 0, 200, 0);
		showAnimMid.setDuration(700);
		showAnimMid.setFillAfter(true);
		showAnimNear = new TranslateAnimation(0, 0, 100, 0);
		showAnimNear.setDuration(700);
		showAnimNear.setFillAfter(true);
		hideAnimFar.setAnimationListener(new AnimationEndListener2(this));
	}

	private void openTrinketActivity() {
		AppLog.log("startTrinketActivity = " + curMapId);
		Intent intent = new Intent(this,
				com.mt.mttt.activity.AddTrinketActivity.class);
		intent.putExtra("mCurMapId", curMapId);
		intent.putExtra("from",
				"puzzle");
		intent.putExtra("mCurResId", curResId);

		startActivityForResult(intent, 103);
		ActivityTransition.fade(this);
	}

	/**
	 * 处理相册返回的选中或删除图片的结果
	 */
	final void handlePickedPhotos() {
		AppLog.log("PHOTO_PICKED_WITH_DATA !!!");
		ArrayList<String> uriList = AlbumSelection.getInstance().getSelectedPaths();
		ArrayList<String> uriAdd = new ArrayList<String>();
		AppLog.log("uriList = " + uriList.size());

		// Records paths of photos already on the layout, so a selected path is never added twice.
		int iCount = puzzleLayout.getChildCount();
		for (int i2 = 0; i2 < iCount; i2++) {
			PuzzleItemView pappc = (PuzzleItemView) puzzleLayout
					.getChildAt(i2);
			if (pappc != null) {
				if (pappc.getPhotoType() == 1) {
					uriAdd.add(pappc.getPhotoPath());
				}
			}
		}
		// Unselected photos are recycled and removed, with i2 stepped back because removal shifts
		// later children down; kept photos are struck from uriList. Example: layout A, B and
		// selection B, C leaves A removed, B kept and C added.
		for (int i2 = 0; i2 < puzzleLayout.getChildCount(); i2++) {
			PuzzleItemView item = (PuzzleItemView) puzzleLayout
					.getChildAt(i2);
			if (item.getPhotoType() != 1) {
				continue;
			}
			if (uriList.contains(item.getPhotoPath())) {
				for (int i3 = 0; i3 < uriList.size(); i3++) {
					String oldpath = uriList.get(i3);
					if (oldpath.equals(item.getPhotoPath())) {
						uriList.remove(i3);
						break;
					}
				}
			} else {
				puzzleManager.setModified(true);
				item.recycle();
				puzzleLayout.removeView(item);
				i2--;
			}
		}

		System.gc();
		Iterator<String> iterator = uriList.iterator();
		while (iterator.hasNext()) {
			String filePath = (String) iterator.next();

			// Paths that fail to decode are skipped without notice.
			if (!uriAdd.contains(filePath) && filePath != null) {
				Bitmap photoBitmap = puzzleManager
						.loadBitmap(filePath, 1);
				if (photoBitmap != null) {
					puzzleManager.addItem(filePath, photoBitmap,
							this, null, 1, true);
				}
			}
		}

		puzzleManager.refreshItems();
		puzzleManager.arrangePhotos();
		Message msg = new Message();
		msg.what = 204;
		handler.sendMessage(msg);
	}

	/**
	 * Walks children from the end so removals don't shift unvisited ones. Trinkets whose file is
	 * gone or outside the material library are removed; a non-default background failing the same
	 * test is replaced by b_beijing_14.jpg, and each change marks the manager modified.
	 */
	private void validateItems() {
		int childCount = puzzleLayout.getChildCount();
		for (int i = childCount - 1; i >= 0; i--) {
			PuzzleItemView item = (PuzzleItemView) puzzleLayout
					.getChildAt(i);
			if (item != null && item.getPhotoType() == 2) {
				File tempFile = new File(item.getPhotoPath());
				if (!tempFile.exists() || !isPathInLibrary(item.getPhotoPath())) {
					puzzleManager.removeItem(item);
					puzzleManager.setModified(true);
				}
			}
		}
		if (!puzzleManager.isDefaultBackground()) {
			File file = new File(puzzleManager.getBackgroundPath());
			if (!file.exists() || !isPathInLibrary(puzzleManager.getBackgroundPath())) {
				String filepath;
				filepath = AppConfig.getBasePath() + "/material/b_beijing_14.jpg";
				puzzleManager.setBackground(filepath, false);
				currentBgId = "default_bg";
				puzzleManager.setModified(true);
			}
		}
	}

	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	public void registerCloseReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.mt.mttt.close.action");
		registerReceiver(closeReceiver, filter);
	}

	/**
	 * Remembers the item and its path before opening the word editor with request 300, so the
	 * result can replace that item.
	 */
	@Override
	public void onItemWordEdit(PuzzleItemView view) {
		selectedItem = view;
		wordPhotoPath = view.getPhotoPath();

		Intent intent = new Intent(this, WordEditActivity.class);
		intent.putExtra("word_key", view.getPhotoPath());
		startActivityForResult(intent, 300);
	}

	/**
	 * Anchors the popup to puzzle_content, offset by entries 8 and 9 of the item's destination
	 * point array. Negative y is clamped to 0, and any exception there sets x to 0. An open popup
	 * is not shown again, and the button listeners are set on the view inflated in this call.
	 */
	@Override
	public void doLongClickAction(View v) {

		LayoutInflater layoutInflater = LayoutInflater
				.from(PuzzleActivity.this);
		View popupwindow_opraeview = layoutInflater.inflate(
				R.layout.popupwindow_operate_item, null);
		if (popupWindow == null) {
			popupWindow = new PopupWindow(popupwindow_opraeview,
					getResources().getDimensionPixelSize(
							R.dimen.popup_window_width), getResources()
							.getDimensionPixelSize(
									R.dimen.popup_window_height));
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
		}
		if (!popupWindow.isShowing()) {
			int x = 0;
			int y = 0;
			try {
				float[] dstPoint = ((PuzzleItemView) v)
						.getDestPoint();
				x = (int) dstPoint[8];
				y = (int) dstPoint[9];
				if (y < 0) {
					y = 0;
				}
			} catch (Exception e) {
				x = 0;
			}
			popupWindow.showAsDropDown(findViewById(R.id.puzzle_content), x, y);
		}
		Button editButton = (Button) popupwindow_opraeview
				.findViewById(R.id.popupwindow_edit);
		editButton.setOnClickListener(new EditButtonListener(this));

		Button deleteButton = (Button) popupwindow_opraeview
				.findViewById(R.id.popupwindow_delete);
		deleteButton.setOnClickListener(new DeleteButtonListener(this));

		Button replaceButton = (Button) popupwindow_opraeview
				.findViewById(R.id.popupwindow_replace);
		replaceButton.setOnClickListener(new ReplaceButtonListener(this));

		Button cancelButton = (Button) popupwindow_opraeview
				.findViewById(R.id.popupwindow_cancel);
		cancelButton.setOnClickListener(new CancelButtonListener(this));
	}

	/**
	 * Copies the default display's pixel size and density into static AppConfig fields; onCreate
	 * calls it once.
	 */
	@Override
	public void updateScreenMetrics() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		AppConfig.screenWidth = dm.widthPixels;
		AppConfig.screenHeight = dm.heightPixels;
		AppConfig.density = dm.density;
		AppLog.log("MTData.mScreenWidth = " + AppConfig.screenWidth
				+ " MTData.mScreenHeight = " + AppConfig.screenHeight
				+ " MTData.mDensity = " + AppConfig.density);
	}

	// Object Life cycle event handlers
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Routes by request code regardless of resultCode. While isRestoring, album, trinket and
		// word results only set their flags and store the intent. A null background result runs
		// validateItems, and a null word result clears the edit target.
		AppLog.log("onActivityResult");
		switch (requestCode) {
			case 101:
				pickedPhotoResult = true;
				if (!isRestoring) {
					AppLog.log("onActivityResult doPickPhotoAction");
					handlePickedPhotos();
				}
				break;
			case 102:
				if (data != null) {
					String picPath = data
							.getStringExtra("mCustomBGPath");
					int styleFlag = data.getIntExtra(
							"pathStyle", 1);
					currentBgId = data
							.getStringExtra("mCurSelectedId");
					AppLog.log("BACKGROUND_PIC_DATA picPath = " + picPath);
					// An empty path keeps the current background and only shows a toast.
					if (picPath == null || picPath.length() == 0) {
						ToastUtil.show(context.getString(
								R.string.add_bg_set_failure1));
					} else {
						// pathStyle 2 passes true to setBackground; any other value, including the
						// default 1, passes false.
						if (styleFlag == 2) {
							puzzleManager.setBackground(picPath, true);
							bgPicStyle = true;
						} else {
							puzzleManager.setBackground(picPath, false);
							bgPicStyle = false;
						}
						bgPicChanged = true;
						bgPicPath = picPath;
					}
				} else {
					validateItems();
				}
				break;
			case 103:
				if (data != null) {
					pendingResultIntent = data;
					trinketResultPending = true;
					if (!isRestoring) {
						handleTrinketResult(data);
					}
				}
				break;
			case 300:
				if (data != null) {
					pendingResultIntent = data;
					wordResultPending = true;
					if (!isRestoring) {
						handleWordEditResult(data);
					}
				} else {
					selectedItem = null;
					wordPhotoPath = null;
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// A tap while the lock is set is ignored entirely, including the toggle button.
		if (clickLocked) {
			return;
		}

		clickLocked = true;
		switch (v.getId()) {
			case R.id.btnAlbum:
				EventTracker.onEvent(this,"0202");
				openAlbum();
				break;
			case R.id.btnShare:
				EventTracker.onEvent(this,"0204");
				openShareActivity();
				break;
			case R.id.btnToggle:
				clickLocked = false;
				toggleToolbar();
				break;
			case R.id.btnBackGround:
				EventTracker.onEvent(this,"0216");
				openBackgroundPicker();
				break;
			case R.id.btnPicAlbum:
				EventTracker.onEvent(this,"0214");
				openAlbumSimple();
				break;
			case R.id.btnTrinket:
				EventTracker.onEvent(this,"0215");
				openTrinketActivity();
				break;
			case R.id.btnAction1:
				clickLocked = false;
				EventTracker.onEvent(this,"0208");
				puzzleManager.bringForward();
				break;
			case R.id.btnAction2:
				clickLocked = false;
				EventTracker.onEvent(this,"0209");
				puzzleManager.sendBackward();
				break;
			case R.id.btnAction3:
				clickLocked = false;
				EventTracker.onEvent(this,"0207");
				puzzleManager.bringToFront();
				break;
			case R.id.btnArtWrite:
				EventTracker.onEvent(this,"0217");
				openWordEditor();
				break;
		}

		// Runs after every handled click, including those that already cleared the lock.
		scheduleDelayedReset();
	}

	/**
	 * 活动创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLog.log("onCreate !!");
		setContentView(R.layout.puzzle);
		initViews();
		updateScreenMetrics();
		setupCloseReceiver();
		isExternalAction = isExternalIntent();

		// isRestoring is set before restoreView, so results arriving for the recreated instance
		// are only recorded. currentBgId is read after restoreView and is null if none was saved;
		// openBackgroundPicker then falls back to "default_bg".
		if (savedInstanceState != null) {
			AppLog.log("savedInstanceState !!");
			isRestoring = true;
			wordPhotoPath = savedInstanceState.getString(wordDelPathKey);
			restoreView();
			currentBgId = savedInstanceState.getString(bgPathKey);
		} else {
			loadDefaultPuzzle();
		}

	}

	/**
	 * 创建Menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Order values 1 to 4 follow the ids.
		menu.add(0, menuPuzzleSetting, 1, R.string.menu_puzzle_setting);
		menu.add(0, menuPhotoQc, 2, R.string.menu_photo_qc_setting);
		menu.add(0, menuVoice, 3, R.string.menu_voice_setting);
		menu.add(0, menuHelp, 4, R.string.menu_help);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		AppLog.log("PuzzleActivity destory");
		// The shared manager is released before the close receiver is unregistered.
		puzzleManager.release();
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back opens the album through openAlbum and returns false without calling super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			openAlbum();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * 点击某个Menu触发
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == menuPuzzleSetting) {
			startActivity(new Intent(this, PuzzleSettingActivity.class));
		}
		if (item.getItemId() == menuPhotoQc) {
			startActivity(new Intent(this, PhotoQCSettiingActivity.class));
		}
		if (item.getItemId() == menuVoice) {
			startActivity(new Intent(this, VoiceSettingActivity.class));
		}
		if (item.getItemId() == menuHelp) {
			startActivity(new Intent(this, SysNewplayhelpActivity.class));
		}
		// Returns true for every item, including unknown ids.
		return true;
	}

	@Override
	protected void onResume() {
		AppLog.log("PuzzleActivity onResume");
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Keys are written only when set; onCreate then reads null for missing ones. The manager
		// saves its state after super.
		if (wordPhotoPath != null) {
			outState.putString(wordDelPathKey, wordPhotoPath);
		}

		if (currentBgId != null) {
			outState.putString(bgPathKey, currentBgId);
		}
		super.onSaveInstanceState(outState);
		puzzleManager.saveState();
	}
}
