/*
 * Hosts the album screens: a bucket list, one reusable image grid for the chosen bucket and, in
 * multi-select mode, a selector strip. state records whether the grid is in front, so back returns
 * to the list before leaving. Multi-select picks live in the SelectedAlbumImages singleton, seeded
 * from AlbumStore and written back to it when the puzzle button confirms them; single-select sends
 * the tapped image at once. Chosen paths go to the activity whose class name came in the extras,
 * unless return-home mode just finishes.
 */
package com.mt.mttt.mtalbum;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTFragmentActivity;
import com.mt.mttt.mtalbum.album.AlbumStore;
import com.mt.mttt.mtalbum.cache.ImageCacheConfig;
import com.mt.mttt.mtalbum.model.ImageItem;
import com.mt.mttt.puzzle.PuzzleUtil;
import com.mt.mttt.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Album页面 实现AlbumListFragment、AlbumGridFragment和AlbumSelectorFragment的切换，响应相关回调
 */
public class AlbumActivity extends MTFragmentActivity implements View.OnClickListener,
		AlbumListFragment.BucketClickListener, AlbumGridFragment.ImageClickListener,
		AlbumSelectorFragment.SelectorListener {
	/**
	 * 可被本Activity调起的Activity需要定义的静态常量，用于next Activity对从本Activity传来的图片数据进行处理
	 */
	public static final String EXTRA_PICK_IMAGE_DATA = "album_pick_image_data";
	/**
	 * 是否回到首页的Extra key
	 */
	public static final String EXTRA_IS_RETURN_HOME = "is_return_home";
	/**
	 * 是否进行多选的Extra key
	 */
	public static final String EXTRA_IS_MULTI_SELECTED = "is_multi_selected";
	/**
	 * 下一个Activity名的Extra key
	 */
	public static final String EXTRA_NEXT_ACTIVITY_CLASS = "next_activity_class";

	/**
	 * Activity State 常量定义
	 */
	private final static String TAG = "AlbumActivity";
	/**
	 * STATE_ROOT means the bucket list is in front; STATE_FOLDER means the grid for one bucket is.
	 */
	private static final int STATE_ROOT = 0x00;
	private static final int STATE_FOLDER = 0x01;

	/**
	 * 缩略图文件夹
	 */
	private static final String THUMBS_DIR = "thumbs";
	/**
	 * 专辑缩略图缓存器
	 */
	private ImageCacheConfig.CacheSettings thumbLoader;
	/**
	 * Holds only the latest transaction; each navigation step begins and commits a new one.
	 */
	private FragmentTransaction transaction;
	private TextView titleView;
	private String nextActivityClass;

	private int state = STATE_ROOT;
	private AlbumListFragment albumFragment = null;
	private AlbumGridFragment folderFragment = null;
	private AlbumSelectorFragment selectionFragment = null;
	/**
	 * Time of the last accepted click, from elapsedRealtime, for the 800 ms guard in onClick.
	 */
	private long lastClickTime = 0;

	private boolean isMultiSelect = false;
	private boolean isReturnHome = false;

	/**
	 * 提供了启动AlbumActivity的静态方法，参数是传递AlbumActivity的一些行为信息
	 * 
	 * @param activity
	 * @param multiSelected
	 *            单选or多选（单选时图片选择器不显示）
	 * @param returnHome
	 *            选择图片后是否直接返回，而不是进入下一个Activity
	 * @param isShareActivity
	 * @param nextActivityClass
	 *            下一个Activity的类名
	 */
	public static void startAlbum(Activity activity, boolean multiSelected,
			boolean returnHome, boolean isShareActivity,
			String nextActivityClass) {
		// onCreate reads these extras back, and goBack reads IS_FROM_EXTERNAL_ACTION.
		Intent intent = new Intent(activity, AlbumActivity.class);
		intent.putExtra(EXTRA_IS_MULTI_SELECTED, multiSelected);
		intent.putExtra(EXTRA_IS_RETURN_HOME, returnHome);
		intent.putExtra("IS_FROM_EXTERNAL_ACTION", isShareActivity);
		intent.putExtra(EXTRA_NEXT_ACTIVITY_CLASS, nextActivityClass);
		activity.startActivity(intent);
	}

	/**
	 * Same extras as startAlbum; the caller's onActivityResult gets requestCode once this activity
	 * finishes.
	 */
	public static void startAlbumForResult(Activity activity,
			boolean multiSelected, boolean returnHome, boolean isShareActivity,
			String nextActivityClass, int requestCode) {
		Intent intent = new Intent(activity, AlbumActivity.class);
		intent.putExtra(EXTRA_IS_MULTI_SELECTED, multiSelected);
		intent.putExtra(EXTRA_IS_RETURN_HOME, returnHome);
		intent.putExtra("IS_FROM_EXTERNAL_ACTION", isShareActivity);
		intent.putExtra(EXTRA_NEXT_ACTIVITY_CLASS, nextActivityClass);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_main);
		// 获取Intent携带数据
		isMultiSelect = getIntent().getBooleanExtra(EXTRA_IS_MULTI_SELECTED,
				true);
		// Multi-select defaults to true when the extra is missing, return-home to false.
		// nextActivityClass is needed only outside return-home mode.
		isReturnHome = getIntent()
				.getBooleanExtra(EXTRA_IS_RETURN_HOME, false);
		nextActivityClass = getIntent().getStringExtra(EXTRA_NEXT_ACTIVITY_CLASS);
		// 初始化imageCache
		getOrCreateCacheSettings();

		findViewById(R.id.btn_back).setOnClickListener(this);
		Button confirmBtn = (Button) findViewById(R.id.btn_puzzle);
		confirmBtn.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.album_title);
		// 如果是多选的话，初始化selector相关标记和构件
		if (isMultiSelect) {
			// A recreated activity keeps the restored selector and the selection it shows.
			selectionFragment = (AlbumSelectorFragment) getSupportFragmentManager()
					.findFragmentById(R.id.album_selector);
			// Only a newly made selector seeds the selection, from the paths AlbumStore kept at
			// the last confirm.
			if (selectionFragment == null) {
				SelectedAlbumImages.getInstance().addPaths(
						AlbumStore.getInstance().getPaths());
				selectionFragment = new AlbumSelectorFragment();
				transaction = getSupportFragmentManager().beginTransaction();
				transaction.add(R.id.album_selector, selectionFragment,
						"AlbumActivity");
				transaction.commit();
			}
		} else {
			findViewById(R.id.album_selector).setVisibility(View.GONE);
			confirmBtn.setVisibility(View.GONE);
		}
		// The list is added only when no fragment tagged "AlbumActivity" is found. After
		// recreation the restored fragments carry this tag, so albumFragment stays null and the
		// later null checks skip it.
		if (getSupportFragmentManager().findFragmentByTag("AlbumActivity") == null) {
			albumFragment = new AlbumListFragment();
			transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.album_content, albumFragment, "AlbumActivity");
			transaction.commit();
		}
	}

	@Override
	public void onAlbumClick(String bucketId, String bucketName,String bucketPath) {
		state = STATE_FOLDER;
		titleView.setText(bucketName);
		// 当返回到该单个专辑文件夹时，直接重新拉起该folderFragment
		transaction = getSupportFragmentManager().beginTransaction();
		// The first bucket tap adds the grid; later taps point the same grid at the new bucket and
		// show it again, then the list is hidden.
		if (folderFragment == null) {
			folderFragment = AlbumGridFragment.newInstance(bucketId,bucketPath);
			transaction.add(R.id.album_content, folderFragment,"AlbumActivity");
		} else {
			folderFragment.updateBucket(bucketId,bucketPath);
			if (folderFragment != null) {
				transaction.show(folderFragment);
			}
		}
		if (albumFragment != null) {
			transaction.hide(albumFragment);
		}
		transaction.commit();
	}

	@Override
	public void onImageClick(ImageItem pThumbn) {
		File f1 = new File(pThumbn.getPath());
		Logger.logMessage("onImageItemClick --- " + pThumbn.getPath());
		if (!f1.exists()) {
			Toast.makeText(getApplicationContext(),getResources().getString(R.string.pic_error_load),Toast.LENGTH_SHORT).show();
			return;
		} else {
			try {
				BitmapFactory.Options lBitmapOptions = new BitmapFactory.Options();
				// Only the image bounds are decoded, enough to prove the file is a readable image
				// without loading its pixels; zero or negative sizes count as a failure.
				lBitmapOptions.inJustDecodeBounds = true;
				FileInputStream lFileInputStream = new FileInputStream(f1);
				BitmapFactory.decodeStream(lFileInputStream, null,lBitmapOptions);
				lFileInputStream.close();
				if (lBitmapOptions.outWidth <= 0 || lBitmapOptions.outHeight <= 0) {
					Toast.makeText(getApplicationContext(),getResources().getString(R.string.pic_error_load),Toast.LENGTH_SHORT).show();
					return;
				}

			} catch (IOException e1) {
				Logger.logException(e1);
				Toast.makeText(getApplicationContext(),getResources().getString(R.string.pic_error_load),Toast.LENGTH_SHORT).show();
				return;

			}
		}
		// 多选时交给图片选择器处理
		if (isMultiSelect) {
			// Multi-select hands the tap to the selector, which adds or removes the image; nothing
			// is launched until the puzzle button is pressed.
			selectionFragment.toggleImage(pThumbn);
		} else {
			// 若为单选，则判断返回至下个Activity
			ArrayList<String> mImagePathList = new ArrayList();
			// Single-select sends a one-item list and leaves at once.
			mImagePathList.add(pThumbn.getPath());
			enterNextActivity(mImagePathList);
		}
	}

	/**
	 * 刷新专辑文件夹的图片网格
	 */
	@Override
	public void onImageRemoved() {
		if (folderFragment != null) {
			folderFragment.refreshGrid();
		}
	}

	@Override
	public void onClick(View pView) {
		// 防止快速点击
		long time = SystemClock.elapsedRealtime();
		// Clicks at 1000 ms and 1500 ms: the second is ignored (500 < 800), and since ignored
		// clicks leave lastClickTime alone, one at 1900 ms passes (900).
		if ((time - lastClickTime) < 800) {
			return;
		} else {
			lastClickTime = time;
		}
		switch (pView.getId()) {
		case R.id.btn_back:
			goBack();
			break;
		case R.id.btn_puzzle:
			onPuzzleClicked();
			break;
		}
	}

	private void onPuzzleClicked() {
		// The puzzle button goes through the same check as the selector: proceed only with at
		// least one selected image.
		onSelectionCleared();
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// The back key goes through goBack, like the back button; other keys are ignored.
		switch (pKeyCode) {
		case KeyEvent.KEYCODE_BACK:
			goBack();
			break;
		}
		return false;
	}

	private void goBack() {
		// 如果是在folder状态，返回到album
		if (state == STATE_FOLDER) {
			// From the grid, back shows the list again and restores the album title instead of
			// leaving.
			state = STATE_ROOT;
			titleView.setText(getResources().getString(R.string.album_name));
			transaction = getSupportFragmentManager()
					.beginTransaction();
			if (albumFragment != null) {
				transaction.show(albumFragment);
			}
			if (folderFragment != null) {
				transaction.hide(folderFragment);
			}
			transaction.commit();
		} else if (getIntent().getBooleanExtra("IS_FROM_EXTERNAL_ACTION",  false)) {
			// An external launch sends the close broadcast and frees puzzle resources before
			// finishing; the selection is cleared later in onDestroy.
			Intent mIntent = new Intent();
			mIntent.setAction("com.mt.mttt.close.action");
			sendBroadcast(mIntent);
			PuzzleUtil.getInstance().release();
			finish();
		} else if (isReturnHome) {
			// 如果是回到首页，发送关闭首页的action
			Intent mIntent = new Intent();
			mIntent.setAction("com.mt.mttt.close.action");
			sendBroadcast(mIntent);
			// 释放拼图的资源，清除图片选择器的选择状态和数据存储
			PuzzleUtil.getInstance().release();
			SelectedAlbumImages.getInstance().clearSelection();
			AlbumStore.getInstance().clear();
			finish();
		} else {
			// Plain mode finishes and keeps AlbumStore's paths, so the next album opens with the
			// same picks.
			finish();
		}
	}

	/**
	 * Called from AlbumSelectorFragment & AlbumGridFragment
	 */
	@Override
	public ImageCacheConfig.CacheSettings getOrCreateCacheSettings() {
		// This creates the cache on demand: fragments restored after recreation ask for it
		// before onCreate has set it.
		if (thumbLoader == null) {
			// The thumbnail cache lives under the thumbs directory and is sized to 0.3 of the
			// share setCacheSizePercent works from.
			thumbLoader = new ImageCacheConfig.CacheSettings(this, AlbumActivity.THUMBS_DIR);
			thumbLoader.setCacheSizePercent(this, 0.3f);
		}
		return thumbLoader;
	}

	/**
	 * Called from AlbumListFragment
	 */
	@Override
	public ImageCacheConfig.CacheSettings getProvider() {
		// Delegates so the list fragment and the other fragments share one cache.
		return getOrCreateCacheSettings();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared selection is cleared when the album closes, so the next album starts only
		// from what AlbumStore supplies. A recreated album keeps it.
		if (isFinishing()) {
			SelectedAlbumImages.getInstance().clearSelection();
		}
	}

	/**
	 * Selector Listener
	 */
	@Override
	public void onSelectionCleared() {
		// With no selection a toast is shown; otherwise the paths are kept in AlbumStore, where
		// onCreate can read them again, and sent on.
		if (SelectedAlbumImages.getInstance().getSelectedCount() > 0) {
			// 把选中存入全局storage，以便下一个activity读取该选中状态
			AlbumStore.getInstance().setPaths(
					SelectedAlbumImages.getInstance().getSelectedPaths());
			enterNextActivity(SelectedAlbumImages.getInstance()
					.getSelectedPaths());
		} else {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.puzzle_pic_limit),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void enterNextActivity(ArrayList<String> pImagePathList) {
		// Start next Activity
		Class<?> nextActivity;
		try {
			// nextActivityClass must be a fully qualified class name. If the class is unknown, the
			// failure is logged and the album stays open. Return-home mode needs no class.
			nextActivity = isReturnHome ? null : Class.forName(nextActivityClass);
		} catch (ClassNotFoundException e) {
			Log.e(TAG, "enterNextActivity failed", e);
			return;
		}
		// In return-home mode no activity is started, and the album still finishes.
		if (isReturnHome == false) {
			Intent intent = new Intent(this, nextActivity);
			intent.putStringArrayListExtra(EXTRA_PICK_IMAGE_DATA, pImagePathList);
			startActivity(intent);
		}
		finish();
	}
}
