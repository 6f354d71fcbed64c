/*
 * Shows the downloaded material themes, plus a local theme with id 0 when offline materials exist,
 * and lets the user switch each theme's show flag or, in edit mode, delete a theme. onCreateView
 * binds the title bar and edit toggle, then onActivityCreated queries the database, builds
 * themeList and attaches the adapter. The edit toggle flips every row between a show switch and a
 * delete button. Confirming a delete runs a ProgressTask that clears the theme's records and zip
 * file, then posts the removed theme to the handler. themeList is shared by the adapter, the row
 * listeners and the handler.
 */
package com.mt.mttt.materialManage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.renvozo.widget.SwitchButton;
import com.mt.analytics.StatisticsReporter;
import com.mt.mttt.R;
import com.mt.mttt.app.AppHelper;
import com.mt.mttt.materialCenter.ImageGridFragment;
import com.mt.mttt.material.database.MaterialEntity;
import com.mt.mttt.material.database.MaterialThemeEntity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.materialDownload.MaterialDownloadService;
import com.mt.mttt.util.AppSettings;
import com.mt.mttt.util.ImageLoader;
import com.mt.mttt.util.Logger;
import com.mt.mttt.util.ProgressTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 素材管理界面
 */
public class MaterialThemeManageFragment extends ImageGridFragment
		implements View.OnClickListener {

	private final static String TAG = "MaterialThemeFragment";
	private ImageLoader imageLoader;
	/**
	 * Themes in display order, newest first after the reverse in setupThemeList; adapter positions
	 * and row tags index straight into it.
	 */
	private List<MaterialThemeEntity> themeList = null;
	/**
	 * Set by getView to the row being drawn; it carries nothing between calls.
	 */
	private MaterialThemeEntity currentTheme = null;
	private ListView themeListView = null;
	private ToggleButton editToggle = null;
	private Button returnButton = null;
	private MaterialThemeEditAdapter adapter = null;
	private MaterialEntityManager themeDatabase = null;
	/**
	 * Message code the delete task posts; msg.obj carries the deleted theme.
	 */
	private static final int MSG_UPDATE_LIST = 100;
	/**
	 * This handler is created with the fragment on the main thread, so messages sent from the
	 * delete task are handled there. On a refresh it removes the deleted theme, then either closes
	 * the page when no theme is left or leaves edit mode and redraws the list.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_UPDATE_LIST) {
				themeList.remove(msg.obj);
				if (themeList.size() == 0) {
					MaterialThemeManageFragment.this.getActivity().finish();
					return;
				}
				// Edit mode is always on when a delete finishes, so setChecked(false) changes the
				// toggle and fires its listener, which also records the exit event and redraws the
				// rows.
				returnButton.setVisibility(View.VISIBLE);
				editToggle.setChecked(false);
				adapter.notifyDataSetChanged();
			}
		}

	};

	/**
	 * This runs after onCreateView, so themeListView is already bound when setupThemeList attaches
	 * the adapter.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setupThemeList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.material_theme_manage_fragment,
				container, false);
		bindViews(view);
		return view;
	}

	/**
	 * Builds themeList from downloaded themes (download_state 1) in update_time order, appends the
	 * local theme, then reverses the list. For example, themes A (older) and B (newer) plus local
	 * theme L give [A, B, L], shown as [L, B, A]. If nothing can be listed, the page closes.
	 */
	private void setupThemeList() {
		imageLoader = new ImageLoader();
		themeDatabase = new MaterialEntityManager(getActivity().getApplicationContext());
		String selectionClause = "( download_state = 1)";
		String orderClause = "update_time ASC";
		// 素材信息列表
		themeList = themeDatabase.queryThemesSorted(selectionClause, orderClause);
		// Offline materials (is_online 0) are grouped under one extra theme whose item count is
		// their number; with none, no local theme row appears.
		List<MaterialEntity> mItemList = themeDatabase.queryMaterials("(is_online = 0 )", false);
		if (mItemList != null && mItemList.size() > 0) {
			if (themeList == null) {
				themeList = new ArrayList<MaterialThemeEntity>();
			}
			MaterialThemeEntity entity = new MaterialThemeEntity();
			int showLocalTheme = AppSettings.getLocalThemeShow();
			Logger.writeLog(TAG, ">>>>showLocalTheme = " + showLocalTheme );
			// 本地素材主题的id为0
			entity.setThemeId(0);
			entity.setTitle(getResources().getString(R.string.local_theme));
			entity.setItemCount(mItemList.size());
			// The local theme's show flag comes from AppSettings, since the toggle in the adapter
			// writes it there.
			entity.setShow(showLocalTheme);
			entity.setPath("");
			themeList.add(entity);
		}
		// themeList is still null only when the theme query returned null and there were no
		// offline materials, so a toast is shown and the page closes.
		if (themeList == null) {
			Toast.makeText(getActivity(),
					getResources().getString(R.string.sdcard_unread),
					Toast.LENGTH_SHORT).show();
			getActivity().finish();
			return;
		}
		Collections.reverse(themeList);
		adapter = new MaterialThemeEditAdapter();
		themeListView.setAdapter(adapter);
		themeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// A hidden return button means edit mode is on, so row taps do nothing while
				// delete buttons are shown.
				if (returnButton.getVisibility() == View.GONE) {
					return;
				}
				Intent intent = new Intent(getActivity(),
						MaterialEntityDetailManage.class);
				Bundle bundleThemeEntity = new Bundle();
				// Positions match themeList indexes because the adapter draws themeList in order.
				MaterialThemeEntity selectTheme = themeList.get(arg2);
				Logger.logMessage("entity " + selectTheme.getShow() + "  " + selectTheme.getThemeId());
				bundleThemeEntity.putParcelable("MATERIAL_THEME",
						selectTheme);
				intent.putExtras(bundleThemeEntity);
				startActivity(intent);
			}

		});
	}

	private void bindViews(View view) {
		themeListView = (ListView) view.findViewById(R.id.theme_info_list);
		editToggle = (ToggleButton) view.findViewById(R.id.togbtn_edit);
		editToggle
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton pButtonView,
							boolean pIsChecked) {
						// Checking enters edit mode and hides the return button; the refresh makes
						// getView swap every row's show switch for a delete button.
						if (pIsChecked) {
							StatisticsReporter.recordEvent(getActivity(), "0304");
							returnButton.setVisibility(View.GONE);
						} else {
							StatisticsReporter.recordEvent(getActivity(), "030402");
							returnButton.setVisibility(View.VISIBLE);
						}
						adapter.notifyDataSetChanged();
					}
				});

		returnButton = (Button) view.findViewById(R.id.btn_return);
		returnButton.setOnClickListener(this);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvTitle.setText(getResources().getString(R.string.mytheme_metarial));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View pView) {
		switch (pView.getId()) {
		case R.id.btn_return:
			closePage();
			break;
		default:
			break;
		}
	}

	private void closePage() {
		getActivity().finish();
	}

	private void showDeleteDialog(final MaterialThemeEntity pMaterialEntity) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.material_manage_dialog, null);
		final Dialog dialog = new Dialog(getActivity(), R.style.menuDialog1);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(false);

		TextView msgTv = (TextView) view.findViewById(R.id.context);
		// 素材包大小展示，超过999k以M显示并保留两位小数，否则以k取整显示
		int size = pMaterialEntity.getFileSize() / 1024;
		String sizeStr;
		if (size > 999) {
			sizeStr = Math.round((float) size / 1024 * 100) / (float) 100 + "M";
		} else {
			sizeStr = size + "k";
		}
		msgTv.setText(String.format(
				getResources().getString(R.string.isdelete_metarial),
				pMaterialEntity.getTitle(), sizeStr,
				pMaterialEntity.getItemCount()));
		Button confirmBtn = (Button) view.findViewById(R.id.btn_ok);
		Button cancelBtn = (Button) view.findViewById(R.id.btn_cancel);
		confirmBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
				StatisticsReporter.recordEvent(getActivity(), "030401");
				new ProgressTask(getActivity(), "", "") {

					@Override
					public void runTask() {
						// Steps run in this order: delete the theme's material records, call
						// startDownload with the theme id, remove the local zip, then post the
						// refresh.
						themeDatabase.deleteMaterialsByTheme(pMaterialEntity
								.getThemeId());
						MaterialDownloadService
								.startDownload(pMaterialEntity.getThemeId());
						// The theme id and the zip URL's last segment are joined with no separator, as the
						// detail screen saves the download. For example, id 12 with a zip URL ending
						// "/abc.zip" gives "<materialDir>/12abc.zip".
						String materialLocal = AppHelper.getMaterialDir() + "/" + pMaterialEntity.getThemeId()
								+ pMaterialEntity.getZipUrl().substring(pMaterialEntity.getZipUrl().lastIndexOf("/") + 1);
						deleteRecursively(materialLocal, true);
						// Removing the last theme closes the page instead of showing an empty
						// list. The removal and refresh go through the handler so the list and
						// adapter are changed on the main thread.
						handler.obtainMessage(MSG_UPDATE_LIST, pMaterialEntity).sendToTarget();
					}

				}.executeWithProgress();
			}

		});
		cancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();

			}

		});
		dialog.show();
	}
	

	/**
	 * 递归删除指定路径下的文件及子文件
	 * @param pPath
	 * @param pDeleteSelf
	 */
	public void deleteRecursively(String pPath, boolean pDeleteSelf) {
		if (pPath != null) {
			File root = new File(pPath);
			// Children are handled depth first, so a directory's contents are gone before the
			// directory itself is tried.
			if (root.isDirectory()) {
				final File[] files = root.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteRecursively(files[i].getAbsolutePath(), true);
				}
			}
			if (pDeleteSelf) {
				// A directory is deleted only if it is empty now, so a child that failed to delete
				// keeps its parent. With pDeleteSelf false only the contents go; a null path does
				// nothing.
				if (!root.isDirectory()) {
					root.delete();
				} else {
					final File[] files = root.listFiles();
					if (files.length == 0) {
						root.delete();
					}
				}
			}
		}
	}

	/**
	 * Draws one row per theme; in edit mode a row shows a delete button (hidden for the local
	 * theme), otherwise a show switch.
	 */
	private class MaterialThemeEditAdapter extends BaseAdapter {

		ThemeViewHolder holder = null;
		/**
		 * Cached by getCount and read by getView to find the last row.
		 */
		private int count = 0;
		@Override
		public int getCount() {
			Logger.logMessage("MaterialThemeEditAdapter getCount");
			return themeList == null ? 0 : (count = themeList.size());
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Views are reused through the ViewHolder. The switch and delete listeners are attached
		 * once per inflated view, so they read the row position from the tag that each bind sets.
		 */
		@Override
		public View getView(int position, View view, ViewGroup arg2) {
			if (view == null) {
				holder = new ThemeViewHolder();
				LayoutInflater mInflater = LayoutInflater.from(getActivity()
						.getApplicationContext());
				view = mInflater.inflate(R.layout.theme_list_item, null);
				holder.line =  view.findViewById(R.id.line);
				holder.smallLine =  view.findViewById(R.id.line_small);
				holder.thumbnail = (ImageView) view
						.findViewById(R.id.imgv_theme);
				holder.titleView = (TextView) view.findViewById(R.id.tv_theme);
				holder.itemCountView = (TextView) view
						.findViewById(R.id.tv_theme_item_count);
				holder.editSwitch = (SwitchButton) view
						.findViewById(R.id.togbtn_edit);
				holder.editSwitch
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
								
								int pos = (Integer) buttonView.getTag();
								MaterialThemeEntity materialEntity = themeList.get(pos);
								// An unchecked switch stores show 1 and a checked one stores show
								// 0, in memory and in the database; getView reads the flag back
								// the same way.
								if (!isChecked) {
									buttonView.setChecked(false);
									materialEntity.setShow(1);
									themeDatabase.updateThemeShow(materialEntity.getThemeId(), 1);
								}else{
									buttonView.setChecked(true);
									materialEntity.setShow(0);
									themeDatabase.updateThemeShow(materialEntity.getThemeId(), 0);
								}
								
								// For the local theme the flag also goes to AppSettings, which
								// setupThemeList reads the next time the page opens.
								if(materialEntity.getThemeId() == 0){
									AppSettings.setLocalThemeShow(materialEntity.getShow());
								}
							}
						});
				holder.deleteButton = (Button) view.findViewById(R.id.btn_delete);
				holder.deleteButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View pView) {
						int pos = (Integer) pView.getTag();
						showDeleteDialog(themeList.get(pos));
					}
				});
				view.setTag(holder);
			} else {
				holder = (ThemeViewHolder) view.getTag();
			}
			currentTheme = themeList.get(position);
			if (currentTheme.getThemeId() == 0) {
				holder.thumbnail.setImageResource(R.drawable.icon_sucai_default);
			} else {
				imageWorker.loadImage(currentTheme.getThumbPath(), holder.thumbnail);
			}
            
            if (editToggle.isChecked()) {
            	if (currentTheme.getThemeId() == 0) {
            		holder.deleteButton.setVisibility(View.GONE);
				}else{
					holder.deleteButton.setVisibility(View.VISIBLE);
				}
                holder.editSwitch.setVisibility(View.GONE);
                // Only the visible control gets the position tag: the delete button in edit mode,
                // the switch otherwise.
                holder.deleteButton.setTag(position);
			} else {
                holder.deleteButton.setVisibility(View.GONE);
				holder.editSwitch.setVisibility(View.VISIBLE);
				// The tag is set before setChecked, because setChecked may fire the switch
				// listener, which reads this tag to find the theme.
				holder.editSwitch.setTag(position);
				if (currentTheme.getShow() != 0) {
					holder.editSwitch.setChecked(false);
				}else{
					holder.editSwitch.setChecked(true);
				}
			}
            Logger.logMessage("mMaterialThemeEntity.getShow() = " + currentTheme.getShow() + " mMaterialThemeEntity.getThemeId() " + currentTheme.getThemeId());
            
			holder.titleView.setText(currentTheme.getTitle());
			
			holder.itemCountView.setText(String
					.format(getString(R.string.material_manage_item_count),
							currentTheme.getItemCount()));
			
			// With count 5, position 4 gets the full divider and every other row gets the short
			// one.
			if (position == count - 1) {
				holder.line.setVisibility(View.VISIBLE);
				holder.smallLine.setVisibility(View.GONE);
			}else{
				holder.line.setVisibility(View.GONE);
				holder.smallLine.setVisibility(View.VISIBLE);
			}
			return view;
		}
	}

	private void loadThumbnail(ImageView view, String path, int pDimension) {
		view.setTag(path);
		Bitmap bitmap = imageLoader.loadImage(view, path,
				new ImageLoader.ImageCallback() {
					@Override
					public void onImageLoaded(ImageView imageView,Bitmap bitmap, String url) {
						imageView.setImageBitmap(bitmap);
					}
				});
		if(bitmap != null){
			view.setImageBitmap(bitmap);
		}
	}

	private class ThemeViewHolder {
		private ImageView thumbnail;
		private TextView titleView;
		private TextView itemCountView;
        private SwitchButton editSwitch;
        private Button deleteButton;
        private View line;
        private View smallLine;
	}
}
