/*
 * Shows a list of quizzes, one row per QuizModel.QuizData, with subject, title, date, start time
 * and end time. Each row has a start button whose label, colour and enabled state follow the
 * quiz's time window from AppUtil.getTimeWindowStatus. Each bind fills the row and then wires
 * three click handlers. The start button and the status view pass the row position to the listener
 * from setItemClickListener, tagged "NAVIGATE" or "SHOW_STATUS". The instruction button opens
 * InstructionActivity directly. The one context is used for drawables and for starting activities,
 * and the row holder casts it to Activity.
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

public class QuizLocalAdapter extends RecyclerView.Adapter {
    private  Context context;
    private  List<QuizModel.QuizData> quizList;
    /**
     * This listener is optional. While it is null, start and status clicks do nothing.
     */
    private  Listeners.ItemClickListener itemClickListener;

    private final String userType;



    public QuizLocalAdapter(Context context, List<QuizModel.QuizData> quizList) {
        this.context = context;
        this.quizList = quizList;
        // Read once from preferences when the adapter is built.
        this.userType = PreferenceService.getInstance().getString("UserType");
    }

    @Override
    public int getItemCount() {
        // The constructor keeps the caller's list reference, so a caller that changes the list
        // must notify the adapter itself.
        return quizList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_quiz_local, parent, false);
        return new ViewHolder(view);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        // Listeners are attached again on every bind. They read the holder's position when the
        // click happens, so a recycled holder acts on the quiz it now shows.
        bindData(holder);
        setClickListeners(holder);
    }

    private void bindData(ViewHolder holder) {
        // Reads the holder's adapter position rather than the position argument. A null entry
        // leaves the row showing whatever an earlier bind put there.
        QuizModel.QuizData quiz = quizList.get(holder.getAdapterPosition());
        if (quiz != null) {
            String startTime = quiz.getStartTime();
            String endTime = quiz.getEndTime();
            String quizTitle = quiz.getQuizTitle();
            String examDate = quiz.getQuizDate();
            String subjectName = quiz.getSubjectName();

            // A null or empty field hides its view with GONE, so the layout closes up instead of
            // leaving a blank gap. The same pattern repeats for each field below.
            if (subjectName != null && subjectName.length() > 0) {
                holder.tv_subject.setText("Subject: " + subjectName);
                holder.tv_subject.setVisibility(View.VISIBLE);
            } else {
                holder.tv_subject.setVisibility(View.GONE);
            }

            if (quizTitle.length() > 0) {
                // The title is parsed as HTML, so any markup in it is rendered rather than shown
                // as raw tags.
                holder.tv_topic.setText(Html.fromHtml(quizTitle));
                holder.tv_topic.setVisibility(View.VISIBLE);
            } else {
                holder.tv_topic.setVisibility(View.GONE);
            }

            if (startTime != null && !TextUtils.isEmpty(startTime)) {
                // The start time and the end time both go through the same AppUtil helper, which
                // turns them into 12-hour form for display.
                holder.tv_time.setText(AppUtil.convertTo12HourFormat(startTime));
                holder.tv_time.setVisibility(View.VISIBLE);
            } else {
                holder.tv_time.setVisibility(View.GONE);
            }

            if (examDate != null && !TextUtils.isEmpty(examDate)) {
                // A date stored as dd-MM-yyyy is shown in dd MMM,yyyy form, with a short month
                // name.
                holder.tv_examDate.setText("Quiz Date: " + AppUtil.reformatDate(examDate, "dd-MM-yyyy", "dd MMM,yyyy"));
                holder.tv_examDate.setVisibility(View.VISIBLE);
            } else {
                holder.tv_examDate.setVisibility(View.GONE);
            }

            if (endTime != null && !TextUtils.isEmpty(endTime)) {
                holder.tv_endTime.setText("Quiz End Time: " + AppUtil.convertTo12HourFormat(endTime));
                holder.tv_endTime.setVisibility(View.VISIBLE);
            } else {
                holder.tv_endTime.setVisibility(View.GONE);
            }

            try {
                // Made visible before the status check, so a row hidden by an earlier failure on
                // this recycled holder shows again when the check succeeds.
                holder.view.setVisibility(View.VISIBLE);

                // onStartClick makes the same status call to decide navigation, so the button's
                // look and the click rule use one source.
                int timeWindowStatus = AppUtil.getTimeWindowStatus(examDate, startTime, endTime);

                if (timeWindowStatus == -1) {
                    // Quiz has ended, show "Ended" button (red)
                    holder.btnStart.setEnabled(false);
                    holder.btnStart.setText("Ended");
                    holder.btnStart.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_red, null));
                    holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular, null));
                }
                else if (timeWindowStatus == 2) {
                    // Quiz has started, show "Start" button enabled (green)
                    holder.btnStart.setText("Start Quiz");
                    holder.btnStart.setEnabled(true);
                    holder.btnStart.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_green, null));
                    holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular_green, null));
                }
                else if (timeWindowStatus == 3) {
                    // Show disabled "Not Started" button
                    holder.btnStart.setText("Not Started");
                    // Status 3 and every value other than -1 and 2 produce this same disabled Not
                    // Started look.
                    holder.btnStart.setEnabled(false);
                    holder.btnStart.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_button_duplicate, null));
                    holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular_blue, null));
                }
                else {
                    // Show disabled "Not Started" button
                    holder.btnStart.setText("Not Started");
                    holder.btnStart.setEnabled(false);
                    holder.btnStart.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.round_button_duplicate, null));
                    holder.view.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_circular_blue, null));
                }

            } catch (Exception e) {
                // If the status check or a drawable lookup throws, only the status view is hidden.
                // btnStart keeps the text, colour and enabled state this holder last had.
                holder.view.setVisibility(View.GONE);
            }
        }
    }

    private void openInstruction(ViewHolder holder, View view) {
        // A row being removed or moved has no adapter position, and the click is then ignored.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        QuizModel.QuizData quiz = quizList.get(holder.getAdapterPosition());
        // Starts InstructionActivity without going through the item listener, passing the quiz id
        // and title as extras.
        context.startActivity(new Intent(context, InstructionActivity.class)
                .putExtra("QUIZID", quiz.getQuizId())
                .putExtra("QUIZ_TITLE", quiz.getQuizTitle()));
    }

    @RequiresApi
    private void setClickListeners(ViewHolder holder) {
        // Each lambda captures the holder, not a position, so the quiz is looked up again when the
        // click happens.
        holder.btnStart.setOnClickListener(view -> onStartClick(holder, view));
        holder.view.setOnClickListener(view -> onShowStatusClick(holder, view));
        holder.btnInstruction.setOnClickListener(view -> openInstruction(holder, view));
    }

    private void onShowStatusClick(ViewHolder holder, View view) {
        // Status clicks are forwarded whatever the button state, unlike start clicks.
        if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(holder.getAdapterPosition(), "SHOW_STATUS");
        }
    }

    private void onStartClick(ViewHolder holder, View view) {
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        QuizModel.QuizData quiz = quizList.get(holder.getAdapterPosition());
        if (quiz == null) {
            return;
        }

        String startTime = quiz.getStartTime();
        String endTime = quiz.getEndTime();
        String quizDate = quiz.getQuizDate();

        if (itemClickListener != null) {
            // The time window is checked again at click time because the button was styled at bind
            // time. A tap on a row drawn while the quiz was open, but now outside its window, does
            // not navigate.
            int timeWindowStatus = AppUtil.getTimeWindowStatus(quizDate, startTime, endTime);

            // Only navigate if quiz has started (status = 2)
            if (timeWindowStatus == 2) {
                itemClickListener.onItemClick(holder.getAdapterPosition(), "NAVIGATE");
            }
        }
    }

    /**
     * Row holder. As an inner class it reads the adapter's context, which must be an Activity or
     * the casts below throw ClassCastException.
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
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.btnInstruction)
        Button btnInstruction;
        @BindView(R.id.btnStart)
        Button btnStart;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.cl_Quiz)
        ConstraintLayout cl_Quiz;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the typeface calls, which use the fields it fills.
            ButterKnife.bind(this, itemView);
            AppUtil.getKefaTypeface((Activity) context);
            Typeface openSansTypeface = AppUtil.getOpenSansTypeface((Activity) context);
            AppUtil.getBoldTypeface((Activity) context);

            // The title keeps its layout typeface, while the other texts and both buttons get the
            // Open Sans face.
            tv_time.setTypeface(openSansTypeface);
            tv_examDate.setTypeface(openSansTypeface);
            tv_endTime.setTypeface(openSansTypeface);
            tv_subject.setTypeface(openSansTypeface);
            btnInstruction.setTypeface(openSansTypeface);
            btnStart.setTypeface(openSansTypeface);
        }
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
