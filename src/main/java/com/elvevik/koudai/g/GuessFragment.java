package com.elvevik.koudai.g;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvevik.koudai.activity.BabyClusterActivity;
import com.elvevik.koudai.adapter.GuessListAdapter;
import com.elvevik.koudai.request.BabyItem;
import com.elvevik.koudai.request.GuessResponse;

/** 猜你喜欢：参数 "data" 里的簇，点一项进簇页 */
public class GuessFragment extends Fragment implements AdapterView.OnItemClickListener {
	private ListView listView;
	private GuessListAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		GuessResponse data = (GuessResponse) getArguments().getSerializable("data");
		listView = new ListView(getActivity());
		adapter = new GuessListAdapter(getActivity(), data == null ? new GuessResponse() : data);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		return listView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BabyItem item = (BabyItem) adapter.getItem(position);
		Intent intent = new Intent(getActivity(), BabyClusterActivity.class);
		intent.putExtra("guessid", item.id);
		intent.putExtra("guessname", item.name);
		startActivity(intent);
	}

	/** 触点（屏幕坐标）落在某一项上时由本页处理 */
	public boolean dispatchTouch(float x, float y) {
		if (listView == null) return false;
		Rect rect = new Rect();
		for (int i = 0; i < listView.getChildCount(); i++) {
			listView.getChildAt(i).getGlobalVisibleRect(rect);
			if (rect.contains((int) x, (int) y)) return true;
		}
		return false;
	}
}
