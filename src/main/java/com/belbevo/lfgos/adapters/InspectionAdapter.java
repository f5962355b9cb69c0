/*
 * Lists inspections as collapsible rows: a header that is always shown and a detail section with
 * date, type, inspector and remark. The expansion state lives on each Inspection.InspectionData
 * through isClick and setClick, so it survives scrolling and view recycling. onBindViewHolder
 * fills the texts through bindDetails and then installs the header tap handler, which flips that
 * flag and redraws the list. The constructor's context must be an Activity, because each new
 * holder casts it to apply fonts.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.Inspection;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class InspectionAdapter extends RecyclerView.Adapter<InspectionAdapter.ViewHolder> {

    private Context context;
    private List<Inspection.InspectionData> items;

    public InspectionAdapter(Context context, List<Inspection.InspectionData> items) {
        this.context = context;
        this.items = items;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_header)
        RelativeLayout rl_header;

        @BindView(R.id.rl_data)
        RelativeLayout rl_data;

        @BindView(R.id.tv_inspectionDate)
        TextView tv_inspectionDate;

        @BindView(R.id.tv_inspectionType)
        TextView tv_inspectionType;

        @BindView(R.id.tv_inspectionBy)
        TextView tv_inspectionBy;

        @BindView(R.id.tv_inspectionRemark)
        TextView tv_inspectionRemark;

        private View rootView;

        ViewHolder(View view) {
            super(view);

            this.rootView = view;

            ButterKnife.bind(this,view);

            // These calls run after ButterKnife.bind, so the text views are already set when the
            // fonts are applied.
            AppUtil.setNarrowBoldFont(tv_inspectionDate,(Activity)context);
            AppUtil.setNarrowRegularFontAlt(tv_inspectionType,(Activity)context);
            AppUtil.setNarrowRegularFontAlt(tv_inspectionBy,(Activity)context);
            AppUtil.setNarrowRegularFontAlt(tv_inspectionRemark,(Activity)context);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_inspection,parent,false);
        return new ViewHolder(view);
    }

    private void bindDetails(ViewHolder holder) {

        // The item is looked up by the holder's current adapter position, not by the position
        // passed to onBindViewHolder.
        Inspection.InspectionData inspectionDomain = items.get(holder.getAdapterPosition());

        if (inspectionDomain != null) {

            String inspectionDate = inspectionDomain.getInspectionDate();
            String inspectionType = inspectionDomain.getInspectionType();
            String inspectionBy = inspectionDomain.getInspectionBy();
            String inspectionRemark = inspectionDomain.getInspectionRemark();
            boolean isClick = inspectionDomain.isClick();

            // A missing or empty date shows the n_a string with no label, unlike the three fields
            // below.
            if (inspectionDate != null && !TextUtils.isEmpty(inspectionDate))
                holder.tv_inspectionDate.setText(inspectionDate);
            else
                holder.tv_inspectionDate.setText(context.getResources().getString(R.string.n_a));

            // Type, inspector and remark each use the pattern label, space, colon, space, value.
            // The value falls back to the n_a string, so an empty type reads as the
            // inspection_type string followed by : and n_a.
            if (inspectionType != null && !TextUtils.isEmpty(inspectionType))
                inspectionType = context.getString(R.string.inspection_type) + " : " + inspectionType;
            else
                inspectionType = context.getString(R.string.inspection_type) + " : " + context.getResources().getString(R.string.n_a);

            holder.tv_inspectionType.setText(inspectionType);

            if (inspectionBy != null && !TextUtils.isEmpty(inspectionBy))
                inspectionBy = context.getString(R.string.inspection_by) + " : " + inspectionBy;
            else
                inspectionBy = context.getString(R.string.inspection_by) + " : " + context.getResources().getString(R.string.n_a);

            holder.tv_inspectionBy.setText(inspectionBy);

            if (inspectionRemark != null && !TextUtils.isEmpty(inspectionRemark))
                inspectionRemark = context.getString(R.string.remark) + " : " + inspectionRemark;
            else
                inspectionRemark = context.getString(R.string.remark) + " : " + context.getResources().getString(R.string.n_a);

            holder.tv_inspectionRemark.setText(inspectionRemark);

            // Details are visible only while the item's click flag is set. GONE also frees their
            // space, so collapsed rows shrink.
            holder.rl_data.setVisibility(isClick ? View.VISIBLE : View.GONE);
        }
    }

    @RequiresApi
    private void setHeaderClickListener(final ViewHolder holder) {

        // Each bind of a recycled holder installs a new listener in place of the old one, so the
        // handler always works on the holder's current item.
        holder.rl_header.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The item is found again at tap time by current position and its flag is flipped:
                // tapping an expanded row collapses it, and tapping a collapsed row expands it.
                Inspection.InspectionData inspectionDomain = items.get(holder.getAdapterPosition());
                inspectionDomain.setClick(!inspectionDomain.isClick());
                // Redraws every row, not just this one, so bindDetails runs again and shows or
                // hides rl_data for the new state.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    @RequiresApi
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Both steps run on every bind, so a recycled holder gets fresh text and a listener tied
        // to its new item.
        bindDetails(holder);
        setHeaderClickListener(holder);
    }
}
