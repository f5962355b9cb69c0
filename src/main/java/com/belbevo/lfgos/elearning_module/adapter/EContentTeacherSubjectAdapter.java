/*
 * Lists a teacher's subjects as rows showing the subject name and its chapter count. Each bind
 * reads the item at the holder's adapter position, fills the texts and wires the row tap. A tap
 * reports that position to the optional ItemClickListener, with null as the second argument.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;

public class EContentTeacherSubjectAdapter extends RecyclerView.Adapter<EContentTeacherSubjectAdapter.ViewHolder>{


    private Context context;
    private ArrayList<ELearningTeacherModel.ClassOrSubjectData> items;
    /**
     * Optional; taps are ignored while this is null.
     */
    private Listeners.ItemClickListener clickListener;

    public EContentTeacherSubjectAdapter(Context context, ArrayList<ELearningTeacherModel.ClassOrSubjectData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @NonNull
    public EContentTeacherSubjectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_econtent_teacher_subject, parent, false);
        return new EContentTeacherSubjectAdapter.ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull EContentTeacherSubjectAdapter.ViewHolder holder, int position) {
        bindData(holder);
        attachClickListener(holder);
    }

    private void bindData(EContentTeacherSubjectAdapter.ViewHolder holder) {

        // Reads by the holder's adapter position, not by the position argument.
        ELearningTeacherModel.ClassOrSubjectData data = items.get(holder.getAdapterPosition());
        if (null != data) {

            String sub = data.getSubjectName();
            int totalChapters = data.getTotalChapters();

            // Null and empty names both fall back to the NA string.
            holder.tv_subjectText.setText((sub != null && sub.length() > 0)?sub:context.getString(R.string.na));

            // String.valueOf is needed because setText with an int would look up a string resource
            // with that id; a count of 12 shows as 12.
            holder.tv_chapter_count.setText(String.valueOf(totalChapters));

        }

    }

    @RequiresApi
    private void attachClickListener(EContentTeacherSubjectAdapter.ViewHolder holder) {

        holder.rl_subjectData.setOnClickListener(v -> onItemClicked(holder,v));
    }

    private void onItemClicked(ViewHolder holder, View v) {

        // The second argument is always null here, so receivers get only the position.
        if (clickListener != null)
            clickListener.onItemClick(holder.getAdapterPosition(), null);

    }

    public void setItemClickListener(Listeners.ItemClickListener clickListener) {

        this.clickListener = clickListener;

    }

    /**
     * Inner class so it can use the adapter's context, which must be an Activity for the typeface
     * call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_subjectText)
        TextView tv_subjectText;

        @BindView(R.id.tv_chapter)
        TextView tv_chapter;

        @BindView(R.id.tv_chapter_count)
        TextView tv_chapter_count;

        @BindView(R.id.rl_subjectData)
        RelativeLayout rl_subjectData;


        ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, v);

            Typeface customFont = AppUtil.getKefaTypeface((Activity) context);

            tv_subjectText.setTypeface(customFont);
            // tv_chapter gets only a typeface; bindData writes no text to it.
            tv_chapter.setTypeface(customFont);

        }

    }
}
