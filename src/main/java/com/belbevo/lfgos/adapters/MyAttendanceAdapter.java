/*
 * Renders a month grid of date cells, colouring each day of the displayed month by attendance
 * status and underlining today. The constructor accepts either student or teacher attendance and
 * flattens its list of per-day maps into one map keyed by day-of-month string. onBindViewHolder
 * parses each day-month-year date string, looks the day up in whichever map is filled, and asks
 * AppUtil for a colour resource. Tapping a day that has teacher data opens a dialog with its in
 * and out times. The context must be an Activity because fonts are set through casts.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.StudentAttendance;
import com.belbevo.lfgos.domains.TeacherAttendance;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class MyAttendanceAdapter extends RecyclerView.Adapter<MyAttendanceAdapter.ViewHolder> {

    private Context context;
    private List<String> dates = new ArrayList<>();
    private HashMap<String, String> studentStatus = new HashMap<>();
    private HashMap<String, TeacherAttendance.DayAttendance> teacherAttendance = new HashMap<>();
    private int month;
    private String today;

    public MyAttendanceAdapter(Context ctx, Object attendances, List<String> dates, int month) {
        super();
        this.context = ctx;
        this.dates = dates;
        this.month = month;

        if (attendances != null) {
            if (attendances instanceof StudentAttendance) {
                List<HashMap<String, String>> students = ((StudentAttendance) attendances).getDailyAttendance();
                // putAll lets a later map overwrite an earlier one for the same day key; an
                // attendance object of any other type leaves both maps empty, so every cell keeps
                // colorRes 0 and a transparent background.
                for (HashMap<String, String> hashMap : students) {
                    studentStatus.putAll(hashMap);
                }
            } else if (attendances instanceof TeacherAttendance) {
                List<HashMap<String, TeacherAttendance.DayAttendance>> teachers = ((TeacherAttendance) attendances).getAttendanceArray();
                for (HashMap<String, TeacherAttendance.DayAttendance> hashMap : teachers) {
                    teacherAttendance.putAll(hashMap);
                }
            }
        }

        Calendar mCurrent_Calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based and nothing is zero-padded, so the fifth day of March
        // becomes 5-2- followed by the year; the date strings must follow the same format for the
        // today underline to match.
        today = mCurrent_Calendar.get(Calendar.DAY_OF_MONTH) + "-" +
                mCurrent_Calendar.get(Calendar.MONTH) + "-" +
                mCurrent_Calendar.get(Calendar.YEAR);
    }

    private void showTimeDialog(String inTimeStr, String outTimeStr) {
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_intime_outtime, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT).create();
        dialog.setView(dialogView);
        TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
        TextView tvOutTime = dialogView.findViewById(R.id.tvOutTime);
        TextView tvInTime = dialogView.findViewById(R.id.tvInTime);
        TextView tvTextDetail = dialogView.findViewById(R.id.tvTextDetail);


        tvCancel.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        tvTextDetail.setTypeface(AppUtil.getBoldTypeface((Activity) context));
        tvOutTime.setTypeface(AppUtil.getRegularTypeface((Activity) context));
        tvInTime.setTypeface(AppUtil.getRegularTypeface((Activity) context));

        String inTime = context.getString(R.string.intime) + ": " + context.getString(R.string.n_a);
        String outTime = context.getString(R.string.outTime) + ": " + context.getString(R.string.n_a);

        if (inTimeStr != null && !inTimeStr.isEmpty()) {
            inTime = context.getString(R.string.intime) + ": " + inTimeStr;
        }

        if (outTimeStr != null && !outTimeStr.isEmpty()) {
            outTime = context.getString(R.string.outTime) + ": " + outTimeStr;
        }

        tvInTime.setText(inTime);
        tvOutTime.setText(outTime);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A fully transparent window background lets the dialog layout's own shape show;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));

        dialog.show();
    }


    @Override
    public int getItemCount() {
        return dates.size();
    }

    @NonNull
    @Override
    public MyAttendanceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_calendar, parent, false);

        return new MyAttendanceAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final String day;
        final String monthTemp;
        final String year;
        final String date = dates.get(viewHolder.getAdapterPosition());
        String dDate = date;
        // Each date must have at least three dash-separated parts, or indexing the split throws;
        // the month part is compared as an integer with the month field, so both must use the same
        // numbering.
        String[] split = dDate.split("-");
        day = split[0];
        monthTemp = split[1];
        year = split[2];

        viewHolder.textView.setText(day);

        if (Integer.parseInt(monthTemp) == month) {

            viewHolder.textView.setTextColor(Color.BLACK);

            if (today.equals(date)) {
                viewHolder.underLine.setVisibility(View.VISIBLE);
            } else {
                viewHolder.underLine.setVisibility(View.GONE);
            }

            if (!studentStatus.isEmpty()) {
                String status = "";
                // Lookups use only the day part, so an entry keyed 5 colours the fifth of the
                // shown month; a day with no entry passes an empty status to the colour helper.
                if (day != null && day.length() > 0 && studentStatus.get(day) != null) {
                    status = studentStatus.get(day);
                }
                viewHolder.colorRes = AppUtil.getAttendanceColor(status, "");
            } else if (!teacherAttendance.isEmpty()) {
                String status = "";
                String actualStatus = "";
                // Status and actual status are fetched separately, each falling back to an empty
                // string when the day or that field is missing.
                if (day != null && day.length() > 0 && teacherAttendance.get(day) != null && teacherAttendance.get(day).getStatus() != null) {
                    status = teacherAttendance.get(day).getStatus();
                }

                if (day != null && day.length() > 0 && teacherAttendance.get(day) != null && teacherAttendance.get(day).getActualStatus() != null) {
                    actualStatus = teacherAttendance.get(day).getActualStatus();
                }
                viewHolder.colorRes = AppUtil.getDailyAttendanceColor(status, actualStatus);
            }
            // A colorRes of 0 means no colour; mutate() gives this cell its own drawable state, so
            // setting its colour does not change other views built from the same background
            // resource.
            if (viewHolder.colorRes != 0) {
                ((GradientDrawable) viewHolder.textView.getBackground().mutate()).setColor(ContextCompat.getColor(context, viewHolder.colorRes));
            } else {
                ((GradientDrawable) viewHolder.textView.getBackground()).setColor(Color.TRANSPARENT);
            }


        } else {
            // Days outside the shown month are greyed, never underlined and left uncoloured.
            viewHolder.underLine.setVisibility(View.GONE);
            viewHolder.textView.setTextColor(Color.LTGRAY);
            ((GradientDrawable) viewHolder.textView.getBackground()).setColor(Color.TRANSPARENT);
        }

        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only teacher data carries in and out times, so student calendars and days
                // without an entry ignore the tap.
                if (!teacherAttendance.isEmpty() && day != null && day.length() > 0 && teacherAttendance.get(day) != null) {
                    String intime = Objects.requireNonNull(teacherAttendance.get(day)).getInTime();

                    String outTime = Objects.requireNonNull(teacherAttendance.get(day)).getOutTime();

                    showTimeDialog(intime, outTime);
                }
            }
        });

    }


    class ViewHolder extends RecyclerView.ViewHolder {


        View rootView;
        /**
         * Colour resource chosen for the cell in the last bind; it stays 0 unless one of the two
         * maps is filled.
         */
        int colorRes;


        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            rootView = v;
            AppUtil.setNarrowRegularFontAlt(textView, (Activity) context);

        }

        @BindView(R.id.tv_date)
        TextView textView;

        @BindView(R.id.calendar_dayvalue_gridcell)
        TextView underLine;

    }
}
