/*
 * Lists day entries in a RecyclerView, each row showing a lead name, an expense amount, a start
 * and optional end time, and an icon. bindDay reads the entry at the holder's adapter position and
 * picks a meeting or travel icon by travel type. The icon is in its active form while no end time
 * is set and inactive once one is. The adapter's context must be an Activity for the font setup in
 * ViewHolder.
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
import com.belbevo.lfgos.domains.tables.MyDay;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.CircularImageView;

import java.util.List;

public class MyDayAdapter extends RecyclerView.Adapter<MyDayAdapter.ViewHolder> {

    private Context context;
    private List<MyDay.MyDayData> days;

    public MyDayAdapter(Context ctx, List<MyDay.MyDayData> days) {
        super();
        this.context = ctx;
        this.days = days;
    }


    private void bindDay(ViewHolder holder) {
        MyDay.MyDayData task = this.days.get(holder.getAdapterPosition());

        if (task != null) {

            String tv_startTime = task.getStartTime();
            String tv_leadName = task.getLeadName();
            String tv_endTime = task.getEndTime();
            String tv_travelTypeId = task.getTravelTypeId();
            String tv_expenseAmount = task.getExpenseAmount();

            // A missing lead name shows the n_a string, while a missing expense clears the field
            // to empty text.
            if (tv_leadName != null && !TextUtils.isEmpty(tv_leadName)) {
                holder.tv_leadName.setText(tv_leadName);
            } else {
                holder.tv_leadName.setText(context.getResources().getString(R.string.n_a));
            }

            if (tv_expenseAmount != null && !TextUtils.isEmpty(tv_expenseAmount)) {
                holder.tv_expence.setText(tv_expenseAmount);
            } else {
                holder.tv_expence.setText("");
            }

            // The start time is concatenated as is, so a null start prints null; with start 09:00
            // and end 10:00 the row reads Start Time: 09:00 End Time: 10:00.
            if (tv_endTime != null && !TextUtils.isEmpty(tv_endTime)) {
                tv_startTime = "Start Time: " + tv_startTime + " End Time: " + tv_endTime;
            }else{
                tv_startTime = "Start Time: " + tv_startTime;
            }
            holder.tv_setTime.setText(tv_startTime);

            // The travel type id must be non-null, since equalsIgnoreCase is called on it; only 1
            // selects the meeting icons and every other value selects the travel icons.
            if (tv_travelTypeId.equalsIgnoreCase("1")){
                if (tv_endTime != null && !TextUtils.isEmpty(tv_endTime)) {
                    holder.iv_ImageMeet.setImageResource(R.drawable.meeting_inactive);
                }else{
                    holder.iv_ImageMeet.setImageResource(R.drawable.meeting_active);
                }

            }else{
                if (tv_endTime != null && !TextUtils.isEmpty(tv_endTime)) {
                    holder.iv_ImageMeet.setImageResource(R.drawable.travel_inactive);
                }else{
                    holder.iv_ImageMeet.setImageResource(R.drawable.travel_active);
                }
            }


        }
    }


    @Override
    public int getItemCount() {
        // The list is stored by reference, so the count follows its current size.
        return days.size();
    }

    @NonNull
    @Override
    public MyDayAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_my_day, parent, false);

        return new MyDayAdapter.ViewHolder(view);
    }


    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        bindDay(viewHolder);
    }


    class ViewHolder extends RecyclerView.ViewHolder {


        private View rootView;

        ViewHolder(View v) {
            super(v);
            rootView = v;
            // Fonts are applied after binding because the view fields are null until ButterKnife
            // fills them; the image view needs none.
            ButterKnife.bind(this, rootView);
            AppUtil.setNarrowRegularFontAlt(tv_leadName, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_expence, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_setTime, (Activity) context);
        }

        @BindView(R.id.tv_leadName)
        TextView tv_leadName;

        @BindView(R.id.tv_setTime)
        TextView tv_setTime;

        @BindView(R.id.tv_expence)
        TextView tv_expence;

        @BindView(R.id.iv_ImageMeet)
        CircularImageView iv_ImageMeet;

    }
}
