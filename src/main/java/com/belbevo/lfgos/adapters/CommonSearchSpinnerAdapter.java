/*
 * Renders one checkable list for several screens and decides how to read each item from a source
 * tag given at construction. bindItem casts the entry at the holder's position to the record type
 * its tag matches: student, teacher, staff or class-section data. It then builds a label,
 * sometimes with a second line, and sets the check box from the record's isSelected flag. A tap on
 * a check box is reported to the activity as the row position with the action "For_item_click".
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.UploadImageGalleryActivity;
import com.belbevo.lfgos.domains.StaffInfoBean;
import com.belbevo.lfgos.domains.StudentDataResponse;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.domains.tables.TeacherList;
import com.belbevo.lfgos.fragments.RemarkCreateFragment;
import com.belbevo.lfgos.fragments.SavedSmsFragment;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;

public class CommonSearchSpinnerAdapter extends RecyclerView.Adapter {

    /**
     * Entries of mixed types. Each entry must be the type that the current sourceTag branch casts
     * to, or bindItem throws ClassCastException.
     */
    private ArrayList<Object> items;
    private Context context;

    private final String sessionId;

    /**
     * Matched case-insensitively against screen class simple names and fixed strings.
     * equalsIgnoreCase is called on it, so it must not be null.
     */
    private String sourceTag;
    private Listeners.CommonListener listener;

    public CommonSearchSpinnerAdapter(Context activityContext, ArrayList<Object> items, String tag){
        this.context = activityContext;
        this.items = items;
        this.sourceTag = tag;

        // The activity must implement Listeners.CommonListener, or construction fails with
        // ClassCastException.
        listener = (Listeners.CommonListener) activityContext;
        sessionId = AppUtil.getSessionId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public ViewHolder newViewHolder(@NonNull ViewGroup parent, int viewType) {

        // ViewHolder casts this context to Activity for its font, so it has to be reassigned
        // before the holder is created below.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.adapter_common_search_spinner, parent, false);

        ButterKnife.bind(this, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(@NonNull ViewHolder holder, int position) {

        // Defaults used for a tag that matches no branch or a null entry: the label shows "N/A"
        // and the box is unchecked.
        String text = "N/A";
        boolean checkbox_status = false;

        if (sourceTag.equalsIgnoreCase(RemarkCreateFragment.class.getSimpleName())) {

            // appending enroll no to the student name
            StudentDataResponse.StudentData tempStudentData = (StudentDataResponse.StudentData) items.get(holder.getAdapterPosition());

            if (tempStudentData != null) {

                // For example, student "Student A" with enroll number "1021" gives "Student
                // A\nEnroll No: 1021".
                text = tempStudentData.getStudentName();
                // The fallback applies before the enroll number is appended, so a record with no
                // name but enroll "1021" shows the n_a string followed by "\nEnroll No: 1021".
                if (text == null || TextUtils.isEmpty(text)) {
                    text = context.getResources().getString(R.string.n_a);
                }
                String enroll_no = tempStudentData.getEnrollNo();

                if (enroll_no != null && enroll_no.length() > 0) {
                    text = text + "\nEnroll No: " + enroll_no;
                }

                checkbox_status = tempStudentData.isSelected();
            }
        }
        else {

            // Teacher records show the name, with a "Designation: " second line when a designation
            // is present.
            if(sourceTag.equalsIgnoreCase("COMMUNICATION_TEACHER")) {

                TeacherList tempTeachersData = (TeacherList) items.get(holder.getAdapterPosition());

                if (tempTeachersData != null) {
                    text = tempTeachersData.getTeacherName();
                    checkbox_status = tempTeachersData.isSelected();
                    String staffDesignation = tempTeachersData.getDesignation();

                    if (staffDesignation != null && staffDesignation.length() > 0) {
                        text = text + "\nDesignation" + ": " + staffDesignation + "";
                    }
                }
            }
            else if(sourceTag.equalsIgnoreCase("COMMUNICATION_STUDENT")) {

                StudentDataResponse.StudentData tempStudentData = (StudentDataResponse.StudentData) items.get(holder.getAdapterPosition());

                if (tempStudentData != null) {
                    text = tempStudentData.getStudentName();
                    if (text == null || TextUtils.isEmpty(text)) {
                        text = context.getResources().getString(R.string.n_a);
                    }
                    checkbox_status = tempStudentData.isSelected();

                    String enroll_no = tempStudentData.getEnrollNo();

                    if (enroll_no != null && enroll_no.length() > 0) {
                        text = text + "\nEnroll No: " + enroll_no;
                    }

                    if (text == null || TextUtils.isEmpty(text)) {
                        text = context.getResources().getString(R.string.n_a);
                    }
                }
            }
            else if(sourceTag.equalsIgnoreCase(UploadImageGalleryActivity.class.getSimpleName())) {

                StudentDataResponse.StudentData tempStudentData = (StudentDataResponse.StudentData) items.get(holder.getAdapterPosition());

                if (tempStudentData != null) {
                    text = tempStudentData.getStudentName();
                    if (text == null || TextUtils.isEmpty(text)) {
                        text = context.getResources().getString(R.string.n_a);
                    }
                    checkbox_status = tempStudentData.isSelected();

                    String enroll_no = tempStudentData.getEnrollNo();

                    if (enroll_no != null && enroll_no.length() > 0) {
                        text = text + "\nEnroll No: " + enroll_no;
                    }

                    if (text == null || TextUtils.isEmpty(text)) {
                        text = context.getResources().getString(R.string.n_a);
                    }
                }
            }
            else if(sourceTag.equalsIgnoreCase(SavedSmsFragment.class.getSimpleName())) {

                StaffInfoBean.StaffInfoBeanData tempData = (StaffInfoBean.StaffInfoBeanData) items.get(holder.getAdapterPosition());

                if (tempData != null) {
                    text = tempData.getStaffName();
                    checkbox_status = tempData.isSelected();

                    String staffDesignation = tempData.getDesignation();

                    if (staffDesignation != null && staffDesignation.length() > 0) {
                        text = text + "\nDesignation" + ": " + staffDesignation + "";
                    }
                }
            }
            else if(sourceTag.equalsIgnoreCase("LOGTAG_CLASS_SECTIONS")) {

                ClassesData tempData = (ClassesData) items.get(holder.getAdapterPosition());

                if (tempData != null) {
                    text = tempData.getFullName();
                    checkbox_status = tempData.isSelected();

                    if (text == null || TextUtils.isEmpty(text)) {
                        text = context.getResources().getString(R.string.n_a);
                    }
                }
            }
            else if(sourceTag.equalsIgnoreCase("LOGTAG_STUDENT")) {

                StudentDataResponse.StudentData tempData = (StudentDataResponse.StudentData) items.get(holder.getAdapterPosition());

                if (tempData != null) {
                    String enroll_no = tempData.getEnrollNo();
                    text = tempData.getStudentName();
                    checkbox_status = tempData.isSelected();

                    if (text == null || TextUtils.isEmpty(text)) {
                        text = context.getResources().getString(R.string.n_a);
                    }

                    if (enroll_no != null && enroll_no.length() > 0) {
                        text = text + "\nEnroll No: " + enroll_no;
                    }

                }
            }
        }

        // Both values are set on every bind so a reused row does not keep an earlier item's label
        // or tick.
        holder.tvText.setText(text);
        holder.checkBox.setChecked(checkbox_status);

        // Only the check box listens, not the whole row. CheckBox toggles its own state when
        // clicked, and isSelected is applied again only on the next bind. The position is read at
        // click time.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCommonActionWithData(holder.getAdapterPosition(), "For_item_click");
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvText)
        TextView tvText;

        @BindView(R.id.checkBox)
        CheckBox checkBox;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The context is the parent's context assigned in newViewHolder, and this cast
            // requires it to be an Activity.
            AppUtil.setNarrowRegularFontAlt(tvText, (Activity) context);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same row layout is used whatever viewType is passed.
        return newViewHolder(parent, viewType);
    }
}
