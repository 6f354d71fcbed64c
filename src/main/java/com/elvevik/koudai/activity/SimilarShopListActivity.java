/*
 * Lists shops similar to the one whose id arrives in the id extra, using the same similar-shop
 * request as the shop detail page. The list alternates with a loading view that shows loading,
 * empty or error states, and tapping a row opens that shop's detail page. A receiver for favorite
 * add and delete broadcasts stays registered from onCreate to onDestroy. onResume refreshes the
 * adapter when the user returns.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.adapter.ShopListAdapter;
import com.elvevik.koudai.favorite.ChannelAddListener;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.ShopItem;
import com.elvevik.koudai.request.SimilarShopRequest;
import com.elvevik.koudai.util.PathCache;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SimilarShopListActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ChannelAddListener, RefreshListener {
	private LoadingInfoView loadingInfoView;
	private ListView shopListView;
	ShopListAdapter shopAdapter = null;
	private MoreButtonView moreButton;
	private FavoriteShopReceiver favoriteReceiver = new FavoriteShopReceiver(this);

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.more_button) {
			moreButton.showMenu(moreButton.getMenuItems(1), null);
		} else if (v.getId() == R.id.searchbut) {
			openSearch();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kd_similar_shoplist);
		moreButton = (MoreButtonView) findViewById(R.id.more_button);
		moreButton.setOnClickListener(this);
		loadingInfoView = (LoadingInfoView) findViewById(R.id.loadinginfoview);
		shopListView = (ListView) findViewById(R.id.goodShopList);
		// The title keeps its layout text unless a non-empty name extra is given.
		String name = getIntent().getStringExtra("name");
		TextView titleView = (TextView) findViewById(R.id.goodShopDetailTitle);
		if (!TextUtils.isEmpty(name)) {
			titleView.setText(name);
		}
		shopListView.setOnItemClickListener(this);
		loadingInfoView.setRetryListener(this);
		findViewById(R.id.detailback).setOnClickListener(backClickListener);
		findViewById(R.id.searchbut).setOnClickListener(this);
		// The receiver is registered on the activity's broadcast manager and unregistered from the
		// same manager in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.action.add_fav_shop");
		filter.addAction("com.android.action.del_fav_shop");
		filter.addCategory("android.intent.category.DEFAULT");
		getBroadcastManager().registerReceiver(favoriteReceiver, filter);
		loadSimilarShops();
	}

	private void loadSimilarShops() {
		showLoading();
		// The id is read from the intent on each load, so onRefresh asks for the same shop again.
		String shopId = getIntent().getStringExtra("id");
		Message getDataCompleteMsg = handler.obtainMessage(100);
		Map params = new HashMap();
		params.put("combine_app_id", shopId);
		SimilarShopRequest request = new SimilarShopRequest(this, params, getDataCompleteMsg);
		sendRequest(request);
	}

	private void showEmpty() {
		loadingInfoView.setVisibility(View.VISIBLE);
		shopListView.setVisibility(View.GONE);
		loadingInfoView.showNoData();
	}

	private void showLoading() {
		loadingInfoView.setVisibility(View.VISIBLE);
		shopListView.setVisibility(View.GONE);
		loadingInfoView.showLoading();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		getBroadcastManager().unregisterReceiver(favoriteReceiver);
		PathCache.remove("favorite");
	}

	/**
	 * Any request failure shows the error view; the request type is not checked.
	 */
	@Override
	protected void onRequestError(int reqeustType, RequestError error) {
		loadingInfoView.setVisibility(View.VISIBLE);
		shopListView.setVisibility(View.GONE);
		loadingInfoView.showError(true, new String[0]);
	}

	@Override
	protected void onRequestResult(int reqeustType, Object resultObject) {
		// Every result is cast to a list of shops, and each load replaces the adapter with a new
		// one that allows collecting; zero rows shows the empty view.
		shopAdapter = new ShopListAdapter(this,
				(ArrayList) resultObject, 0, this);
		shopAdapter.setCollectEnabled(true);
		shopListView.setAdapter(shopAdapter);
		if (shopAdapter.getCount() == 0) {
			showEmpty();
		} else {
			loadingInfoView.setVisibility(View.GONE);
			shopListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPathReceived(int requestType, String path) {
		super.onPathReceived(requestType, path);
		// Caches the path for request 100 under the same favorite key the detail page uses, until
		// onDestroy removes it.
		if (requestType == 100) {
			PathCache.put("favorite", path);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long l) {
		Intent intent = new Intent(this, ShopDetailNewActivity.class);
		// The row's shopId becomes the subappname extra that ShopDetailNewActivity reads.
		intent.putExtra("subappname",
				((ShopItem) shopAdapter.getItem(position)).shopId);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		loadSimilarShops();
	}

	private void openSearch() {
		Intent intent = new Intent(this, SearchNewActivity.class);
		intent.putExtra("filter", "shop");
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The adapter stays null until the first result, so nothing is refreshed before then.
		if (shopAdapter != null) {
			shopAdapter.refresh();
		}
	}
}
