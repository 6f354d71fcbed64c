/*
 * CheckBox subclass that draws its own sliding switch from bitmaps and keeps its state in an
 * inverted flag, unchecked. When that flag is true the thumb sits at maxPosition (right); when
 * false it sits at minPosition (left). A touch counts either as a click, which animates the thumb
 * to the opposite side, or as a drag that moves it and then animates it to the nearer side on
 * release. The animation advances a fixed step per post until it reaches an end, then sets the
 * state 10 ms later, which notifies any registered listeners if the state changed. The view's size
 * and drawing come only from the bitmaps loaded in initResources.
 */
package com.renvozo.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.mt.mttt.R;

/**
 * 自定义开关
 * 
 */
public class SwitchButton extends CheckBox {
	/**切换的背景*/
	private Bitmap backgroundBitmap;
	
	/**遮罩*/
	private Bitmap maskBitmap;

	/**底部的可以滑动的图*/
	private Bitmap bottomBitmap;
	
	/**按钮图片	*/
	private Bitmap stateBitmap;
	/**按下时Bitmap<br>*/
	private Bitmap pressedBitmap;
	/**未按下时Bitmap<br>*/
	private Bitmap unpressedBitmap;
	
	/**是否未选中*/
	private boolean unchecked;
	
	/**画笔*/
	private Paint paint;
	
	/**最小坐标(0.0f+滑块宽度/2)*/
	private float minPosition;
	/**最大坐标(遮罩宽度-滑块宽度/2)*/
	private float maxPosition;
	
	/**滑块宽度*/
    private float thumbWidth; 

	/**绘制偏移X轴坐标(即坐标-滑块宽度/2)*/
	private float drawOffset;
	/**Thumb位置*/
    private float thumbPosition;

	/**遮罩宽度*/
	private float maskWidth;
	/**遮罩高度*/
	private float maskHeight;
	/**遮罩偏移范围*/
	private RectF bounds;
	
	/**透明度*/
	private int alpha = 255;
	/**最大透明度*/
	private final int maxAlpha = 255;
	/**遮罩混合模式*/
	private PorterDuffXfermode xfermode;
	/**顶偏移量*/
	private float topOffset;
	
	/**按下时X轴坐标*/
	private float lastTouchX;	
	/**按下时Y轴坐标*/
	private float lastTouchY;	
	
	/**父View引用*/
	private ViewParent parent;
	
	/** 标示一个Click被处理*/
    private ClickRunnable clickTask;	
	/** 标示是否点击超时时间 */
    private int clickTimeout;
	/** 触摸移动阈值 */
	private int touchSlop;
	/** 触摸坐标开始坐标(Touch坐标) */
	private float touchStartPosition;

    /**动画开启标识*/
	private boolean animating;
	/**动画当前位置*/
	private float animationPosition;
	/**动画速度大小(像素/秒)*/
	private float slideRange;
	/**
	 * Animation speed in dp per second; initResources converts it to pixels as slideRange.
	 */
	private final float maxSlideDp = 550;
	/**
	 * Vertical offset in dp, converted to topOffset; at 0 the bitmaps are drawn from the top edge.
	 */
	private final float baseOffsetDp = 0;
	/**动画速度*/
	private float animationSpeed;
	/** 下一个状态的 */
	private boolean targetChecked;

	/**
	 * Two independent listeners: the public setter fills the first and the package-private widget
	 * setter fills the second, and both receive the same change.
	 */
	private OnCheckedChangeListener checkedChangeListener;
	private OnCheckedChangeListener widgetCheckedChangeListener;

