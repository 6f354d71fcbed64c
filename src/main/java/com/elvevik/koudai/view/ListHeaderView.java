package com.elvevik.koudai.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvevik.koudai.R;
import com.elvevik.koudai.view.pulltorefresh.PTRHeaderView;

/**
 * Pull hint of a theme page that also names the theme the pull leads to (R.id.newThemeTitle).
 */
class ListHeaderView extends PTRHeaderView {
	final ThemeDetailPTRListView owner;

	ListHeaderView(ThemeDetailPTRListView owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public View createView(Context context) {
		return LayoutInflater.from(context).inflate(R.layout.kd_theme_pull_title, null);
	}
}
