package com.elvevik.koudai.activity;

import android.content.Intent;
import android.view.View;
import android.text.style.ClickableSpan;

import com.elvevik.koudai.model.Tag;

import java.util.ArrayList;

/** 点标题里的一个标签：以它为关键词搜宝贝，其余标签作附加关键词 */
class TagClickSpan extends ClickableSpan {
	private final BabyDetailActivity activity;
	private final ArrayList<Tag> tags;
	private final Tag tag;

	TagClickSpan(BabyDetailActivity activity, ArrayList<Tag> tags, Tag tag) {
		this.activity = activity;
		this.tags = tags;
		this.tag = tag;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity, SearchBabyResultActivity.class);
		intent.putExtra("keyword", tag.getName());
		intent.putExtra("keywords", activity.collectDistinctTags(tags, tag.getName()));
		activity.startActivity(intent);
	}
}
