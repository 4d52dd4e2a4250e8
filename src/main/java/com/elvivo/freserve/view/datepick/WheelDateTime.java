package com.elvivo.freserve.view.datepick;

import android.view.View;
import android.widget.NumberPicker;

import com.elvivo.freserve.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Wheels for a reservation time: a day among the next DAYS days from today, an hour and a
 * minute. getTime gives yyyy-MM-dd HH:mm.
 */
public class WheelDateTime {
    private static final int DAYS = 30;

    private NumberPicker mDay;
    private NumberPicker mHour;
    private NumberPicker mMin;
    private Calendar mToday = Calendar.getInstance();

    public WheelDateTime(View view) {
        mDay = (NumberPicker) view.findViewById(R.id.day);
        mHour = (NumberPicker) view.findViewById(R.id.hour);
        mMin = (NumberPicker) view.findViewById(R.id.min);
    }

    /** day is a day of the month; the wheel starts at the first of the next days that has it. */
    public void initDateTime(int day, int hour, int min) {
        String[] labels = new String[DAYS];
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        int selected = 0;
        for (int i = DAYS - 1; i >= 0; i--) {
            Calendar calendar = dayAt(i);
            labels[i] = format.format(calendar.getTime());
            if (calendar.get(Calendar.DAY_OF_MONTH) == day) {
                selected = i;
            }
        }
        mDay.setMinValue(0);
        mDay.setMaxValue(DAYS - 1);
        mDay.setDisplayedValues(labels);
        mDay.setValue(selected);
        mHour.setMinValue(0);
        mHour.setMaxValue(23);
        mHour.setValue(hour);
        mMin.setMinValue(0);
        mMin.setMaxValue(59);
        mMin.setValue(min);
    }

    private Calendar dayAt(int offset) {
        Calendar calendar = (Calendar) mToday.clone();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar;
    }

    public String getTime() {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dayAt(mDay.getValue()).getTime());
        return String.format(Locale.US, "%s %02d:%02d", date, mHour.getValue(), mMin.getValue());
    }
}
