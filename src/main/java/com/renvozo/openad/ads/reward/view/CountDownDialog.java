/*
 * Loading dialog that closes itself a fixed time after it is shown. show starts a chain of
 * main-thread ticks, and each tick subtracts one interval from the remaining time and then either
 * reposts itself or dismisses. dismiss clears pending ticks and resets the remaining time, so the
 * next show runs the full period again. Instances come only from the nested builder, since the
 * constructor is private.
 */
package com.renvozo.openad.ads.reward.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvozo.openad.common.widget.LoadingDialog;

public class CountDownDialog extends LoadingDialog {

    private static final int INTERVAL = 1 * 1000;
    private static final int DEFAULT_TOTAL = 5 * 1000;
    /**
     * Starts at 5000 ms; with the 1000 ms interval the fifth tick brings it to 0 and dismisses,
     * about five seconds after show.
     */
    private int remaining = DEFAULT_TOTAL;
    private int interval = INTERVAL;
    /**
     * Bound to the main looper, so ticks and the dismiss they trigger run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private CountDownDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        scheduleTick();
    }

    public void scheduleTick() {
        handler.postDelayed(new CountDownTask(), interval);
    }


    @Override
    public void dismiss() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Reset here so a dialog dismissed early, e.g. with 2000 ms left, starts again from 5000
        // ms when shown again.
        remaining = DEFAULT_TOTAL;
        super.dismiss();
    }

    public class CountDownTask implements Runnable {
        @Override
        public void run() {
            remaining -= interval;
            if (remaining <= 0) {
                dismiss();
                handler.removeCallbacksAndMessages(null);
            } else {
                handler.postDelayed(new CountDownTask(), interval);
            }
        }
    }

    public static class CountDownDialogBuilder extends LoadingDialog.Builder {
        public CountDownDialogBuilder(Context context) {
            super(context);
        }

        public CountDownDialog create() {
            // The message and cancelable values are the ones inherited from LoadingDialog.Builder.
            CountDownDialog dialog = new CountDownDialog(context);
            dialog.setMessage(message);
            dialog.setCancelableFlag(cancelable);
            return dialog;
        }

        @Override
        public LoadingDialog build() {
            return create();
        }
    }
}
