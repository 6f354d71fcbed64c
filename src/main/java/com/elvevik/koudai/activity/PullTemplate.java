package com.elvevik.koudai.activity;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.elvevik.koudai.template.ThemeAdapter;
import com.elvevik.koudai.template.ThemeTemplate;
import com.elvevik.koudai.view.ThemeDetailPTRGridView;

/** 瀑布流式的主题：columnCount 列；头、尾提示上一个、下一个主题 */
class PullTemplate extends ThemeTemplate {
	protected final ThemeDetailPTRGridView gridView;

	PullTemplate(Activity activity, android.content.Context context, int columnCount) {
		super(context);
		gridView = new ThemeDetailPTRGridView(context, null);
		gridView.setColumnCount(columnCount);
		gridView.setRefreshListener(this);
		gridView.getAdapterView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PullTemplate.this.onItemClick(view, position);
			}
		});
	}

	@Override
	public View getView() {
		return gridView;
	}

	@Override
	public String getTemplateName() {
		return "pull";
	}

	@Override
	protected void attachAdapter(ThemeAdapter adapter) {
		gridView.setOnItemListener(adapter);
	}

	@Override
	public void setPullDownLabel(String label) {
		gridView.setHeaderCustomText(label);
	}

	@Override
	public void setPullUpLabel(String label) {
		gridView.setFooterCustomText(label);
	}

	@Override
	public void setNewerThemeTitle(String title) {
		gridView.setHeaderTitle(title == null ? "" : title);
	}

	@Override
	public void setOlderThemeTitle(String title) {
		gridView.setFooterTitle(title == null ? "" : title);
	}

	@Override
	public void finishPullDown() {
		gridView.stopPullDown();
	}

	@Override
	public void finishPullUp() {
		gridView.stopPullUp();
	}

	@Override
	public void setHeaderVisible(boolean visible) {
		gridView.setHeaderEnabled(visible);
	}

	@Override
	public void setFooterVisible(boolean visible) {
		gridView.setFooterEnabled(visible);
	}
}
