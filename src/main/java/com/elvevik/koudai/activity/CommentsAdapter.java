package com.elvevik.koudai.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvevik.koudai.model.Comment;
import com.elvevik.koudai.view.CommentItemView;

import java.util.List;

/** 评论列表 */
class CommentsAdapter extends BaseAdapter {
	private final Context context;
	private final List<?> comments;

	CommentsAdapter(Context context, List<?> comments) {
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Comment comment = (Comment) comments.get(position);
		if (convertView instanceof CommentItemView) {
			((CommentItemView) convertView).bind(comment);
			return convertView;
		}
		return new CommentItemView(context, comment);
	}
}
