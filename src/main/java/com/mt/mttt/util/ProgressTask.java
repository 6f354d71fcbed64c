/*
 * Runs a subclass's runTask on a new background thread while a wait dialog is shown, and dismisses
 * the dialog in a finally block whether runTask returns or throws; exceptions are only logged. The
 * dialog is created in the anonymous thread's field initializer, which runs on the caller's
 * thread. Both execute methods must therefore be called from the UI thread. The context is held
 * weakly and read only when a dialog is built.
 */
package com.mt.mttt.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.mt.mttt.R;
import com.mt.mttt.app.MtttApplication;

import java.lang.ref.WeakReference;

/**
 * A simple class for kicking off an AsyncTask-like runnable where the user wants a progress dialog
 * shown and there is no return parameter.
 */
public abstract class ProgressTask {
    private WeakReference<Context> contextRef;
    private String title;
    private String message;
    private boolean started;

    public ProgressTask(Context context, String title, String message) {
        this.contextRef = new WeakReference<>(context);
        this.title = title;
        this.message = message;
    }

    public ProgressTask(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public void executeWithProgress() {
        started = false;
        new Thread() {
            // Built while the Thread object is constructed, on the caller's thread before start();
            // with the one-argument constructor, title and message are null.
            ProgressDialog progressDialog =
                    ProgressDialog.show(contextRef.get(), title, message, true);

            @Override
            public void run() {
                try {
                    runTask();
                } catch (Exception e) {
                    Logger.logException(e);
                } finally {
                    progressDialog.dismiss();
                }
            }

        }.start();
    }

    public void executeWithDialog() {
        new Thread() {
            Dialog dialog = createWaitDialog();

            @Override
            public void run() {
                try {
                    runTask();
                } catch (Exception e) {
                    Logger.logException(e);
                } finally {
                    dialog.dismiss();
                }
            }

        }.start();
    }

    /**
     * Builds a dialog with the app's please-wait text and an indeterminate spinner as its view,
     * and shows it before returning.
     */
    private Dialog createWaitDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(contextRef.get());
        ProgressBar pg = new ProgressBar(contextRef.get());

        builder.setMessage(MtttApplication.getInstance().getResources().getString(
                R.string.please_wait));

        builder.setView(pg);

        Dialog d = builder.create();
        d.show();

        return d;
    }

    /**
     * Runs on the worker thread, not on the thread that called an execute method.
     */
    public abstract void runTask();

}
