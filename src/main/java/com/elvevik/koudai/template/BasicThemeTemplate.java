package com.elvevik.koudai.template;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.elvevik.koudai.view.ThemeDetailPTRListView;

/** 列表式的主题：每项一行；列表头、尾提示上一个、下一个主题 */
public class BasicThemeTemplate extends ThemeTemplate {
	protected final ThemeDetailPTRListView listView;

	public BasicThemeTemplate(Context context) {
		super(context);
		listView = new ThemeDetailPTRListView(context, null);
		listView.setRefreshListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BasicThemeTemplate.this.onItemClick(view, position - listView.getHeaderViewsCount());
			}
		});
	}

	@Override
	public View getView() {
		return listView;
	}

	@Override
	public String getTemplateName() {
		return "basic";
	}

	@Override
	protected void attachAdapter(ThemeAdapter adapter) {
		listView.setAdapter(adapter);
	}

	@Override
	public void setPullDownLabel(String label) {
		listView.setHeaderCustomText(label);
	}

	@Override
	public void setPullUpLabel(String label) {
		listView.setFooterCustomText(label);
	}

	@Override
	public void setNewerThemeTitle(String title) {
		listView.setHeaderTitle(title == null ? "" : title);
	}

	@Override
	public void setOlderThemeTitle(String title) {
		listView.setFooterTitle(title == null ? "" : title);
	}

	@Override
	public void finishPullDown() {
		listView.stopPullDown();
	}

	@Override
	public void finishPullUp() {
		listView.stopPullUp();
	}

	@Override
	public void setHeaderVisible(boolean visible) {
		listView.setHeaderEnabled(visible);
	}

	@Override
	public void setFooterVisible(boolean visible) {
		listView.setFooterEnabled(visible);
	}

	public void showTopTip(String tip) {
		listView.setHeaderText(tip);
	}

	public void showBottomTip(String tip) {
		listView.setFooterText(tip);
	}
}
