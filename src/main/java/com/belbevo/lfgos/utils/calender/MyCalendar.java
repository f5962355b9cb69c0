/*
 * Builds and shows a non-cancelable dialog that holds a month grid, a weekday header grid, a
 * date/year header and back/next buttons, all wired up in the constructor. Navigation by button or
 * by recognized swipe gesture changes the 1-based month and year fields and rebuilds the grid
 * adapter for that month. The adapter reports taps back through changeTextViewListener, which
 * moves the highlight and rewrites the header, and through a date-fetch callback that forwards the
 * date to the DateListener. The confirm button notifies the common listener, or else the summary
 * listener with the last highlighted grid position, then closes the dialog.
 */
package com.belbevo.lfgos.utils.calender;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GestureOverlayView.OnGesturePerformedListener;
import android.gesture.Prediction;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.Listeners;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a month calendar in a GridView inside a dialog.
 */
public class MyCalendar implements OnGesturePerformedListener {

    private final DateFormat dateFormat = new DateFormat();
    private Calendar calendar;
    private TextView dateView;
    private TextView yearView;
    private CalendarGridCellAdapter gridAdapter;
    private Button backButton;
    private Button nextButton;
    private TextView titleView;
    private Dialog dialog;
    private Listeners.CommonListener commonListener;
    private Listeners.DateListener dateListener;
    private Activity activity;
    private TextView monthYearView;
    private GridView calendarGrid;
    /**
     * Grid child index of the highlighted cell; it starts at 0 and is passed to the summary
     * listener on confirm.
     */
    private int selectedPosition;
    private String selectedDate;
    private Listeners.CommonListenerSummary commonListenerSummary;
    private boolean showAdjacentDays;
    private int dayStyle;
    /**
     * Kept 1-based (1 to 12), unlike Calendar.MONTH, so it must be shifted by one whenever it
     * meets a Calendar.
     */
    private int month;
    private int year;
    private GestureLibrary gestureLibrary;

    /**
     * initView must run before updateHeader, because the header views it writes are looked up
     * there; the header starts on today's date formatted as dd-MM-yyyy, the form updateHeader
     * expects.
     */
    public MyCalendar(Activity activity, TextView textView, boolean showAdjacentDays, int dayStyle) {
        this.activity = activity;
        this.showAdjacentDays = showAdjacentDays;
        this.dayStyle = dayStyle;
        this.titleView = textView;
        initView();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        String sdate = dateFormat.format(cal.getTime());
        updateHeader(sdate, cal.get(Calendar.YEAR));
    }

    /**
     * Update calendar
     *
     * @param month month to show, 1-based
     * @param year  year to show
     */
    private void updateCalendar(int month, int year) {
        // A new adapter is built on every month change, so each one gets its own date-fetch
        // callback and the current show-adjacent-days and day-style settings.
        gridAdapter = new CalendarGridCellAdapter(activity, month, year, dialog, titleView, changeTextViewListener);
        gridAdapter.setDateFetchListener(s -> notifyDateSelected(s));
        // Subtracting one converts the 1-based month to Calendar's 0-based month, so month 1
        // becomes January; the day is pinned to 1 so the title reads the target month.
        calendar.set(year, month - 1, 1);
        monthYearView.setText(DateFormat.format("MMMM yyyy", calendar.getTime()));
        gridAdapter.notifyDataSetChanged();
        calendarGrid.setAdapter(gridAdapter);
        gridAdapter.setSkipDateCheck(showAdjacentDays);
        gridAdapter.setDateMode(dayStyle);
    }


    /**
     * Only one listener is notified: commonListener wins when both are set. The dialog is
     * dismissed whether or not any listener exists.
     */
    private void onConfirmClick(View v) {
        if (commonListener != null) {
            commonListener.onCommonActionWithData(null, null);
        } else if (commonListenerSummary != null) {
            commonListenerSummary.onSummaryAction(null, null, selectedPosition);
        }
        dialog.dismiss();
    }

    /**
     * Receives the date string from the adapter's date-fetch callback; with no DateListener set
     * the tap is dropped.
     */
    private void notifyDateSelected(String date) {
        if (dateListener != null) {
            dateListener.onDateSet(date, null);
        }
    }

