package com.renvozo.openad.common.widget;

import android.content.Context;

import com.renvozo.openad.ads.reward.view.ConfirmDialog;

/**
 * The "not on Wi-Fi, download anyway?" question: a ConfirmDialog with the cancel text on the left
 * and the confirm text on the right.
 */
public class WifiTipsDialog {

    public interface WifiTipsListener {
        void onClick(boolean shouldCancel);
    }

    public static class Builder {
        private final ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder();

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setContent(String content) {
            builder.setContent(content);
            return this;
        }

        public Builder setCancelText(String cancelText) {
            builder.setLeftText(cancelText);
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            builder.setRightText(confirmText);
            return this;
        }

        public Builder setListener(final WifiTipsListener listener) {
            builder.setListener(new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void onResult(boolean left) {
                    if (listener != null) {
                        listener.onClick(left);
                    }
                }
            });
            return this;
        }

        public ConfirmDialog create(Context context) {
            return builder.build(context);
        }
    }
}
