/*
 * Shows inspections to an administrator as rows with a teacher's name, the inspection type and a
 * colored badge holding the name's first letter. Each holder casts the constructor's context to
 * Activity to apply fonts, and bindDetails uses the same context for strings and colors, so that
 * context must be an Activity. The badge color comes from the row position through
 * AppUtil.getStatusColor.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Inspection;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class InspectionAdminAdapter extends RecyclerView.Adapter<InspectionAdminAdapter.ViewHolder> {

    private Context context;
    private List<Inspection.InspectionData> items;

    public InspectionAdminAdapter(Context context, List<Inspection.InspectionData> items) {
        this.context = context;
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_firstLatter)
        TextView tv_firstLatter;

        @BindView(R.id.tv_teacherName)
        TextView tv_teacherName;

        @BindView(R.id.tv_inspectionType)
        TextView tv_inspectionType;

        private View rootView;

        ViewHolder(View view) {
            super(view);

            this.rootView = view;

            ButterKnife.bind(this,view);

            AppUtil.setNarrowRegularFontAlt(tv_teacherName,(Activity)context);
            AppUtil.setNarrowRegularFontAlt(tv_inspectionType,(Activity)context);
            // The badge letter uses the bold narrow font; the name and type use the regular one.
            AppUtil.setNarrowBoldFont(tv_firstLatter,(Activity)context);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inspection_admin,parent,false);
        return new ViewHolder(view);
    }

    private void bindDetails(ViewHolder holder) {

        // The item is read at the holder's current adapter position rather than at the position
        // argument.
        Inspection.InspectionData inspectionDomain = items.get(holder.getAdapterPosition());

        if (inspectionDomain != null) {

            String inspectionType = inspectionDomain.getInspectionType();
            String inspectionBy = inspectionDomain.getTeacherName();

            if (inspectionType != null && !TextUtils.isEmpty(inspectionType))
                holder.tv_inspectionType.setText(inspectionType);
            else
                holder.tv_inspectionType.setText(context.getResources().getString(R.string.n_a));

            // A name starting with M puts M in the badge. With no name, the text reads n_a and the
            // badge is left blank.
            if (inspectionBy != null && !TextUtils.isEmpty(inspectionBy)) {

                holder.tv_teacherName.setText(inspectionBy);
                holder.tv_firstLatter.setText(inspectionBy.substring(0,1));
            }
            else {
                holder.tv_teacherName.setText(context.getResources().getString(R.string.n_a));
                holder.tv_firstLatter.setText("");
            }

            // mutate gives this view its own drawable state, so changing its color does not tint
            // other rows that share the same background resource. The cast requires the badge
            // background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) holder.tv_firstLatter.getBackground().mutate();
            // getStatusColor supplies a color resource id for this position, which
            // ResourcesCompat.getColor resolves without a theme.
            drawable.setColor(ResourcesCompat.getColor(context.getResources(), AppUtil.getStatusColor(holder.getAdapterPosition()), null));
            holder.tv_firstLatter.setBackground(drawable);
        }
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        bindDetails(holder);
    }
}
