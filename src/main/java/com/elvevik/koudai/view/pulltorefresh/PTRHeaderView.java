/*
 * Builds the pull-down header of a pull-to-refresh list, the mirror of the footer. It hides the
 * inflated layout with a negative top padding that setOffset reduces as the user drags down.
 * setState swaps the arrow and progress bar and flips the arrow with rotate animations for the
 * release state. showInfo and showPullHint set the child views directly without changing the
 * stored state.
 */
package com.elvevik.koudai.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvevik.koudai.R;

public abstract class PTRHeaderView extends PTRComponent {
    //准备释放数据
	private static final int RELEASE_TO_REFRESH = 1;
    //正在刷新数据，显示进度条
	private static final int REFRESHING = 2;
    //不则操作
	private static final int NONE = 0;

	private ProgressBar progressBar;
	private TextView actionText;
	private ImageView arrowView;
    private ImageView infoView;
    private FrameLayout moreInfoLayout;
    private View headerView;

	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;
	
	private final int rotateDuration = 180;
	
	/**
	 * Natural height measured once in initView; setOffset subtracts it from the drag distance.
	 */
	private int headerHeight;
	private int offset;
    /**
     * Last state applied by setState; equal requests return early, and the previous value decides
     * whether the arrow rotates back.
     */
    private int state = NONE;
	private String customText;

    public PTRHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public PTRHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    private void initView(Context context) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT);
    	headerView = LayoutInflater.from(context).inflate(
    				R.layout.kd_pull_to_refresh_header, null);
        addView(headerView, lp);
        setGravity(Gravity.BOTTOM);
        
        arrowView = (ImageView)findViewById(R.id.arrow);
        actionText = (TextView)findViewById(R.id.action_text);
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        infoView = (ImageView)findViewById(R.id.info);
        moreInfoLayout = (FrameLayout)findViewById(R.id.more_info);
        
        View view = createView(context);
        if (view != null) {
            moreInfoLayout.addView(view);
        }
        
        // Unspecified measure specs give the natural height before layout; setOffset(0) right
        // after depends on it.
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        setOffset(0);
        
        rotateUpAnimation = new RotateAnimation(0.0f, -180f, 
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        // Keeps the arrow pointing the other way after the rotation ends, until
        // rotateDownAnimation or clearAnimation resets it.
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180f, 0f, 
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);
    }

    public void showPullHint() {
        actionText.setText("下拉刷新");
        arrowView.setVisibility(View.VISIBLE);
        infoView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }
    
    //设置头部显示状态
    public void setState(int newState) {
        // Applied before the early return, so a custom idle text set later shows up even if the
        // header is already idle.
        if(newState == NONE){
        	if(customText!=null&&customText.length()>0){
        		actionText.setText(customText);
        	}
        }
    	if (newState == this.state) 
    		return;
        
        if (newState == REFRESHING) {
            arrowView.clearAnimation();
            arrowView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
        else {
            arrowView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }
        
        switch (newState) {
        case NONE:
            if (this.state == RELEASE_TO_REFRESH) {
                arrowView.startAnimation(rotateDownAnimation);
            }
            if (this.state == REFRESHING) {
                arrowView.clearAnimation();
            }
            // The default idle text is written only on a real change into idle, so a non-empty
            // custom text is never overwritten here.
            if (customText == null || customText.length() == 0) {
                actionText.setText("下拉刷新");
            }
            break;
        case RELEASE_TO_REFRESH:
            if (this.state != RELEASE_TO_REFRESH) {
                arrowView.clearAnimation();
                arrowView.startAnimation(rotateUpAnimation);
                actionText.setText("松开刷新数据");
            }
            break;
        case REFRESHING:
            actionText.setText("正在加载...");
            break;
        default:
            break;
        }

        this.state = newState;
    }
    
    /**
     * The stored state stays as it was, so a following setState with the same state returns early
     * and leaves the info icon shown.
     */
    public void showInfo(String info) {
        progressBar.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.INVISIBLE);
        infoView.setVisibility(View.VISIBLE);
        actionText.setText(info);
    }
    
    public int getOffset() {
        return offset;
    }
 
    //设置偏移源头
    public void setOffset(int offset) {
        // Example: with headerHeight 80, offset 30 gives a top padding of -50, showing the lower
        // 30 pixels; offset 80 gives 0 and the full header.
        if (offset < 0) {
            offset = 0;
        }
        
        this.offset = offset;
        //负数的时候可以掩藏头部
        headerView.setPadding(
            headerView.getPaddingLeft(),
            offset - headerHeight,
            headerView.getPaddingRight(),
            headerView.getPaddingBottom());
    }
    
    public void setCustomText(String customText){
    	this.customText = customText;
    }
    
    public int getHeaderHeight() {
        return headerHeight;
    }
    
    public View getHeaderView() {
        return headerView;
    }
}
