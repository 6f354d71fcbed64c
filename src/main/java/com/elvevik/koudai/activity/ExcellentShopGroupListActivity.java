/*
 * Shows the shop groups in a grid and opens the matching list screen when one is tapped. onCreate
 * chains the adapters: DbBuildReceiver, with header and footer hidden, wraps a ShopGroupAdapter.
 * It then calls loadShopGroups, which shows the loading state and sends a ShopGroupListRequest
 * tagged with message id 100. The outcome returns through onRequestResult or onRequestError under
 * that id, and each swaps the loading view and the grid. A tap runs openShopGroup, which picks the
 * target activity from the group's type. onRefresh re-runs the same load.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.elvevik.koudai.R;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.ShopGroup;
import com.elvevik.koudai.request.ShopGroupListRequest;
import com.elvevik.koudai.stat.LoggerFactory;
import com.elvevik.koudai.template.TemplateItemClickListener;
import com.elvevik.koudai.template.ThemeAdapter;
import com.elvevik.koudai.template.ThemeTemplate;
import com.elvevik.koudai.template.adapter.ShopGroupAdapter;
import com.elvevik.koudai.track.EventData;
import com.elvevik.koudai.track.EventTracker;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExcellentShopGroupListActivity extends BaseActivity implements OnClickListener, TemplateItemClickListener, RefreshListener{
	private MoreButtonView moreBtn;
	protected LoadingInfoView loadingView;
	/**
	 * Toggled against loadingView, so only one of the two is visible at a time.
	 */
	View gridView;
	private ThemeAdapter dataAdapter;
	private ThemeTemplate listAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_excellentshop_group);
		inflater = LayoutInflater.from(this);

		findViewById(R.id.back).setOnClickListener(backClickListener);
		findViewById(R.id.searchbut).setOnClickListener(this);
		moreBtn = (MoreButtonView) findViewById(R.id.more_button);
		moreBtn.setOnClickListener(this);
		loadingView = (LoadingInfoView) findViewById(R.id.errorview);
		// The activity itself is the retry listener, so it receives RefreshListener callbacks such
		// as onRefresh.
		loadingView.setRetryListener(this);
		gridView = findViewById(R.id.gridView);
		listAdapter = new DbBuildReceiver(this, this, 3);
		listAdapter.setHeaderVisible(false);
		listAdapter.setFooterVisible(false);
		// Item taps come back to onTemplateItemClick, which indexes dataAdapter directly.
		listAdapter.setOnTemplateItemClickListener(this);
		dataAdapter = new ShopGroupAdapter(this, new LoadMaterialTask(), 0, true);
		dataAdapter.setShowImage(true);
		listAdapter.setAdapter(dataAdapter);
		loadShopGroups();
		LoggerFactory.logSimpleEvent(R.string.kd_flurry_event_1115);
	}

	private void loadShopGroups() {
		showLoadingState();
		// The message id 100 comes back as requestId in both result callbacks.
		Message message = handler.obtainMessage(100);
		sendRequest(new ShopGroupListRequest(this, message));
	}

	@Override
	protected void onRequestError(int requestId, RequestError error) {
		switch (requestId) {
		case 100:
			showLoading(error);
			break;
		case 101:
			handleReloadFailure(error);
			break;
		default:
			break;
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onRequestResult(int requestId, Object data) {
		switch (requestId) {
		case 100:
			showShopGroups((ArrayList<ShopGroup>) data);
			break;
		case 102:
			// The result's string form must parse as a decimal long, or parseLong throws
			// NumberFormatException.
			saveRecentBrowseTime(Long.parseLong(data.toString()));
			break;
		default:
			break;
		}
	}

	private void saveRecentBrowseTime(long time) {
		// Stored under "last_recent_browse"; the new time always overwrites the previous one.
		long lastTime = PreferenceUtil2.getLong(this, "last_recent_browse");
		if (lastTime == 0) {
		}
		PreferenceUtil2.putLong(this, "last_recent_browse", time);
	}

	private void showLoading(RequestError e) {
		loadingView.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
		loadingView.showError(true);
	}

	private void handleReloadFailure(RequestError e) {
	}

	private void showLoadingState() {
		loadingView.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
		loadingView.showLoading();
	}

	private void showShopGroups(List<ShopGroup> data) {
		// A null or empty result shows the no-data state and returns before clear, so earlier grid
		// contents stay in the adapter.
		if (data == null || data.size() == 0) {
			loadingView.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
			loadingView.showNoData();
			return;
		}
		// Clearing before adding makes each successful load replace the list instead of appending
		// to it.
		dataAdapter.clear();
		dataAdapter.addItems(data);
		loadingView.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_button:
			moreBtn.showMenu(moreBtn.getMenuItems(1), null);
			break;
		case R.id.searchbut:
			openSearch();
			break;
		}
	}

	@Override
	public void onTemplateItemClick(ThemeTemplate themeAdapter, View view, int position) {
		ShopGroup data = (ShopGroup) dataAdapter.getItem(position);
		openShopGroup(data);
	}
	
	private void openShopGroup(ShopGroup data) {
		Intent intent = null;
		// Type 0 opens the pager screen. Types 1, 2 and 3 open GroupShopListActivity with
		// "showmodel" equal to the type and log their own label; for example, type 2 gives
		// showmodel 2. Any other type returns without starting anything.
		switch (data.type) {
		case 0:
			intent = new Intent(this, ExcelentPagerActivity.class);
			break;
		case 1:
			intent = new Intent(this, GroupShopListActivity.class);
			intent.putExtra("showmodel", 1);
			LoggerFactory.logEvent(resources.getString(R.string.kd_flurry_event_1116), resources.getString(R.string.kd_flurry_event_1116_parameter1), "人气TOP100");
			break;
		case 2:
			intent = new Intent(this, GroupShopListActivity.class);
			intent.putExtra("showmodel", 2);
			LoggerFactory.logEvent(resources.getString(R.string.kd_flurry_event_1116), resources.getString(R.string.kd_flurry_event_1116_parameter1), "今日推荐");
			break;
		case 3:
			intent = new Intent(this, GroupShopListActivity.class);
			intent.putExtra("showmodel", 3);
			LoggerFactory.logEvent(resources.getString(R.string.kd_flurry_event_1116), resources.getString(R.string.kd_flurry_event_1116_parameter1), "今日上新");
			break;
		default:
			return;
		}
		// These extras cover what ExcelentPagerActivity reads (name, id, description) and what
		// GroupShopListActivity reads (name, id, type).
		intent.putExtra("shopgroupid", data.id);
		intent.putExtra("shopgroupname", data.name);
		intent.putExtra("shopgrouptype", data.type);
		intent.putExtra("description", data.description);
		startActivity(intent);
		// Tracking runs only after an activity was started, because unknown types returned
		// earlier.
		EventTracker.track(this, new EventData("view", "shop_catagory", data.id, ""));
	}

	@Override
	public void onRefresh() {
		// Logs the refresh source before reloading, so every retry or refresh is counted.
		LoggerFactory.logEvent(resources.getString(R.string.kd_flurry_event_1225), resources.getString(R.string.kd_flurry_event_1225_parameter1), "好店页");
		refresh();
	}

	private void refresh() {
		loadShopGroups();
	}
	
	private void openSearch() {
		Intent intent = new Intent(this, SearchNewActivity.class);
		intent.putExtra("filter", "shop");
		startActivity(intent);
		// Same shop-filtered search as the pager screen, logged with a label shared by the group
		// page and the list page.
		LoggerFactory.logEvent(R.string.kd_flurry_event_1441, "搜索入口", "好店分组页和好店列表页");
	}

}
