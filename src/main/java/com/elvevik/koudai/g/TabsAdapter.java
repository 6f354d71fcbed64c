package com.elvevik.koudai.g;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * 让 TabHost 的标签与 ViewPager 的页一起切换：点标签翻到那一页，翻页时选中对应标签并把它滚进可见处。
 */
public class TabsAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
	protected final Context context;
	protected final TabHost tabHost;
	protected final HorizontalScrollView tabScroll;
	protected final TabWidget tabWidget;
	protected final ViewPager viewPager;
	private final List<Class> classes = new ArrayList<Class>();
	private final List<Bundle> args = new ArrayList<Bundle>();
	private final Fragment[] fragments = new Fragment[32];

	public TabsAdapter(Context context, FragmentManager fm, TabHost tabHost, HorizontalScrollView tabScroll,
			TabWidget tabWidget, ViewPager viewPager) {
		super(fm);
		this.context = context;
		this.tabHost = tabHost;
		this.tabScroll = tabScroll;
		this.tabWidget = tabWidget;
		this.viewPager = viewPager;
		tabHost.setOnTabChangedListener(this);
		viewPager.setAdapter(this);
		viewPager.addOnPageChangeListener(this);
	}

	public void addTab(TabHost.TabSpec spec, Class fragmentClass, Bundle bundle) {
		spec.setContent(new EmptyTabContent(context));
		classes.add(fragmentClass);
		args.add(bundle);
		tabHost.addTab(spec);
	}

	public void notifyTabsChanged() {
		notifyDataSetChanged();
	}

	/** 已建好的第 index 页，没建时为 null */
	public Fragment getFragment(int index) {
		return index >= 0 && index < fragments.length ? fragments[index] : null;
	}

	@Override
	public Fragment getItem(int position) {
		return Fragment.instantiate(context, classes.get(position).getName(), args.get(position));
	}

	@Override
	public Object instantiateItem(android.view.ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		if (position < fragments.length) fragments[position] = fragment;
		return fragment;
	}

	@Override
	public int getCount() {
		return classes.size();
	}

	@Override
	public void onTabChanged(String tabId) {
		viewPager.setCurrentItem(tabHost.getCurrentTab());
	}

	@Override
	public void onPageSelected(int position) {
		tabHost.setCurrentTab(position);
		if (tabScroll != null && position < tabWidget.getChildCount()) {
			android.view.View tab = tabWidget.getChildTabViewAt(position);
			tabScroll.smoothScrollTo(tab.getLeft() - (tabScroll.getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
