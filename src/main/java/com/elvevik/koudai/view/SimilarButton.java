/*
 * Shows HTML text made of a prefix and a highlighted part in the similarText child, and drops the
 * highlighted part when the view ends up narrower than the full text needs. setContent stores both
 * parts and measures once with an unspecified width to learn fullWidth. Every later onMeasure
 * compares the measured width with fullWidth and sets the text again.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.util.ToastUtil;

public class SimilarButton extends LinearLayout {
    private TextView textView;
    private int fullWidth = 0;
    private String prefix;
    private String suffix;
    
    public SimilarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Looked up on first use and then cached, since the child comes from the layout rather than
     * the constructor.
     */
    private TextView getTextView(){
        if(textView == null){
            textView = (TextView) findViewById(R.id.similarText); 
        }
        
        return textView;
    }
    
    public void setContent(String prefix, String highlight){
        this.prefix = prefix;
        this.suffix = highlight;
        getTextView().setText(Html.fromHtml(prefix + highlight));

        // Reset to 0 so the onMeasure triggered by the next line sees a width that is never below
        // 0 and keeps the full text.
        fullWidth = 0;
        // An UNSPECIFIED width lets the text lay out at its natural width; the screen width is
        // only passed as the size.
        measure(MeasureSpec.makeMeasureSpec(ToastUtil.getScreenWidth(getContext()), MeasureSpec.UNSPECIFIED), MeasureSpec.UNSPECIFIED);
        fullWidth = getMeasuredWidth();
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Skipped before setContent has run (prefix null) or when the given width is 0.
        if(prefix != null && parentWidth > 0){
            String hideTxt = "";
            // drop the suffix when the full text does not fit
            if(getMeasuredWidth() < fullWidth){
                hideTxt = prefix;
            }else{
                hideTxt = prefix + suffix;
            }
            getTextView().setText(Html.fromHtml(hideTxt));
            // Measures again so the measured size matches the text that was just set.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    
}
