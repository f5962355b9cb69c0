package com.belbevo.lfgos.utils.calender;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The day cells of one month for MyCalendar's grid (blank cells before the 1st so that days sit
 * under their weekday). Tapping a day that may be chosen writes it (dd-MM-yyyy) into the title
 * view, moves the highlight, updates the dialog's header and passes the date to the
 * DateFetchListener. Which days may be chosen follows the date mode: 0 today and later,
 * 1 any day, 2 today and earlier; with skipDateCheck every day may be chosen.
 */
public class CalendarGridCellAdapter extends BaseAdapter {

    public static final int MODE_FUTURE = 0;
    public static final int MODE_ANY = 1;
    public static final int MODE_PAST = 2;

    public interface DateFetchListener {
        void onDateFetched(String date);
    }

    private final Activity activity;
    private final int month;
    private final int year;
    private final Dialog dialog;
    private final TextView titleView;
    private final MyCalendar.ChangeTextViewInterface changeTextViewListener;
    private final List<Integer> days = new ArrayList<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private DateFetchListener dateFetchListener;
    private boolean skipDateCheck;
    private int dateMode = MODE_ANY;

    public CalendarGridCellAdapter(Activity activity, int month, int year, Dialog dialog, TextView titleView,
                                   MyCalendar.ChangeTextViewInterface changeTextViewListener) {
        this.activity = activity;
        this.month = month;
        this.year = year;
        this.dialog = dialog;
        this.titleView = titleView;
        this.changeTextViewListener = changeTextViewListener;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        for (int i = 0; i < leading; i++) {
            days.add(0);
        }
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= daysInMonth; day++) {
            days.add(day);
        }
    }

    public void setDateFetchListener(DateFetchListener dateFetchListener) {
        this.dateFetchListener = dateFetchListener;
    }

    public void setSkipDateCheck(boolean skipDateCheck) {
        this.skipDateCheck = skipDateCheck;
        notifyDataSetChanged();
    }

    public void setDateMode(int dateMode) {
        this.dateMode = dateMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private Calendar dateOf(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    private boolean isSelectable(int day) {
        if (day == 0) {
            return false;
        }
        if (skipDateCheck || dateMode == MODE_ANY) {
            return true;
        }
        Calendar today = Calendar.getInstance();
        Calendar todayStart = dateOf(1);
        todayStart.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        int compare = dateOf(day).compareTo(todayStart);
        return dateMode == MODE_FUTURE ? compare >= 0 : compare <= 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (10 * activity.getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        final int day = days.get(position);
        cell.setText(day == 0 ? "" : String.valueOf(day));
        final boolean selectable = isSelectable(day);
        cell.setTextColor(selectable ? Color.BLACK : Color.LTGRAY);
        cell.setOnClickListener(selectable ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = dateFormat.format(dateOf(day).getTime());
                if (titleView != null) {
                    titleView.setText(date.replace("-", "/"));
                }
                if (changeTextViewListener != null) {
                    changeTextViewListener.onPositionChanged(position);
                    changeTextViewListener.onDateChanged(date, year);
                }
                if (dateFetchListener != null) {
                    dateFetchListener.onDateFetched(date);
                }
            }
        } : null);
        return cell;
    }
}
