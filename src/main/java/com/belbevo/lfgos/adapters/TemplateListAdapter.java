/*
 * Shows fee templates as rows with a name and a check icon; tapping the icon toggles that template
 * and deselects all the others. Selection is held in the items' own selected flags, not in the
 * adapter, so the caller's list sees every change. Binding reads each flag to choose the check or
 * uncheck drawable. The click handler changes the flags and then redraws the whole list.
 */
package com.belbevo.lfgos.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.TemplateFeeModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.List;

public class TemplateListAdapter extends RecyclerView.Adapter<TemplateListAdapter.ViewHolder> {

    private List<TemplateFeeModel.TemplateFeeData> items;
    private Context context;
    /**
     * May be null; taps then still change the selection but tell no one.
     */
    private Listeners.ItemClickListener itemClickListener;


    public TemplateListAdapter(Context context, List<TemplateFeeModel.TemplateFeeData> items, Listeners.ItemClickListener itemClickListener) {
        this.items = items;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    @Override
    public void onBindViewHolder(@NonNull TemplateListAdapter.ViewHolder holder, int position) {

        bindHolder(holder, position);
    }

    @NonNull
    private ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_template_list, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("CheckResult")
    @RequiresApi
    private void bindHolder(@NonNull ViewHolder holder, int position) {
        // Reads the item at the holder's adapter position. A null item leaves the text and icon as
        // they were but still gets a click listener.
        final TemplateFeeModel.TemplateFeeData item = items.get(holder.getAdapterPosition());
        if (item != null) {
            String templateName = item.getName();
            boolean isSelected = item.isSelected();

            // Null or empty names show the literal "N/A" here, not a string resource.
            if (templateName == null || TextUtils.isEmpty(templateName)) {
                templateName = "N/A";
            }
            holder.tvTemplate.setText(templateName);
            if (isSelected) {
                holder.ivSelectTemplate.setImageResource(R.drawable.check);
            } else {
                holder.ivSelectTemplate.setImageResource(R.drawable.uncheck);
            }
        }

        // Each bind replaces the previous listener, and the listener looks up its row at tap time,
        // so it follows the holder after rows move.
        holder.ivSelectTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int row = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a row, for example while it is
                // being removed, so the tap is ignored.
                if (row == RecyclerView.NO_POSITION) {
                    return;
                }

                // The listener is told before the toggle, so it sees the item's selection as it
                // was before this tap; its second argument is always null.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(row, null);
                }
                // Example: with A selected and B not, tapping B sets B to true and the loop then
                // clears A, leaving only B; tapping B again sets it to false, leaving nothing
                // selected.
                boolean isSelected = items.get(row).isSelected();
                items.get(row).setSelected(!isSelected);
                clearOtherSelections(row);
            }
        });
    }

    // Keeps at most one template selected and refreshes the list.
    private void clearOtherSelections(int row) {
        for (int i = 0; i < items.size(); i++) {
            if (i == row) {
                continue;
            }
            items.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivSelectTemplate)
        ImageView ivSelectTemplate;
        @BindView(R.id.tvTemplate)
        TextView tvTemplate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AppUtil.getBoldTypeface((Activity) context);
            // The regular typeface goes on the name once per holder. The context must be an
            // Activity for this cast to succeed.
            tvTemplate.setTypeface(AppUtil.getRegularTypeface((Activity) context));

        }
    }


}
