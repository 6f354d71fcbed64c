package com.elvevik.koudai.template;

import android.content.Context;
import android.view.View;

import com.elvevik.koudai.view.pulltorefresh.RefreshListener;

/**
 * 一种主题展示方式：一个可下拉（上一个主题）、上拉（下一个主题）的视图，显示适配器的各项。
 */
public abstract class ThemeTemplate implements RefreshListener {
	protected final Context context;
	protected ThemeAdapter adapter;
	private OnTemplatePullListener pullListener;
	private TemplateItemClickListener itemClickListener;

	protected ThemeTemplate(Context context) {
		this.context = context;
	}

	public abstract View getView();

	public abstract String getTemplateName();

	protected abstract void attachAdapter(ThemeAdapter adapter);

	public abstract void setPullDownLabel(String label);

	public abstract void setPullUpLabel(String label);

	public abstract void setNewerThemeTitle(String title);

	public abstract void setOlderThemeTitle(String title);

	public abstract void finishPullDown();

	public abstract void finishPullUp();

	public abstract void setHeaderVisible(boolean visible);

	public abstract void setFooterVisible(boolean visible);

	public void setAdapter(ThemeAdapter adapter) {
		this.adapter = adapter;
		attachAdapter(adapter);
	}

	public void setOnPullListener(OnTemplatePullListener listener) {
		pullListener = listener;
	}

	public void setOnItemClickListener(OnTemplateItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnTemplateItemClickListener(TemplateItemClickListener listener) {
		itemClickListener = listener;
	}

	/** position 为数据适配器里的位置 */
	protected void onItemClick(View view, int position) {
		if (itemClickListener != null && position >= 0 && adapter != null && position < adapter.getCount()) {
			itemClickListener.onTemplateItemClick(this, view, position);
		}
	}

	@Override
	public void onRefresh() {
		if (pullListener != null) pullListener.onPullDown(this);
	}

	@Override
	public void onLoadMore() {
		if (pullListener != null) pullListener.onPullUp(this);
	}
}
