/*
 * Renders one card per staff attendance record: the formatted date, the employee name, four
 * "Label: value" lines with a bold label and a regular value, and a border and date colour chosen
 * by status. When a holder is created, the adapter captures the parent's context. The ViewHolder
 * constructor and bindStaff both cast that context to Activity for fonts and typefaces, so the
 * adapter must sit in an Activity-hosted RecyclerView.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.StaffAttendanceModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;

import java.util.List;

public class StaffAttendanceAdapter extends RecyclerView.Adapter {
    private List<StaffAttendanceModel.StaffAttendanceData> attendanceList;
    /**
     * Set in createStaffViewHolder before any holder is built, because the ViewHolder constructor
     * reads it.
     */
    private Context context;

    public StaffAttendanceAdapter(List<StaffAttendanceModel.StaffAttendanceData> attendanceList) {
        this.attendanceList = attendanceList;
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        return createStaffViewHolder(parent,viewType);
    }

    @NonNull
    public ViewHolder createStaffViewHolder(@NonNull ViewGroup parent,
                                            int viewType) {
        // This assignment must come before new ViewHolder below, since that constructor casts
        // context to Activity.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_staff_attendance, parent, false);
        ButterKnife.bind(this,itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindStaff((ViewHolder) holder, position);
    }

    public void bindStaff(@NonNull final ViewHolder holder, int position) {
        // Reads by the current adapter position. A null entry skips all binding, so the row keeps
        // whatever the holder showed before.
        StaffAttendanceModel.StaffAttendanceData attendanceData = attendanceList.get(holder.getAdapterPosition());
        if (attendanceData != null) {
            Typeface boldcondensed = AppUtil.getBoldTypeface((Activity)context);
            Typeface condensedtypeface = AppUtil.getRegularTypeface((Activity)context);

            String empName = attendanceData.getEmployeeName();
            String empCode = attendanceData.getBiometricCode();
            String date = attendanceData.getDate();
            String inTime = attendanceData.getInTime();
            String outTime = attendanceData.getOutTime();
            String remark = attendanceData.getRemarks();
            String status = attendanceData.getStatus();

            // A null or empty value becomes "", so the line still shows its label, for example "In
            // Time: ". The name is not normalised here; a null name shows "N/A" further down.
            empCode = empCode == null || empCode.length() <= 0 ? "" : empCode;
            inTime = inTime == null || inTime.length() <= 0 ? "" : inTime;
            outTime = outTime == null || outTime.length() <= 0 ? "" : outTime;
            remark = remark == null || remark.length() <= 0 ? "" : remark;

            String empCodeS = "Biometric Code: " + empCode;
            String inTimeS = "In Time: " + inTime;
            String outTimeS = "Out Time: " + outTime;
            String remarkS = "Remark: " + remark;

            if (date != null && date.length() > 0) {
                // The output pattern puts the day on its own line, above the month and year. A
                // null or empty date shows the na string instead.
                String fDate = AppUtil.reformatDate(date, null, "dd\nMMM, yyyy");
                holder.tv_date.setText(fDate);
            } else {
                holder.tv_date.setText(context.getString(R.string.na));
            }
            holder.tv_empName.setText(empName == null ? "N/A" : empName);
            // Every line is split at its first colon: the label before it is bold, and the colon
            // and the value are regular. For "In Time: 09:30", indexOf(":") is 7, so [0,7) is bold
            // and [7,14) is regular; the colon inside 09:30 does not matter because only the first
            // one counts. Every label ends with a colon, so the index is never -1.
            SpannableString spannableStringEmpCode = new SpannableString(empCodeS);
            spannableStringEmpCode.setSpan(
                    new CustomTypefaceSpan("", boldcondensed), 0, empCodeS.indexOf(":"),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringEmpCode.setSpan(
                    new CustomTypefaceSpan("", condensedtypeface), empCodeS.indexOf(":"),
                    empCodeS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_empCode.setText(spannableStringEmpCode);

            SpannableString spannableStringInTime = new SpannableString(inTimeS);
            spannableStringInTime.setSpan(
                    new CustomTypefaceSpan("", boldcondensed), 0, inTimeS.indexOf(":"),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringInTime.setSpan(
                    new CustomTypefaceSpan("", condensedtypeface), inTimeS.indexOf(":"),
                    inTimeS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_inTime.setText(spannableStringInTime);

            SpannableString spannableStringOutTime = new SpannableString(outTimeS);
            spannableStringOutTime.setSpan(
                    new CustomTypefaceSpan("", boldcondensed), 0, outTimeS.indexOf(":"),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringOutTime.setSpan(
                    new CustomTypefaceSpan("", condensedtypeface), outTimeS.indexOf(":"),
                    outTimeS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_outTime.setText(spannableStringOutTime);

            SpannableString spannableStringRemark = new SpannableString(remarkS);
            spannableStringRemark.setSpan(
                    new CustomTypefaceSpan("", boldcondensed), 0, remarkS.indexOf(":"),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringRemark.setSpan(
                    new CustomTypefaceSpan("", condensedtypeface), remarkS.indexOf(":"),
                    remarkS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_remark.setText(spannableStringRemark);

            // The status comparison ignores case: "absent" gives a red outline, "present" green,
            // and "leave" yellow. Any other value, and a null or empty status, gives no outline
            // and a black date. Every path sets both the background and the date colour, so
            // recycled cards are fully reset.
            if (status != null && status.length() > 0) {
                if (status.equalsIgnoreCase("absent")) {
                    holder.clMain.setBackgroundResource(R.drawable.bg_rounded_edge_with_red_outline);
                    holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.absentBus, null));
                } else if (status.equalsIgnoreCase("present")) {
                    holder.clMain.setBackgroundResource(R.drawable.bg_rounded_edge_with_green_outline);
                    holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.primaryDarkColorGreen, null));
                } else if (status.equalsIgnoreCase("leave")) {
                    holder.clMain.setBackgroundResource(R.drawable.bg_rounded_edge_with_yellow_outline);
                    holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.leave, null));
                } else {
                    holder.clMain.setBackgroundResource(R.drawable.bg_rounded_edge_with_no_outline);
                    holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
                }
            } else {
                holder.clMain.setBackgroundResource(R.drawable.bg_rounded_edge_with_no_outline);
                holder.tv_date.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
            }
        }
    }


    /**
     * The constructor binds the fields, then applies fonts using the outer context. A holder can
     * therefore only be built after createStaffViewHolder has set that context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_empName)
        TextView tv_empName;

        @BindView(R.id.tv_empCode)
        TextView tv_empCode;

        @BindView(R.id.tv_inTime)
        TextView tv_inTime;

        @BindView(R.id.tv_outTime)
        TextView tv_outTime;

        @BindView(R.id.tv_remark)
        TextView tv_remark;

        @BindView(R.id.clMain)
        ConstraintLayout clMain;

        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            AppUtil.setNarrowBoldFont(tv_empName, (Activity)context);
            AppUtil.setNarrowRegularFontAlt(tv_empCode, (Activity)context);
            AppUtil.setNarrowRegularFontAlt(tv_inTime, (Activity)context);
            AppUtil.setNarrowRegularFontAlt(tv_outTime, (Activity)context);
            AppUtil.setNarrowRegularFontAlt(tv_remark, (Activity)context);
        }
    }
}
