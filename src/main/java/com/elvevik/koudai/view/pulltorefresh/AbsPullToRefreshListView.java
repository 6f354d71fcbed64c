/*
 * Base for a ListView with a pull-down header and a pull-up footer, added as list header and
 * footer rows and made by subclasses in initViews. The list is its own scroll listener: it tracks
 * the total row count and forwards events to any listener set through setOnScrollListener. Drags
 * at the first or last row change the header or footer offset and hold the selection at that end.
 * Releasing more than 80 pixels past a view's height calls onRefresh or onLoadMore, and a
 * Scroller, chosen by scrollState, animates the view back. stopPullDown and stopPullUp end the
 * cycles.
 */
package com.elvevik.koudai.view.pulltorefresh;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.elvevik.koudai.R;
import com.elvevik.koudai.logging.Logger;
import com.elvevik.koudai.logging.LoggerFactory;
import com.elvevik.koudai.util.ToastUtil;

public abstract class AbsPullToRefreshListView extends ListView implements AbsListView.OnScrollListener, PullToRefreshView {
	private PTRHeaderView headerView;
	private PTRFooterView footerView;
	private Logger logger = LoggerFactory.getLogger("ptr_listview");
	private RefreshListener refreshListener;
	private float lastRawY = -1;
	private View touchExcludedView;
	private OnScrollListener scrollListener;
	private boolean headerEnabled = true;
	private boolean footerEnabled = true;
	private boolean headerRefreshing = false;
	private boolean footerRefreshing;
	/**
	 * Set by stopPullUp so that computeScroll returns the list to row 0 once the footer has fully
	 * closed.
	 */
	private boolean footerDone;
	/**
	 * Time and row count of an earlier load request.
	 */
	private PullUpRecord refreshRecord;
	private int lastOffset = -1;
	/**
	 * Total rows from the last onScroll, including the header and footer rows, so itemCount - 1 is
	 * the footer row.
	 */
	private int itemCount;
	private View headerContent;
	private int headerLimit;
	private int footerLimit;
	private Scroller scroller;
	private int screenHeight;
	private View footerContent;
	private int scrollState;

