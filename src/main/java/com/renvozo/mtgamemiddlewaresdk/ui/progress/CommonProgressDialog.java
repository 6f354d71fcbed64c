package com.renvozo.mtgamemiddlewaresdk.ui.progress;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A plain spinning progress dialog.
 */
public class CommonProgressDialog extends Dialog {

    private CommonProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonProgressDialog create() {
            CommonProgressDialog dialog = new CommonProgressDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
