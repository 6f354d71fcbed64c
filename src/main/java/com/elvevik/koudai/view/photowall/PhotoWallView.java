/*
 * Adds pull-to-refresh and load-more to a multi-column list. During a drag, onTouchEvent grows the
 * header or footer through pullHeader and pullFooter, with the finger movement damped by 2.2. On
 * release it either calls the refresh listener or starts load-more, and then animateHeaderBack or
 * animateFooterBack starts the Scroller. computeScroll applies each Scroller frame to the header
 * or the footer, depending on scrollTarget. The view registers itself as its own scroll listener
 * and passes the events on to the client listener. The refresh and load-more flags stay set until
 * the client calls finishRefresh or finishLoadMore.
 */
package com.elvevik.koudai.view.photowall;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.elvevik.koudai.R;

/**
 * 下拉刷新ListView
 * 
 */
public class PhotoWallView extends MultiColumnListView implements ScrollListener2 {

	/**
	 * Client listener. setOnScrollListener stores it here because init registers this view itself
	 * with super.
	 */
	private ScrollListener2 scrollListener;
	private OnRefreshListener refreshListener;
	private Scroller scroller;
	/**
	 * 0 makes computeScroll resize the header; any other value resizes the footer.
	 */
	private int scrollTarget;
	/**
	 * -1 means there is no baseline for the current gesture. It is reset on up and cancel.
	 */
	private float lastTouchY = -1;
	private HeaderView headerView;
	private TextView headerTime;
	private FooterView footerView;
	private boolean headerVisible = true;
	private boolean headerTriggered = false;
	private boolean footerEnabled = true;
	private boolean loadingMore;
	private boolean adapterSet = false;
	private int totalItemCount;
	private boolean loadMoreEnabled = true;
	private View exemptView;

	public PhotoWallView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public PhotoWallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	// 动画持续时间
	private static final int ANIM_DURATION = 400;

	/**
	 * A refreshing header settles at headerHeight so the loading row stays shown; otherwise the
	 * header collapses to 0. Example: visible 300, headerHeight 120, refresh triggered, so the
	 * scroll goes from 300 by -180 and ends at 120. A refreshing header at or below headerHeight
	 * is left where it is.
	 */
	private void animateHeaderBack() {
		int scrollY = headerView.getVisibleHeight();
		if (scrollY == 0 || (headerTriggered && scrollY <= headerHeight)) {
			return;
		}
		if (headerTriggered && scrollY > headerHeight) {
			scrollTarget = 0;
			scroller.startScroll(0, scrollY, 0, headerHeight - scrollY, ANIM_DURATION);
		} else {
			scrollTarget = 0;
			scroller.startScroll(0, scrollY, 0, -scrollY, ANIM_DURATION);
		}
		invalidate();
	}

	private void animateFooterBack() {
		int scrollY = footerView.getVisibleHeight();
		if (scrollY > 0) {
			scrollTarget = 1;
			scroller.startScroll(0, scrollY, 0, -scrollY, ANIM_DURATION);
			invalidate();
		}
	}

	/**
	 * 加载更多
	 */
	final void startLoadMore() {
		loadingMore = true;
		// loading state
		footerView.setState(2);
		if (refreshListener != null) {
			refreshListener.onLoadMore();
		}
	}

	private void pullHeader(float dy) {
		// dy is already damped and may be negative, in which case the header shrinks.
		int distance = (int) dy + headerView.getVisibleHeight();
		headerView.setVisibleHeight(distance);

		if (headerVisible && !headerTriggered) {
			if (headerView.getVisibleHeight() > headerHeight) {
				headerView.setState(1);
			} else {
				headerView.setState(0);
			}
		}
		// Keeps the list pinned to its top while the header grows.
		setSelection(0);
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Calls super directly because the override below only stores the client listener.
		super.setOnScrollListener(this);
		headerView = new HeaderView(this, context);
		headerContent = (RelativeLayout) headerView.findViewById(R.id.ios_listview_header_content);
		headerTime = (TextView) headerView.findViewById(R.id.ios_listview_header_time);
		addHeaderView(headerView);
		headerContent.setVisibility(headerVisible ? View.VISIBLE : View.INVISIBLE);

		footerView = new FooterView(this, context);
		footerView.setOnClickListener(new FooterClickListener(this));
		if (!footerEnabled) {
			footerView.hide();
		}

		// HeaderView size initialization
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
	}

