package com.elvevik.koudai.view.photowall;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.elvevik.koudai.R;

/**
 * Photo wall in columns: each row of the list holds the next columnCount items of the adapter
 * (column count from the kd_StaggeredGridAdapterView attributes, 2 by default). Positions given to
 * the item listener and to getItemAtPosition count header views first, then items.
 */
public class MultiColumnListView extends PLA_AbsListView {
	private int columnCount = 2;
	private ListAdapter itemAdapter;
	private OnLoadMoreListener itemListener;
	private DataSetObserver itemObserver;

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readColumns(attrs);
	}

	public MultiColumnListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readColumns(attrs);
	}

	private void readColumns(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.kd_StaggeredGridAdapterView);
		columnCount = Math.max(1, a.getInt(0, 2));
		a.recycle();
	}

	/** Listener of taps on the wall's items. */
	public void setLoadMoreListener(OnLoadMoreListener listener) {
		itemListener = listener;
	}

	public void scrollToPosition(int position, int offset) {
		setSelectionFromTop(position, offset);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (itemAdapter != null && itemObserver != null) itemAdapter.unregisterDataSetObserver(itemObserver);
		itemObserver = null;
		itemAdapter = adapter;
		super.setAdapter(adapter == null ? null : new RowAdapter());
	}

	@Override
	public Object getItemAtPosition(int position) {
		int index = position - getHeaderViewsCount();
		if (itemAdapter == null || index < 0 || index >= itemAdapter.getCount()) return null;
		return itemAdapter.getItem(index);
	}

	/** Rows of columnCount item views. */
	private class RowAdapter extends BaseAdapter {
		RowAdapter() {
			itemObserver = new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			};
			itemAdapter.registerDataSetObserver(itemObserver);
		}

		@Override
		public int getCount() {
			return (itemAdapter.getCount() + columnCount - 1) / columnCount;
		}

		@Override
		public Object getItem(int row) {
			return null;
		}

		@Override
		public long getItemId(int row) {
			return row;
		}

		@Override
		public boolean isEnabled(int row) {
			return false;
		}

		@Override
		public View getView(int row, View convertView, ViewGroup parent) {
			LinearLayout rowView = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(getContext());
			for (int column = 0; column < columnCount; column++) {
				final int index = row * columnCount + column;
				View old = rowView.getChildAt(column);
				View cell;
				if (index < itemAdapter.getCount()) {
					cell = itemAdapter.getView(index, old != null && old.getVisibility() == VISIBLE ? old : null, rowView);
					cell.setVisibility(VISIBLE);
					cell.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (itemListener != null) {
								itemListener.onItemClick(MultiColumnListView.this, v, index + getHeaderViewsCount(), itemAdapter.getItemId(index));
							}
						}
					});
				} else {
					cell = old != null ? old : new View(getContext());
					cell.setVisibility(INVISIBLE);
				}
				if (cell != old) {
					if (old != null) rowView.removeViewAt(column);
					rowView.addView(cell, column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				}
			}
			return rowView;
		}
	}
}
