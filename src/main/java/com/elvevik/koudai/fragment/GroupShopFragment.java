package com.elvevik.koudai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvevik.koudai.activity.BaseActivity;
import com.elvevik.koudai.activity.ShopDetailNewActivity;
import com.elvevik.koudai.adapter.ShopListAdapter;
import com.elvevik.koudai.request.GroupShopListRequest;
import com.elvevik.koudai.request.GroupShopListResponse;
import com.elvevik.koudai.request.ShopItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 一个好店分组的店铺（参数 groupID、type、description），点一家进店铺页 */
public class GroupShopFragment extends Fragment implements AdapterView.OnItemClickListener {
	private ShopListAdapter adapter;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (adapter != null && msg.obj instanceof GroupShopListResponse) {
				adapter.clearData();
				adapter.addData(((GroupShopListResponse) msg.obj).shops);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		final BaseActivity page = (BaseActivity) getActivity();
		adapter = new ShopListAdapter(getActivity(), new ArrayList<ShopItem>(), getArguments().getInt("type"), page::getPath);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("groupID", getArguments().getString("groupID"));
		params.put("groupType", String.valueOf(getArguments().getInt("type")));
		new GroupShopListRequest(getActivity(), params, handler.obtainMessage()).send();
		return list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(getActivity(), ShopDetailNewActivity.class);
		intent.putExtra("subappname", ((ShopItem) adapter.getItem(position)).subAppName);
		startActivity(intent);
	}
}
