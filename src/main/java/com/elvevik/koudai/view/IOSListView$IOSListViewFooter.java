/*
 * Load-more footer row for IOSListView: it inflates a layout and keeps its content view, spinner
 * and hint text. The list drives it from touch and scroll code. setState chooses whether the
 * spinner or the hint is shown and which hint text appears. setBottomMargin grows empty space
 * under the content while the user pulls up, and getBottomMargin lets the list add each pull delta
 * to the current margin. hideContent and showContent collapse the content to zero height or
 * restore it.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;

public class IOSListView$IOSListViewFooter extends LinearLayout {
    private Context context;

    private View contentView;
    private View progressView;
    private TextView hintView;

    public IOSListView$IOSListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public IOSListView$IOSListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Because the layout is inflated with a null parent, its root layout params are dropped
        // and the params given to addView apply instead: full width, wrap-content height.
        View moreView = inflater.inflate(R.layout.kd_ios_listview_footer, null);
        addView(moreView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentView = moreView.findViewById(R.id.ios_listview_footer_content);
        progressView = moreView.findViewById(R.id.ios_listview_footer_progressbar);
        hintView = (TextView) moreView.findViewById(R.id.ios_listview_footer_hint_textview);
    }

    public int getBottomMargin() {
        // The cast resolves to LinearLayout.LayoutParams, so the content view must sit inside a
        // LinearLayout in the inflated layout.
        return ((LayoutParams) contentView.getLayoutParams()).bottomMargin;
    }

    /**
     * The list passes these values in; any value other than READY or LOADING takes the normal
     * branch of setState.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_LOADING = 2;

    /**
     * set footer view state
     */
    public void setState(int state) {
        // Everything is hidden first, so each branch only turns on the view it shows.
        progressView.setVisibility(INVISIBLE);
        hintView.setVisibility(INVISIBLE);
        hintView.setVisibility(INVISIBLE);
        if (state == STATE_READY) {
            hintView.setVisibility(VISIBLE);
            hintView.setText("松开载入更多");
        } else if (state == STATE_LOADING) {
            progressView.setVisibility(VISIBLE);
        } else {
            hintView.setVisibility(VISIBLE);
            hintView.setText("点击查看更多");
        }
    }

    /**
     * Set bottom margin of footer view, negative values are ignored
     */
    public void setBottomMargin(int height) {
        // The margin keeps its previous value here, whereas the header's setVisibleHeight clamps
        // to 0. A pull that would make the total negative therefore leaves the last non-negative
        // margin in place.
        if (height < 0)
            return;
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // This margin is the empty space below the content that makes the footer look stretched
        // during a pull-up.
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    /**
     * collapse the footer content
     */
    public void hideContent() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // Height 0 makes the content take no space while the footer row itself stays in the list.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    public void showContent() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // This restores the height the layout would give the content on its own.
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }
}
