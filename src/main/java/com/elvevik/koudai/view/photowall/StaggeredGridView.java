/*
 * Wraps a staggered grid in a vertical scroll view, with a pull-down refresh header above it and a
 * load-more footer below it, all stacked in one LinearLayout built by the constructor. Touch moves
 * at the top or bottom edge are damped and added to the header or footer offset instead of
 * scrolling. On release, that offset decides whether a refresh or a load starts, and a shared
 * Scroller animates the pulled view back; scrollTarget tells computeScroll which view to drive.
 * Scrolling the footer into view can also start a load by itself, and each scroll change re-arms a
 * delayed stop check. Callers end a cycle with finishHeaderRefresh or finishLoadMore.
 */
package com.elvevik.koudai.view.photowall;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import com.elvevik.koudai.R;

import java.util.ArrayList;
import java.util.List;

public class StaggeredGridView extends ScrollView {
	private PullUpListener pullUpListener;
	private PullDownListener pullDownListener;
	private Handler handler;
	private Runnable scrollStopChecker;
	/**
	 * Time of the latest scroll change, refreshed by onScrollChanged when it re-posts the stop
	 * checker.
	 */
	private long lastScrollTime = 0L;
	private ListLoadedListener itemsLoadedListener;
	/**
	 * Animates either the header or the footer offset back after a release, never both at once;
	 * scrollTarget records which one.
	 */
	private Scroller scroller;
	/**
	 * When set, touches inside its hit rect are never intercepted, so that child keeps the
	 * gesture.
	 */
	private View touchExcludedView;
	private RefreshHeaderView headerView;
	private LoadMoreView footerView;
	/**
	 * 0 makes computeScroll write the Scroller position into the header, any other value into the
	 * footer; settleHeader sets 0 and settleFooter sets 1.
	 */
	private int scrollTarget;
	/**
	 * Raw screen Y of the previous touch event, or -1 while no gesture is tracked; it is reset on
	 * up or cancel.
	 */
	private float lastRawY = -1.0F;
	private ViewGroup container;
	private boolean headerEnabled = true;
	RelativeLayout headerContent;
	/**
	 * Header offset in pixels that a pull must exceed to start a refresh; a refreshing header also
	 * settles back to this height.
	 */
	int headerLimit;
	private TextView headerTimeView;
	/**
	 * True from the release that starts a refresh until finishHeaderRefresh; while true, pulls no
	 * longer change the header state.
	 */
	private boolean headerRefreshing = false;
	private StaggeredGridAdapterView gridView;
	private boolean footerEnabled = true;
	private ScrollListener scrollListener;
	/**
	 * Keeps a second load from starting; startLoadMore sets it, and finishLoadMore or re-enabling
	 * the footer clears it.
	 */
	private boolean loadingMore;
	/**
	 * Lets onScrollChanged start a load as soon as the footer scrolls into view, with no pull
	 * needed.
	 */
	private boolean autoLoadEnabled = true;
	private List itemList = new ArrayList();

	/**
	 * Adds the damped drag to the header offset. Unless the header is disabled or refreshing,
	 * state becomes 1 past headerLimit and 0 otherwise, which is the same test a release uses to
	 * start a refresh.
	 */
	private void moveHeader(float dy) {
		this.headerView.setOffset((int) dy + this.headerView.getOffset());
		if (this.headerEnabled && !this.headerRefreshing) {
			if (this.headerView.getOffset() > this.headerLimit)
				this.headerView.setState(1);
			else
				this.headerView.setState(0);
		}
	}

	/**
	 * Works like moveHeader but with a fixed 50-pixel threshold, and the state is chosen from the
	 * new offset before it is applied. For example, an offset of 40 plus a drag of 15 gives 55, so
	 * the state is 1.
	 */
	private void moveFooter(float dy) {
		int offset = this.footerView.getOffset() + (int) dy;
		if (this.footerEnabled && !this.loadingMore) {
			if (offset > 50)
				this.footerView.setState(1);
			else
				this.footerView.setState(0);
		}
		this.footerView.setOffset(offset);
	}

	/**
	 * Sets scroll Y to itemTop + offset + the grid's top inside the container, a top that counts
	 * the header above the grid. When the grid returns -1 for the position, nothing moves.
	 */
	final void scrollToItem(int position, int offset) {
		int itemTop = this.gridView.getItemTop(position);
		if (itemTop != -1)
			scrollTo(0, itemTop + offset + this.gridView.getTop());
	}

	public AdapterView getAdapterView() {
		return gridView;
	}

	/**
	 * Animates the header over 400 ms, to headerLimit when a refresh runs and the header is pulled
	 * past it, otherwise to 0. A header already at 0, or a refreshing one at or under headerLimit,
	 * is left alone. Example: refreshing at 150 with headerLimit 100 scrolls from 150 by -50.
	 */
	private void settleHeader() {
		int offset = this.headerView.getOffset();
		if (offset != 0 && (!this.headerRefreshing || offset > this.headerLimit)) {
			int target;

			if (this.headerRefreshing && offset > this.headerLimit)
				target = this.headerLimit;
			else
				target = 0;

			this.scrollTarget = 0;
			this.scroller.startScroll(0, offset, 0, target - offset, 400);
			// Invalidating starts the draw passes in which computeScroll advances the Scroller.
			invalidate();
		}
	}

