/*
 * Base class for screens that show fragments in a ViewPager beneath a horizontally scrolling
 * TabHost bar. onCreate binds the views and builds the tabs adapter. If shouldSetupTabs allows, it
 * then calls initTabs, which passes the subclass's getTabList to setupTabs, where each tab gets a
 * tag from tabTag and an indicator view from createTabView. The current tab's tag is saved and
 * restored across recreation under "tabIndex". Subclasses can hide the bar, replace the tab view,
 * or switch tabs later through the posted selectTab(int) and postSelectTab.
 */
package com.elvevik.koudai.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.g.KeyAwareFragment;
import com.elvevik.koudai.g.PagerItem;
import com.elvevik.koudai.g.TabsAdapter;
import com.elvevik.koudai.h.Logger;
import com.elvevik.koudai.h.LoggerFactory;
import com.elvevik.koudai.util.ViewUtil;

import java.util.List;

public abstract class PagerTabActivity extends BaseActivity {
    protected static final Logger logger = LoggerFactory.getLogger("elvevik");
    protected TabsAdapter tabAdapter;
    protected TabHost tabHost;
    protected TabWidget tabWidget;
    private HorizontalScrollView tabScroll;
    protected ViewPager viewPager;
    protected LayoutInflater inflater2 = null;
    private View shadowView;

