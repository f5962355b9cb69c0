/*
 * Lists AdminHomeworkData entries as rows showing the class and section, the subject name, and a
 * colored badge holding the subject's first letter. onBindViewHolder goes through bindItem to
 * bindData and then setClickListener. A row tap reports the holder's adapter position to the
 * AssignmentListener, which must be set through setAssignmentListener before any row is tapped.
 * The context becomes the parent's context on each onCreateViewHolder and must be an Activity for
 * the holder's font calls.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.AdminHomeworkResponse;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class HomeworkAdminAdapter extends RecyclerView.Adapter {
    /**
     * Overwritten in onCreateViewHolder, so the casts in ViewHolder use the RecyclerView's own
     * context.
     */
    private Context context;
    private List<AdminHomeworkResponse.AdminHomeworkData> items;
    /**
     * Set only by setAssignmentListener, and the click handler calls it directly.
     */
    private AssignmentListener listener;

    public HomeworkAdminAdapter(Context context, List<AdminHomeworkResponse.AdminHomeworkData> items) {
        this.context = context;
        this.items = items;
    }

    public void setAssignmentListener(AssignmentListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Updated before the ViewHolder is built, because its constructor casts this context to
        // Activity.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_homework_admin, parent, false);
        return new ViewHolder(v);
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, position);
    }

    @RequiresApi
    public void bindItem(@NonNull final ViewHolder holder, int position) {
        bindData(holder);
        setClickListener(holder);
    }

    private void setClickListener(final ViewHolder holder) {
        holder.ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is passed as an Object and is read at click time, so it can be
                // RecyclerView.NO_POSITION if the row is no longer bound.
                listener.onAssignmentSelected(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Receives the tapped row's adapter position.
     */
    public interface AssignmentListener {
        void onAssignmentSelected(Object object);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_section)
        TextView tv_section;
        @BindView(R.id.tv_subject)
        TextView tv_subject;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtil.setNarrowRegularFontAlt(tv_text, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_section, (Activity) context);
            AppUtil.setNarrowRegularFontAlt(tv_subject, (Activity) context);
        }
    }

    @RequiresApi
    private void bindData(ViewHolder holder) {
        // Reads the position from the holder instead of taking it as an argument.
        AdminHomeworkResponse.AdminHomeworkData data = items.get(holder.getAdapterPosition());
        if (data != null) {
            String classNumber = data.getClassName();
            String sectionNumber = data.getSectionName();
            String subjectName = data.getSubjectName();
            String sectionHeader = "";
            // Class "7" with section "A" gives "7-A", class "7" alone gives "7", and with no class
            // the text stays empty even when a section is present.
            if (classNumber != null && !TextUtils.isEmpty(classNumber)) {
                sectionHeader = classNumber;
                if (sectionNumber != null && !TextUtils.isEmpty(sectionNumber)) {
                    sectionHeader = sectionHeader + "-" + sectionNumber;
                }
            }
            holder.tv_section.setText(sectionHeader);
            holder.tv_subject.setText(subjectName != null && !TextUtils.isEmpty(subjectName) ? subjectName : "");

            // First letter of the subject is shown on a colored badge
            holder.tv_text.setText(subjectName != null && !TextUtils.isEmpty(subjectName) ? subjectName.substring(0, 1) : "" );
            holder.tv_subject.setVisibility(subjectName != null && !TextUtils.isEmpty(subjectName) ? View.VISIBLE : View.GONE);
            // mutate() gives this row its own drawable, so setting the color does not change the
            // badges of rows that share the same background.
            GradientDrawable textBackground = (GradientDrawable) holder.tv_text.getBackground().mutate();
            // The color comes from AppUtil.getStatusColor for the row's position, so the same
            // subject can get different colors in different places in the list.
            textBackground.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(holder.getAdapterPosition()), null));
            holder.tv_text.setBackground(textBackground);
        }
    }
}