	/**
	 * Both constructors let the ListView set up first, then build the header and footer in
	 * initViews.
	 */
	public AbsPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public AbsPullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
	}

	private void moveHeader(float dy) {
		headerView.setOffset((int) dy + headerView.getOffset());
		if (headerEnabled && !headerRefreshing) {
			if (headerView.getOffset() > headerLimit + 80) {
				headerView.setState(1);
			} else {
				headerView.setState(0);
			}
		}
		// Holds the list at its first row while the header grows.
		setSelection(0);
	}

	private void moveFooter(float dy) {
		footerView.setOffset((int) dy + footerView.getOffset());
		if ((footerEnabled) && (!footerRefreshing)) {
			if (footerView.getOffset() > 80 + footerLimit) {
				footerView.setState(1);
			} else {
				footerView.setState(0);
			}
		}
		// Holds the list at its last row so the footer stays in view while it grows.
		setSelection(this.itemCount - 1);
	}

	/**
	 * Animates the header over 400 ms, to headerLimit when refreshing and pulled past it,
	 * otherwise to 0; a refreshing header at or under headerLimit is left alone.
	 */
	private void settleHeader() {
		int offset = headerView.getOffset();
		if (offset != 0 && (!headerRefreshing || offset > headerLimit)) {
			int dest = 0;
			if (headerRefreshing && offset > headerLimit) {
				dest = headerLimit;
			}
			scrollState = 0;
			scroller.startScroll(0, offset, 0, dest - offset, 400);
			invalidate();
		}
	}

	/**
	 * The Scroller runs in flipped coordinates: with screenHeight 1920, an offset of 200 and a
	 * target of 0, it animates from 1720 to 1920, and computeScroll maps that back to offsets from
	 * 200 down to 0.
	 */
	private void settleFooter() {
		int offset = footerView.getOffset();
		if (offset != 0 && (!footerRefreshing || offset > footerLimit)) {
			int dest = 0;
			if (footerRefreshing && offset > footerLimit) {
				dest = footerLimit;
			}
			scrollState = 1;
			int startY = screenHeight - offset;
			scroller.startScroll(0, startY, 0, offset - dest, 400);
			invalidate();
		}
	}

	/**
	 * Needs the footer enabled and no load or header refresh running. The record is created on the
	 * first load and replaced only when the row count matches the record and more than a second
	 * has passed since it.
	 */
	private void startFooterRefresh() {
		logger.debug("[list]startFooterRefresh called");
		if (footerEnabled && !footerRefreshing && !headerRefreshing) {
			footerRefreshing = true;
			if (refreshListener != null) {
				if (refreshRecord == null) {
					refreshRecord = new PullUpRecord(this);
					refreshRecord.time = System.currentTimeMillis();
					refreshRecord.itemCount = itemCount;
				} else if (itemCount == refreshRecord.itemCount
						&& Math.abs(System.currentTimeMillis() - refreshRecord.time) > 1000L) {
					refreshRecord = new PullUpRecord(this);
					refreshRecord.time = System.currentTimeMillis();
					refreshRecord.itemCount = itemCount;
				}
				logger.debug("[list] do pull-up-refresh");
				refreshListener.onLoadMore();
			}
		}
	}

	public void stopPullDown() {
		if (headerRefreshing) {
			logger.debug("[list]stopPullingDown called");
			headerRefreshing = false;
			settleHeader();
			headerView.showPullHint();
		}
		LoggerFactory.logEvent(R.string.kd_flurry_event_1475);
	}

	public void setRefreshListener(RefreshListener listener) {
		refreshListener = listener;
	}

	public void setHeaderEnabled(boolean enabled) {
		headerEnabled = enabled;
		headerContent.setVisibility(headerEnabled ? View.VISIBLE : View.INVISIBLE);
	}

	public void addHeaderView(View view) {
		super.addHeaderView(view);
	}

	/**
	 * footerRefreshing is cleared first, so settleFooter closes the footer to 0, and footerDone
	 * makes computeScroll jump to row 0 when it gets there.
	 */
	public void stopPullUp() {
		if (footerRefreshing) {
			logger.debug("[list]stopPullingUp called");
			footerRefreshing = false;
			footerDone = true;
			settleFooter();
			footerView.reset();
			footerView.showPullHint();
		}
		LoggerFactory.logEvent(R.string.kd_flurry_event_1475);
	}

	public void setFooterEnabled(boolean enabled) {
		footerEnabled = enabled;
		footerContent.setVisibility(footerEnabled ? View.VISIBLE : View.INVISIBLE);
	}

	public void initViews(Context context) {
		screenHeight = ToastUtil.getScreenHeight(context);
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The ListView's own setter is called directly because the override of setOnScrollListener
		// only stores a caller's listener for forwarding.
		super.setOnScrollListener(this);
		headerView = createHeaderView(context);
		headerContent = headerView.getHeaderView();
		// Added as list rows, the header and footer count in totalItemCount and in
		// getHeaderViewsCount.
		addHeaderView(headerView);
		headerContent.setVisibility(headerEnabled ? View.VISIBLE : View.INVISIBLE);
		headerLimit = headerView.getHeaderHeight();
		footerView = createFooterView(context);
		footerContent = footerView.getFooterView();
		addFooterView(footerView);
		footerContent.setVisibility(headerEnabled ? View.VISIBLE : View.INVISIBLE);
		footerLimit = footerView.getFooterHeight();
	}

	public boolean isFooterEnabled() {
		return footerEnabled;
	}

	public void computeScroll() {
		if (this.scroller.computeScrollOffset()) {
			if (this.scrollState == 0) {
				this.headerView.setOffset(this.scroller.getCurrY());
			} else {
				int n = screenHeight - this.scroller.getCurrY();
				footerView.setOffset(n);
				// Fires once, after stopPullUp, when the closing footer reaches 0.
				if (n == 0 && footerDone) {
					setSelection(0);
					footerDone = false;
				}
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	public void setHeaderText(String message) {
		headerView.showInfo(message);
	}

	public void setFooterText(String message) {
		footerView.showInfo(message);
	}

	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (touchExcludedView != null) {
			Rect rect = new Rect();
			touchExcludedView.getHitRect(rect);
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			if (rect.contains(x, y)) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		if (lastOffset <= 0) {
			lastOffset = itemCount - getHeaderViewsCount() - getFooterViewsCount();
		} else if (totalItemCount - itemCount > 0) {}
		// Mirrors totalItemCount, which includes the header and footer rows.
		itemCount = totalItemCount;
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	public boolean onTouchEvent(MotionEvent ev) {
		if (lastRawY == -1) {
			lastRawY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastRawY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// At the first row with no footer pulled, a release past headerLimit + 80 starts a
			// refresh unless one is running. At the last row, a release past footerLimit + 80
			// starts a load. The matching view then settles.
			if (getFirstVisiblePosition() == 0 && footerView.getOffset() <= 0) {
				if (headerEnabled && !headerRefreshing && headerView.getOffset() > headerLimit + 80) {
					headerRefreshing = true;
					headerView.setState(2);
					if (refreshListener != null) {
						logger.debug("[list]start to pull-down-refresh");
						refreshListener.onRefresh();
					}
				}
				settleHeader();
			} else if (getLastVisiblePosition() == itemCount - 1
					&& (getFirstVisiblePosition() > 0 || footerView.getOffset() > 0)) {
				if (footerEnabled && footerView.getOffset() > footerLimit + 80) {
					startFooterRefresh();
					footerView.setState(footerRefreshing ? 2 : 0);
				}
				settleFooter();
			}
			lastRawY = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastRawY;
			lastRawY = ev.getRawY();
			// Unlike the grid versions, the move is not consumed and still reaches
			// super.onTouchEvent; the setSelection calls inside moveHeader and moveFooter hold the
			// list at that end.
			if (headerEnabled && getFirstVisiblePosition() == 0 && (headerView.getOffset() > 0 || dy > 0)) {
				// Dividing by 2.2 damps the pull: a 110-pixel move adds 50 to the offset.
				moveHeader(dy / 2.2F);
			} else if (footerEnabled && getLastVisiblePosition() == itemCount - 1
					&& (footerView.getOffset() > 0 || dy < 0)) {
				moveFooter(-dy / 2.2F);
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * Stores the listener for forwarding instead of giving it to the ListView, which keeps this
	 * view as its scroll listener.
	 */
	public void setOnScrollListener(OnScrollListener l) {
		scrollListener = l;
	}
}
