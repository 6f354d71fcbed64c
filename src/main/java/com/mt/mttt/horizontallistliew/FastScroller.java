/*
 * Draws and drives a draggable scroll thumb on the right edge of an AbsHorizontalListView, plus a
 * section label overlay while the thumb is dragged. The list view feeds it onScroll to decide
 * whether the thumb is needed and where it sits, layoutViews when its size changes, draw each
 * frame, and onInterceptTouch and handleTouch for touches. All of these share one state value
 * (none, visible, dragging, fading). A delayed FadeTask on the handler moves visible into fading,
 * and draw shrinks and fades the thumb until its alpha reaches zero and the state goes back to
 * none. Dragging turns the thumb's vertical position into a fraction, and scrollToFraction maps
 * that fraction to an item, through the adapter's SectionIndexer when there is one.
 */
package com.mt.mttt.horizontallistliew;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.mt.mttt.R;

/**
 * Helper class that handles an {@link AbsHorizontalListView} and a {@link SectionIndexer} and does the
 * fast scrolling.
 */
class FastScroller {
    /**
     * Minimum ratio of total items to visible items for the scrollbar to be needed.
     */
    private static int MIN_SCROLL_RATIO = 4;
    
    /**
     * State variables, 4 states: none, visible when list is scrolling, dragging when the user
     * is actively interacting with the scroll bar via dragging it, and fading out.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_VISIBLE = 2;
    private static final int STATE_DRAGGING = 3;
    private static final int STATE_FADING = 4;

    private BaseAdapter adapter;
    private AbsHorizontalListView listView;

    /** The scrollbar thumb. */
    private Drawable thumb;

    /**
     * Thumb size in pixels, read from dimension resources in setThumb and used for bounds, hit
     * testing and invalidation.
     */
    private int thumbW;
    private int thumbH;
    /**
     * Background drawn behind the section label while dragging; layoutViews sets its bounds from
     * overlayRect.
     */
    private Drawable overlay;


    /**
     * Created on the constructing thread; it runs fadeTask after the delays posted in onScroll and
     * handleTouch.
     */
    private final Handler handler = new Handler();

    /**
     * Square box of overlaySize pixels that layoutViews centres horizontally and places a tenth of
     * the view height from the top; draw centres the label inside it.
     */
    private RectF overlayRect;
    private int overlaySize;
    /**
     * Set by scrollToFraction from the chosen section, and drawn only while dragging with
     * showSectionText true.
     */
    private String sectionText;
    private boolean showSectionText;


    private FadeTask fadeTask;

    private Paint textPaint;

    private int state = STATE_NONE;

    /**
     * Whether we can jump to section upon drag. When we draw the fastscroller or when jump to
     * position actually happens, we set this variable to false.
     */
    private boolean canJumpToPosition;

    /** The last known total number of items in the listview. */
    private int lastTotalCount = -1;

    /** Keep a copy of the last scroll position. */
    private int lastScrollPos;

    /**
     * Top of the thumb in view pixels. The thumb's own bounds always start at y 0, so draw applies
     * this offset by translating the canvas.
     */
    private int thumbY;

    /**
     * Should we use the fast scroller, ie: is there enough items in the ListView to even bother?
     */
    private boolean scrollbarNeeded;

    /** Whether the thumb bounds need to be reset by updateThumb. */
    private boolean layoutDirty;

    /** If the adapter has headers, we need to know so we can adjust the position accordingly. */
    private int headerViewCount;

    /**
     * Set by updateAdapter. The indexer stays null unless the unwrapped adapter implements
     * SectionIndexer. Without an indexer, sections holds a single space, which scrollToFraction
     * treats as having no sections.
     */
    private SectionIndexer sectionIndexer;
    private Object[] sections;
    
    /**
     * Loads resources, creates the fade task and the text paint, and reads the list's adapter
     * straight away.
     */
    public FastScroller(Context context, AbsHorizontalListView listView) {
        this.listView = listView;
        init(context);
    }

    /**
     * Posted with a delay to begin the fade. When the state is not fading, it records the start
     * time and enters fading. When it runs during a fade, it invalidates the list while alpha
     * remains, or hides the scroller once alpha is zero.
     */
    public class FadeTask implements Runnable {

        long startTime;
        long duration;
        
