/*
 * Shows a brand-street page as a row of tabs, one GoodsFragment per entry returned by
 * BrandEntryRequest. onCreate reads the entry id and the group type to preselect from the intent,
 * hides the tab host, and starts loadData. The reply comes back through the inherited handler
 * under what code 1000. onRequestResult passes it to showBrandData, which builds the pager items,
 * calls setupTabs and selects the matching tab. onRequestError puts the loading view into its
 * error state with this activity as retry listener, and onRefresh repeats loadData.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.g.GoodsFragment;
import com.elvevik.koudai.g.PagerItem;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.j.BrandEntry;
import com.elvevik.koudai.m.BrandData;
import com.elvevik.koudai.request.BrandEntryRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BrandActivity extends PagerTabActivity
        implements View.OnClickListener, RefreshListener {
    
    /**
     * Read from the "entry_id" extra; sent with the request and copied into every tab's arguments.
     */
    private String entryId;

    private LoadingInfoView loadingView;

    private View tabHost2;

    private MoreButtonView moreButton;

    /**
     * Read from "entry_group_type", defaulting to -1 when the extra is missing, so no tab is
     * preselected unless some entry reports type -1.
     */
    private int entryGroupType;
    
    private void showBrandData(final BrandData data) {
        String title = data.getTitle();
        if (!TextUtils.isEmpty(title)) {
            TextView textView = (TextView) findViewById(R.id.title);
            textView.setText(title);
        }
        List entries = data.getEntries();
        // A null or empty entry list shows the no-data state and returns early, so the tab host
        // stays hidden.
        if(null == entries || entries.size() == 0){
            loadingView.showNoData();
            return;
        }
        loadingView.setVisibility(View.GONE);
        final int count = entries.size();
        List itemList = new ArrayList(count);
        // When several entries share the wanted type, the last one wins. For example, types [2, 5,
        // 5] with entryGroupType 5 give postIndex 2.
        int postIndex = -1;
        for (int i = 0; i < count; i++) {
            BrandEntry entry = (BrandEntry) entries.get(i);
            Bundle bundle = new Bundle();
            bundle.putString("entry_id", entryId);
            bundle.putInt("type", entry.getType());
            // Only the first tab receives the response payload and the path; later tabs carry just
            // the entry id and their type.
            if (i == 0) {
                bundle.putSerializable("data", data.getData());
                bundle.putString("path", getPath());
            }
            itemList.add(new PagerItem(GoodsFragment.class,
                    bundle, entry.getTitle()));
            if (entry.getType() == entryGroupType) {
                postIndex = i;
            }
        }
        setupTabs(itemList);
        // Without a matching type, no tab is explicitly selected here.
        if(postIndex != -1){
            postSelectTab(postIndex);
        }
        tabHost2.setVisibility(View.VISIBLE);
    }

    private void openSearch() {
        Intent intent = new Intent(this, SearchNewActivity.class);
        intent.putExtra("filter", "goods");
        startActivity(intent);
        LoggerFactory.logEvent(R.string.kd_flurry_event_1441,
                "搜索入口", "品牌街页");
    }

    /**
     * The request carries a message with what code 1000 from the shared handler; onRequestResult
     * and onRequestError match on that same code.
     */
    private void loadData() {
        loadingView.showLoading();
        final Message message = handler.obtainMessage(1000);
        BrandEntryRequest request = new BrandEntryRequest(this, entryId, message);
        request.execute();
    }

    @Override
    public boolean shouldSetupTabs(){
        // Tabs here come from the response in showBrandData, not from getTabList, which returns
        // null.
        return false;
    }

    @Override
    protected void onRequestError(int what, RequestError error) {
        // Replies with any other what code are ignored.
        if(what == 1000){
            loadingView.showError(true, new String[0]);
            loadingView.setRetryListener(this);
            return;
        }
    }

    @Override
    protected void onRequestResult(int what, Object data) {
        if(what == 1000){
            showBrandData((BrandData) data);
            return;
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.kd_brand_activity;
    }
    
    @Override
    protected List getTabList() {
        return null;
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if(viewId == R.id.more_button){
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        }
        else if(viewId == R.id.searchbut){
            openSearch();
        }
    }

    @Override
    protected void onCreate(Bundle arg0) {
        // Both fields are set before super.onCreate, so they are already filled if the base
        // creation calls back into this class.
        entryId = getIntent().getStringExtra("entry_id");
        entryGroupType = getIntent().getIntExtra("entry_group_type", -1);
        super.onCreate(arg0);
        // The intent title shows at once; a non-empty title from the response later replaces it in
        // showBrandData.
        if(getIntent().hasExtra("title")){
            TextView textView = (TextView) findViewById(R.id.title);
            String title = getIntent().getStringExtra("title");
            if(!TextUtils.isEmpty(title)){
                textView.setText(title);
            }
        }
        findViewById(R.id.back).setOnClickListener(backClickListener);
        moreButton = (MoreButtonView) findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        findViewById(R.id.searchbut).setOnClickListener(this);
        
        tabHost2 = findViewById(android.R.id.tabhost);
        // Kept hidden until showBrandData has built the tabs and makes it visible.
        tabHost2.setVisibility(View.GONE);
        
        loadingView = (LoadingInfoView) findViewById(R.id.loading);
        loadingView.setVisibility(View.VISIBLE);
        
        loadData();
    }
}
