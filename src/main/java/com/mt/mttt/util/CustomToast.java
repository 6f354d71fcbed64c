/*
 * A Toast that inflates R.layout.toast_view, puts the caller's message into it and shows it
 * centred on screen. The Context is held only through a WeakReference and read back on each show
 * call, so the view is rebuilt every time.
 */
package com.mt.mttt.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mt.mttt.R;

import java.lang.ref.WeakReference;

@SuppressWarnings("deprecation")
public class CustomToast extends Toast {
    /**
     * The Context must still be reachable when a show method runs; a cleared reference would hand
     * null to View.inflate.
     */
    private WeakReference<Context> contextRef;

    TextView textView;
    View view;

    public CustomToast(Context context) {
        super(context);
        contextRef = new WeakReference<>(context);
    }

    /**
     * duration goes straight to setDuration, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public void showWithDuration(String msg, int duration) {
        view = View.inflate(contextRef.get(), R.layout.toast_view, null);
        textView = view.findViewById(R.id.toast_text);
        textView.setText(msg);

        setView(view);
        setDuration(duration);
        // Zero offsets keep the toast exactly at the centre of the screen.
        setGravity(Gravity.CENTER, 0, 0);
        super.show();
    }

    /**
     * Same steps as showWithDuration, with the duration fixed at LENGTH_SHORT.
     */
    public void show(String msg) {
        view = View.inflate(contextRef.get(), R.layout.toast_view, null);
        textView = view.findViewById(R.id.toast_text);
        textView.setText(msg);

        setView(view);
        setDuration(Toast.LENGTH_SHORT);
        setGravity(Gravity.CENTER, 0, 0);
        super.show();
    }
}