        /**
         * Alpha used whenever the scroller is not fading; the fade falls linearly from this value
         * to 0 over FADE_DURATION.
         */
        final static int MAX_ALPHA = 208;
        final static long FADE_DURATION = 200; // ms
        
        public void run() {
            if (getState() != STATE_FADING) {
                // Not fading yet, so start fading out
                start();
                return;
            }
            if (getAlpha() > 0) {
                listView.invalidate();
            } else {
                setState(STATE_NONE);
            }
        }
        
        void start() {
            duration = FADE_DURATION;
            startTime = SystemClock.uptimeMillis();
            setState(STATE_FADING);
        }
        
        int getAlpha() {
            if (getState() != STATE_FADING) {
                return MAX_ALPHA;
            }
            long now = SystemClock.uptimeMillis();
            if (now > startTime + duration) {
                return 0;
            }
            // Linear fall-off: 100 ms into the 200 ms fade gives 208 - 100 * 208 / 200 = 104.
            return (int) (MAX_ALPHA - ((now - startTime) * MAX_ALPHA / duration));
        }
    }

    /**
     * Runs the side effects of entering a state before storing it, so getState() inside the switch
     * still returns the previous state. Entering none, visible or dragging cancels a pending fade;
     * entering fading only invalidates the thumb's rectangle so that draw starts animating.
     */
    public void setState(int state) {
        switch (state) {
        case STATE_NONE:
            handler.removeCallbacks(fadeTask);
            listView.invalidate();
            break;
        case STATE_VISIBLE:
            // updateThumb restores the bounds and alpha a fade may have changed, but only when
            // arriving from a different state.
            if (getState() != STATE_VISIBLE) {
                updateThumb();
            }
            handler.removeCallbacks(fadeTask);
            break;
        case STATE_DRAGGING:
            handler.removeCallbacks(fadeTask);
            break;
        case STATE_FADING:
            int left = listView.getWidth() - thumbW;
            listView.invalidate(left, thumbY, left + thumbW, thumbY + thumbH);
            break;
        }
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * Puts the thumb at full size against the right edge, with the non-fading alpha. The bounds
     * start at y 0 because draw adds thumbY by translating the canvas.
     */
    private void updateThumb() {
        int left = listView.getWidth() - thumbW;
        thumb.setBounds(left, 0, left + thumbW, thumbH);
        thumb.setAlpha(FadeTask.MAX_ALPHA);
    }

    /**
     * This sets the scrollbar thumb drawable which makes drawing it easier.
     * 
     * @param thumb the drawable used for scroll bar
     */
    private void setThumb(Context context, Drawable thumb) {
        this.thumb = thumb;
        thumbW = context.getResources().getDimensionPixelSize(R.dimen.fastscroll_thumb_width);
        thumbH = context.getResources().getDimensionPixelSize(R.dimen.fastscroll_thumb_height);
        // Makes the next onScroll call updateThumb so the bounds match the new size.
        layoutDirty = true;
    }

    private void init(Context context) {
        Resources res = context.getResources();
        setThumb(context, res.getDrawable(R.drawable.scrollbar_handle_accelerated_anim2));
        overlay = res.getDrawable(R.drawable.menu_submenu_background);
        canJumpToPosition = true;
        updateAdapter();

        overlaySize = context.getResources().getDimensionPixelSize(R.dimen.fastscroll_overlay_size);
        overlayRect = new RectF();
        fadeTask = new FadeTask();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Label text is half the height of the overlay box.
        textPaint.setTextSize(overlaySize / 2);
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[] {
            android.R.attr.textColorPrimary
        });
        // Text colour is the default state of the theme's primary text colour.
        int textColor = ta.getColorStateList(ta.getIndex(0)).getDefaultColor();
        ta.recycle();
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        state = STATE_NONE;
    }

    void hide() {
        setState(STATE_NONE);
    }
    
    boolean isShowing() {
        return state != STATE_NONE;
    }

