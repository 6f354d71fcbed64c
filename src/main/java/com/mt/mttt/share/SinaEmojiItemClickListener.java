package com.mt.mttt.share;

import android.view.View;

import android.widget.AdapterView;

/** Inserts the tapped emoji, drawn as its icon. */
class SinaEmojiItemClickListener implements AdapterView.OnItemClickListener {
	final SinaShareActivity activity;

	SinaEmojiItemClickListener(SinaShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int at = Math.max(0, activity.contentEdit.getSelectionStart());
		activity.contentEdit.getText().insert(at, activity.buildEmojiText(activity.emojiNames[position]));
	}
}
