/*
 * Shows a year, month and day picker built from three wheels inside an AlertDialog. The year wheel
 * spans MIN_YEAR to MAX_YEAR and the months come from twelve labels. The day wheel is rebuilt
 * whenever the year or month changes, so its length matches that month. Wheel positions are
 * indexes; they become calendar values only when the positive button reports a date to
 * OnDateSetListener and when state is saved or restored. The constructor must inflate and find the
 * wheels before setDate runs, because setDate and updateDays use those fields.
 */
package com.renvozo.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvozo.widget.wheel.OnWheelChangedListener;
import com.renvozo.widget.wheel.WheelView;
import com.renvozo.widget.wheel.adapters.ArrayItemAdapter;
import com.renvozo.widget.wheel.adapters.NumericRangeAdapter;
import com.mt.mttt.R;

import java.util.Calendar;

public class WheelDatePickerDialog extends AlertDialog implements
        DialogInterface.OnClickListener {

    private static final String KEY_DAY = "day";
    private static final String KEY_MONTH = "month";
    private static final String KEY_YEAR = "year";

    /**
     * Year wheel index 0 stands for MIN_YEAR; every year conversion in this class adds or
     * subtracts it.
     */
    private static final int MAX_YEAR = 2100;
    private static final int MIN_YEAR = 1900;
    private OnDateSetListener listener;
    String[] monthNames = new String[]{"1月", "2月", "3月", "4月", "5月", "6月",
            "7月", "8月", "9月", "10月", "11月", "12月"};
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;


    Calendar calendar = Calendar.getInstance();

    /**
     * Shared by the year and month wheels, so that changing either one rebuilds the day wheel for
     * the new month length.
     */
    OnWheelChangedListener wheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateDays(yearWheel, monthWheel, dayWheel);

        }
    };

    /**
     * monthOfYear is a zero-based index, so 0 shows the first label, while dayOfMonth is
     * one-based. The shorter constructor passes a theme of 0, which leaves the theme choice to
     * AlertDialog.
     */
    public WheelDatePickerDialog(Context context, int theme,
            OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme);

        this.listener = callBack;

        Context themeContext = getContext();
        setButton(DialogInterface.BUTTON_POSITIVE,
                themeContext.getText(R.string.config),this);
        // With no listener, the negative button only closes the dialog and nothing is reported.
        setButton(BUTTON_NEGATIVE, themeContext.getText(R.string.cancel),(OnClickListener)null);

        setIcon(0);
        setTitle(R.string.date_wheel_dialog_title);

        LayoutInflater inflater = (LayoutInflater) themeContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View view = inflater.inflate(R.layout.date_wheel_dialog, null);
        setView(view);
        yearWheel = (WheelView) view.findViewById(R.id.year);
        monthWheel = (WheelView) view.findViewById(R.id.month);
        dayWheel = (WheelView) view.findViewById(R.id.day);

        setDate(year, monthOfYear, dayOfMonth);
    }

    /**
     * @param callBack     How the parent is notified that the date is set.
     * @param year         The initial year of the dialog.
     * @param monthOfYear  The initial month of the dialog.
     * @param dayOfMonth   The initial day of the dialog.
     */
    public WheelDatePickerDialog(Context context, OnDateSetListener callBack,
            int year, int monthOfYear, int dayOfMonth) {
        this(context, 0, callBack, year, monthOfYear, dayOfMonth);
    }

    /**
     * Registered only for the positive button. It turns indexes back into values: year index 120
     * gives 2020, month index 0 gives 1 and day index 14 gives 15. The reported month is therefore
     * one-based, unlike the constructor's.
     */
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onDateSet(yearWheel.getCurrentItem() + MIN_YEAR,
                    monthWheel.getCurrentItem() + 1,
                    dayWheel.getCurrentItem() + 1);
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        // Stores raw wheel indexes, not calendar values; onRestoreInstanceState converts them
        // back.
        Bundle state = super.onSaveInstanceState();
        state.putInt(KEY_YEAR, yearWheel.getCurrentItem());
        state.putInt(KEY_MONTH, monthWheel.getCurrentItem());
        state.putInt(KEY_DAY, dayWheel.getCurrentItem());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int year = savedInstanceState.getInt(KEY_YEAR);
        int month = savedInstanceState.getInt(KEY_MONTH);
        int day = savedInstanceState.getInt(KEY_DAY);
        // Year and day are turned back into values because setDate subtracts MIN_YEAR and 1 again.
        // Month is already the index that setDate expects.
        setDate(year + MIN_YEAR, month, day + 1);
    }

    /**
     * The year and month wheels must be set before updateDays, which reads their current items to
     * size the day wheel. The day is selected only after that new adapter exists.
     */
    private void setDate(int year, int month, int day) {
        yearWheel.setViewAdapter(new NumberWheelAdapter(getContext(), MIN_YEAR,
                MAX_YEAR, 0));
        yearWheel.setCurrentItem(year - MIN_YEAR);
        yearWheel.addChangingListener(wheelListener);

        monthWheel.setViewAdapter(new MonthWheelAdapter(getContext(), monthNames, month));
        monthWheel.setCurrentItem(month);
        monthWheel.addChangingListener(wheelListener);
        updateDays(yearWheel, monthWheel, dayWheel);
        dayWheel.setCurrentItem(day - 1);

    }

    /**
     * Builds a day adapter running from 1 to the length of the chosen month; year index 124 (2024)
     * with month index 1 gives 29 days. The highlighted entry is today's day of month as an index,
     * read before the calendar is changed. The current day is then clamped, so day 31 becomes 29
     * when switching to that February.
     */
    void updateDays(WheelView year, WheelView month, WheelView day) {
        Calendar calendar = Calendar.getInstance();
        int selectedD = calendar.get(Calendar.DATE) - 1;
        // The day is set to 1 before the year and month so the lenient Calendar cannot roll over.
        // Otherwise the 31st moved into February would land in March and give the wrong maximum.
        calendar.set(Calendar.DATE, 1);

        // the year wheel starts at MIN_YEAR
        calendar.set(Calendar.YEAR, MIN_YEAR + year.getCurrentItem());
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        int maxDays = calendar.getActualMaximum(Calendar.DATE);
        day.setViewAdapter(new NumberWheelAdapter(getContext(), 1, maxDays, selectedD));
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
        day.setCurrentItem(curDay - 1, true);
    }

    /**
     * getItem stores the requested index in currentItem before delegating, and configureTextView
     * compares that stored index with selectedItem to colour the match blue.
     */
    private class NumberWheelAdapter extends NumericRangeAdapter {
        int selectedItem;
        int currentItem;

        public NumberWheelAdapter(Context context, int minValue, int maxValue, int selectedItem) {
            super(context, minValue, maxValue);
            this.selectedItem = selectedItem;
            setTextSize(16);
        }


        @Override
        protected void configureTextView(TextView textView) {
            super.configureTextView(textView);
            if (currentItem == selectedItem) {
                textView.setTextColor(0xFF0000F0);
            }
            textView.setTypeface(Typeface.SANS_SERIF);
        }
        @Override
        public View getItem(int index, View cacheView, ViewGroup parent) {
            currentItem = index;
            return super.getItem(index, cacheView, parent);
        }
    }

    /**
     * Same highlighting as NumberWheelAdapter; here selectedItem is the month index passed to
     * setDate.
     */
    private class MonthWheelAdapter extends ArrayItemAdapter<String> {
        int currentItem;
        int selectedItem;

        public MonthWheelAdapter(Context context, String[] sarray, int selectedItem) {
            super(context, sarray);
            this.selectedItem = selectedItem;
            setTextSize(16);
        }


        @Override
        protected void configureTextView(TextView textView) {
            super.configureTextView(textView);
            if (currentItem == selectedItem) {
                textView.setTextColor(0xFF0000F0);
            }
            textView.setTypeface(Typeface.SANS_SERIF);
        }
        @Override
        public View getItem(int index, View cacheView, ViewGroup parent) {
            currentItem = index;
            return super.getItem(index, cacheView, parent);
        }
    }

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int day);
    }
}
