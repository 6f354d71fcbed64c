/*
 * Pages a photo wall of suit items, newest first. Request code 101 reloads from the current time
 * and is used by create, pull-to-refresh and retry. Code 100 loads older items, starting from the
 * maxTime cursor. Both go through loadData, which sends a SuitListRequest with a limit of 50 and a
 * timestamp in seconds. onRequestResult passes both codes to onDataLoaded, which updates the
 * adapter, ends the matching spinner and lowers the cursor. Errors end the spinner too, then show
 * the full error view when the wall is empty, or otherwise a toast for codes 1001 and 1002.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevik.koudai.R;
import com.elvevik.koudai.a.SuitAdapter;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.p.EventData;
import com.elvevik.koudai.p.EventTracker;
import com.elvevik.koudai.request.ProductItem;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.SuitListRequest;
import com.elvevik.koudai.request.SuitListResponse;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;
import com.elvevik.koudai.view.photowall.OnLoadMoreListener;
import com.elvevik.koudai.view.photowall.OnRefreshListener;
import com.elvevik.koudai.view.photowall.PLA_AdapterView;
import com.elvevik.koudai.view.photowall.PhotoWallView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KDSuitActivity extends BaseActivity implements View.OnClickListener, RefreshListener, OnLoadMoreListener, OnRefreshListener{
    
    private PhotoWallView photoWall;
    private LoadingInfoView loadingInfoView;
    private MoreButtonView moreButton;
    private SuitAdapter suitAdapter;
    /**
     * Cursor for load-more. It starts at Long.MAX_VALUE and is only ever lowered through Math.min,
     * so a refresh never moves it back to a newer time.
     */
    private long maxTime = Long.MAX_VALUE;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kd_base_suit_fragment);
        
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)){
            TextView tv = (TextView)findViewById(R.id.title);
            tv.setText(title);
        }
        photoWall = (PhotoWallView)findViewById(R.id.photoview);
        loadingInfoView = (LoadingInfoView)findViewById(R.id.loadinginfoview);
        photoWall.setHeaderVisible(false);
        moreButton = (MoreButtonView)findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        // The adapter starts empty. Its count decides whether the full loading, empty and error
        // views are used.
        suitAdapter = new SuitAdapter(this, new ArrayList<ProductItem>());
        photoWall.setAdapter(suitAdapter);
        photoWall.setLoadMoreListener(this);
        photoWall.setRefreshListener(this);
        loadingInfoView.setRetryListener(this);
        findViewById(R.id.back).setOnClickListener(backClickListener);
        findViewById(R.id.searchbut).setOnClickListener(this);
        // The first load is a refresh from the current time.
        loadPage(101);
    }
    
    private void loadPage(int type){
        // Both callers pass null, so msg.obj is always null for these requests.
        loadData(type, null);
    }
    
    private void loadData(int handleId, Object object){
        // The full loading view appears only when nothing is shown yet. Later loads keep the wall
        // visible and rely on its own refresh and load-more indicators.
        if (suitAdapter.getCount() == 0){
            showLoading();
        }
        
        // Any handleId other than 100 uses the current time.
        long max_time = System.currentTimeMillis();
        
        // 100 loads older items, 101 refreshes from now
        if (handleId == 100){
            max_time = maxTime;
        } else if (handleId == 101){
            max_time = System.currentTimeMillis();
        }
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("limit", "50");
        // Converts milliseconds to whole seconds, for example 123456789 ms becomes "123456".
        // Before any page has arrived, a load-more sends Long.MAX_VALUE / 1000, which is
        // 9223372036854775.
        params.put("max_time", max_time/1000+"");
        
        Message msg = handler.obtainMessage(handleId);
        msg.obj = object;
        new SuitListRequest(this, params, msg).execute();
    }
    
    private void onDataLoaded(int handleId, Object object){
        SuitListResponse response = (SuitListResponse)object;
        loadingInfoView.setVisibility(View.GONE);
        photoWall.setVisibility(View.VISIBLE);
        // Updates the adapter when the page has items or the wall already shows some, and tells
        // update whether this is a refresh. Only an empty first load falls through to the empty
        // view.
        if ((response.items != null && response.items.size() != 0) || suitAdapter.getCount() != 0){
            suitAdapter.update(response.items, handleId == 101);
            if (handleId == 101){
                photoWall.finishRefresh();
                photoWall.scrollToPosition(0, 0);
            }else if (handleId == 100){
                photoWall.finishLoadMore();
                // An empty page of older items disables the footer, which stops further load-more.
                if (response.items == null || response.items.size() == 0){
                    photoWall.setFooterEnabled(false);
                }
            }
            if (response.items != null && response.items.size() > 0){
                // The cursor moves only when the page has items, and only toward older times.
                maxTime = Math.min(response.nextMaxTime, maxTime);
            }
        } else {
            showEmpty();
        }
    }
    
    private void showLoading(){
        loadingInfoView.setVisibility(View.VISIBLE);
        photoWall.setVisibility(View.GONE);
        loadingInfoView.showLoading();
    }
    
    private void showEmpty(){
        photoWall.setVisibility(View.GONE);
        loadingInfoView.setVisibility(View.VISIBLE);
        loadingInfoView.showEmpty();
    }

    @Override
    protected void onRequestError(int request, RequestError error) {
        // Each request code ends its own spinner, so the wall does not stay in a refreshing or
        // loading-more state.
        if (request == 101){
            photoWall.finishRefresh();
        }else if (request == 100){
            photoWall.finishLoadMore();
        }
        if (suitAdapter.getCount() == 0){
            photoWall.setVisibility(View.GONE);
            loadingInfoView.setVisibility(View.VISIBLE);
            loadingInfoView.showError(true, new String[0]);
        } else {
            // With content already shown, only codes 1001 and 1002 show a toast. Other errors
            // leave the wall as it is.
            if (error.getCode() == 1002 || error.getCode() == 1001) {
                ToastUtil.makeText(this, "内容加载失败，请检查网络后再试", Toast.LENGTH_SHORT).show();
            }
        }
        logger.error("load trend data error");
    }

    @Override
    protected void onRequestResult(int request, Object result) {
        // Results with any other request code are ignored.
        if (request == 100 || request == 101){
            onDataLoaded(request, result);
        }
    }

    @Override
    public void onItemClick(PLA_AdapterView parent, View view, int position, long id) {
        // Positions below the header count belong to headers and open nothing.
        if (position >= photoWall.getHeaderViewCount()){
            Intent intent = new Intent(this, SuitDetailActivity.class);
            ArrayList<ProductItem> list = new ArrayList<ProductItem>();
            list.add((ProductItem)parent.getItemAtPosition(position));
            intent.putExtra("products", list);
            startActivity(intent);
            LoggerFactory.logEvent(R.string.kd_flurry_event_1466);
            String productId = ((ProductItem)parent.getItemAtPosition(position)).productId;
            // Tracks the tap with the product id of the item that was tapped.
            EventTracker.track(this, new EventData("PAIRUP", "product", productId , ""));
        }
    }

    @Override
    public void onRefresh() {
        loadPage(101);
    }

    @Override
    public void onLoadMore() {
        loadPage(100);
    }


    /**
     * Reloads from the current time, just like a refresh.
     */
    public void onRetry() {
        loadPage(101);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.more_button) {
            // Opens the more menu with the items for index 1. The search button opens search
            // without logging an event.
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        } else if (v.getId() == R.id.searchbut) {
            Intent intent = new Intent(this, SearchNewActivity.class);
            startActivity(intent);
        }
    }

}
