/*
 * Shows a teacher's quizzes as cards in a RecyclerView. Each card has a title, date, subject,
 * class, session, three student counts, and "check quiz" and "publish result" buttons.
 * onCreateViewHolder inflates a card through createTeacherViewHolder, and the ViewHolder
 * constructor applies a regular typeface to every label and button. onBindViewHolder calls
 * bindTeacherViewHolder, which stores the position in the holder, fills the text from that entry
 * and attaches the button handlers. Button clicks go to the CommonListener set by setListener,
 * with the holder's adapter position at click time. The context must be an Activity, and the quiz
 * list is held by reference, so callers change it and then notify the adapter.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class QuizTeacherAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<QuizDetailsModel.QuizDataForTeacher> teachers;
    private CommonListener listener;

    /**
     * In both callbacks the first argument is the clicked card's adapter position, boxed as an
     * Integer, and the second is always null.
     */
    public interface CommonListener{
        public void onCheckQuiz(Object position, Object tag);
        public void onPublishResult(Object position, Object tag);
    }
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subject)
        TextView tv_subject;

        @BindView(R.id.tv_class)
        TextView tv_class;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_session)
        TextView tv_session;

        @BindView(R.id.tv_appeared)
        TextView tv_appeared;

        @BindView(R.id.tv_appeared_text)
        TextView tv_appeared_text;

        @BindView(R.id.tv_checked)
        TextView tv_checked;

        @BindView(R.id.tv_checked_text)
        TextView tv_checked_text;

        @BindView(R.id.tv_pending)
        TextView tv_pending;

        @BindView(R.id.tv_pending_text)
        TextView tv_pending_text;

        @BindView(R.id.btnCheckQuiz)
        Button btnCheckQuiz;

        @BindView(R.id.btnPublishResult)
        Button btnPublishResult;


        @BindView(R.id.cl_Quiz)
        ConstraintLayout cl_Quiz;

        /**
         * Set just before the text is filled and read by bindTeacherText. It records the bind-time
         * position, while the click handlers use getAdapterPosition instead.
         */
        int boundPosition;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            AppUtil.getOpenSansTypeface((Activity) context);
            // The cast requires an Activity context. Other contexts throw ClassCastException when
            // a card is built.
            Typeface robotoRegular = AppUtil.getRegularTypeface((Activity) context);
            AppUtil.getBoldTypeface((Activity) context);

            tv_title.setTypeface(robotoRegular);
            tv_class.setTypeface(robotoRegular);
            tv_date.setTypeface(robotoRegular);
            tv_subject.setTypeface(robotoRegular);
            tv_session.setTypeface(robotoRegular);
            tv_appeared.setTypeface(robotoRegular);
            tv_appeared_text.setTypeface(robotoRegular);
            tv_checked.setTypeface(robotoRegular);
            tv_checked_text.setTypeface(robotoRegular);
            tv_pending.setTypeface(robotoRegular);
            tv_pending_text.setTypeface(robotoRegular);
            btnCheckQuiz.setTypeface(robotoRegular);
            btnPublishResult.setTypeface(robotoRegular);
        }
    }
    public QuizTeacherAdapter(Context context, List<QuizDetailsModel.QuizDataForTeacher> teachers){
        this.context = context;
        this.teachers = teachers;
    }

    public void setListener(CommonListener listener)
    {
        this.listener = listener;
    }
    private void bindTeacherText(ViewHolder viewHolder){
        // Relies on bindTeacherViewHolder having set boundPosition first. Without that step it
        // would read stale data, or entry 0 on a fresh holder.
        QuizDetailsModel.QuizDataForTeacher teacher = teachers.get(viewHolder.boundPosition);
        if(teacher != null)
        {
            String title = teacher.getQuizTitle();
            String date = teacher.getExamDate();
            String subject = teacher.getSubjectName();
            String class_ = teacher.getClassSection();
            String session = teacher.getAcademicYear();
            String appeared = teacher.getAppearedStudent();
            String checked = teacher.getCheckedStudent();
            String hold = teacher.getHoldStudent();

            // Null values become empty strings before the prefix is added. For example, a null
            // subject shows "Subject: " rather than "Subject: null".
            String subject_huruf = (subject ==null)? "" : subject;
            String session_huruf = (session ==null)? "" : session;
            String class_huruf = (class_ ==null)? "" : class_;

            subject =  "Subject: " + subject_huruf;
            session =  "Session: " + session_huruf;
            class_ =  "Class: " + class_huruf;

            viewHolder.tv_title.setText((title ==null)? "" : title);
            viewHolder.tv_date.setText((date ==null)? "" : date);
            viewHolder.tv_subject.setText(subject);
            viewHolder.tv_session.setText(session);
            viewHolder.tv_class.setText(class_);
            // Missing counts show "0". The hold count is shown in the pending label.
            viewHolder.tv_appeared_text.setText((appeared ==null)? "0" : appeared);
            viewHolder.tv_checked_text.setText((checked ==null)? "0" : checked);
            viewHolder.tv_pending_text.setText((hold ==null)? "0" : hold);

        }

    }
    private void onCheckQuizClicked(ViewHolder viewHolder, View itemView){
        // A missing listener or a holder with no position (NO_POSITION, such as during a removal)
        // drops the click.
        if (listener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onCheckQuiz(viewHolder.getAdapterPosition(), null);
        }
    }

    private void onPublishResultClicked(ViewHolder viewHolder, View itemView){
        if (listener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            listener.onPublishResult(viewHolder.getAdapterPosition(), null);
        }
    }

    @RequiresApi
    private void bindClickListeners(ViewHolder viewHolder){
        // Every bind replaces both buttons' previous handlers, so a recycled card reports only
        // through its current holder.
        viewHolder.btnCheckQuiz.setOnClickListener((View itemView)->{
            onCheckQuizClicked(viewHolder, itemView);
        });
        viewHolder.btnPublishResult.setOnClickListener((View itemView)->{
            onPublishResultClicked(viewHolder, itemView);
        });
    }
    @Override
    public int getItemCount() {
        return teachers.size();
    }

    public @NonNull
    ViewHolder createTeacherViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_quiz_teacher, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindTeacherViewHolder((ViewHolder) viewHolder, i);
    }

    @RequiresApi
    public void bindTeacherViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // This must come before bindTeacherText, which reads the entry at this index.
        viewHolder.boundPosition = position;
        bindTeacherText(viewHolder);
        bindClickListeners(viewHolder);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createTeacherViewHolder(viewGroup, viewType);
    }
}
