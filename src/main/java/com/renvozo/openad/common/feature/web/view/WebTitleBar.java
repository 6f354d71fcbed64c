/*
 * Compound title bar for the web page screen, inflated from linear_web_title_bar with a back
 * button, a close button, a title text and a progress bar. Clicks on the two buttons are forwarded
 * to one OnTitleBarClickListener, while callers set the title, the close button's visibility and
 * the loading progress through the public setters. updateProgress reveals the progress bar and
 * hideProgress removes it again.
 */
package com.renvozo.openad.common.feature.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvozo.openad.data.R;

/**
 * H5页标题栏
 */
public class WebTitleBar extends LinearLayout {

    private ImageButton backButton;
    private ImageButton closeButton;
    private TextView titleView;
    private ProgressBar progressBar;

    private OnTitleBarClickListener titleBarClickListener;

    /**
     * Nothing is inflated here, so every child field stays null; only the constructor that takes
     * attributes, which is used when the bar comes from XML, builds the bar.
     */
    public WebTitleBar(Context context) {
        super(context);
    }

    public WebTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before findViews looks up the children, and the children
        // must be found before bindClickListeners dereferences the buttons.
        inflate(context, R.layout.linear_web_title_bar, this);
        findViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        // The listener field is read at click time, so a listener set or replaced later still
        // receives clicks; while none is set, clicks are ignored.
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.onBackClick();
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (titleBarClickListener != null) {
                    titleBarClickListener.onCloseClick();
                }
            }
        });
    }

    private void findViews() {
        backButton = (ImageButton) findViewById(R.id.image_back_h5);
        closeButton = (ImageButton) findViewById(R.id.image_close_h5);
        titleView = (TextView) findViewById(R.id.text_title);
        progressBar = (ProgressBar) findViewById(R.id.pb_web);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCloseButtonStatus(boolean isVisible) {
        // GONE rather than INVISIBLE, so a hidden button also gives up its layout space.
        closeButton.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setOnTitleBarClickListener(
            OnTitleBarClickListener titleBarClickListener) {
        this.titleBarClickListener = titleBarClickListener;
    }

    /**
     * 隐藏进度条<br/>
     * 可以选择带动画效果隐藏及快速隐藏
     *
     * @param withAnim 当为true时,带动画效果,反之,快速隐藏
     */
    public void hideProgress(boolean withAnim) {
        // Does nothing when the bar is already hidden. The animated path starts a 1000 ms fade
        // from alpha 1 to 0 before setting GONE and keeps the last progress value; the quick path
        // resets progress to 0.
        if (progressBar != null && progressBar.getVisibility() == VISIBLE) {
            if (withAnim) {
                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(1000);
                progressBar.startAnimation(anim);
                progressBar.setVisibility(GONE);
            } else {
                progressBar.setProgress(0);
                progressBar.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows the bar again if it was hidden, for example after hideProgress, and then sets the
     * value, which is measured against the ProgressBar's max.
     */
    public void updateProgress(int progress) {
        if (progressBar != null) {
            if (progressBar.getVisibility() != VISIBLE) {
                progressBar.setVisibility(VISIBLE);
            }
            progressBar.setProgress(progress);
        }
    }

    /**
     * Receives the two button clicks; WebViewFragment uses it to navigate back or to finish the
     * host activity.
     */
    public interface OnTitleBarClickListener {
        void onBackClick();

        void onCloseClick();
    }

}