    /**
     * Draws nothing while hidden. During a fade, the visible width of the thumb is thumbW scaled
     * by alpha / 208, measured from the right edge, so at alpha 104 half the thumb shows.
     */
    public void draw(Canvas canvas) {
        if (state == STATE_NONE) {
            return;
        }

        int y = thumbY;
        int viewWidth = listView.getWidth();
        FadeTask fadeTask = this.fadeTask;

        int alpha = -1;
        if (state == STATE_FADING) {
            // Draw with alpha, gradually hiding the scrollbar
            alpha = fadeTask.getAlpha();
            // The thumb keeps its alpha for the first half of the fade; after that it draws at
            // twice the fade alpha, e.g. 104 when the fade alpha is 52.
            if (alpha < FadeTask.MAX_ALPHA / 2) {
                thumb.setAlpha(alpha * 2);
            }
            int left = viewWidth - thumbW * alpha / FadeTask.MAX_ALPHA;
            thumb.setBounds(left, 0, viewWidth, thumbH);
            // The bounds were altered here, so the next onScroll restores them through
            // updateThumb.
            layoutDirty = true;
        }

        // Shifts the canvas by thumbY only for the thumb, and undoes the shift before the overlay,
        // which uses absolute bounds.
        canvas.translate(0, y);
        thumb.draw(canvas);
        canvas.translate(0, -y);

        // If user is dragging the scroll bar, draw the alphabet overlay
        if (state == STATE_DRAGGING && showSectionText) {
            overlay.draw(canvas);
            final Paint textPaint = this.textPaint;
            float descent = textPaint.descent();
            final RectF rectf = overlayRect;
            // Baseline is the box centre plus a quarter of the box (half the text size) minus the
            // paint's descent, which centres the text vertically.
            canvas.drawText(sectionText, (int) (rectf.left + rectf.right) / 2,
                    (int) (rectf.bottom + rectf.top) / 2 + overlaySize / 4 - descent, textPaint);
        } else if (state == STATE_FADING) {
            // Alpha 0 ends the fade. Otherwise the thumb column is invalidated so draw runs again
            // on the next frame, which keeps the animation going.
            if (alpha == 0) {
                setState(STATE_NONE);
            } else {
                listView.invalidate(viewWidth - thumbW, y, viewWidth, y + thumbH);
            }
        }
    }

