package com.elvevik.koudai.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvevik.koudai.activity.SearchNewActivity;
import com.elvevik.koudai.activity.SuggestFragment;
import com.elvevik.koudai.request.SuggestRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 搜索页的一个标签（参数 search_type：goods 或 shop）：关键词的联想词，点一个就搜它 */
public class SearchListFragment extends Fragment implements SuggestFragment, AdapterView.OnItemClickListener {
	private ArrayAdapter<String> adapter;
	private SuggestRequest pending;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			if (adapter == null || !(msg.obj instanceof List)) return;
			adapter.clear();
			adapter.addAll((List<String>) msg.obj);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		String keyword = getArguments() == null ? null : getArguments().getString("keyword");
		if (!TextUtils.isEmpty(keyword)) onKeywordChanged(keyword);
		return list;
	}

	@Override
	public void onKeywordChanged(String keyword) {
		if (pending != null) pending.cancel();
		if (adapter == null) return;
		if (TextUtils.isEmpty(keyword)) {
			adapter.clear();
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("keyword", keyword);
		params.put("search_type", getArguments() == null ? "goods" : getArguments().getString("search_type"));
		pending = new SuggestRequest(getActivity(), params, handler.obtainMessage());
		pending.send();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((SearchNewActivity) getActivity()).setKeyword(adapter.getItem(position), position, true, "sug");
	}
}
