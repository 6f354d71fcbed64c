package com.elvevik.koudai.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvevik.koudai.activity.BaseActivity;
import com.elvevik.koudai.activity.SearchParams;
import com.elvevik.koudai.adapter.ProductListAdapter;
import com.elvevik.koudai.channel.ChannelAddHelper;
import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.request.ProductItem;
import com.elvevik.koudai.request.SearchData;

import java.util.ArrayList;

/** 宝贝搜索结果（参数 data、filter）：宝贝列表，可把这次搜索收藏为频道 */
public class BabyResultFragment extends Fragment implements AdapterView.OnItemClickListener {
	private ListView listView;
	private ProductListAdapter adapter;
	private BabyFilterState filterState;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		filterState = new BabyFilterState((SearchParams) getArguments().getSerializable("filter"));
		listView = new ListView(getActivity());
		adapter = new ProductListAdapter(getActivity(), new ArrayList<ProductItem>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refresh((SearchData) getArguments().getSerializable("data"));
		return listView;
	}

	public void refresh(SearchData data) {
		if (adapter == null || data == null) return;
		adapter.clear();
		adapter.addItems(data.items);
	}

	public BabyFilterState getFilterState() {
		return filterState;
	}

	/** 只有一列结果 */
	public int getTabIndex() {
		return 0;
	}

	/** 收藏或取消收藏这次搜索；成功时返回 true */
	public boolean setCollected(boolean collected) {
		if (filterState == null || !filterState.canCollect()) return false;
		SearchParams params = (SearchParams) getArguments().getSerializable("filter");
		CategoryResult channel = new CategoryResult();
		channel.id = filterState.getChannelId();
		channel.name = params.keyword;
		final BaseActivity page = (BaseActivity) getActivity();
		ChannelAddHelper helper = new ChannelAddHelper(page, page::getPath);
		return collected ? helper.addChannel(channel) : helper.removeChannel(channel);
	}

	/** 触点（窗口坐标）在结果列表上 */
	public boolean isInListArea(float x, float y) {
		if (listView == null) return false;
		Rect rect = new Rect();
		return listView.getGlobalVisibleRect(rect) && rect.contains((int) x, (int) y);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ProductListFragment.openProduct(this, (ProductItem) adapter.getItem(position));
	}
}
