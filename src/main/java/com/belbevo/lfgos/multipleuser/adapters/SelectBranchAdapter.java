/*
 * Shows branches in a RecyclerView, one row per Domain with its school name, and reports a tap on
 * that name to a listener set after construction. onCreateViewHolder inflates the row and builds a
 * ViewHolder, which applies a font through the adapter's context. onBindViewHolder delegates to
 * bindItem, which fills the name and installs the click handler. The listener receives the row's
 * current position with null as its second argument.
 */
package com.belbevo.lfgos.multipleuser.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.SchoolDetail;
import com.belbevo.lfgos.domains.tables.Domain;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class SelectBranchAdapter extends RecyclerView.Adapter{

    private List<Domain> branches;
    private Context context;
    private Listeners.ItemClickListener itemClickListener;

    public SelectBranchAdapter(Context context, List<Domain> branches) {
        this.branches = branches;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaced with the parent's context before the holder is built, because the ViewHolder
        // constructor casts this field to Activity for the font.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_branch, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder, position);
    }

    @SuppressLint("CheckResult")
    public void bindItem(@NonNull ViewHolder holder, int position) {
        Domain domain = branches.get(position);
        // May be null; the name is then not set for this row.
        SchoolDetail schoolDetail = domain.getSchoolDetail();

        if(schoolDetail != null){
            String schoolName = schoolDetail.getSchoolName();
            holder.tvSchoolName.setText(schoolName);
        }

        holder.tvSchoolName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at click time rather than captured at bind time, so it stays
                // correct if rows shift after binding.
                itemClickListener.onItemClick(holder.getAdapterPosition(), null);
            }
        });
    }

    /**
     * The listener is only read when a name is tapped, so it can be set at any point before the
     * first tap.
     */
    public void setItemClickListener(Listeners.ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvSchoolName)
        TextView tvSchoolName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Depends on context having been set to the parent's context in createItemViewHolder
            // just before this constructor runs.
            AppUtil.setNarrowRegularFontAlt(tvSchoolName, (Activity) context);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
