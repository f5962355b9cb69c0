/*
 * Reads the locale's short weekday names once in the constructor and shows them as seven centred
 * TextViews.
 */
package com.belbevo.lfgos.utils.calender;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * The weekday names (Sun .. Sat) over the calendar's day grid.
 */
public class CalenderDateHeaderAdapter extends BaseAdapter {

    private final Activity activity;
    private final String[] dayNames = new String[7];

    public CalenderDateHeaderAdapter(Activity activity) {
        this.activity = activity;
        String[] shortWeekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            // getShortWeekdays is indexed by the Calendar day constants and leaves slot 0 unused,
            // so SUNDAY (1) + i for i from 0 to 6 picks Sunday through Saturday. The order stays
            // Sunday-first whatever the locale's first day of the week, matching the grid's
            // Sunday-based blank cells.
            dayNames[i] = shortWeekdays[Calendar.SUNDAY + i];
        }
    }

    @Override
    public int getCount() {
        return dayNames.length;
    }

    @Override
    public Object getItem(int position) {
        return dayNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView when one is given; only its gravity and text are set.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setText(dayNames[position]);
        return textView;
    }
}