    /**
     * Reads sdate as dd-MM-yyyy and records it as selectedDate, then builds the header text from
     * three fresh parses reformatted as weekday, short month and day.
     */
    @SuppressLint("SimpleDateFormat")
    private void updateHeader(String sdate, int year) {
        Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        selectedDate = sdate;
        Date ddate = null;
        try {
            ddate = dateFormat.parse(sdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateFormat.applyPattern("EEE");
        String day = dateFormat.format(ddate);
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        ddate = null;
        try {
            ddate = dateFormat.parse(sdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateFormat.applyPattern("MMM");
        String month = dateFormat.format(ddate);
        dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        ddate = null;
        try {
            ddate = dateFormat.parse(sdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateFormat.applyPattern("dd");
        // Parsing the two-digit day as an int drops any leading zero, so "05" is shown as 5.
        int date = Integer.parseInt(dateFormat.format(ddate));

        // The formatted parts are computed first; the header views are written only if initView
        // found them.
        if (yearView == null) return;
        yearView.setText(String.valueOf(year));
        dateView.setText(day + ", " + month + " " + date);
    }

    /**
     * Each step sits inside one try block, so an exception stops the rest of the setup and leaves
     * later fields null, which is why the button listeners below check for null.
     */
    private void initView() {
        // Get a calendar instance, This holds the current date
        calendar = Calendar.getInstance(Locale.getDefault());
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.calenderdialog);
        dialog.setCancelable(false);
        try {
            // The dialog is shown before its views are looked up in its content layout.
            dialog.show();
            final Button actionButton = dialog.findViewById(R.id.buttonAlert);
            GridView headerGrid = dialog.findViewById(R.id.calenderHeaderGrid);
            backButton = dialog.findViewById(R.id.backBtn);
            nextButton = dialog.findViewById(R.id.nextBtn);
            monthYearView = dialog.findViewById(R.id.textViewMonth);
            dateView = dialog.findViewById(R.id.monthName);
            yearView = dialog.findViewById(R.id.yearName);

            CalenderDateHeaderAdapter dateHeaderAdapter = new CalenderDateHeaderAdapter(activity);
            headerGrid.setAdapter(dateHeaderAdapter);

            calendarGrid = dialog.findViewById(R.id.myCalenderGrid);

            updateCalendar(month, year);

            gestureLibrary = GestureLibraries.fromRawResource(activity, R.raw.gestures);
            // If the gesture resource cannot be loaded, the host activity is closed.
            if (!gestureLibrary.load()) {
                activity.finish();
            }
            GestureOverlayView gestures = dialog.findViewById(R.id.gestures);
            // Transparent colours keep the swipe trace from being drawn over the calendar.
            gestures.setUncertainGestureColor(Color.TRANSPARENT);
            gestures.setGestureColor(Color.TRANSPARENT);
            gestures.addOnGesturePerformedListener(this);

            actionButton.setOnClickListener(v -> onConfirmClick(v));

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (nextButton != null) nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextMonth();
            }
        });

        if (backButton != null) backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPreviousMonth();
            }
        });
    }

    /**
     * Callbacks from the grid adapter: one moves the cell highlight, the other refreshes the
     * header.
     */
    private ChangeTextViewInterface changeTextViewListener = new ChangeTextViewInterface() {
        @Override
        public void onPositionChanged(int position) {
            if (selectedPosition != position) {
                // Only cells whose position differs from the current one are repainted: the old
                // cell is cleared to transparent and the new one gets the theme's primary colour.
                calendarGrid.getChildAt(selectedPosition).setBackgroundColor(Color.TRANSPARENT);
                calendarGrid.getChildAt(position).setBackgroundColor(getPrimaryColor());
                selectedPosition = position;
                if (gridAdapter != null) {
                    gridAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onDateChanged(String sdate, int year) {
            updateHeader(sdate, year);
        }
    };

    /**
     * Stepping back from month 1 wraps to 12 and decrements the year; any other month just
     * decrements.
     */
    private void goToPreviousMonth() {
        if (month <= 1) {
            month = 12;
            year--;
        } else {
            month--;
        }
        updateCalendar(month, year);
    }

    /**
     * Stepping forward from month 12 wraps to 1 and increments the year; months 1 to 11 just
     * increment.
     */
    private void goToNextMonth() {
        if (month > 11) {
            month = 1;
            year++;
        } else {
            month++;
        }
        updateCalendar(month, year);
    }


    /**
     * Reads colorPrimary from a styled-attribute array and recycles the array right after; if the
     * attribute is absent the result is 0.
     */
    private int getPrimaryColor() {
        TypedValue value = new TypedValue();
        TypedArray arr =
                activity.obtainStyledAttributes(value.data, new int[]{
                        R.attr.colorPrimary});
        int primaryColor = arr.getColor(0, 0);
        arr.recycle();
        return primaryColor;
    }

    /**
     * Safe to call before or after the user confirms; it only closes the dialog if one was
     * created.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Contract between the grid adapter and this class for highlight moves and header text
     * changes.
     */
    public interface ChangeTextViewInterface {
        void onPositionChanged(int position);

        void onDateChanged(String selectedDate, int year);
    }

    public void setCommonListener(Listeners.CommonListener commonListener) {
        this.commonListener = commonListener;
    }

    public void setCommonListenerSummary(Listeners.CommonListenerSummary commonListenerSummary) {
        this.commonListenerSummary = commonListenerSummary;
    }

    public void setDateListener(Listeners.DateListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * Uses only the top-ranked prediction and acts on it only when its score exceeds 1.0, so weak
     * matches are ignored.
     */
    @Override
    public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        ArrayList<Prediction> predictions = gestureLibrary.recognize(gesture);

        if (predictions.size() > 0) {
            Prediction prediction = predictions.get(0);
            if (prediction.score > 1.0) {
                // The gesture named "previousanil" advances to the next month, and "nextanil"
                // steps back one month.
                if (prediction.name.equals("previousanil")) {
                    goToNextMonth();
                }

                if (prediction.name.equals("nextanil")) {
                    goToPreviousMonth();
                }

            }
        }
    }
}