    /**
     * Receives the new width and height and lays out the thumb and the overlay box; the last two
     * parameters are not read.
     */
    void layoutViews(int w, int h, int oldx, int oldy) {
        Drawable thumb = this.thumb;
        if (thumb != null) {
            thumb.setBounds(w - thumbW, 0, w, thumbH);
        }

        final RectF rectf = overlayRect;
        // With w 1080, h 1920 and overlaySize 200, the box is left 440, right 640, top 192, bottom
        // 392.
        rectf.left = (w - overlaySize) / 2;
        rectf.right = rectf.left + overlaySize;
        rectf.top = h / 10; // 10% from top
        rectf.bottom = rectf.top + overlaySize;

        Drawable overlay = this.overlay;
        if (overlay != null) {
            overlay.setBounds((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom);
        }
    }

    /**
     * Decides whether the scroller is worth showing and places the thumb in proportion to the
     * first visible item. When that item changes, it shows the scroller and schedules a fade after
     * 1.5 s.
     */
    void onScroll(AbsHorizontalListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // The need check reruns only when the total changes and at least one item is visible,
        // which also avoids dividing by zero. With 40 items and 8 visible, 40 / 8 = 5 >= 4, so the
        // thumb is needed; with 30 items, 3 is not.
        if (lastTotalCount != totalItemCount && visibleItemCount > 0) {
            lastTotalCount = totalItemCount;
            scrollbarNeeded = lastTotalCount / visibleItemCount >= MIN_SCROLL_RATIO;
        }

        if (!scrollbarNeeded) {
            // No need to draw the fastscroller
            if (state != STATE_NONE) {
                setState(STATE_NONE);
            }
            return;
        }
        // max is the first visible index once the end is reached. While dragging, thumbY follows
        // the finger and is left alone. E.g. height 1000, thumbH 100 and item 16 of max 32 give
        // thumbY 450.
        int max = totalItemCount - visibleItemCount;
        if (max > 0 && state != STATE_DRAGGING) {
            thumbY = (listView.getHeight() - thumbH) * firstVisibleItem / max;
            if (layoutDirty) {
                updateThumb();
                layoutDirty = false;
            }
        }

        // Re-enables jumping, which scrollToFraction turns off, so a drag makes at most one jump
        // per reported scroll.
        canJumpToPosition = true;

        // Only a change of the first visible item shows the scroller; repeated calls at the same
        // position leave the state and the fade timer alone.
        if (firstVisibleItem == lastScrollPos) {
            return;
        } else {
            lastScrollPos = firstVisibleItem;
        }

        if (state != STATE_DRAGGING) {
            // setState(STATE_VISIBLE) removes any pending fadeTask before this post, so only the
            // newest delay is pending.
            setState(STATE_VISIBLE);
            final Handler handler = this.handler;
            handler.postDelayed(fadeTask, 1500);
        }
    }

    SectionIndexer getSectionIndexer() {
        return sectionIndexer;
    }

    /**
     * Reads the adapter lazily if none was captured yet.
     */
    Object[] getSections() {
        if (adapter == null && listView != null) {
            updateAdapter();
        }
        return sections;
    }

    
    /**
     * Unwraps a HeaderViewAdapter, keeping its header count so that positions can be shifted past
     * the headers, then stores the inner adapter and, if it is a SectionIndexer, its sections.
     * headerViewCount keeps its previous value when the adapter is not wrapped.
     */
    private void updateAdapter() {
        Adapter adapter = listView.getAdapter();
        sectionIndexer = null;
        if (adapter instanceof HeaderViewAdapter) {
            HeaderViewAdapter headerViewListAdapter = (HeaderViewAdapter) adapter;
            headerViewCount = headerViewListAdapter.getHeadersCount();
            adapter = headerViewListAdapter.getWrappedAdapter();
        }

        if (adapter instanceof SectionIndexer) {
            this.adapter = (BaseAdapter) adapter;
            sectionIndexer = (SectionIndexer) adapter;
            sections = sectionIndexer.getSections();
        } else {
            this.adapter = (BaseAdapter) adapter;
            // A single placeholder section sends scrollToFraction down its plain proportional
            // branch and hides the label.
            sections = new String[] {
                " "
            };
        }
    }

    /** Scrolls to the relative position where the fraction is between [0,1]. */
    private void scrollToFraction(float fraction) {
        // count includes header views, while the positions computed below are adapter positions
        // that get headerViewCount added when selected.
        final int count = listView.getCount();
        canJumpToPosition = false;

        // Threshold below which the position is not adjusted inside a section
        float per = 1f / count / 8f;

        // index is the section whose label is shown. It stays -1 on the proportional branch, so no
        // label appears there.
        int index = -1;
        int nextIndex = -1;
        if (sections != null && sections.length > 1) {
            // Find the correct section for this position
            final int sectionsLength = sections.length;
            int nSections = sectionsLength;
            // With 10 sections, fraction 0.37 picks section 3. Fraction 1.0 would give 10, so it
            // is clamped to the last section.
            int exactSection = (int) (fraction * nSections);
            if (exactSection >= nSections) {
                exactSection = nSections - 1;
            }
            // Calculate the nearest item in the list we must go to so that the other pixels match up
            int sectionPos = sectionIndexer.getPositionForSection(exactSection);
            int pos = sectionPos;
            int startIndex = exactSection;
            index = exactSection;
            // Obtain the next section
            nextIndex = exactSection + 1;
            // Start of the following section, or the item count when the chosen section is the
            // last one.
            int nextNextPos = count;
            if (exactSection < sectionsLength - 1) {
                nextNextPos = sectionIndexer.getPositionForSection(nextIndex);
            }
            // Make sure we skip empty sections and get to the right place
            if (nextNextPos == sectionPos) {
                int prevIndex = exactSection;
                while (prevIndex > 0) {
                    prevIndex--;
                    pos = sectionIndexer.getPositionForSection(prevIndex);
                    if (pos != sectionPos) {
                        startIndex = prevIndex;
                        index = prevIndex;
                        break;
                    } else if (prevIndex == 0) {
                        index = 0;
                    }
                }
            }
            // Make sure we skip empty sections
            for (int i = nextIndex; i < sectionsLength - 1; i++) {
                if (sectionIndexer.getPositionForSection(i + 1) == nextNextPos) {
                    nextIndex = i + 1;
                } else {
                    break;
                }
            }
            // Find the fractions at which the section starts and ends
            float sectionStartFraction = startIndex / (float) nSections;
            float sectionEndFraction = nextIndex / (float) nSections;
            int extraPixels = 0;
            // Don't adjust by a small fraction if we're at the start of the exact section
            if (startIndex != exactSection || !(fraction - sectionStartFraction < per)) {
                extraPixels =
                    (int) (((nextNextPos - pos) * (fraction - sectionStartFraction)
                            / (sectionEndFraction - sectionStartFraction)));
            }
            pos += extraPixels;
            // Clamp keeps the target on the last item when the interpolation overshoots.
            if (pos >= count) {
                pos = count - 1;
            }
            // HorizontalListView aligns the item to its left edge, while other list types use
            // plain selection; both add headerViewCount to skip the headers.
            if (listView instanceof HorizontalListView) {
                ((HorizontalListView) listView).setSelectionFromLeft(pos + headerViewCount,
                        0);
            } else {
                listView.setSelection((pos + headerViewCount));
            }
        } else {
            // Without sections, the fraction maps straight to an item: 0.5 of 200 items selects
            // item 100 plus the header count.
            int pos2 = (int) (fraction * count);
            if (listView instanceof HorizontalListView) {
                ((HorizontalListView) listView).setSelectionFromLeft(pos2 + headerViewCount,
                        0);
            } else {
                listView.setSelection((pos2 + headerViewCount));
            }
        }

        if (index >= 0) {
            sectionText = sections[index].toString();
            // A single-space label, the placeholder used when there are no sections, is never
            // shown.
            showSectionText = !sectionText.equals(" ") && index < sections.length;
        } else {
            showSectionText = false;
        }
    }
    
    /**
     * Sends the list a synthetic ACTION_CANCEL so a gesture it had already started ends when the
     * thumb takes over.
     */
    private void cancelListViewTouch() {
        MotionEvent cancelEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
        listView.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
    }

    /**
     * While the scroller is shown, returns true for a down event on the thumb and enters dragging;
     * it returns false for every other event.
     */
    boolean onInterceptTouch(MotionEvent ev) {
        if (state <= STATE_NONE) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isOnThumb(ev.getX(), ev.getY())) {
                setState(STATE_DRAGGING);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for the events it consumes. A down on the thumb starts dragging, an up ends a
     * drag and schedules a fade after 1 s, and a move drags the thumb and scrolls the list. It
     * ignores all events while hidden.
     */
    boolean handleTouch(MotionEvent me) {
        if (state == STATE_NONE) {
            return false;
        }
        final int action = me.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (isOnThumb(me.getX(), me.getY())) {
                setState(STATE_DRAGGING);
                // The adapter may be missing at construction, so it is read here before the first
                // drag.
                if (adapter == null && listView != null) {
                    updateAdapter();
                }
                cancelListViewTouch();
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (state == STATE_DRAGGING) {
                setState(STATE_VISIBLE);
                final Handler handler = this.handler;
                handler.removeCallbacks(fadeTask);
                handler.postDelayed(fadeTask, 1000);
                return true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (state == STATE_DRAGGING) {
                final int listViewHeight = listView.getHeight();
                final int y = (int) me.getY();
                // New top is the finger's y minus the thumb height plus 10 px, clamped so the
                // whole thumb stays inside the view.
                int newThumbY = y - thumbH + 10;
                if (newThumbY < 0) {
                    newThumbY = 0;
                } else if (newThumbY + thumbH > listViewHeight) {
                    newThumbY = listViewHeight - thumbH;
                }
                // Moves under 2 px are consumed without moving the thumb or scrolling.
                if (Math.abs(thumbY - newThumbY) < 2) {
                    return true;
                }
                thumbY = newThumbY;
                if (canJumpToPosition) {
                    // Fraction is 0 at the top and 1 when the thumb touches the bottom; e.g.
                    // thumbY 450 with height 1000 and thumbH 100 gives 0.5.
                    float fraction = (float) thumbY / (listViewHeight - thumbH);
                    scrollToFraction(fraction);
                }
                return true;
            }
        }
        return false;
    }
    
    /**
     * x must fall strictly inside the rightmost thumbW pixels, and y inside the thumb's current
     * span with both ends included.
     */
    boolean isOnThumb(float x, float y) {
        return x > listView.getWidth() - thumbW && y >= thumbY && y <= thumbY + thumbH;
    }
}
