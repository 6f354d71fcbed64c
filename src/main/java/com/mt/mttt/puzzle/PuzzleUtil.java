/*
 * Keeps one shared puzzle canvas, a FrameLayout of PuzzleItemView layers, and carries out the
 * edits made on it: adding photos, overlays, a background photo and a frame; selecting, restacking
 * and removing items; saving layout data; and rendering the final JPEG. init must run first,
 * because most methods read puzzleLayout without a null check and cast each child to
 * PuzzleItemView. The stacking methods expect a background photo (type 5), when present, at child
 * 0 and a frame (type 4) at child 1, and will not move other items past them. After each
 * structural change, refreshIndices rewrites every item's cached index, which moveUp and moveDown
 * read back. The unsaved flag stays raised until exportPuzzleImage clears it.
 */
package com.mt.mttt.puzzle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.mt.image.JNI;
import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.img.edit.AsciiArtUtil;
import com.mt.mttt.mtalbum.album.AlbumStore;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.BitmapOperator;
import com.mt.mttt.util.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * 拼图单例类，用于整个拼图操作
 */
public class PuzzleUtil {
	private static final String TAG = "PuzzleUtil";


	/**
	 * Optional callback fired from LongClickListener; when it is null, a long press still selects
	 * the item.
	 */
	private LongClickActionListener longClickActionListener;


	/**
	 * Held weakly so the singleton does not by itself keep the activity reachable; getActivity
	 * returns null once it is collected, and playSound then does nothing.
	 */
	private WeakReference<Activity> activityRef;
	/**
	 * Reached only for type 3 items, through DoubleTapListener; null means double taps are
	 * ignored.
	 */
	private DoubleTapHandler itemListener;// 双击图片时回调
	private PuzzleFrameLayout puzzleLayout;
	/**
	 * Path and flag of the background photo; savePuzzleInfo stores them, and exportPuzzleImage
	 * passes them to the native background setup, or restores them from the stored info when no
	 * layout is set.
	 */
	private String backgroundPath = null;
	private boolean backgroundFlag = false;
	/**
	 * Starts true, so a fresh puzzle counts as changed; add, remove, reorder and background calls
	 * set it, and only exportPuzzleImage or setUnsaved clears it. hasChanges ORs it with the
	 * items' edited flags.
	 */
	private boolean unsaved = true;

	/**
	 * Created lazily by playSound on first use and then reused; release frees it and resets it to
	 * null, so the next sound creates a new player.
	 */
	public MediaPlayer mediaPlayer = null;
	/**
	 * Bitmap currently shown behind the layout; it is recycled before a new background is loaded
	 * and in release.
	 */
	private Bitmap backgroundBitmap = null;

	/**
	 * Eagerly created single instance; its state outlives any one activity, so init must rebind it
	 * to the current activity and layout.
	 */
	private static final PuzzleUtil INSTANCE = new PuzzleUtil();

	public static PuzzleUtil getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Must be called before any method that touches the canvas; a later call replaces both
	 * references without clearing the old layout.
	 */
	public void init(Activity activiy, PuzzleFrameLayout layout) {
		activityRef = new WeakReference<Activity>(activiy);
		puzzleLayout = layout;
	}

	@Nullable
	private Activity getActivity() {
		Activity activity = null;
		if (activityRef != null) {
			activity = activityRef.get();
		}
		return activity;
	}

	public void reset() {

	}

	/**
	 * The old background bitmap is recycled before the new one is loaded. The new bitmap is then
	 * set as the layout's background drawable and kept, so the next call or release can recycle
	 * it. flag goes to the loader and is stored for saving and export.
	 */
	public void setBackgroundPhoto(String path, boolean flag) {
		// play sound
		playSound();

		setBackgroundPath(path);
		setBackgroundFlag(flag);
		BitmapOperator.recycleBitmap(backgroundBitmap);
		Bitmap background = PuzzleBitmapUtil.loadBackgroundBitmap(path, flag);
		puzzleLayout.setBackgroundDrawable(new BitmapDrawable(background));
		backgroundBitmap = background;
		unsaved = true;
		backgroundPath = path;
	}
	
	/**
	 * A setting value of 1 turns the matching frame on, and any other value leaves it off. The
	 * white-frame choice goes in the third loader argument and the shade choice in the fourth.
	 */
	public Bitmap loadPhotoBitmap(String path, int photoType) {
		boolean shasFrame = false;
		boolean sisMirror = false;

		// shadow frame on/off
		if (AppSettings.getPuzzleShade() == 1) {
			sisMirror = true;
		} else {
			sisMirror = false;
		}

		// white frame on/off
		if (AppSettings.getPuzzleWhite() == 1) {
			shasFrame = true;
		} else {
			shasFrame = false;
		}

		return PuzzleBitmapUtil.loadPuzzleItemBitmap(path, photoType, shasFrame, sisMirror);
	}
	
