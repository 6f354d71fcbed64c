/*
 * ViewGroup that places children left to right and wraps to a new row when the next child, margins
 * included, would pass the width inside the padding. onMeasure finds the widest row and adds up
 * the row heights to size itself. onLayout rebuilds the rows and their heights and widths into
 * shared lists, then places each row by gravity. Children must carry MarginLayoutParams, which the
 * generateLayoutParams overrides supply.
 */
package com.renvozo.library.revival.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.text.TextUtilsCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class FlowLayout extends ViewGroup {

    private static final String TAG = "FlowLayout";

    /**
     * Values read from the tag_gravity attribute; START is the default when the attribute is
     * absent.
     */
    private static final int GRAVITY_START = -1;
    private static final int GRAVITY_CENTER = 0;
    private static final int GRAVITY_END = 1;

    private int gravity;

    /**
     * Each row is an inner {@link java.util.List} of {@link android.view.View}
     */
    protected List<List<View>> rows = new ArrayList<>();
    /**
     * rowHeights and rowWidths run parallel to rows, one entry per row, with margins included;
     * onLayout rebuilds all three each time.
     */
    protected List<Integer> rowHeights = new ArrayList<>();
    protected List<Integer> rowWidths = new ArrayList<>();
    /**
     * Row being filled during onLayout; the placement loop reuses it to hold each stored row in
     * turn.
     */
    private List<View> currentRow = new ArrayList<>();


    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads tag_gravity at index FlowLayout_tag_gravity of the styleable array; the TypedArray
        // is recycled once the gravity is settled.
        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.FlowLayout);
        gravity = ta.getInt(ResourceIds.Styleable.FlowLayout_tag_gravity, GRAVITY_START);

        // In a right-to-left locale START becomes END, and any other value becomes START.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                ViewCompat.LAYOUT_DIRECTION_RTL) {
            gravity = gravity == -1 ? GRAVITY_END : -1;
        }

        ta.recycle();
    }

    private int cachedValue;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int rowWidth = 0;
        int rowHeight = 0;

        int childCount = getChildCount();

        // Each visible child is measured and packed into the current row. When the row would
        // overflow, the finished row's width updates the maximum and its height is added to the
        // total.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                // A GONE last child still closes the open row, because the check at the end of the
                // loop is skipped for it.
                if (i == childCount - 1) {
                    width = Math.max(rowWidth, width);
                    height += rowHeight;
                }
                continue;
            }

            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + margin.leftMargin + margin.rightMargin;
            int childHeight = child.getMeasuredHeight() + margin.topMargin + margin.bottomMargin;

            int tempRowWidth = rowWidth + childWidth;
            // Example: with an inner width of 300 and a row at 250, a 60-wide child makes 310, so
            // the row ends and the child starts a new row 60 wide.
            if (tempRowWidth > widthSize - getPaddingLeft() - getPaddingRight()) { //需要换行
                width = Math.max(width, rowWidth);
                height += rowHeight;
                rowWidth = childWidth;
                rowHeight = childHeight;
            } else {
                rowWidth = tempRowWidth;
                rowHeight = Math.max(rowHeight, childHeight);
            }

            // The last row is never closed by a wrap, so it is counted here.
            if (i == childCount - 1) {
                width = Math.max(rowWidth, width);
                height += rowHeight;
            }

        }

        // Under EXACTLY the spec size is used as given; in other modes the content size plus
        // padding is reported.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width += getPaddingLeft() + getPaddingRight();
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height += getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // onLayout can run many times, so every row list is emptied first and rebuilt from
        // scratch.
        rows.clear();
        rowHeights.clear();
        rowWidths.clear();
        currentRow.clear();

        int width = getWidth();
        int childCount = getChildCount();

        int rowWidth = 0;
        int rowHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams margin = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            int childLeftMargin = margin.leftMargin;
            int childRightMargin = margin.rightMargin;
            int childTopMargin = margin.topMargin;
            int childBottomMargin = margin.bottomMargin;

            int tempRowWidth = rowWidth + childWidth + childLeftMargin + childRightMargin;
            // This is the same wrap rule as in onMeasure, checked against getWidth minus padding.
            // The child that does not fit always starts the next row, even when it alone is wider
            // than the space.
            if (tempRowWidth > width - getPaddingLeft() - getPaddingRight()) { //需要换行
                rowHeights.add(rowHeight);
                rows.add(currentRow);
                rowWidths.add(rowWidth);

                rowWidth = 0;
                rowHeight = childTopMargin + childHeight + childBottomMargin;
                currentRow = new ArrayList<>();
            }
            rowWidth = rowWidth + childWidth + childLeftMargin + childRightMargin;
            rowHeight = Math.max(rowHeight, childTopMargin + childHeight + childBottomMargin);

            currentRow.add(child);
        }
        // The open row is stored after the loop; with no visible children this adds one empty row
        // of height 0.
        rowHeights.add(rowHeight);
        rowWidths.add(rowWidth);
        rows.add(currentRow);

        int left = 0;
        int top = 0;

        left += getPaddingLeft();
        top += getPaddingTop();

        int rowCount = rows.size();

        for (int i = 0; i < rowCount; i++) {
            currentRow = rows.get(i);
            rowHeight = rowHeights.get(i);
            rowWidth = rowWidths.get(i);

            // Example with width 400, no padding and a row 300 wide: START begins at 0, CENTER at
            // 50 and END at 100.
            switch (gravity) {
                case GRAVITY_START:
                    left = getPaddingLeft();
                    break;
                case GRAVITY_CENTER:
                    left = (width - rowWidth) / 2 + getPaddingLeft();
                    break;
                case GRAVITY_END:
                    // END reverses the stored row in place, so the row's last child is placed
                    // leftmost; that order stays in rows until the next layout.
                    left = width - (rowWidth + getPaddingLeft()) - getPaddingRight();
                    //调整内部的views的顺序
                    Collections.reverse(currentRow);
                    break;

            }

            int listCount = currentRow.size();

            for (int j = 0; j < listCount; j++) {
                View childView = currentRow.get(j);

                if (childView.getVisibility() == GONE) {
                    continue;
                }

                MarginLayoutParams margin = (MarginLayoutParams) childView.getLayoutParams();

                int childLeftMargin = margin.leftMargin;
                int childRightMargin = margin.rightMargin;
                int childTopMargin = margin.topMargin;

                // Each child sits at the running left plus its left margin and at the row top plus
                // its top margin; left then moves on by its width and both side margins.
                int cl = left + childLeftMargin;
                int ct = top + childTopMargin;

                int cr = cl + childView.getMeasuredWidth();
                int cb = ct + childView.getMeasuredHeight();

                childView.layout(cl, ct, cr, cb);           //左、上、右、下

                left += childView.getMeasuredWidth() + childLeftMargin + childRightMargin;
            }
            // Rows stack by their stored heights, which already include top and bottom margins.
            top += rowHeight;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get MarginLayoutParams, which the casts in onMeasure and onLayout rely
        // on.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
    }

    /**
     * Wraps any other params in MarginLayoutParams, keeping width and height with zero margins, so
     * the casts still succeed.
     */
    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
