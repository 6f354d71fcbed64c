/*
 * Supplies font names to a wheel widget, one row per entry of items. setItems must run before the
 * wheel asks for a count, since getItemCount reads items.length. getItemText returns null because
 * each row's text is set directly in getItemView, which colors the row matching
 * WordEditActivity.selectedFontIndex white and all others black.
 */
package com.mt.mttt.word;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.mttt.R;
import com.mt.mttt.util.Logger;
import com.mt.mttt.wheel.adapters.WheelAdapter;

public class WordTypefaceAdapter extends WheelAdapter {

	private String[] items;

	protected WordTypefaceAdapter(Context context) {
		super(context, R.layout.word_typeface_item, 0);
	}

	public void setItems(String[] items) {
		this.items = items;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return null;
	}

	@Override
	public int getItemCount() {
		return items.length;
	}

	@Override
	public View getItemView(int index, View item, ViewGroup parent) {
		View itemView = super.getItemView(index, item, parent);
		TextView textView = (TextView) itemView.findViewById(R.id.tv_item);
		textView.setText(items[index]);
		// Reads the static selection, so rows refresh correctly only when redrawn after it
		// changes.
		if (WordEditActivity.selectedFontIndex== index) {
			textView.setTextColor(Color.WHITE);
		} else {
			textView.setTextColor(Color.BLACK);
		}
		Logger.logMessage("getItem index = " + index);
		return itemView;
	}
}
