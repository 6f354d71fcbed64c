/*
 * ViewPager that leaves touches inside excludeView to that view instead of intercepting them. When
 * restoredPosition is not -1, it also forces the page restored from saved state by overwriting the
 * position inside ViewPager.SavedState before the normal restore runs.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

public class InterrupViewPager extends ViewPager {

    private View excludeView;
    /**
     * -1 means the saved position is restored unchanged.
     */
    private int restoredPosition = -1;

    public InterrupViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (excludeView != null) {
            // touches inside excludeView are left to it
            Rect headerRect = new Rect();
            excludeView.getHitRect(headerRect);
            // As in the list, the hit rect is in the parent's coordinates, so the test lines up
            // only when excludeView is a direct child.
            if (headerRect.contains((int) ev.getX(), (int) ev.getY())) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (restoredPosition != -1 && state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            try {
                // Reads the private field named position of the support library's SavedState. If
                // the field cannot be found or set, the exception is printed and the state is
                // restored unchanged.
                Field positionField = SavedState.class.getDeclaredField("position");
                positionField.setAccessible(true);
                int value = positionField.getInt(savedState);
                if (value != restoredPosition) {
                    positionField.set(savedState, restoredPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs in every case, with or without the rewritten position.
        super.onRestoreInstanceState(state);
    }


}
