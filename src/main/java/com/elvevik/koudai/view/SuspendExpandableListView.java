/*
 * ExpandableListView that, in sticky mode, paints the header of the group at the top of the list
 * over the rows and sends taps on it to that header. draw gets or reuses the header view from the
 * adapter, lays it out at the list's width, and pushes it up while the next group's header moves
 * in. The shared StickyHeader holds the view, its group and that offset. dispatchTouchEvent reads
 * it, so taps reach the header only after a draw has built one.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

public class SuspendExpandableListView extends ExpandableListView {
    /**
     * Off by default; while it is false, neither draw nor dispatchTouchEvent does anything extra.
     */
    private boolean stickyEnabled = false;
    /**
     * The header built by the last draw; set to null when there is no adapter or the top row has
     * no group.
     */
    private StickyHeader stickyHeader;

    public SuspendExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    public void setStickyEnabled(boolean stickyEnabled) {
        this.stickyEnabled = stickyEnabled;
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	try {
    		// Only ACTION_DOWN is checked; the later events of the same gesture go through the
    		// normal list dispatch.
    		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
    			if (stickyEnabled) {
    				if (stickyHeader != null) {
    					View hv = stickyHeader.view;
    					float y = ev.getY();
    					float x = ev.getX();
    					// The hit test shifts the header's bounds by the current offset, the same
    					// shift used when painting it.
    					if (x >= hv.getLeft() && y >= (hv.getTop()  + stickyHeader.offset) && x < hv.getRight() && y < (hv.getBottom() + stickyHeader.offset)) {
    						// A down event on the header goes to the header alone and is not
    						// passed to the list.
    						hv.dispatchTouchEvent(ev);
    						return true;
    					}
    				}
    			}
    		}
    	} catch (Exception ex) {
    	}

    	return super.dispatchTouchEvent(ev);
    }
  
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (stickyEnabled) {
            // implement the sticky header
            int firstVisiblePosition = getFirstVisiblePosition();
            // Packed position of the first visible flat row; its group part is the group that row
            // belongs to, whether the row is the group header or a child.
            long packedPosition = getExpandableListPosition(firstVisiblePosition);
            
            int groupPosition = getPackedPositionGroup(packedPosition);

            ExpandableListAdapter adapter = getExpandableListAdapter();
            // The group position is negative when the top row maps to no group.
            if (adapter == null || groupPosition < 0) {
                stickyHeader = null;
                return;
            }
            
            Object group = null;
            // group stays null when the position is out of range.
            if (adapter != null && adapter.getGroupCount() > groupPosition) {
                group = adapter.getGroup(groupPosition);
            }
            
            View headerView;
            // A new header is built only when the group object changes; the check compares
            // references, not equals.
            if (stickyHeader == null || stickyHeader.group != group) {
                // reuse the previous header view as the convert view
                headerView = adapter.getGroupView(groupPosition, true, (stickyHeader == null ? null
                        : stickyHeader.view), null);

                StickyHeader newInstance = new StickyHeader();
                newInstance.view = headerView;
                newInstance.group = group;

                stickyHeader = newInstance;
                headerView = newInstance.view;
                // The width is fixed to the list's width, and the unspecified height lets the
                // header take its natural height.
                headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(),
                        MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            } else {
                headerView = stickyHeader.view;
            }

            // push the header up when the next group header reaches it
            int nextPosition = getFlatListPosition(getPackedPositionForGroup(groupPosition + 1));
            int offset = 0;
            if (nextPosition <= getLastVisiblePosition()) {
                View nextView = getChildAt(nextPosition - firstVisiblePosition);
                if (nextView != null) {
                    if (nextView.getTop() < headerView.getMeasuredHeight()) {
                        offset = nextView.getTop() - headerView.getMeasuredHeight();
                    } 
                }
            } else if (getFirstVisiblePosition() == 0) {
                View firstView = getChildAt(0);
                if (firstView != null) {
                    offset = firstView.getTop();
                    if (offset < 0) {
                        offset = 0;
                    }
                }
            }
            
            // Kept for dispatchTouchEvent's hit test.
            stickyHeader.offset = offset;
            // Laid out at 0,0; where it appears on screen comes only from the canvas translation.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            canvas.translate(0, offset);
            drawChild(canvas, headerView, getDrawingTime());
            // Undoes the translation so the scrollbars are drawn at their normal place.
            canvas.translate(0, -offset);
            
            // re-draw scrollbar, so it is always on display.
            onDrawScrollBars(canvas);
        }
    }
}
