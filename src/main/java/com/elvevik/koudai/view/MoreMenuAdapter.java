package com.elvevik.koudai.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvevik.koudai.model.MenuItem2;
import com.elvevik.koudai.popup.MorePopupCallback;

import java.util.List;

/** “更多”菜单各项：一行文字 */
class MoreMenuAdapter extends BaseAdapter implements MorePopupCallback {
	private final MoreButtonView button;
	private final List items;

	MoreMenuAdapter(MoreButtonView button, List items) {
		this.button = button;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return ((MenuItem2) items.get(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = (TextView) convertView;
		if (text == null) {
			text = new TextView(button.getContext());
			int pad = (int) (12 * button.getResources().getDisplayMetrics().density);
			text.setPadding(pad, pad, pad, pad);
			text.setTextColor(Color.WHITE);
			text.setGravity(Gravity.CENTER_VERTICAL);
		}
		text.setText(((MenuItem2) items.get(position)).getName());
		return text;
	}
}
