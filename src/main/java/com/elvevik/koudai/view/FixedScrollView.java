/*
 * ScrollView holding a header sized to its own height above a content view; scrolling stops at the
 * content's measured height, and touches are shared between header and scroll. onMeasure sizes the
 * header, computeScroll clamps the scroll offset and onLayout keeps the offset across layouts.
 * dispatchTouchEvent records the down point that onInterceptTouchEvent measures drags from. A
 * BackHandler decides interception once scrolled past the content. setHeaderView and
 * setContentView must be called before touches arrive, since interception reads both.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;

public class FixedScrollView extends ScrollView {

    private static final Logger LOG = LoggerFactory.getLogger("elvevik");

    /**
     * Paging touch slop in pixels; horizontal header drags need half of it, vertical ones all of
     * it.
     */
    private int touchSlop;

    private BackHandler scrollListener;

    private View headerView;

    private View contentView;
    
    private Point lastDownPoint = new Point();
    
    private Rect hitRect = new Rect();
    
    public FixedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));
        setSmoothScrollingEnabled(false);
        
        LOG.debug("viewPagerTouchSlop: " + touchSlop);
    }

    public void setHeaderView(View view) {
        this.headerView = view;
    }

    public void setScrollListener(BackHandler listener) {
        scrollListener = listener;
    }

    public void setContentView(View view) {
        contentView = view;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        
        // Clamps the offset: with content 800 px tall, a scroll to 950 is set back to 800.
        if(contentView != null && getScrollY() > contentView.getMeasuredHeight()){
        	int scrollX = getScrollX();
        	scrollTo(scrollX, contentView.getMeasuredHeight());
        }
        
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only down events are recorded, and dispatch runs before interception, so later events
        // always measure from the latest down.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            lastDownPoint.y = (int) event.getY();
            lastDownPoint.x = (int) event.getX();
        }
        return super.dispatchTouchEvent(event);
    }
    
    

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Deltas from the last down point; a positive dy means the finger moved down.
        float dx = event.getX() - lastDownPoint.x;
        float dy = event.getY() - lastDownPoint.y;
        headerView.getHitRect(hitRect);
        
        // The event is offset by the current scroll and compared with the header's hit rectangle;
        // with slop 24, dx 15 and dy 5 pass both tests (15 > 10 and 15 > 12).
        if(hitRect.contains((int)event.getX() + getScrollX(),(int)event.getY() + getScrollY()) 
                && Math.abs(dx) > Math.abs(dy)*2 && Math.abs(dx) > touchSlop/2){
        	// horizontal drag on the header is left to the header's children
        	return false;
        } 
        // Needs the full slop and a scroll above the content height; the copy is fed to
        // onTouchEvent as a down so the drag starts from the current point, then recycled.
        if(this.getScrollY() < contentView.getMeasuredHeight() && 
                hitRect.contains((int)event.getX() + getScrollX(),(int)event.getY() + getScrollY()) && Math.abs(dy) > touchSlop){
            // vertical drag on the header: restart as a down event and take over
            MotionEvent resetDownMotionEvent = MotionEvent.obtain(event);
            resetDownMotionEvent.setAction(MotionEvent.ACTION_DOWN);
            onTouchEvent(resetDownMotionEvent);
            resetDownMotionEvent.recycle();
            return true;
        }else if (event.getAction() != MotionEvent.ACTION_DOWN && scrollListener != null
                && headerView != null
                && getScrollY() >= contentView.getMeasuredHeight()) {
            // Each handleBackPress call must return true, and the remaining tests reduce to dy >=
            // 20 and dy >= |dx|: dy 30 with dx 10 is handed to the ScrollView, dy 15 is not.
            if (scrollListener.handleBackPress()
            		&& !(scrollListener.handleBackPress()&&(dy < 0 || Math.abs(dy) < Math.abs(dx)))
            		&& !(scrollListener.handleBackPress()&&(dy < 20))) {
                try {
                    return super.onInterceptTouchEvent(event);
                }
                catch (IllegalArgumentException e) {
                    return false;
                }
            }
            return false;
        }else{
            try {
                return super.onInterceptTouchEvent(event);
            }
            catch (IllegalArgumentException e) {
                return false;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Saved before super.onLayout and restored after, so a layout pass does not move the
        // scroll position.
        int scrollX = getScrollX(); 
        int scrollY = getScrollY();
        
        super.onLayout(changed, l, t, r, b);
        scrollTo(scrollX,scrollY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // The header gets the scroll view's own height, so it fills one viewport; skipped when the
        // height is unknown.
        if (height > 0 && headerView != null) {
            ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
            layoutParams.height = height;

            headerView.setLayoutParams(layoutParams);
        }
        
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
