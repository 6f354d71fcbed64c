/*
 * ListView with a pull-down header that starts a refresh and a pull-up footer that starts loading
 * more, both driven from onTouchEvent. Move events add damped finger deltas to the header height
 * or to the footer's bottom margin. On release, a refresh or load-more starts if the pull passed
 * its threshold. A Scroller then animates the header or footer back; computeScroll advances it
 * frame by frame, and scrollTarget picks which one it moves. onScroll can also start load-more on
 * its own when the visible rows come near the end. The list registers itself as its own scroll
 * listener and forwards scroll events to the one given to setOnScrollListener.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.stats.LoggerFactory;

public class IOSListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * -1 means no touch is being tracked; it is reset on up or cancel.
     */
    private float lastY = -1; // save event y
    private Scroller scroller; // used for scroll back

    private boolean pullDownEnabled = true;
    private boolean refreshing = false;
    /**
     * A header taller than this on release starts a refresh, and while refreshing the header
     * settles back to this height.
     */
    int headerTriggerHeight;

    private boolean loadMoreEnabled = true;
    private boolean loadingMore = false;
    /**
     * Guards setAdapter so the footer is added only once.
     */
    private boolean footerAdded = false;
    private boolean autoLoadEnabled = true;
    /**
     * Last total count reported to onScroll. It counts header and footer rows too, so the footer
     * row's position is totalItemCount - 1.
     */
    private int totalItemCount;
    /**
     * Stays at -1 or below until an onScroll call sees a previous count larger than the header and
     * footer rows. After that it holds the number of data rows at that moment.
     */
    private int autoLoadOffset = -1;

    private OnScrollListener scrollListener; // user's scroll listener

    // callback for pull refresh and load more
    private LoadMoreListener mListener;

    // -- header view
    private IOSListView$IOSListViewHeader header;
    /**
     * Shown only when pull-down is enabled; the header row stays in the list either way.
     */
    RelativeLayout headerContent;
    private TextView headerTimeView;
    // touches inside this view are not intercepted by the list
    private View excludeView;

    // -- footer view
    private IOSListView$IOSListViewFooter footer;

    public IOSListView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    public IOSListView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        scroller = new Scroller(context, new DecelerateInterpolator());
        // Calls super because the override of setOnScrollListener below only stores the caller's
        // listener.
        super.setOnScrollListener(this);

        // init header view
        header = new IOSListView$IOSListViewHeader(context);
        headerContent = (RelativeLayout) header.findViewById(R.id.ios_listview_header_content);
        headerTimeView = (TextView) header.findViewById(R.id.ios_listview_header_time);
        // Added in the constructor, so this header comes before any header a caller adds later.
        addHeaderView(header);
        headerContent.setVisibility(pullDownEnabled ? View.VISIBLE : View.INVISIBLE);

        // init footer view
        footer = new IOSListView$IOSListViewFooter(context);
        footer.setOnClickListener(new FooterClickListener(this));
        if (!loadMoreEnabled) {
            footer.hideContent();
        }

        // listen for header layout changes
        header.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
    }

    private void pullHeader(float delta) {
        // The new height is the current height plus the damped delta. The ready/normal state is
        // chosen only when pull-down is enabled and no refresh is running.
        final int visibleHeight = header.getVisibleHeight();

        header.setVisibleHeight((int) delta + visibleHeight);

        if (pullDownEnabled && !refreshing) {
            if (header.getVisibleHeight() > headerTriggerHeight) {
                header.setState(IOSListView$IOSListViewHeader.STATE_READY);
            } else {
                header.setState(IOSListView$IOSListViewHeader.STATE_NORMAL);
            }
        }
        setSelection(0); // scroll to top each scroll
    }

    private void pullFooter(float delta) {
        // Positive delta means an upward pull, because the caller negates the finger movement. For
        // example, margin 40 plus 15 gives 55, which is above 50, so the footer shows the ready
        // hint.
        int height = footer.getBottomMargin() + (int) delta;
        if (loadMoreEnabled && !loadingMore) {
            if (height > 50) { // exceed triggered load more height
                footer.setState(IOSListView$IOSListViewFooter.STATE_READY);
            } else {
                footer.setState(IOSListView$IOSListViewFooter.STATE_NORMAL);
            }
        }
        // If the sum is negative, setBottomMargin ignores it and the margin stays as it was.
        footer.setBottomMargin(height);
    }

    /**
     * Tells computeScroll whether the shared Scroller is driving the header or the footer.
     * Starting one scroll-back retargets the other.
     */
    private int scrollTarget;

    /**
     * Worked case: while refreshing, with height 300 and trigger 200, the header scrolls from 300
     * by -100 and ends at 200 after 400 ms. When not refreshing, it scrolls all the way to 0.
     */
    private void resetHeader() {
        int visibleHeight = header.getVisibleHeight();

        if (visibleHeight == 0)
            return; // return if header is hidden

        // refreshing and header isn't shown fully. do nothing.
        if (refreshing && visibleHeight <= headerTriggerHeight) {
            return;
        }

        int finalHeight = 0; // default:scroll back to dismiss header.
        // is refreshing, just scroll back to show all the header.
        if (refreshing && visibleHeight > headerTriggerHeight) {
            finalHeight = headerTriggerHeight;
        }

        scrollTarget = SCROLL_BACK_HEADER;
        scroller.startScroll(0, visibleHeight, 0, finalHeight - visibleHeight, 400);
        // trigger computeScroll
        invalidate();
    }

    private void resetFooter() {
        // Animates the bottom margin from its current value to 0 over 400 ms; nothing happens when
        // the margin is already 0.
        int deltay = footer.getBottomMargin();
        if (deltay > 0) {
            scrollTarget = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, deltay, 0, -deltay, 400);
            invalidate();
        }
    }

    /**
     * Time and item count of the last load-more request. The record is replaced only when the
     * count is unchanged and more than 1000 ms have passed since it was made.
     */
    private ScrollState loadRecord;

    final void startLoadMore() {
        // Requires load-more enabled, no load running and no refresh running. loadingMore is set
        // even when no listener is attached and stays true until loadMoreComplete or
        // setLoadMoreEnabled(true).
        if (loadMoreEnabled && !loadingMore && !refreshing) {
            loadingMore = true;
            footer.setState(IOSListView$IOSListViewFooter.STATE_LOADING);
            if (mListener != null) {
                if (loadRecord == null) {
                    loadRecord = new ScrollState();
                    loadRecord.time = System.currentTimeMillis();
                    loadRecord.position = totalItemCount;
                } else if (totalItemCount == loadRecord.position && Math.abs(System.currentTimeMillis() - loadRecord.time) > 1000) {
                    loadRecord = new ScrollState();
                    loadRecord.time = System.currentTimeMillis();
                    loadRecord.position = totalItemCount;
                }
                mListener.onLoadMore();
            }
        }
    }

    public void refreshComplete() {
        // Clearing the flag before resetHeader makes it animate the header all the way to 0 rather
        // than holding it at the trigger height. The event is logged on every call.
        if (refreshing) {
            refreshing = false;
            resetHeader();
        }
        LoggerFactory.logEvent(R.string.kd_flurry_event_1223);
    }

    public void setRefreshListener(LoadMoreListener listener) {
        // This one listener receives both onRefresh and onLoadMore.
        this.mListener = listener;
    }

    public void setPullDownEnabled(boolean enabled) {
        this.pullDownEnabled = enabled;
        headerContent.setVisibility(pullDownEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void addHeaderView(View child) {
        super.addHeaderView(child);
    }

    public void loadMoreComplete() {
        // The event is logged even when no load was running.
        if (loadingMore) {
            loadingMore = false;
            footer.setState(IOSListView$IOSListViewFooter.STATE_NORMAL);
        }
        LoggerFactory.logEvent(R.string.kd_flurry_event_1224);
    }

    public void setAutoLoadEnabled(boolean autoLoad) {
        this.autoLoadEnabled = autoLoad;
    }

    /**
     * 关闭上拉加载功能,与它相反的是setLoadMoreEnabled(true)
     */
    public void disableLoadMore() {
        setLoadMoreEnabled(false);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!loadMoreEnabled) {
            footer.hideContent();
        } else {
            // Enabling also clears loadingMore, so a load that never completed cannot block new
            // triggers.
            loadingMore = false;
            footer.showContent();
            footer.setState(IOSListView$IOSListViewFooter.STATE_NORMAL);
        }
    }

    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    // damping applied to finger movement while pulling
    private static final float OFFSET_RADIO = 2.2F;

    // 这里负责header和footer的回滚动画
    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while the animation runs, and postInvalidate schedules
        // another frame, so this method repeats until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            if (scrollTarget == SCROLL_BACK_HEADER) {
                header.setVisibleHeight(scroller.getCurrY());
            } else {
                footer.setBottomMargin(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getHitRect gives the rect in its parent's coordinates, while the event is in this view's
        // coordinates. The check only lines up when excludeView is a direct child of this list.
        if (excludeView != null) {
            // touches inside excludeView are left to it
            Rect headerRect = new Rect();
            excludeView.getHitRect(headerRect);
            if (headerRect.contains((int) ev.getX(), (int) ev.getY())) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalCount);
        }

        // Worked case: with 1 header and 1 footer, the first call gives 0 - 1 - 1 = -2, so the
        // value is computed again next time. If the previous count was 22, it becomes 20.
        if (autoLoadOffset <= 0) {
            autoLoadOffset = this.totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        } else if (totalCount - this.totalItemCount > 0) {
        }
        // 记录总共的条目数
        this.totalItemCount = totalCount;

        // Worked case: with totalCount 22, 1 header, 1 footer and autoLoadOffset 20, the limit is
        // 22 - 2 - 10 = 10. Load-more starts once the last visible position passes 10, but not
        // while the header row at position 0 is visible.
        if (getLastVisiblePosition() > this.totalItemCount - getHeaderViewsCount() - getFooterViewsCount() - (autoLoadOffset > 0 ? autoLoadOffset / 2 : 5) && getFirstVisiblePosition() > 0 && !loadingMore
                && autoLoadEnabled && loadMoreEnabled) {
            startLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }

        if (footer != null && loadMoreEnabled) {
            // While the top row is visible the footer content collapses, and it comes back once
            // the list scrolls down.
            if (getFirstVisiblePosition() == 0) {
                footer.hideContent();
            } else {
                footer.showContent();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the down event never reached this method, the first event seen sets the baseline, so
        // the first move does not produce a huge delta.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }

        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastY = ev.getRawY();
            break;
        case MotionEvent.ACTION_MOVE:
            // Positive when the finger moves down since the last event.
            final float deltaY = ev.getRawY() - lastY;
            lastY = ev.getRawY();
            if (pullDownEnabled && getFirstVisiblePosition() == 0 && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                // the first item is showing, header has shown or pull down.
                pullHeader(deltaY / OFFSET_RADIO);
            } else if (loadMoreEnabled && getLastVisiblePosition() == totalItemCount - 1 && (footer.getBottomMargin() > 0 || deltaY < 0) && getFirstVisiblePosition() > 0) {
                // last item, already pulled up or want to pull up.
                pullFooter(-deltaY / OFFSET_RADIO);
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            lastY = -1; // reset

            // On release at the top, a refresh starts if the header is past the trigger and none
            // is running. resetHeader then either collapses the header or settles it at the
            // trigger height.
            if (getFirstVisiblePosition() == 0) {
                // invoke refresh
                if (pullDownEnabled && !refreshing && header.getVisibleHeight() > headerTriggerHeight) {
                    refreshing = true;
                    header.setState(IOSListView$IOSListViewHeader.STATE_REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
                resetHeader();
            } else if (getLastVisiblePosition() == totalItemCount - 1 && getFirstVisiblePosition() > 0) {
                // invoke load more.
                if (loadMoreEnabled && (footer.getBottomMargin() > 50)) {
                    startLoadMore();
                }
                resetFooter();
            }
            break;
        default:
            break;
        }
        // The event always reaches ListView as well, so normal scrolling keeps working alongside
        // the pull handling.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // make sure IOSListViewFooter is the last footer view, and only add once.
        if (!footerAdded) {
            footerAdded = true;
            // The footer is added before super.setAdapter so the list wraps the adapter with it
            // already in place; older Android releases require this order for footer views.
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Only stores the listener; this view stays the one registered with ListView and forwards
        // both callbacks.
        scrollListener = l;
    }
}
