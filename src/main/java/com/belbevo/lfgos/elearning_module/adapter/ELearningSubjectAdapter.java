/*
 * Shows a RecyclerView of subjects, each row with the subject name rendered from HTML, the teacher
 * name, the chapter count and an icon loaded by Glide. Rows are inflated from the subject row
 * layout, bound with ButterKnife and given one typeface. Each bind fills the row from the subject
 * at the holder's adapter position and attaches a click handler. Clicking a subject that has
 * chapters opens ELearningChaptersActivity with the subject's name as the screen title and its id
 * as an extra. A subject with no chapters shows a toast instead.
 */
package com.belbevo.lfgos.elearning_module.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.lfgos.R;
import com.belbevo.lfgos.elearning_module.activites.ELearningChaptersActivity;
import com.belbevo.lfgos.elearning_module.domain.tables.ELearningSubjectModel;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class ELearningSubjectAdapter extends RecyclerView.Adapter {

    /**
     * Used for Glide, resources and starting activities; it must be an Activity, because each
     * holder casts it to one.
     */
    private Context context;
    private List<ELearningSubjectModel.ELearningSubjectData> subjects;

    public ELearningSubjectAdapter(Context context, List<ELearningSubjectModel.ELearningSubjectData> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_elearning_subject, viewGroup, false);
        return new ELearningSubjectAdapter.ViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup, viewType);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind((ViewHolder) holder, position);
    }

    @RequiresApi
    public void bind(@NonNull ELearningSubjectAdapter.ViewHolder holder, int position) {
        bindSubject(holder);
        setClickListener(holder);
    }

    private void bindSubject(@NonNull ELearningSubjectAdapter.ViewHolder holder) {
        // Reads the item at the holder's adapter position rather than the position argument that
        // was passed to bind.
        ELearningSubjectModel.ELearningSubjectData data = subjects.get(holder.getAdapterPosition());
        if (data != null) {
            String subjectName = data.getSubjectName();
            data.getSubjectId();
            String subjectIcon = data.getSubjectIcon();
            String teacherName = data.getTeacherName();
            data.getTeacherMail();
            String chapterCount = data.getChapterCount();

            // Both branches load into the image view because holders are reused; without the else
            // branch, a subject lacking an icon would keep the previous subject's image. The blank
            // user drawable also serves as the placeholder while a remote icon loads.
            if(subjectIcon != null && subjectIcon.length() > 0)
            {
                Glide.with(context).setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(context.getResources(),R.drawable.blank_user,null)))
                        .load(subjectIcon)
                        .into(holder.iv_userImage);
            }
            else
            {
                Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                        .placeholder(ResourcesCompat.getDrawable(context.getResources(),R.drawable.blank_user,null)))
                        .load(ResourcesCompat.getDrawable(context.getResources(),R.drawable.blank_user,null))
                        .into(holder.iv_userImage);
            }

            // Null and empty both become "", so a reused row's old teacher name is always
            // overwritten.
            teacherName = (teacherName != null && teacherName.length() > 0 ? teacherName : "");
            holder.tv_teacher_name.setText(teacherName);

            chapterCount = (chapterCount != null && chapterCount.length() > 0 ? chapterCount : "");
            holder.tv_chapter_count.setText(chapterCount);

            // The name is parsed as HTML, so tags in it are rendered rather than shown as text; a
            // null or empty name hides the view instead.
            if (subjectName != null && !TextUtils.isEmpty(subjectName)) {
                holder.tv_subject_text.setText(Html.fromHtml(subjectName));
                holder.tv_subject_text.setVisibility(View.VISIBLE);
            } else {
                holder.tv_subject_text.setVisibility(View.GONE);
            }
        }
    }

    @RequiresApi
    private void setClickListener(@NonNull ELearningSubjectAdapter.ViewHolder holder) {
        holder.ll_main.setOnClickListener(v -> onSubjectClick(holder,v));
    }

    private void onSubjectClick(@NonNull ELearningSubjectAdapter.ViewHolder holder,View view)
    {
        ELearningSubjectModel.ELearningSubjectData data = subjects.get(holder.getAdapterPosition());
        if(data != null)
        {
            // Worked cases: "3" opens the chapter screen, while "0" or null shows the toast. Any
            // other text that is not "0" passes this check, even "". A subject with chapters but a
            // null id does nothing.
            if(data.getChapterCount() != null && !data.getChapterCount().equalsIgnoreCase("0"))
            {
                if(data.getSubjectId() != null)
                {
                    Intent chapterIntent = new Intent(context,ELearningChaptersActivity.class);
                    // The screen title falls back to the app_name_elearning string when the
                    // subject name is null. The id travels under the literal key
                    // E_LEARNING_SUBJECT_ID.
                    chapterIntent.putExtra(context.getString(R.string.screen),(data.getSubjectName() != null? data.getSubjectName() : context.getString(R.string.app_name_elearning)));
                    chapterIntent.putExtra("E_LEARNING_SUBJECT_ID",data.getSubjectId());
                    context.startActivity(chapterIntent);
                }
            }
            else
            {
                Toast.makeText(context,"No chapter available",Toast.LENGTH_SHORT).show();
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject_text)
        TextView tv_subject_text;

        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;

        @BindView(R.id.tv_chapter_count)
        TextView tv_chapter_count;

        @BindView(R.id.tv_chapters)
        TextView tv_chapters;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        @BindView(R.id.iv_userImage)
        ImageView iv_userImage;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the typeface calls, which dereference the bound fields; only
            // three of the four text views get the typeface.
            ButterKnife.bind(this, itemView);
            Typeface gothamMedium = AppUtil.getKefaTypeface((Activity) context);
            AppUtil.getOpenSansTypeface((Activity) context);

            tv_teacher_name.setTypeface(gothamMedium);
            tv_subject_text.setTypeface(gothamMedium);
            tv_chapters.setTypeface(gothamMedium);
        }
    }
}
