/*
 * Builds a popup of text buttons, one for each entry of idList, labelled from the matching
 * nameList string resource and separated by thin line views. All buttons share one click listener,
 * which tells them apart by the tag holding the matching id.
 */
package com.mt.mttt.decopic;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.mt.mttt.R;

public class OperationPopupFactory {

    /**
     * Throws so that the class serves only its static factory method.
     */
    private OperationPopupFactory() {
        throw new UnsupportedOperationException();
    }

    public static PopupWindow createOperationPopup(Activity context, int[] idList,
                                                   @StringRes int[] nameList, OnClickListener listener) {
        // Returns null instead of throwing when an argument is null or the arrays differ in
        // length, so callers must check. Empty arrays pass and give a popup with no buttons.
        if (context == null || idList == null || nameList == null ||
                idList.length != nameList.length) {
            return null;
        }

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        LinearLayout mContentView = (LinearLayout) mLayoutInflater
                .inflate(R.layout.popup_operation_more, null);
        // Create popup of operation
        PopupWindow popup = new PopupWindow(mContentView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable background, together with setOutsideTouchable, lets a touch
        // outside the window dismiss it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);

        final int itemHeight = context.getResources().getDimensionPixelSize(
                R.dimen.popup_decopic_item_height);
        final int sepLineWidth = context.getResources().getDimensionPixelSize(
                R.dimen.popup_sep_line_size);

        // Create item button of operation.
        for (int i = 0; i < idList.length; i++) {
            Button button = new Button(context);
            // setBackground needs API 16 (JELLY_BEAN); older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                button.setBackground(null);
            } else {
                button.setBackgroundDrawable(null);
            }
            // Use tag to record Id
            button.setTag(idList[i]);
            button.setTextColor(context.getResources().getColorStateList(
                    R.color.show_widget_selector));
            button.setText(nameList[i]);
            button.setSingleLine();
            // The shared listener gets the id back from v.getTag(), boxed as an Integer.
            button.setOnClickListener(listener);
            button.setGravity(Gravity.CENTER);
            mContentView.addView(button, LayoutParams.WRAP_CONTENT, itemHeight);

            // Separators go only between items; for example, three ids give two lines, each
            // sepLineWidth wide and itemHeight tall.
            if (i < (idList.length - 1)) { // Add line for operation button.
                View viewLine = new View(context);
                viewLine.setBackgroundResource(R.drawable.show_widget_line);
                mContentView.addView(viewLine, sepLineWidth, itemHeight);
            }
        }
        return popup;
    }

}
