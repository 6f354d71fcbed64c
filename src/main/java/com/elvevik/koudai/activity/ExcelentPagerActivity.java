/*
 * Hosts a one-tab pager for a single shop group. onCreate sets the header from the "shopgroupname"
 * extra, using a fixed fallback label when that extra is empty. It also wires the back, search and
 * more buttons to onClick and logs a view event. getTabList gives PagerTabActivity exactly one
 * tab. That tab pairs GroupShopFragment with a bundle of type 2 plus the group id and description
 * taken from the launching intent.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.fragment.GroupShopFragment;
import com.elvevik.koudai.fragment.PagerItem;
import com.elvevik.koudai.stat.LoggerFactory;
import com.elvevik.koudai.view.MoreButtonView;

import java.util.ArrayList;
import java.util.List;

public class ExcelentPagerActivity extends PagerTabActivity implements
		OnClickListener {

	/**
	 * Looked up in onCreate, so onClick's more_button branch needs onCreate to have run first.
	 */
	private MoreButtonView moreBtn;

	@Override
	public int getLayoutId() {
		return R.layout.kd_excellent_shop_pager;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detailback:
			closeActivity();
			break;
		case R.id.searchbut:
			clearOverlay();
			break;
		// Argument 1 is the same menu selector that every list screen in these activities passes
		// to getMenuItems.
		case R.id.more_button:
			moreBtn.showMenu(moreBtn.getMenuItems(1), null);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// ExcellentShopGroupListActivity.openShopGroup sets this key and the "shopgroupid" and
		// "description" keys that getTabList reads.
		String shopGroupName = getIntent().getStringExtra("shopgroupname");
		if(TextUtils.isEmpty(shopGroupName)){
			shopGroupName = "\u597D\u5E97";//好店
		}
		TextView title = (TextView) findViewById(R.id.goodShopDetailTitle);
		title.setText(shopGroupName);
		findViewById(R.id.detailback).setOnClickListener(this);
		findViewById(R.id.searchbut).setOnClickListener(this);
		moreBtn = (MoreButtonView) findViewById(R.id.more_button);
		moreBtn.setOnClickListener(this);
		String gaName = TextUtils.isEmpty(shopGroupName)? "\u5176\u5B83" : shopGroupName;
		// Logs the event with the group name as the value of its first parameter.
		LoggerFactory.logEvent(resources.getString(R.string.kd_flurry_event_1116), resources.getString(R.string.kd_flurry_event_1116_parameter1), gaName);
	}

	@Override
	protected List getTabList() {
		// The raw list always has one PagerItem, so the pager shows a single page.
		List list = new ArrayList();
		String shopGroupId = getIntent().getStringExtra("shopgroupid");
		Bundle bundle = new Bundle();
		// Fixed type 2 together with the group id and description from the intent; a missing extra
		// is stored as null.
		bundle.putInt("type", 2);
		bundle.putString("groupID", shopGroupId);
		bundle.putString("description", getIntent().getStringExtra("description"));
		PagerItem rankItem = new PagerItem(GroupShopFragment.class, bundle, "\u6700\u8FD1\u63A8\u8350");//最近推荐
		list.add(rankItem);
		return list;
	}
	
	private void closeActivity(){
		finish();
	}
	
	/**
	 * Opens the search screen with filter "shop" and logs the search-entry event labelled for this
	 * list.
	 */
	private void clearOverlay() {
		Intent intent = new Intent(this, SearchNewActivity.class);
		intent.putExtra("filter", "shop");
		startActivity(intent);
		LoggerFactory.logEvent(R.string.kd_flurry_event_1441, "搜索入口", "好店列表");
	}

}
