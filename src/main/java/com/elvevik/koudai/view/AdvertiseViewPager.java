/*
 * Wraps a ViewPager inflated from kd_advertise_viewpager, hides a default placeholder once an
 * adapter with pages is bound, and can turn pages on a timer. Callers bind an adapter with
 * bindAdapter, attach a page listener with initIndicator, then call startAutoScroll, which posts
 * message 0 to an AutoScrollHandler built around this view. stopAutoScroll removes that message
 * and clears the running flag. The showNextPage and scheduleNextPage methods are package-private
 * and both read the bound adapter.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvevik.koudai.R;

/**
 * @see AdvertiseAdapter
 */
public class AdvertiseViewPager extends LinearLayout {
	/**
	 * Delay between automatic page changes, 6 seconds, used for the first post in startAutoScroll
	 * and for every reschedule.
	 */
	private long intervalMillis = 6 * 1000;

	private Handler handler;

	private ViewPager viewPager;

	/**
	 * flag to represent running status.
	 */
	boolean running = false;

	public AdvertiseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		handler = new AutoScrollHandler(this);

		LayoutInflater.from(context).inflate(R.layout.kd_advertise_viewpager, this, true);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	final void showNextPage() {
		// Wraps past the last page: with 4 pages and page 3 showing, index becomes 4, equals the
		// count and goes back to 0; an adapter must be bound.
		int index = viewPager.getCurrentItem() + 1;

		int adapterCount = viewPager.getAdapter().getCount();
		if (index == adapterCount) {
			index = 0;
		}
		viewPager.setCurrentItem(index);
	}

	final void scheduleNextPage() {
		// Removing the pending message first keeps at most one page change queued, so repeated
		// calls do not speed up scrolling.
		handler.removeMessages(0);
		Message msg = handler.obtainMessage(0);
		handler.sendMessageDelayed(msg, intervalMillis);
	}

	public void startAutoScroll() {
		// The running flag stops a second call from queueing a second message.
		if (!running) {

			PagerAdapter adapter = viewPager.getAdapter();

			// With no adapter or a single page there is nothing to scroll, so running stays false
			// and a later call can try again.
			if (adapter != null && adapter.getCount() > 1) {
				Message msg = handler.obtainMessage(0);
				handler.sendMessageDelayed(msg, intervalMillis);
				running = true;
			}
		}
	}

	public void bindAdapter(AdvertiseAdapter adapter) {
		viewPager.setAdapter(adapter);

		// The placeholder is hidden and emptied only when the adapter has pages; with null or an
		// empty adapter it stays visible.
		if ((adapter != null) && (adapter.getCount() > 0)) {
			viewPager.setVisibility(View.VISIBLE);
			this.findViewById(R.id.defaultad).setVisibility(View.GONE);
			((ViewGroup) this.findViewById(R.id.defaultad)).removeAllViews();
		}
	}

	public void initIndicator(boolean visible) {
		PagerAdapter adapter = viewPager.getAdapter();
		// The listener is created and set even without an adapter, but is added to the indicator
		// container only for two or more pages and when visible is true.
		PageChangeListener pl = new PageChangeListener(this, this.getContext(), adapter);

		if (adapter != null && adapter.getCount() > 1) {
			if(visible){
			((ViewGroup) this.findViewById(R.id.indicator)).removeAllViews();
			((ViewGroup) this.findViewById(R.id.indicator)).addView(pl);
			}
		} 

		viewPager.setOnPageChangeListener(pl);
	}

	public void stopAutoScroll() {
		handler.removeMessages(0);
		running = false;
	}

	public void refreshAdapter() {
		// The cast holds because bindAdapter, the only place in this class that sets the adapter,
		// takes an AdvertiseAdapter.
		PagerAdapter adapter = viewPager.getAdapter();

		// a very bad implement.
		if (adapter != null) {
			((AdvertiseAdapter) adapter).refresh();
		}
	}
}
