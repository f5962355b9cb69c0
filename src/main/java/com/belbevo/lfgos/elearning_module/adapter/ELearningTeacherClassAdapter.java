/*
 * Shows a list of class entries as RecyclerView rows, each with a class name and a subject count,
 * and forwards row taps to an optional item listener. The listener does not come from the context;
 * it is set later through setItemClickListener, and until then taps do nothing. Binding reads the
 * entry at the holder's adapter position. The context must be an Activity because each holder
 * casts it to get typefaces.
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
import com.belbevo.lfgos.elearning_module.domain.ELearningTeacherModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;

public class ELearningTeacherClassAdapter extends RecyclerView.Adapter<ELearningTeacherClassAdapter.ViewHolder> {

    private Context context;
    /**
     * Row data. Its size is the row count, and tap positions refer to it.
     */
    private ArrayList<ELearningTeacherModel.ClassOrSubjectData> classes;
    private Listeners.ItemClickListener itemClickListener;
    public ELearningTeacherClassAdapter(Context context, ArrayList<ELearningTeacherModel.ClassOrSubjectData> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_elearning_teacher_class, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindClassData(holder);
        setListeners(holder);
    }

    private void bindClassData(ViewHolder holder) {
        // A null entry writes nothing, so the row keeps its previous text.
        ELearningTeacherModel.ClassOrSubjectData subject = classes.get(holder.getAdapterPosition());
        if (subject != null) {
            String  className = subject.getName();
            // subjectCount is an int and is shown as decimal text; for example, 4 shows as "4".
            int subjectCount = subject.getSubjectCount();
            String classNameNew = "";
            // Example: a name of "" falls back to the na string resource, while "7A" is shown as
            // is.
            if (className != null && className.length() > 0){
                classNameNew = className;
            } else classNameNew =context.getString(R.string.na);
            holder.tv_class.setText(classNameNew);
            holder.tv_subject_count.setText(String.valueOf(subjectCount));
        }
    }

    @RequiresApi
    private void setListeners(ViewHolder holder) {
        // The lambda keeps the holder, so the position is read at tap time.
        holder.ll_main.setOnClickListener(v -> onItemClick(holder, v));
    }

    private void onItemClick(ViewHolder holder, View v) {
        if (itemClickListener != null){
            // Sends the position with null as the second argument. The field is read at tap time,
            // so a listener set after binding still receives taps.
            itemClickListener.onItemClick(holder.getAdapterPosition(), null);
        }
    }

    /**
     * May be called at any time, including with null to stop forwarding taps.
     */
    public void setItemClickListener(Listeners.ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_subject)
        TextView tv_subject;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        @BindView(R.id.tv_subject_count)
        TextView tv_subject_count;

        @BindView(R.id.tv_class)
        TextView tv_class;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Casting context to Activity throws ClassCastException if the adapter was built with
            // another kind of Context.
            Typeface typefaceMedium = AppUtil.getKefaTypeface((Activity) context);
            Typeface typefaceRegular = AppUtil.getRegularTypeface((Activity) context);
            Typeface typefaceBold = AppUtil.getBoldTypeface((Activity) context);
            tv_subject.setTypeface(typefaceRegular);
            tv_subject_count.setTypeface(typefaceRegular);
            tv_class.setTypeface(typefaceRegular);
        }
    }
}
