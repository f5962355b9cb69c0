/*
 * Shows a list of student quiz results in a RecyclerView, one row per StudentQuizData entry.
 * onCreateViewHolder inflates a row, and the ViewHolder binds its views and applies a typeface.
 * onBindViewHolder then fills in the name, obtained marks, status and photo for the position, and
 * attaches a click handler to the row container. A click goes to the listener set through
 * setItemClickListener, together with the row's current adapter position. The list passed to the
 * constructor is kept by reference and read on every bind.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.domain.QuizDetailsModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class StudentQuizDetailsAdapter extends RecyclerView.Adapter<StudentQuizDetailsAdapter.ViewHolder> {

    /**
     * Used for resources and Glide here, and cast to Activity in the ViewHolder, so it must be an
     * Activity.
     */
    private Context context;
    private List<QuizDetailsModel.StudentQuizData> studentQuizList;
    public StudentQuizDetailsAdapter(Context context, List<QuizDetailsModel.StudentQuizData> studentQuizList) {
        this.context = context;
        this.studentQuizList=studentQuizList;
    }
    /**
     * Stays null until setItemClickListener is called, and clicks before then are ignored.
     */
    private Listeners.ItemClickListener itemClickListener;

    /**
     * Fills one row from the list entry at itemPosition and skips a null entry. Missing text falls
     * back to a default: a null name shows N/A, null marks show 0 and a null status shows an empty
     * string.
     */
    private void bindQuizData(ViewHolder holder, int itemPosition) {
        QuizDetailsModel.StudentQuizData studentQuizData = studentQuizList.get(itemPosition);
        if (studentQuizData != null) {
            String quizStudentName = studentQuizData.getStudentName();
            String quizStudentImage = studentQuizData.getImagePath();
            String mark_obtained = studentQuizData.getObtainMarks();
            String status = studentQuizData.getStatus();

            holder.tv_name.setText(quizStudentName == null ? "N/A" : quizStudentName);
            holder.tv_mark_obtained_text.setText(mark_obtained == null ? "0" : mark_obtained);
            holder.tv_status_text.setText(status == null ? "" : status);
            RequestOptions reqOptions;
            // A non-empty image path is loaded with the blank user drawable as its placeholder. A
            // null or empty path, for example a string of length 0, takes the else branch and
            // loads that same drawable directly.
            if (quizStudentImage != null && quizStudentImage.length() > 0) {
                reqOptions = new RequestOptions()
                        .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide.with(context)
                        .setDefaultRequestOptions(reqOptions)
                        .load(quizStudentImage)
                        .into(holder.iv_image);
            } else {
                reqOptions = new RequestOptions()
                        .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null));
                Glide.with(context)
                        .setDefaultRequestOptions(reqOptions)
                        .load(ResourcesCompat.getDrawable(context.getResources(), R.drawable.blank_user, null))
                        .into(holder.iv_image);
            }
        }
    }

    private void onQuizClick(final ViewHolder holder, final View view) {
        // getAdapterPosition returns NO_POSITION when the holder is no longer tied to an item, so
        // no stale index is passed on. The second argument is always null.
        if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            itemClickListener.onItemClick(holder.getAdapterPosition(),null);
        }
    }

    @RequiresApi
    private void bindClickListener(final ViewHolder holder) {
        holder.cl_Quiz_Main.setOnClickListener(view -> onQuizClick(holder, view));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return studentQuizList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_student_quiz_details, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindQuizData(holder, position);
        // The click handler is set again on every bind. It captures the holder, not the position,
        // so a recycled row reports its current position at click time.
        bindClickListener(holder);
    }

    public void setItemClickListener(Listeners.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * An inner class rather than a static one, because its constructor reads the adapter's context
     * to get the typefaces.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cl_Quiz_Main)
        ConstraintLayout cl_Quiz_Main;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_mark_obtained)
        TextView tv_mark_obtained;

        @BindView(R.id.tv_mark_obtained_text)
        TextView tv_mark_obtained_text;

        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_status_text)
        TextView tv_status_text;

        @BindView(R.id.iv_image)
        ImageView iv_image;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen before the typeface calls below, which use the bound fields.
            ButterKnife.bind(this, itemView);

            AppUtil.getKefaTypeface((Activity) context);
            Typeface open_sans_regular = AppUtil.getOpenSansTypeface((Activity) context);
            AppUtil.getBoldTypeface((Activity) context);
            tv_name.setTypeface(open_sans_regular);
            tv_mark_obtained.setTypeface(open_sans_regular);
            tv_mark_obtained_text.setTypeface(open_sans_regular);
            tv_status.setTypeface(open_sans_regular);


        }
    }
}
