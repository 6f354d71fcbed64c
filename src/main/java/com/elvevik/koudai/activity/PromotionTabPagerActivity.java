/*
 * Shows promotion categories as pager tabs, each backed by a grid or list fragment. onCreate reads
 * cached sub-categories for the intent's category_dominname before calling super.onCreate, so the
 * overridden shouldSetupTabs and getTabList can see them. When the cache has none, it shows the
 * loading view and requests promotions, and onRequestResult builds the tabs from the response's
 * categories. In both paths the intent's tabIndex is matched against each category's domainName to
 * pick the first tab. The activity is the loading view's retry listener, and onRefresh re-issues
 * the request.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.fragment.PagerItem;
import com.elvevik.koudai.fragment.PromotionGridFragment;
import com.elvevik.koudai.fragment.PromotionListFragment;
import com.elvevik.koudai.logging.Logger;
import com.elvevik.koudai.logging.LoggerFactory;
import com.elvevik.koudai.request.CategoryItem;
import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.request.ConverRefreshRequest;
import com.elvevik.koudai.request.PromotionListResponse;
import com.elvevik.koudai.request.PromotionRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.util.CategoryCache;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionTabPagerActivity extends PagerTabActivity implements View.OnClickListener, RefreshListener {
	private View backView;
	private ViewGroup dataParent;
	private LoadingInfoView loadingView;
	/**
	 * Cached categories as CategoryItem entries, or null when the cache had no entry; set before
	 * super.onCreate.
	 */
	private List promotionList;
	private MoreButtonView moreButton;
	private final static Logger log2 = LoggerFactory.getLogger("elvevik");
	private final static String logTag = "[" + PromotionTabPagerActivity.class.getSimpleName() + "]";

	/**
	 * Turns each CategoryItem into a PagerItem whose arguments hold the item under "param", its
	 * showType and the intent's productId. Show type 5 gets a grid fragment and any other value
	 * gets a list fragment. An empty input still yields one list tab built from the intent's
	 * category name, and that tab's bundle has no showType entry. For example, [] gives one tab
	 * and [a, b] gives two, so the pager always has at least one tab.
	 */
	private List buildTabItems(List categoryItems) {
		List result = new ArrayList();
		for (int i = 0; i < categoryItems.size(); i++) {
			CategoryItem categoryItem = (CategoryItem) categoryItems.get(i);
			Bundle arg = new Bundle();
			arg.putSerializable("param", categoryItem);
			arg.putInt("showType", categoryItem.showType);
			arg.putString("productId", this.getIntent().getStringExtra("productId"));
			PagerItem pagerItem = new PagerItem();
			if (categoryItem.showType == 5) {
				pagerItem.fragmentClass = PromotionGridFragment.class;
			} else {
				pagerItem.fragmentClass = PromotionListFragment.class;
			}
			pagerItem.title = categoryItem.title;
			pagerItem.arguments = arg;
			result.add(pagerItem);
		}
		// categoryItems为空时，用传入的domainName生成一个对应的tab
		if (categoryItems.size() == 0) {
			CategoryItem categoryItem = new CategoryItem();
			categoryItem.domainName = getIntent().getStringExtra("category_dominname");
			Bundle arg = new Bundle();
			arg.putSerializable("param", categoryItem);
			arg.putString("productId", this.getIntent().getStringExtra("productId"));
			PagerItem pagerItem = new PagerItem();
			pagerItem.fragmentClass = PromotionListFragment.class;
			pagerItem.title = categoryItem.title;
			pagerItem.arguments = arg;
			result.add(pagerItem);
		}
		return result;
	}

	private void refreshData() {
		requestPromotions();
	}

	/**
	 * Looks up the cache for the intent's category name with argument 6, and copies each
	 * sub-item's domainName, title and showType into a new CategoryItem. Returns null when there
	 * is no entry or it has no sub-item list. An empty sub-item list gives an empty list, which
	 * onCreate treats the same as null.
	 */
	private List loadCachedCategories() {
		String domainName = getIntent().getStringExtra("category_dominname");
		CategoryResult categoryResult = CategoryCache.getCategory(this, domainName, 6);
		if (categoryResult != null) {
			List subItemList = categoryResult.subItems;
			if (subItemList != null) {
				List categoryItems = new ArrayList();
				for (ConverRefreshRequest.ConverSubItem item : (List<ConverRefreshRequest.ConverSubItem>) subItemList) {
					CategoryItem categoryItem = new CategoryItem();
					categoryItem.domainName = item.domainName;
					categoryItem.title = item.title;
					categoryItem.showType = item.showType;
					categoryItems.add(categoryItem);
				}
				return categoryItems;
			}
		}
		return null;
	}

	/**
	 * Shows the loading view, then asks for up to 24 promotions in the intent's category over the
	 * widest window a long allows (0 to Long.MAX_VALUE). The message with what 100 is handed to
	 * the request to carry its outcome.
	 */
	private void requestPromotions() {
		showLoading();
		String domainName = getIntent().getStringExtra("category_dominname");
		Map param = new HashMap();
		param.put("limit", "24");
		param.put("imgtype", "1");
		param.put("minTimeStamp", "0");
		param.put("domainName", domainName);
		param.put("maxTimeStamp", "" + Long.MAX_VALUE);
		Message msg = handler.obtainMessage(100);
		new PromotionRequest(this, param, msg).execute();
	}

	private void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
		dataParent.setVisibility(View.GONE);
		loadingView.showLoading();
	}

	/**
	 * Leaves the data area hidden and switches the loading view to its error state with no extra
	 * text.
	 */
	private void showLoadError() {
		dataParent.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.showError(true, new String[0]);
		log2.error("load promotion data error");
	}

	/**
	 * Opens search and logs an analytics event labelled with the search entry point.
	 */
	private void openSearch() {
		Intent searchIntent = new Intent(this, SearchNewActivity.class);
		startActivity(searchIntent);
		LoggerFactory.logEventWithParam(R.string.kd_flurry_event_1441, "搜索入口", "特卖惠");
	}

	/**
	 * Any failed request ends in the error state, whatever its request code.
	 */
	@Override
	protected void onRequestError(int requestCode, RequestError error) {
		super.onRequestError(requestCode, error);
		showLoadError();
	}

	/**
	 * On a non-null response, replaces the tabs with ones built from its categories, then selects
	 * the first category whose domainName equals the intent's tabIndex. With no match the default
	 * tab stays selected. The data area is shown even when data is null, leaving the pager as it
	 * was.
	 */
	@Override
	protected void onRequestResult(int requestCode, Object data) {
		super.onRequestResult(requestCode, data);
		if (data != null) {
			PromotionListResponse response = (PromotionListResponse) data;
			List list = buildTabItems(response.categories);
			setupTabs(list);
			String tabIndex = getIntent().getStringExtra("tabIndex");
			if (!TextUtils.isEmpty(tabIndex)) {
				List tempList = response.categories;
				for (int i = 0; i < tempList.size(); i++) {
					String catName = ((CategoryItem) tempList.get(i)).domainName;
					if (tabIndex.equals(catName)) {
						postSelectTab(i);
						break;
					}
				}
			}
		}
		dataParent.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public void onRefresh() {
		requestPromotions();
	}

	/**
	 * True only when the cache gave at least one category. Otherwise the tabs in this class come
	 * from the setupTabs call in onRequestResult.
	 */
	@Override
	public boolean shouldSetupTabs() {
		return this.promotionList != null && this.promotionList.size() > 0;
	}

	@Override
	public int getLayoutId() {
		return R.layout.kd_promotion_pager;
	}

	/**
	 * A null cache list becomes an empty one, so buildTabItems falls back to its single tab for
	 * the intent's category.
	 */
	@Override
	protected List getTabList() {
		List data = promotionList;
		if (data == null) {
			data = new ArrayList();
		}
		return buildTabItems(data);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.more_button) {
			moreButton.showMenu(moreButton.getMenuItems(1), null);
		} else if (view.getId() == R.id.searchbut) {
			openSearch();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Loaded before super.onCreate so that promotionList is already set if the base class
		// calls shouldSetupTabs or getTabList during its own onCreate.
		promotionList = loadCachedCategories();
		super.onCreate(savedInstanceState);

		backView = this.findViewById(R.id.back);

		dataParent = (ViewGroup) findViewById(R.id.dataparent);
		loadingView = (LoadingInfoView) findViewById(R.id.loadinginfoview);
		moreButton = (MoreButtonView) findViewById(R.id.more_button);
		moreButton.setOnClickListener(this);
		backView.setOnClickListener(backClickListener);
		loadingView.setRetryListener(this);
		findViewById(R.id.searchbut).setOnClickListener(this);
		showTitle();
		// With no cached categories, fetch them from the network. Otherwise the tabs already came
		// from the cache and only the tabIndex selection remains.
		if (promotionList == null || promotionList.size() <= 0) {
			refreshData();
		} else {
			String tabIndex = getIntent().getStringExtra("tabIndex");
			if (!TextUtils.isEmpty(tabIndex)) {
				List tempList = promotionList;
				for (int i = 0; i < tempList.size(); i++) {
					String catName = ((CategoryItem) tempList.get(i)).domainName;
					if (tabIndex.equals(catName)) {
						postSelectTab(i);
						break;
					}
				}
			}
		}
	}

	/**
	 * 显示标题，title为空时显示为特卖汇
	 */
	public void showTitle() {
		String title = getIntent().getStringExtra("title");
		log2.debug(logTag + "title=" + title);
		TextView titleView = (TextView) findViewById(R.id.trenddata_title);
		titleView.setText(TextUtils.isEmpty(title) ? "特卖汇" : title);
	}

}
