/*
 * Status panel that switches one inflated layout between a loading section and an error section,
 * always showing one and hiding the other. The error variants set the message text and the tip
 * image. showNoData and showEmpty build on showErrorMessage and then replace its image or text.
 * When showError is asked for click-to-reload, a click on the error section calls the retry
 * listener's onRefresh.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;

public class LoadingInfoView extends LinearLayout implements View.OnClickListener {

    private ViewGroup loadingParent;
    private ViewGroup errorParent;
    private TextView messageView;
    private ImageView tipView;
    private TextView hintTextView = null;

    /**
     * Field initializers run after the super constructor, so getContext() is already set here.
     */
    private LayoutInflater inflater = LayoutInflater.from(getContext());

    private RefreshListener retryListener;

    public LoadingInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as the root, the layout's views are attached to this panel and the returned
        // view is this panel.
        View view = inflater.inflate(R.layout.kd_errorview, this);
        loadingParent = (ViewGroup) view.findViewById(R.id.loadingparent);
        errorParent = (ViewGroup) view.findViewById(R.id.errorparent);
        messageView = (TextView) view.findViewById(R.id.message);
        tipView = (ImageView) view.findViewById(R.id.tipview);
        hintTextView = (TextView) view.findViewById(R.id.textView4);
    }

    public void showLoading() {
        // An empty string leaves the current hint text as it is.
        showLoadingText("");
    }

    public void setTipImage(int imgId) {
        tipView.setImageResource(imgId);
    }

    public void setRetryListener(RefreshListener retryListener) {
        this.retryListener = retryListener;
    }

    /** 同 setRetryListener：点击出错提示时重新加载 */
    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        setRetryListener(refreshListener);
    }

    public void showLoadingText(String text) {
        loadingParent.setVisibility(View.VISIBLE);
        errorParent.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(text)) {
            hintTextView.setText(text);
        }
    }

    public void showError(boolean clickReload, String... message) {
        // Only the first message is used. If it is missing or empty, a default text is picked by
        // clickReload.
        String tip = null;
        if (message != null && message.length > 0) {
            tip = message[0];
        }
        if (!TextUtils.isEmpty(tip)) {
            showErrorMessage(tip);
        } else {
            showErrorMessage(clickReload ? "内容加载失败\n点击页面重新加载" : "加载数据失败,请稍候再试");
        }
        // The click listener is only added, never removed, so a later showError(false) still
        // reloads on click.
        if (clickReload) {
            errorParent.setOnClickListener(this);
        }
    }

    public void showDefaultError() {
        showError(false);
    }

    public void showErrorMessage(String message) {
        loadingParent.setVisibility(View.GONE);
        errorParent.setVisibility(View.VISIBLE);
        messageView.setText(message);
        // Every error display resets the image, which overwrites any image set earlier through
        // setTipImage.
        tipView.setImageResource(R.drawable.kd_tip);
    }

    /** 没有内容：message 给出时替换默认的提示 */
    public void showEmpty(String... message) {
        showNoData();
        // showNoData sets the default text first, and a non-empty first message then replaces it.
        if (message != null && message.length > 0 && !TextUtils.isEmpty(message[0])) {
            messageView.setText(message[0]);
        }
    }

    public void showNoData() {
        showErrorMessage("什么数据都木有呢");
        // Runs after showErrorMessage has set the default tip image, so the no-data image is the
        // one that stays.
        tipView.setImageResource(R.drawable.kd_nodata);
    }

    @Override
    public void onClick(View v) {
        // A click with no retry listener set does nothing.
        if (retryListener != null) {
            retryListener.onRefresh();
        }
    }

}
