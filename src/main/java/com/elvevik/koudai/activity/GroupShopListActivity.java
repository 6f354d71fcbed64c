/*
 * Lists the shops of one group. onCreate reads the title, group id and "showmodel" (default 1)
 * from the intent. It registers favoriteReceiver for the add-favourite and remove-favourite
 * actions, then calls loadShops. loadShops sends a GroupShopListRequest tagged 100 that carries
 * the group type. A success builds a fresh ShopListAdapter with showMode, and an error shows a
 * retryable error view. When scrolling stops, the visible items go to ImageCache. onResume
 * refreshes the adapter. onDestroy unregisters the receiver and removes the "favorite" path that
 * onPathReceived stored.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.adapter.ShopListAdapter;
import com.elvevik.koudai.callback.ChannelAddListener;
import com.elvevik.koudai.image.ImageCache;
import com.elvevik.koudai.request.GroupShopListRequest;
import com.elvevik.koudai.request.GroupShopListResponse;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.ShopItem;
import com.elvevik.koudai.util.PathCache;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupShopListActivity extends BaseActivity implements
		OnClickListener, OnScrollListener, OnItemClickListener,
		ChannelAddListener, RefreshListener {
	private MoreButtonView moreBtn;
	private ListView listView;
	protected LoadingInfoView loadingView;
	/**
	 * The same instance must be passed to registerReceiver in onCreate and to unregisterReceiver
	 * in onDestroy.
	 */
	private ViewHolder favoriteReceiver = new ViewHolder(this);

	/**
	 * Null until the first successful load; onScrollStateChanged and onResume check for that.
	 */
	ShopListAdapter adapter = null;
	private String shopGroupId = null;
	/**
	 * Stays 0 until onCreate reads "showmodel", which itself defaults to 1 when the extra is
	 * absent.
	 */
	private int showMode = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kd_excellent_shop);
		moreBtn = (MoreButtonView) findViewById(R.id.more_button);
		moreBtn.setOnClickListener(this);
		loadingView = (LoadingInfoView) findViewById(R.id.loadinginfoview);
		listView = (ListView) findViewById(R.id.goodShopList);

		String shopGroupName = getIntent().getStringExtra("shopgroupname");
		TextView goodShopDetailTitle = (TextView) findViewById(R.id.goodShopDetailTitle);
		goodShopDetailTitle.setText(shopGroupName);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		loadingView.setRetryListener(this);
		findViewById(R.id.searchbut).setOnClickListener(this);
		findViewById(R.id.detailback).setOnClickListener(backClickListener);
		shopGroupId = getIntent().getStringExtra("shopgroupid");
		showMode = getIntent().getIntExtra("showmodel", 1);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.action.add_fav_shop");
		filter.addAction("com.android.action.del_fav_shop");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		getBroadcastManager().registerReceiver(favoriteReceiver, filter);
		loadShops(shopGroupId);
	}

	@Override
	protected void onPathReceived(int requestId, String filePath) {
		super.onPathReceived(requestId, filePath);
		// Only a path delivered for request id 100 is cached, under the "favorite" key that
		// onDestroy removes.
		if (requestId == 100) {
			PathCache.put("favorite", filePath);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getBroadcastManager().unregisterReceiver(favoriteReceiver);
		PathCache.remove("favorite");
	}

	private void loadShops(String shopGroupId) {
		showLoading();
		Message message = handler.obtainMessage(100);
		Map<String, String> params = new HashMap<String, String>();
		// Sent as a decimal string; a missing extra sends "0".
		int shopGroupType = getIntent().getIntExtra("shopgrouptype", 0);
		params.put("groupType", shopGroupType + "");
		sendRequest(new GroupShopListRequest(this, params, message));
	}

	private void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		loadingView.showLoading();
	}

	@Override
	protected void onRequestError(int requestId, RequestError error) {
		// Every error, whatever its request id, hides the list and shows the retryable error view.
		loadingView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		loadingView.showError(true);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onRequestResult(int requestId, Object data) {
		GroupShopListResponse shopListResponse = (GroupShopListResponse) data;
		List<ShopItem> shopList = shopListResponse.shops;
		// A new adapter replaces the old one on every load, so results are never appended.
		this.adapter = new ShopListAdapter(this, (ArrayList<ShopItem>) shopList,
				this.showMode, this);
		listView.setAdapter(this.adapter);
		adapter.setLoadImage(true);
		loadingView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.more_button) {
			moreBtn.showMenu(moreBtn.getMenuItems(1), null);
		} else if (v.getId() == R.id.searchbut) {
			openSearch();
		}
	}

	private void openSearch() {
		Intent intentSearch = new Intent(this, SearchNewActivity.class);
		intentSearch.putExtra("filter", "shop");
		startActivity(intentSearch);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ShopDetailNewActivity.class);
		// The click position indexes the adapter directly, without the header offset the tag list
		// uses.
		intent.putExtra("subappname",
				((ShopItem) adapter.getItem(position)).subAppName);
		intent.putExtra("refer", "getAppsByGroup.do");
		startActivity(intent);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Work is done only when scrolling stops, and only items between the first and last
		// visible positions are passed to ImageCache.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (this.adapter != null) {
				ImageCache.updateVisible(this.adapter.getItemsInRange(
						listView.getFirstVisiblePosition(),
						listView.getLastVisiblePosition()));
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.adapter != null) {
			this.adapter.refresh();
		}
	}

	@Override
	public void onRefresh() {
		// Used both for pull refresh and for retry from the loading view.
		loadShops(shopGroupId);
	}
}
