package com.elvevik.koudai.activity;

import android.app.AlertDialog;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.f.FavoriteAction;
import com.elvevik.koudai.f.FavoriteActionFactory;
import com.elvevik.koudai.f.FavoriteItem;
import com.elvevik.koudai.provider.MessageProvider;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.view.LoadingInfoView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/**
 * 用户消息列表界面
 *
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Edit mode exists exactly while toolbarPopup is showing (see isEditMode).
	 */
	private View backButton;
	private View completeButton;
	private View selectAllButton;
	private View unselectAllButton;
	private TextView titleView;
	private View spaceView;
	private View footView;
	ListView messageList;
	LoadingInfoView loadingInfoView;
	private MessageAdapter adapter;
	private Cursor messageCursor;
	private PopupWindow toolbarPopup;
	/**
	 * Holds the Integer _id values of selected rows. The int ids passed to contains, add and
	 * remove box to Integer so they match.
	 */
	Set selectedIds = new HashSet();
	private ContentObserver observer = new MessageObserver(this, new Handler());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.kd_messagelist);

		messageList = (ListView) findViewById(R.id.messagelist);
		backButton = findViewById(R.id.back);
		completeButton = findViewById(R.id.completebut);
		selectAllButton = findViewById(R.id.selectallbut);
		unselectAllButton = findViewById(R.id.unselectallbut);

		titleView = (TextView) findViewById(R.id.title);

		spaceView = findViewById(R.id.spaceview);
		loadingInfoView = (LoadingInfoView) findViewById(R.id.loadinginfoview);
		loadingInfoView.showNoData();
		messageList.setEmptyView(loadingInfoView);

		View view = LayoutInflater.from(this).inflate(R.layout.kd_message_foot, null);
		// The footer is added before the first setAdapter call, which older ListView versions
		// require.
		messageList.addFooterView(view);
		footView = view.findViewById(R.id.footview);
		footView.setOnClickListener(this);

		// The LIMIT is appended to the sort order, so only the newest 10 rows load at first. The
		// footer then offers the full list.
		Cursor c = getContentResolver().query(MessageProvider.CONTENT_URI,
				new String[] { "item_id", "item_title",
						"item_description", "item_type",
						"item_hasred", "_id", "DATE",
						"item_name" }, null, null, "DATE DESC LIMIT 10");
		messageCursor = c;
		adapter = new MessageAdapter(this, this, c, true);
		messageList.setAdapter(adapter);
		messageList.setOnItemClickListener(this);
		selectAllButton.setOnClickListener(this);
		unselectAllButton.setOnClickListener(this);

		backButton.setOnClickListener(backClickListener);
		completeButton.setOnClickListener(this);

		messageList.setOnCreateContextMenuListener(new MessageContextMenuListener(this));
		// Old messages are purged before the observer is registered, so this delete does not
		// notify it.
		deleteOldMessages();
		getContentResolver().registerContentObserver(MessageProvider.CONTENT_URI, true, observer);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getContentResolver().unregisterContentObserver(observer);
		if (toolbarPopup != null) {
			toolbarPopup.dismiss();
			toolbarPopup = null;
		}
		if (messageCursor != null) {
			messageCursor.close();
			messageCursor = null;
		}
	}

	private void selectAll() {
		Cursor cursor = getContentResolver().query(MessageProvider.CONTENT_URI,
				new String[] { "_id" }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Selects every stored message, not only the rows currently loaded in the list.
				selectedIds.add(cursor.getInt(0));
			}
			cursor.close();
		}
		setTitleText("已全选");
		adapter.notifyDataSetChanged();
		unselectAllButton.setVisibility(View.VISIBLE);
		selectAllButton.setVisibility(View.GONE);
	}


	private void unselectAll() {
		selectedIds.clear();
		setTitleText("请选择消息");
		adapter.notifyDataSetChanged();
		unselectAllButton.setVisibility(View.GONE);
		selectAllButton.setVisibility(View.VISIBLE);
	}

	final boolean isEditMode() {
		return toolbarPopup != null && toolbarPopup.isShowing();
	}

	private void setTitleText(String text) {
		titleView.setText(text);
	}

	void setEditMode(boolean editMode) {
		if (editMode) {
			// Any previous popup is dismissed first, so only one toolbar window is ever open.
			if (toolbarPopup != null) {
				toolbarPopup.dismiss();
				toolbarPopup = null;
			}
			toolbarPopup = new PopupWindow(this);
			View view = LayoutInflater.from(this).inflate(R.layout.kd_message_toolbar, null);
			view.findViewById(R.id.deleteall).setOnClickListener(this);
			toolbarPopup.setContentView(view);
			toolbarPopup.setWidth(ToastUtil.getScreenWidth(this));
			toolbarPopup.setHeight(getResources().getDimensionPixelSize(R.dimen.kd_toolbar_height));
			toolbarPopup.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
			toolbarPopup.showAtLocation(messageList, Gravity.BOTTOM, 0, 0);
			spaceView.setVisibility(View.VISIBLE);
			setTitleText("请选择消息");
		} else {
			if (toolbarPopup != null) {
				toolbarPopup.dismiss();
				toolbarPopup = null;
			}
			spaceView.setVisibility(View.GONE);
			// Leaving edit mode always drops the selection.
			selectedIds.clear();
			setTitleText("消息中心");
		}
		selectAllButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
		unselectAllButton.setVisibility(View.GONE);
		completeButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
		backButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
		adapter.notifyDataSetChanged();
	}

	private void loadMoreMessages() {
		Cursor cursor = getContentResolver().query(MessageProvider.CONTENT_URI,
				new String[] { "item_id", "item_title",
						"item_description", "item_type",
						"item_hasred", "_id", "DATE",
						"item_name" }, null, null, "DATE DESC");
		// Reloads without a limit. Afterwards the adapter holds every row, so clearOverlay keeps
		// the footer hidden.
		Cursor oldCursor = messageCursor;
		messageCursor = cursor;
		adapter = new MessageAdapter(this, this, cursor, true);
		messageList.setAdapter(adapter);
		if (oldCursor != null) {
			oldCursor.close();
		}
		footView.setVisibility(View.GONE);
	}

	private void closeActivity() {
		finish();
	}

	private void showEmptyView() {
		loadingInfoView.setVisibility(View.VISIBLE);
		messageList.setVisibility(View.GONE);
		loadingInfoView.showErrorMessage("当前还没有任何消息");
	}

	private void confirmDeleteSelected() {
		if (selectedIds.size() == 0) {
			ToastUtil.makeText(this, "请先选中要删除的消息", Toast.LENGTH_SHORT).show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("提示");
			builder.setMessage("要删除所选消息吗？");
			builder.setNegativeButton("取消", null);
			builder.setPositiveButton("删除", new DeleteConfirmListener(this));
			builder.create().show();
		}
	}

	/**
	 * Requires a non-empty selection, which confirmDeleteSelected checks before showing the
	 * dialog. Ids 3 and 7 build "'3','7',", and the last comma is cut to give "'3','7'".
	 */
	final void deleteSelectedMessages() {
		StringBuffer sb = new StringBuffer();
		for (Iterator iterator = selectedIds.iterator(); iterator.hasNext();) {
			Integer id = (Integer) iterator.next();
			sb.append("'" + id + "',");
		}
		String ids = sb.toString();
		ids = ids.substring(0, ids.length() - 1);
		getContentResolver().delete(MessageProvider.CONTENT_URI, "_id in(" + ids + ")",
				null);
		selectedIds.clear();
		adapter.notifyDataSetChanged();
		// If the last messages were deleted, the empty view is shown and edit mode ends.
		if (countMessages() == 0) {
			showEmptyView();
			setEditMode(false);
		} else {
			setTitleText("请选择消息");
		}
	}

	final int countMessages() {
		int count = 0;
		Cursor cursor = getContentResolver().query(MessageProvider.CONTENT_URI,
				new String[] { "_id" }, null, null, null);
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		// Returns 0 when the query yields no cursor.
		return count;
	}

	@Override
	public void finish() {
		// In edit mode, finishing (for example through the back key) only leaves edit mode and the
		// activity stays open.
		if (isEditMode()) {
			setEditMode(false);
		} else {
			super.finish();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.deleteall) {
			confirmDeleteSelected();
		} else if (id == R.id.back) {
			closeActivity();
		} else if (id == R.id.unselectallbut) {
			unselectAll();
		} else if (id == R.id.selectallbut) {
			selectAll();
		} else if (id == R.id.footview) {
			loadMoreMessages();
		} else if (id == R.id.completebut) {
			setEditMode(false);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor cur = (Cursor) parent.getItemAtPosition(position);
		// item_id holds JSON with "id", "subid" and "source". If parsing fails partway, fields
		// read before the failure keep their values and the rest stay empty strings.
		String source = cur.getString(cur.getColumnIndexOrThrow("item_id"));
		String itemId = "", subId = "", srcType = "";
		try {
			JSONObject sourceJson = new JSONObject(source);
			itemId = sourceJson.getString("id");
			subId = sourceJson.getString("subid");
			srcType = sourceJson.getString("source");
		} catch (Exception e) {
		}
		FavoriteItem item = new FavoriteItem();
		item.title = cur.getString(cur.getColumnIndexOrThrow("item_title"));
		item.name = cur.getString(cur.getColumnIndexOrThrow("item_name"));
		item.description = cur.getString(cur.getColumnIndexOrThrow("item_description"));
		item.date = cur.getLong(cur.getColumnIndexOrThrow("DATE"));
		item.type = cur.getInt(cur.getColumnIndexOrThrow("item_type"));
		item.id = itemId;
		item.subId = subId;
		item.source = srcType;

		int messageId = cur.getInt(cur.getColumnIndexOrThrow("_id"));
		toggleSelection(messageId, item);
	}

	private void toggleSelection(int messageId, FavoriteItem item) {
		if (!isEditMode()) {
			// Outside edit mode a tap opens the message. If the factory returns null, nothing
			// happens.
			FavoriteAction action = FavoriteActionFactory.create(this, item);
			if (action != null) {
				action.execute();
			}
		} else {
			if (selectedIds.contains(messageId)) {
				selectedIds.remove(messageId);
			} else {
				selectedIds.add(messageId);
			}
			int selectSize = selectedIds.size();
			// Three selected rows give "已选择3条消息".
			setTitleText(selectSize == 0 ? "请选择消息" : "已选择" + selectSize + "条消息");
			adapter.notifyDataSetChanged();
		}
	}

	private void deleteOldMessages() {
		// The last factor is a long, so the product is computed in long: 2,592,000 × 1000 =
		// 2,592,000,000 ms (30 days), which would overflow an int.
		long msgLimit = 30 * 24 * 60 * 60 * 1000l;
		long limitLine = System.currentTimeMillis() - msgLimit;
		getContentResolver().delete(MessageProvider.CONTENT_URI, "DATE<" + limitLine,
				null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Data may have changed while paused, so the footer and the empty view are recomputed.
		clearOverlay();
		if(countMessages() == 0) {
			showEmptyView();
		}
	}

	/** 消息总数超过10条且列表只显示了前10条时显示底部的加载更多 */
	final void clearOverlay(){
        int size = countMessages();
        // Example: 25 stored messages with 10 loaded shows the footer. With 8 stored, or after
        // loading all, it is hidden.
        if (size > 10 && adapter.getCount() <= 10) {
            footView.setVisibility(View.VISIBLE);
        } else {
            footView.setVisibility(View.GONE);
        }
    }

}
