/*
 * WebView that tells one optional ScrollListener each time its scroll position changes, passing
 * itself so the listener can read the new offsets from the view.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SupportScrollEventWebView extends WebView {
    private ScrollListener listener;

    public SupportScrollEventWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; passing null stops the notifications.
     */
    public void setOnScrollListener(ScrollListener listener){
        this.listener = listener;
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener != null){
            listener.onScrolled(this);
        }
    }
    
}
