/*
 * Lists the shops for the shop ID passed in the intent extra "id", with the screen title taken
 * from the extra "name". onCreate and retry both call loadShops, which shows the loading view and
 * sends a ShopListRequest. A result list builds a compact ShopListAdapter, and an error shows the
 * error view with retry. Tapping a row opens the shop detail screen for that row's subAppName. A
 * path of type 100 is cached under "favorite" while this activity exists, and onDestroy removes
 * it.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.a.ShopListAdapter;
import com.elvevik.koudai.c.ChannelAddListener;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.ShopItem;
import com.elvevik.koudai.request.ShopListRequest;
import com.elvevik.koudai.util.CacheUtil;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GuessShopListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
        ChannelAddListener, RefreshListener {

    private LoadingInfoView loadingInfoView;
    private ListView shopListView;
    private ShopListAdapter shopAdapter = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Android window API requires requestWindowFeature to be called before setContentView
        // adds content, so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.kd_guess_shoplist);

        loadingInfoView = (LoadingInfoView) findViewById(R.id.loadinginfoview);
        shopListView = (ListView) findViewById(R.id.goodShopList);

        Intent intent = getIntent();
        String goodShopName = intent.getStringExtra("name");
        TextView title = (TextView) findViewById(R.id.goodShopDetailTitle);
        // When the name extra is missing or empty, the title keeps the text set in the layout.
        if (!TextUtils.isEmpty(goodShopName)) {
            title.setText(goodShopName);
        }
        shopListView.setOnItemClickListener(this);
        loadingInfoView.setRetryListener(this);
        findViewById(R.id.detailback).setOnClickListener(backClickListener);
        findViewById(R.id.searchbut).setOnClickListener(this);
        loadShops();
        LoggerFactory.logEvent(R.string.kd_flurry_event_1403);
    }
    private void loadShops() {
        showLoading();
        Intent intent = getIntent();
        // If the "id" extra is missing, this is null. HashMap accepts a null value, so it goes
        // into the params as is.
        String shopID = intent.getStringExtra("id");

        Message msg = handler.obtainMessage(100);
        Map<String, String> params = new HashMap<String, String>();
        params.put("shopID", shopID);
        // This screen sends the request through the base class's sendRequest, not by calling
        // execute directly.
        sendRequest(new ShopListRequest(this, params, msg));
    }
    private void showLoading() {
        loadingInfoView.setVisibility(View.VISIBLE);
        shopListView.setVisibility(View.GONE);
        loadingInfoView.showLoading();
    }

    @Override
    protected void onRequestError(int request, RequestError error) {
        // An error shows the error view whether or not a list was already shown. The view's retry
        // then calls onRefresh.
        loadingInfoView.setVisibility(View.VISIBLE);
        shopListView.setVisibility(View.GONE);
        loadingInfoView.showError(true, new String[0]);
    }

    @Override
    protected void onRequestResult(int request, Object result) {
        // The result is cast to an ArrayList of ShopItem without checking the request code. Each
        // result builds a new adapter that replaces the old one.
        ArrayList<ShopItem> shopItems = (ArrayList<ShopItem>) result;
        shopAdapter = new ShopListAdapter(this, shopItems, 0, this);
        shopAdapter.setCompact(true);
        shopListView.setAdapter(shopAdapter);
        loadingInfoView.setVisibility(View.GONE);
        shopListView.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onPathReceived(int type, String path) {
        super.onPathReceived(type, path);
        // Only paths of type 100 are kept. They are stored under "favorite" and removed again in
        // onDestroy.
        if (type == 100) {
            CacheUtil.put("favorite", path);
        }
    }

    @Override
    public void onRefresh() {
        loadShops();
    }
    @Override
    public void onClick(View v) {
        openSearch();        
    }
    private void openSearch() {
        Intent searchIntent = new Intent(this, SearchNewActivity.class);
        searchIntent.putExtra("filter", "shop");
        startActivity(searchIntent);
        LoggerFactory.logEvent(R.string.kd_flurry_event_1441,"搜索入口","簇的列表页");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheUtil.remove("favorite");
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(GuessShopListActivity.this, ShopDetailNewActivity.class);
        // Looks up the row's ShopItem in the adapter by the clicked position and passes its
        // subAppName on. The refer extra names the endpoint as the source.
        intent.putExtra("subappname", ((ShopItem) shopAdapter.getItem(position)).subAppName);
        intent.putExtra("refer", "getGuessShopWithCluster.do");
        startActivity(intent);
        LoggerFactory.logEvent(R.string.kd_flurry_event_1404);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is null until the first result has arrived, so a resume before that does
        // nothing.
        if (shopAdapter != null) {
            shopAdapter.refresh();
        }
    }
}