    /**
     * Shows the clickimg marker only on the tab whose view tag equals tag and hides it on the
     * others; tabs without that view are skipped. The tags line up because createTabView tags each
     * view with the same tabTag used for its TabSpec.
     */
    void selectTab(final String tag) {
        for (int i = 0; i < this.tabWidget.getChildCount(); ++i) {
            View tab = this.tabWidget.getChildAt(i);
            View chooseImg = tab.findViewById(R.id.clickimg);
            String tabTag = (String) tab.getTag();
            if (chooseImg != null) {
                if (tag.equals(tabTag)) {
                    chooseImg.setVisibility(View.VISIBLE);
                } else {
                    chooseImg.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 子类可以调用这个方法切换到所指定的Tab
     * */
    protected void selectTab(int index) {
        // Posting to a Handler bound to the calling thread's looper runs the switch after the
        // current message finishes instead of inline.
        new Handler().post(new TabSwitchRunnable(this, index));
    }

    /**
     * 生成TabView,子类可以通过重写createTabView()来定制Tabview
     * 
     * @param tabItem
     *            Tab项
     * @param position
     *            此项在tab中的位置，从0开始
     * @return View
     */
    protected View getTabView(final PagerItem tabItem, final int position) {
        return createTabView(tabItem, position);
    }

    protected void setupTabs(final List<PagerItem> tabList) {
        if (tabList != null && tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                PagerItem tabItem = tabList.get(i);
                // Each tab's tag and indicator view are built from its item and position, and the
                // adapter is notified once after the loop rather than once per tab.
                TabHost.TabSpec tabSpec = this.tabHost.newTabSpec(tabTag(tabItem, i)).setIndicator(getTabView(tabItem,
                        i));
                tabAdapter.addTab(tabSpec, tabItem.fragmentClass, tabItem.arguments);
            }
            tabAdapter.notifyTabsChanged();
        }

        // With fewer than two tabs, or when shouldShowTabs is false, the tab bar is hidden and the
        // margin stays 0. Otherwise the bar
        // is measured unconstrained, and its height offsets the pager and the shadow so both start
        // below it. For example, a bar measuring 96 px gives both a top margin of 96.
        int tabbarHeight = 0;
        if (tabList.size() < 2) {
            findViewById(android.R.id.tabs).setVisibility(View.GONE);
            tabScroll.setVisibility(View.GONE);
        } else {
            findViewById(android.R.id.tabs).setVisibility(shouldShowTabs() ? View.VISIBLE : View.GONE);
            tabScroll.setVisibility(shouldShowTabs() ? View.VISIBLE : View.GONE);
        }
        if (tabScroll.getVisibility() == View.VISIBLE) {
            tabScroll.measure(0, 0);
            tabbarHeight = tabScroll.getMeasuredHeight();
        }
        FrameLayout.LayoutParams pagerParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        pagerParams.topMargin = tabbarHeight;
        viewPager.setLayoutParams(pagerParams);

        FrameLayout.LayoutParams shadowViewLayoutParams = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
        shadowViewLayoutParams.topMargin = tabbarHeight;
        shadowView.setLayoutParams(shadowViewLayoutParams);
    }

    /**
     * Returns true when the touch lies in the tab bar scrolled to its left edge, in the pager
     * showing its first page, or outside both. It returns false otherwise, and also when anything
     * throws. For example, a touch on the pager while page 2 is showing gives false.
     */
    @Override
    public boolean onTouchDown(MotionEvent touchEvent) {
        try {

            float x = touchEvent.getX();
            float y = touchEvent.getY();

            if (ViewUtil.isInView(this.tabScroll, x, y)) {
                return this.tabScroll.getScrollX() == 0;
            } else if (ViewUtil.isInView(this.viewPager, x, y)) {
                return this.viewPager.getCurrentItem() == 0;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Fragment getFragment(final int index) {
        return tabAdapter.getFragment(index);
    }

    /**
     * 生成TabView,子类可以重写这个方法来定制Tabview
     * 
     * @param tabItem
     *            Tab项
     * @param position
     *            此项在tab中的位置，从0开始
     * @return View
     */
    protected View createTabView(final PagerItem tabItem, final int position) {
        // Depends on inflater2, which onCreate sets before initTabs runs.
        View layoutView = inflater2.inflate(R.layout.kd_tab_item, null);
        TextView tabNameText = (TextView) layoutView.findViewById(R.id.title);
        tabNameText.setText(tabItem.title);
        View chooseImgView = layoutView.findViewById(R.id.clickimg);
        layoutView.setTag(tabTag(tabItem, position));
        chooseImgView.setOnClickListener(new LoadUserTask(this));
        return layoutView;
    }

    @Override
    public String getPath() {
        // Returns the current fragment's page key when that fragment is a KeyAwareFragment, and
        // the base path otherwise.
        Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof KeyAwareFragment) {
            return ((KeyAwareFragment) fragment).getPageKey();
        }
        return super.getPath();
    }

    protected String tabTag(final PagerItem tabItem, final int position) {
        // The position keeps tags unique when one fragment class appears twice; for example, a
        // class named NewsFragment at position 1 gives "tab_NewsFragment_1".
        return "tab_" + tabItem.fragmentClass.getSimpleName() + "_" + position;
    }

    public void postSelectTab(final int index) {
        // Uses the same deferral as selectTab(int), but runs a SaveUserTask with the index.
        new Handler().post(new SaveUserTask(this, index));
    }

    /**
     * overlay implement this method to check current status, update view or
     * anything
     * 
     * @param currentIx
     */
    public void onPageChanged(final int currentIx) {
    }

    /**
     * subclass can override this method to setup their own tabs
     * 
     * @return boolean
     */
    public boolean shouldSetupTabs() {
        return true;
    }

    public int getLayoutId() {
        return R.layout.kd_fragment_tabs_pager;
    }

    /**
     * subclasses implement this method to supply tab pagers
     * 
     * @return List<PagerItem>
     */
    protected abstract List<PagerItem> getTabList();

    /**
     * subclass can override this method to control if tab should be showed
     * 
     * @return boolean
     */
    protected boolean shouldShowTabs() {
        return true;
    }

    public Fragment getCurrentFragment() {
        return getFragment(getCurrentPosition());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be dropped before setContentView adds any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        inflater2 = LayoutInflater.from(this);
        this.tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // A TabHost found by id needs setup() before any tab is added.
        this.tabHost.setup();
        this.viewPager = (ViewPager) findViewById(R.id.pager);
        this.shadowView = findViewById(R.id.shadow);

        this.tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        // The tab widget's direct parent is cast to HorizontalScrollView; setupTabs measures and
        // toggles this view.
        this.tabScroll = (HorizontalScrollView) this.tabWidget.getParent();
        boolean shouldVisible = shouldShowTabs();
        this.tabWidget.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
        if (this.tabScroll != null) {
            this.tabScroll.setHorizontalScrollBarEnabled(false);
            this.tabScroll.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
        }
        // The adapter is built before initTabs so that setupTabs has somewhere to add tabs.
        tabAdapter = new LoginClickListener(this, this, getSupportFragmentManager(), tabHost, tabScroll, tabWidget,
                viewPager);
        if (shouldSetupTabs()) {
            initTabs();
            if (savedInstanceState != null) {
                // Restores by the tag that onSaveInstanceState stored, which only matches if
                // getTabList yields the same tabs in the same order.
                tabHost.setCurrentTabByTag(savedInstanceState.getString("tabIndex"));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is named "tabIndex", but the value stored is the current tab's tag string.
        outState.putString("tabIndex", tabHost.getCurrentTabTag());
    }

    public int getCurrentPosition() {
        // The position is read from the pager, so getCurrentFragment follows swipes as well as tab
        // clicks.
        return viewPager.getCurrentItem();
    }

    protected void initTabs() {
        setupTabs(getTabList());
    }
}
