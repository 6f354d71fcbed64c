/*
 * Shows a rotating strip of image ads: each ad's bitmap is decoded from a file path or a drawable
 * resource and added as a child, and an AdInfo list kept alongside the children lets index lookups
 * find the ad behind the displayed view. A separate counter, whichChild, is wrapped in step with
 * the flipper's own index on every next or previous move, and fling and tap gestures use it to
 * pick the ad they report to the listener shared by all instances. selectAd records a wanted index
 * that restoreChild later applies, or restoreChild jumps to the last child instead; restoreViews
 * rebuilds the children from an already filled list.
 */
package com.renvozo.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 广告条容器
 */
public class AdView extends ViewFlipper {

	public static final int DIRECTION_PREV = 0;//前一个广告
	public static final int DIRECTION_NEXT = 1;//后一个广告

	public boolean enabled;

	/**
	 * Minimum horizontal travel in pixels between the down and up points of a fling; with 50, a
	 * move from x=300 to x=240 qualifies (300 > 290) and one to x=260 does not (300 < 310).
	 */
	private final int swipeDistance = 50;//判断滑动距离的距离
	/**
	 * Minimum absolute horizontal fling speed, in the pixels per second GestureDetector reports,
	 * that must also be exceeded for a flip.
	 */
	private final int swipeVelocity = 200;//扔出广告条的速度

	/**
	 * 广告的切换频率，默认为3s
	 */
	private final int flipInterval = 3000;

	/**
	 * Ads in the same order as the children; lookups by whichChild and showLastChild rely on the
	 * two staying aligned, so views added with isSave false must already have their entry here.
	 */
	private ArrayList<AdInfo> adList = new ArrayList<AdInfo>();
	private String logTag = "viewFlipper";//log用的TAG
	/**
	 * Set by selectAd when the wanted ad sits at another index; restoreChild applies it once and
	 * clears the flag.
	 */
	private boolean hasPendingIndex;
	private int pendingIndex;

	/**
	 * Own copy of the displayed index, wrapped by showNext and showPrevious alongside the
	 * flipper's index and used to read adList.
	 */
	private int whichChild;

	/**
	 * 广告条滑动监听者
	 */
	private static AdViewListener adViewListener;
	/**
	 * When true, restoreChild jumps to the last child; selectAd clears it and restoreChild sets it
	 * back, so the override lasts for one restore.
	 */
	private boolean showLatest = true;

	/**
	 * The listener is static, so the last call applies to every AdView instance.
	 */
	protected static void setAdViewListener(AdViewListener mAdViewListener) {
		adViewListener = mAdViewListener;
	}

	/**
	 * Animation resource ids looked up by name at runtime; getIdentifier yields 0 when no such
	 * resource exists.
	 */
	int pushRightInId;
	int pushRightOutId;
	int pushLeftInId;
	int pushLeftOutId;
	public GestureDetector gestureDetector;

	/**
	 * 构造函数
	 * @param context
	 */
	public AdView(Context context) {
		super(context);
		pushRightInId = getResources().getIdentifier("push_right_in", "anim", getContext().getPackageName());
		pushRightOutId = getResources().getIdentifier("push_right_out", "anim", getContext().getPackageName());
		pushLeftInId = getResources().getIdentifier("push_left_in", "anim", getContext().getPackageName());
		pushLeftOutId = getResources().getIdentifier("push_left_out", "anim", getContext().getPackageName());

		// The forward pair set here is the same one applyForwardAnimation restores after each
		// fling; it is skipped in the layout editor preview.
		if (!isInEditMode()) {
			setInAnimation(context, pushRightInId);
			setOutAnimation(context, pushLeftOutId);
		}
		//set the ads refresh frequency
		setFlipInterval(flipInterval);
		// Instantiate the gesture detector with the
		// application context and an implementation of
		// AdGestureListener
		gestureDetector = new GestureDetector(getContext(), new AdGestureListener());
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pushRightInId = getResources().getIdentifier("push_right_in", "anim", getContext().getPackageName());
		pushRightOutId = getResources().getIdentifier("push_right_out", "anim", getContext().getPackageName());
		pushLeftInId = getResources().getIdentifier("push_left_in", "anim", getContext().getPackageName());
		pushLeftOutId = getResources().getIdentifier("push_left_out", "anim", getContext().getPackageName());

		if (!isInEditMode()) {
			setInAnimation(context, pushRightInId);
			setOutAnimation(context, pushLeftOutId);
		}
		//set the ads refresh frequency
		setFlipInterval(flipInterval);
		// Instantiate the gesture detector with the
		// application context and an implementation of
		// AdGestureListener
		gestureDetector = new GestureDetector(getContext(), new AdGestureListener());
	}

