/*
 * Shows the subcategories under one parent category in an ExpandableListView. readIntent takes the
 * parent id and title from the intent and logs an analytics event. loadData then sends a
 * CategoryRequest with "parent_id" through sendRequest, tagged with messageId. On success the list
 * becomes a CategoryAdapter and every group is expanded. On failure the loading view shows an
 * error, and this activity, registered as its retry listener, reloads through onRefresh.
 * onNewIntent runs the same path for a new parent, releasing the old adapter first.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.request.CategoryRequest;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategorySecondActivity extends BaseActivity implements View.OnClickListener,
        RefreshListener {
    /**
     * What code that identifies the category reply in onRequestResult and onRequestError.
     */
    private final int messageId = 1001;

    protected LoadingInfoView loadingView;

    private String parentId = null;

    private ExpandableListView listView;

    private MoreButtonView moreButton;
    
    /**
     * Replaced on each successful load, and null between onNewIntent and the next reply.
     */
    CategoryAdapter adapter;

    private void readIntent(final Intent intent) {
        parentId = intent.getStringExtra("parentid");
        final TextView textView = (TextView) findViewById(R.id.categorytitle);
        String categoryName = intent.getStringExtra("category_name");
        if (!TextUtils.isEmpty(categoryName)) {
            textView.setText(categoryName);
        }
        // The event name is a format string resource filled with the parent id; the category name
        // is passed as a parameter.
        LoggerFactory.logEvent(String.format(resources.getString(R.string.kd_flurry_event_1118), parentId),
                "名称", categoryName);
    }

    private void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        loadingView.showLoading();
        final Message message = handler.obtainMessage(messageId);
        final Map map = new HashMap();
        map.put("parent_id", parentId);
        CategoryRequest request = new CategoryRequest(this, map, message);
        sendRequest(request);
    }

    final int expandGroups() {
        int index = 0;
        for (index = 0; index < adapter.getGroupCount(); index++) {
            if (listView.expandGroup(0)) {
                return index;
            }
        }
        return 0;
    }

    private void openSearch() {
        // Unlike the brand pages, no "filter" extra is added.
        final Intent intent = new Intent(this, SearchNewActivity.class);
        startActivity(intent);
        LoggerFactory.logEvent(R.string.kd_flurry_event_1441,
                "搜索入口", "分类二级界面");
    }

    @Override
    protected void onRequestError(final int what, final RequestError error) {
        if (what == messageId) {
            // Only the error state is shown here; the retry listener was already set once in
            // onCreate.
            loadingView.showError(true, new String[0]);
            loadingView.setVisibility(View.VISIBLE);
            return;
        }
    }

    @Override
    protected void onRequestResult(final int what, final Object data) {
        if (what == messageId) {
            // The reply must be an ArrayList of groups. Each index is expanded, so 3 groups give
            // expandGroup(0), (1) and (2), with all children visible at once.
            ArrayList list = (ArrayList) data;
            adapter = new CategoryAdapter(this, this, list);
            listView.setAdapter(adapter);
            loadingView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            for(int i = 0; i < list.size(); i++){
                listView.expandGroup(i);
            }
            return;
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.more_button) {
            moreButton.showMenu(moreButton.getMenuItems(1), null);
        } else if (view.getId() == R.id.searchbut) {
            openSearch();
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kd_category_second_layout);
        readIntent(getIntent());
        moreButton = (MoreButtonView) findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        loadingView = (LoadingInfoView) findViewById(R.id.nowallitem);
        listView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Group clicks go to CategoryGroupClickListener, which is given this activity.
        listView.setOnGroupClickListener(new CategoryGroupClickListener(this));
        loadingView.setRetryListener(this);
        findViewById(R.id.back).setOnClickListener(backClickListener);
        findViewById(R.id.searchbut).setOnClickListener(this);
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
        // The old adapter is released and cleared before the new request, so a stale adapter is
        // not kept.
        if(adapter != null){
            adapter.release();
            adapter = null;
        }
        loadData();
    }
}
