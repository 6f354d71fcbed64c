package com.elvevik.koudai.view.photowall;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StaggeredGridAdapterView extends AdapterView {

	private Logger log = LoggerFactory.getLogger("StaggeredGridAdapterView",
			"StaggeredGridAdapterView");

	private Column[] columns;
	private ViewRecycler viewRecycler = new ViewRecycler(this);
	private DataSetObserver adapterObserver = new AdapterDataObserver(this);
	private int columnCount = 3;
	private int verticalSpacing = 0;
	private int horizontalSpacing = 0;
	AdapterListener adapter;
	boolean needsRelayout = false;
	boolean forceRefill = false;
	private int lastWidth = 0;
	private int viewportHeight = 0;
	private int columnWidth = 0;
	private ItemClickListener clickListener = new ItemClickListener(this);
	private ItemLongClickListener longClickListener = new ItemLongClickListener(this);

	private static final ViewGroup.LayoutParams matchWrapParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT);

	public ScrollView scrollView;

	// Handles the delayed update messages posted by requestUpdate().
	private Handler handler = new UpdateHandler(this);
	long lastUpdateTime = 0;
	boolean updatePosted = false;

	private int viewCount = 0;

	public StaggeredGridAdapterView(Context context, AttributeSet attrs) {
		super(context);
		readAttributes(attrs);
	}

	/**
	 * A view that is passed in is detached first, because it is re-added at index 0 below. If the
	 * adapter returns a different view, the old one goes to scrap. Only new views get the click
	 * listeners and are counted in viewCount.
	 */
	private View obtainView(int i, View convertView, GridItem item) {
		if (convertView == null) {
			convertView = viewRecycler.getScrapView();
		} else {
			// Detach it so we can reattach it.
			removeViewInLayout(convertView);
		}
		View newView = adapter.getView(i, convertView, this);
		if (newView != convertView) {
			if (null != convertView) {
				viewRecycler.addScrapView(convertView);
			}
			newView.setOnClickListener(clickListener);
			newView.setOnLongClickListener(longClickListener);
			convertView = newView;

			viewCount++;
			log.debug("view count:" + viewCount);
		}
		convertView.setTag(R.id.tag_photowall_item, item);
		addViewInLayout(convertView, 0, matchWrapParams);
		return convertView;
	}

	/**
	 * @param first
	 *            The first index to remove.
	 * @param last
	 *            The last index to remove, inclusive.
	 */
	private void recycleViews(int first, int last, Column column) {
		for (int i = first; i <= last; i++) {
			GridItem item = column.items.get(i);
			if (item.view != null) {

				removeViewInLayout(item.view);
				viewRecycler.addScrapView(item.view);
				item.view = null;
			}
		}
	}

	private void readAttributes(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.kd_StaggeredGridAdapterView);
		// The padding arguments are taken from attribute indexes 3, 5, 4, 6 in the order left,
		// top, right, bottom.
		columnCount = a.getInt(0, 3);
		verticalSpacing = (int) a.getDimension(1, 0);
		horizontalSpacing = (int) a.getDimension(2, 0);
		setPadding((int) a.getDimension(3, 0),
				(int) a.getDimension(5, 0),
				(int) a.getDimension(4, 0),
				(int) a.getDimension(6, 0));
		a.recycle();
		// Column count is clamped to at least 1.
		if (columnCount < 1) {
			columnCount = 1;
		}
		columns = new Column[columnCount];
		for (int i = 0; i < columnCount; i++) {
			columns[i] = new Column();
		}
	}

	private void layoutItem(View view, GridItem item, int columnWidth, int left) {
		view.measure(MeasureSpec.makeMeasureSpec(columnWidth,
				MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
				item.height, MeasureSpec.EXACTLY));
		view.layout(left, item.top, left + columnWidth, item.bottom);
	}

	/**
	 * Re-creates all view elements. Decides which elements are visible and which are not and measures and places the
	 * visible ones. The method handles cases when the values like x- and y-offsets have changed so we have to readjust
	 * the display.
	 */
	private void refillViews(boolean allowRequestLayout) {
		fillViews(false, allowRequestLayout);
	}

	final void fillViews(boolean repopulate, boolean allowRequestLayout) {
		// Adapter change notifications are turned off during the fill unless allowRequestLayout is
		// set. The previous setting is restored at the end.
		boolean wasInLayout = adapter.isNotifyOnChange();
		if (!allowRequestLayout) {
			adapter.setNotifyOnChange(false);
		}

		// This converts the scroll offset into this view's coordinates. For example, scrollY 500
		// with top 200 gives a window of 300 to 1100 for an 800 px viewport.
		int scrollTop = scrollView.getScrollY() - getTop();
		int scrollBottom = scrollTop + viewportHeight;

		// current absolute view x-offset
		int left = getPaddingLeft();
		int width = columnWidth;
		for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
			Column column = columns[columnIndex];

			// Step 1: Find visible views and remove them if they're recycled.
			// "Recycled" means that they are outside the scroll bounds and
			// need to be reused.

			// Currently visible bounds, as indices
			int visStart = -1;
			int visEnd = -1;
			// Current bounds, so we know what's been recycled already.
			int start = column.first;
			int end = column.last;
			int shouldBeOnScreenCount = viewCount;

			if (start != -1 && end != -1) { // We have a previous scroll
											// position to work with. Try an
											// optimized route!
				// First check if the items we'd expect to be on screen are
				// still visible around these bounds:
				for (int i = start; i <= end; i++) {
					GridItem item = column.items.get(i);

					// An item counts as visible if it overlaps the window by any amount.
					if (item.bottom > scrollTop && item.top < scrollBottom) {
						visStart = visStart == -1 ? i : visStart;
						visEnd = i;
					}
				}

				// The window may have moved up past the old first item, so the search extends
				// upward. It stops at the first item lying fully above the window.
				if (start == visStart || visStart == -1) {
					// Scrolled up from last position, so search upwards, too
					for (int i = start - 1; i >= 0; i--) {
						GridItem item = column.items.get(i);

						if (item.bottom <= scrollTop) {
							break;
						}

						if (item.top < scrollBottom) {
							if (visEnd == -1) {
								visEnd = i;
								visStart = i;
							} else {
								visStart = i;
							}
						}
					}
				}

				// The same check is made downward. It stops at the first item starting below the
				// window.
				if (end == visEnd || visEnd == -1) {
					// Scrolled down from last position, so search downwards, too
					for (int i = end + 1; i < column.items.size(); i++) {
						GridItem item = column.items.get(i);

						if (item.top >= scrollBottom) {
							break;
						}

						if (item.bottom > scrollTop) {
							visStart = visStart == -1 ? i : visStart;
							visEnd = i;
						}
					}
				}

			} else {
				// There was no previous scroll position, so we must do the hard
				// work!
				for (int i = 0; i < column.items.size(); i++) {
					GridItem item = column.items.get(i);

					if (item.bottom > scrollTop && item.top < scrollBottom) {
						visStart = visStart == -1 ? i : visStart;
						visEnd = i;
					} else if (visEnd != -1) {
						// Done walking
						break;
					}
				}
			}

			// Re-create visible element list
			if (start != -1 && end != -1) {
				if (visStart != -1 && visEnd != -1) {
					if (start < visStart) {
						recycleViews(start, visStart - 1, column);
					}
					if (end > visEnd) {
						recycleViews(visEnd + 1, end, column);
					}
				} else {
					// Nothing is visible
					recycleViews(start, end, column);
				}
			}

			// Step 2: Loop over and refresh layout
			if (visStart != -1 && visEnd != -1) {
				for (int i = visStart; i <= visEnd; i++) {
					GridItem item = column.items.get(i);

					if (repopulate || item.view == null) {
						item.view = obtainView(item.position, item.view, item);
					}

					layoutItem(item.view, item, width, left);
				}

			} else {
				log.error("fill error,f:" + visStart + ",l:" + visEnd + ",s:"
						+ start + ",e:" + end);
			}

			// A first or last value of -1 means nothing in this column is on screen. The next fill
			// then scans the whole column.
			column.first = visStart;
			column.last = visEnd;

			int currentViewCount = viewCount;
			if (currentViewCount != shouldBeOnScreenCount) {
				log.debug("added new view,i:" + columnIndex + ",f:" + visStart
						+ ",l:" + visEnd + ",s:" + start + ",e:" + end);
			}

			// Get ready for the next column
			left += horizontalSpacing + width;
		}

		if (!allowRequestLayout) {
			adapter.setNotifyOnChange(wasInLayout);
		}

		invalidate();
	}

	/**
	 * Each item goes in turn to the column that is currently shortest. Ties go to the lowest
	 * index. This means positions only increase down a column, which getItemTop relies on. The
	 * method returns the bottom of the tallest column.
	 */
	private int layoutItems(int columnWidth) {
		int[] columnY = new int[columnCount];
		int viewedCount[] = new int[columnCount];
		Arrays.fill(columnY, 0);
		Arrays.fill(viewedCount, 0);
		int maxHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			int itemHeight = adapter.getItemHeight(i, columnWidth);

			// Find shortest column
			int shortest = -1;
			int shortestHeight = Integer.MAX_VALUE;
			for (int k = 0; k < columnCount; k++) {
				if (columnY[k] < shortestHeight) {
					shortestHeight = columnY[k];
					shortest = k;
				}
			}

			int top;
			if (viewedCount[shortest] == 0) {
				top = getPaddingTop();
			} else {
				top = shortestHeight + verticalSpacing;
			}

			Column column = columns[shortest];
			int columnViewCount = viewedCount[shortest];
			int height = itemHeight;
			String uniqueId = adapter.getItemKey(i);
			GridItem item;

			// Because the height of views in the column might change as they
			// get reused, we keep corresponding GridItems and remove views
			// from them if they're no longer attached.
			if (column.items.size() > columnViewCount) {
				// Recycled item
				item = column.items.get(columnViewCount);
				// If the item at this slot changed, recycle the old view.
				if (item.view != null
						&& (item.position != i || !TextUtils.equals(item.key, uniqueId))) {
					removeViewInLayout(item.view);
					viewRecycler.addScrapView(item.view);
					item.view = null;
				}
			} else {
				// New item
				item = new GridItem();
				column.items.add(item);
			}

			item.indexInColumn = columnViewCount;
			item.top = top;
			item.position = i;
			item.height = height;
			item.bottom = top + height;
			item.itemId = adapter.getItemId(i);
			item.key = uniqueId;

			viewedCount[shortest] = columnViewCount + 1;
			columnY[shortest] = item.bottom;

			if (columnY[shortest] > maxHeight) {
				maxHeight = columnY[shortest];
			}
		}

		// Remove unattached views at the end of each column.
		for (int col = 0; col < columnCount; col++) {
			Column column = columns[col];
			int viewed = viewedCount[col];
			while (column.items.size() > viewed) {
				GridItem item = column.items.get(viewed);
				if (item.view != null) {
					removeViewInLayout(item.view);
					viewRecycler.addScrapView(item.view);
					item.view = null;
				}
				column.items.remove(viewed);
			}
			if (viewed == 0) {
				column.first = -1;
				column.last = -1;
			} else if (column.last > viewed - 1) {
				column.last = viewed - 1;
				if (column.first > column.last) {
					column.first = column.last;
				}
			}
		}
		return maxHeight;
	}

	/**
	 * requestLayout below only invalidates, so a real layout pass must be asked for through this
	 * method.
	 */
	final void requestRealLayout() {
		super.requestLayout();
	}

	private int getContentHeight() {
		int longestColumn = 0;
		for (int i = 0; i < columnCount; i++) {
			List<GridItem> column = columns[i].items;
			int viewCount = column.size();
			if (viewCount > 0) {
				int height = column.get(viewCount - 1).bottom;
				if (height > longestColumn) {
					longestColumn = height;
				}
			}
		}
		return longestColumn;
	}

	/**
	 * Wipes all views.
	 */
	private void clearColumns() {
		if (adapter != null) {
			for (int column = 0; column < columnCount; column++) {
				Column c = columns[column];
				for (GridItem item : c.items) {
					if (item.view != null) {
						removeViewInLayout(item.view);
						viewRecycler.addScrapView(item.view);
						item.view = null;
					}
				}
				c.items.clear();
				c.first = -1;
				c.last = -1;
			}
			viewCount = 0;
		}
	}

	public AdapterListener getGridAdapter() {
		return adapter;
	}

	public void setColumnCount(int count) {
		clearColumns();
		columnCount = count;
		columns = new Column[columnCount];
		for (int i = 0; i < columnCount; i++) {
			columns[i] = new Column();
		}
		if (adapter != null) {
			needsRelayout = true;
			requestRealLayout();
		}
	}

	public void setGridAdapter(AdapterListener adapter) {
		if (this.adapter != adapter) {
			clearColumns();
			viewRecycler.clear();
			if (this.adapter != null) {
				this.adapter.unregisterDataSetObserver(adapterObserver);
			}
			if (adapter != null) {
				adapter.registerDataSetObserver(adapterObserver);
			}
			this.adapter = adapter;
			needsRelayout = true;
			laidOut = false;
			requestRealLayout();
		}
	}

	/**
	 * Find the top edge of the position specified.
	 * 
	 * @param position
	 *            The position index to lookup.
	 * @return The top edge of the view in pixels, or -1 if the position isn't found.
	 */
	public int getItemTop(int position) {
		for (int i = 0; i < columnCount; i++) {
			List<GridItem> items = columns[i].items;
			for (GridItem item : items) {
				// Positions increase down each column, so the scan of a column stops once it
				// passes the target.
				if (item.position == position) {
					return item.top;
				} else if (item.position > position) {
					break;
				}
			}
		}
		return -1;
	}

	/**
	 * This collects adapter positions, in column order, for items overlapping the viewport.
	 */
	public List getVisibleItemIds() {
		List visibleItems = new ArrayList();
		int scrollTop = scrollView.getScrollY() - getTop();
		int scrollBottom = scrollTop + viewportHeight;
		try {
			for (int i = 0; i < columns.length; i++) {
				List<GridItem> items = columns[i].items;
				if (items.size() > 0) {
					for (GridItem item : items) {
						if (item.bottom > scrollTop && item.top < scrollBottom) {
							visibleItems.add(item.position);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return visibleItems;
	}

	/**
	 * Find the dataset index of the next item under the bottom edge of the position specified.
	 * 
	 * @param position
	 *            The vertical pixel position to lookup.
	 * @return The dataset index of the item that was found, or -1 if no item is under the specified position.
	 */
	public int getItemIndexBelow(int position) {
		int nearestIndex = -1;
		int nearestTop = Integer.MAX_VALUE;
		for (int i = 0; i < columnCount; i++) {
			List<GridItem> items = columns[i].items;
			// It takes the first item in each column whose bottom lies below the given pixel, then
			// picks the one with the smallest top across columns.
			for (GridItem item : items) {
				if (item.bottom > position) {
					if (item.top < nearestTop) {
						nearestIndex = item.position;
						nearestTop = item.top;
					}
					break;
				}
			}
		}
		return nearestIndex;
	}

	/**
	 * Refreshes the visible views. Can be used when view contents have changed.
	 */
	public void requestUpdate() {
		if (adapter != null && !needsRelayout) {
			refillViews(true);
			lastUpdateTime = System.currentTimeMillis();
			if (!updatePosted) {
				updatePosted = true;
				handler.sendEmptyMessageDelayed(1, 100);
			}
		}
	}

	@Override
	public Adapter getAdapter() {
		return getGridAdapter();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	public boolean laidOut = false;

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// While a relayout is pending, a real layout pass is requested and children are not laid
		// out.
		if (needsRelayout) {
			requestRealLayout();
		} else {
			int oldHeight = viewportHeight;
			viewportHeight = scrollView.getMeasuredHeight();
			// Views are refilled only on the first layout after a measure, or when the viewport
			// height changes.
			if (adapter != null && (!laidOut || oldHeight != viewportHeight)) {
				boolean inLayout = adapter.isNotifyOnChange();
				adapter.setNotifyOnChange(false);
				fillViews(forceRefill, false);
				forceRefill = false;
				adapter.setNotifyOnChange(inLayout);
				laidOut = true;
			}
			super.onLayout(changed, l, t, r, b);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		// Width must be exact, because column widths are derived from it.
		if (mode != MeasureSpec.EXACTLY) {
			throw new RuntimeException();
		}
		int w = MeasureSpec.getSize(widthMeasureSpec);
		if (adapter != null && w > 0 && (needsRelayout || lastWidth != w)) {
			lastWidth = w;
			int horizontalPadding = getPaddingLeft() + getPaddingRight()
					+ (columnCount - 1) * horizontalSpacing;
			// For example, with w 1080, padding 10 + 10, spacing 8 and 3 columns: (1080 - 36) / 3
			// = 348 px per column.
			columnWidth = (int) (((float) (w - horizontalPadding)) / columnCount);
			layoutItems(columnWidth);
			needsRelayout = false;
			laidOut = false;
		}
		int maxHeight = adapter != null ? getContentHeight()
				: 0;
		// Height is the vertical padding plus the lowest column bottom.
		int heightSize = getPaddingTop() + getPaddingBottom() + maxHeight;
		setMeasuredDimension(w, heightSize);
	}

	@Override
	public void requestLayout() {
		invalidate();
	}

	@Override
	public void setAdapter(Adapter adapter) {
		setGridAdapter((AdapterListener) adapter);
	}

	@Override
	public void setSelection(int position) {

	}

}
