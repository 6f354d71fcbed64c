package com.renvozo.openad.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A message with a negative and a positive button; each button runs its listener and closes the
 * dialog.
 */
public class CommonDialog {
    private final AlertDialog dialog;

    private CommonDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setMessage(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setNegativeButton(int textId, final View.OnClickListener listener) {
            builder.setNegativeButton(textId, clicks(listener));
            return this;
        }

        public Builder setPositiveButton(int textId, final View.OnClickListener listener) {
            builder.setPositiveButton(textId, clicks(listener));
            return this;
        }

        private static DialogInterface.OnClickListener clicks(final View.OnClickListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClick(null);
                    }
                }
            };
        }

        public CommonDialog create() {
            return new CommonDialog(builder.create());
        }
    }
}
