/*
 * Builds the pull-up footer of a pull-to-refresh list. It inflates a layout, measures its natural
 * height, and hides it with a negative bottom padding that setOffset shrinks as the user drags.
 * setState moves between idle, release and refreshing: it swaps the arrow for the progress bar and
 * flips the arrow with rotate animations. showInfo, showPullHint and reset change the same child
 * views directly but leave the stored state alone. A non-null view from createView is placed in
 * the more_info frame.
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

public abstract class PTRFooterView extends PTRComponent {
    private static final int RELEASE = 1;
    private static final int REFRESHING = 2;
    private static final int NONE = 0;

	private View footerView;
	private TextView actionText;
	private View progressBar;
	private ImageView arrowView;
    private ImageView infoView;
    private FrameLayout moreInfoLayout;

	private RotateAnimation rotateUpAnimation;
	private RotateAnimation rotateDownAnimation;
	private final int rotateDuration = 180;

	/**
	 * Current drag distance in pixels; setOffset keeps it at zero or above.
	 */
	private int offset;
	/**
	 * Natural height of the footer, measured once in initView; setOffset subtracts it so that
	 * offset 0 hides the footer.
	 */
	private int footerHeight;
    /**
     * Last state applied by setState, used to skip repeated calls and to choose which arrow
     * animation runs.
     */
    private int state = NONE;

    private String customText;
	
	private boolean loadFinished = false;
	
    public PTRFooterView(Context context) {
        super(context);
        initView(context);
    }

    public PTRFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    private void initView(Context context) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
    	footerView = LayoutInflater.from(context).inflate(
                    R.layout.kd_pull_to_refresh_footer, null);
        addView(footerView, lp);
        setGravity(Gravity.TOP);
        
        actionText = (TextView)findViewById(R.id.action_text);
        progressBar = (ProgressBar)findViewById(R.id.progressbar);
        arrowView = (ImageView)findViewById(R.id.arrow);
        infoView = (ImageView)findViewById(R.id.info);
        moreInfoLayout = (FrameLayout)findViewById(R.id.more_info);
        
        View view = createView(context);
        if (view != null) {
            moreInfoLayout.addView(view);
        }
        
        // measure(0, 0) passes unspecified specs, so the footer reports its natural height before
        // any layout pass; this must come before setOffset(0), which reads footerHeight.
        footerView.measure(0, 0);
        footerHeight = footerView.getMeasuredHeight();
        setOffset(0);
        
        rotateUpAnimation = new RotateAnimation(0.0f, -180f, 
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        // setFillAfter keeps the arrow at its end angle, so it stays flipped for the whole release
        // state.
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180f, 0f, 
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);
        
    }
    
    public View getFooterView() {
        return footerView;
    }
    
    /*
     * 设置状态 
     * @param newState 0:无操作 1:松开刷新 2:正在加载
     */
    public void setState(int newState) {
    	// Runs before the early return, so text hidden by reset becomes visible again even when
    	// the state does not change.
    	actionText.setVisibility(View.VISIBLE);
        if (newState == NONE) {
        	if(customText!=null&&customText.length()>0){
        		actionText.setText(customText);
        	} else {
        		actionText.setText("上拉刷新");
        	}
        }
    	// A repeated call with the current state stops here; only the idle text above is
    	// refreshed.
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
            	loadFinished = false;
                // Only a release-to-idle change rotates the arrow back; coming from refreshing,
                // the arrow is just left unrotated.
                if (this.state == RELEASE) {
                    arrowView.startAnimation(rotateDownAnimation);
                }
                if (this.state == REFRESHING) {
                    arrowView.clearAnimation();
                }
                break;
            case RELEASE:
                if (this.state != RELEASE) {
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
    
    public void showInfo(String info) {
        // Leaves state unchanged, and setState never touches infoView, so the info icon stays
        // visible until showPullHint hides it.
        progressBar.setVisibility(View.INVISIBLE);
        arrowView.setVisibility(View.INVISIBLE);
        infoView.setVisibility(View.VISIBLE);
        actionText.setText(info);
    }
    
    public void showPullHint() {
        actionText.setText("上拉刷新");
        arrowView.setVisibility(View.VISIBLE);
        infoView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }
    
    
    //设置上拉的距离
    public void setOffset(int offset) {
        // Example: with footerHeight 60, offset 0 gives a bottom padding of -60 and hides the
        // footer, offset 60 gives 0 and shows it fully, and -5 is treated as 0.
        if (offset < 0) {
            offset = 0;
        }
        this.offset = offset;
        footerView.setPadding(
            footerView.getPaddingLeft(),
            footerView.getPaddingTop(),
            footerView.getPaddingRight(),
            offset - footerHeight);
    }
    
    
    public void setCustomText(String customText){
    	this.customText = customText;
    }
    
    public int getOffset() {
        return offset;
    }

    /* 复位	 */
    public void reset() {
        setOffset(0);
        
        // GONE also removes these views from layout; a later setState shows actionText again, but
        // it resets the arrow and progress bar only when the new state differs from the stored
        // one.
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        actionText.setVisibility(View.GONE);
    }
    
    public int getFooterHeight() {
        return footerHeight;
    }
}
