package com.elvevik.koudai.view.photowall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * Photo-wall list that reports its scrolling to one ScrollListener2.
 */
public abstract class PLA_AbsListView extends PLA_AdapterView {
	private ScrollListener2 scrollListener;

	public PLA_AbsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(forwarder);
	}

	public PLA_AbsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(forwarder);
	}

	public void setOnScrollListener(ScrollListener2 scrollListener) {
		this.scrollListener = scrollListener;
	}

	private final AbsListView.OnScrollListener forwarder = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollListener != null) scrollListener.onScrollStateChanged(PLA_AbsListView.this, scrollState);
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (scrollListener != null) scrollListener.onScroll(PLA_AbsListView.this, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	};
}
