package com.elvevik.koudai.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.model.Comment;

/** 一条评论：昵称、日期与内容 */
public class CommentItemView extends LinearLayout {
	private final TextView title;
	private final TextView content;

	public CommentItemView(Context context, Comment comment) {
		super(context);
		setOrientation(VERTICAL);
		setPadding(16, 12, 16, 12);
		title = new TextView(context);
		title.setTextColor(0xFF888888);
		content = new TextView(context);
		content.setTextColor(0xFF333333);
		addView(title);
		addView(content);
		bind(comment);
	}

	/** 与下一条评论之间的分隔线 */
	public void setDividerVisible(boolean visible) {
		setBackgroundColor(0);
		setDividerDrawable(visible ? new android.graphics.drawable.ColorDrawable(0xFFDDDDDD) : null);
		setShowDividers(visible ? SHOW_DIVIDER_END : SHOW_DIVIDER_NONE);
	}

	public void bind(Comment comment) {
		title.setText(comment.nick + "  " + comment.date);
		content.setText(comment.content);
	}
}
