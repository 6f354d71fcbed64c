package com.elvevik.koudai.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.b.DataCleaner;
import com.elvevik.koudai.g.CategoryFragment;
import com.elvevik.koudai.g.FavoritesFragment;
import com.elvevik.koudai.g.KeyAwareFragment;
import com.elvevik.koudai.g.MyStreetFragment;
import com.elvevik.koudai.g.RefreshableFragment;
import com.elvevik.koudai.g.SettingFragment;
import com.elvevik.koudai.h.Logger;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.p.EventTracker;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.view.FragmentTabHost;

/**
 * Hosts four tabs in a fixed order (0 my street, 1 category, 2 favorites, 3 settings);
 * handleIntent, restoreNewIcons and onKeyDown rely on these positions.
 */
public class MainTabsActivity extends BaseActivity implements View.OnClickListener, TabHost.OnTabChangeListener {
	private FragmentTabHost tabHost;
	private TabWidget tabWidget;
	private TabNewIconReceiver tabReceiver = new TabNewIconReceiver(this);
	private static final Logger logger = LoggerFactory.getLogger("elvevik");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.kd_main_fragment_tabs);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.init(this, getSupportFragmentManager(), R.id.realtabcontent); //初始化fragment管理器
		tabHost.setOnTabChangedListener(this);
		tabWidget = (TabWidget) findViewById(android.R.id.tabs);

		TabHost.TabSpec spec = null;
		// 我的街
		spec = tabHost.newTabSpec("tag_mystreet").setIndicator(createTabView("tag_mystreet"));
		tabHost.addFragmentTab(spec, MyStreetFragment.class, null);

		// 分类
		spec = tabHost.newTabSpec("tag_category").setIndicator(createTabView("tag_category"));
		tabHost.addFragmentTab(spec, CategoryFragment.class, null);

		// 收藏
		spec = tabHost.newTabSpec("tag_concern").setIndicator(createTabView("tag_concern"));
		tabHost.addFragmentTab(spec, FavoritesFragment.class, null);

		// 设置
		spec = tabHost.newTabSpec("tag_setting").setIndicator(createTabView("tag_setting"));
		tabHost.addFragmentTab(spec, SettingFragment.class, null);

		// Posted to the handler instead of being run directly inside onCreate.
		handler.post(new TabInitTask(this));

	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		//关闭FragmentActivity默认的自动state保存
	}

	/** 创建Tabwidget view */
	private View createTabView(String tag) {
		View view = inflater.inflate(R.layout.kd_main_tab_item, null);
		TextView titleTV = (TextView) view.findViewById(R.id.title);
		ImageView imageIV = (ImageView) view.findViewById(R.id.tabimg);
		if ("tag_mystreet".equals(tag)) {
			titleTV.setText("我的街");
			imageIV.setImageResource(R.drawable.kd_maintab_home_selector);
		} else if ("tag_category".equals(tag)) {
			titleTV.setText(getText(R.string.kd_search));
			imageIV.setImageResource(R.drawable.kd_maintab_search_selector);
		} else if ("tag_concern".equals(tag)) {
			titleTV.setText("收藏");
			imageIV.setImageResource(R.drawable.kd_maintab_collect_selector);
		} else if ("tag_setting".equals(tag)) {
			titleTV.setText("设置");
			imageIV.setImageResource(R.drawable.kd_maintab_setting_selector);
		}
		ImageView tipIV = (ImageView) view.findViewById(R.id.clickimg);
		// The refresh image on every tab routes clicks to onClick, which refreshes whichever tab
		// is current. onTabChanged shows the image only on the selected tab.
		tipIV.setOnClickListener(MainTabsActivity.this);
		// onTabChanged matches this tag against the tab id, so it must equal the spec tag.
		view.setTag(tag);
		return view;
	}

	/**
	 * 根据intent恢复tab位置。
	 */
	void handleIntent(Intent intent) {
		// -1 means the intent has no index, so the current tab is kept.
		int index = intent.getIntExtra("index", -1);
		if (index != -1) {
			tabHost.setCurrentTab(index);
		}
		// Index 2 is the favorites tab. Without collectIndex, an already created favorites
		// fragment reloads. Otherwise the value is handed over through the static field.
		if (index == 2) {
			int collectIndex = intent.getIntExtra("collectIndex", -1);
			if (collectIndex == -1) {
				FavoritesFragment activity = (FavoritesFragment) getSupportFragmentManager().findFragmentByTag("tag_concern");
				if (activity != null) {
					activity.reloadData();
				}
			} else {
				FavoritesFragment.collectIndex = collectIndex;
			}
		}
		// Runs on every intent, so the red dots follow the saved preferences again.
		restoreNewIcons();
	}

	final void registerTabReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.android.elvevik.hasnew");
		filter.addAction("com.android.elvevik.updateversion");
		filter.addAction("com.elvevik.koudai.hide_all_newicon");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		getBroadcastManager().registerReceiver(tabReceiver, filter); //注册广播，监听新内容、版本更新及隐藏红点的广播。
	}

	private Fragment[] getTabFragments() {
		String[] tags = { "tag_mystreet", "tag_category", "tag_concern", "tag_setting" };
		Fragment[] fragments = new Fragment[tags.length];
		for (int i = 0; i < tags.length; i++) {
			String tag = tags[i];
			fragments[i] = getSupportFragmentManager().findFragmentByTag(tag);
		}
		return fragments;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	    // Tabs never opened have no fragment yet and are skipped.
	    Fragment[] fragments = getTabFragments();
		for (int i = 0; i < fragments.length; i++) {
		    Fragment fragment = fragments[i];
		    if(fragment == null){
		        continue;
		    }
		    fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	/** 收藏、设置、搜索tab的红点状态根据保存的设置进行恢复 */
	private void restoreNewIcons() {
		// The my street tab (index 0) is left out, so its red dot is never restored here.
		int[] tabIndexes = new int[] { 2, 3, 1 };
		for (int i = 0; i < tabIndexes.length; i++) {
			// Reads key "tab_shouldShowNew_<index>", for example "tab_shouldShowNew_2" for
			// favorites. The flag defaults to hidden.
			setTabNewIconVisible(
					PreferenceUtil2.getBoolean(MainTabsActivity.this, "tab_shouldShowNew_" + tabIndexes[i], false),
					tabIndexes[i]);
		}
	}

	@Override
	protected void onContentInflated(ViewGroup vContentView) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vContentView.getLayoutParams();
		// Leaves a bottom margin the height of the toolbar under the content.
		params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.kd_toolbar_height);
		vContentView.setLayoutParams(params);
	}

	/**
	 * Index must be an existing tab position (0 to 3), because getChildAt returns null outside
	 * that range. The value is also persisted, so restoreNewIcons shows it again later.
	 */
	public void setTabNewIconVisible(boolean visible, int index) {
		View indicator = tabWidget.getChildAt(index);
		View newIcon = indicator.findViewById(R.id.tabnewimg);
		if (visible) {
			newIcon.setVisibility(View.VISIBLE);
		} else {
			newIcon.setVisibility(View.GONE);
		}
		PreferenceUtil2.putBoolean(MainTabsActivity.this, "tab_shouldShowNew_" + index, visible);

	}
	
	@Override
	public boolean isGestureBackEnabled() {
	    return false;
	}

	@Override
	public boolean onTouchDown(MotionEvent ev) {
		return false;
	}

	public void clearOverlay() {
		// The static favorites state is set before switching, so it is already in place when the
		// tab changes.
		FavoritesFragment.collectIndex = 1;
		FavoritesFragment.tabFilter = "MYSTREET;COLLECT";
		tabHost.setCurrentTabByTag("tag_concern");
    }

	@Override
	public void onClick(View v) {
		String tabTag = tabHost.getCurrentTabTag();
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTag);
		if (fragment != null && fragment instanceof KeyAwareFragment) {
			((RefreshableFragment) fragment).refresh();
			logger.debug("on click current tab");
			if (fragment instanceof FavoritesFragment) {
				LoggerFactory.logEvent(R.string.kd_flurry_event_1120);
				LoggerFactory.logEvent(R.string.kd_flurry_event_1181);
			}
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			View indicator = tabWidget.getChildAt(i);
			View clickIV = indicator.findViewById(R.id.clickimg);
			String tag = (String) indicator.getTag();
			if(clickIV != null){
				clickIV.setVisibility(tabId.equals(tag) ? View.VISIBLE : View.GONE);
			}
		}
		
		if ("tag_setting".equals(tabId)) {
			LoggerFactory.logEvent(R.string.kd_flurry_event_1155);
		} else if ("tag_mystreet".equals(tabId)) {
			LoggerFactory.logEvent(R.string.kd_flurry_event_1160);
		} else if ("tag_category".equals(tabId)) {
			LoggerFactory.logEvent(R.string.kd_flurry_event_1117);
		} else if ("tag_concern".equals(tabId)) {
			LoggerFactory.logEvent(R.string.kd_flurry_event_1120);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 各fragment先处理按键；都未处理时，返回键回到第一个tab，已在第一个tab则退出app。
		Fragment[] fragments = getTabFragments();
		// The first fragment in tab order that handles the key ends the loop, and the back key
		// logic below is skipped.
		for (int i = 0; i < fragments.length; i++) {
			KeyAwareFragment fragment = (KeyAwareFragment) fragments[i];
			if (fragment != null && fragment.handleKeyDown(keyCode, event)) {
				return false;
			}
		}
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (tabHost.getCurrentTab() != 0) {
				tabHost.setCurrentTab(0);
				return true;
			}
			ToastUtil.exitApp(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DataCleaner.clearAll();
		// Pairs with registerTabReceiver.
		getBroadcastManager().unregisterReceiver(tabReceiver);
		LoggerFactory.endSession();
		EventTracker.onExit(ToastUtil.getContext());
		logger.debug("MainTabsActivity ondestroy");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

}
