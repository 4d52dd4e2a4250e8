package com.elvivo.freserve.view.datepick;

import android.view.View;
import android.widget.NumberPicker;

import com.elvivo.freserve.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date wheels (year, month, day) in a picker view; getTime gives the date as yyyy-MM-dd.
 */
public class WheelMain {
    /** Screen height in pixels, set by the caller. */
    public int screenheight;

    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;

    /** Only the date wheels exist; hasTime is false at the one caller. */
    public WheelMain(View view, boolean hasTime) {
        mYear = (NumberPicker) view.findViewById(R.id.year);
        mMonth = (NumberPicker) view.findViewById(R.id.month);
        mDay = (NumberPicker) view.findViewById(R.id.day);
    }

    /** month is zero-based, as in Calendar. */
    public void initDateTimePicker(int year, int month, int day) {
        mYear.setMinValue(1900);
        mYear.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        mYear.setValue(year);
        mMonth.setMinValue(1);
        mMonth.setMaxValue(12);
        mMonth.setValue(month + 1);
        mDay.setMinValue(1);
        updateDays();
        mDay.setValue(day);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        mYear.setOnValueChangedListener(listener);
        mMonth.setOnValueChangedListener(listener);
    }

    /** Limits the day wheel to the length of the chosen month. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d", mYear.getValue(), mMonth.getValue(), mDay.getValue());
    }
}
