/*
 * Shows ranked content as swipeable tabs, one TopPagerFragment page per tab. Tabs come from
 * CategoryCache when it has any. Otherwise onCreate shows a loading view and sends a
 * TopDataRequest, and onRequestResult or onRequestError then builds the tabs or shows an error
 * view. On both paths the intent extra "tabIndex" is matched against each tab's domainName to
 * preselect a page. The back, search and more buttons and the loading view's retry callback all
 * lead back into this activity.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elvevik.koudai.R;
import com.elvevik.koudai.fragment.PagerItem;
import com.elvevik.koudai.fragment.TopPagerFragment;
import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.request.ConverRefreshRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.TopDataRequest;
import com.elvevik.koudai.request.TopDataResponse;
import com.elvevik.koudai.request.TopTabItem;
import com.elvevik.koudai.util.CategoryCache;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;
import com.elvevik.koudai.log.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopPagerTabActivity extends PagerTabActivity implements View.OnClickListener,RefreshListener{
	private LoadingInfoView loadingInfoView;
	
	private ViewGroup dataParent;
	
	private View backButton;

	private MoreButtonView moreButton;
	
	/**
	 * Tabs read from the category cache. Null or empty means nothing was cached, and the tabs are
	 * then built later from the network reply.
	 */
	private List tabItems;
	
	@Override
	public boolean shouldSetupTabs() {
		// Returns true only when at least one cached tab exists. A null or empty list leaves tab
		// setup to onRequestResult.
		return (tabItems != null && tabItems.size() > 0) ? true : false;
	}
	
	/**
	 * Maps each TopTabItem to one PagerItem in the same order, so a list position is also the page
	 * index that postSelectTab uses. Each page receives its item under "param" and uses the item's
	 * name as its title. An empty list gives no pages.
	 */
	private List buildPagerItems(List items){
		List pagerItems = new ArrayList();
		for(int i=0 ;i < items.size();i++){
			TopTabItem item = (TopTabItem)items.get(i);
			Bundle b = new Bundle();
			b.putSerializable("param", item);
			PagerItem pagerItem = new PagerItem();
			pagerItem.fragmentClass = TopPagerFragment.class;
			pagerItem.title = item.name;
			pagerItem.arguments = b;
			pagerItems.add(pagerItem);
		}
		return pagerItems;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.kd_hot_pager;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// tabItems must be filled before super.onCreate so that the overrides shouldSetupTabs and
    	// getTabList already see it whenever the base class asks for them.
    	tabItems = parseTabItems();
    	super.onCreate(savedInstanceState);
    	backButton = findViewById(R.id.back);
    	dataParent = (ViewGroup)findViewById(R.id.dataparent);
    	loadingInfoView = (LoadingInfoView)findViewById(R.id.loadinginfoview);
    	findViewById(R.id.searchbut).setOnClickListener(this);
    	moreButton = (MoreButtonView)findViewById(R.id.more_button);
    	moreButton.setOnClickListener(this);
    	backButton.setOnClickListener(this);
    	// Retry from the loading view arrives through onRefresh, which sends the request again.
    	loadingInfoView.setRetryListener(this);
    	// With no cached tabs the data must be fetched. Otherwise the tabs already exist and only
    	// the preselection is left to do.
    	if(tabItems == null || tabItems.size() <= 0){
    		loadData();
    	} else {
    		// For example, if "tabIndex" equals the domainName of the third cached tab, page 2 is
    		// selected. If nothing matches, no tab is selected.
    		String defaultTabIndex = getIntent().getStringExtra("tabIndex");
    		if(!TextUtils.isEmpty(defaultTabIndex)){
            	List tabs = tabItems;
            	for(int i=0 ;i<tabs.size();i++){
            		TopTabItem item = (TopTabItem)tabs.get(i);
            		if(defaultTabIndex.equals(item.domainName)){
            			postSelectTab(i);
            			break;
            		}
            	}
    		}
    	}
    }
    
    private void loadData(){
    	requestData();
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finishActivity();
        } else if (v.getId() == R.id.searchbut) {
            openSearch();
        } else if (v.getId() == R.id.more_button) {
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        }
    }
    
	/**
	 * Copies the domainName and name of each cached ConverSubItem into a new TopTabItem, keeping
	 * their order. Returns null when the cache has no result or no sub items. An empty sub item
	 * list gives an empty list, and onCreate treats both cases as a reason to load from the
	 * network.
	 */
	private List parseTabItems() {
		CategoryResult result = CategoryCache.getByType(this, 1);
		if(result != null && result.subItems != null){
    		List subItems = result.subItems;
    		List newItems = new ArrayList();
    		for(int i=0 ; i < subItems.size();i++){
    			ConverRefreshRequest.ConverSubItem subItem = (ConverRefreshRequest.ConverSubItem)subItems.get(i);
    			TopTabItem topTabItem = new TopTabItem();
    			topTabItem.domainName = subItem.domainName;
    			topTabItem.name = subItem.name;
    			newItems.add(topTabItem);
    		}
    		return newItems;
    	}
		return null;
	}

    private void finishActivity() {
        finish();
    }
    
    @Override
    protected List getTabList() {
    	// A null tab list yields zero pages instead of a NullPointerException.
    	List items = tabItems != null ? tabItems : new ArrayList();
		return buildPagerItems(items);
    }
    
    private void requestData(){
    	showLoading();
    	// The same "tabIndex" extra that drives preselection also names the domain to fetch.
    	String jumpId = getIntent().getStringExtra("tabIndex");
    	Map params = new HashMap();
    	params.put("startDate", "0");
    	// 0 and Long.MAX_VALUE together leave the date range open on both ends.
    	params.put("endDate", "9223372036854775807");
    	params.put("domainName", jumpId);
    	
		// The request is handed a message from the base class handler, which it uses to report its
		// outcome.
		Message messager = handler.obtainMessage(100);
    	TopDataRequest request = new TopDataRequest(this,params,messager);
    	request.execute();
    }
    
    private void showLoading(){
    	loadingInfoView.setVisibility(View.VISIBLE);
    	dataParent.setVisibility(View.GONE);
    	loadingInfoView.showLoading();
    }
    
    private void showError(){
    	dataParent.setVisibility(View.GONE);
    	loadingInfoView.setVisibility(View.VISIBLE);
    	loadingInfoView.showError(true, new String[0]);
    	logger.error("load top data error");
    }
    
    @Override
    protected void onRequestResult(int pagerIndex,Object result){
    	// Tabs are rebuilt only for a non-null reply, but in every case the loading view is hidden
    	// and the data area is shown.
    	super.onRequestResult(pagerIndex, result);
    	if(result != null){
    		TopDataResponse response = (TopDataResponse)result;
    		List items = buildPagerItems(response.tabItems);
    		this.setupTabs(items);
    		String jumpId = getIntent().getStringExtra("tabIndex");
    		if(!TextUtils.isEmpty(jumpId)){
    			List categories = response.tabItems;
    			for(int i=0 ; i < categories.size();i++){
    				TopTabItem item = (TopTabItem)categories.get(i);
    				if(jumpId.equals(item.domainName)){
    					// i indexes both response.tabItems and the pages built from them, because
    					// buildPagerItems keeps their order.
    					postSelectTab(i);
    					break;
    				}
    			}
    		}
    	}
    	dataParent.setVisibility(View.VISIBLE);
    	loadingInfoView.setVisibility(View.GONE);
    }
    
    @Override
    protected void onRequestError(int pagerIndex,RequestError error){
    	super.onRequestError(pagerIndex, error);
    	showError();
    }

	@Override
	public void onRefresh() {
		requestData();
	}
    
    private void openSearch(){
    	Intent intent = new Intent(this,SearchNewActivity.class);
    	startActivity(intent);
        // Records an analytics event for opening search from this screen.
        LoggerFactory.onEvent(R.string.kd_flurry_event_1441, "搜索入口","排行榜");
    }
}