	/**
	 * Decodes the image from savePath when set, otherwise from imgResourceId, and puts it in the
	 * FilletImageView of the inflated flipper_childview layout. Throws IllegalArgumentException
	 * when the ad has neither source, FileNotFoundException when the path cannot be opened, and
	 * NullPointerException when decoding gives no bitmap or a zero-width one. Pass isSave false
	 * when the ad is already in adList, as restoreViews does, to avoid a duplicate entry.
	 */
	public void addFilletAdView(AdInfo ad, boolean isSave) throws FileNotFoundException {

		Bitmap childImage = null;

		if (TextUtils.isEmpty(ad.savePath)) {

			if (ad.imgResourceId != 0) {
				childImage = BitmapFactory.decodeResource(getResources(), ad.imgResourceId);
			} else {
				throw new IllegalArgumentException("the argument ad hasn't img info");
			}
		} else {
			FileInputStream fis = new FileInputStream(ad.savePath);
			try {
				childImage = BitmapFactory.decodeStream(fis);
			} finally {
				// A failure to close is only logged, so the decoded bitmap is still used.
				try {
					fis.close();
				} catch (IOException e) {
					AdLog.logException(e);
				}
			}
		}

		if (childImage != null && childImage.getWidth() > 0) {

			View childView = View.inflate(
					this.getContext(),
					this.getResources().getIdentifier("flipper_childview", "layout", this.getContext().getPackageName()),
					null);
			//取布局中的FilletImageView
			FilletImageView image = (FilletImageView) childView.findViewById(this.getResources().getIdentifier("flipper_child_view", "id", this.getContext().getPackageName()));
			image.setImageBitmap(childImage);

			ad.hasShown = true;
			if (isSave) {
				adList.add(ad);
			}

			super.addView(childView);
		} else {
			throw new NullPointerException("the ad's bitmap is null");
		}
	}

	/**
	 * 根据需求动态添加AdInfo所代表的广告
	 * @param ad
	 */
	public void addImageAdView(AdInfo ad, boolean isSave) throws FileNotFoundException {

		// Same decoding and error rules as addFilletAdView, but the bitmap goes into a bare
		// ImageView instead of the inflated layout.
		Bitmap childImage;
		if (TextUtils.isEmpty(ad.savePath)) {

			if (ad.imgResourceId != 0) {
				childImage = BitmapFactory.decodeResource(this.getResources(), ad.imgResourceId);
			} else {
				throw new IllegalArgumentException("the argument ad hasn't img info");
			}
		} else {
			AdLog.logDebug("ad", "addInitAdView ad.savePath=" + ad.savePath);
			FileInputStream fis = new FileInputStream(ad.savePath);
			try {
				childImage = BitmapFactory.decodeStream(fis);
			} finally {
				try {
					fis.close();
				} catch (IOException e) {
					AdLog.logException(e);
				}
			}
		}

		if (childImage != null && childImage.getWidth() > 0) {

			ImageView imageView = new ImageView(getContext());
			imageView.setImageBitmap(childImage);
			ad.hasShown = true;
			if (isSave) {
				adList.add(ad);
			}
			super.addView(imageView);
		} else {
			throw new NullPointerException("the ad's bitmap is null");
		}
	}