	private void pullFooter(float dy) {
		int distance = footerView.getVisibleHeight() + (int) dy;

		// Above 50 pixels the footer shows its release state; onTouchEvent uses the same 50 as the
		// threshold to start loading.
		if (footerEnabled && !loadingMore) {
			if (distance > 50)
				footerView.setState(1);
			else
				footerView.setState(0);
		}
		footerView.setVisibleHeight(distance);
	}

	/**
	 * 刷新完成时调用
	 */
	public void finishRefresh() {
		if (headerTriggered) {
			headerTriggered = false;
			animateHeaderBack();
		}
	}

	/**
	 * 加载更多完成时调用
	 */
	public void finishLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerView.setState(0);
		}
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only on the first call, so setting the adapter again does not add it
		// twice.
		if (!adapterSet) {
			adapterSet = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		// Starts loading early, when the last visible position passes totalItemCount - 8. Example:
		// 40 items, last visible 33 > 32, so loading starts. The firstVisible > 0 check stops it
		// from firing while the list sits at its top.
		if (getLastVisiblePosition() > totalItemCount - 8 && getFirstVisiblePosition() > 0) { // totalItemCount could be
																								// 0!
			if (!loadingMore) {
				if (loadMoreEnabled && footerEnabled) {
					startLoadMore();
				}
			}
		}
	}

	@Override
	public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Cached for onScrollStateChanged and the footer checks in onTouchEvent.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		if (footerView != null && footerEnabled) {
			// The footer is hidden while the first row is visible.
			if (firstVisibleItem == 0) {
				footerView.hide();
			} else {
				footerView.show();
			}
		}
	}

	/**
	 * 设置刷新入口
	 */
	public void setRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	@Override
	public void setOnScrollListener(ScrollListener2 scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset returns true while the animation runs; postInvalidate asks for
		// another frame, so this method runs again.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				headerView.setVisibleHeight(scroller.getCurrY());
			} else {
				footerView.setVisibleHeight(scroller.getCurrY());
			}
			postInvalidate();
		}
		super.computeScroll();
	}

	public void setHeaderVisible(boolean headerVisible) {
		this.headerVisible = headerVisible;
		headerContent.setVisibility(this.headerVisible ? View.VISIBLE : View.INVISIBLE);
	}

	public void setFooterEnabled(boolean enabled) {
		this.footerEnabled = enabled;
		if (!footerEnabled) {
			footerView.hide();
		} else {
			loadingMore = false;
			footerView.show();
			footerView.setState(0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Touches inside exemptView's hit rectangle are not intercepted, so that child keeps the
		// gesture.
		if (exemptView != null) {
			Rect exempt = new Rect();
			exemptView.getHitRect(exempt);
			if (exempt.contains((int) ev.getX(), (int) ev.getY())) {
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		// If no ACTION_DOWN was seen, the first event becomes the baseline, giving a dy of 0.
		if (lastTouchY == -1) {
			lastTouchY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float thisY = ev.getRawY();
			final float dy = thisY - lastTouchY;
			lastTouchY = ev.getRawY();

			// Pulls the header when the list is at its top and either the header is already open
			// or the finger moves down. A 110-pixel move grows the header by 50 pixels.
			if (headerVisible && getFirstVisiblePosition() == 0 && (headerView.getVisibleHeight() > 0 || dy > 0)) {
				pullHeader(dy / 2.2f);
			} else if (footerEnabled && getLastVisiblePosition() == totalItemCount - 1) {
				if ((footerView.getVisibleHeight() > 0 || dy < 0) && getFirstVisiblePosition() > 0) {
					// Negated because an upward finger move (dy < 0) should grow the footer.
					pullFooter(-dy / 2.2f);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastTouchY = -1;
			if (getFirstVisiblePosition() == 0) {
				// Releasing the header past its full height starts a refresh unless one is
				// running. Either way it animates back.
				if (headerVisible && !headerTriggered && headerView.getVisibleHeight() > headerHeight) {
					headerTriggered = true;
					headerView.setState(2);
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
				}
				// Runs whether or not a refresh started, so the header always settles.
				animateHeaderBack();
			} else if (getLastVisiblePosition() == totalItemCount - 1 && getFirstVisiblePosition() > 0) {
				if (footerEnabled && !loadingMore && footerView.getVisibleHeight() > 50) {
					startLoadMore();
				}
				animateFooterBack();
			}
			break;
		default:
			break;
		}
		// Passes the event to super so normal list scrolling continues.
		return super.onTouchEvent(ev);
	}

	/**
	 * Header顶部显示
	 */
	RelativeLayout headerContent;
	/**
	 * Header默认高度
	 */
	int headerHeight;
}