	/** 通知事件 */
    private boolean notifying;

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initResources(context);
	}
	
	/**
	 * 初始化资源
	 * @param context
	 */
    private void initResources(Context context) {
		paint = new Paint();
		paint.setColor(Color.WHITE);
		Resources res = context.getResources();
	
	    // A release counts as a tap only within this time, the pressed-state duration plus the tap
	    // timeout.
	    clickTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		
		bottomBitmap = BitmapFactory.decodeResource(res,R.drawable.switcher_bottom);
		pressedBitmap = BitmapFactory.decodeResource(res,R.drawable.switcher_pressed);
		unpressedBitmap = BitmapFactory.decodeResource(res,R.drawable.switcher_unpressed);
		backgroundBitmap = BitmapFactory.decodeResource(res,R.drawable.bg_nothing);
		maskBitmap = BitmapFactory.decodeResource(res,R.drawable.switcher_mask);
		
		stateBitmap = unpressedBitmap;
		thumbWidth = pressedBitmap.getWidth();
		maskWidth = maskBitmap.getWidth();
		maskHeight = maskBitmap.getHeight();
		// The thumb centre ranges over [thumbWidth/2, maskWidth - thumbWidth/2]; e.g. a 40 px
		// thumb in a 100 px mask gives 20 to 80.
		minPosition = thumbWidth / 2;
		maxPosition = maskWidth - thumbWidth / 2;
		thumbPosition = unchecked ? maxPosition : minPosition;
		drawOffset = computeDrawOffset(thumbPosition);
		final float density = getResources().getDisplayMetrics().density;
		// Rounded to whole pixels; at density 2 this is 1100 px/s, or 17.6 px per 16 ms step.
		slideRange = (int ) (maxSlideDp  * density + 0.5f);
		topOffset = (int ) (baseOffsetDp * density + 0.5f);
		// Layer bounds for onDraw, covering exactly the mask area shifted down by topOffset.
		bounds = new RectF(0.0f,topOffset,maskBitmap.getWidth(),maskBitmap.getHeight()+topOffset);
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	}

	/******************************** 以下2个方法重载。可重写 *********************************/

	@Override
	public void setEnabled(boolean enabled) {
		// Disabling halves the draw alpha (255/2 = 127) and shows the pressed thumb; enabling
		// restores full alpha and the unpressed thumb.
		alpha = enabled ? maxAlpha:maxAlpha / 2;
		super.setEnabled(enabled);
	    if (!enabled) {
	    	try {
	    		stateBitmap = pressedBitmap;
				invalidate();
			} catch (Exception e) {
			}
	    } else {
	    	stateBitmap = unpressedBitmap;
	    	invalidate();
	    }
	}
	
	/**
	 * 是否选中
	 */
	@Override
	public boolean isChecked() {
		return !unchecked;
	}
	
	/**
	 * 选中中后,切换
	 */
	@Override
	public void toggle() {
		// Passing the current unchecked value flips the state, because setChecked inverts its
		// argument.
		setChecked(unchecked);
	}
	/**
	 * 延迟设置是否选中
	 * @param check 是否选中
	 */
    private void setCheckedDelayed(final boolean check) {
        postDelayed(new Runnable() {

            @Override
            public void run() {
               setChecked(check);
            }
        }, 10);
    }
	/**
	 * 设置是否选中
	 * @param check 是否选中
	 */
	@Override
	public void setChecked(boolean check) {
		// Converts the checked argument into the inverted unchecked flag. When the state is
		// unchanged nothing happens, and no listener is notified.
		check = !check;
		if(unchecked != check){
			unchecked = check;
			thumbPosition = check ? maxPosition:minPosition;
			drawOffset = computeDrawOffset(thumbPosition);
			invalidate();
			// While listeners are being notified, a nested setChecked from a listener still
			// updates the state and redraws but does not notify again.
			if (notifying) {
				return;
			}


			notifying = true;
			if (checkedChangeListener != null) {
				checkedChangeListener.onCheckedChanged(this, !unchecked);
			}

			if (widgetCheckedChangeListener != null) {
				widgetCheckedChangeListener.onCheckedChanged(this, !unchecked);
			}
			notifying = false;
		}

	}
	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		// Kept in this class's own field and invoked only from setChecked above.
		checkedChangeListener = listener;
	}


	void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
		widgetCheckedChangeListener = listener;
	}
	
	/******************************** 以上2个方法重载。可重写 *********************************/

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		final int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		// Distances are measured from the DOWN position saved in lastTouchX and lastTouchY.
		float dx = Math.abs(x - lastTouchX);
		float dy = Math.abs(y - lastTouchY);
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Stops a scrolling parent from taking over the gesture once it starts on the switch.
			disallowParentIntercept();
			
			lastTouchX = x;
			lastTouchY = y;
			
			stateBitmap = pressedBitmap;
			// The drag starts from the resting position of the current state, not from where the
			// finger landed.
			touchStartPosition = unchecked ? maxPosition:minPosition;
			break;
		case MotionEvent.ACTION_MOVE:
			final long eventTime = event.getEventTime();
			final long downTime = event.getDownTime();
			
			// The thumb follows the finger's offset, clamped to the range. targetChecked is true
			// when the centre lies left of the midpoint; e.g. with a range of 20 to 80 starting at
			// 80, a 35 px drag to the left gives 45, which is below 50, so the switch settles
			// checked.
			thumbPosition = touchStartPosition+event.getX() - lastTouchX;
			if (thumbPosition <= minPosition) {
				thumbPosition = minPosition;
			}
			if (thumbPosition >= maxPosition) {
				thumbPosition = maxPosition;
			}
			targetChecked = thumbPosition < maxPosition+(minPosition - maxPosition)/2;
			drawOffset = computeDrawOffset(thumbPosition);
			break;
		case MotionEvent.ACTION_UP:
			stateBitmap = unpressedBitmap;
			// 当滑动极短时间或者滑动极小距离时，不滑动按钮。
			final float time = event.getEventTime() - event.getDownTime();
	        // A short, nearly still touch is a click and is posted through ClickRunnable, with
	        // performClick called directly if the post is rejected. Any other release animates
	        // toward targetChecked.
	        if (dy < touchSlop && dx < touchSlop && time < clickTimeout) {
            	if (clickTask == null) {
            		clickTask = new ClickRunnable();
            	}
	            if (!post(clickTask)) {
	                performClick();
	            }
	        }else{
				startAnimation(targetChecked);
	        }
			break;
		}
		invalidate();
		// Always true here, since the disabled case already returned, so the whole gesture is
		// consumed.
		return isEnabled();
	}
	
    @Override
    public boolean performClick() {
    	// Animates toward the opposite side: when unchecked, the speed is negative and the thumb
    	// moves left to the checked end.
    	startAnimation(unchecked);
    	return true;
    }
	
	/**
	 * 请求父View不拦截触摸事件
	 */
	private void disallowParentIntercept(){
		parent = getParent();
		if(parent != null){
			parent.requestDisallowInterceptTouchEvent(true);
		}
	}

	/**计算偏移X轴坐标*/
	private float computeDrawOffset(float position){
		return position - thumbWidth/2;
	}
	
	@Override
	protected void onDraw(Canvas canvas) { 
		// Draws into an offscreen layer at the current alpha, so the SRC_IN step below blends only
		// with the mask.
		canvas.saveLayerAlpha(bounds, alpha,Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		if(maskBitmap != null && !maskBitmap.isRecycled()){
			canvas.drawBitmap(maskBitmap,0,topOffset,paint);
		}
		// With SRC_IN, the sliding bottom bitmap shows only where the mask is opaque; the mode is
		// cleared before the frame and thumb are drawn normally.
		paint.setXfermode(xfermode);
		if(bottomBitmap != null && !bottomBitmap.isRecycled()){
			canvas.drawBitmap(bottomBitmap,drawOffset, topOffset, paint);
		}
		paint.setXfermode(null);
		if(backgroundBitmap != null && !backgroundBitmap.isRecycled()){
			canvas.drawBitmap(backgroundBitmap,0, topOffset, paint);
		}
		if(stateBitmap != null && !stateBitmap.isRecycled()){
			canvas.drawBitmap(stateBitmap,drawOffset, topOffset, paint);
		}
		canvas.restore();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored; the size is the mask size, with topOffset added above and
		// below.
		setMeasuredDimension((int) maskWidth, (int) (maskHeight + topOffset * 2));
	}
	
	private void startAnimation(boolean check) {
		animating = true;
		// Negative speed moves toward minPosition (checked) and positive speed toward maxPosition
		// (unchecked). The first step runs synchronously in the caller.
		animationSpeed = check ? -slideRange:slideRange;
		animationPosition = thumbPosition;
		new AnimationRunnable().run();
	}

	private void stopAnimation() {
		animating = false;
	}
	/**动画步进距离*/
	private void stepAnimation() {
		// Assumes 16 ms per post. Once an end is passed, the position is clamped, the loop stops,
		// and the matching state is set 10 ms later.
		animationPosition += animationSpeed * 16 / 1000;

		if (animationPosition >= maxPosition) {
			stopAnimation();
			animationPosition = maxPosition;
			setCheckedDelayed(false);
		}else if(animationPosition <= minPosition){
			stopAnimation();
			animationPosition = minPosition;
			setCheckedDelayed(true);
		}

		setThumbPosition(animationPosition);
	}
	private void setThumbPosition(float position) {
		thumbPosition = position;
		drawOffset = computeDrawOffset(thumbPosition);
		invalidate();
	}	
	/**
	 * 这是一个动画
	 * 
	 */
	private final class AnimationRunnable implements Runnable {
		@Override
		public void run() {
		    // Stops reposting once stopAnimation has cleared the flag; otherwise it steps and
		    // requeues itself through MainThread2.
		    if (!animating) {
		        return;
		    }
			stepAnimation();
			MainThread2.post(this);	
		}
	}

	/**
	 * 标记一个{@link SwitchButton#performClick()}
	 * 
	 */
	private final class ClickRunnable implements Runnable {
		@Override
		public void run() {
			performClick();
		}
	}

}
