/*
 * Lists a staff member's subjects with their class and section, two text views per row. The
 * constructor's context is used for the na fallback text, and it is cast to Activity when each
 * holder applies its fonts, so it must be an Activity.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.StaffInfoBeanSubData;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class StaffSubjectsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<StaffInfoBeanSubData> subjects;

    public StaffSubjectsAdapter(Context context, List<StaffInfoBeanSubData> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        return createStaffSubjectViewHolder(parent,viewType);
    }

    @NonNull
    public ViewHolder createStaffSubjectViewHolder(@NonNull ViewGroup parent,
                                                   int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_staff_subject, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindSubject((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bindSubject(@NonNull final ViewHolder holder, int position) {
        // Reads by the current adapter position, and skips binding entirely for a null entry.
        StaffInfoBeanSubData subData = subjects.get(holder.getAdapterPosition());
        if (subData != null) {

            String subject = subData.getSubjectName();
            String classSec = subData.getClassSection();

            // TextUtils.isEmpty is also true for null, so both null and "" fall back to the na
            // string.
            subject = subject == null || TextUtils.isEmpty(subject) ? context.getString(R.string.na) : subject;
            classSec = classSec == null || TextUtils.isEmpty(classSec) ? context.getString(R.string.na) : classSec;

            holder.tvSubject.setText(subject);
            holder.tvClass.setText(classSec);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSubject)
        TextView tvSubject;

        @BindView(R.id.tvClass)
        TextView tvClass;

        /**
         * Fonts are set once per holder, when it is created, rather than on each bind.
         */
        ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            AppUtil.setNarrowRegularFontAlt(tvClass, (Activity)context);
            AppUtil.setNarrowBoldFont(tvSubject, (Activity)context);
        }
    }
}
