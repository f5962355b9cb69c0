/*
 * Lists leave records for a teacher or an admin, each row showing the dates, a person's name, the
 * reason and a status image. A role string set through setUserRole acts at two different times.
 * When a holder is created, it decides which of the name and reason views are visible. At each
 * bind, it decides whether the employee name replaces the student name. Binding uses the leave
 * status field, falls back to the plain status, and maps the result to one of four images or none.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Leaves;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class TeacherStudentLeavesAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Leaves.LeavesData> leaves;

    public TeacherStudentLeavesAdapter(Context context, List<Leaves.LeavesData> leaves)
    {
        this.context = context;
        this.leaves = leaves;
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    @NonNull
    @Override
    public TeacherStudentLeavesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_student_teacher_leaves, parent, false);

        return new TeacherStudentLeavesAdapter.ViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TeacherStudentLeavesAdapter.ViewHolder viewHolder = (TeacherStudentLeavesAdapter.ViewHolder)holder;
        bindHolder(viewHolder, position);
    }

    public void bindHolder(@NonNull TeacherStudentLeavesAdapter.ViewHolder holder, final int position) {

        bindLeaveData(holder);
        bindHeaderClick(holder);
    }

    /**
     * Starts empty, so with no setUserRole call each holder hides the reason and shows the student
     * name. Must not be null, because both the holder and bindLeaveData call equalsIgnoreCase on
     * it.
     */
    private String userRole = "";

    /**
     * Holders read the role only in their constructor, so a call made after rows exist changes the
     * name choice on the next bind but not the visibility in holders already created.
     */
    public void setUserRole(String userRole)
    {
        this.userRole = userRole;
    }

    private void bindLeaveData(ViewHolder holder)
    {
        Leaves.LeavesData leaveData;
        String fromDate, toDate, reason, status, studentName, employeeName;

        leaveData = this.leaves.get(holder.getAdapterPosition());

        if(leaveData != null)
        {
            fromDate = leaveData.getFromDate();
            toDate = leaveData.getToDate();
            studentName = leaveData.getStudentName();
            employeeName = leaveData.getEmployeeName();
            status = leaveData.getLeaveStatus();
            reason = leaveData.getReason();
            // Falls back only when the leave status is null; an empty leave status is kept and
            // later clears the image.
            status = status == null ? leaveData.getStatus() : status;

            // A null reason gives the literal "N/A", not the n_a string resource; an empty reason
            // gives "Reason : " with nothing after it.
            holder.tv_reason.setText(reason != null ? "Reason : " + reason  : "N/A");

            fromDate = (fromDate == null || TextUtils.isEmpty(fromDate)) ?  this.context.getResources().getString(R.string.fromdate) + " " + this.context.getResources().getString(R.string.n_a) : this.context.getResources().getString(R.string.fromdate) + " " + fromDate;

            holder.tv_fromDate.setText(fromDate);

            toDate = (toDate == null || TextUtils.isEmpty(toDate)) ? this.context.getResources().getString(R.string.todate) + " " + this.context.getResources().getString(R.string.n_a) : this.context.getResources().getString(R.string.todate) + " " + toDate;
            holder.tv_toDate.setText(toDate);

            if(studentName != null && !TextUtils.isEmpty(studentName))
            {
                holder.tv_stuName.setText(studentName);
            }
            else
            {
                holder.tv_stuName.setText(this.context.getResources().getString(R.string.n_a));
            }
            // Runs after the student name is set, so for the role admin, in any case, the employee
            // name or the n_a string overwrites it. ADMIN_STUDENT_DETAILS does not match here and
            // keeps the student name, which its holder hides.
            if(userRole.equalsIgnoreCase("admin"))
            {
                if(employeeName != null && !TextUtils.isEmpty(employeeName))
                {
                    holder.tv_stuName.setText(employeeName);
                }
                else
                {
                    holder.tv_stuName.setText(this.context.getResources().getString(R.string.n_a));
                }
            }

            // New, Approved and Rejected are matched ignoring case, and any other non-empty word
            // gets the pending image; null or empty clears the background with id 0.
            if(status != null && !TextUtils.isEmpty(status))
            {
                if(status.equalsIgnoreCase("New"))
                {
                    holder.iv_status.setBackgroundResource(R.drawable.lnew_request);
                }
                else if(status.equalsIgnoreCase("Approved"))
                {
                    holder.iv_status.setBackgroundResource(R.drawable.lapproved);
                }
                else if(status.equalsIgnoreCase("Rejected"))
                {
                    holder.iv_status.setBackgroundResource(R.drawable.lrejected);
                }
                else {
                    holder.iv_status.setBackgroundResource(R.drawable.pending);
                }
            }
            else
            {
                holder.iv_status.setBackgroundResource(0);
            }
        }
    }

    private void bindHeaderClick(ViewHolder holder)
    {
        holder.rl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private View rootView;

        @BindView(R.id.rl_header)
        RelativeLayout rl_header;
        @BindView(R.id.tv_fromDate)
        TextView tv_fromDate;
        @BindView(R.id.tv_toDate)
        TextView tv_toDate;
        @BindView(R.id.tv_stuName)
        TextView tv_stuName;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.iv_status)
        ImageView iv_status;

        ViewHolder(View rootView)
        {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, this.rootView);
            // Requires context to be an Activity, and runs after ButterKnife.bind so the fields
            // are already set.
            AppUtil.setNarrowRegularFontAlt(this.tv_fromDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(this.tv_toDate, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(this.tv_reason, (Activity) context);
            AppUtil.setNarrowBoldFont(this.tv_stuName, (Activity) context);

            // Example: role "admin" shows the reason and leaves the name view as the layout sets
            // it; "ADMIN_STUDENT_DETAILS" hides the name and shows the reason; any other role,
            // including empty, hides the reason and shows the name.
            if(userRole.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
            {
                tv_stuName.setVisibility(View.GONE);
                tv_reason.setVisibility(View.VISIBLE);
            }
            else if(userRole.equalsIgnoreCase("admin"))
            {
                tv_reason.setVisibility(View.VISIBLE);
            }
            else{
                tv_reason.setVisibility(View.GONE);
                tv_stuName.setVisibility(View.VISIBLE);
            }
        }
    }
}
