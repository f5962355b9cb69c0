/*
 * Lists quizzes in a RecyclerView, showing title, date, start and end time, and a start button
 * whose state follows AppUtil.getTimeWindowStatus for the quiz's date and times. Binding paints
 * the button and status view from that status, and onStartClick checks the status again at click
 * time, so a quiz that has closed since binding does not navigate. Clicks on the start button and
 * the status view go to an optional ItemClickListener as "NAVIGATE" and "SHOW_STATUS". The
 * instruction button opens InstructionActivity directly with the quiz id and title.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.activites.InstructionActivity;
import com.belbevo.lfgos.elearning_module.domain.QuizModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;
import com.belbevo.lfgos.utils.PreferenceService;

import java.util.List;

public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.ViewHolder> {
    private Context context;
    private List<QuizModel.QuizData> quizList;
    private String mode;
    /**
     * Read once from preferences at construction.
     */
    private final String userType;
    /**
     * Optional. While it is null, start and status clicks are ignored.
     */
    private Listeners.ItemClickListener itemClickListener;


    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public QuizAdapter(Context context, List<QuizModel.QuizData> quizList, String mode) {
        this.context = context;
        this.quizList = quizList;
        this.mode = mode;
        userType = PreferenceService.getInstance().getString("UserType");

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quiz, parent, false);

        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, position);
        setClickListeners(holder);
    }

    private void bindItem(@NonNull ViewHolder holder, int position) {
        QuizModel.QuizData data = quizList.get(position);
        if (data != null) {
            String quizStartTime = data.getStartTime();
            String quizEndTime = data.getEndTime();
            String quizTitle = data.getTitle();
            String examDate = data.getQuizDate();

            // The title must be non-null here, and an empty title hides the view. Html.fromHtml
            // renders markup, so "<b>Quiz</b>" shows a bold "Quiz".
            if (quizTitle.length() > 0) {
                holder.tv_topic.setText(Html.fromHtml(quizTitle));
                holder.tv_topic.setVisibility(View.VISIBLE);
            } else {
                holder.tv_topic.setVisibility(View.GONE);
            }

            if (quizStartTime != null && !TextUtils.isEmpty(quizStartTime)) {
                // A null or empty start time hides the view; otherwise the time is shown as
                // converted by AppUtil.convertTo12HourFormat.
                holder.tv_time.setText(AppUtil.convertTo12HourFormat(quizStartTime));
                holder.tv_time.setVisibility(View.VISIBLE);
            } else {
                holder.tv_time.setVisibility(View.GONE);
            }

            if (examDate != null && !TextUtils.isEmpty(examDate)) {
                // The date is read with the pattern dd-MM-yyyy and shown with dd MMM,yyyy after
                // the "Quiz Date: " prefix.
                String quizDate = "Quiz Date: " + AppUtil.reformatDate(examDate, "dd-MM-yyyy", "dd MMM,yyyy");
                holder.tv_examDate.setText(quizDate);
                holder.tv_examDate.setVisibility(View.VISIBLE);
            } else {
                holder.tv_examDate.setVisibility(View.GONE);
            }

            if (quizEndTime != null && !TextUtils.isEmpty(quizEndTime)) {
                String quizEndTimeStr = "Quiz End Time: " + AppUtil.convertTo12HourFormat(quizEndTime);
                holder.tv_endTime.setText(quizEndTimeStr);
                holder.tv_endTime.setVisibility(View.VISIBLE);
            } else {
                holder.tv_endTime.setVisibility(View.GONE);
            }
            try {
                // Made visible first so that the catch below can hide it. Any exception from the
                // status lookup or from a drawable lands in that catch.
                holder.view.setVisibility(View.VISIBLE);
                // -1: ended, 2: running, anything else: not started yet
                int i = AppUtil.getTimeWindowStatus(examDate, quizStartTime, quizEndTime);
                if (i == -1) {
                    // Ended quizzes get a disabled button on the red background.
                    holder.btnStart.setEnabled(false);
                    holder.btnStart.setText("Ended");
                    holder.btnStart.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_red, null));
                    holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular, null));

                } else if (i == 2) {
                    holder.btnStart.setText("Start Quiz");
                    // Status 2 is the only case that enables the button.
                    holder.btnStart.setEnabled(true);
                    holder.btnStart.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_green, null));
                    holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular_green, null));

                } else if (i == 3) {
                    holder.btnStart.setText("Not Started");
                    holder.btnStart.setEnabled(false);
                    holder.btnStart.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_button_duplicate, null));
                    holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular_blue, null));

                } else {
                    holder.btnStart.setText("Not Started");
                    holder.btnStart.setEnabled(false);
                    holder.btnStart.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_button_duplicate, null));
                    holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular_blue, null));

                }
            } catch (Exception e) {

                // On any exception only the status view is hidden; the button keeps the state and
                // text from an earlier bind.
                holder.view.setVisibility(View.GONE);
            }

        }
    }

    private void openInstruction(QuizAdapter.ViewHolder holder, View v) {
        // A removed or not yet laid out holder reports NO_POSITION (-1), and quizList.get would
        // throw on it.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        QuizModel.QuizData data = quizList.get(holder.getAdapterPosition());
        context.startActivity(
                new Intent(context, InstructionActivity.class)
                        .putExtra("QUIZID", data.getQuizId())
                        .putExtra("QUIZ_TITLE", data.getTitle())
        );
    }


    @RequiresApi
    private void setClickListeners(ViewHolder holder) {
        // Set on every bind. Each lambda captures the holder, so a click reads the current
        // position.
        holder.btnStart.setOnClickListener(v -> onStartClick(holder, v));
        holder.view.setOnClickListener(v -> onStatusClick(holder, v));
        holder.btnInstruction.setOnClickListener(v -> openInstruction(holder, v));
    }

    private void onStatusClick(ViewHolder holder, View v) {
        // Only a listener and a valid position lead to a report; otherwise the click is dropped.
        if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(holder.getAdapterPosition(), "SHOW_STATUS");
        }
    }

    private void onStartClick(ViewHolder holder, View v) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        QuizModel.QuizData data = quizList.get(position);
        if (data != null) {
            String quizStartTime = data.getStartTime();
            String quizEndTime = data.getEndTime();
            String examDate = data.getQuizDate();

            // The status is computed again here, and only 2 navigates. So a window that closed
            // after the row was bound does nothing.
            if (itemClickListener != null && AppUtil.getTimeWindowStatus(examDate, quizStartTime, quizEndTime) == 2) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), "NAVIGATE");
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the list given at construction.
        return quizList.size();
    }


    /**
     * Non-static so the constructor can reach the adapter's context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_topic)
        TextView tv_topic;
        @BindView(R.id.tv_endTime)
        TextView tv_endTime;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_examDate)
        TextView tv_examDate;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.cl_Quiz)
        ConstraintLayout cl_Quiz;
        @BindView(R.id.btnStart)
        Button btnStart;
        @BindView(R.id.btnInstruction)
        Button btnInstruction;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // context is cast to Activity for the typeface helpers.
            Typeface typeface_medium = AppUtil.getKefaTypeface((Activity) context);
            Typeface typeface_regular = AppUtil.getRegularTypeface((Activity) context);
            Typeface typeface_semibold = AppUtil.getKefaTypeface((Activity) context);


            // Only time, date, end time and the two buttons get the regular face; tv_topic keeps
            // the layout's font.
            tv_time.setTypeface(typeface_regular);
            tv_examDate.setTypeface(typeface_regular);
            tv_endTime.setTypeface(typeface_regular);
            btnInstruction.setTypeface(typeface_regular);
            btnStart.setTypeface(typeface_regular);


        }
    }
}
