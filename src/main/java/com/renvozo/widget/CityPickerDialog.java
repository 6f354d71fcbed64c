/*
 * Alert dialog that hosts a CityPicker view seeded with an initial province and city. Only the
 * confirm button reports back: it passes the picker's current selection to the listener, while
 * cancel just dismisses. The picker's selection is written into and read back from the dialog's
 * saved state, so it survives recreation.
 */
package com.renvozo.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.mt.mttt.R;

public class CityPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    public interface OnCityChosenListener {

        void onCityChosen(String province, String city);
    }

    private final CityPicker cityPicker;
    private final OnCityChosenListener listener;

    private static final String provinceKey = "province";
    private static final String cityKey = "city";

    /**
     * Hold the constructor or setLocation values and are not updated as the user moves the picker,
     * so getProvince and getCity can differ from what onClick reports.
     */
    private String province;
    private String city;

    public CityPickerDialog(Context context, OnCityChosenListener listener, String province, String city) {
        this(context, 0, listener, province, city);
    }

    /**
     * Theme 0 selects the default alert dialog theme. The view is inflated here, so the picker
     * exists before any other method runs.
     */
    public CityPickerDialog(Context context, int theme, OnCityChosenListener listener, String province, String city) {
        super(context, theme);
        this.listener = listener;
        this.province = province;
        this.city = city;

        this.setButton(context.getText(R.string.config), this);
        // Cancel has no listener, so onClick below fires only for the confirm button.
        this.setButton2(context.getText(R.string.cancel), (OnClickListener)null);
        this.setIcon(0);
        
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.city_wheel_dialog, null);

        this.setView(view);
        this.setTitle(R.string.city_wheel_dialog_title);
        cityPicker = (CityPicker)view.findViewById(R.id.cityPicker);
        
        String currentProvince = province;
        String currentCity = city;
        cityPicker.initLocation(currentProvince, currentCity);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Focus is cleared before the picker's current values are read; with no listener the click
        // only dismisses.
        if (listener != null) {
            cityPicker.clearFocus();
            listener.onCityChosen(cityPicker.getCurrentProvince(), cityPicker.getCurrentCity());
        }
    }

    public void setLocation(String province, String city) {
        this.province = province;
        this.city = city;
        cityPicker.updateLocation(province, city);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // Saves the picker's live selection, not the province and city fields.
        state.putString(provinceKey, cityPicker.getCurrentProvince());
        state.putString(cityKey, cityPicker.getCurrentCity());

        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        
        String province = savedInstanceState.getString(provinceKey);
        String city = savedInstanceState.getString(cityKey);
        // Restored values go straight to the picker, while the province and city fields keep their
        // earlier values.
        cityPicker.initLocation(province, city);
    }
}
