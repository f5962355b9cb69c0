/*
 * Shows one circle per student answer in a RecyclerView, styled by the answer's review state and
 * whether any of its options is selected. onCreateViewHolder inflates the dot row through
 * createDotViewHolder. onBindViewHolder casts the holder and calls bindDotViewHolder, which
 * numbers the circle and, through hasCheckedOption, picks its drawable and pixel size. The answers
 * list is kept by reference, and getItemCount reads its size on every call.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class QuizQuestionsDotTeacherAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held as passed in. Changes to it show only after the adapter is notified.
     */
    private List<QuizDetailsModel.StudentQuestionAnswerData> answers;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view)
        RelativeLayout view;

        @BindView(R.id.tv_count)
        TextView tv_count;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public QuizQuestionsDotTeacherAdapter(Context context, List<QuizDetailsModel.StudentQuestionAnswerData> answers){
        this.context = context;
        this.answers = answers;

    }
    @Override
    public int getItemCount() {
        return answers.size();
    }

    public @NonNull
    ViewHolder createDotViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_quiz_question_dot, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because createDotViewHolder is the only place holders are made.
        bindDotViewHolder((ViewHolder) viewHolder, i);
    }

    /**
     * Returns true at the first selected option and false when none is selected, including for an
     * empty list. A null list throws when the loop starts.
     */
    private boolean hasCheckedOption(ArrayList<QuizDetailsModel.OptionData> list){
        for(QuizDetailsModel.OptionData option : list){
            if(option.isSelected())
                return true;
        }
        return false;
    }
    public void bindDotViewHolder(@NonNull ViewHolder viewHolder, int position) {


        QuizDetailsModel.StudentQuestionAnswerData answer = answers.get(position);
        // The label is position plus one, so the first answer reads "1".
        viewHolder.tv_count.setText(String.valueOf(position+1));
        // Sizes are raw pixels: 50×50 for marked circles and 20×20 for the rest.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(50, 50);
        LinearLayout.LayoutParams parms2 = new LinearLayout.LayoutParams(20, 20);

        // Unlike the student adapter, a null answer is not checked and throws on the
        // getOptionArray call.
        ArrayList<QuizDetailsModel.OptionData> list = answer.getOptionArray();

        // Reviewed takes priority: a reviewed answer is orange, 50 px, with its number shown,
        // whatever its options hold.
        if(answer.isReviewed()){
            viewHolder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.circle_orange, null));
            viewHolder.view.setLayoutParams(parms);
            viewHolder.tv_count.setVisibility(View.VISIBLE);
        }
        else{
            // Otherwise the options decide. For example, selections [false, true] give a gray 50
            // px circle, and [false, false] or [] give a white 20 px circle. The number is hidden
            // either way.
            if(hasCheckedOption(list)){
                viewHolder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.circle_gray, null));
                viewHolder.view.setLayoutParams(parms);
            }
            else
            {
                viewHolder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.circle_white, null));
                viewHolder.view.setLayoutParams(parms2);
            }

            viewHolder.tv_count.setVisibility(View.GONE);
        }
    }
    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createDotViewHolder(viewGroup, viewType);
    }
}
