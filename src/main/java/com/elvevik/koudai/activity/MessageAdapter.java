package com.elvevik.koudai.activity;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

/** 消息列表：标题（未读加粗）、日期与内容；编辑时选中的行标出底色 */
class MessageAdapter extends CursorAdapter {
	private final MessageListActivity activity;

	MessageAdapter(Context context, MessageListActivity activity, Cursor cursor, boolean autoRequery) {
		super(context, cursor, autoRequery);
		this.activity = activity;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		TextView title = (TextView) view.findViewById(android.R.id.text1);
		TextView text = (TextView) view.findViewById(android.R.id.text2);
		boolean read = cursor.getInt(cursor.getColumnIndexOrThrow("item_hasred")) == 1;
		title.setText(cursor.getString(cursor.getColumnIndexOrThrow("item_title")));
		title.setTypeface(null, read ? Typeface.NORMAL : Typeface.BOLD);
		long date = cursor.getLong(cursor.getColumnIndexOrThrow("DATE"));
		text.setText(DateFormat.format("MM-dd HH:mm", date) + "  "
				+ cursor.getString(cursor.getColumnIndexOrThrow("item_description")));
		int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
		view.setBackgroundColor(activity.isEditMode() && activity.selectedIds.contains(id) ? 0xFFFBE3E3 : Color.TRANSPARENT);
	}
}
