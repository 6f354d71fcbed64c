/*
 * Shows a centered, untitled dialog with one message and two text buttons. It can be built through
 * the constructor or through the nested builder, which collects the texts, cancelability and a
 * listener. The constructor prepares the window, applies cancelability and then inflates and fills
 * the views, so all text must be known at construction time. A tap on either button reports which
 * one was pressed to the optional listener and then closes the dialog.
 */
package com.renvozo.openad.ads.reward.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renvozo.openad.data.ResourceIds;

/**
 * 带内容与左右按钮的确认弹窗
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Mirrors the constructor argument and is passed to setCancelable; false means the back key
     * does not cancel the dialog.
     */
    private boolean cancelable = false;
    private String contentText;
    private String leftText;
    private String rightText;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private OnDialogClickListener listener;


    /**
     * Collects settings in any order. Texts and listener that are never set stay null and
     * cancelable stays false, and each build call creates a new dialog.
     */
    public static class ConfirmDialogBuilder {
        private String contentText;
        private String leftText;
        private String rightText;
        private boolean cancelable = false;
        private OnDialogClickListener listener;

        public ConfirmDialogBuilder setContent(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public ConfirmDialogBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        public ConfirmDialogBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public ConfirmDialogBuilder setListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ConfirmDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ConfirmDialog build(Context context) {
            ConfirmDialog dialog = new ConfirmDialog(context, contentText, leftText, rightText, cancelable);
            // The listener is assigned after construction because the constructor takes none; it
            // is only read when a button is clicked, so setting it here is early enough.
            dialog.setListener(listener);
            return dialog;
        }
    }

    public ConfirmDialog(Context context, String contentText, String leftText, String rightText, boolean cancelable) {
        super(context);
        this.contentText = contentText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.cancelable = cancelable;
        // The window must be configured before initViews, because requestFeature is only accepted
        // before setContentView adds content; swapping the two calls makes Android throw.
        initWindow();
        setCancelable(this.cancelable);
        initViews();
    }


    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    private void initWindow() {
        if (getWindow() == null) {
            return;
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;// 显示在中间
        window.setAttributes(lp);
        window.requestFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout is drawn
        // and the default dialog frame disappears.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initViews() {
        setContentView(ResourceIds.layout.mtb_reward_common_dialog);
        contentView = (TextView) this.findViewById(ResourceIds.id.content);
        leftButton = (TextView) this.findViewById(ResourceIds.id.left_btn);
        rightButton = (TextView) this.findViewById(ResourceIds.id.right_btn);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // Texts are copied into the views once here; changing the fields later does not update
        // what is shown.
        contentView.setText(contentText);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
    }


    @Override
    public void onClick(View v) {
        // The left button yields true and the right yields false, e.g. tapping left_btn calls
        // onResult(true).
        if (v.getId() == ResourceIds.id.right_btn || v.getId() == ResourceIds.id.left_btn) {
            if (listener != null) {
                listener.onResult(v.getId() == ResourceIds.id.left_btn);
            }
        }
        // Dismisses after every click, including when no listener is set.
        this.dismiss();
    }

    public interface OnDialogClickListener {
        void onResult(boolean result);
    }

}