	/**
	 * Animates any positive footer offset back to 0 over 400 ms. Unlike the header, the footer
	 * does not stay out while a load runs.
	 */
	private void settleFooter() {
		int offset = this.footerView.getOffset();
		if (offset > 0) {
			this.scrollTarget = 1;
			this.scroller.startScroll(0, offset, 0, -offset, 400);
			invalidate();
		}
	}

	/**
	 * The flag is set before the listener is called, so the scroll and touch paths that test
	 * loadingMore cannot start the load again; the footer keeps state 2 until finishLoadMore sets
	 * 0.
	 */
	final void startLoadMore() {

		this.loadingMore = true;
		this.footerView.setState(2);
		if (this.pullUpListener != null) {
			pullUpListener.onLoadMore();
		}
	}

	public void setColumnCount(int count) {
		gridView.setColumnCount(count);
	}

	/**
	 * Stops any touch scroll, then jumps at once with scrollTo when the grid is laid out;
	 * otherwise it posts ScrollToItemTask to a Handler on the calling thread's looper, to run on a
	 * later pass.
	 */
	public void smoothScrollToItem(int position, int offset) {
		if (isInTouchMode()) {
			// a synthetic down followed by cancel stops any running touch scroll
			try {
				MotionEvent event = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(),
						MotionEvent.ACTION_DOWN, 1.0F, 1.0F, 0);
				onTouchEvent(event);
				event.setAction(MotionEvent.ACTION_CANCEL);
				onTouchEvent(event);
				event.recycle();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (this.gridView.laidOut)
			scrollToItem(position, offset);
		else
			new Handler().post(new ScrollToItemTask(this, position, offset));
	}

	public void setOnItemListener(AdapterListener listener) {
		gridView.setGridAdapter(listener);
	}

	public void setPullUpListener(PullUpListener listener) {
		this.pullUpListener = listener;
	}

	public void setPullDownListener(PullDownListener listener) {
		this.pullDownListener = listener;
	}

	/**
	 * Hands the ids of the grid's visible items to the listener. The call is skipped when there is
	 * no listener or the id list is null or empty.
	 */
	final void notifyItemsLoaded() {
		if (this.itemsLoadedListener != null) {
			List itemIds = this.gridView.getVisibleItemIds();
			if ((itemIds != null) && (itemIds.size() > 0))
				this.itemsLoadedListener.onItemsLoaded(this, itemIds);
		}
	}


	public void setOnListLoadedListener(ListLoadedListener listener) {
		itemsLoadedListener = listener;
	}

	/**
	 * The header content is only made invisible, so it keeps its layout space; disabling also
	 * stops moves from pulling the header.
	 */
	public void setHeaderEnabled(boolean enable) {
		headerEnabled = enable;
		headerContent.setVisibility(headerEnabled ? View.VISIBLE : View.INVISIBLE);
	}

	public int getItemPosition() {
		return gridView.getItemIndexBelow(getScrollY());
	}

	/**
	 * The reverse of scrollToItem: calling scrollToItem(p, -getItemOffset(p)) leaves the scroll
	 * position unchanged.
	 */
	public int getItemOffset(int position) {
		return gridView.getItemTop(position) - getScrollY() + gridView.getTop();
	}

	/**
	 * Re-enabling also clears any pending load and resets the footer to state 0, so a load left
	 * running while disabled cannot block new ones.
	 */
	public void setFooterEnabled(boolean enable) {
		footerEnabled = enable;
		if (!footerEnabled)
			footerView.hide();
		else {
			loadingMore = false;
			footerView.show();
			footerView.setState(0);
		}
	}

	/**
	 * Same flow as smoothScrollToItem, but with an absolute scroll Y that is applied with no
	 * animation.
	 */
	public void scrollToPixel(int index) {
		if (isInTouchMode()) {
			// a synthetic down followed by cancel stops any running touch scroll
			try {
				MotionEvent event = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(),
						MotionEvent.ACTION_DOWN, 1.0F, 1.0F, 0);
				onTouchEvent(event);
				event.setAction(MotionEvent.ACTION_CANCEL);
				onTouchEvent(event);
				event.recycle();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		if (gridView.laidOut) {
			scrollTo(0, index);
		} else {
			new Handler().post(new ScrollToPixelTask(this, index));
		}
	}

	public boolean isFooterEnabled() {
		return footerEnabled;
	}

	/**
	 * While the Scroller runs, its current Y becomes the header or footer offset, chosen by
	 * scrollTarget, and the grid is asked to update as the views around it move. invalidate keeps
	 * frames coming until the animation ends.
	 */
	public void computeScroll() {
		if (this.scroller.computeScrollOffset()) {
			if (this.scrollTarget == 0)
				this.headerView.setOffset(this.scroller.getCurrY());
			else
				this.footerView.setOffset(this.scroller.getCurrY());
			this.gridView.requestUpdate();
			invalidate();
		}
		super.computeScroll();
	}

	/**
	 * Clears the flag first, so settleHeader animates the header to 0 rather than holding it at
	 * headerLimit.
	 */
	public void finishHeaderRefresh() {
		if (this.headerRefreshing) {
			this.headerRefreshing = false;
			settleHeader();
		}
	}

	/**
	 * Only clears the flag and resets the footer state; the footer offset already settled on
	 * release.
	 */
	public void finishLoadMore() {
		if (this.loadingMore) {
			this.loadingMore = false;
			this.footerView.setState(0);
		}
	}

	public void fling(int velocityY) {
		super.fling(velocityY);
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.touchExcludedView != null) {
			Rect rect = new Rect();
			this.touchExcludedView.getHitRect(rect);
			if (rect.contains((int) event.getX(), (int) event.getY()))
				return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		this.gridView.requestUpdate();
		// Auto-load fires once the footer's top rises above the bottom of the visible area;
		// loadingMore keeps later scroll changes from firing it again.
		if ((this.footerView.getTop() < y + getHeight()) && (!this.loadingMore) && this.autoLoadEnabled
				&& this.footerEnabled)
			startLoadMore();
		if (this.scrollListener != null)
			scrollListener.onScrolled(oldy, y);
		// Removing and re-posting the checker debounces it, so it runs only 200 ms after the last
		// scroll change.
		this.handler.removeCallbacks(this.scrollStopChecker);
		this.lastScrollTime = System.currentTimeMillis();
		this.handler.postDelayed(this.scrollStopChecker, 200L);
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean bool = true;
		// Covers a gesture whose down event never reached this view, so the first move gets a dy
		// of 0.
		if (this.lastRawY == -1.0F)
			this.lastRawY = event.getRawY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.lastRawY = event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				this.lastRawY = -1.0F;
				// At the very top with the header pulled out, the release starts at most one
				// refresh and then settles the header; the footer branch is skipped.
				if (getScrollY() == 0 && this.headerView.getOffset() > 0) {
					if ((this.headerEnabled) && (!this.headerRefreshing)
							&& (this.headerView.getOffset() > this.headerLimit)) {
						this.headerRefreshing = true;
						this.headerView.setState(2);
						if (pullDownListener != null) {
							this.pullDownListener.onRefresh();
						}
					}
					settleHeader();
					break;
				}
				// Otherwise, with the footer on screen, a pull past 50 pixels starts a load and
				// the footer settles.
				if (this.footerView.getTop() < getScrollY() + getHeight()) {
					if ((this.footerEnabled) && (!this.loadingMore) && (this.footerView.getOffset() > 50))
						startLoadMore();
					settleFooter();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = event.getRawY() - this.lastRawY;
				this.lastRawY = event.getRawY();
				// pulling the header or footer consumes the event
				if ((this.headerEnabled) && (getScrollY() == 0)
						&& ((this.headerView.getOffset() > 0) || (dy > 0.0F))) {
					// Dividing by 2.2 damps the pull: a 110-pixel finger move adds 50 to the
					// offset.
					moveHeader(dy / 2.2F);
					return bool;
				}
				if ((this.footerEnabled) && (this.footerView.getTop() < getScrollY() + getHeight())
						&& ((this.footerView.getOffset() > 0) || (dy < 0.0F))) {
					// Negated, so an upward drag grows the footer offset.
					moveFooter(-dy / 2.2F);
					return bool;
				}
				break;
			default:
				break;
		}
		bool = super.onTouchEvent(event);
		return bool;
	}

	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.handler = new Handler();
		this.scrollStopChecker = new ScrollStopChecker(this);
		setHorizontalFadingEdgeEnabled(false);
		this.scroller = new Scroller(context, new DecelerateInterpolator());
		this.headerView = new RefreshHeaderView(this, context);
		this.headerContent = ((RelativeLayout) this.headerView.findViewById(R.id.ios_listview_header_content));
		this.headerTimeView = ((TextView) this.headerView.findViewById(R.id.ios_listview_header_time));
		this.headerContent.setVisibility(this.headerEnabled ? 0: 4);
		this.headerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
		this.footerView = new LoadMoreView(this, context);
		this.footerView.setOnClickListener(new FooterClickListener(this));
		if (!this.footerEnabled)
			this.footerView.hide();

		// The grid gets the same attributes, plus a back reference to this view.
		this.gridView = new StaggeredGridAdapterView(context, attrs);
		this.gridView.scrollView = this;

		// A ScrollView takes one direct child, so the header, grid and footer share a vertical
		// LinearLayout.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(this.headerView);
		layout.addView(this.gridView);
		layout.addView(this.footerView);
		this.container = layout;
		addView(this.container);
	}

}
