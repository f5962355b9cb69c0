/*
 * Lists quiz subjects in a RecyclerView, one clickable row per subject showing its name and rank.
 * onCreateViewHolder inflates the row through createSubjectViewHolder, and the ViewHolder
 * constructor applies a regular typeface to the three labels. onBindViewHolder goes through
 * bindSubjectViewHolder, which fills the text and then sets a click handler on the row container.
 * A click reports the holder's current adapter position with the tag "FOR_SUBJECT" to the listener
 * given by setItemClickListener. The context must be an Activity, because the holder casts it when
 * loading typefaces.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.QuizModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.ArrayList;

public class QuizSubjectAdapter extends  RecyclerView.Adapter {

    private Context context;
    private ArrayList<QuizModel.SubjectData> subjects;
    private Listeners.ItemClickListener itemClickListener;
    /**
     * Read once from PreferenceService under the key "UserType" when the adapter is built, so
     * later preference changes do not reach this adapter.
     */
    private final String userType;

    public QuizSubjectAdapter(Context context, ArrayList<QuizModel.SubjectData> subjects)
    {
        this.context = context;
        this.subjects = subjects;

        userType = PreferenceService.getInstance().getString("UserType");
    }
    /**
     * An inner, not static, class so that its constructor can reach the adapter's context for
     * typefaces.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_subject)
        TextView tv_subject;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        @BindView(R.id.tv_quiz_count)
        TextView tv_quiz_count;

        @BindView(R.id.tv_quiz)
        TextView tv_quiz;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            AppUtil.getOpenSansTypeface((Activity) context);
            // The cast needs the context to be an Activity. Any other Context throws
            // ClassCastException when a row is created.
            Typeface robotoRegular = AppUtil.getRegularTypeface((Activity) context);
            AppUtil.getBoldTypeface((Activity) context);

            tv_subject.setTypeface(robotoRegular);
            tv_quiz_count.setTypeface(robotoRegular);
            tv_quiz.setTypeface(robotoRegular);
        }
    }

    private void bindSubjectText(ViewHolder viewHolder, int position){
        QuizModel.SubjectData subject = subjects.get(position);
        if(subject != null)
        {
            String subject_name = subject.getSubjectName();
            // The rank is turned into text with String.valueOf and shown in the count label. For
            // example, rank 3 shows "3".
            String rank = String.valueOf(subject.getRank());
            // A null or empty name falls back to the R.string.na text, so the label is never
            // blank.
            if(subject_name == null || subject_name.length() <=0 ){
                subject_name = context.getString(R.string.na);
            }
            viewHolder.tv_subject.setText(subject_name);
            viewHolder.tv_quiz_count.setText(rank);
        }

    }

    private void onSubjectClicked(ViewHolder viewHolder, View itemView){
        // The position is read at click time, not bind time, so it follows moves. A holder with no
        // position (NO_POSITION), or an adapter with no listener set, ignores the click.
        if (itemClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(viewHolder.getAdapterPosition(), "FOR_SUBJECT");
        }
    }

    @RequiresApi
    private void bindClickListener(ViewHolder viewHolder){
        // Each bind replaces the row's previous click handler, so a recycled row never keeps more
        // than one.
        viewHolder.ll_main.setOnClickListener((View itemView)->{
           onSubjectClicked(viewHolder, itemView);
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    public @NonNull
    ViewHolder createSubjectViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_quiz_subjects, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindSubjectViewHolder((ViewHolder) viewHolder, i);
    }

    @RequiresApi
    public void bindSubjectViewHolder(@NonNull ViewHolder viewHolder, int position) {
        bindSubjectText(viewHolder, position);
        bindClickListener(viewHolder);

    }
    public void setItemClickListener(Listeners.ItemClickListener itemClickListener)
    {
        // May be set before or after binding, because clicks read the field when they happen.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createSubjectViewHolder(viewGroup, viewType);
    }
}
