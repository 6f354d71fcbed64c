/*
 * Shows a five-page swipeable introduction in a ViewPager with a row of indicator dots, and ends
 * it either from the start button on the last page or by swiping on past that page. onCreateView
 * inflates the pages, decodes the background and content bitmaps, wires the pager and builds the
 * dots. finishGuide plays the exit animations on the last page and, after a short delay, calls the
 * host's OnFinishListener, so setFinishListener must be called before the guide can finish.
 * onDestroyView recycles the bitmaps decoded in onCreateView, so pageViews, pageBitmaps and
 * backgroundBitmap are valid only between those two calls.
 */
package com.mt.mttt.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mt.mttt.R;
import com.mt.mttt.util.BitmapOperator;
import com.mt.mttt.util.Logger;

import java.util.ArrayList;

public class GuideViewFragment extends Fragment {
	private static final String TAG = "GuideViewFragment";
	/**
	 * One indicator dot per page, filled at the end of onCreateView before the view is returned,
	 * so it exists before the page-change listener can read it.
	 */
	private ImageView[] dotViews = null;
	private ArrayList<View> pageViews = null;
	private ArrayList<Bitmap> pageBitmaps = null;
	private Bitmap backgroundBitmap = null;
	/**	引导页个数	  */
	private int pageCount = 5;
	private OnFinishListener finishListener = null;
	private boolean canFinish = false;
	/** 是否正在结束引导流程*/
	private boolean finishing = false;

	/**
	 * 设置引导流程结束监听器
	 * @param finishListener
	 */
	public void setFinishListener(OnFinishListener finishListener) {
		this.finishListener = finishListener;
	}
	
	public void setCanFinish(boolean canFinish) {
		this.canFinish = canFinish;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View viewGroup = inflater.inflate(R.layout.layout_start_guide, container, false);
		// Both lists are sized to pageCount, and the five pages added below must match pageCount =
		// 5, because the loops and the end-page lookups index up to pageCount - 1.
		pageViews = new ArrayList<View>(pageCount);
		pageBitmaps = new ArrayList<Bitmap>(pageCount);

		// add引导页
		pageViews.add(inflater.inflate(R.layout.guide_page_1, null));
		pageViews.add(inflater.inflate(R.layout.guide_page_1, null));
		pageViews.add(inflater.inflate(R.layout.guide_page_1, null));
		pageViews.add(inflater.inflate(R.layout.guide_page_1, null));
		// The last page uses a separate layout that holds the start button (btn_start_app) wired
		// below, and gets no content bitmap.
		pageViews.add(inflater.inflate(R.layout.guide_page_end, null));

		// 加载引导页背景
		backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.guide_bg_2);
		
