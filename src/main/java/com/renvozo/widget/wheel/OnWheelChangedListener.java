package com.renvozo.widget.wheel;

/**
 * Told each time a wheel's current item changes.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
