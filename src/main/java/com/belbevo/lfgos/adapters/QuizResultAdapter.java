/*
 * Shows quiz results as colored cards and opens a details screen when a card's report button is
 * tapped. onCreateViewHolder inflates the row, and the ViewHolder binds its views and sets fonts.
 * onBindViewHolder passes to bindData, which fills the texts, tints the card and button by list
 * position and sets the click handler. The constructor's context is used for strings, colors and
 * starting the activity, and the holder casts it to Activity.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.activities.QuizResultDetailsActivity;
import com.belbevo.lfgos.domains.QuizResult;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class QuizResultAdapter extends RecyclerView.Adapter<QuizResultAdapter.ViewHolder> {

    private Context context;
    private List<QuizResult.QuizResultData> quizResults;

    public QuizResultAdapter(Context context, List<QuizResult.QuizResultData> quizResults) {
        this.context = context;
        this.quizResults = quizResults;
    }


    @Override
    public int getItemCount() {
        return quizResults.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_quiz_result, viewGroup, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindData(holder);
    }

    private void bindData(ViewHolder holder) {

        // The row is read by the holder's current adapter position, not the position argument. A
        // null entry leaves the holder's views as they were.
        QuizResult.QuizResultData quizResultData = quizResults.get(holder.getAdapterPosition());
        if (quizResultData != null) {

            String subjectName = quizResultData.getSubjectName();
            String quiz_name_title = quizResultData.getQuizTitle();
            String quizResultDate = quizResultData.getQuizDate();
            String quizTotValue = quizResultData.getTotalMarks();
            String quizObtainValue = quizResultData.getMarksObtained();

            //subjectName
            if (subjectName != null && !subjectName.isEmpty()) {
                holder.tv_title_subject.setText(subjectName);
            } else {
                holder.tv_title_subject.setText(context.getString(R.string.n_a));
            }

            //quiz name
            if (quiz_name_title != null && !quiz_name_title.isEmpty()) {
                holder.tv_quizTitle.setText(quiz_name_title);
            } else {
                holder.tv_quizTitle.setText(context.getString(R.string.n_a));
            }

            //result date
            String modifyDate = "Date: ";
            // AppUtil.reformatDate rewrites a present date from the dd-MM-yyyy pattern to dd MMM,
            // yyyy. A null or empty date leaves only the Date: label.
            if (quizResultDate != null && quizResultDate.length() > 0) {
                quizResultDate = AppUtil.reformatDate(quizResultDate, "dd-MM-yyyy", "dd MMM, yyyy");
            } else {
                quizResultDate = "";
            }
            modifyDate = modifyDate + quizResultDate;
            holder.tv_quiz_result_date.setText(modifyDate);
            //details
            String quizDetailsMarks = quizObtainValue + "/" + quizTotValue;
            holder.tv_marksDetails.setText(quizDetailsMarks);

            //card
            GradientDrawable bgShape = (GradientDrawable) holder.cl_quiz_result.getBackground().mutate();
            // The color resource comes from AppUtil by adapter position, so it follows where the
            // card sits in the list rather than its data.
            bgShape.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getQuizColor(holder.getAdapterPosition()), null));
            holder.cl_quiz_result.setBackground(bgShape);

            //button
            GradientDrawable bgShape2 = (GradientDrawable) holder.tv_reportBtn.getBackground().mutate();
            bgShape2.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getQuizButtonColor(holder.getAdapterPosition()), null));
            holder.tv_reportBtn.setBackground(bgShape2);
            // Each bind replaces the listener and captures this row's data, so a recycled button
            // opens the result it now shows.
            holder.tv_reportBtn.setOnClickListener((view) -> {
                onReportClick(quizResultData, view);
            });
        }
    }

    /**
     * Sends the subject name under the key held in R.string.screen and the quiz id under QUIZ_ID.
     * The details screen must read the same keys.
     */
    private void onReportClick(QuizResult.QuizResultData quizResultData, View view) {
        Intent intent = new Intent(context, QuizResultDetailsActivity.class);
        intent.putExtra(context.getString(R.string.screen), quizResultData.getSubjectName());
        intent.putExtra("QUIZ_ID",quizResultData.getQuizId());
        context.startActivity(intent);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        @BindView(R.id.cl_quiz_result)
        ConstraintLayout cl_quiz_result;
        @BindView(R.id.tv_title_subject)
        TextView tv_title_subject;
        @BindView(R.id.tv_quizTitle)
        TextView tv_quizTitle;
        @BindView(R.id.tv_quiz_result_date)
        TextView tv_quiz_result_date;
        @BindView(R.id.tv_reportBtn)
        TextView tv_reportBtn;
        @BindView(R.id.tv_marksDetails)
        TextView tv_marksDetails;
        @BindView(R.id.tv_marks)
        TextView tv_marks;

        /**
         * Bind must run before the font calls because it fills the fields they use. The casts fail
         * unless the adapter's context is an Activity.
         */
        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, rootView);
            AppUtil.setNarrowBoldFont(tv_title_subject, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_marks, (Activity) context);
            AppUtil.setNarrowBoldFont(tv_marksDetails, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_quizTitle, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_quiz_result_date, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_reportBtn, (Activity) context);
        }
    }
}