		// 设置各个引导页内容
		pageBitmaps.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.guide_page_1));
		pageBitmaps.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.guide_page_2));
		pageBitmaps.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.guide_page_3));
		pageBitmaps.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.guide_page_5));
		
		// Only indices 0 to 3 are filled here; index 4 is the end page. Page 0 keeps its layout
		// background, while pages 1 to 3 share the one backgroundBitmap, each wrapped in its own
		// BitmapDrawable.
		for(int i = 0; i < pageCount - 1; ++i) {
			// 除首页外，其他引导页设置背景图
			if(i != 0) {
				pageViews.get(i).setBackgroundDrawable(new BitmapDrawable(this.getResources(), backgroundBitmap));
			}
			// 隐藏Logo
			pageViews.get(i).findViewById(R.id.imgView_meitu).setVisibility(View.INVISIBLE);
			((ImageView)pageViews.get(i).findViewById(R.id.guide_page_content)).setImageBitmap(pageBitmaps.get(i));
		}
		// 最后引导页的进入按钮
		pageViews.get(pageCount - 1).findViewById(R.id.btn_start_app).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finishGuide();
			}
		});
		
		ViewGroup dotViewGroup = (ViewGroup) viewGroup.findViewById(R.id.linearlayout_dot_group);
		
		ViewPager viewPager = (ViewPager) viewGroup.findViewById(R.id.viewpager_start_guide);
		// The adapter holds the same pageViews list, so the pager shows exactly the five views
		// built above.
		viewPager.setAdapter(new GuidePagerAdapter(pageViews));
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Marks the dot of the selected page white and every other dot black, keeping the
				// row in step with the pager.
				for (int i = 0; i < dotViews.length; i++) {
					dotViews[position].setBackgroundResource(R.drawable.guide_dot_white);
					if (position != i) {
						dotViews[i].setBackgroundResource(R.drawable.guide_dot_black);
					}
				}
			}
			
			// Counts consecutive scroll callbacks that report the last page with zero offset,
			// which happens while the user keeps pulling past the end. Any movement or any other
			// page resets it to 0.
			private int overscrollCount = 0;
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (position == pageCount-1) {
					// Finishes on the seventh consecutive such callback: with pageCount 5 the
					// counter reaches 6 after six calls, and the check 6 > 5 passes on the next
					// one.
					if (positionOffset == 0.0F && positionOffsetPixels == 0) {
						// 在最后一个引导页继续向右滑，结束引导流程
						if (overscrollCount > pageCount) {
							finishGuide();
						}
						overscrollCount++;
					} else {
						overscrollCount = 0;
					}
				} else {
					overscrollCount = 0;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		dotViews = new ImageView[pageCount];
		// Builds one dot per page and adds it to the dot row in page order, so dot i matches page
		// i.
		for (int i = 0; i != pageCount; ++i) {
			ImageView imageView = new ImageView(GuideViewFragment.this.getActivity());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Spacing comes from a dimension resource and is applied to both sides of each dot.
			int margin = this.getResources().getDimensionPixelOffset(R.dimen.guid_dot_spacing);
			params.setMargins(margin, 0, margin, 0);
			imageView.setLayoutParams(params);
			dotViews[i] = imageView;
			// The first dot starts white to match the pager's initial page 0, before
			// onPageSelected has run.
			if (i == 0) {
				dotViews[i].setBackgroundResource(R.drawable.guide_dot_white);
			} else {
				dotViews[i].setBackgroundResource(R.drawable.guide_dot_black);
			}
			dotViewGroup.addView(imageView);
		}
		return viewGroup;
	}
	
	/**
	 * 结束引导流程，带页面向上下滑出动画
	 */
	public void finishGuide() {
		// The finishing flag ignores repeat calls, for example a button tap during an overscroll
		// finish, until the up animation ends and clears it.
		if(finishing) {
			return;
		}
		finishing = true;
		// The content slides up while the bottom layout slides down, both on the last page.
		Animation upAnimation = AnimationUtils.loadAnimation(GuideViewFragment.this.getActivity(), R.anim.view_to_top);
		Animation downAnimation = AnimationUtils.loadAnimation(GuideViewFragment.this.getActivity(), R.anim.view_to_bottom);
		upAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				// Hides both views once the animation ends, so they stay out of sight instead of
				// reappearing at their layout positions.
				pageViews.get(pageCount - 1).findViewById(R.id.guide_page_content).setVisibility(View.GONE);
				pageViews.get(pageCount - 1).findViewById(R.id.lLayout_bottom).setVisibility(View.GONE);
				finishing = false;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		pageViews.get(pageCount - 1).findViewById(R.id.guide_page_content).startAnimation(upAnimation);
		pageViews.get(pageCount - 1).findViewById(R.id.lLayout_bottom).startAnimation(downAnimation);

		// Calls the listener 350 ms after the animations start, whether or not they have finished.
		// The Handler binds to the calling thread's looper, which is the UI thread for both
		// callers.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				finishListener.registerCloseReceiver();
			}
		}, 350);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		Logger.logMessage("GuideViewFrament onDestroyView");
		// pageViews is null only if onCreateView never ran, in which case there is nothing to
		// release.
		if (pageViews != null) {
			// Loops over the four content bitmaps. It detaches each from its ImageView before
			// recycling it, so the view can no longer draw a recycled bitmap.
			for (int i = 0; i < pageBitmaps.size(); ++i) {
				((ImageView)pageViews.get(i).findViewById(R.id.guide_page_content)).setImageDrawable(null);
				BitmapOperator.recycleBitmap(pageBitmaps.get(i));
			}
			// The shared background is recycled once, after the pages that used it.
			BitmapOperator.recycleBitmap(backgroundBitmap);
			pageViews.clear();
			pageBitmaps.clear();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Serves the prebuilt page views directly, without creating or caching new views.
	 */
	class GuidePagerAdapter extends PagerAdapter {

		ArrayList<View> pages = null;

		public GuidePagerAdapter(ArrayList<View> pages) {
			this.pages = pages;
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Returns the page view itself as the item key, which isViewFromObject then matches by
			// identity.
			container.addView(pages.get(position));
			return pages.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pages.get(position));
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}
	
	/**
	 * 引导流程完成监听器
	 *
	 */
	public interface OnFinishListener {
		/**
		 * Called by finishGuide shortly after the exit animations start.
		 */
		public void registerCloseReceiver();
	}
}
