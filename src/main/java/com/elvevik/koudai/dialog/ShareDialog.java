package com.elvevik.koudai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/** 分享框：列出各去向（hidden 里的不列），选一项交给监听者 */
public class ShareDialog extends Dialog implements AdapterView.OnItemClickListener {
	static final String[] NAMES = {"新浪微博", "QQ空间", "微信好友", "微信朋友圈", "保存图片", "复制链接"};

	private final OnShareItemSelectedListener listener;
	private final List<Integer> ids = new ArrayList<Integer>();

	public ShareDialog(Context context, OnShareItemSelectedListener listener) {
		this(context, new int[0], listener);
	}

	public ShareDialog(Context context, int[] hidden, OnShareItemSelectedListener listener) {
		super(context);
		this.listener = listener;
		setTitle("分享到");
		List<String> names = new ArrayList<String>();
		for (int id = 1; id <= NAMES.length; id++) {
			boolean hide = false;
			for (int h : hidden) hide |= h == id;
			if (!hide) {
				ids.add(id);
				names.add(NAMES[id - 1]);
			}
		}
		ListView list = new ListView(context);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		dismiss();
		listener.onShareItemSelected(ids.get(position));
	}
}
