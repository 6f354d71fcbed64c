/*
 * Shows a picker of decoration thumbnails split into five category tabs, three per ListView row,
 * and returns the chosen item's path to the caller through setResult. Each onResume throws away
 * the lists, cache and adapter, restores the scroll position, and then does one of two things: it
 * fills the current tab from the material database, or, when the cute category has no offline
 * rows, it waits or rebuilds the database from assets. A dbbuild broadcast posts MESSAGE_REFRESH
 * to uiHandler, which reloads the current tab on the main thread and closes any wait dialog.
 * selectTab swaps materialList and materialCount, which the adapter and the item listener both
 * read. Picking or leaving returns the tab and first visible row so a later launch can reopen at
 * the same place.
 */
package com.mt.mttt.decopic;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.util.CompatHelper;
import com.mt.mttt.util.ImageLoader;
import com.mt.mttt.util.ProgressTask;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ToastUtil;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.material.database.MaterialEntity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.materialCenter.MaterialCenterActivity;
import com.mt.mttt.widget.CustomImageButton;
import com.mt.analytics.StatisticsReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加饰品的界面
 */
public class AddTrinketActivity extends MTActivity implements OnClickListener {

	/**
	 * Items of the tab on screen, indexed by flat item number; the adapter reads thumbnails and
	 * the item listener reads paths from it, so it must always change together with materialCount.
	 */
	private List<MaterialEntity> materialList;
	/**
	 * Receives the database query result while selectTab builds a tab's list.
	 */
	private List<MaterialEntity> localeMaterials;
	private List<MaterialEntity> pendingMaterials;
	/**
	 * Used for the category queries in reloadMaterials and selectTab; resourceDatabase below is
	 * used only for the rebuild from assets.
	 */
	private MaterialEntityManager materialDatabase;

	/**
	 * Built lists keyed by "keai", "cartoon", "shade", "face" and "word"; a hit skips the database
	 * query. reloadMaterials replaces it with an empty map, so each resume re-queries every tab on
	 * first use.
	 */
	private Map<String, List<MaterialEntity>> categoryCache;
	private ImageLoader bitmapLoader;
	private MaterialGridAdapter materialAdapter;
	/**
	 * Scratch row holder shared by getView, the item listener and hideOverlay; each one overwrites
	 * it from a row view's tag before using it.
	 */
	private ItemHolder currentHolder = null;

	private Button cancelButton;
	private CustomImageButton cuteButton;
	private CustomImageButton cartoonButton;
	private CustomImageButton shadeButton;
	private CustomImageButton faceButton;
	private CustomImageButton wordButton;
	private Button moreMaterialButton;

	private ListView gridListView;
	private ProgressDialog waitDialog;
	/**
	 * Number of items in the current tab, not rows; getCount derives rows from it and clicks at or
	 * past it are ignored.
	 */
	private int materialCount;

	/**
	 * Flat index of the highlighted item. It is static, so it outlives the instance; onCreate
	 * overwrites it from "mSelectedId" (default 6) and tabs 2 to 5 reset it to 1.
	 */
	private static int selectedId = 1;
	private static final int MESSAGE_REFRESH = 1;
	private static final int MESSAGE_DOWNLOAD_ERROR = 2;
	/**
	 * Current tab number: 1 cute, 2 word, 3 face, 4 shade, 5 cartoon, matching the cases in
	 * onClick and selectTab.
	 */
	private int tabIndex = 1;
	/**
	 * First visible row to restore, read from the "mCurResId" extra, which both exit paths fill
	 * with getFirstVisiblePosition.
	 */
	private int savedFirstPosition = 1;
	/**
	 * Pixel top of the first visible row, written on every exit and read by the next instance's
	 * setSelectionFromTop; static, so it carries across instances in the same process.
	 */
	public static int savedScrollTop = 0;
	private MaterialEntityManager resourceDatabase;

	public static final String EXTRA_FROM = "from";
	public static final String SOURCE_DECOPIC = "decopic";
	public static final String SOURCE_PUZZLE = "puzzle";