	protected void removeDetachedChild(View child) {
		super.removeDetachedView(child, false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to the gesture detector; its true result from onDown keeps the rest of
		// each gesture coming to this view.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void showNext() {
		AdLog.logDebug("mtAd", "before showNext mWhichChild = " + whichChild);
		// Wraps to 0 past the last child: with 3 children, 2 becomes 0. Updated before
		// super.showNext so code reading whichChild right after the call sees the new ad.
		whichChild++;
		if (whichChild >= getChildCount()) {
			whichChild = 0;
		}
		AdLog.logDebug("mtAd", "after showNext mWhichChild = " + whichChild);

		super.showNext();
	}

	/**
	 * Shows the last ad when showLatest is still true and there is more than one child; otherwise
	 * applies a pending index from selectAd if there is one.
	 */
	public void restoreChild() {
		if (showLatest && getChildCount() > 1) {
			showLastChild();
		} else if (hasPendingIndex) {
			setDisplayedChild(pendingIndex);
			whichChild = pendingIndex;
			hasPendingIndex = false;
		}
		showLatest = true;
	}

	@Override
	public void showPrevious() {
		// Wraps below zero to the last child: with 3 children, 0 becomes 2.
		whichChild--;
		if (whichChild < 0) {
			whichChild = getChildCount() - 1;
		}
		super.showPrevious();
	}

	/**
	 * 广告条是否已经包含这么一个广告(判断是否已经存在这个广告)
	 * @param wantNewAd 将要添加这个新的广告信息
	 * @return 是否已经包含该广告
	 */
	public boolean containsAd(AdInfo wantNewAd) {
		try {
			AdLog.logLong(logTag, "getChildCount()=" + getChildCount() + " ad=" + wantNewAd);
			// Checks only adList, so after clearAds it reports false though the views remain; any
			// exception is logged and treated as not found.
			for (int i = 0; i < adList.size(); i++) {
				AdInfo adInfo = adList.get(i);

				if (adInfo != null && adInfo.isSameAd(wantNewAd)) {
					return true;
				}
			}

		} catch (Exception e) {
			AdLog.logException(e);
		}

		return false;
	}

	class AdGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
				AdLog.logDebug(logTag, new Exception().getStackTrace()[0].getMethodName());

				int childCount = getChildCount();
				// Nothing to flip to with one child or none; the event is still consumed.
				if (childCount <= 1) {
					return true;
				}
				// Read before flipping so the listener receives both the previous and the new ad.
				AdInfo currentAdInfo = adList.get(whichChild);

				// Finger moved left far and fast enough, e.g. e1.x=300, e2.x=200, velocityX=-800
				// passes both tests.
				if (e1.getX() > (e2.getX() + swipeDistance) && (Math.abs(velocityX) > swipeVelocity)) {
					//finger slide from right to left, show next ad
					applyForwardAnimation();
					AdView.this.showNext();

					if (adViewListener != null) {
						adViewListener.onAdFlipped(currentAdInfo, adList.get(whichChild), DIRECTION_NEXT);
					}
				} else if (e1.getX() < (e2.getX() - swipeDistance) && (Math.abs(velocityX) > swipeVelocity)) {
					//finger slide from left to right, show previous ad
					applyBackwardAnimation();
					AdView.this.showPrevious();

					if (adViewListener != null) {
						adViewListener.onAdFlipped(currentAdInfo, adList.get(whichChild), DIRECTION_PREV);
					}
				} else {
					return true;
				}
				// Restores the forward pair after either flip, so automatic flipping keeps its
				// usual animation after a backward swipe.
				applyForwardAnimation();
			} catch (Exception e) {
				AdLog.logException(e);
			}
			return true;
		}

		@Override
		public boolean onDown(MotionEvent arg0) {
			// Returning true claims the gesture at its down event; otherwise the detector would
			// not get the later events needed for flings and taps.
			return true;
		}

		private void applyForwardAnimation() {
			setInAnimation(getContext(), pushRightInId);
			setOutAnimation(getContext(), pushLeftOutId);
		}

		private void applyBackwardAnimation() {
			setInAnimation(getContext(), pushLeftInId);
			setOutAnimation(getContext(), pushRightOutId);
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			AdLog.logDebug(logTag, new Exception().getStackTrace()[0].getMethodName());

			try {
				// clickNum is passed before it is incremented, so the first tap reports 0 and also
				// fires onFirstAdTap; the count grows even with no listener set.
				AdInfo ad = adList.get(whichChild);
				if (adViewListener != null) {
					adViewListener.onAdTapped(ad.clickNum, ad);
					if (ad.clickNum < 1) {
						adViewListener.onFirstAdTap(ad);
					}
				}
				ad.clickNum++;
			} catch (Exception e1) {
				AdLog.logException(e1);
			}
			return super.onSingleTapUp(e);
		}

	}

	/**
	 * 广告条点击事件监听者
	 */
	public interface AdViewListener {
		/**
		 * 当某个广告条点击后触发
		 * @param clickTime 广告条点击次数
		 * @param ad 点击的广告
		 */
		void onAdTapped(int clickTime, AdInfo ad);

		/**
		 * 广告条滑动切换后触发
		 * @param prevoiusAd 广告条切换前所展示的广告
		 * @param currentAd 广告条现在展示的广告
		 * @param direction 广告条切换对应的方向（ {@link AdView#DIRECTION_NEXT} 或 {@link AdView#DIRECTION_PREV}）
		 */
		void onAdFlipped(AdInfo prevoiusAd, AdInfo currentAd, int direction);

		void onFirstAdTap(AdInfo ad);
	}

	/**
	 * If the current ad already matches, or no ad matches, nothing is pending and restoreChild
	 * leaves the display as it is. Requires whichChild to be a valid adList index.
	 */
	public void selectAd(AdInfo ad) {

		boolean same = adList.get(whichChild).isSameAd(ad);
		if (same) {
			showLatest = false;
			return;
		}

		showLatest = false;
		final int adlistSize = adList.size();
		for (int i = 0; i < adlistSize; i++) {
			AdInfo mAdItem = adList.get(i);
			if (mAdItem.isSameAd(ad)) {
				pendingIndex = i;
				hasPendingIndex = true;
				break;
			}
		}

	}

	public void showLastChild() {
		// Uses adList's size as the child index: with 4 saved ads it shows child 3.
		int lastChild = adList.size() - 1;
		setDisplayedChild(lastChild);
		whichChild = lastChild;

	}

	public int getCurrentIndex() {
		return whichChild;
	}

	public void setCurrentIndex(int index) {
		whichChild = index;
	}

	public ArrayList<AdInfo> getAdList() {
		return adList;
	}

	/**
	 * Replaces the list by reference without touching the children; restoreViews builds matching
	 * views from it.
	 */
	public void setAdList(ArrayList<AdInfo> mAdList) {
		adList = mAdList;
	}

	/**
	 * 启动程序重新恢复各个View
	 * @throws FileNotFoundException
	 */
	public void restoreViews() throws FileNotFoundException {
		if (adList != null && adList.size() > 0) {
			for (int index = 0; index < adList.size(); index++) {
				AdInfo mAdInfo = adList.get(index);
				// Ads with id 0 or below get a plain ImageView, others the inflated layout; isSave
				// is false because the entries are already in adList.
				if (mAdInfo.id <= 0) {
					addImageAdView(mAdInfo, false);
				} else {
					addFilletAdView(mAdInfo, false);
				}
			}
		} else {
			AdLog.logDebug(logTag, "restoreViews->empty adsList!");
		}
	}

	/**
	 * 删除所有广告信息，但是并不删除显示信息
	 */
	public void clearAds() {
		// Children stay on screen, so taps and flings can no longer find their ad by index until
		// the list is filled again.
		adList.clear();
	}
}
