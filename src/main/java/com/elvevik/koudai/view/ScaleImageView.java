/*
 * Scales an ImageView after the normal measure so that one side follows the other through ratio.
 * By default height = width × ratio; with orientation 1, width = height × ratio. Both values come
 * from the kd_ScaleImageView attributes, at indexes 0 and 1.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elvevik.koudai.R;

public class ScaleImageView extends ImageView{
    private float ratio = 1; //图片缩放比例
    private int orientation = 0; //图片缩放模式，0:根据宽度自适应  1：根据高度自适应
    
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.kd_ScaleImageView);
        ratio = a.getFloat(0, 1.0f);
        orientation = a.getInt(1, 0);
        a.recycle();
    }
    
    /**
     * Requests layout so the new ratio takes effect at the next measure.
     */
    public void setRatio(float r){
        this.ratio = r;
        requestLayout();
    }   

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
         
        super.onLayout(changed, left, top, right, bottom);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(orientation == 1){
            int residualHeight = getMeasuredHeight();
            // Truncates to whole pixels; for example, ratio 0.5 and height 201 give width 100.
            int residualWidth = (int)(residualHeight * this.ratio);
            setMeasuredDimension(residualWidth, residualHeight);
        }else{
            int residualWidth = getMeasuredWidth();
            int residualHeight = (int)(residualWidth * this.ratio);
            setMeasuredDimension(residualWidth, residualHeight);
        }
    }
}
