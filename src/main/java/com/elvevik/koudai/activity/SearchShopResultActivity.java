/*
 * Shows a paged list of shops that match a keyword taken from the launching intent, asking for 24
 * per request through ShopSearchRequest. Each request carries an action code in its handler
 * Message: 100 for a first page or a refresh, 101 for the next page. onRequestResult and
 * onRequestError receive that code back. pageNumber is shared state: action 100 resets it to 1,
 * and each reply that reaches the list advances it. One LoadingInfoView takes the list's place to
 * show loading, empty or error states while the list has no rows.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.ShopItem;
import com.elvevik.koudai.request.ShopSearchRequest;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.view.IOSListView;
import com.elvevik.koudai.view.LoadMoreListener;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 搜索商铺列表
 *
 */
public class SearchShopResultActivity extends BaseActivity implements OnClickListener,LoadMoreListener,RefreshListener,AdapterView.OnItemClickListener{
	private LoadingInfoView loadingInfoView;
	private IOSListView shopList;
	private MoreButtonView moreButton;
	private ShopListAdapter adapter = null;
	/**
	 * Next page to request; it starts at 1 and moves on only after a reply is added to the list.
	 */
	private int pageNumber = 1;
	/**
	 * Search keyword and title text, set from the launching intent and replaced by onNewIntent.
	 */
	private String categoryName = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_search_shop_list);
		shopList = (IOSListView) findViewById(R.id.search_shop_list);
		loadingInfoView = (LoadingInfoView) findViewById(R.id.loadinginfoview);
		findViewById(R.id.back).setOnClickListener(backClickListener);
		findViewById(R.id.searchbut).setOnClickListener(this);
		moreButton = (MoreButtonView) findViewById(R.id.more_button);
		moreButton.setOnClickListener(this);
		shopList.setPullDownEnabled(false);
		shopList.setRefreshListener(this);
		shopList.setOnItemClickListener(this);
		loadingInfoView.setRetryListener(this);
		// The adapter starts empty, so the first loadShops call shows the full-screen loading
		// view.
		adapter = new ShopListAdapter(this, this, new ArrayList<>());
		shopList.setAdapter(adapter);
		categoryName = getIntent().getStringExtra("category_name");
		if (!TextUtils.isEmpty(categoryName)) {
			((TextView) findViewById(R.id.titletv)).setText(categoryName);
		}
		// The first load uses action 100 with refresh false, so rows are replaced when the reply
		// arrives rather than cleared before.
		loadShops(100, false);
	}

	private void loadShops(int action, boolean refresh) {
		// The full-screen loading view appears only when there is nothing to show or on refresh; a
		// load-more request keeps the current rows visible.
		if (null == adapter || adapter.getCount() == 0 || refresh) {
			showLoading();
		}
		if (adapter != null && refresh) {
			adapter.clearData();// 清空数据
		}
		if (action == 100) {
			pageNumber = 1;
		}
		// A missing "search_position" extra gives -1, and the sugPos parameter is then left out of
		// the request.
		int sugPos = getIntent().getIntExtra("search_position", -1);
		Map<String, String> map = new HashMap<String, String>();
		map.put("limit", "24");
		map.put("page", pageNumber + "");
		map.put("keyword", categoryName);
		if (sugPos >= 0) {
			map.put("sugPos", sugPos + "");
		}
		// The action code rides in the Message so the reply can be handled as a first page or as a
		// further page.
		Message message = this.handler.obtainMessage(action);
		ShopSearchRequest shopSearchRequest = new ShopSearchRequest(this, map, message);
		sendRequest(shopSearchRequest);
	}

	private void onShopsLoaded(int action, Object data) {
		ArrayList shopList = (ArrayList) data;
		// The empty state is shown only when nothing is displayed and the reply has no rows. An
		// empty reply for a later page falls through, adds nothing and, being under 12 rows, turns
		// load-more off.
		if ((null == adapter || adapter.getCount() == 0) && (null == shopList || shopList.size() == 0)) {
			showEmpty();
			return;
		}else{
			if (adapter != null && action == 100) {
				adapter.clearData();// 清空数据
			}
			adapter.addData(shopList);

			if (action == 100) {
				this.shopList.refreshComplete();
				this.shopList.setSelection(0);
			} else {
				this.shopList.loadMoreComplete();
			}
			// A page with fewer than 12 rows ends paging. For example, a reply of 10 shops
			// disables load-more, while a full 24 leaves it on.
			if (shopList.size() < 12) {
				this.shopList.disableLoadMore();
			}
			// After page 1 is shown, the next onLoadMore asks for page 2.
			pageNumber++;
			this.shopList.setVisibility(View.VISIBLE);
			loadingInfoView.setVisibility(View.GONE);
		}
	}
	private void openSearch(){
		Intent intent = new Intent(this, SearchNewActivity.class);
		intent.putExtra("keyword", categoryName);
		intent.putExtra("filter", "shop");
		startActivity(intent);
	}
	private void showLoading() {
		shopList.setVisibility(View.GONE);
		loadingInfoView.setVisibility(View.VISIBLE);
		loadingInfoView.showLoading();
	}

	private void showEmpty() {
		shopList.setVisibility(View.GONE);
		loadingInfoView.setVisibility(View.VISIBLE);
		loadingInfoView.showEmpty("没有搜索到相关内容");
	}

	private void showError() {
		shopList.setVisibility(View.GONE);
		loadingInfoView.setVisibility(View.VISIBLE);
		loadingInfoView.showError(true);
	}

	@Override
	protected void onRequestError(int action, RequestError error) {
		// With no rows, the error screen replaces the list. Otherwise the existing rows stay,
		// error codes 1001 and 1002 raise a toast, and other codes pass silently.
		if (null == adapter || adapter.getCount() == 0) {
			showError();
		} else {
			if ((error.getCode() == 1002 || error.getCode() == 1001)
					&& adapter.getCount() > 0) {
				ToastUtil.makeText(this, "内容加载失败，请检查网络后再试", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onRequestResult(int action, Object data) {
		onShopsLoaded(action, data);
	}

	@Override
	public void onLoadMore() {
		loadShops(101, false);
	}

	@Override
	public void onRefresh() {
		// A refresh clears the rows at once and restarts from page 1.
		loadShops(100, true);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if(id == R.id.searchbut){
			openSearch();
		}else if (id == R.id.more_button) {
			moreButton.showMenu(moreButton.getMenuItems(1), null);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list's pull header and load-more footer hold no shop.
		Object shop = parent.getItemAtPosition(position);
		if (shop instanceof ShopItem) {
			Intent intent = new Intent(this, ShopDetailNewActivity.class);
			intent.putExtra("subappname", ((ShopItem) shop).subAppName);
			startActivity(intent);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		categoryName = intent.getStringExtra("category_name");
		if (!TextUtils.isEmpty(categoryName)) {
			((TextView) findViewById(R.id.titletv)).setText(categoryName);
		}
		// Passing refresh true clears the old category's rows before the new search runs.
		loadShops(100, true);
		Logger.log("SearchShopResultActivity onNewIntent");
	}
}
