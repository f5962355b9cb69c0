/*
 * Shows assigned tasks in a RecyclerView, one row per task with its number, id, name and status,
 * each prefixed by a fixed English label. onBindViewHolder delegates to bindTaskDetails, which
 * reads the task at the holder's adapter position. The ViewHolder binds its views and sets fonts
 * using the adapter's context, which must be an Activity.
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
import com.belbevo.lfgos.domains.tables.MyAssignTask;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class MyAssignedTaskAdapter extends RecyclerView.Adapter<MyAssignedTaskAdapter.ViewHolder> {

    private Context context;
    private List<MyAssignTask.MyAssignTaskData> tasks;

    public MyAssignedTaskAdapter(Context ctx, List<MyAssignTask.MyAssignTaskData> tasks) {
        super();
        this.context = ctx;
        this.tasks = tasks;
    }


    private void bindTaskDetails(ViewHolder holder) {
        // The item comes from the holder's adapter position, not the bound index; a null task
        // leaves the row's views unchanged.
        MyAssignTask.MyAssignTaskData task = this.tasks.get(holder.getAdapterPosition());

        if (task != null) {

            String tv_taskNo = task.getTaskNo();
            String tv_taskId = task.getTaskId();
            String tv_taskName = task.getTaskName();
            String tv_status = task.getStatus();

            // A null or empty value still prints the label with nothing after it, so task number
            // T12 gives Task No: T12 and null gives Task No: followed by a space.
            if (tv_taskNo != null && tv_taskNo.length() > 0 && !TextUtils.isEmpty(tv_taskNo)) {
                tv_taskNo = "Task No: " + tv_taskNo;
            } else {
                tv_taskNo = "Task No: " + "";
            }
            holder.tv_taskNo.setText(tv_taskNo);

            if (tv_taskId != null && tv_taskId.length() > 0 && !TextUtils.isEmpty(tv_taskId)) {
                tv_taskId = "Task Id: " + tv_taskId;
            } else {
                tv_taskId = "Task Id: " + "";
            }
            holder.tv_taskId.setText(tv_taskId);

            if (tv_taskName != null && tv_taskName.length() > 0 && !TextUtils.isEmpty(tv_taskName)) {
                tv_taskName = "Task Name: " + tv_taskName;
            } else {
                tv_taskName = "Task Name: " + "";
            }
            holder.tv_taskName.setText(tv_taskName);

            if (tv_status != null && tv_status.length() > 0 && !TextUtils.isEmpty(tv_status)) {
                tv_status = "Status: " + tv_status;
            } else {
                tv_status = "Status: " + "";
            }
            holder.tv_status.setText(tv_status);


        }
    }


    @Override
    public int getItemCount() {
        // The task list is held by reference, so changes to it show only after the owner notifies
        // the adapter.
        return tasks.size();
    }

    @NonNull
    @Override
    public MyAssignedTaskAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_my_assigned_task, parent, false);

        return new MyAssignedTaskAdapter.ViewHolder(view);
    }


    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        bindTaskDetails(viewHolder);
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        private View rootView;

        ViewHolder(View v) {
            super(v);
            rootView = v;
            // Fonts are set after ButterKnife.bind because the TextView fields are null until
            // binding; the task number gets the bold face and the other three the regular one.
            ButterKnife.bind(this, rootView);
            AppUtil.setNarrowBoldFont(tv_taskNo, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_taskName, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_taskId, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_status, (Activity) context);
        }

        @BindView(R.id.tv_taskNo)
        TextView tv_taskNo;

        @BindView(R.id.tv_taskName)
        TextView tv_taskName;

        @BindView(R.id.tv_taskId)
        TextView tv_taskId;

        @BindView(R.id.tv_status)
        TextView tv_status;

    }
}
