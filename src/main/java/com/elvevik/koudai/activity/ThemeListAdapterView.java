package com.elvevik.koudai.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.cache.ImageCache;
import com.elvevik.koudai.request.ThemeData;

import java.util.List;

/** 主题列表的各行：主题图片、标题与说明；点一行打开该主题的详情 */
class ThemeListAdapterView extends BaseAdapter {
	private final Context context;
	private final ThemeListActivity activity;
	private final List<ThemeData> themes;

	ThemeListAdapterView(Context context, ThemeListActivity activity, List<ThemeData> themes) {
		this.context = context;
		this.activity = activity;
		this.themes = themes;
	}

	@Override
	public int getCount() {
		return themes.size();
	}

	@Override
	public Object getItem(int position) {
		return themes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.kd_theme_item, parent, false);
		final ThemeData theme = themes.get(position);
		ImageCache.load("themeimg", theme.imageUrl, (ImageView) view.findViewById(R.id.image));
		((TextView) view.findViewById(R.id.title)).setText(theme.title);
		((TextView) view.findViewById(R.id.price)).setText(theme.description);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ThemeDetailActivity.class);
				intent.putExtra("temeID", theme.id);
				intent.putExtra("themeTitle", theme.title);
				activity.startActivity(intent);
			}
		});
		return view;
	}
}
