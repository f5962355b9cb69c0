/*
 * Lists staff achievement records in a RecyclerView, one row per record, showing student name,
 * activity name and activity date, each as a bold label followed by a regular-weight value. The
 * context field is set in onCreateViewHolder from the parent, then read by the holder constructor,
 * by onBindViewHolder for fonts and labels, and by openDetails to start a new screen; it is cast
 * to Activity, so it must be one. Tapping a row's text area or its arrow opens
 * AchievementStaffDetailsActivity with that row's record as the DATA extra.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.AchievementStaffDetailsActivity;
import com.belbevo.lfgos.domains.tables.AchievementListStaff;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CustomTypefaceSpan;

import java.util.List;

public class AchievementStaffAdapter extends RecyclerView.Adapter<AchievementStaffAdapter.ViewHolder> {

    /**
     * The caller's list is stored directly; getItemCount and every bind read its current contents.
     */
    private List<AchievementListStaff.AchievementListStaffData> items;
    private Context context;

    public AchievementStaffAdapter(Context context, List<AchievementListStaff.AchievementListStaffData> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NonNull
    @Override
    public AchievementStaffAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context must be set before the ViewHolder is created, because the inner holder's
        // constructor reads it to apply fonts.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_achievement_staff, parent, false);
        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Reads the record at the holder's adapter position, not the position argument; a null
        // record skips the text updates, but the click listeners below are still set.
        AchievementListStaff.AchievementListStaffData item = items.get(holder.getAdapterPosition());
        if (item != null) {
            Typeface boldTypeface = AppUtil.getBoldTypeface((Activity) context);
            Typeface regularTypeface = AppUtil.getRegularTypeface((Activity) context);

            String studentName = item.getStudentName();
            String activityName = item.getActivityName();
            String activitydate = item.getActivityDate();

            // A null or empty value becomes "N/A", so each line always contains the " :  "
            // separator; for example, a label "Name" with an empty value gives "Name :  N/A".
            String studentName2 = context.getString(R.string.student_name) + " :  " + (studentName == null || TextUtils.isEmpty(studentName) ? "N/A" : studentName);
            String activityName2 = context.getString(R.string.activity_name) + " :  " + (activityName == null || TextUtils.isEmpty(activityName) ? "N/A" : activityName);
            String activitydate2 = context.getString(R.string.activity_date) + " :  " + (activitydate == null || TextUtils.isEmpty(activitydate) ? "N/A" : activitydate);

            SpannableString ss1 = new SpannableString(studentName2);
            // The bold span runs from 0 to the first colon and the regular span from that colon to
            // the end. With "Name :  N/A" the colon is at index 5, so "Name " is bold and ":  N/A"
            // is regular; a colon inside the label itself would move the split into the label.
            ss1.setSpan(new CustomTypefaceSpan("", boldTypeface), 0, studentName2.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss1.setSpan(new CustomTypefaceSpan("", regularTypeface), studentName2.indexOf(":"), studentName2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.tvStudentName.setText(ss1);

            SpannableString ss2 = new SpannableString(activityName2);
            ss2.setSpan(new CustomTypefaceSpan("", boldTypeface), 0, activityName2.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss2.setSpan(new CustomTypefaceSpan("", regularTypeface), activityName2.indexOf(":"), activityName2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.tvActivityName.setText(ss2);

            SpannableString ss3 = new SpannableString(activitydate2);
            ss3.setSpan(new CustomTypefaceSpan("", boldTypeface), 0, activitydate2.indexOf(":"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss3.setSpan(new CustomTypefaceSpan("", regularTypeface), activitydate2.indexOf(":"), activitydate2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            holder.tvDate.setText(ss3);
        }
        // The listeners are set on every bind and replace those of the recycled row; openDetails
        // reads the adapter position when the click happens, so it follows the row's current
        // record.
        holder.llArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetails(holder);
            }
        });

        holder.llText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetails(holder);
            }
        });
    }

    private void openDetails(@NonNull AchievementStaffAdapter.ViewHolder holder) {
        // current selected item
        AchievementListStaff.AchievementListStaffData selectedItem = items.get(holder.getAdapterPosition());
        Intent intent = new Intent(context, AchievementStaffDetailsActivity.class);
        intent.putExtra("DATA", selectedItem);
        context.startActivity(intent);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStudentName)
        TextView tvStudentName;

        @BindView(R.id.tvActivityName)
        TextView tvActivityName;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.tvArrow)
        TextView tvArrow;

        @BindView(R.id.llText)
        LinearLayout llText;

        @BindView(R.id.llArrow)
        LinearLayout llArrow;

        /**
         * Runs within onCreateViewHolder, after context has been set; the three text views get the
         * narrow regular font, and the arrow label uses the typeface from
         * getFontAwesomeFreeTypeface.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            AppUtil.setNarrowRegularFontAlt(tvStudentName, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tvActivityName, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tvDate, (Activity) context);
            tvArrow.setTypeface(AppUtil.getFontAwesomeFreeTypeface(context));
        }
    }
}
