/*
 * Runs a subclass's doInBackground on a new thread while a progress dialog is on screen, then
 * dismisses the dialog when the work returns or throws. The dialog is built and shown on the
 * calling thread, because the anonymous thread's field initializer runs when the thread object is
 * constructed, before start. Cancelling the dialog is passed on to an optional CancelListener. The
 * context is kept weakly and cast to Activity at the end, and dismissal is skipped when that
 * activity is gone or finishing.
 */
package com.renvozo.libmtsns.framwork.d;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.renvozo.libmtsns.R;
import com.renvozo.libmtsns.framwork.c.Logger;

import java.lang.ref.WeakReference;

public abstract class ProgressTask {
    /**
     * Weak, so get() can return null once the context is collected; the final dismissal then does
     * nothing.
     */
    private WeakReference<Context> contextRef;
    private Dialog dialog;
    private CancelListener cancelListener;
    private boolean cancelable = true;
    private String message;

    public interface CancelListener {
        void onCancel(DialogInterface dialog);
    }

    public ProgressTask(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    public ProgressTask(Context context,boolean cancelable){
        contextRef = new WeakReference<Context>(context);
        this.cancelable = cancelable;
        // Without an explicit message the label shows the share_processing string; the
        // one-argument constructor leaves message null, which hides the label.
        message = context.getString(R.string.share_processing);
    }

    public ProgressTask(Context context,boolean cancelable,String message){
        contextRef = new WeakReference<Context>(context);
        this.cancelable = cancelable;
        this.message = message;
    }


    public abstract void doInBackground();

    /**
     * Must be called on a thread that may show dialogs, since showDialog runs here before the
     * worker starts.
     */
    public void runInBackground() {
        new Thread() {
            // Shown on the calling thread before the worker starts
            Dialog dialog = showDialog();
            @Override
            public void run() {
                try {
                    doInBackground();
                } catch (Exception e) {
                    // Failures are only logged, so the finally block still dismisses the dialog.
                    Logger.error(e.getMessage());
                } finally {
                    try {
                        Activity activity = (Activity) contextRef.get();
                        if (activity != null && (!activity.isFinishing()) && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }.start();
    }

    private Dialog showDialog() {
        dialog = new Dialog(contextRef.get(), R.style.sns_progressdialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(R.layout.lib_sns_progress_dialog);
        TextView txtProgress = (TextView) dialog.findViewById(R.id.txt_progress);
        if(txtProgress != null){
            if(message != null){
                txtProgress.setVisibility(View.VISIBLE);
                txtProgress.setText(message);
            } else{
                txtProgress.setVisibility(View.GONE);
            }
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    cancelListener.onCancel(dialog);
                }
            }
        });

        dialog.show();

        return dialog;
    }

    public void dismissDialog(){
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setCancelListener(CancelListener listener){
        this.cancelListener = listener;
    }
}
