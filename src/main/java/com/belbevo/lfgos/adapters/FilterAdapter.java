/*
 * Shows a list of class entries in a RecyclerView as tappable headings. Selected entries get the
 * primary colour with white text, and the others get white with black text. Each tap reports the
 * position to the listener. When the filter type is CLASSES, a tap also toggles that entry, clears
 * every other entry's selection and redraws the whole list, so at most one entry stays selected.
 * The listener and the filter type are set through setters, and both must be set before any row is
 * tapped.
 */
package com.belbevo.lfgos.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.domains.tables.ClassesData;
import com.belbevo.lfgos.utils.AppUtil;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the parent's context whenever a holder is created; the holder constructor casts
     * it to Activity for the font lookup.
     */
    private Context context;
    private List<ClassesData> classes;
    private String filterType;

    private ItemSelectionListener itemSelectionListener;

    /**
     * Clears the selected flag on every entry except selectPos, leaving that entry's flag as the
     * caller set it.
     */
    private void deselectOthers(int selectPos) {

        for (int i = 0; i < classes.size(); i++) {
            if (i != selectPos) {
                classes.get(i).setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @NonNull
    public ViewHolder createFilterViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_filter, parent, false);
        ButterKnife.bind(this, v);
        return new ViewHolder(v);
    }

    public FilterAdapter(Context context, List<ClassesData> classes) {
        this.context = context;
        this.classes = classes;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindFilterViewHolder((ViewHolder) holder, position);
    }

    public void bindFilterViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Reads the model by the holder's current adapter position rather than by the position
        // argument.
        ClassesData model = classes.get(holder.getAdapterPosition());

        if (model != null) {

            String name = model.getName();
            boolean active = model.isSelected();

            // A null or empty name shows as empty text.
            holder.tv_heading.setText((name != null && name.length() > 0) ? name : "");
            if (active) {
                holder.tv_heading.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
                holder.tv_heading.setTextColor(Color.WHITE);
            } else {
                holder.tv_heading.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), R.color.white, null));
                holder.tv_heading.setTextColor(Color.BLACK);
            }
        }

        holder.tv_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is passed as a boxed Integer, since the listener takes an Object.
                itemSelectionListener.onItemSelected(holder.getAdapterPosition());

                if (filterType.equalsIgnoreCase("CLASSES")) {
                    ClassesData model = classes.get(holder.getAdapterPosition());
                    // Toggling before deselecting the others means tapping a selected entry
                    // unselects it, and tapping another entry moves the selection there.
                    model.setSelected(!model.isSelected());
                    deselectOthers(holder.getAdapterPosition());
                    // The whole list is refreshed because any other row may have lost its
                    // highlight.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setItemSelectionListener(ItemSelectionListener itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;

    }

    public interface ItemSelectionListener {
        public void onItemSelected(Object classesData);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_heading)
        TextView tv_heading;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Typeface regular_font = AppUtil.getRegularTypeface((Activity) context);
            tv_heading.setTypeface(regular_font);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createFilterViewHolder(viewGroup, i);
    }
}