	/**
	 * modifyParams, when given, holds x, y, scale and rotation at indices 0 to 3, the same layout
	 * getMatrixsInfo returns; null means default placement. A null photo is ignored, with no sound
	 * and no change.
	 */
	public void addPhotoItem(String path, Bitmap photo, Context context, float[] modifyParams, int photoType, boolean bRandomRotate) {
		if (photo == null) {
			return;
		}

		// play sound
		playSound();

		PuzzleItemView item = new PuzzleItemView(context);

		// shadow frame on/off
		boolean sisMirror = (AppSettings.getPuzzleShade() == 1);
		// white frame on/off
		boolean shasFrame = (AppSettings.getPuzzleWhite() == 1);

		int bitmapWidth = photo.getWidth();
		int bitmapHeight = photo.getHeight();

		// Size of the image file at path, with width at index 0 and height at 1; the item keeps it
		// so export can relate the displayed bitmap to the full image.
		int[] realPhotoSize = BitmapOperator.readImageSize(path);

		// default position
		float tranX = AppHelper.screenWidth / 2;
		if (modifyParams != null) {
			tranX = modifyParams[0];
		}
		// 拼图区域的高度为屏幕高度减去48dp
		float tranY = (float) ((Math.ceil(AppHelper.screenHeight - AppHelper.screenDensity * 48)) / 2.0);
		if (modifyParams != null) {
			tranY = modifyParams[1];
		}

		// default scale

		float scale;
		// Without modifyParams, the scale depends on the type. Types 1 and 2 fit inside a 120 by
		// 160 dp box: at density 2, a 480 by 480 bitmap gives min(240/480, 320/480) = 0.5. Type 3
		// keeps 1.0 unless it exceeds the canvas, and type 5 is always fitted to the canvas, which
		// enlarges small images too. Other types stay at 1.0.
		if (modifyParams == null) {
			if(photoType==1||photoType==2){
				float param1 = 120 * AppHelper.screenDensity / bitmapWidth;
				float param2 = 160 * AppHelper.screenDensity / bitmapHeight;
				scale = param1 < param2 ? param1
						: param2;
			}else{
				scale = 1.0f;
			}
			
			// Example: a 1080 by 1920 screen at density 3 gives a canvas 1776 tall, so a 2160 by
			// 1000 bitmap gets min(1080/2160, 1776/1000) = 0.5. A bitmap within both limits stays
			// at 1.0.
			if (photoType == 3) { 
				// 放大的缩放比例随所添加图片的分辨率适应不同的倍率
				if (bitmapWidth > AppHelper.screenWidth
						|| bitmapHeight > (Math.ceil(AppHelper
								.screenHeight
								- AppHelper.screenDensity * 48))) {
					float param1 = (float) AppHelper.screenWidth / bitmapWidth;
					float param2 = (float) (Math.ceil(AppHelper
							.screenHeight
							- AppHelper.screenDensity * 48) / bitmapHeight);
					scale = param1 < param2 ? param1 : param2;

				}
			}
			
			if(photoType==5){
				
				// The size check avoids dividing by a zero width or height; in that case the
				// default of 1.0 set above stays.
				if (bitmapWidth > 0 && bitmapHeight > 0) {
					float param1 = (float) AppHelper.screenWidth
							/ bitmapWidth;
					float param2 = (float) (Math.ceil(AppHelper
							.screenHeight
							- AppHelper.screenDensity * 48) / bitmapHeight);
					scale = param1 < param2 ? param1 : param2;
				}
			}
		} else {
			scale = modifyParams[2];
		}
		// default rotation
		float rotate = 0;
		// With bRandomRotate, the angle is a whole number from -45 to 44 degrees, even when
		// modifyParams supplies one. Otherwise it is modifyParams[3], or 0 for a new item.
		if (modifyParams == null) {
			if(bRandomRotate){
			Random rand = new Random();
			rotate = rand.nextInt(90) - 45;
			}
		} else {
			if (bRandomRotate) {
				Random rand = new Random();
				rotate = rand.nextInt(90) - 45;
			} else {
				rotate = modifyParams[3];
			}
		}

		if (photoType == 5) {
			// 表示当前添加的文件类型为背景，则将其锁定在最底层
			item.setLock(true);
		}

		// Type 3 items are the only ones given a double-tap handler, which forwards to
		// itemListener. Types 2 and 3 never get the white or shade frame, whatever the settings
		// say.
		if (photoType == 3) {
			item.setOnDoubleTapListener(new DoubleTapListener());
			sisMirror = false;
			shasFrame = false;
		}

		if (photoType == 2) {
			sisMirror = false;
			shasFrame = false;
		}
		item.setWihteFrame(shasFrame);
		item.setShadeFrame(sisMirror);

		item.setRealPhotoWidth(realPhotoSize[0]);
		item.setRealPhotoHeight(realPhotoSize[1]);

		item.setPhotoType(photoType);
		// regist path
		item.setPhotoPath(path);

		// initBitmap must come before applyTransform, which places the bitmap at its centre point,
		// scale and angle.
		item.initBitmap(photo);
		// calculate offsetX offsetY scale angle when adding photo first time or
		// reset photo
		item.applyTransform(tranX, tranY, scale, rotate);

		item.setOnClickRemoveViewListener(new RemoveViewListener());

		// Each item spans the whole canvas (screen width by screen height minus 48 dp, rounded up)
		// and draws its bitmap inside it through its own transform.
		int puzzleCanvasHeight = (int) (Math.ceil(AppHelper.screenHeight
				- AppHelper.screenDensity * 48));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				AppHelper.screenWidth, puzzleCanvasHeight);
		params.leftMargin = 0;
		params.topMargin = 0;
		item.setLayoutParams(params);

		item.setOnLongClickListener(new LongClickListener());

		item.setPointDownListener(new PointDownListener());

		// Appended as the last child, so it is drawn on top; refreshIndices then gives it its
		// index.
		puzzleLayout.addView(item, item.getLayoutParams());
		refreshIndices();

