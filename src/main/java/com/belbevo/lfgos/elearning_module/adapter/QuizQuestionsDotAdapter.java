/*
 * Shows one small circle per quiz question in a RecyclerView, styled by whether the question is
 * flagged or reviewed. onCreateViewHolder inflates the dot row through createDotViewHolder.
 * onBindViewHolder casts the holder and passes it to bindDotViewHolder, which numbers the circle
 * and sets its drawable, pixel size and label visibility. The question list is held by reference,
 * and getItemCount reads its size on each call, so the caller must change that list and notify the
 * adapter together.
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

import java.util.List;

public class QuizQuestionsDotAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held as passed in, not copied. A null list makes getItemCount throw.
     */
    private List<QuizDetailsModel.QuizQuestionData> questions;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view)
        RelativeLayout view;

        @BindView(R.id.tv_count)
        TextView tv_count;
        public ViewHolder(View view) {
            super(view);
            // Fills view and tv_count from the inflated row through the matching binding class.
            ButterKnife.bind(this,view);
        }
    }

    public QuizQuestionsDotAdapter(Context context, List<QuizDetailsModel.QuizQuestionData> questions){
        this.context = context;
        this.questions = questions;

    }
    @Override
    public int getItemCount() {
        return questions.size();
    }

    public @NonNull
    ViewHolder createDotViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_quiz_question_dot, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        bindDotViewHolder((ViewHolder) viewHolder, i);
    }
    public void bindDotViewHolder(@NonNull ViewHolder viewHolder, int position) {


        QuizDetailsModel.QuizQuestionData model = questions.get(position);
        // The label is 1-based: position 0 shows "1", position 4 shows "5".
        viewHolder.tv_count.setText(String.valueOf(position+1));
        // LinearLayout.LayoutParams takes raw pixels, so a marked circle is 40×40 px and an
        // untouched one 20×20 px, whatever the screen density.
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(40, 40);
        LinearLayout.LayoutParams parms2 = new LinearLayout.LayoutParams(20, 20);
        // For a null item nothing below runs, so a recycled holder keeps the background, size and
        // label state of its last bind.
        if(model != null)
        {
            model.getRemark();
            boolean isReviewed = model.isReviewed();
            boolean isFlagged = model.isFlagged();
            model.getOptionArray();

            // Flagged wins over reviewed: a question that is both gets orange, 40 px, with its
            // number shown at text size 10 sp.
            if(isFlagged){
                viewHolder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.circle_orange, null));
                viewHolder.view.setLayoutParams(parms);
                viewHolder.tv_count.setTextSize(10);
                viewHolder.tv_count.setVisibility(View.VISIBLE);
            }
            else{
                // A reviewed but unflagged question gets a gray 40 px circle. Any other question
                // gets a white 20 px one.
                if(isReviewed){
                    viewHolder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.circle_gray, null));
                    viewHolder.view.setLayoutParams(parms);
                }
                else
                {
                    viewHolder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.circle_white, null));
                    viewHolder.view.setLayoutParams(parms2);
                }

                // Only flagged circles show their number. The text size is never reset here, so a
                // recycled label keeps the 10 sp set by an earlier flagged bind.
                viewHolder.tv_count.setVisibility(View.GONE);
            }
        }

    }
    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createDotViewHolder(viewGroup, viewType);
    }
}
