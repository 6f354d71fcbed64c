/*
 * Base for a scroll view that hosts a staggered grid between a pull-to-refresh header and a
 * pull-up footer, both made by subclasses through createHeaderView and createFooterView. Those run
 * inside this constructor, before any subclass field initializers. Drags at the top or bottom
 * change the header or footer offset. Releasing more than 80 pixels past that view's height calls
 * onRefresh or onLoadMore on the single RefreshListener, and a shared Scroller animates the view
 * back, with scrollState picking header or footer. refreshing and loadingMore keep cycles from
 * overlapping until stopPullDown or stopPullUp ends them.
 */
package com.elvevik.koudai.view.pulltorefresh;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.elvevik.koudai.R;
import com.elvevik.koudai.logging.Logger;
import com.elvevik.koudai.logging.LoggerFactory;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.view.photowall.StaggeredGridAdapterView;
import com.elvevik.koudai.view.photowall.AdapterListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPullToRefreshGridView extends ScrollView implements PullToRefreshView {

	public AbsPullToRefreshGridView(Context context, AttributeSet attributeSet) {

		super(context, attributeSet);

		logger = LoggerFactory.getLogger("ptr_gridview");
		lastRawY = -1.0F;
		headerEnabled = true;
		footerEnabled = true;
		itemList = new ArrayList();
		footerPulled = false;
		// Screen height is the base for the flipped Scroller coordinates the footer animation
		// uses.
		screenHeight = ToastUtil.getScreenHeight(context);
		setHorizontalFadingEdgeEnabled(false);
		scroller = new Scroller(context, new DecelerateInterpolator());
		headerView = createHeaderView(context);
		headerContent = headerView.getHeaderView();
		headerContent.setVisibility(headerEnabled ? View.VISIBLE : View.INVISIBLE);
		// Header and footer heights are read once here; each pull threshold is that height plus 80
		// pixels.
		headerLimit = headerView.getHeaderHeight();
		footerView = createFooterView(context);
		footerContent = footerView.getFooterView();
		footerContent.setVisibility(footerEnabled ? View.VISIBLE : View.INVISIBLE);
		footerLimit = footerView.getFooterHeight();

		gridView = new StaggeredGridAdapterView(context, attributeSet);
		gridView.scrollView = this;

		LinearLayout layout = new LinearLayout(context);
		// MATCH_PARENT params size the container inside the ScrollView.
		layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(headerView);
		layout.addView(gridView);
		layout.addView(footerView);
		container = layout;
		addView(container);
	}

	/**
	 * State 1 is set only past headerLimit + 80, the same test a release uses to start a refresh.
	 * Example: with headerLimit 60, the offset must pass 140.
	 */
	private void moveHeader(float dy) {
		headerView.setOffset((int) dy + headerView.getOffset());
		if ((headerEnabled) && (!refreshing)) {
			if (headerView.getOffset() > 80 + headerLimit)
				headerView.setState(1);
			else
				headerView.setState(0);
		}
	}

	/**
	 * Same as moveHeader, with the threshold at footerLimit + 80 and loadingMore in place of
	 * refreshing.
	 */
	private void moveFooter(float dy) {
		footerView.setOffset((int) dy + footerView.getOffset());
		if ((footerEnabled) && (!loadingMore))
			if (footerView.getOffset() > 80 + footerLimit)
				footerView.setState(1);
			else
				footerView.setState(0);
	}

	final void scrollToItem(int position, int offset) {
		int itemTop = gridView.getItemTop(position);
		if (itemTop != -1)
			scrollTo(0, itemTop + offset + this.gridView.getTop());
	}

	/**
	 * Animates the header over 400 ms, to headerLimit when refreshing and pulled past it,
	 * otherwise to 0. A refreshing header at or under headerLimit stays where it is.
	 */
	private void settleHeader() {
		int offset = headerView.getOffset();
		if (offset != 0 && (!refreshing || offset > headerLimit)) {
			int target;

			if (refreshing && offset > headerLimit)
				target = headerLimit;
			else
				target = 0;
			this.scrollState = 0;
			this.scroller.startScroll(0, offset, 0, target - offset, 400);
			invalidate();
		}
	}

	/**
	 * Chooses its target like settleHeader, but the Scroller runs in flipped coordinates, from
	 * screenHeight - offset upward by offset - target; computeScroll turns each value back with
	 * screenHeight minus it. Example: screenHeight 1920, offset 200 and target 0 animate from 1720
	 * to 1920, so the offset goes from 200 down to 0.
	 */
	private void settleFooter() {
		int offset = this.footerView.getOffset();
		if (offset != 0 && (!this.loadingMore || offset > this.footerLimit)) {
			int target;
			if (this.loadingMore && offset > this.footerLimit)
				target = this.footerLimit;
			else
				target = 0;
			this.scrollState = 1;
			int j = this.screenHeight - offset;
			this.scroller.startScroll(0, j, 0, offset - target, 400);
			invalidate();
		}
	}

	/**
	 * A load starts only when the footer is enabled and neither a load nor a header refresh runs.
	 * loadingMore is set even with no listener, and it stays set until stopPullUp.
	 */
	private void startFooterRefresh() {
		logger.debug("startFooterRefresh called");
		if ((footerEnabled) && (!loadingMore) && (!refreshing)) {
			loadingMore = true;
			if (refreshListener != null) {
				logger.debug("do Pull-up-refresh!");
				refreshListener.onLoadMore();
			}
		}
	}

	private View headerContent;
	private View footerContent;
	private PTRHeaderView headerView;
	private PTRFooterView footerView;
	private boolean headerEnabled;
	private boolean footerEnabled;
	/**
	 * True from a release that starts onRefresh until stopPullDown; it blocks footer loads and
	 * header state changes.
	 */
	private boolean refreshing;
	private boolean loadingMore;
	private StaggeredGridAdapterView gridView;
	/**
	 * 0 routes Scroller frames to the header, 1 to the footer.
	 */
	private int scrollState;
	private View container;
	private RefreshListener refreshListener;
	private List itemList;
	/**
	 * Raw Y of the previous touch event, or -1 between gestures.
	 */
	private float lastRawY;
	private int headerLimit;
	private int footerLimit;
	private int screenHeight;
	private boolean footerPulled;
	private ScrollListener scrollListener;
	private Logger logger;
	private boolean footerRefreshDone;
	private Scroller scroller;
	private View touchExcludedView;

	public int getItemPosition() {
		return gridView.getItemIndexBelow(getScrollY());
	}

	public int getItemOffset(int position) {
		return gridView.getItemTop(position) - getScrollY() + gridView.getTop();
	}

	/**
	 * Stops any touch scroll, then jumps to the item if the grid is laid out; otherwise it posts
	 * the jump to a Handler on the calling thread's looper.
	 */
	public void smoothScrollToItem(int position, int offset) {
		if (isInTouchMode()) {
			// a synthetic down followed by cancel stops any running touch scroll
			try {
				MotionEvent event = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, 1.0F, 1.0F, 0);
				onTouchEvent(event);
				event.setAction(MotionEvent.ACTION_CANCEL);
				onTouchEvent(event);
				event.recycle();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (gridView.laidOut) {
			scrollToItem(position, offset);
		} else {
			new Handler().post(new ScrollToItemTask(this, position, offset));
		}
	}

	public void setOnItemListener(AdapterListener listener) {
		this.gridView.setGridAdapter(listener);
	}

	public void setRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setHeaderEnabled(boolean enabled) {
		this.headerEnabled = enabled;
		this.headerContent.setVisibility(this.headerEnabled ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Same flow as smoothScrollToItem, for an absolute scroll Y.
	 */
	public void scrollToPixel(int y) {
		if (isInTouchMode())
			try {
				MotionEvent event = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, 1.0F, 1.0F, 0);
				onTouchEvent(event);
				event.setAction(MotionEvent.ACTION_CANCEL);
				onTouchEvent(event);
				event.recycle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		if (this.gridView.laidOut)
			scrollTo(0, y);
		else
			new Handler().post(new ScrollToPixelTask(this, y));
	}

	/**
	 * Only hides the footer content and blocks new pulls; a running load keeps its loadingMore
	 * flag.
	 */
	public void setFooterEnabled(boolean enabled) {
		this.footerEnabled = enabled;
		this.footerContent.setVisibility(this.footerEnabled ? View.VISIBLE : View.INVISIBLE);
	}

	public boolean isFooterEnabled() {
		return this.footerEnabled;
	}

	/**
	 * Clears refreshing before settleHeader, so the header animates to 0 rather than to
	 * headerLimit. The event is logged even when no refresh was running.
	 */
	public void stopPullDown() {
		if (this.refreshing) {
			logger.debug("stopPullingDown called");
			this.refreshing = false;
			settleHeader();
			this.headerView.showPullHint();
		}
		LoggerFactory.logEvent(R.string.kd_flurry_event_1475);
	}

	public void setColumnCount(int columnCount) {
		this.gridView.setColumnCount(columnCount);
	}

	/**
	 * Footer frames turn the Scroller's flipped Y back into an offset; postInvalidate keeps frames
	 * coming until the Scroller finishes.
	 */
	public void computeScroll() {
		if (this.scroller.computeScrollOffset()) {
			if (this.scrollState == 0)
				this.headerView.setOffset(this.scroller.getCurrY());
			else {
				int j = this.screenHeight - this.scroller.getCurrY();
				this.footerView.setOffset(j);
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	/**
	 * Clears loadingMore before settleFooter so the footer closes to 0, then resets the footer and
	 * jumps to scroll Y 0.
	 */
	public void stopPullUp() {
		logger.debug("stopPullingUp called");
		if (loadingMore) {
			logger.debug("footer-refresh stopped");
			loadingMore = false;
			footerRefreshDone = true;
			settleFooter();
			footerView.reset();
			footerView.showPullHint();
			scrollToPixel(0);
		}
		LoggerFactory.logEvent(R.string.kd_flurry_event_1475);
	}

	public AdapterView getAdapterView() {
		return gridView;
	}

	public void setHeaderText(String message) {
		headerView.showInfo(message);
	}

	public void setFooterText(String message) {
		footerView.showInfo(message);
	}

	public void fling(int velocityY) {
		super.fling(velocityY);
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (this.touchExcludedView != null) {
			Rect rect = new Rect();
			this.touchExcludedView.getHitRect(rect);
			if (rect.contains((int) event.getX(), (int) event.getY())) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(event);
	}

	/**
	 * While the enabled footer's top is within the visible area, each layout scrolls to the
	 * container height minus this view's height, the lowest scroll position. Example: a 2400-pixel
	 * container in an 1800-pixel view scrolls to 600.
	 */
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (this.footerEnabled && (this.footerView.getTop() <= this.getScrollY() + this.getHeight())) {
			int scrollValue = container.getMeasuredHeight() - (b - t);
			logger.debug("scrollValue=" + scrollValue + ", b=" + b + ", t=" + t + ", b-t=" + (b - t));
			scrollTo(0, scrollValue);
		}
	}

	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		this.gridView.requestUpdate();
		if (this.scrollListener != null)
			scrollListener.onScrolled(oldy, y);
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean bool = true;
		if (this.lastRawY == -1.0F)
			this.lastRawY = event.getRawY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.lastRawY = event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// At the top with the header pulled out, a release past headerLimit + 80 starts one
				// refresh, and the header always settles. Otherwise, with the footer visible, a
				// release past footerLimit + 80 starts a load and the footer settles.
				if (getScrollY() == 0 && this.headerView.getOffset() > 0) {
					if ((this.headerEnabled) && (!this.refreshing)
							&& (this.headerView.getOffset() > this.headerLimit + 80)) {
						this.refreshing = true;
						this.headerView.setState(2);
						if (this.refreshListener != null) {
							logger.debug("[grid]start to pull-down-refresh");
							this.refreshListener.onRefresh();
						}
					}
					settleHeader();
				} else if (this.footerView.getTop() < getScrollY() + getHeight()) {
					if ((this.footerEnabled) && (this.footerView.getOffset() > this.footerLimit + 80)) {
						startFooterRefresh();
						// State 2 only if startFooterRefresh actually began a load; otherwise the
						// footer returns to 0.
						footerView.setState(this.loadingMore ? 2 : 0);
					}
					settleFooter();
				}
				// Reset after the checks so the next gesture starts with a fresh dy.
				this.lastRawY = -1.0F;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = event.getRawY() - this.lastRawY;
				this.lastRawY = event.getRawY();
				// pulling the header or footer consumes the event
				if ((this.headerEnabled) && (getScrollY() == 0)
						&& ((this.headerView.getOffset() > 0) || (dy > 0.0F))) {
					// Dividing by 2.2 damps the pull: a 110-pixel move adds 50 to the offset.
					moveHeader(dy / 2.2F);
					return bool;
				}
				// Uses <=, unlike the release test, so a footer whose top sits exactly at the
				// bottom edge can still be pulled.
				if ((footerEnabled) && (footerView.getTop() <= getScrollY() + getHeight())
						&& ((footerView.getOffset() > 0) || (dy < 0.0F))) {
					moveFooter(-dy / 2.2F);
					footerPulled = true;
					return bool;
				}
				break;
			default:
				break;
		}
		bool = super.onTouchEvent(event);
		return bool;
	}
}
