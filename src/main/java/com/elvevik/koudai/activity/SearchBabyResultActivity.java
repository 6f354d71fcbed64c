/*
 * Runs a goods search and shows its results, with extra refining keywords and a row of cluster
 * chips. Search parameters come from the launching Intent; requestSearch shows a loading view, and
 * a response with items replaces the BabyResultFragment tagged "fragment_baby" and builds a new
 * chip row. Title-bar chips follow searchParams.keywords, which addKeyword and removeKeyword edit.
 * A vertical drag over the fragment's list collapses or expands the cluster strip by animating its
 * height. onNewIntent resets the per-search state and runs a new search.
 */
package com.elvevik.koudai.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.fragment.BabyFilterState;
import com.elvevik.koudai.fragment.BabyResultFragment;
import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.request.RequestError;
import com.elvevik.koudai.request.SearchData;
import com.elvevik.koudai.request.SearchRequest;
import com.elvevik.koudai.request.SearchResponse;
import com.elvevik.koudai.util.DensityUtil;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ViewUtil;
import com.elvevik.koudai.view.LoadingInfoView;
import com.elvevik.koudai.view.MoreButtonView;
import com.elvevik.koudai.view.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchBabyResultActivity extends BaseActivity implements View.OnClickListener,
		ValueAnimator.AnimatorUpdateListener, RefreshListener {

	/**
	 * Category result of the first response since launch or the last onNewIntent; once non-null,
	 * onSearchFinish ignores later responses until onNewIntent clears it.
	 */
	CategoryResult searchResult;
	/**
	 * Whether the current category counts as collected: set from collectStatus == 1, and changed
	 * by applyCollect only when the fragment accepts the new value.
	 */
	private boolean collected = false;
	ImageView collectIcon;
	private View titleBar;

	private LoadingInfoView loadingInfo;
	private View searchParent;
	/**
	 * The two listeners below are shared by every cluster chip and every title chip; each chip's
	 * tag holds its text.
	 */
	private ClusterItemClickListener clusterItemClickListener = new ClusterItemClickListener(this);
	private TitleItemClickListener titleItemClickListener = new TitleItemClickListener(this);
	private HorizontalScrollView clusterScrollView;
	ViewGroup clusterLayout;
	HorizontalScrollView keywordsScrollView;
	LinearLayout keywordsLayout;
	/**
	 * Left margin for the title when it is the only child of keywordsLayout; onCreate sets it to
	 * the search button's natural width minus 12dp.
	 */
	private int titleLeftMargin;
	/**
	 * True while the cluster strip is expanded; animateCluster flips it each time it starts an
	 * animation.
	 */
	private boolean panelShown = true;
	/**
	 * Created on first use with the strip's measured height as start value and 0 as end value, so
	 * start() collapses the strip and reverse() expands it.
	 */
	private ValueAnimator heightAnimator;
	/**
	 * True until the first onSearchFinish after launch or onNewIntent swaps in a new cluster row.
	 */
	boolean animateClusters = true;

	/**
	 * True from an ACTION_DOWN inside the fragment's list area until the drag is judged horizontal
	 * or vertical.
	 */
	private boolean dragTracking = false;
	private float touchDownX = 0;
	private float touchDownY = 0;
	/**
	 * Paging touch slop in pixels, read in onCreate; the drag thresholds in dispatchTouchEvent
	 * compare against it.
	 */
	private int touchSlop = 0;

	private MoreButtonView moreButton;
	private ReminderHelper reminderHelper = new ReminderHelper(this);

	/**
	 * Inflates a title chip and appends it after the current children; the tag is how
	 * removeTitleItem finds it later, and layoutTitle is not rerun here.
	 */
	View addTitleItem(String title) {
		View item = LayoutInflater.from(this).inflate(R.layout.kd_search_title_cluster_item, null);
		((TextView) item.findViewById(R.id.name)).setText(title);
		item.setTag(title);
		item.setOnClickListener(titleItemClickListener);
		keywordsLayout.addView(item);

		return item;
	}

	private SearchParams searchParams;
	/**
	 * True only until the first parseSearchParams call in this activity instance.
	 */
	private boolean firstLaunch = true;

	/**
	 * Absent extras leave the string fields null and the position at -1; keywords stays unset
	 * unless the extra exists. firstSearch is true only for the first call, so onCreate sends true
	 * and every later onNewIntent sends false.
	 */
	private SearchParams parseSearchParams(Intent intent) {
		SearchParams params = new SearchParams();
		params.keyword = intent.getStringExtra("keyword");
		if (intent.hasExtra("keywords")) {
			params.keywords = intent.getStringArrayExtra("keywords");
		}
		params.categoryId = intent.getStringExtra("categoryid");
		params.sortType = intent.getStringExtra("sort_type");
		params.orderBy = intent.getStringExtra("order_by");
		params.searchPosition = intent.getIntExtra("search_position", -1);
		params.searchType = intent.getStringExtra("search_type");
		params.scene = intent.getStringExtra("scene");
		params.taobaoCategoryId = intent.getStringExtra("taobao_category_id");
		params.firstSearch = firstLaunch;
		params.storeCategory = intent.getStringExtra("store_category");
		if (firstLaunch) {
			firstLaunch = false;
		}
		return params;
	}

	/**
	 * Hides the results and clusters, shows the loading view, and tags the request with 1000, the
	 * id onRequestResult and onRequestError act on.
	 */
	private void requestSearch(SearchParams filter) {
		searchParent.setVisibility(View.GONE);
		clusterScrollView.setVisibility(View.GONE);
		loadingInfo.setVisibility(View.VISIBLE);
		loadingInfo.showLoading();

		Message msg = handler.obtainMessage(1000);
		SearchRequest req = new SearchRequest(this, msg, filter);
		req.execute();
	}

	private void refreshFragment(SearchData data) {
		Fragment baby = getSupportFragmentManager().findFragmentByTag(
				"fragment_baby");
		if (baby != null) {
			((BabyResultFragment) baby).refresh(data);
		}
		refreshCollectIcon();
	}

	/**
	 * Acts only when hide equals panelShown, meaning a change is needed. With panelShown true,
	 * hide = true runs start() to collapse to 0 and sets panelShown false; a later hide = false
	 * runs reverse(). A request made while the animator runs is dropped without flipping the flag.
	 */
	private void animateCluster(boolean hide) {
		if (hide != panelShown) {
			// 已经是目标状态，不作效果
			return;
		}
		if (heightAnimator == null) {
			heightAnimator = new ValueAnimator();
			heightAnimator.addUpdateListener(this);
			heightAnimator.setIntValues(new int[] { clusterScrollView.getMeasuredHeight(), 0 });
		} else if (heightAnimator.isRunning()) {
			// 正在播放中，不打断
			return;
		}
		if (hide) {
			heightAnimator.start();
		} else {
			heightAnimator.reverse();
		}
		panelShown = !panelShown;
	}

	/**
	 * Replaces any existing fragment with a new one that carries this response and the current
	 * searchParams, then passes the response to onSearchFinish.
	 */
	private void showResult(SearchResponse searchData) {


		loadingInfo.setVisibility(View.GONE);

		clusterScrollView.setVisibility(View.VISIBLE);
		searchParent.setVisibility(View.VISIBLE);

		Bundle b = new Bundle();
		b.putSerializable("data", searchData);
		b.putSerializable("filter", searchParams);
		android.support.v4.app.FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		BabyResultFragment fragment = new BabyResultFragment();
		fragment.setArguments(b);
		trans.replace(R.id.searchparent, fragment, "fragment_baby");
		trans.commit();

		onSearchFinish(searchData);
	}

	/**
	 * The field changes only when the fragment exists and setCollected returns true; otherwise
	 * collected keeps its old value.
	 */
	private void applyCollect(boolean value) {
		Fragment frg = getSupportFragmentManager().findFragmentByTag(
				"fragment_baby");
		if (frg != null && ((BabyResultFragment) frg).setCollected(value)) {
			collected = value;
		}

	}

	/**
	 * With only the title, it is centred and given titleLeftMargin; with more children it is
	 * left-aligned with no margin.
	 */
	private void layoutTitle(boolean animate) {
		int count = keywordsLayout.getChildCount();
		if (count == 1) {
			// 只有title的时候，居中显示
			keywordsLayout.setGravity(Gravity.CENTER);
			View title = keywordsLayout.findViewById(R.id.title);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
			params.leftMargin = titleLeftMargin;
			title.setLayoutParams(params);
			if (animate) {
				View child = keywordsLayout.getChildAt(0);
				// Slides in from the left-aligned spot to the centre. For a 600px layout, a 200px
				// child and 10px left padding, it starts at -190px.
				Animation anim = new TranslateAnimation((keywordsLayout.getWidth() - child.getWidth()) / -2.0f
						+ keywordsLayout.getPaddingLeft(), 0, 0, 0);
				anim.setDuration(500);
				keywordsLayout.startAnimation(anim);
			}
		} else if (count > 1) {
			keywordsLayout.setGravity(Gravity.CENTER_VERTICAL);
			// Runs when the first keyword chip has just been added: before relayout, child 0 still
			// sits at its centred left, so for left 200 and padding 10 it starts 190px to the
			// right and slides to the left edge.
			if (animate && count == 2) {
				View child = keywordsLayout.getChildAt(0);
				Animation anim = new TranslateAnimation(child.getLeft()
						- keywordsLayout.getPaddingLeft(), 0, 0, 0);
				anim.setDuration(500);
				keywordsLayout.startAnimation(anim);
			}
			View title = keywordsLayout.findViewById(R.id.title);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title.getLayoutParams();
			params.leftMargin = 0;
			title.setLayoutParams(params);
		}
	}

	/**
	 * Drops any equal entry, then appends, so a repeated keyword moves to the end: ["a","b"] plus
	 * "a" gives ["b","a"]. A null or empty array becomes a single-element one. Neither the title
	 * views nor the search are updated here.
	 */
	final void addKeyword(String keyword) {
		String[] keywords = searchParams.keywords;
		if (keywords != null && keywords.length > 0) {
			List<String> keywordsList = new ArrayList<String>(keywords.length);
			for (String word : keywords) {
				if (!TextUtils.equals(keyword, word)) {
					keywordsList.add(word);
				}
			}
			keywordsList.add(keyword);
			keywords = keywordsList.toArray(new String[keywordsList.size()]);
			searchParams.keywords = keywords;
		} else {
			searchParams.keywords = new String[] { keyword };
		}
	}

	/**
	 * Removes every equal entry from searchParams.keywords and deselects any matching selected
	 * chip in every cluster row. Each child of clusterLayout must be a ViewGroup, as the rows
	 * built in onSearchFinish are.
	 */
	final void removeKeyword(String keyword) {

		String[] keywords = searchParams.keywords;
		if (keywords != null && keywords.length > 0) {
			List<String> keywordsList = new ArrayList<String>(keywords.length);
			for (String word : keywords) {
				if (!TextUtils.equals(keyword, word)) {
					keywordsList.add(word);
				}
			}
			keywords = keywordsList.toArray(new String[keywordsList.size()]);
			searchParams.keywords = keywords;
		}

		int count = clusterLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			ViewGroup child = (ViewGroup) clusterLayout.getChildAt(i);
			int childCount = child.getChildCount();
			for (int j = 0; j < childCount; j++) {
				View childItem = child.getChildAt(j);
				if (TextUtils.equals((String) childItem.getTag(), keyword)
						&& childItem.isSelected()) {
					childItem.setSelected(false);
				}
			}
		}

	}

	/**
	 * Removes only the first child whose tag equals the keyword.
	 */
	final void removeTitleItem(String keyword) {
		int count = keywordsLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = keywordsLayout.getChildAt(i);
			if (TextUtils.equals((String) child.getTag(), keyword)) {
				keywordsLayout.removeViewAt(i);
				break;
			}
		}

	}

	/**
	 * Keeps child 0 as the title, sets it to the main keyword, and re-adds one chip per entry of
	 * searchParams.keywords in array order, laid out without animation.
	 */
	private void refreshTitles() {
		keywordsLayout.removeViews(1, keywordsLayout.getChildCount() - 1);
		String key = searchParams.keyword;
		((TextView) keywordsLayout.getChildAt(0)).setText(key);
		String[] keywords = searchParams.keywords;
		if (keywords != null && keywords.length > 0) {
			for (String word : keywords) {
				addTitleItem(word);
			}
		}
		layoutTitle(false);
	}

	private void showError() {
		// The retry listener is this activity, so retrying goes through onRefresh and repeats the
		// search with the same parameters.
		loadingInfo.setRetryListener(this);
		loadingInfo.showError(true, new String[0]);
	}

	private void openSearch() {
		Intent intent = new Intent(this, SearchNewActivity.class);
		intent.putExtra("keyword", searchParams.keyword);
		startActivity(intent);
	}

	@Override
	protected void onRequestError(int id, RequestError error) {
		if (id == 1000) {
			showError();
		}

	}

	@Override
	protected void onRequestResult(int id, Object response) {
		if (id == 1000) {
			SearchResponse searchData = (SearchResponse) response;
			// A null items list is treated as an error; an empty list still goes to showResult.
			if (searchData.items == null) {
				showError();
			} else {
				showResult(searchData);
			}
			return;
		}

	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animated value is one of the ints set in animateCluster and becomes the strip's
		// layout height directly.
		int value = (Integer) animation.getAnimatedValue();
		ViewGroup.LayoutParams params = clusterScrollView.getLayoutParams();
		params.height = value;
		clusterScrollView.setLayoutParams(params);
	}

	/**
	 * Only the first response since launch or onNewIntent is processed. The collect reminder shows
	 * when the category is not collected and the stored counter is 0 or 1; the counter is not
	 * incremented here.
	 */
	public void onSearchFinish(SearchResponse response) {
		if (searchResult == null) {
			searchResult = response.categoryResult;
			collected = searchResult == null ? false : searchResult.collectStatus == 1;
			refreshCollectIcon();

			log.debug("[Reminder]onSearchFinish");
			if (!collected) {
				int remindCount = PreferenceUtil2.getInt(this,
						"cluster_collect_reminder", 0);

				log.debug("[Reminder]remindCount=" + remindCount);
				if (remindCount < 2) {
					reminderHelper.show();
				}
			}
		} else {
			// 已有搜索结果，不再处理
			return;
		}
		// Each existing row is set INVISIBLE at once, so it stays hidden after its 500ms fade-out
		// ends.
		if (animateClusters) {
			List<String> clusters = response.clusters;

			int count = clusterLayout.getChildCount();
			final Handler handler = new Handler();
			for (int i = 0; i < count; i++) {
				View child = clusterLayout.getChildAt(i);
				AlphaAnimation anim = new AlphaAnimation(1, 0);
				anim.setDuration(500);
				anim.setAnimationListener(new ClusterAnimationListener(this, handler, child));
				child.setVisibility(View.INVISIBLE);
				child.startAnimation(anim);
			}
			if (clusters != null) {
				LinearLayout newLayout = new LinearLayout(this);
				newLayout.setOrientation(LinearLayout.HORIZONTAL);
				LayoutInflater inflater = LayoutInflater.from(this);
				for (String cluster : clusters) {
					View item = inflater.inflate(R.layout.kd_search_cluster_item, null);
					((TextView) item.findViewById(R.id.name)).setText(cluster);
					item.setTag(cluster);
					item.setOnClickListener(clusterItemClickListener);

					newLayout.addView(item);
				}
				clusterLayout.addView(newLayout);
				// The fade-in runs only when older rows are still present; on the first search the
				// new row is child 0 and appears without animation.
				if (clusterLayout.getChildCount() > 1) {
					AlphaAnimation anim = new AlphaAnimation(0, 1);
					anim.setDuration(500);
					newLayout.startAnimation(anim);
				}
			}
			clusterScrollView.scrollTo(0, 0);
			animateClusters = false;
		}

	}

	@Override
	public boolean onTouchDown(MotionEvent ev) {
		// Returns false for a touch on the title bar, or on the cluster strip once it is scrolled;
		// any other touch, including one on an unscrolled strip, returns true.
		if (ViewUtil.isPointInView(titleBar, ev.getX(), ev.getY())) {
			// 按到标题上了，不处理
			return false;
		} else {
			if (ViewUtil.isPointInView(clusterScrollView, ev.getX(), ev.getY())) {
				// 按在聚类滑动条上，只有未滚动时才处理
				if (clusterScrollView.getScrollX() == 0) {
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}
		}
	}

	@Override
	public void onRefresh() {
		requestSearch(searchParams);
	}

	public SearchParams getSearchParams() {
		return searchParams;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			dragTracking = false;
			try {
				BabyResultFragment fragment = (BabyResultFragment) getSupportFragmentManager()
						.findFragmentByTag("fragment_baby");
				if (fragment != null && fragment.isInListArea(ev.getX(), ev.getY())) {
					dragTracking = true;
					touchDownX = ev.getX();
					touchDownY = ev.getY();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (dragTracking && ev.getAction() == MotionEvent.ACTION_MOVE) {
			float deltaX = ev.getX() - touchDownX;
			float deltaY = ev.getY() - touchDownY;
			if (Math.abs(deltaX) >= touchSlop) {
				// 横向滑动，不处理聚类
				dragTracking = false;
			} else if (Math.abs(deltaY) > touchSlop) {
				if (Math.abs(deltaY) >= Math.abs(deltaX) * 2) {
					// 垂直滚动宝贝列表
					dragTracking = false;
					if (deltaY > 0) {
						// 手指下滑，显示聚类
						animateCluster(false);
					} else {
						// 手指上滑，隐藏聚类
						animateCluster(true);
					}
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	public CategoryResult getSearchResult() {
		return searchResult;
	}

	public int getTabIndex() {
		// Returned when no result fragment is attached.
		int tabIndex = 2;
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(
				"fragment_baby");
		if (fragment != null) {
			tabIndex = ((BabyResultFragment) fragment).getTabIndex();
		}
		return tabIndex;
	}

	/**
	 * The icon is visible only when the fragment's filter state allows collecting and the category
	 * is not yet collected, so setSelected runs only while collected is false.
	 */
	public void refreshCollectIcon() {
		BabyResultFragment fragment = (BabyResultFragment) getSupportFragmentManager()
				.findFragmentByTag("fragment_baby");
		boolean investResult = false;
		if (fragment != null) {
			BabyFilterState invest = fragment.getFilterState();
			if (invest != null) {
				investResult = invest.canCollect();
			}
		}
		// 已收藏时不显示收藏图标
		if (collected) {
			investResult = false;
		}
		collectIcon.setVisibility(investResult ? View.VISIBLE : View.GONE);

		if (collectIcon.getVisibility() == View.VISIBLE) {
			collectIcon.setSelected(collected);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.back) {
			// 返回
			finish();
		} else if (id == R.id.searchbut) {
			openSearch();
		} else if (id == R.id.ivCollect) { // 收藏
			// applyCollect flips collected only if the fragment accepts the new value.
			applyCollect(!collected);
			view.setSelected(collected);
			reminderHelper.dismiss();
			refreshCollectIcon();
		} else if (id == R.id.more_button) {
			moreButton.showMenu(moreButton.getMenuItems(1), null);
		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		collected = false;
		setContentView(R.layout.kd_search_baby_result);
		collectIcon = (ImageView) findViewById(R.id.ivCollect);
		titleBar = findViewById(R.id.titlebar);
		moreButton = (MoreButtonView) findViewById(R.id.more_button);
		moreButton.setOnClickListener(this);
		collectIcon.setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		View searchButton = findViewById(R.id.searchbut);
		searchButton.setOnClickListener(this);

		keywordsLayout = (LinearLayout) findViewById(R.id.keywrods_layout);
		// The keywords layout's parent must be a HorizontalScrollView; onNewIntent scrolls it back
		// to the start.
		keywordsScrollView = (HorizontalScrollView) keywordsLayout.getParent();
		keywordsScrollView.setHorizontalScrollBarEnabled(false);

		// measure(0, 0) uses an UNSPECIFIED spec, giving the button's natural width before any
		// layout pass.
		searchButton.measure(0, 0);
		titleLeftMargin = searchButton.getMeasuredWidth() - DensityUtil.dip2px(this, 12);

		searchParent = findViewById(R.id.searchparent);

		clusterScrollView = (HorizontalScrollView) findViewById(R.id.cluster_scrollview);
		clusterLayout = (ViewGroup) clusterScrollView.findViewById(R.id.cluster_layout);

		loadingInfo = (LoadingInfoView) findViewById(R.id.loading);

		searchParams = parseSearchParams(getIntent());
		touchSlop = android.support.v4.view.ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(this));
		refreshTitles();
		requestSearch(searchParams);
	}

	@Override
	protected void onPause() {
		// Hides any reminder still shown when the screen leaves the foreground.
		reminderHelper.dismiss();
		super.onPause();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		collected = false;
		searchResult = null;
		animateClusters = true;
		panelShown = true;
		ViewGroup.LayoutParams params = clusterScrollView.getLayoutParams();
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		clusterScrollView.setLayoutParams(params);
		android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment baby = fragmentManager.findFragmentByTag("fragment_baby");
		if (baby != null) {
			fragmentManager.beginTransaction().remove(baby).commit();
		}
		keywordsScrollView.scrollTo(0, 0);
		clusterScrollView.scrollTo(0, 0);
		searchParams = parseSearchParams(intent);
		refreshTitles();
		requestSearch(searchParams);
	}
}
