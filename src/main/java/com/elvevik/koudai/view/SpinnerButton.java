/*
 * Button layout built from kd_spinner_button, with a selector background and a minimum height
 * taken from dimens. The constructor reads the title from the first kd_SpinnerButton attribute and
 * finds the title, small icon and arrow children. Callers then change the title through setTitle
 * or getTitleView and show or hide the small icon. The icon setters take either a resource id or a
 * Drawable, and both hide the icon when there is nothing to show.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;

public class SpinnerButton extends RelativeLayout {
    private TextView titleView;
    private ImageView smallImage;
    private ImageView arrowImage;
    
    public SpinnerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        setBackgroundResource(R.drawable.kd_subtab_item_selector);
        // The dimension is converted to pixels and cut to a whole number before it becomes the
        // minimum height.
        int minHeight = (int) context.getResources().getDimension(R.dimen.kd_spinner_button_height);
        setMinimumHeight(minHeight);
        
        LayoutInflater.from(context).inflate(R.layout.kd_spinner_button, this);
        
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.kd_SpinnerButton);
        String titleString = a.getString(0);
        a.recycle();
        
        titleView = (TextView) findViewById(R.id.tvText);
        titleView.setText(titleString);
        
        smallImage = (ImageView)findViewById(R.id.ivSmallImg);
        
        arrowImage = (ImageView)findViewById(R.id.ivArrow);
    }
    
    public TextView getTitleView(){
        return titleView;
    }
    
    /**
     * A resource id above 0 shows the icon; 0 or a negative id hides it. The icon is set as the
     * background, so it is stretched to the ImageView's bounds.
     */
    public void setSmallImageResource(int resid){
        if(resid > 0){
            smallImage.setVisibility(View.VISIBLE);
            smallImage.setBackgroundResource(resid);
        }else{
            smallImage.setVisibility(View.GONE);
        }
    }
    
    /**
     * Same rule as the resource-id version: a null drawable hides the icon and clears no earlier
     * background.
     */
    public void setSmallImageDrawable(Drawable drawable){
        if(drawable != null){
            smallImage.setVisibility(View.VISIBLE);
            smallImage.setBackgroundDrawable(drawable);
        }else{
            smallImage.setVisibility(View.GONE);
        }
    }
    
    public void setTitle(String s){
        titleView.setText(s);
    }
    
}
