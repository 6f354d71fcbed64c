/*
 * Shows the sticker material picker: a three-column list of materials from the material database,
 * filtered by one of five category buttons. onCreate reads the incoming category, scroll position
 * and selected id from the Intent, binds the views and registers a receiver for the database-build
 * broadcast. onResume then rebuilds all data in initData, which either loads the current category
 * or, when no offline materials exist in the database yet, shows a wait dialog or starts a load
 * task. selectCategory caches each category's list by key, so repeated clicks skip the query. Back
 * and done return the category and scroll position through finishWithResult.
 */
package com.mt.mttt.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.mt.analytics.EventTracker;
import com.mt.mttt.R;
import com.mt.mttt.material.database.MaterialEntity;
import com.mt.mttt.material.database.dao.MaterialDao;
import com.mt.mttt.util.ActivityTransition;
import com.mt.mttt.util.AppLog;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.MediaHelper;
import com.mt.mttt.widget.CustomImageButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加贴图页面
 * 
 */
public class AddTrinketActivity extends MTActivity implements View.OnClickListener {

	/**
	 * Holder of the last row touched by hideItemIcon, taken from that row view's tag.
	 */
	ViewHolder currentHolder = null;

	ListView listView;
	private TrinketAdapter trinketAdapter;
	/**
	 * Current category, 1 to 5 as handled by selectCategory; it is returned as "mCurMapId" when
	 * the screen closes.
	 */
	int mapId = 1;
	/**
	 * List that backs the adapter for the current category; selectCategory replaces it, and
	 * itemCount mirrors its size.
	 */
	List<MaterialEntity> materials;
	private List<MaterialEntity> dbEntities;
	private List<MaterialEntity> localEntities;
	private MaterialDao materialDao;
	/**
	 * Category lists keyed by "keai", "word", "face", "shade" and "cartoon". The map is recreated
	 * in every initData call, so entries only live until the next onResume.
	 */
	private Map<String, List<MaterialEntity>> materialCache;
	private Button backButton, doneButton;
	private CustomImageButton allButton, cartoonButton, shadeButton,
			faceButton, wordButton;
	AppSettings settings;

	MaterialDao dao;
	ProgressDialog progressDialog;

	int itemCount;
	private int resId = 1;
	/**
	 * Static, so the value survives between instances of this screen; cases 2 to 5 of
	 * selectCategory reset it to 1, while case 1 leaves it unchanged.
	 */
	static int selectedId = 1;
	/**
	 * Pixel offset of the first visible row. finishWithResult stores it statically, and the next
	 * initData passes it to setSelectionFromTop to restore the scroll.
	 */
	public static int savedListTop = 0;

	/**
	 * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
	 */
	private BroadcastReceiver dbBuildReceiver = new DbBuildReceiver(this);

	Handler handler = new TrinketHandler(this);

