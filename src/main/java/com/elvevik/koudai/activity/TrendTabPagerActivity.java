/*
 * Shows a trend channel as swipeable tabs, one TrendPagerFragment page per sub category of the
 * domain given in the intent extra "category_dominname". Sub categories come from CategoryCache
 * when present. Otherwise onCreate shows a loading view and sends a TrendDataRequest, whose
 * outcome reaches onRequestResult or onRequestError. Either way, the "tabIndex" extra preselects
 * the tab with a matching domainName. A domain with no sub categories still gets one page covering
 * the whole category. onDestroy drops the static cache that the fragments share.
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
import com.elvevik.koudai.fragment.TrendPagerFragment;
import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.request.ConverRefreshRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.TrendDataRequest;
import com.elvevik.koudai.request.TrendDataResponse;
import com.elvevik.koudai.request.TrendTabItem;
import com.elvevik.koudai.util.CategoryCache;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;
import com.elvevik.koudai.log.LoggerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrendTabPagerActivity extends PagerTabActivity implements View.OnClickListener,RefreshListener{
	private LoadingInfoView loadingInfoView;
	
	private ViewGroup dataParent;
	
	private View backButton;
	
	private MoreButtonView moreButton;
	
	/**
	 * Sub category tabs taken from the cache. Null or empty sends onCreate down the network path.
	 */
	private List tabItems;
	
	/**
	 * Sort order sent with each request. It starts at 0 and nothing in this class changes it.
	 */
	private int sortType = 0;
	
	public int getSortType() {
		return sortType;
	}

	@Override
	public boolean shouldSetupTabs() {
		// Tabs are set up from the cache only when at least one cached sub category exists.
		return (tabItems != null && tabItems.size() > 0) ? true : false;
	}
	
	/**
	 * Builds one PagerItem per TrendTabItem in list order, so page indices match list positions
	 * for postSelectTab. Each page gets its item under "param" and the item's name as its title.
	 */
	protected List buildPagerItems(List items){
		List pagerItems = new ArrayList();
		for(int i=0 ;i < items.size();i++){
			TrendTabItem item = (TrendTabItem)items.get(i);
			Bundle b = new Bundle();
			b.putSerializable("param", item);
			PagerItem pagerItem = new PagerItem();
			pagerItem.fragmentClass = TrendPagerFragment.class;
			pagerItem.title = item.name;
			pagerItem.arguments = b;
			pagerItems.add(pagerItem);
		}
		// without sub categories, show a single page for the whole category
		if(items.size() == 0){
			TrendTabItem item = new TrendTabItem();
			item.domainName = getIntent().getStringExtra("category_dominname");
			Bundle b = new Bundle();
			b.putSerializable("param", item);
			PagerItem pagerItem = new PagerItem();
			pagerItem.fragmentClass = TrendPagerFragment.class;
			pagerItem.title = item.name;
			pagerItem.arguments = b;
			pagerItems.add(pagerItem);
		}
		return pagerItems;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.kd_trenddata_pager;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Assigned before super.onCreate so that shouldSetupTabs and getTabList see it whenever
    	// the base class calls them.
    	tabItems = parseTabItems();
    	super.onCreate(savedInstanceState);
    	backButton = findViewById(R.id.back);
    	dataParent = (ViewGroup)findViewById(R.id.dataparent);
    	loadingInfoView = (LoadingInfoView)findViewById(R.id.loadinginfoview);
    	moreButton = (MoreButtonView)findViewById(R.id.more_button);
    	moreButton.setOnClickListener(this);
    	// Back uses the inherited backClickListener rather than this activity's onClick, which
    	// handles only search and more.
    	backButton.setOnClickListener(backClickListener);
    	// Retry from the loading view calls onRefresh, which sends the request again.
    	loadingInfoView.setRetryListener(this);
    	findViewById(R.id.searchbut).setOnClickListener(this);
    	setTitleFromIntent();
    	if(tabItems == null || tabItems.size() <= 0){
    		loadData();
    	} else {
    		// For example, a "tabIndex" equal to the second cached tab's domainName selects page
    		// 1. With no match nothing is selected.
    		String defaultTabIndex = getIntent().getStringExtra("tabIndex");
    		if(!TextUtils.isEmpty(defaultTabIndex)){
            	List tabs = tabItems;
            	for(int i=0 ;i<tabs.size();i++){
            		TrendTabItem item = (TrendTabItem)tabs.get(i);
            		if(defaultTabIndex.equals(item.domainName)){
            			postSelectTab(i);
            			break;
            		}
            	}
    		}
    	}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // TrendPagerFragment.cache is static, so it would outlive this screen. Clearing and
        // nulling it here releases it once the activity is destroyed, and the null check allows
        // for it never having been created.
        if (TrendPagerFragment.cache != null) {
            TrendPagerFragment.cache.clear();
            TrendPagerFragment.cache = null;
        }
    }

    private void loadData(){
    	requestData();
    }
    
	private List parseTabItems() {
		// Looks up the cached category by the domain from the intent. Null is returned when it is
		// missing or has no sub items.
		CategoryResult result = CategoryCache.getByDomain(this, getIntent().getStringExtra("category_dominname"));
		if(result != null && result.subItems != null){
    		List subItems = result.subItems;
    		List newItems = new ArrayList();
    		for(int i=0 ; i < subItems.size();i++){
    			ConverRefreshRequest.ConverSubItem subItem = (ConverRefreshRequest.ConverSubItem)subItems.get(i);
    			TrendTabItem topTabItem = new TrendTabItem();
    			topTabItem.domainName = subItem.domainName;
    			topTabItem.name = subItem.name;
    			newItems.add(topTabItem);
    		}
    		return newItems;
    	}
		return null;
	}
    
    @Override
    protected List getTabList() {
    	// Treats a null tab list as empty. buildPagerItems then still produces the single
    	// whole-category page.
    	List items = tabItems != null ? tabItems : new ArrayList();
		return buildPagerItems(items);
    }
    
    @Override
    public void onClick(View v) {
    	if (v.getId() == R.id.searchbut) {
            openSearch();
        } else if (v.getId() == R.id.more_button) {
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        }
    }
    
    private void requestData(){
    	showLoading();
    	// Unlike the top list, the fetch is keyed by the category domain, not by "tabIndex".
    	String jumpId = getIntent().getStringExtra("category_dominname");
    	Map params = new HashMap();
    	params.put("limit", "24");
    	params.put("imgtype", "1");
    	params.put("minTimeStamp", "0");
    	// 0 and Long.MAX_VALUE leave the timestamp range unbounded. "limit" caps each reply at 24
    	// entries.
    	params.put("maxTimeStamp", "9223372036854775807");
    	params.put("domainName",jumpId);
    	// Sends the current sort order as a decimal string, "0" as things stand.
    	params.put("sortType", getSortType() + "");
    	
		Message messager = handler.obtainMessage(100);
    	TrendDataRequest request = new TrendDataRequest(this,params,messager);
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
    	logger.error("load trend data error");
    }
    
    private void setTitleFromIntent(){
    	String title = getIntent().getStringExtra("title");
    	if(TextUtils.isEmpty(title)){
    		// Falls back to a fixed channel title when the intent has no non-empty "title".
    		title = "潮流新品";
    	}
    	((TextView)findViewById(R.id.trenddata_title)).setText(title);
    }
    
    @Override
    protected void onRequestResult(int pagerIndex,Object result){
    	// A non-null reply rebuilds the tabs from response.tabItems, and an empty list still gives
    	// the single fallback page. The loading view is hidden in every case.
    	super.onRequestResult(pagerIndex, result);
    	if(result != null){
    		TrendDataResponse response = (TrendDataResponse)result;
    		List items = buildPagerItems(response.tabItems);
    		this.setupTabs(items);
    		String jumpId = getIntent().getStringExtra("tabIndex");
    		if(!TextUtils.isEmpty(jumpId)){
    			List categories = response.tabItems;
    			for(int i=0 ; i < categories.size();i++){
    				TrendTabItem item = (TrendTabItem)categories.get(i);
    				if(jumpId.equals(item.domainName)){
    					// i matches the page index because buildPagerItems preserves order, and
    					// the fallback page is added only when the list is empty.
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
        // Records an analytics event for opening search from this channel.
        LoggerFactory.onEvent(R.string.kd_flurry_event_1441, "搜索入口","潮流频道");
    }
}
