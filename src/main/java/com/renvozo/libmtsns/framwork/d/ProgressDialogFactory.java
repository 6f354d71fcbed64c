/*
 * Builds, without showing it, a progress dialog from the library's themed layout; its text label
 * appears only when a message is given, and the dialog ignores touches outside it.
 */
package com.renvozo.libmtsns.framwork.d;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renvozo.libmtsns.R;

public class ProgressDialogFactory {
    public static Dialog createDialog(Context context, String message, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.sns_progressdialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(R.layout.lib_sns_progress_dialog);



        TextView txtProgress = (TextView) dialog.findViewById(R.id.txt_progress);
        // A null message hides the label with GONE so it takes no space; an empty string still
        // counts as a message and stays visible.
        if (message != null) {
            txtProgress.setText(message);
            txtProgress.setVisibility(View.VISIBLE);
        } else {
            txtProgress.setVisibility(View.GONE);
        }

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