	/**
	 * 广播接收者
	 */
	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			// Only the dbbuild action (compared ignoring case) triggers work, and that work is
			// posted to uiHandler rather than done in the receiver.
			if (intent.getAction().equalsIgnoreCase(
					"com.mt.mttt.dbbuild.action")) {
				Logger.logMessage("接受到广播消息");
				uiHandler.sendEmptyMessage(MESSAGE_REFRESH);
			}

		}
	};

	/**
	 * Built during activity construction on the main thread, so messages sent from the background
	 * rebuild are handled on the main thread. MESSAGE_REFRESH redraws the current tab and closes
	 * the wait dialog if one was shown; MESSAGE_DOWNLOAD_ERROR shows a toast.
	 */
	private Handler uiHandler = new Handler() {
		public void handleMessage(Message m) {
			if (m.what == MESSAGE_REFRESH) {
				selectTab(tabIndex);
				if (waitDialog != null) {
					waitDialog.dismiss();
				}
			} else if (m.what == MESSAGE_DOWNLOAD_ERROR) {
				ToastUtil.showToast(getResources().getString(
						R.string.download_pic_error));
			}
		}
	};

	/**
	 * 初始化参数
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These extras bring back the previous selection, tab and first row; they are the same
		// keys the exit paths put into the result intent.
		selectedId = this.getIntent().getIntExtra("mSelectedId", 0x6);
		savedFirstPosition = this.getIntent().getIntExtra("mCurResId", 0);
		tabIndex = this.getIntent().getIntExtra("mCurMapId", 1);
		setContentView(R.layout.add_trinket_activity);

		bindViews();
		// Registered once per instance here and unregistered in onDestroy, so the pair must stay
		// in these two callbacks.
		registerDownloadReceiver();
	}

	/**
	 * 初始化参数
	 */
	protected void onResume() {
		super.onResume();
		// Reloading on every resume means materials added while another screen was in front, such
		// as the material center, appear when the user comes back.
		reloadMaterials();
	}

	/**
	 * Recreates every list, the cache and the adapter, so nothing from the previous resume is
	 * reused; bindViews must already have run because gridListView is used here.
	 */
	private void reloadMaterials() {
		resourceDatabase = new MaterialEntityManager(getApplicationContext());
		bitmapLoader = new ImageLoader();
		materialList = new ArrayList<MaterialEntity>();
		localeMaterials = new ArrayList<MaterialEntity>();
		pendingMaterials = new ArrayList<MaterialEntity>();
		materialDatabase = new MaterialEntityManager(getApplicationContext());

		categoryCache = new HashMap<String, List<MaterialEntity>>();
		materialAdapter = new MaterialGridAdapter(this);
		gridListView.setAdapter(materialAdapter);
		gridListView.setSelectionFromTop(savedFirstPosition, savedScrollTop);
		Logger.logMessage("mCurMapId = " + tabIndex);
		// Only the cute category with is_online=0 is checked. If it has rows, the saved tab is
		// shown directly; if it is empty, the database is treated as not ready.
		if (materialDatabase.queryMaterials(
				"(material_type='keai' AND is_online=0 )", false).size() == 0) {
			// State 3 only shows the dialog, which stays until the dbbuild broadcast's refresh
			// dismisses it; any other state starts the rebuild from assets.
			if (AppSettings.getDbSuccess() == 3) {
				showWaitDialog();
			} else {
				downloadMaterials();
			}

		} else {
			selectTab(tabIndex);
		}
	}

	/**
	 * Calling equals on the constant makes a missing "from" extra give false. The result picks
	 * which family of statistics event codes is recorded.
	 */
	private boolean isFromDecopic() {
		String origin = getIntent().getStringExtra(EXTRA_FROM);
		if (SOURCE_DECOPIC.equals(origin)) {
			return true;
		}
		return false;
	}

	/**
	 * The three cells of one list row; overlay N is the selection mark drawn over image N. One
	 * holder is stored as each row view's tag.
	 */
	class ItemHolder {
		RelativeLayout itemLayout1;
		RelativeLayout itemLayout2;
		RelativeLayout itemLayout3;

		ImageView itemImage1;
		ImageView itemImage2;
		ImageView itemImage3;

		ImageView itemOverlay1;
		ImageView itemOverlay2;
		ImageView itemOverlay3;
	}

	/**
	 * Each image's tag holds its flat item index, set in getView; filler cells past materialCount
	 * end the click at once.
	 */
	private class ItemClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			int startX = gridListView.getFirstVisiblePosition();
			int position = (Integer) v.getTag();
			if (position >= materialCount) {
				return;
			}
			// Integer division gives the row: position 7 is row 2, column 7 % 3 = 1, the second
			// overlay of the third row. getChildAt takes an index relative to the first visible
			// row, hence the subtraction; a null child ends the click without returning a result.
			int i = (int) Math.floor(position) / 3;
			if (position >= 0) {
				View view = gridListView.getChildAt(i - startX);
				if (view == null) {
					return;
				}
				currentHolder = (ItemHolder) view.getTag();
				if (selectedId != position && position < materialCount) {
					// For the non-negative positions reaching here this equals position % 3, the
					// column inside the row.
					int p = (position + 3) % 3;
					if (p == 0) {
						currentHolder.itemOverlay1.setVisibility(View.VISIBLE);
					} else if (p == 1) {
						currentHolder.itemOverlay2.setVisibility(View.VISIBLE);
					} else if (p == 2) {
						currentHolder.itemOverlay3.setVisibility(View.VISIBLE);
					}
					// Must run before selectedId changes, because hideOverlay is given the old
					// index.
					hideOverlay(selectedId);
					selectedId = position;
				}
			}

			// Result carries the chosen path plus the tab and first visible row under the same
			// keys onCreate reads at launch.
			Intent retIntent = new Intent();
			String path = "";
			if (position < materialCount) {
				path = materialList.get(position).getPath();
				retIntent.putExtra("pathStyle", 1);
			}

			Logger.logMessage("startX = " + startX + " mSelectedId = "
					+ selectedId);
			retIntent.putExtra("pathStyle", 1);
			retIntent.putExtra("trinketPath", path);
			retIntent.putExtra("mCurMapId", tabIndex);
			retIntent.putExtra("mCurResId", startX);
			reportTabStat(tabIndex);
			View view = gridListView.getChildAt(0);
			// Saved before finishing so the next instance restores the exact pixel offset; an
			// empty list stores 0.
			savedScrollTop = (view == null) ? 0 : view.getTop();
			// Result code 1 is used by both picking and backing out; only a pick adds
			// "trinketPath".
			setResult(1, retIntent);
			AddTrinketActivity.this.finish();
			CompatHelper.pushUpExit(AddTrinketActivity.this);
		}
	}

	/**
	 * Opens the material center and records a statistics event that depends on isFromDecopic; this
	 * activity stays alive and its onResume reloads on return.
	 */
	private class MoreClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (isFromDecopic()) {
				StatisticsReporter.recordEvent(AddTrinketActivity.this,
						"011401");
			} else {
				StatisticsReporter.recordEvent(AddTrinketActivity.this,
						"021501");
			}
			// 进入素材中心
			Intent intent = new Intent(AddTrinketActivity.this,
					MaterialCenterActivity.class);
			startActivity(intent);
		}
	}

	private class BackClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			exitWithResult();
		}
	}

	/**
	 * Same result as a pick but without "trinketPath"; used by the cancel button and the back key,
	 * and it records its own event after finishing.
	 */
	private void exitWithResult() {
		Intent retIntent = new Intent();
		int startX = gridListView.getFirstVisiblePosition();
		retIntent.putExtra("mCurMapId", tabIndex);
		retIntent.putExtra("mCurResId", startX);
		View view = gridListView.getChildAt(0);
		savedScrollTop = (view == null) ? 0 : view.getTop();

		setResult(1, retIntent);
		AddTrinketActivity.this.finish();
		CompatHelper.pushUpExit(AddTrinketActivity.this);
		if (isFromDecopic()) {
			StatisticsReporter
					.recordEvent(AddTrinketActivity.this, "011402");
		} else {
			StatisticsReporter
					.recordEvent(AddTrinketActivity.this, "021502");
		}
	}

	/**
	 * Records one event code per tab number 1 to 5, taken from the decopic family or the other
	 * family by isFromDecopic; any other number records nothing.
	 */
	private void reportTabStat(int mCurMapId) {
		switch (mCurMapId) {
		case 1:
			if (isFromDecopic()) {
				StatisticsReporter.recordEvent(this, "011403");
			} else {
				StatisticsReporter.recordEvent(this, "021503");
			}
			break;
		case 2:
			if (isFromDecopic()) {
				StatisticsReporter.recordEvent(this, "011404");
			} else {
				StatisticsReporter.recordEvent(this, "021504");
			}
			break;
		case 3:
			if (isFromDecopic()) {
				StatisticsReporter.recordEvent(this, "011405");
			} else {
				StatisticsReporter.recordEvent(this, "021505");
			}
			break;
		case 4:
			if (isFromDecopic()) {
				StatisticsReporter.recordEvent(this, "011406");
			} else {
				StatisticsReporter.recordEvent(this, "021506");
			}
			break;
		case 5:
			if (isFromDecopic()) {
				StatisticsReporter.recordEvent(this, "011407");
			} else {
				StatisticsReporter.recordEvent(this, "021507");
			}
			break;
		}
	}

	/**
	 * Clears the mark for a flat index only when its row is visible; rows off screen need nothing
	 * because getView hides all three overlays every time a row is bound.
	 */
	private void hideOverlay(int position) {
		int startX = gridListView.getFirstVisiblePosition();
		int endX = gridListView.getLastVisiblePosition();
		int i = (int) Math.floor(position) / 3;
		if (i < startX || i > endX) {
			return;
		} else {
			currentHolder = (ItemHolder) gridListView.getChildAt(i - startX)
					.getTag();
			int p = (position + 3) % 3;
			if (p == 0) {
				currentHolder.itemOverlay1.setVisibility(View.GONE);
			} else if (p == 1) {
				currentHolder.itemOverlay2.setVisibility(View.GONE);
			} else if (p == 2) {
				currentHolder.itemOverlay3.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Looks up the list and buttons in add_trinket_activity. Each tab button gets a pair of images
	 * for its two states and this activity as listener; only the cute button gets the square
	 * background here.
	 */
	private void bindViews() {
		gridListView = (ListView) findViewById(R.id.seeklist);
		cancelButton = (Button) this.findViewById(R.id.btn_setstyle_cancel);
		cancelButton.setOnClickListener(new BackClickListener());

		cuteButton = (CustomImageButton) this.findViewById(R.id.btn_trink_cute);
		cuteButton.setImageResources(R.drawable.cute_a, R.drawable.cute_b);
		cuteButton.setBackgroundResource(R.drawable.button_square_normal);
		cuteButton.setOnClickListener(this);

		cartoonButton = (CustomImageButton) this
				.findViewById(R.id.btn_trink_cartoon);
		cartoonButton.setImageResources(R.drawable.cartoon_a,
				R.drawable.cartoon_b);
		cartoonButton.setOnClickListener(this);

		shadeButton = (CustomImageButton) this
				.findViewById(R.id.btn_trink_shade);
		shadeButton.setImageResources(R.drawable.shade_a, R.drawable.shade_b);
		shadeButton.setOnClickListener(this);

		faceButton = (CustomImageButton) this.findViewById(R.id.btn_trink_face);
		faceButton.setImageResources(R.drawable.face_a, R.drawable.face_b);
		faceButton.setOnClickListener(this);
		
		wordButton = (CustomImageButton) this.findViewById(R.id.btn_trink_word);
		wordButton.setImageResources(R.drawable.icon_word_a, R.drawable.icon_word_b);
		wordButton.setOnClickListener(this);

		moreMaterialButton = (Button) this.findViewById(R.id.btn_more_material);
		moreMaterialButton.setOnClickListener(new MoreClickListener());
	}

	/**
	 * Maps buttons to tab numbers (cute 1, word 2, face 3, shade 4, cartoon 5) and moves the list
	 * back to the first row after switching.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_trink_cute:
			selectTab(1);
			gridListView.setSelection(0);
			break;
		case R.id.btn_trink_cartoon:
			selectTab(5);
			gridListView.setSelection(0);
			break;
		case R.id.btn_trink_shade:
			selectTab(4);
			gridListView.setSelection(0);
			break;
		case R.id.btn_trink_face:
			selectTab(3);
			gridListView.setSelection(0);
			break;
		case R.id.btn_trink_word:
			selectTab(2);
			gridListView.setSelection(0);
			break;
		default:
			break;
		}
	}

	/**
	 * 选择饰品的tab
	 */
	private void selectTab(int i) {

		// Every case marks one button pressed with the tab_press background and clears the other
		// four, loads that category's list, then updates materialCount and tabIndex and notifies
		// the adapter. Case 1 keeps selectedId; cases 2 to 5 reset it to 1. Unknown numbers change
		// nothing.
		switch (i) {
		case 1:
			cuteButton.setPressedState(true);
			cartoonButton.setPressedState(false);
			shadeButton.setPressedState(false);
			faceButton.setPressedState(false);
			wordButton.setPressedState(false);
			cuteButton.setBackgroundResource(R.drawable.tab_press);
			cartoonButton.setBackgroundDrawable(null);
			shadeButton.setBackgroundDrawable(null);
			faceButton.setBackgroundDrawable(null);
			wordButton.setBackgroundDrawable(null);
			// On a cache miss the list comes from a query by material_type with is_show=0 and
			// is_show_theme=0, and the built list is cached under the tab's key.
			if (categoryCache.get("keai") == null) {
				localeMaterials.clear();
				pendingMaterials.clear();
				materialList = new ArrayList<MaterialEntity>();
				localeMaterials = materialDatabase
						.queryMaterials(
								"(material_type='keai' AND is_show=0 AND is_show_theme=0)", true);

				if (pendingMaterials != null && pendingMaterials.size() > 0) {
					Collections.reverse(pendingMaterials);
					materialList.addAll(pendingMaterials);
					materialList.addAll(localeMaterials);
				}

				else {
					Logger.logMessage("mLocaleMaterialEntities = "
							+ localeMaterials);
					materialList.addAll(localeMaterials);
				}
				categoryCache.put("keai",
						materialList);
			} else {
				materialList = categoryCache
						.get("keai");
			}

			// materialCount must follow materialList here, before notifyDataSetChanged, because
			// getCount and getView read it.
			materialCount = materialList.size();
			tabIndex = 1;
			materialAdapter.notifyDataSetChanged();
			break;
		case 5:
			cuteButton.setPressedState(false);
			cartoonButton.setPressedState(true);
			shadeButton.setPressedState(false);
			faceButton.setPressedState(false);
			wordButton.setPressedState(false);
			cartoonButton.setBackgroundResource(R.drawable.tab_press);
			cuteButton.setBackgroundDrawable(null);
			shadeButton.setBackgroundDrawable(null);
			faceButton.setBackgroundDrawable(null);
			wordButton.setBackgroundDrawable(null);
			if (categoryCache.get("cartoon") == null) {
				localeMaterials.clear();
				pendingMaterials.clear();
				materialList = new ArrayList<MaterialEntity>();
				localeMaterials = materialDatabase
						.queryMaterials(
								"(material_type='katongxingxiang' AND is_show=0 AND is_show_theme=0)", true);

				if (pendingMaterials != null && pendingMaterials.size() > 0) {
					Collections.reverse(pendingMaterials);
					materialList.addAll(pendingMaterials);
					materialList.addAll(localeMaterials);
				}

				else {
					materialList.addAll(localeMaterials);
				}
				categoryCache.put("cartoon",
						materialList);
			} else {
				materialList = categoryCache
						.get("cartoon");
			}

			materialCount = materialList.size();
			selectedId = 1;
			tabIndex = 5;
			materialAdapter.notifyDataSetChanged();
			break;
		case 4:
			cuteButton.setPressedState(false);
			cartoonButton.setPressedState(false);
			shadeButton.setPressedState(true);
			faceButton.setPressedState(false);
			wordButton.setPressedState(false);
			shadeButton.setBackgroundResource(R.drawable.tab_press);
			cartoonButton.setBackgroundDrawable(null);
			cuteButton.setBackgroundDrawable(null);
			faceButton.setBackgroundDrawable(null);
			wordButton.setBackgroundDrawable(null);
			if (categoryCache.get("shade") == null) {
				localeMaterials.clear();
				pendingMaterials.clear();
				materialList = new ArrayList<MaterialEntity>();
				localeMaterials = materialDatabase
						.queryMaterials(
								"(material_type='zhedang' AND is_show=0 AND is_show_theme=0)", true);

				if (pendingMaterials != null && pendingMaterials.size() > 0) {
					Collections.reverse(pendingMaterials);
					materialList.addAll(pendingMaterials);
					materialList.addAll(localeMaterials);
				}

				else {
					materialList.addAll(localeMaterials);
				}
				categoryCache
						.put("shade", materialList);
			} else {
				materialList = categoryCache
						.get("shade");
			}

			materialCount = materialList.size();
			selectedId = 1;
			tabIndex = 4;
			materialAdapter.notifyDataSetChanged();
			break;
		case 3:
			cuteButton.setPressedState(false);
			cartoonButton.setPressedState(false);
			shadeButton.setPressedState(false);
			faceButton.setPressedState(true);
			wordButton.setPressedState(false);
			faceButton.setBackgroundResource(R.drawable.tab_press);
			cartoonButton.setBackgroundDrawable(null);
			shadeButton.setBackgroundDrawable(null);
			cuteButton.setBackgroundDrawable(null);
			wordButton.setBackgroundDrawable(null);
			if (categoryCache.get("face") == null) {
				localeMaterials.clear();
				pendingMaterials.clear();
				materialList = new ArrayList<MaterialEntity>();
				localeMaterials = materialDatabase
						.queryMaterials(
								"(material_type='gaoxiaobiaoqing' AND is_show=0 AND is_show_theme=0)", true);

				if (pendingMaterials != null && pendingMaterials.size() > 0) {
					Collections.reverse(pendingMaterials);
					materialList.addAll(pendingMaterials);
					materialList.addAll(localeMaterials);
				}

				else {
					materialList.addAll(localeMaterials);
				}
				categoryCache.put("face",
						materialList);
			} else {
				materialList = categoryCache
						.get("face");
			}

			materialCount = materialList.size();
			selectedId = 1;
			tabIndex = 3;
			materialAdapter.notifyDataSetChanged();
			break;
		case 2:
			cuteButton.setPressedState(false);
			cartoonButton.setPressedState(false);
			shadeButton.setPressedState(false);
			faceButton.setPressedState(false);
			wordButton.setPressedState(true);
			wordButton.setBackgroundResource(R.drawable.tab_press);
			cartoonButton.setBackgroundDrawable(null);
			shadeButton.setBackgroundDrawable(null);
			faceButton.setBackgroundDrawable(null);
			cuteButton.setBackgroundDrawable(null);
			if (categoryCache.get("word") == null) {
				localeMaterials.clear();
				pendingMaterials.clear();
				materialList = new ArrayList<MaterialEntity>();
				localeMaterials = materialDatabase
						.queryMaterials(
								"(material_type='wenzi' AND is_show=0 AND is_show_theme=0)", true);

				if (pendingMaterials != null && pendingMaterials.size() > 0) {
					Collections.reverse(pendingMaterials);
					materialList.addAll(pendingMaterials);
					materialList.addAll(localeMaterials);
				}

				else {
					materialList.addAll(localeMaterials);
				}
				categoryCache.put("word",
						materialList);
			} else {
				materialList = categoryCache
						.get("word");
			}

			materialCount = materialList.size();
			selectedId = 1;
			tabIndex = 2;
			materialAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/**
	 * An indeterminate dialog kept in waitDialog so the MESSAGE_REFRESH handler can dismiss it.
	 */
	private void showWaitDialog() {
		waitDialog = ProgressDialog
				.show(this,
						resources
								.getString(R.string.save_waitamoment),
						getResources().getString(
								R.string.download_pic_resource), true);
	}

	/**
	 * Pairs with registerDownloadReceiver in onCreate; the receiver must not be unregistered
	 * anywhere else, or this call would find it already gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(downloadReceiver);
	}

	/**
	 * 注册广播接收者
	 */
	public void registerDownloadReceiver() {

		// Listens only for the dbbuild action that uiHandler turns into a tab refresh.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.mt.mttt.dbbuild.action");
		registerReceiver(downloadReceiver, filter);
	}

	/**
	 * Rebuilds the material database inside ProgressTask with a progress dialog. The outcome is
	 * stored through AppSettings.setDbSuccess: 1 on success, 2 on failure, and a failure also
	 * posts the error toast through uiHandler.
	 */
	private void downloadMaterials() {
		new ProgressTask(this, resources
				.getString(R.string.save_waitamoment), getResources()
				.getString(R.string.download_pic_resource)) {

			@Override
			public void runTask() {
				if (resourceDatabase.rebuildFromAssets()) {
					// 更新数据库完成
					AppSettings.setDbSuccess(1);
				} else {
					AppSettings.setDbSuccess(2);
					uiHandler.sendEmptyMessage(MESSAGE_DOWNLOAD_ERROR);
				}

			}
		}.executeWithProgress();
	}

	/**
	 * 添加饰品对应的adapter
	 * 
	 */
	private class MaterialGridAdapter extends BaseAdapter {
		/**
		 * Weak reference so the adapter does not keep the activity alive on its own; getView
		 * inflates rows with it.
		 */
		private WeakReference<Context> contextRef;

		private MaterialGridAdapter(Context context) {
			this.contextRef = new WeakReference<Context>(context);
		}

		@Override
		public int getCount() {
			// Rows are rounded up: 7 items give 7 / 3 + 1 = 3 rows, 6 items give 2, and 0 items
			// give an empty list.
			return materialCount % 3 != 0 ? materialCount / 3 + 1
					: materialCount / 3;
		}

		@Override
		public Object getItem(int position) {
			// Rows have no backing object, so the row number serves as both item and id.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row view gets a holder and click listeners once; a recycled one keeps them and
			// only gets new index tags.
			if (convertView == null) {
				convertView = View.inflate(contextRef.get(),
						R.layout.show_material_list_item, null);
				currentHolder = new ItemHolder();
				currentHolder.itemLayout1 = (RelativeLayout) convertView
						.findViewById(R.id.layout1);
				currentHolder.itemLayout2 = (RelativeLayout) convertView
						.findViewById(R.id.layout2);
				currentHolder.itemLayout3 = (RelativeLayout) convertView
						.findViewById(R.id.layout3);

				currentHolder.itemImage1 = (ImageView) convertView
						.findViewById(R.id.img1);
				currentHolder.itemImage2 = (ImageView) convertView
						.findViewById(R.id.img2);
				currentHolder.itemImage3 = (ImageView) convertView
						.findViewById(R.id.img3);

				currentHolder.itemOverlay1 = (ImageView) convertView
						.findViewById(R.id.overlay1);

				currentHolder.itemOverlay2 = (ImageView) convertView
						.findViewById(R.id.overlay2);

				currentHolder.itemOverlay3 = (ImageView) convertView
						.findViewById(R.id.overlay3);

				// Tags are flat item indexes: row 2 covers items 6, 7 and 8. The item listener
				// reads them back.
				currentHolder.itemImage1.setTag(position * 3);
				currentHolder.itemImage2.setTag(position * 3 + 1);
				currentHolder.itemImage3.setTag(position * 3 + 2);

				currentHolder.itemImage1.setOnClickListener(new ItemClickListener());
				currentHolder.itemImage2.setOnClickListener(new ItemClickListener());
				currentHolder.itemImage3.setOnClickListener(new ItemClickListener());

				convertView.setTag(currentHolder);
			} else {
				// Recycled rows must be retagged, or a click would report the index of the row
				// they were first built for.
				currentHolder = (ItemHolder) convertView.getTag();
				currentHolder.itemImage1.setTag(position * 3);
				currentHolder.itemImage2.setTag(position * 3 + 1);
				currentHolder.itemImage3.setTag(position * 3 + 2);
			}
			// / image 显示
			if (position * 3 < materialCount) {
				// Each present item shows its thumbnail loaded from file; cells past the end of
				// the last row show the fake drawable instead.
				currentHolder.itemImage1.setImageBitmap(bitmapLoader
						.loadBitmapFromFile(materialList.get(position * 3).getThumbnailPath()));
				if (position * 3 + 1 < materialCount) {
					currentHolder.itemImage2.setImageBitmap(bitmapLoader
							.loadBitmapFromFile(materialList.get(position * 3 + 1).getThumbnailPath()));
				} else {
					currentHolder.itemImage2.setImageResource(R.drawable.fake);
				}

				if (position * 3 + 2 < materialCount) {
					currentHolder.itemImage3.setImageBitmap(bitmapLoader
							.loadBitmapFromFile(materialList.get(position * 3 + 2).getThumbnailPath()));
				} else {
					currentHolder.itemImage3.setImageResource(R.drawable.fake);
				}
			}
			// overlay显示 默认不显示
			currentHolder.itemOverlay1.setVisibility(View.GONE);
			// All overlays are hidden on every bind, so a recycled row never shows a stale
			// selection mark.
			currentHolder.itemOverlay2.setVisibility(View.GONE);
			currentHolder.itemOverlay3.setVisibility(View.GONE);
			return convertView;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on key down goes through exitWithResult so the caller still gets the tab and scroll
		// position; returning true consumes the key so the default finish does not run as well.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			exitWithResult();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