		unsaved = true;
	}
	
	/**
	 * Frames get scale 1.0 and angle 0 unless modifyParams gives other values, and always carry
	 * type 4.
	 */
	public void addFrameItem(String path, Context context, float[] modifyParams) {
		// play sound
		playSound();

		PuzzleItemView item = new PuzzleItemView(context);

		Bitmap bitmap = PuzzleBitmapUtil.loadFrameBitmap(path);

		// default position
		float tranX = AppHelper.screenWidth / 2;
		if (modifyParams != null) {
			tranX = modifyParams[0];
		}
		float tranY = (float) (Math.ceil(AppHelper.screenHeight
				- AppHelper.screenDensity * 48) / 2.0);
		if (modifyParams != null) {
			tranY = modifyParams[1];
		}
		// default scale
		float scale = 1.0f;
		if (modifyParams != null) {
			scale = modifyParams[2];
		}
		// default rotation
		float rotate = 0f;
		if (modifyParams != null) {
			rotate = modifyParams[3];
		}

		Log.e("addFrame", "  bmp " + bitmap.getWidth() + " "
				+ bitmap.getHeight());
		item.initBitmap(bitmap);
		item.setPhotoPath(path);

		item.applyTransform(tranX, tranY, scale, rotate);

		item.setLock(true);// 边框放在底版图上面，所以根据层级关系，边框应该锁定在背景图上面。
		item.setPhotoType(4);

		int puzzleCanvasHeight = (int) (Math.ceil(AppHelper.screenHeight
				- AppHelper.screenDensity * 48));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				AppHelper.screenWidth, puzzleCanvasHeight);
		params.leftMargin = 0;
		params.topMargin = 0;
		params.width = AppHelper.screenWidth;
		params.height = (int) (Math.ceil(AppHelper.screenHeight
				- AppHelper.screenDensity * 48));
		item.setLayoutParams(params);

		// Only one frame can exist at child 1: any frame there is recycled and removed before the
		// new one is inserted at child 1, above a background photo at child 0.
		removeLockedFrame();
		puzzleLayout.addView(item, 1, item.getLayoutParams());
		refreshIndices();

		unsaved = true;
	}

	/**
	 * True only when child 0 is a type 5 background and is locked; false for an empty layout or
	 * any other first item.
	 */
	public boolean isFirstLocked() {
		boolean isFirstLocked = false;
		PuzzleItemView item0 = (PuzzleItemView) puzzleLayout.getChildAt(0);
		if (item0 != null) {
			if (item0.getPhotoType() == 5) {
				isFirstLocked = item0.isLocked();
			}
		}
		return isFirstLocked;
	}

	/**
	 * Has no effect unless child 0 is a type 5 background.
	 */
	public void setFirstLocked(boolean flag) {
		PuzzleItemView item0 = (PuzzleItemView) puzzleLayout.getChildAt(0);
		if (item0 != null) {
			if (item0.getPhotoType() == 5) {
				item0.setLock(flag);
			}
		}
	}

	/**
	 * Counts photos (type 1) and the background photo (type 5); overlays and frames are left out.
	 */
	public int countPhotos() {
		int count = 0;
		int cnt = puzzleLayout.getChildCount();
		for (int i = 0; i < cnt; i++) {
			PuzzleItemView childView = (PuzzleItemView) puzzleLayout
					.getChildAt(i);
			if (childView.getPhotoType() == 1
					|| childView.getPhotoType() == 5) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns the path of the lowest type 4 item, or null when there is no frame.
	 */
	public String getFramePath() {
		String framePath = null;
		int cnt = puzzleLayout.getChildCount();
		for (int i = 0; i < cnt; i++) {
			PuzzleItemView childView = (PuzzleItemView) puzzleLayout
					.getChildAt(i);
			if (childView.getPhotoType() == 4) {
				framePath = childView.getPhotoPath();
				break;
			}
		}
		return framePath;
	}

	/**
	 * 获取处于选中状态的拼图元素的key
	 * 
	 * @return key
	 */
	public int getSelectedIndex() {
		// The loop does not stop at a match, so with several selected items the highest index
		// wins. -1 means none, and getChildAt(-1) returns null, which the callers' null checks
		// rely on. It reads the View selected state rather than getSelectFlag.
		int key = -1;
		int childCount = puzzleLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			PuzzleItemView item = (PuzzleItemView) puzzleLayout.getChildAt(i);
			if(item.isSelected()){
				key = i;
			}
		}
		return key;
	}

	/**
	 * Counts items of type 2 and 3.
	 */
	public int countOverlays() {
		int count = 0;
		int cnt = puzzleLayout.getChildCount();
		for (int i = 0; i < cnt; i++) {
			PuzzleItemView childView = (PuzzleItemView) puzzleLayout
					.getChildAt(i);
			if (childView.getPhotoType() == 2
					|| childView.getPhotoType() == 3) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Falls back to 1 when nothing is selected.
	 */
	public int getSelectedPhotoType() {
		int photoType = 1;
		PuzzleItemView item = (PuzzleItemView) puzzleLayout
				.getChildAt(getSelectedIndex());
		if (item != null) {
			photoType = item.getPhotoType();
		}
		return photoType;
	}

	/**
	 * Looks only at child 1; a frame stacked anywhere else is not found.
	 */
	public void removeLockedFrame() {
		// the frame is always placed at index 1
		PuzzleItemView item = (PuzzleItemView) puzzleLayout.getChildAt(1);
		if (item != null) {
			if (item.getPhotoType() == 4) {
				unsaved = true;
				item.recycleBitmaps();
				puzzleLayout.removeViewAt(1);
			}
		}
	}
	
	/**
	 * Adds a new item on top from the selected item's path, type and current matrix values,
	 * reloading the bitmap with the present frame settings. Because bRandomRotate is true, the new
	 * item gets a fresh random angle. The old item is only deselected here.
	 */
	public void reloadSelectedItem() {
		PuzzleItemView item = (PuzzleItemView) puzzleLayout
				.getChildAt(getSelectedIndex());
		if (item == null)
			return;

		float[] modifyParams = item.getMatrixsInfo();

		item.setSelectFlag(false);
		item.invalidate();
		Bitmap bitmap = loadPhotoBitmap(item.getPhotoPath(), item.getPhotoType());
		addPhotoItem(item.getPhotoPath(), bitmap, MtttApplication.getInstance(), modifyParams,
				item.getPhotoType(), true);

		refreshIndices();
		clearSelectedFlags();
		unsaved = true;
	}

	/**
	 * Backgrounds and frames stay in place; any other item is removed and re-added as the last
	 * child, which draws above the rest.
	 */
	public void bringToFront() {
		int selectedIndex = getSelectedIndex();
		PuzzleItemView selectedItemView = (PuzzleItemView) puzzleLayout
				.getChildAt(selectedIndex);
		if (selectedItemView == null)
			return;
		if (selectedItemView.getPhotoType() != 5
				&& selectedItemView.getPhotoType() != 4) {
			puzzleLayout.removeView(selectedItemView);
			puzzleLayout.addView(selectedItemView);
			refreshIndices();
			unsaved = true;
		}
	}

	/**
	 * When child 1 is a frame or background, the item goes to 2: with [background, frame, A, B]
	 * and B selected, B is removed and reinserted at 2, giving [background, frame, B, A].
	 * Otherwise it goes to 1 above a type 5 at child 0, or to 0. Child 1 is read before the
	 * removal.
	 */
	public void moveToBottom() {
		int selectedIndex = getSelectedIndex();
		PuzzleItemView selectedItemView = (PuzzleItemView) puzzleLayout
				.getChildAt(selectedIndex);
		if (selectedItemView == null)
			return;
		if (selectedItemView.getPhotoType() == 5
				|| selectedItemView.getPhotoType() == 4)
			return;
		PuzzleItemView item1 = (PuzzleItemView) puzzleLayout
				.getChildAt(1);
		if (item1 == null)
			return;
		puzzleLayout.removeView(selectedItemView);
		item1.isLocked();
		if (item1.getPhotoType() == 5
				|| item1.getPhotoType() == 4) {
			Logger.logMessage("movePuzzleItemView2Bottom isLock");
			puzzleLayout.addView(selectedItemView, 2);
		} else {
			PuzzleItemView item0 = (PuzzleItemView) puzzleLayout
					.getChildAt(0);
			if (item0 == null)
				return;
			Logger.logMessage("movePuzzleItemView2Bottom isLock1 "
					+ item0.isLocked());
			if (item0.getPhotoType() == 5) {
				puzzleLayout.addView(selectedItemView, 1);
			} else {
				puzzleLayout.addView(selectedItemView, 0);
			}
		}
		refreshIndices();
		unsaved = true;
	}

	/**
	 * Swaps the selected item with the one above it: for [A, B, C] with A selected, A is removed
	 * and inserted at 1, giving [B, A, C]. The position comes from the cached getIndex, so
	 * refreshIndices must have run since the last change. The top item, backgrounds and frames do
	 * not move.
	 */
	public void moveUp() {
		int selectedIndex = getSelectedIndex();
		PuzzleItemView selectedItemView = (PuzzleItemView) puzzleLayout
				.getChildAt(selectedIndex);
		if (selectedItemView == null)
			return;

		int count = puzzleLayout.getChildCount();
		int oldIndex = selectedItemView.getIndex();
		Log.e("", "onLongClick view = " + oldIndex + " count = " + count);
		if (oldIndex >= count - 1)
			return;
		int newIndex = oldIndex + 1;
		PuzzleItemView currentItemView = (PuzzleItemView) puzzleLayout
				.getChildAt(oldIndex);
		if (currentItemView.getPhotoType() == 5
				|| currentItemView.getPhotoType() == 4)
			return;
		puzzleLayout.removeView(selectedItemView);
		puzzleLayout.addView(selectedItemView, newIndex);
		refreshIndices();
		unsaved = true;
	}

	/**
	 * Moves the selected item one place down, but never below index 1 and never past a background
	 * or frame, so those base layers stay underneath.
	 */
	public void moveDown() {
		int selectedIndex = getSelectedIndex();
		PuzzleItemView selectedItemView = (PuzzleItemView) puzzleLayout
				.getChildAt(selectedIndex);
		if (selectedItemView == null)
			return;

		int oldIndex = selectedItemView.getIndex();
		if (oldIndex < 1)
			return;
		int newIndex = oldIndex - 1;
		PuzzleItemView prevItemView = (PuzzleItemView) puzzleLayout
				.getChildAt(newIndex);
		if (prevItemView == null)
			return;
		if (prevItemView.getPhotoType() == 5
				|| prevItemView.getPhotoType() == 4)
			return;
		puzzleLayout.removeView(selectedItemView);
		puzzleLayout.addView(selectedItemView, newIndex);
		refreshIndices();
		unsaved = true;
	}

	/**
	 * Backgrounds and frames cannot be removed here. The delete-animation flag is reset, and the
	 * view is detached and its disappearing children cleared before its bitmaps are recycled.
	 * Indices are rewritten and selections cleared afterwards.
	 */
	public void removeItem(PuzzleItemView puzzleView) {
		if (puzzleView == null)
			return;

		if (puzzleView.getPhotoType() != 5
				&& puzzleView.getPhotoType() != 4) {
			puzzleView.setInDelAnimation(false);
			puzzleLayout.removeView(puzzleView);

			puzzleLayout.clearDisappearingChildren();
			unsaved = true;

			puzzleView.recycleBitmaps();
			refreshIndices();
			clearSelectedFlags();
		}
	}
	
	/**
	 * Same steps as removeItem, applied to the selected item; nothing happens when no item is
	 * selected.
	 */
	public void removeSelectedItem() {
		int selectedIndex = getSelectedIndex();
		PuzzleItemView puzzleView = (PuzzleItemView) puzzleLayout
				.getChildAt(selectedIndex);
		if (puzzleView == null)
			return;

		if (puzzleView.getPhotoType() != 5
				&& puzzleView.getPhotoType() != 4) {
			puzzleView.setInDelAnimation(false);
			puzzleLayout.removeView(puzzleView);
			puzzleLayout.clearDisappearingChildren();

			puzzleView.recycleBitmaps();
			refreshIndices();
			clearSelectedFlags();
			unsaved = true;
		}
	}
	
	public void editSelectedItem() {
		editSelectedOrFirst(false);
	}
	
	/**
	 * With fallback, the bottom child is edited when nothing is selected; without it, nothing
	 * happens.
	 */
	public void editSelectedOrFirst(boolean fallback) {
		int selectedIndex = getSelectedIndex();
		PuzzleItemView selectedItemView = (PuzzleItemView) puzzleLayout
				.getChildAt(selectedIndex);
		if (selectedItemView == null) {
			if (fallback) {
				PuzzleItemView item = (PuzzleItemView) puzzleLayout
						.getChildAt(0);
				if (item != null) {
					applyEditedBitmap(item);
				}
			}
		} else {
			applyEditedBitmap(selectedItemView);
		}
	}

	/**
	 * Replaces the item's bitmap with an ASCII-art rendering of its current bitmap.
	 */
	private void applyEditedBitmap(PuzzleItemView item) {
		Bitmap old = item.getTargetBitmap();
		Bitmap newBmp = AsciiArtUtil.toAsciiBitmap(old);
		item.replaceBitmap(newBmp);
	}

	/**
	 * The chosen item is flagged first; then every other flagged item is cleared and redrawn, so
	 * only the chosen item keeps its select flag.
	 */
	public void selectItem(PuzzleItemView selectedItemView) {
		selectedItemView.getIndex();

		selectedItemView.setSelectFlag(true);
		int cnt = puzzleLayout.getChildCount();
		for (int i = 0; i < cnt; i++) {
			PuzzleItemView item = (PuzzleItemView) puzzleLayout.getChildAt(i);
			if (item != null && item.getSelectFlag()) {
				if (selectedItemView != item) {
					item.setSelectFlag(false);
					item.invalidate();
				}
			}
		}
	}
	
	/**
	 * Flags the last child, the one drawn on top, without clearing others; an empty layout gives
	 * null and nothing happens.
	 */
	public void selectTopItem() {
		int cnt = puzzleLayout.getChildCount();
		PuzzleItemView item = (PuzzleItemView) puzzleLayout.getChildAt(cnt-1);
		if (item != null) {
			item.setSelectFlag(true);
			item.invalidate();
		}
	}

	public void clearSelection() {
		int cnt = puzzleLayout.getChildCount();
		for (int i = 0; i < cnt; i++) {
			PuzzleItemView item = (PuzzleItemView) puzzleLayout.getChildAt(i);
			if (item != null && item.getSelectFlag()) {
				item.setSelectFlag(false);
				item.invalidate();
			}
		}
	}
	
	/**
	 * Stores each child's current position in it. Call this after any add, remove or reorder,
	 * because moveUp and moveDown read these indices.
	 */
	public void refreshIndices() {
		int cnt = puzzleLayout.getChildCount();
		for (int i = 0; i < cnt; i++) {
			PuzzleItemView item = (PuzzleItemView) puzzleLayout.getChildAt(i);
			item.setIndex(i);
		}
	}

	/**
	 * Items are found by getSelectFlag but cleared with the View setSelected call, which is the
	 * state getSelectedIndex reads.
	 */
	private void clearSelectedFlags() {
		int cnt = puzzleLayout.getChildCount();
		for (int i = 0; i < cnt; i++) {
			PuzzleItemView item = (PuzzleItemView) puzzleLayout.getChildAt(i);
			if (item.getSelectFlag()) {
				item.setSelected(false);
				item.invalidate();
			}
		}
	}

	/**
	 * Stores the whole layout through PuzzleInfoStore; exportPuzzleImage and hasChanges fall back
	 * to this data when no layout is set. Several fields are reused for other values: showGrid
	 * holds hasChanges(), cropX and cropY the displayed bitmap size, offsetX and offsetY the real
	 * image size, layer the photo type, hasBorder the lock, and locked and mirrored the white and
	 * shade frame flags.
	 */
	public void savePuzzleInfo() {
		int count = puzzleLayout.getChildCount();
		PuzzleInfo puzzleInfo = new PuzzleInfo();
		puzzleInfo.setPhotoPath(backgroundPath);
		puzzleInfo.setShowFrame(backgroundFlag);
		puzzleInfo.setShowGrid(hasChanges());
		for (int i = 0; i < count; i++) {
			PuzzleItemView item = (PuzzleItemView) puzzleLayout.getChildAt(i);

			PuzzleItem curItem = new PuzzleItem();
			curItem.setCropX(item.getBitmapWidth());
			curItem.setCropY(item.getBitmapHeight());
			curItem.setHasBorder(item.isLocked());

			float[] matrs = item.getMatrixsInfo();

			curItem.setMatrix(matrs);
			curItem.setPath(item.getPhotoPath());
			curItem.setLayer(item.getPhotoType());

			curItem.setOffsetX(item.getRealPhotoWidth());
			curItem.setOffsetY(item.getRealPhotoHeight());

			curItem.setLocked(item.isWhiteFrame());
			curItem.setMirrored(item.isShadeFrame());

			puzzleInfo.addItem(curItem);
		}

		PuzzleInfoStore store = new PuzzleInfoStore();
		boolean isSucess = store.save(puzzleInfo);

		Log.e("", "savePuzzleInfo2SD isSucess = " + isSucess);

	}

	/**
	 * Receives type 3 items when they are double tapped.
	 */
	public interface DoubleTapHandler {
		void onWordEditRequested(PuzzleItemView puzzleItem);
	}


	public void setItemListener(DoubleTapHandler listener) {
		itemListener = listener;
	}

	/**
	 * Plays nothing when the activity is gone, the audio service is missing, the ringer is silent
	 * or on vibrate, or the voice setting is not 1. The player is created from the raw sound once
	 * and restarted on later calls.
	 */
	public void playSound() {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		// play sound
		AudioManager audioService = (AudioManager) activity
				.getSystemService(Context.AUDIO_SERVICE);
		if (audioService != null) {
			if (audioService.getRingerMode() == AudioManager.RINGER_MODE_SILENT
					|| audioService.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
				return;
			}
		} else {
			return;
		}

		if (AppSettings.getVoiceStyle() == 1) {
			// Play animation sound
			if (mediaPlayer == null) {
				mediaPlayer = MediaPlayer.create(activity, R.raw.addmaterialsound);
			}
			mediaPlayer.start();
		}
	}

	/**
	 * Frees the sound player, recycles the bitmaps of every item, empties the layout and recycles
	 * the background bitmap.
	 */
	public void release() {
		if(mediaPlayer != null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
		
		if(puzzleLayout == null){
			return;
		}
		
		int childCount = puzzleLayout.getChildCount();
		for (int i = 0; i < childCount; i++) {
			PuzzleItemView childView = (PuzzleItemView) puzzleLayout
					.getChildAt(i);
			childView.recycleBitmaps();
		}
		puzzleLayout.removeAllViews();

		puzzleLayout.setBackgroundDrawable(null);
		BitmapOperator.recycleBitmap(backgroundBitmap);
	}

	/**
	 * Shrinks to nothing toward the parent's bottom-right corner while fading out, both over 550
	 * ms; fillAfter keeps the view at zero size and opacity after the animation ends.
	 */
	public Animation createExitAnimation() {
		AnimationSet scaleAnimationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0,
				Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 1f);

		scaleAnimation.setFillAfter(true);

		scaleAnimation.setDuration(550);

		AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);

		alphaAnimation.setFillAfter(true);
		alphaAnimation.setDuration(550);

		scaleAnimationSet.addAnimation(alphaAnimation);
		scaleAnimationSet.addAnimation(scaleAnimation);

		return scaleAnimationSet;
	}

	/**
	 * Replaces the album store's contents with the paths of the type 1 photos, from bottom layer
	 * to top.
	 */
	public void syncPhotosToAlbum() {
		AlbumStore store = AlbumStore.getInstance();
		store.clear();

		int count = puzzleLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			PuzzleItemView child = (PuzzleItemView) puzzleLayout.getChildAt(i);
			if (child.getPhotoType() == 1) {
				store.addPath(child.getPhotoPath());
			}
		}
	}
	
	/**
	 * Forwards double taps to itemListener; with a null listener, the tap is ignored.
	 */
	private class DoubleTapListener implements
	PuzzleItemView.OnDoubleTapListener {

		@Override
		public void onDoubleTap(PuzzleItemView puzzleItemView) {
			Logger.logMessage("PuzzleItemViewDoubleTapListener !!!!!!!!!!!!!!!!!!! ");
			if (itemListener != null) {
				itemListener.onWordEditRequested(puzzleItemView);
			}
		}

	}
	
	/**
	 * Ignores the passed view and removes whichever item is currently selected.
	 */
	private class RemoveViewListener implements
	PuzzleItemView.OnRemoveViewListener {
		@Override
		public void onRemoveView(PuzzleItemView puzzleView) {
			removeSelectedItem();
		}

	}

	/**
	 * Background photos consume the long press without being selected. Other items are selected,
	 * and the action listener runs only if the item was not dragged and is not locked; a dragged
	 * item marks the puzzle unsaved. Returning true keeps the press from also counting as a click.
	 */
	private class LongClickListener implements View.OnLongClickListener {
		@Override
		public boolean onLongClick(final View v) {
			PuzzleItemView selectedItemView = (PuzzleItemView) v;
			if (selectedItemView.getPhotoType() == 5)
				return true;
			selectItem(selectedItemView);

			if (longClickActionListener != null
					&& !selectedItemView.isMoved()
					&& !selectedItemView.isLocked()) {
				longClickActionListener.doLongClickAction(selectedItemView);
			}

			if (selectedItemView.isMoved()) {
				unsaved = true;
			}
			Logger.logMessage("PuzzleItemViewLongClickListener !!!!!!!!!!!! ");
			return true;
		}
	}

	/**
	 * Implemented by the caller to act on a long-pressed item.
	 */
	public interface LongClickActionListener {
		void doLongClickAction(View view);
	}

	/**
	 * Selects an item as soon as a finger goes down on it.
	 */
	private class PointDownListener implements
	PuzzleItemView.OnPointDownListener {
		@Override
		public void onPointDown(PuzzleItemView selectedItemView) {
			Logger.logMessage("PuzzleItemViewPointDownListener view.getIndex = "
					+ selectedItemView.getIndex());
			selectItem(selectedItemView);
		}

	}

	public void setLongClickActionListener(LongClickActionListener listener) {
		longClickActionListener = listener;
	}

	public boolean getBackgroundFlag() {
		return backgroundFlag;
	}

	public void setBackgroundFlag(boolean backgroundFlag) {
		this.backgroundFlag = backgroundFlag;
	}

	public String getBackgroundPath() {
		return backgroundPath;
	}

	public void setBackgroundPath(String backgroundPath) {
		this.backgroundPath = backgroundPath;
	}
	
	/**
	 * Renders the puzzle natively into a new JPEG in the camera folder, named MTTT_ plus the
	 * current time, and returns its path. The path is also passed to AppHelper.saveTempPath before
	 * rendering.
	 */
	public String exportPuzzleImage() {
		String cameraPath = AppHelper.getCameraDir();
		File file = new File(cameraPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		String newCameraPath = cameraPath;
		/** 具体output图像命名规则 */
		newCameraPath = newCameraPath + "MTTT_"
				+ new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date())
				+ ".jpg";
		AppHelper.saveTempPath(newCameraPath);

		// Render new Image and save.
		float scale = 1f;
		// Quality 0, 1 and other values aim at 540 by 960, 720 by 1280 and 1080 by 1920. The
		// larger of the width and height ratios is taken so the output reaches the target on both
		// axes: a 1080 screen with a 1776 canvas at quality 1 gives max(0.667, 0.721) = 0.721, an
		// output of about 778 by 1280.
		int qualityStyle = AppSettings.getQualityStyle();
		if (qualityStyle == 0) {
			float scale_w = 540 / (float) AppHelper.screenWidth;
			float scale_h = 960
					/ (float) ((int) (Math.ceil(AppHelper.screenHeight
							- AppHelper.screenDensity * 48)));
			scale = scale_w < scale_h ? scale_h : scale_w;
		} else if (qualityStyle == 1) {
			float scale_w = 720 / (float) AppHelper.screenWidth;
			float scale_h = 1280
					/ (float) ((int) (Math.ceil(AppHelper.screenHeight
							- AppHelper.screenDensity * 48)));
			scale = scale_w < scale_h ? scale_h : scale_w;
		} else {
			float scale_w = 1080 / (float) AppHelper.screenWidth;
			float scale_h = 1920
					/ (float) ((int) (Math.ceil(AppHelper.screenHeight
							- AppHelper.screenDensity * 48)));

			scale = scale_w < scale_h ? scale_h : scale_w;
		}

		String clippedImagePath = newCameraPath;

		PuzzleInfo puzzleInfo = new PuzzleInfo();
		List<PuzzleItem> items = new ArrayList<PuzzleItem>();
		PuzzleInfoStore infoStroe = new PuzzleInfoStore();
		// Number of layers to render; it stays 0 when there is no layout and no stored info, so
		// only the background is drawn.
		int len = 0;
		// Without a layout, the last saved PuzzleInfo is exported instead, background included.
		if (puzzleLayout == null) {
			puzzleInfo = infoStroe.load();
			if (puzzleInfo != null) {
				backgroundPath = puzzleInfo.getPhotoPath();
				backgroundFlag = puzzleInfo.isShowFrame();
				items = puzzleInfo.getItems();
				len = items.size();
			}
		} else {
			len = puzzleLayout.getChildCount();
		}

		// For stored items, the white-frame flag arrives in sisMirror and the shade flag in
		// shasFrame, as savePuzzleInfo wrote them. Both are passed in that order to the sized
		// loader.
		boolean sisMirror = true;
		boolean shasFrame = true;
		float[] matrixsInfo = null;
		float normalOffsetX = 0;
		Bitmap bitmap;

		float[] dstPoint = new float[2];

		JNI ndk = new JNI();
		PuzzleItemView childView = null;
		String photoPath = backgroundPath;
		// The native canvas is the on-screen canvas times scale. It is set up before any node is
		// inserted and freed by PuzzleClearMemory at the end.
		ndk.PuzzleBackGroundInit(photoPath,
				(int) (AppHelper.screenWidth * scale),
				(int) (Math.ceil(AppHelper.screenHeight
						- AppHelper.screenDensity * 48) * scale),
				backgroundFlag);

		for (int i = 0; i < len; i++) {
			float ratio = 1.0f;
			int imageWidth = 0;
			int photoType;
			if (puzzleLayout == null) {
				photoType = items.get(i).getLayer();
				imageWidth = items.get(i).getCropX();
				normalOffsetX = items.get(i).getOffsetX();
			} else {
				childView = (PuzzleItemView) puzzleLayout.getChildAt(i);
				photoType = childView.getPhotoType();
				imageWidth = childView.getBitmapWidth();
				normalOffsetX = childView.getRealPhotoWidth();
			}
			// Displayed width over real image width; for example, a 400 px bitmap of a 1600 px
			// image gives 0.25. For stored items, cropX and offsetX carry these two widths.
			ratio = (float) imageWidth / normalOffsetX;

			if (puzzleLayout == null) {
				matrixsInfo = items.get(i).getMatrix();

				photoPath = items.get(i).getPath();
				sisMirror = items.get(i).isLocked();
				shasFrame = items.get(i).isMirrored();
			} else {
				matrixsInfo = childView.getMatrixsInfo();

				photoPath = childView.getPhotoPath();
				sisMirror = childView.isWhiteFrame();
				shasFrame = childView.isShadeFrame();

				// Clears the edited flag, so hasChanges no longer reports this item once it has
				// been exported.
				childView.setEditedFlag(false);
			}

			// 边框由底层单独处理
			if (photoType == 4) {
				ndk.PuzzleFrameInit(photoPath, (int) (AppHelper.screenWidth
						* scale), (int) (Math.ceil(AppHelper.screenHeight
								- AppHelper.screenDensity * 48) * scale));
				continue;
			}

			// A live item is rendered from a mutable copy of its displayed bitmap, keeping its
			// config or using ARGB_8888 when the config is unknown, so the recycle below leaves
			// the view's own bitmap alone. Stored items are decoded from the path at a size based
			// on the export canvas and the item's scale.
			if (childView != null && childView.getTargetBitmap() != null) {
				Bitmap.Config config = childView.getTargetBitmap().getConfig();
				if (config != null) {
					bitmap = childView.getTargetBitmap().copy(config, true);
				} else {
					bitmap = childView.getTargetBitmap().copy(
							Bitmap.Config.ARGB_8888, true);
				}

			} else {
				bitmap = PuzzleBitmapUtil.loadPuzzleItemBitmapSized(photoPath, photoType, sisMirror, shasFrame,
						(int) (AppHelper.screenWidth * scale),
						(int) ((AppHelper.screenHeight - AppHelper.screenDensity * 48) * scale),
						matrixsInfo[2] * scale);
			}
			int temp_w = bitmap.getWidth();
			int temp_h = bitmap.getHeight();

			int[] pixels = new int[temp_w * temp_h];
			bitmap.getPixels(pixels, 0, temp_w, 0, 0, temp_w, temp_h);

			// Real width over rendered bitmap width. For a copied bitmap, ratio times decrease is
			// 1, so scale2 is just the item scale times the export scale; for a decoded bitmap,
			// the two factors rescale from its size to the displayed one.
			float decrease = normalOffsetX / bitmap.getWidth();

			// The item's centre as fractions of the canvas, so it maps onto the larger native
			// canvas unchanged.
			dstPoint[0] = matrixsInfo[0] / AppHelper.screenWidth;
			dstPoint[1] = (float) (matrixsInfo[1]
					/ Math.ceil(AppHelper.screenHeight
							- AppHelper.screenDensity * 48));

			float scale2 = matrixsInfo[2] * scale * ratio * decrease;

			// The background photo is widened by about one density unit: with temp_w 1000, scale2
			// 0.5 and density 3, scale2 becomes 0.5 * 503 / 500 = 0.503.
			if (photoType == 5) {
				scale2 = scale2
						* ((temp_w * scale2 + AppHelper.screenDensity) / (temp_w * scale2));
			}

			// The angle is truncated to whole degrees; the bitmap is recycled right after
			// insertion.
			ndk.PuzzleInsertNodeImageData(pixels, temp_w, temp_h, (int) matrixsInfo[3], scale2, dstPoint, false, false);

			BitmapOperator.recycleBitmap(bitmap);

		}

		System.gc();
		ndk.PuzzleSaveToSD(clippedImagePath);

		ndk.PuzzleClearMemory();

		// mark the puzzle as saved
		unsaved = false;
		return clippedImagePath;
	}

	/**
	 * Without a layout, the answer is the stored showGrid value, or false when nothing is stored.
	 * With a layout, it is true when any item reports an edit or the unsaved flag is set.
	 */
	public boolean hasChanges() {
		boolean result = false;
		if (puzzleLayout == null) {
			PuzzleInfo puzzleInfo = new PuzzleInfo();
			PuzzleInfoStore store = new PuzzleInfoStore();
			puzzleInfo = store.load();
			if (puzzleInfo == null) {
				return false;
			}
			return puzzleInfo.isShowGrid();
		} else {
			int cnt = puzzleLayout.getChildCount();
			for (int i = 0; i < cnt; i++) {
				PuzzleItemView item = (PuzzleItemView) puzzleLayout
						.getChildAt(i);
				if (item != null && item.isEdited()) {
					result = true;
					break;
				}
			}
		}
		return result | unsaved;
	}

	public void setUnsaved(boolean unsaved) {
		this.unsaved = unsaved;
	}
}