	/**
	 * Logs one analytics event for each category id from 1 to 5, picking the event set by whether
	 * the screen was opened from the decopic flow; any other id logs nothing.
	 */
	final void trackUse(int materialId) {
		switch (materialId) {
		case 1:
			if (isDecopic())
				EventTracker.onEvent(this, "011403");
			else {
				EventTracker.onEvent(this, "021503");
			}
			break;
		case 2:
			if (isDecopic())
				EventTracker.onEvent(this, "011404");
			else {
				EventTracker.onEvent(this, "021504");
			}
			break;
		case 3:
			if (isDecopic())
				EventTracker.onEvent(this, "011405");
			else {
				EventTracker.onEvent(this, "021505");
			}
			break;
		case 4:
			if (isDecopic())
				EventTracker.onEvent(this, "011406");
			else {
				EventTracker.onEvent(this, "021506");
			}
			break;
		case 5:
			if (isDecopic())
				EventTracker.onEvent(this, "011407");
			else {
				EventTracker.onEvent(this, "021507");
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// When the caller omits the extras, the defaults are selected id 6, first row 0 and
		// category 1.
		selectedId = intent.getIntExtra("mSelectedId", 6);
		resId = intent.getIntExtra("mCurResId", 0);
		mapId = intent.getIntExtra("mCurMapId", 1);

		setContentView(R.layout.trinket_layout);
		// The views must exist before initData runs in onResume, because it sets the list adapter
		// and drives the category buttons.
		initViews();
		registerDbBuildReceiver();
	}

	/**
	 * Runs on every onResume, so the adapter, the DAOs and the cache are rebuilt each time the
	 * screen returns to the foreground.
	 */
	private void initData() {
		settings = AppSettings.getInstance();
		dao = new MaterialDao(getApplicationContext());
		eventTracker = new MediaHelper();
		materials = new ArrayList<MaterialEntity>();

		dbEntities = new ArrayList<MaterialEntity>();
		localEntities = new ArrayList<MaterialEntity>();
		materialDao = new MaterialDao(getApplicationContext());
		materialCache = new HashMap<String, List<MaterialEntity>>();

		trinketAdapter = new TrinketAdapter(this, this);
		listView.setAdapter(trinketAdapter);
		// Restores the scroll: resId is the first visible row and savedListTop is the top offset
		// that finishWithResult saved.
		listView.setSelectionFromTop(resId, savedListTop);
		AppLog.log("mCurMapId = " + mapId);
		// Checks whether any offline material of the default type exists yet; an empty result
		// takes the loading path instead of selecting a category.
		List<MaterialEntity> entities = materialDao.query(
				"(material_type='keai' AND is_online=0 )", false);
		if (entities.size() == 0) {
			// Database state 3 only shows the wait dialog; any other state starts
			// LoadMaterialTask.
			if (settings.getDatabaseState() == 3) {
				showLoadingDialog();
			} else {
				startLoadTask();
			}

		} else {
			selectCategory(mapId);
		}

	}

	final void hideItemIcon(int pos) {
		// 获得第一个可见项,和最后一个可见项，即视图中可见的各项
		int firstItem = listView.getFirstVisiblePosition();
		int lastItem = listView.getLastVisiblePosition();

		// three items per row
		int x = (int) Math.floor(pos) / 3;
		// Rows hold three items, so x is the row index; for example, pos 7 gives row 2 and column
		// 7 % 3 = 1, which is the second icon. Nothing happens when that row is scrolled out of
		// view.
		if (firstItem <= x && x <= lastItem) {

			// Child views are indexed from the first visible row, hence the subtraction.
			final View layout = listView.getChildAt(x - firstItem);
			currentHolder = (ViewHolder) layout.getTag();
			// For non-negative pos, (pos + 3) % 3 equals pos % 3.
			if ((pos + 3) % 3 == 0)
				currentHolder.firstIcon.setVisibility(View.GONE);
			else if ((pos + 3) % 3 == 1)
				currentHolder.secondIcon.setVisibility(View.GONE);
			else if ((pos + 3) % 3 == 2)
				currentHolder.thirdIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Each case highlights only its own button and loads its category list, either from the cache
	 * or by a database query for the matching material_type. It then updates itemCount and mapId
	 * and refreshes the adapter. Ids outside 1 to 5 change nothing.
	 */
	final void selectCategory(int materilId) {
		switch (materilId) {
		case 1:
			allButton.setActive(true);
			cartoonButton.setActive(false);
			shadeButton.setActive(false);
			faceButton.setActive(false);
			wordButton.setActive(false);
			allButton.setBackgroundResource(R.drawable.dec_button_active);
			cartoonButton.setBackgroundDrawable(null);
			shadeButton.setBackgroundDrawable(null);
			faceButton.setBackgroundDrawable(null);
			wordButton.setBackgroundDrawable(null);
			// The first visit to a category queries the database; later visits reuse the cached
			// list until initData rebuilds the cache.
			if (materialCache.get("keai") == null) {
				dbEntities.clear();
				localEntities.clear();
				materials = new ArrayList<MaterialEntity>();

				dbEntities = materialDao
						.query("(material_type='keai' AND is_show=0 AND is_show_theme=0)",
								true);
				if (localEntities != null && localEntities.size() > 0) {
					Collections.reverse(localEntities);
					materials.addAll(localEntities);
					materials.addAll(dbEntities);
				} else {
					AppLog.log("mLocaleMaterialEntities = " + dbEntities);
					materials.addAll(dbEntities);
				}

				// The cached list is the same object the adapter reads through materials.
				materialCache.put("keai", materials);
			} else {
				materials = materialCache.get("keai");
			}
			// itemCount is the total number of items, not the number of three-item rows.
			itemCount = materials.size();
			mapId = 1;

			trinketAdapter.notifyDataSetChanged();
			break;
		case 2:
			allButton.setActive(false);
			cartoonButton.setActive(false);
			shadeButton.setActive(false);
			faceButton.setActive(false);
			wordButton.setActive(true);
			wordButton.setBackgroundResource(R.drawable.dec_button_active);
			cartoonButton.setBackgroundDrawable(null);
			shadeButton.setBackgroundDrawable(null);
			faceButton.setBackgroundDrawable(null);
			allButton.setBackgroundDrawable(null);
			if (materialCache.get("word") == null) {
				dbEntities.clear();
				localEntities.clear();
				materials = new ArrayList<MaterialEntity>();

				dbEntities = materialDao
						.query("(material_type='wenzi' AND is_show=0 AND is_show_theme=0)",
								true);

				if (localEntities != null && localEntities.size() > 0) {
					Collections.reverse(localEntities);
					materials.addAll(localEntities);
					materials.addAll(dbEntities);
				} else {
					materials.addAll(dbEntities);
				}

				materialCache.put("word", materials);
			} else {
				materials = materialCache.get("word");
			}
			itemCount = materials.size();
			// Switching to any category other than case 1 resets the selection to the first item.
			selectedId = 1;
			mapId = 2;
			trinketAdapter.notifyDataSetChanged();
			break;
		case 3:
			allButton.setActive(false);
			cartoonButton.setActive(false);
			shadeButton.setActive(false);
			faceButton.setActive(true);
			wordButton.setActive(false);
			faceButton.setBackgroundResource(R.drawable.dec_button_active);
			cartoonButton.setBackgroundDrawable(null);
			shadeButton.setBackgroundDrawable(null);
			allButton.setBackgroundDrawable(null);
			wordButton.setBackgroundDrawable(null);
			if (materialCache.get("face") == null) {
				dbEntities.clear();
				localEntities.clear();
				materials = new ArrayList<MaterialEntity>();
				dbEntities = materialDao
						.query("(material_type='gaoxiaobiaoqing' AND is_show=0 AND is_show_theme=0)",
								true);

				if (localEntities != null && localEntities.size() > 0) {
					Collections.reverse(localEntities);

					materials.addAll(localEntities);
					materials.addAll(dbEntities);
				} else {
					materials.addAll(dbEntities);
				}

				materialCache.put("face", materials);
			} else {
				materials = materialCache.get("face");
			}
			itemCount = materials.size();
			selectedId = 1;
			mapId = 3;

			trinketAdapter.notifyDataSetChanged();
			break;
		case 4:
			allButton.setActive(false);
			cartoonButton.setActive(false);
			shadeButton.setActive(true);
			faceButton.setActive(false);
			wordButton.setActive(false);
			shadeButton.setBackgroundResource(R.drawable.dec_button_active);
			cartoonButton.setBackgroundDrawable(null);
			allButton.setBackgroundDrawable(null);
			faceButton.setBackgroundDrawable(null);
			wordButton.setBackgroundDrawable(null);
			if (materialCache.get("shade") == null) {
				dbEntities.clear();
				localEntities.clear();
				materials = new ArrayList<MaterialEntity>();

				dbEntities = materialDao
						.query("(material_type='zhedang' AND is_show=0 AND is_show_theme=0)",
								true);

				if (localEntities != null && localEntities.size() > 0) {

					Collections.reverse(localEntities);

					materials.addAll(localEntities);
					materials.addAll(dbEntities);
				} else {

					materials.addAll(dbEntities);
				}

				materialCache.put("shade", materials);
			} else {
				materials = materialCache.get("shade");
			}
			itemCount = materials.size();
			selectedId = 1;
			mapId = 4;

			trinketAdapter.notifyDataSetChanged();
			break;
		case 5:
			// 卡通人物
			allButton.setActive(false);
			cartoonButton.setActive(true);
			shadeButton.setActive(false);
			faceButton.setActive(false);
			wordButton.setActive(false);
			cartoonButton.setBackgroundResource(R.drawable.dec_button_active);
			allButton.setBackgroundDrawable(null);
			shadeButton.setBackgroundDrawable(null);
			faceButton.setBackgroundDrawable(null);
			wordButton.setBackgroundDrawable(null);
			if (materialCache.get("cartoon") == null) {
				dbEntities.clear();
				localEntities.clear();
				materials = new ArrayList<MaterialEntity>();

				dbEntities = materialDao
						.query("(material_type='katongxingxiang' AND is_show=0 AND is_show_theme=0)",
								true);

				if (localEntities != null && localEntities.size() > 0) {

					Collections.reverse(localEntities);

					materials.addAll(localEntities);
					materials.addAll(dbEntities);
				} else {
					materials.addAll(dbEntities);
				}

				materialCache.put("cartoon", materials);
			} else {
				materials = materialCache.get("cartoon");
			}
			itemCount = materials.size();
			selectedId = 1;
			mapId = 5;

			trinketAdapter.notifyDataSetChanged();
			break;

		}
	}

	/**
	 * The string literal comes first, so a missing "from" extra yields false instead of throwing.
	 */
	final boolean isDecopic() {
		return "decopic".equals(getIntent().getStringExtra("from"));
	}

	/**
	 * Returns the category and first visible row with result code 1, saves the scroll offset
	 * statically, then finishes with the exit animation and logs an event.
	 */
	final void finishWithResult() {
		Intent intent = new Intent();
		int firstItem = listView.getFirstVisiblePosition();
		intent.putExtra("mCurMapId", mapId);
		intent.putExtra("mCurResId", firstItem);

		// Reset first so that an empty list stores offset 0.
		savedListTop = 0;
		View v = listView.getChildAt(0);
		if (v != null) {
			savedListTop = v.getTop();
		}
		this.setResult(1, intent);

		finish();
		ActivityTransition.playExitAnimation(this);

		if (isDecopic())
			EventTracker.onEvent(this, "011402");
		else
			EventTracker.onEvent(this, "021502");
	}

	/**
	 * The five category buttons share this activity as their listener; back and done get their own
	 * listeners.
	 */
	private void initViews() {
		listView = (ListView) findViewById(R.id.list);

		backButton = (Button) findViewById(R.id.back_btn);
		backButton.setOnClickListener(new BackClickListener(this));

		allButton = (CustomImageButton) findViewById(R.id.all_button);
		allButton.setImageResources(R.drawable.all_button_bg_active,
				R.drawable.all_button_bg_active_press);
		// allButton starts with the active background; selectCategory swaps backgrounds later.
		allButton.setBackgroundResource(R.drawable.button_bg_active);
		allButton.setOnClickListener(this);
		cartoonButton = (CustomImageButton) findViewById(R.id.cartoon_button);
		cartoonButton.setImageResources(R.drawable.cartoon_button_bg,
				R.drawable.cartoon_button_bg_active);
		cartoonButton.setOnClickListener(this);
		shadeButton = (CustomImageButton) findViewById(R.id.shade_button);
		shadeButton.setImageResources(
				R.drawable.decopic_material_shade_button_press,
				R.drawable.decopic_material_shade_button_active);
		shadeButton.setOnClickListener(this);
		faceButton = (CustomImageButton) findViewById(R.id.face_button);
		faceButton.setImageResources(R.drawable.decopic_material_face_button_press,
				R.drawable.decopic_material_face_button_active);
		faceButton.setOnClickListener(this);
		wordButton = (CustomImageButton) findViewById(R.id.word_button);

		wordButton.setImageResources(R.drawable.decopic_material_word_button,
				R.drawable.decopic_material_word_button_active);
		wordButton.setOnClickListener(this);

		doneButton = ((Button) findViewById(R.id.done_btn));
		doneButton.setOnClickListener(new DoneClickListener(this));

	}

	/**
	 * Shows an indeterminate dialog and keeps it in progressDialog so it can be dismissed later.
	 */
	private void showLoadingDialog() {
		progressDialog = ProgressDialog.show(this,
				context.getString(R.string.text_wait_title),
				getResources().getString(R.string.text_update), true);
	}

	/**
	 * Starts the task with the same title and message strings as the wait dialog.
	 */
	private void startLoadTask() {
		new LoadMaterialTask(this, this, context.getString(R.string.text_wait_title),
				getResources().getString(R.string.text_update)).start();
	}

	public void registerDbBuildReceiver() {
		IntentFilter f = new IntentFilter();
		f.addAction("com.mt.mttt.dbbuild.action");
		registerReceiver(dbBuildReceiver, f);
	}

	@Override
	public void onClick(View v) {
		// Every category click also scrolls the list back to the top.
		switch (v.getId()) {

		case R.id.all_button:
			selectCategory(1);
			listView.setSelection(0);

			break;
		case R.id.word_button:
			selectCategory(2);
			listView.setSelection(0);
			break;
		case R.id.face_button:
			selectCategory(3);
			listView.setSelection(0);
			break;
		case R.id.shade_button:
			selectCategory(4);
			listView.setSelection(0);
			break;
		case R.id.cartoon_button:
			selectCategory(5);
			listView.setSelection(0);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(dbBuildReceiver);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the key-down of Back is consumed. It finishes through finishWithResult, so the
		// caller still receives the category and scroll position.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

			finishWithResult();
			return true;
		} else
			return super.onKeyDown(keyCode, event);
	}

	MediaHelper eventTracker;

	@Override
	protected void onResume() {
		super.onResume();
		// Because this runs on every resume, returning from another screen reloads the lists.
		initData();
	}

}
